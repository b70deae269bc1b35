/*
 * Binds the item_tf_video_plan_item layout: a RelativeLayout root, also exposed as rlPlanItem,
 * holding four TextViews. bind casts the root first, then looks up tv_event, tv_ordinary,
 * tv_plan_serialNo and tv_plan_time in that order. It stops at the first absent id and throws a
 * NullPointerException with its resource name. A binding is returned only once all four were
 * found, so its fields are never null.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ItemTfVideoPlanItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlPlanItem;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvOrdinary;

  @NonNull
  public final TextView tvPlanSerialNo;

  @NonNull
  public final TextView tvPlanTime;

  private ItemTfVideoPlanItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlPlanItem, @NonNull TextView tvEvent,
      @NonNull TextView tvOrdinary, @NonNull TextView tvPlanSerialNo,
      @NonNull TextView tvPlanTime) {
    this.rootView = rootView;
    this.rlPlanItem = rlPlanItem;
    this.tvEvent = tvEvent;
    this.tvOrdinary = tvOrdinary;
    this.tvPlanSerialNo = tvPlanSerialNo;
    this.tvPlanTime = tvPlanTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTfVideoPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater builds no layout params for the root, so its XML layout_
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTfVideoPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tf_video_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTfVideoPlanItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws a
      // ClassCastException without any child being searched. rlPlanItem and rootView end up as the
      // same object.
      RelativeLayout rlPlanItem = (RelativeLayout) rootView;

      id = R.id.tv_event;
      TextView tvEvent = rootView.findViewById(id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tv_ordinary;
      TextView tvOrdinary = rootView.findViewById(id);
      if (tvOrdinary == null) {
        break missingId;
      }

      id = R.id.tv_plan_serialNo;
      TextView tvPlanSerialNo = rootView.findViewById(id);
      if (tvPlanSerialNo == null) {
        break missingId;
      }

      id = R.id.tv_plan_time;
      TextView tvPlanTime = rootView.findViewById(id);
      if (tvPlanTime == null) {
        break missingId;
      }

      return new ItemTfVideoPlanItemBinding((RelativeLayout) rootView, rlPlanItem, tvEvent,
          tvOrdinary, tvPlanSerialNo, tvPlanTime);
    }
    // For example, if tv_plan_serialNo is absent, id was last set at that lookup, so the message
    // names it and tv_plan_time is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
