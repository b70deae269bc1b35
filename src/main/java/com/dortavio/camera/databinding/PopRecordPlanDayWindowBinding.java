/*
 * Binds the pop_record_plan_day_window layout to typed fields: a LinearLayout root plus llMainLay,
 * a RecyclerView and two TextViews. Each inflate overload inflates the layout and then calls bind.
 * bind looks each child up once and only then builds the instance, so a returned binding always
 * has all four fields set.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class PopRecordPlanDayWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMainLay;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * Private; bind is the only caller, after all four lookups have succeeded.
   */
  private PopRecordPlanDayWindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMainLay, @NonNull RecyclerView recycler, @NonNull TextView tvCancel,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.llMainLay = llMainLay;
    this.recycler = recycler;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRecordPlanDayWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller must add the root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecordPlanDayWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; with true, inflate would return
    // the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.pop_record_plan_day_window, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRecordPlanDayWindowBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported.
    int id;
    missingId: {
      id = R.id.ll_main_lay;
      // findViewById also checks the view it is called on, so this could return the root itself if
      // the root carries this ID.
      LinearLayout llMainLay = rootView.findViewById(id);
      if (llMainLay == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new PopRecordPlanDayWindowBinding((LinearLayout) rootView, llMainLay, recycler,
          tvCancel, tvOk);
    }
    // id holds the ID of the failed lookup; for example, if recycler is absent, the message names
    // R.id.recycler, whatever tv_cancel and tv_ok hold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
