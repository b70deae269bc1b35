/*
 * Wraps the activity_low_power_work_plan layout, whose root is a RelativeLayout. It keeps a
 * RecyclerView, a SwipeRefreshLayout, a RelativeLayout and two TextViews by type. inflate builds
 * the tree and bind resolves all five views by ID before the private constructor stores them,
 * after which getRoot returns the root.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

/**
 * A view binding for the {@link androidx.viewbinding.ViewBinding} API
 */
public final class ActivityLowPowerWorkPlanBinding implements ViewBinding {
   /**
    * Typed as RelativeLayout to match the cast in bind and the narrowed return type of getRoot.
    */
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final SwipeRefreshLayout refreshLay;

   @NonNull
   public final RelativeLayout rlBottomLay;

   @NonNull
   public final TextView tvClear;

   @NonNull
   public final TextView tvReset;

   private ActivityLowPowerWorkPlanBinding(@NonNull RelativeLayout rootView,
       @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLay,
       @NonNull RelativeLayout rlBottomLay, @NonNull TextView tvClear, @NonNull TextView tvReset) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      this.refreshLay = refreshLay;
      this.rlBottomLay = rlBottomLay;
      this.tvClear = tvClear;
      this.tvReset = tvReset;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityLowPowerWorkPlanBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityLowPowerWorkPlanBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false so the returned view is the layout's own root, the one bind
      // needs; the optional parent only supplies layout params.
      View root = inflater.inflate(R.layout.activity_low_power_work_plan, parent, false);
      if (attachToParent) {
         // Throws NullPointerException if attachToParent is true but parent is null.
         parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityLowPowerWorkPlanBinding bind(@NonNull View rootView) {
      // Each required view is looked up in turn; the first missing one is reported.
      int id;
      // A missing view breaks to the throw with id still set to it. Example: if refreshLay and
      // tv_clear are both absent, refreshLay is named because it is looked up second and tv_clear
      // fourth.
      missingId: {
        id = R.id.recyclerView;
        RecyclerView recyclerView = rootView.findViewById(id);
        if (recyclerView == null) {
          break missingId;
        }

        id = R.id.refreshLay;
        SwipeRefreshLayout refreshLay = rootView.findViewById(id);
        if (refreshLay == null) {
          break missingId;
        }

        id = R.id.rl_bottom_lay;
        RelativeLayout rlBottomLay = rootView.findViewById(id);
        if (rlBottomLay == null) {
          break missingId;
        }

        id = R.id.tv_clear;
        TextView tvClear = rootView.findViewById(id);
        if (tvClear == null) {
          break missingId;
        }

        id = R.id.tv_reset;
        TextView tvReset = rootView.findViewById(id);
        if (tvReset == null) {
          break missingId;
        }

        // The root must be a RelativeLayout or this cast throws ClassCastException.
        return new ActivityLowPowerWorkPlanBinding((RelativeLayout) rootView, recyclerView,
            refreshLay, rlBottomLay, tvClear, tvReset);
      }
      // Converts the failing ID to its resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
