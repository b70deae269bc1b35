/*
 * Binds the item_alert_mode row. ivSelect and tvWarnName are found by id, and the RelativeLayout
 * root is kept both as rootView and as rlItemLay. inflate builds the tree and delegates to bind,
 * which either returns a complete binding or throws NullPointerException naming the first missing
 * id.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ItemAlertModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RelativeLayout rlItemLay;

  @NonNull
  public final TextView tvWarnName;

  private ItemAlertModeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelect,
      @NonNull RelativeLayout rlItemLay, @NonNull TextView tvWarnName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.rlItemLay = rlItemLay;
    this.tvWarnName = tvWarnName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alert_mode, parent, false);
    // Attachment is done here, after inflation, so the value passed to bind is this row's own
    // root. A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertModeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // id is not updated here. If tv_warn_name is later missing, id is overwritten before the
      // break, so the reported id never refers to the root.
      RelativeLayout rlItemLay = (RelativeLayout) rootView;

      id = R.id.tv_warn_name;
      TextView tvWarnName = rootView.findViewById(id);
      if (tvWarnName == null) {
        break missingId;
      }

      return new ItemAlertModeBinding((RelativeLayout) rootView, ivSelect, rlItemLay, tvWarnName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
