/*
 * Binds the item_alert_plan layout. bind finds ivEditImage, ivMargin, time1CardView and tvDay by
 * id and takes the RelativeLayout root as llItemLay. Apart from ivEditImage, its fields match the
 * item_alarm_plan binding, but it inflates its own layout resource, so the two bindings cannot be
 * swapped. The constructor is private, so instances come only from inflate or bind.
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

import com.prilalix.views.TimeBarView;
import com.dortavio.camera.R;

public final class ItemAlertPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEditImage;

  @NonNull
  public final ImageView ivMargin;

  @NonNull
  public final RelativeLayout llItemLay;

  @NonNull
  public final TimeBarView time1CardView;

  @NonNull
  public final TextView tvDay;

  private ItemAlertPlanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEditImage,
      @NonNull ImageView ivMargin, @NonNull RelativeLayout llItemLay,
      @NonNull TimeBarView time1CardView, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.ivEditImage = ivEditImage;
    this.ivMargin = ivMargin;
    this.llItemLay = llItemLay;
    this.time1CardView = time1CardView;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not applied as layout params until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alert_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertPlanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a layout missing both ivEditImage and iv_margin reports ivEditImage.
      id = R.id.ivEditImage;
      ImageView ivEditImage = rootView.findViewById(id);
      if (ivEditImage == null) {
        break missingId;
      }

      id = R.id.iv_margin;
      ImageView ivMargin = rootView.findViewById(id);
      if (ivMargin == null) {
        break missingId;
      }

      // The root is cast here for llItemLay and again for rootView at construction. Both casts act
      // on the same object and fail together if it is not a RelativeLayout.
      RelativeLayout llItemLay = (RelativeLayout) rootView;

      id = R.id.time1_card_view;
      TimeBarView time1CardView = rootView.findViewById(id);
      if (time1CardView == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      return new ItemAlertPlanBinding((RelativeLayout) rootView, ivEditImage, ivMargin, llItemLay,
          time1CardView, tvDay);
    }
    // Only the first missing id is reported; once a break happens, the remaining views are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
