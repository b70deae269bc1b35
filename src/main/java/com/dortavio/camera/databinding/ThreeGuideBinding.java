/*
 * Wraps the three_guide layout, a RelativeLayout root with a start Button and two ImageViews.
 * Either inflate overload builds the hierarchy and passes it to bind. bind finds the three
 * children by id and throws, naming the first one that is absent.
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

public final class ThreeGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button guideBtnStart;

  @NonNull
  public final ImageView guideImg;

  @NonNull
  public final ImageView guidePoint;

  private ThreeGuideBinding(@NonNull RelativeLayout rootView, @NonNull Button guideBtnStart,
      @NonNull ImageView guideImg, @NonNull ImageView guidePoint) {
    this.rootView = rootView;
    this.guideBtnStart = guideBtnStart;
    this.guideImg = guideImg;
    this.guidePoint = guidePoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated detached so bind receives the layout's own root; attaching
   * afterwards requires a non-null parent.
   */
  @NonNull
  public static ThreeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.three_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeGuideBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // The order is guide_btn_start, guide_img, guide_point. If both image views are missing, the
    // message names guide_img.
    missingId: {
      id = R.id.guide_btn_start;
      // A view found at this id that is not a Button fails with ClassCastException from the
      // generic findViewById, not with the missing-view error.
      Button guideBtnStart = rootView.findViewById(id);
      if (guideBtnStart == null) {
        break missingId;
      }

      id = R.id.guide_img;
      ImageView guideImg = rootView.findViewById(id);
      if (guideImg == null) {
        break missingId;
      }

      id = R.id.guide_point;
      ImageView guidePoint = rootView.findViewById(id);
      if (guidePoint == null) {
        break missingId;
      }

      // This is the only path that returns; every break skips past it to the throw.
      return new ThreeGuideBinding((RelativeLayout) rootView, guideBtnStart, guideImg, guidePoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
