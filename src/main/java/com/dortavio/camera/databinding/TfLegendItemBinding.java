/*
 * Binds the tf_legend_item layout, which holds three TextViews and three views of the base View
 * type under a RelativeLayout root. bind looks up the three text views first and then the three
 * legend views, all by id. It builds the holder only if all six exist; a missing one stops the
 * search and throws with its resource name.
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

public final class TfLegendItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFamilyRemind;

  @NonNull
  public final TextView tvMotionDetecting;

  @NonNull
  public final TextView tvTimingVideo;

  /**
   * This field is typed as plain View, so any view class at this id passes the lookup; only the
   * three TextView fields constrain the type.
   */
  @NonNull
  public final View vFamilyRemindLegend;

  @NonNull
  public final View vMotionDetectingLegend;

  @NonNull
  public final View vTimingVideoLegend;

  private TfLegendItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvFamilyRemind,
      @NonNull TextView tvMotionDetecting, @NonNull TextView tvTimingVideo,
      @NonNull View vFamilyRemindLegend, @NonNull View vMotionDetectingLegend,
      @NonNull View vTimingVideoLegend) {
    this.rootView = rootView;
    this.tvFamilyRemind = tvFamilyRemind;
    this.tvMotionDetecting = tvMotionDetecting;
    this.tvTimingVideo = tvTimingVideo;
    this.vFamilyRemindLegend = vFamilyRemindLegend;
    this.vMotionDetectingLegend = vMotionDetectingLegend;
    this.vTimingVideoLegend = vTimingVideoLegend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TfLegendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, parent may be null. When it is true, parent must not be null,
   * since addView is called on it directly.
   */
  @NonNull
  public static TfLegendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tf_legend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TfLegendItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Text views are checked before legend views. With tv_timing_video and v_family_remind_legend
    // both missing, the error names tv_timing_video.
    missingId: {
      id = R.id.tv_family_remind;
      TextView tvFamilyRemind = rootView.findViewById(id);
      if (tvFamilyRemind == null) {
        break missingId;
      }

      id = R.id.tv_motion_detecting;
      TextView tvMotionDetecting = rootView.findViewById(id);
      if (tvMotionDetecting == null) {
        break missingId;
      }

      id = R.id.tv_timing_video;
      TextView tvTimingVideo = rootView.findViewById(id);
      if (tvTimingVideo == null) {
        break missingId;
      }

      id = R.id.v_family_remind_legend;
      // Because the target type is View, this lookup fails only when the view is absent, never on
      // a type mismatch.
      View vFamilyRemindLegend = rootView.findViewById(id);
      if (vFamilyRemindLegend == null) {
        break missingId;
      }

      id = R.id.v_motion_detecting_legend;
      View vMotionDetectingLegend = rootView.findViewById(id);
      if (vMotionDetectingLegend == null) {
        break missingId;
      }

      id = R.id.v_timing_video_legend;
      View vTimingVideoLegend = rootView.findViewById(id);
      if (vTimingVideoLegend == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeeded; a root that is not a RelativeLayout
      // still throws ClassCastException here.
      return new TfLegendItemBinding((RelativeLayout) rootView, tvFamilyRemind, tvMotionDetecting,
          tvTimingVideo, vFamilyRemindLegend, vMotionDetectingLegend, vTimingVideoLegend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
