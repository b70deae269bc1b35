/*
 * Gives typed access to the views of the picture screen layout: a tab bar, a view pager, a
 * histogram and several text and container views. The inflate methods and bind all lead into bind,
 * which casts the root, checks each remaining id in order, and builds the binding through the
 * private constructor. The root must be a RelativeLayout and is stored both as rootView and as
 * activityPic.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilalix.views.HistogramView;
import com.dortavio.camera.R;

public final class ActivityPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root, assigned in bind by a cast and not by an id lookup.
   */
  @NonNull
  public final RelativeLayout activityPic;

  @NonNull
  public final HistogramView hvSdSize;

  @NonNull
  public final FrameLayout llSdsizeLay;

  @NonNull
  public final ImageView picBack;

  @NonNull
  public final TabLayout picTablayout;

  @NonNull
  public final TextView picTitle;

  @NonNull
  public final RelativeLayout picTop;

  @NonNull
  public final ViewPager picViewPager;

  @NonNull
  public final TextView tvSdSize;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final FrameLayout uiContainer;

  private ActivityPicBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout activityPic,
      @NonNull HistogramView hvSdSize, @NonNull FrameLayout llSdsizeLay, @NonNull ImageView picBack,
      @NonNull TabLayout picTablayout, @NonNull TextView picTitle, @NonNull RelativeLayout picTop,
      @NonNull ViewPager picViewPager, @NonNull TextView tvSdSize, @NonNull TextView tvSelect,
      @NonNull FrameLayout uiContainer) {
    this.rootView = rootView;
    this.activityPic = activityPic;
    this.hvSdSize = hvSdSize;
    this.llSdsizeLay = llSdsizeLay;
    this.picBack = picBack;
    this.picTablayout = picTablayout;
    this.picTitle = picTitle;
    this.picTop = picTop;
    this.picViewPager = picViewPager;
    this.tvSdSize = tvSdSize;
    this.tvSelect = tvSelect;
    this.uiContainer = uiContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to shape layout params; attaching is done separately so bind receives
    // the inflated root. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root of the wrong type throws
      // ClassCastException here and never reaches the missing-id message.
      RelativeLayout activityPic = (RelativeLayout) rootView;

      // Each step sets id before findViewById, so a break leaves id pointing at the view that was
      // not found.
      id = R.id.hv_sd_size;
      HistogramView hvSdSize = rootView.findViewById(id);
      if (hvSdSize == null) {
        break missingId;
      }

      id = R.id.ll_sdsize_lay;
      FrameLayout llSdsizeLay = rootView.findViewById(id);
      if (llSdsizeLay == null) {
        break missingId;
      }

      id = R.id.pic_back;
      ImageView picBack = rootView.findViewById(id);
      if (picBack == null) {
        break missingId;
      }

      id = R.id.pic_tablayout;
      TabLayout picTablayout = rootView.findViewById(id);
      if (picTablayout == null) {
        break missingId;
      }

      id = R.id.pic_title;
      TextView picTitle = rootView.findViewById(id);
      if (picTitle == null) {
        break missingId;
      }

      id = R.id.pic_top;
      RelativeLayout picTop = rootView.findViewById(id);
      if (picTop == null) {
        break missingId;
      }

      id = R.id.pic_viewPager;
      ViewPager picViewPager = rootView.findViewById(id);
      if (picViewPager == null) {
        break missingId;
      }

      id = R.id.tv_sd_size;
      TextView tvSdSize = rootView.findViewById(id);
      if (tvSdSize == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.ui_container;
      FrameLayout uiContainer = rootView.findViewById(id);
      if (uiContainer == null) {
        break missingId;
      }

      // Runs only after all the lookups have succeeded; rootView is cast once more for the private
      // root field.
      return new ActivityPicBinding((RelativeLayout) rootView, activityPic, hvSdSize, llSdsizeLay,
          picBack, picTablayout, picTitle, picTop, picViewPager, tvSdSize, tvSelect, uiContainer);
    }
    // getResourceName turns the integer id into its package-qualified name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
