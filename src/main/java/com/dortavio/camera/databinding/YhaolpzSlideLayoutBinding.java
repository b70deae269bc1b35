/*
 * Binds the yhaolpz_slide_layout view tree, exposing its LinearLayout root plus two children found
 * by ID, one of them a SlideLayout. The inflate overloads inflate without attaching, optionally
 * add the root to the parent, then hand it to bind, which looks up each required child in order
 * and fails on the first that is absent.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.dortavio.camera.slideadapter.SlideLayout;

public final class YhaolpzSlideLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout yhaolpzLinearLayout;

  @NonNull
  public final SlideLayout yhaolpzSlideLayout;

  private YhaolpzSlideLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout yhaolpzLinearLayout, @NonNull SlideLayout yhaolpzSlideLayout) {
    this.rootView = rootView;
    this.yhaolpzLinearLayout = yhaolpzLinearLayout;
    this.yhaolpzSlideLayout = yhaolpzSlideLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YhaolpzSlideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhaolpzSlideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets the parent supply layout params while
    // bind still receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.yhaolpz_slide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhaolpzSlideLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets each failed lookup record its resource name and jump to the single
    // throw below; reaching the return means both views were found.
    missingId: {
      LinearLayout yhaolpz_linearLayout = rootView.findViewById(R.id.yhaolpz_linearLayout);
      if (yhaolpz_linearLayout == null) {
        missingId = rootView.getResources().getResourceName(R.id.yhaolpz_linearLayout);
        break missingId;
      }
      SlideLayout yhaolpz_slideLayout = rootView.findViewById(R.id.yhaolpz_slideLayout);
      if (yhaolpz_slideLayout == null) {
        missingId = rootView.getResources().getResourceName(R.id.yhaolpz_slideLayout);
        break missingId;
      }
      return new YhaolpzSlideLayoutBinding((LinearLayout) rootView, yhaolpz_linearLayout,
          yhaolpz_slideLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
