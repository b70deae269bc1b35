/*
 * Binds the activity_seemore_alarm layout, whose only bound view is its FrameLayout root, so bind
 * does no id lookups and cannot fail on a missing view.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivitySeemoreAlarmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mainFrame;

  private ActivitySeemoreAlarmBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mainFrame) {
    this.rootView = rootView;
    this.mainFrame = mainFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeemoreAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeemoreAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_seemore_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeemoreAlarmBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this explicit check and the casts below are the only error paths.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mainFrame is the root itself, so getRoot() returns the same object as mainFrame; a root that
    // is not a FrameLayout throws ClassCastException here.
    FrameLayout mainFrame = (FrameLayout) rootView;

    return new ActivitySeemoreAlarmBinding((FrameLayout) rootView, mainFrame);
  }
}
