/*
 * Gives typed access to six child views of the activity_red_and_blue_mode layout, three ImageView
 * and three RelativeLayout, under a LinearLayout root. Both inflate methods end in bind, which
 * resolves each id in turn and throws naming the first absent one, so a returned binding has every
 * field set.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityRedAndBlueModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect1;

  @NonNull
  public final ImageView ivSelect2;

  @NonNull
  public final ImageView ivSelect3;

  @NonNull
  public final RelativeLayout rlAutoLay;

  @NonNull
  public final RelativeLayout rlCloseLay;

  @NonNull
  public final RelativeLayout rlNormalLay;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ActivityRedAndBlueModeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelect1, @NonNull ImageView ivSelect2, @NonNull ImageView ivSelect3,
      @NonNull RelativeLayout rlAutoLay, @NonNull RelativeLayout rlCloseLay,
      @NonNull RelativeLayout rlNormalLay) {
    this.rootView = rootView;
    this.ivSelect1 = ivSelect1;
    this.ivSelect2 = ivSelect2;
    this.ivSelect3 = ivSelect3;
    this.rlAutoLay = rlAutoLay;
    this.rlCloseLay = rlCloseLay;
    this.rlNormalLay = rlNormalLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedAndBlueModeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: inflated detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedAndBlueModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout root that bind expects; addView
    // attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_red_and_blue_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedAndBlueModeBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The three iv_select ids are checked before the rl ids; if iv_select_2 and rl_close_lay are
      // both absent, only iv_select_2 is reported.
      id = R.id.iv_select_1;
      ImageView ivSelect1 = rootView.findViewById(id);
      if (ivSelect1 == null) {
        break missingId;
      }

      id = R.id.iv_select_2;
      ImageView ivSelect2 = rootView.findViewById(id);
      if (ivSelect2 == null) {
        break missingId;
      }

      id = R.id.iv_select_3;
      ImageView ivSelect3 = rootView.findViewById(id);
      if (ivSelect3 == null) {
        break missingId;
      }

      id = R.id.rl_auto_lay;
      RelativeLayout rlAutoLay = rootView.findViewById(id);
      if (rlAutoLay == null) {
        break missingId;
      }

      id = R.id.rl_close_lay;
      RelativeLayout rlCloseLay = rootView.findViewById(id);
      if (rlCloseLay == null) {
        break missingId;
      }

      id = R.id.rl_normal_lay;
      RelativeLayout rlNormalLay = rootView.findViewById(id);
      if (rlNormalLay == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded; a root that is not a LinearLayout still
      // throws ClassCastException here.
      return new ActivityRedAndBlueModeBinding((LinearLayout) rootView, ivSelect1, ivSelect2,
          ivSelect3, rlAutoLay, rlCloseLay, rlNormalLay);
    }
    // getResourceName maps the int id to a package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
