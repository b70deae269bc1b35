/*
 * Binds the item_alarm_plan layout. bind finds ivMargin, time1CardView and tvDay by id and uses
 * the RelativeLayout root itself as llItemLay, so getRoot and llItemLay return the same object.
 * The inflate overloads only build the tree and defer to bind, which throws NullPointerException
 * naming the first missing id.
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

public final class ItemAlarmPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMargin;

  @NonNull
  public final RelativeLayout llItemLay;

  @NonNull
  public final TimeBarView time1CardView;

  @NonNull
  public final TextView tvDay;

  private ItemAlarmPlanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMargin,
      @NonNull RelativeLayout llItemLay, @NonNull TimeBarView time1CardView,
      @NonNull TextView tvDay) {
    this.rootView = rootView;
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
  public static ItemAlarmPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; it is attached below, and only on request.
    View root = inflater.inflate(R.layout.item_alarm_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmPlanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_margin;
      ImageView ivMargin = rootView.findViewById(id);
      if (ivMargin == null) {
        break missingId;
      }

      // Placed between lookups, this step leaves id at R.id.iv_margin. That does no harm, because
      // the next lookup reassigns id before any break can happen.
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

      return new ItemAlarmPlanBinding((RelativeLayout) rootView, ivMargin, llItemLay, time1CardView,
          tvDay);
    }
    // Example: for a missing tv_day, id was last set to R.id.tv_day, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
