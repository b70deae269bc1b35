/*
 * Maps the item_low_power_work_plan layout, a RelativeLayout row with two ImageViews, a
 * TimeBarView and a TextView, to final fields. inflate passes the new tree to bind. bind checks
 * ivEditImage, iv_margin, time1_card_view and tv_day in that order and throws on the first missing
 * id. llItemLay is not a child but the root itself.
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

public final class ItemLowPowerWorkPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEditImage;

  @NonNull
  public final ImageView ivMargin;

  /**
   * Same RelativeLayout as rootView; bind assigns the root rather than searching for an id.
   */
  @NonNull
  public final RelativeLayout llItemLay;

  /**
   * A TimeBarView from com.prilalix.views. A view with this id of another type fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final TimeBarView time1CardView;

  @NonNull
  public final TextView tvDay;

  private ItemLowPowerWorkPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEditImage, @NonNull ImageView ivMargin,
      @NonNull RelativeLayout llItemLay, @NonNull TimeBarView time1CardView,
      @NonNull TextView tvDay) {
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
  public static ItemLowPowerWorkPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLowPowerWorkPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with parent for LayoutParams but attached only through the addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_low_power_work_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLowPowerWorkPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This id is camel case, unlike the others, so the layout must declare exactly ivEditImage
      // for the lookup to succeed.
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

      // Cast after the two image lookups. A wrong root type is reported only if ivEditImage and
      // iv_margin were both found.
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

      return new ItemLowPowerWorkPlanBinding((RelativeLayout) rootView, ivEditImage, ivMargin,
          llItemLay, time1CardView, tvDay);
    }
    // id still holds the id whose lookup failed. For example, a missing time1_card_view gives a
    // message ending in id/time1_card_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
