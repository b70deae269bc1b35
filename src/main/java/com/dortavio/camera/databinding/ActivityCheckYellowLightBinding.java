/*
 * Binds the views of the activity_check_yellow_light layout to typed final fields, so callers
 * reach each view without their own lookups. Either inflate overload inflates the layout and
 * passes the root to bind. bind casts the root to RelativeLayout, looks up each required child by
 * id in a fixed order, and passes the results to the private constructor. If a child is missing,
 * bind throws a NullPointerException naming that child's resource id. An instance only holds these
 * view references and keeps no other state.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.CustomTextView;
import com.dortavio.camera.R;

public final class ActivityCheckYellowLightBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; bind stores the same object here and in
   * activityCheckYellowLight.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Marked nullable, yet bind fills it with the root view itself, so after bind it refers to the
   * same RelativeLayout as rootView.
   */
  @Nullable
  public final RelativeLayout activityCheckYellowLight;

  @NonNull
  public final LinearLayout addBlue;

  @NonNull
  public final TextView addTipNet;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView lightTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView yellowBack;

  @NonNull
  public final TextView yellowCheck;

  @NonNull
  public final Button yellowNext;

  @NonNull
  public final CustomTextView yellowTip;

  @NonNull
  public final LinearLayout yellowTitle;

  @NonNull
  public final RelativeLayout yellowTop;

  /**
   * Private so that instances come only from bind, which has already found every child view passed
   * in here.
   */
  private ActivityCheckYellowLightBinding(@NonNull RelativeLayout rootView,
      @Nullable RelativeLayout activityCheckYellowLight, @NonNull LinearLayout addBlue,
      @NonNull TextView addTipNet, @NonNull ImageView ivType, @NonNull TextView lightTip,
      @NonNull TextView tvTitle, @NonNull ImageView yellowBack, @NonNull TextView yellowCheck,
      @NonNull Button yellowNext, @NonNull CustomTextView yellowTip,
      @NonNull LinearLayout yellowTitle, @NonNull RelativeLayout yellowTop) {
    this.rootView = rootView;
    this.activityCheckYellowLight = activityCheckYellowLight;
    this.addBlue = addBlue;
    this.addTipNet = addTipNet;
    this.ivType = ivType;
    this.lightTip = lightTip;
    this.tvTitle = tvTitle;
    this.yellowBack = yellowBack;
    this.yellowCheck = yellowCheck;
    this.yellowNext = yellowNext;
    this.yellowTip = yellowTip;
    this.yellowTitle = yellowTitle;
    this.yellowTop = yellowTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static ActivityCheckYellowLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckYellowLightBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent supply layout params without adding
    // the view yet, and makes inflate return the layout root rather than the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.activity_check_yellow_light, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckYellowLightBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails here with
      // ClassCastException, never with the missing-view error.
      RelativeLayout activityCheckYellowLight = (RelativeLayout) rootView;

      // Each id is stored before its lookup so that, on break, id still names the view that was
      // not found; for example, if yellow_back is absent, add_blue through tvTitle pass, id is
      // R.id.yellow_back, and yellow_check onward is never tried.
      id = R.id.add_blue;
      // findViewById is generic, so a view found under this id that is not a LinearLayout throws
      // ClassCastException here instead of breaking out.
      LinearLayout addBlue = rootView.findViewById(id);
      if (addBlue == null) {
        break missingId;
      }

      id = R.id.add_tip_net;
      TextView addTipNet = rootView.findViewById(id);
      if (addTipNet == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.light_tip;
      TextView lightTip = rootView.findViewById(id);
      if (lightTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.yellow_back;
      ImageView yellowBack = rootView.findViewById(id);
      if (yellowBack == null) {
        break missingId;
      }

      id = R.id.yellow_check;
      TextView yellowCheck = rootView.findViewById(id);
      if (yellowCheck == null) {
        break missingId;
      }

      id = R.id.yellow_next;
      Button yellowNext = rootView.findViewById(id);
      if (yellowNext == null) {
        break missingId;
      }

      id = R.id.yellow_tip;
      CustomTextView yellowTip = rootView.findViewById(id);
      if (yellowTip == null) {
        break missingId;
      }

      id = R.id.yellow_title;
      LinearLayout yellowTitle = rootView.findViewById(id);
      if (yellowTitle == null) {
        break missingId;
      }

      id = R.id.yellow_top;
      RelativeLayout yellowTop = rootView.findViewById(id);
      if (yellowTop == null) {
        break missingId;
      }

      return new ActivityCheckYellowLightBinding((RelativeLayout) rootView,
          activityCheckYellowLight, addBlue, addTipNet, ivType, lightTip, tvTitle, yellowBack,
          yellowCheck, yellowNext, yellowTip, yellowTitle, yellowTop);
    }
    // getResourceName returns the full package:type/entry form of the id; only the first missing
    // view is reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
