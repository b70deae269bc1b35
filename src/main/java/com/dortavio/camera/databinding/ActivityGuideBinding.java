/*
 * Binds the activity_guide layout: its FrameLayout root, which doubles as activityGuideLay, plus a
 * start TextView and a ViewPager found beneath it. inflate feeds the built tree to bind. bind
 * throws a NullPointerException naming the first required id it cannot find.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dortavio.camera.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout activityGuideLay;

  @NonNull
  public final TextView guideBtnStart;

  @NonNull
  public final ViewPager guideViewPager;

  private ActivityGuideBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityGuideLay, @NonNull TextView guideBtnStart,
      @NonNull ViewPager guideViewPager) {
    this.rootView = rootView;
    this.activityGuideLay = activityGuideLay;
    this.guideBtnStart = guideBtnStart;
    this.guideViewPager = guideViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; any attach is done afterwards through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // id is read only after a break, and every break follows an assignment, so it always names the
    // lookup that failed.
    int id;
    missingId: {
      // The root is reused as activityGuideLay without a lookup, so this entry can fail only at
      // the cast, with a ClassCastException rather than the missing-view error.
      FrameLayout activityGuideLay = (FrameLayout) rootView;

      id = R.id.guide_btn_start;
      TextView guideBtnStart = rootView.findViewById(id);
      if (guideBtnStart == null) {
        break missingId;
      }

      // Reached only if guide_btn_start was found; a missing pager leaves id at
      // R.id.guide_viewPager for the message below.
      id = R.id.guide_viewPager;
      ViewPager guideViewPager = rootView.findViewById(id);
      if (guideViewPager == null) {
        break missingId;
      }

      return new ActivityGuideBinding((FrameLayout) rootView, activityGuideLay, guideBtnStart,
          guideViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
