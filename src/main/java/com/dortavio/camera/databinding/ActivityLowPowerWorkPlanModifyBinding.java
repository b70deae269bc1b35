/*
 * Wraps the activity_low_power_work_plan_modify layout, with a LinearLayout root, a RelativeLayout
 * and three SettingItemView views from com.prilalix.views. inflate builds the tree, and bind looks
 * up the four views in turn and passes them to the private constructor. getRoot returns the root.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;

/**
 * A view binding for the {@link androidx.viewbinding.ViewBinding} API
 */
public final class ActivityLowPowerWorkPlanModifyBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final RelativeLayout rlSaveLay;

   /**
    * The three SettingItemView fields share one type and differ only by ID, so the layout IDs
    * alone decide which view each field refers to.
    */
   @NonNull
   public final SettingItemView sivEndTime;

   @NonNull
   public final SettingItemView sivRepeatDay;

   @NonNull
   public final SettingItemView sivStartTime;

   private ActivityLowPowerWorkPlanModifyBinding(@NonNull LinearLayout rootView,
       @NonNull RelativeLayout rlSaveLay, @NonNull SettingItemView sivEndTime,
       @NonNull SettingItemView sivRepeatDay, @NonNull SettingItemView sivStartTime) {
      this.rootView = rootView;
      this.rlSaveLay = rlSaveLay;
      this.sivEndTime = sivEndTime;
      this.sivRepeatDay = sivRepeatDay;
      this.sivStartTime = sivStartTime;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityLowPowerWorkPlanModifyBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityLowPowerWorkPlanModifyBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so that bind receives the inflated root and not the parent;
      // attaching happens below through addView.
      View root = inflater.inflate(R.layout.activity_low_power_work_plan_modify, parent, false);
      if (attachToParent) {
         // A true attachToParent with a null parent throws NullPointerException here.
         parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityLowPowerWorkPlanModifyBinding bind(@NonNull View rootView) {
      // Each required view is looked up in turn; the first missing one is reported.
      int id;
      // Lookups run in the order rl_save_lay, siv_end_time, siv_repeat_day, siv_start_time.
      // Example: if siv_end_time and siv_start_time are both absent, siv_end_time is the one
      // reported.
      missingId: {
        id = R.id.rl_save_lay;
        RelativeLayout rlSaveLay = rootView.findViewById(id);
        if (rlSaveLay == null) {
          break missingId;
        }

        id = R.id.siv_end_time;
        SettingItemView sivEndTime = rootView.findViewById(id);
        if (sivEndTime == null) {
          break missingId;
        }

        id = R.id.siv_repeat_day;
        SettingItemView sivRepeatDay = rootView.findViewById(id);
        if (sivRepeatDay == null) {
          break missingId;
        }

        id = R.id.siv_start_time;
        SettingItemView sivStartTime = rootView.findViewById(id);
        if (sivStartTime == null) {
          break missingId;
        }

        // Reached only when all four views were found; the root must be a LinearLayout for this
        // cast to succeed.
        return new ActivityLowPowerWorkPlanModifyBinding((LinearLayout) rootView, rlSaveLay,
            sivEndTime, sivRepeatDay, sivStartTime);
      }
      // Looks up the resource name of the ID that failed so the exception message identifies it.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
