/*
 * Binds the item_alarm_plan_edit_adapter layout, whose RelativeLayout root also serves as
 * rlPlanItem, along with four TextView fields found by id. inflate creates the tree and calls
 * bind. bind checks tv_event, tv_ordinary, tv_plan_serialNo and tv_plan_time in that order and
 * stops at the first one that is absent. The binding holds only final references, so a different
 * view tree needs a new binding.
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

public final class ItemAlarmPlanEditAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns it without any lookup.
   */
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

  private ItemAlarmPlanEditAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlPlanItem, @NonNull TextView tvEvent, @NonNull TextView tvOrdinary,
      @NonNull TextView tvPlanSerialNo, @NonNull TextView tvPlanTime) {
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
  public static ItemAlarmPlanEditAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmPlanEditAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the inflater returns the layout's own root, so bind receives the
    // RelativeLayout and not the parent.
    View root = inflater.inflate(R.layout.item_alarm_plan_edit_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmPlanEditAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Runs before id is ever set. A cast cannot break out of the block, so id is always assigned
      // before any break reaches the error path.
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

      // Built only after all four text views are found, so a failed bind leaves no partly filled
      // binding.
      return new ItemAlarmPlanEditAdapterBinding((RelativeLayout) rootView, rlPlanItem, tvEvent,
          tvOrdinary, tvPlanSerialNo, tvPlanTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
