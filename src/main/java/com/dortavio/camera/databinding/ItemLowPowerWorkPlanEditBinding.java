/*
 * Binds the item_low_power_work_plan_edit layout, a RelativeLayout with two TextViews, to final
 * fields. bind casts the root first, then resolves tv_plan_serialNo and tv_plan_time in that
 * order. It throws NullPointerException naming the first id that is missing.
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

public final class ItemLowPowerWorkPlanEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same RelativeLayout as rootView; callers get the root under this name as well as through
   * getRoot().
   */
  @NonNull
  public final RelativeLayout rlPlanItem;

  @NonNull
  public final TextView tvPlanSerialNo;

  @NonNull
  public final TextView tvPlanTime;

  private ItemLowPowerWorkPlanEditBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlPlanItem, @NonNull TextView tvPlanSerialNo,
      @NonNull TextView tvPlanTime) {
    this.rootView = rootView;
    this.rlPlanItem = rlPlanItem;
    this.tvPlanSerialNo = tvPlanSerialNo;
    this.tvPlanTime = tvPlanTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLowPowerWorkPlanEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLowPowerWorkPlanEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching. The manual addView that follows needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_low_power_work_plan_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLowPowerWorkPlanEditBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of another type throws ClassCastException even when both
    // TextViews exist.
    RelativeLayout rlPlanItem = (RelativeLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id keeps its mixed case, tv_plan_serialNo. If it is missing, checking stops here and
      // tv_plan_time is never searched.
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

      return new ItemLowPowerWorkPlanEditBinding((RelativeLayout) rootView, rlPlanItem,
          tvPlanSerialNo, tvPlanTime);
    }
    // The message names whichever of the two ids was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
