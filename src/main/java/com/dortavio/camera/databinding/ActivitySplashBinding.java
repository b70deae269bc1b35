/*
 * Binds the splash layout: inflate builds R.layout.activity_splash, and bind keeps a guide button
 * and two images found by id. It also keeps the root a second time as activitySplash. The
 * missing-view check covers the three lookups, and a failed lookup throws a NullPointerException
 * naming that view.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root here rather than
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout activitySplash;

  @NonNull
  public final Button sgGuideBtn;

  @NonNull
  public final ImageView spGuide;

  @NonNull
  public final ImageView spLogo;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySplash, @NonNull Button sgGuideBtn,
      @NonNull ImageView spGuide, @NonNull ImageView spLogo) {
    this.rootView = rootView;
    this.activitySplash = activitySplash;
    this.sgGuideBtn = sgGuideBtn;
    this.spGuide = spGuide;
    this.spLogo = spLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, with layout params taken from parent when one is given.
    // addView then attaches it only on request.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Taken straight from the root without findViewById or a null check, so it can never trigger
      // the missing-view error. The cast alone requires a RelativeLayout root.
      RelativeLayout activitySplash = (RelativeLayout) rootView;

      id = R.id.sg_guide_btn;
      Button sgGuideBtn = (Button) rootView.findViewById(id);
      if (sgGuideBtn == null) {
        break missingId;
      }

      id = R.id.sp_guide;
      ImageView spGuide = (ImageView) rootView.findViewById(id);
      if (spGuide == null) {
        break missingId;
      }

      id = R.id.sp_logo;
      ImageView spLogo = (ImageView) rootView.findViewById(id);
      if (spLogo == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, activitySplash, sgGuideBtn,
          spGuide, spLogo);
    }
    // The message carries the readable name of whichever of the three ids was being looked up when
    // the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
