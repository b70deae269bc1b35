/*
 * Gives typed access to the setting_rename layout: an ImageView, an EditText and three TextViews
 * under a LinearLayout root. inflate builds the tree and passes it to bind. bind resolves the five
 * children in a fixed order and constructs the binding only when all of them exist.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class SettingRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delClearName;

  @NonNull
  public final EditText etNewName;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private SettingRenameBinding(@NonNull LinearLayout rootView, @NonNull ImageView delClearName,
      @NonNull EditText etNewName, @NonNull TextView textViewName, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.delClearName = delClearName;
    this.etNewName = etNewName;
    this.textViewName = textViewName;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and no attach, which leaves the
    // root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. addView below does the
    // attaching, which keeps the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.setting_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingRenameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    missingId: {
      // Lookups run in this order, so when both del_clear_name and tv_cancel are absent, the
      // exception names del_clear_name.
      id = R.id.del_clear_name;
      ImageView delClearName = rootView.findViewById(id);
      if (delClearName == null) {
        break missingId;
      }

      id = R.id.et_new_name;
      EditText etNewName = rootView.findViewById(id);
      if (etNewName == null) {
        break missingId;
      }

      id = R.id.textView_name;
      TextView textViewName = rootView.findViewById(id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new SettingRenameBinding((LinearLayout) rootView, delClearName, etNewName,
          textViewName, tvCancel, tvConfirm);
    }
    // getResourceName turns the int id into a package:type/entry name, so a missing tv_confirm is
    // reported with a name ending in id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
