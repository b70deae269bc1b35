/*
 * Binds the activity_my_share layout, whose root is a LinearLayout, to that root and to a
 * TabLayout and a ViewPager inside it. bind fetches the two children by ID and throws if either is
 * missing. Nothing here connects the tabs to the pager.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dortavio.camera.R;

public final class ActivityMyShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout activityMyShare;

  @NonNull
  public final TabLayout ipTablayout;

  @NonNull
  public final ViewPager ipViewPager;

  private ActivityMyShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMyShare, @NonNull TabLayout ipTablayout,
      @NonNull ViewPager ipViewPager) {
    this.rootView = rootView;
    this.activityMyShare = activityMyShare;
    this.ipTablayout = ipTablayout;
    this.ipViewPager = ipViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This field's view is the root itself, so it is taken by cast rather than looked up and can
      // never be reported missing; a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout activityMyShare = (LinearLayout) rootView;

      // id is first assigned here, which still comes before every break, so the message below
      // always has a value.
      id = R.id.ip_tablayout;
      TabLayout ipTablayout = rootView.findViewById(id);
      if (ipTablayout == null) {
        break missingId;
      }

      id = R.id.ip_viewPager;
      ViewPager ipViewPager = rootView.findViewById(id);
      if (ipViewPager == null) {
        break missingId;
      }

      return new ActivityMyShareBinding((LinearLayout) rootView, activityMyShare, ipTablayout,
          ipViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
