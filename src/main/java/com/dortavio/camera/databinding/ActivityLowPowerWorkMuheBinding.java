/*
 * Wraps the view tree of the activity_low_power_work_muhe layout and keeps typed references to
 * thirteen of its views. These include a SegmentSlidBar and two SegmentSlidButton instances from
 * com.prilalix.views. inflate builds the tree and hands it to bind, which resolves each view by ID
 * and passes them all to the private constructor. getRoot returns the top LinearLayout. The fields
 * are final and set once, so a binding only exists once every view has been found.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.SegmentSlidBar;
import com.prilalix.views.SegmentSlidButton;
import com.dortavio.camera.R;

/**
 * A view binding for the {@link androidx.viewbinding.ViewBinding} API
 */
public final class ActivityLowPowerWorkMuheBinding implements ViewBinding {
   /**
    * Private, and returned by getRoot with the narrower LinearLayout type.
    */
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ImageView ivCustomModeCheck;

   @NonNull
   public final ImageView ivNormalCheck;

   @NonNull
   public final ImageView ivPowerSavingCheck;

   @NonNull
   public final ImageView ivRight;

   /**
    * This is a separate LinearLayout from rootView. It is found by the ll_bottom_custom_lay ID
    * among the root's descendants, so the layout must give it that ID.
    */
   @NonNull
   public final LinearLayout llBottomCustomLay;

   @NonNull
   public final RelativeLayout rlCustomModeLay;

   @NonNull
   public final RelativeLayout rlNormalLay;

   @NonNull
   public final RelativeLayout rlPowerSavingLay;

   @NonNull
   public final RelativeLayout rlWorkPlanLay;

   /**
    * bind assigns the found view straight to this custom type, so a view with this ID of any other
    * class fails there with ClassCastException.
    */
   @NonNull
   public final SegmentSlidBar segmentSlidBar;

   @NonNull
   public final SegmentSlidButton sslidVideoRecordingInterval;

   @NonNull
   public final SegmentSlidButton sslidWorkVideoDuration;

   @NonNull
   public final TextView tvRight;

   /**
    * Called only from bind after all thirteen lookups have returned non-null views.
    */
   private ActivityLowPowerWorkMuheBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCustomModeCheck, @NonNull ImageView ivNormalCheck, @NonNull ImageView ivPowerSavingCheck, @NonNull ImageView ivRight, @NonNull LinearLayout llBottomCustomLay, @NonNull RelativeLayout rlCustomModeLay, @NonNull RelativeLayout rlNormalLay, @NonNull RelativeLayout rlPowerSavingLay, @NonNull RelativeLayout rlWorkPlanLay, @NonNull SegmentSlidBar segmentSlidBar,
       @NonNull SegmentSlidButton sslidVideoRecordingInterval,
       @NonNull SegmentSlidButton sslidWorkVideoDuration, @NonNull TextView tvRight) {
      this.rootView = rootView;
      this.ivCustomModeCheck = ivCustomModeCheck;
      this.ivNormalCheck = ivNormalCheck;
      this.ivPowerSavingCheck = ivPowerSavingCheck;
      this.ivRight = ivRight;
      this.llBottomCustomLay = llBottomCustomLay;
      this.rlCustomModeLay = rlCustomModeLay;
      this.rlNormalLay = rlNormalLay;
      this.rlPowerSavingLay = rlPowerSavingLay;
      this.rlWorkPlanLay = rlWorkPlanLay;
      this.segmentSlidBar = segmentSlidBar;
      this.sslidVideoRecordingInterval = sslidVideoRecordingInterval;
      this.sslidWorkVideoDuration = sslidWorkVideoDuration;
      this.tvRight = tvRight;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityLowPowerWorkMuheBinding inflate(@NonNull LayoutInflater inflater) {
      // Uses no container, so no layout params come from a parent and nothing is attached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityLowPowerWorkMuheBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false here. That way the inflater returns the layout's own root
      // rather than the parent, which bind needs; the parent still shapes the root's layout
      // params.
      View root = inflater.inflate(R.layout.activity_low_power_work_muhe, parent, false);
      if (attachToParent) {
         // Requires a non-null parent whenever attachToParent is true, otherwise addView throws
         // NullPointerException.
         parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityLowPowerWorkMuheBinding bind(@NonNull View rootView) {
      // Each required view is looked up in turn; the first missing one is reported.
      int id;
      // Any null lookup breaks to the throw below, with id still holding the ID that was not
      // found. Lookups run in the written order. Example: if segment_slid_bar and tv_right are
      // both absent, segment_slid_bar is reported because it is checked earlier.
      missingId: {
        id = R.id.iv_custom_mode_check;
        ImageView ivCustomModeCheck = rootView.findViewById(id);
        if (ivCustomModeCheck == null) {
          break missingId;
        }

        id = R.id.iv_normal_check;
        ImageView ivNormalCheck = rootView.findViewById(id);
        if (ivNormalCheck == null) {
          break missingId;
        }

        id = R.id.iv_power_saving_check;
        ImageView ivPowerSavingCheck = rootView.findViewById(id);
        if (ivPowerSavingCheck == null) {
          break missingId;
        }

        id = R.id.iv_right;
        ImageView ivRight = rootView.findViewById(id);
        if (ivRight == null) {
          break missingId;
        }

        id = R.id.ll_bottom_custom_lay;
        LinearLayout llBottomCustomLay = rootView.findViewById(id);
        if (llBottomCustomLay == null) {
          break missingId;
        }

        id = R.id.rl_custom_mode_lay;
        RelativeLayout rlCustomModeLay = rootView.findViewById(id);
        if (rlCustomModeLay == null) {
          break missingId;
        }

        id = R.id.rl_normal_lay;
        RelativeLayout rlNormalLay = rootView.findViewById(id);
        if (rlNormalLay == null) {
          break missingId;
        }

        id = R.id.rl_power_saving_lay;
        RelativeLayout rlPowerSavingLay = rootView.findViewById(id);
        if (rlPowerSavingLay == null) {
          break missingId;
        }

        id = R.id.rl_work_plan_lay;
        RelativeLayout rlWorkPlanLay = rootView.findViewById(id);
        if (rlWorkPlanLay == null) {
          break missingId;
        }

        id = R.id.segment_slid_bar;
        SegmentSlidBar segmentSlidBar = rootView.findViewById(id);
        if (segmentSlidBar == null) {
          break missingId;
        }

        id = R.id.sslid_video_recording_interval;
        SegmentSlidButton sslidVideoRecordingInterval = rootView.findViewById(id);
        if (sslidVideoRecordingInterval == null) {
          break missingId;
        }

        id = R.id.sslid_work_video_duration;
        SegmentSlidButton sslidWorkVideoDuration = rootView.findViewById(id);
        if (sslidWorkVideoDuration == null) {
          break missingId;
        }

        id = R.id.tv_right;
        TextView tvRight = rootView.findViewById(id);
        if (tvRight == null) {
          break missingId;
        }

        // Reached only when all lookups succeed. The cast assumes the top view is a LinearLayout
        // and otherwise throws ClassCastException.
        return new ActivityLowPowerWorkMuheBinding((LinearLayout) rootView, ivCustomModeCheck,
            ivNormalCheck, ivPowerSavingCheck, ivRight, llBottomCustomLay, rlCustomModeLay,
            rlNormalLay, rlPowerSavingLay, rlWorkPlanLay, segmentSlidBar,
            sslidVideoRecordingInterval, sslidWorkVideoDuration, tvRight);
      }
      // Resolves the numeric ID to its resource name so the exception names the view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
