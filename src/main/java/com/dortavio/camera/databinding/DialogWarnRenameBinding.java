/*
 * Inflates the dialog_warn_rename layout, a LinearLayout with a title, a name input field, a clear
 * icon, and cancel and confirm texts. bind collects all five children into final fields. It runs
 * the lookups in field order and throws on the first miss, so no binding exists with a null child.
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

public final class DialogWarnRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edNewName;

  @NonNull
  public final ImageView ivClearName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogWarnRenameBinding(@NonNull LinearLayout rootView, @NonNull EditText edNewName,
      @NonNull ImageView ivClearName, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edNewName = edNewName;
    this.ivClearName = ivClearName;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarnRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarnRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView separately returns the root either way,
    // whereas attach true would make LayoutInflater return the parent instead; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_warn_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarnRenameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ed_new_name;
      EditText edNewName = rootView.findViewById(id);
      if (edNewName == null) {
        break missingId;
      }

      id = R.id.iv_clear_name;
      ImageView ivClearName = rootView.findViewById(id);
      if (ivClearName == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogWarnRenameBinding((LinearLayout) rootView, edNewName, ivClearName, tvCancel,
          tvConfirm, tvTitle);
    }
    // The message carries the full resource name of the missing id, for example one ending in
    // tv_confirm when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
