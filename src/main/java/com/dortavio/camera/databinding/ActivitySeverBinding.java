/*
 * Binds the activity_sever layout, rooted in a LinearLayout, to a TabLayout with ID ip_tablayout
 * and a ViewPager with ID ip_viewPager. inflate creates the view tree and passes it to bind. bind
 * returns a binding only when both views are present and throws otherwise, so the caller can pair
 * the two views as soon as it holds the binding.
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

/**
 * A view binding class for the layout activity_sever.xml.
 */
public final class ActivitySeverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout ipTablayout;

  @NonNull
  public final ViewPager ipViewPager;

  private ActivitySeverBinding(@NonNull LinearLayout rootView, @NonNull TabLayout ipTablayout,
      @NonNull ViewPager ipViewPager) {
    this.rootView = rootView;
    this.ipTablayout = ipTablayout;
    this.ipViewPager = ipViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attachment is left to addView
    // below.
    View root = inflater.inflate(R.layout.activity_sever, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The tab layout is looked up first, so if both views are missing the error names
      // ip_tablayout.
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

      // The cast assumes a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new ActivitySeverBinding((LinearLayout) rootView, ipTablayout, ipViewPager);
    }
    // id holds the ID whose lookup failed, and its full resource name is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
