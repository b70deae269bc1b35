/*
 * Holds references to the views of activity_dev_set_alert_plan under a RelativeLayout root: a back
 * ImageView, a RecyclerView, two RelativeLayout bars and four TextViews. inflate builds the layout
 * and passes its root to bind, which looks up the eight ids one after another. bind builds the
 * object only when none of them is null; otherwise it stops at the first gap and throws a
 * NullPointerException naming that id. The references never change after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityDevSetAlertPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlBottomLay;

  @NonNull
  public final RelativeLayout rlTitleLay;

  @NonNull
  public final TextView tvClearConfiguration;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvResetRecording;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all views already found.
   */
  private ActivityDevSetAlertPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rlBottomLay, @NonNull RelativeLayout rlTitleLay,
      @NonNull TextView tvClearConfiguration, @NonNull TextView tvMenu,
      @NonNull TextView tvResetRecording, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recycler = recycler;
    this.rlBottomLay = rlBottomLay;
    this.rlTitleLay = rlTitleLay;
    this.tvClearConfiguration = tvClearConfiguration;
    this.tvMenu = tvMenu;
    this.tvResetRecording = tvResetRecording;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityDevSetAlertPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated view is returned detached, and its layout_ attributes yield
    // no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevSetAlertPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Passing false keeps the returned view the
    // layout root that bind searches, and adding to the parent waits for the check below.
    View root = inflater.inflate(R.layout.activity_dev_set_alert_plan, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevSetAlertPlanBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each step records its id before searching, so the break leaves the failing id for the
    // message. For example, if recycler is absent, only iv_back has been found and id holds
    // R.id.recycler.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_bottom_lay;
      RelativeLayout rlBottomLay = (RelativeLayout) rootView.findViewById(id);
      if (rlBottomLay == null) {
        break missingId;
      }

      id = R.id.rl_title_lay;
      RelativeLayout rlTitleLay = (RelativeLayout) rootView.findViewById(id);
      if (rlTitleLay == null) {
        break missingId;
      }

      id = R.id.tv_clear_configuration;
      TextView tvClearConfiguration = (TextView) rootView.findViewById(id);
      if (tvClearConfiguration == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = (TextView) rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_reset_recording;
      TextView tvResetRecording = (TextView) rootView.findViewById(id);
      if (tvResetRecording == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed, and the cast needs the layout root to be a
      // RelativeLayout.
      return new ActivityDevSetAlertPlanBinding((RelativeLayout) rootView, ivBack, recycler,
          rlBottomLay, rlTitleLay, tvClearConfiguration, tvMenu, tvResetRecording, tvTitle);
    }
    // getResourceName maps the failed numeric id back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
