/*
 * Binds the activity_set_pri layout, rooted in a ConstraintLayout, to typed references for nine
 * child views: one SettingItemView, two RelativeLayouts, two ImageViews and four TextViews. The
 * inflate overloads inflate the layout and pass the root to bind. bind looks up each ID in a fixed
 * order and builds the binding only when all nine are found. Every field is final and set once in
 * the private constructor, so after construction callers use the views with no further null
 * checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;

/**
 * A view binding class for the layout activity_set_pri.xml.
 */
public final class ActivitySetPriBinding implements ViewBinding {
  /**
   * Exposed through getRoot rather than as a public field, which lets the ViewBinding interface
   * return the root with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemView devModelEye;

  @NonNull
  public final RelativeLayout ingoFa;

  @NonNull
  public final ImageView ivHumanRadarSwitch;

  @NonNull
  public final ImageView ivHumanRadarSwitch1;

  @NonNull
  public final TextView tvHumanRadarDetection;

  @NonNull
  public final TextView tvHumanRadarDetection1;

  @NonNull
  public final TextView tvHumanRadarTitle;

  @NonNull
  public final TextView tvHumanRadarTitle1;

  @NonNull
  public final RelativeLayout userPersonalPush;

  private ActivitySetPriBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView devModelEye, @NonNull RelativeLayout ingoFa,
      @NonNull ImageView ivHumanRadarSwitch, @NonNull ImageView ivHumanRadarSwitch1,
      @NonNull TextView tvHumanRadarDetection, @NonNull TextView tvHumanRadarDetection1,
      @NonNull TextView tvHumanRadarTitle, @NonNull TextView tvHumanRadarTitle1,
      @NonNull RelativeLayout userPersonalPush) {
    this.rootView = rootView;
    this.devModelEye = devModelEye;
    this.ingoFa = ingoFa;
    this.ivHumanRadarSwitch = ivHumanRadarSwitch;
    this.ivHumanRadarSwitch1 = ivHumanRadarSwitch1;
    this.tvHumanRadarDetection = tvHumanRadarDetection;
    this.tvHumanRadarDetection1 = tvHumanRadarDetection1;
    this.tvHumanRadarTitle = tvHumanRadarTitle;
    this.tvHumanRadarTitle1 = tvHumanRadarTitle1;
    this.userPersonalPush = userPersonalPush;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater create layout params that match
    // the parent, while the root stays detached until the explicit addView.
    View root = inflater.inflate(R.layout.activity_set_pri, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPriBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on failure it holds the ID of the first view that could not
    // be found.
    int id;
    // A failed lookup breaks out of this labeled block. Only the path where all nine views are
    // found reaches the return inside it.
    missingId: {
      id = R.id.dev_model_eye;
      // findViewById searches the whole subtree under rootView, not only its direct children.
      SettingItemView devModelEye = rootView.findViewById(id);
      if (devModelEye == null) {
        break missingId;
      }

      id = R.id.ingo_fa;
      RelativeLayout ingoFa = rootView.findViewById(id);
      if (ingoFa == null) {
        break missingId;
      }

      id = R.id.iv_human_radar_switch;
      ImageView ivHumanRadarSwitch = rootView.findViewById(id);
      if (ivHumanRadarSwitch == null) {
        break missingId;
      }

      id = R.id.iv_human_radar_switch1;
      ImageView ivHumanRadarSwitch1 = rootView.findViewById(id);
      if (ivHumanRadarSwitch1 == null) {
        break missingId;
      }

      id = R.id.tv_human_radar_detection;
      TextView tvHumanRadarDetection = rootView.findViewById(id);
      if (tvHumanRadarDetection == null) {
        break missingId;
      }

      id = R.id.tv_human_radar_detection1;
      TextView tvHumanRadarDetection1 = rootView.findViewById(id);
      if (tvHumanRadarDetection1 == null) {
        break missingId;
      }

      id = R.id.tv_human_radar_title;
      TextView tvHumanRadarTitle = rootView.findViewById(id);
      if (tvHumanRadarTitle == null) {
        break missingId;
      }

      id = R.id.tv_human_radar_title1;
      TextView tvHumanRadarTitle1 = rootView.findViewById(id);
      if (tvHumanRadarTitle1 == null) {
        break missingId;
      }

      id = R.id.user_personal_push;
      RelativeLayout userPersonalPush = rootView.findViewById(id);
      if (userPersonalPush == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all nine lookups have passed.
      return new ActivitySetPriBinding((ConstraintLayout) rootView, devModelEye, ingoFa,
          ivHumanRadarSwitch, ivHumanRadarSwitch1, tvHumanRadarDetection, tvHumanRadarDetection1,
          tvHumanRadarTitle, tvHumanRadarTitle1, userPersonalPush);
    }
    // Example: if dev_model_eye is found but ingo_fa is absent, id still holds R.id.ingo_fa, so
    // the message names ingo_fa and the seven later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
