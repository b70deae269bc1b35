/*
 * Wraps the dev_firm_up layout as a RelativeLayout root plus fourteen children held as final
 * fields, among them a Button, a ScrollView, a LinearLayout, a nested RelativeLayout and a
 * SaundProgressBar. The inflate overloads create the view tree and pass it to bind. bind looks up
 * each child by ID in declaration order and builds the object only if all fourteen exist. The
 * first lookup that returns null ends the block, and the saved ID becomes the resource name in the
 * NullPointerException message, so no field is ever null.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.SaundProgressBar;
import com.dortavio.camera.R;

public final class DevFirmUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activityGifGiv;

  @NonNull
  public final RelativeLayout addLimin;

  @NonNull
  public final TextView devFirmFuture;

  @NonNull
  public final TextView devFirmOld;

  @NonNull
  public final Button devGoup;

  @NonNull
  public final LinearLayout devLoading;

  @NonNull
  public final TextView devLoadingContent;

  @NonNull
  public final TextView devLoadingTip;

  @NonNull
  public final ScrollView devTipUp;

  @NonNull
  public final SaundProgressBar devUpPro;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final ImageView ivUp1;

  @NonNull
  public final TextView tvDesc;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private DevFirmUpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView activityGifGiv,
      @NonNull RelativeLayout addLimin, @NonNull TextView devFirmFuture,
      @NonNull TextView devFirmOld, @NonNull Button devGoup, @NonNull LinearLayout devLoading,
      @NonNull TextView devLoadingContent, @NonNull TextView devLoadingTip,
      @NonNull ScrollView devTipUp, @NonNull SaundProgressBar devUpPro,
      @NonNull ImageView ivComplete, @NonNull ImageView ivUp, @NonNull ImageView ivUp1,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.activityGifGiv = activityGifGiv;
    this.addLimin = addLimin;
    this.devFirmFuture = devFirmFuture;
    this.devFirmOld = devFirmOld;
    this.devGoup = devGoup;
    this.devLoading = devLoading;
    this.devLoadingContent = devLoadingContent;
    this.devLoadingTip = devLoadingTip;
    this.devTipUp = devTipUp;
    this.devUpPro = devUpPro;
    this.ivComplete = ivComplete;
    this.ivUp = ivUp;
    this.ivUp1 = ivUp1;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevFirmUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and has no layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevFirmUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout's root
    // instead of the parent. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dev_firm_up, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevFirmUpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view ID.
    int id;
    // Success returns from inside this block, so reaching the lines after it means a break, with
    // id set to the lookup that failed.
    missingId: {
      id = R.id.activity_gif_giv;
      ImageView activityGifGiv = rootView.findViewById(id);
      if (activityGifGiv == null) {
        break missingId;
      }

      id = R.id.add_limin;
      RelativeLayout addLimin = rootView.findViewById(id);
      if (addLimin == null) {
        break missingId;
      }

      id = R.id.dev_firm_future;
      TextView devFirmFuture = rootView.findViewById(id);
      if (devFirmFuture == null) {
        break missingId;
      }

      id = R.id.dev_firm_old;
      TextView devFirmOld = rootView.findViewById(id);
      if (devFirmOld == null) {
        break missingId;
      }

      id = R.id.dev_goup;
      Button devGoup = rootView.findViewById(id);
      if (devGoup == null) {
        break missingId;
      }

      id = R.id.dev_loading;
      LinearLayout devLoading = rootView.findViewById(id);
      if (devLoading == null) {
        break missingId;
      }

      id = R.id.dev_loading_content;
      TextView devLoadingContent = rootView.findViewById(id);
      if (devLoadingContent == null) {
        break missingId;
      }

      id = R.id.dev_loading_tip;
      TextView devLoadingTip = rootView.findViewById(id);
      if (devLoadingTip == null) {
        break missingId;
      }

      id = R.id.dev_tip_up;
      ScrollView devTipUp = rootView.findViewById(id);
      if (devTipUp == null) {
        break missingId;
      }

      id = R.id.dev_up_pro;
      // findViewById is generic, so the cast to SaundProgressBar happens on assignment. A view of
      // another class at this ID throws ClassCastException instead of breaking out.
      SaundProgressBar devUpPro = rootView.findViewById(id);
      if (devUpPro == null) {
        break missingId;
      }

      id = R.id.iv_complete;
      ImageView ivComplete = rootView.findViewById(id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = rootView.findViewById(id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.iv_up_1;
      ImageView ivUp1 = rootView.findViewById(id);
      if (ivUp1 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root runs only after all fourteen lookups pass, so a wrong
      // root type surfaces as ClassCastException here.
      return new DevFirmUpBinding((RelativeLayout) rootView, activityGifGiv, addLimin,
          devFirmFuture, devFirmOld, devGoup, devLoading, devLoadingContent, devLoadingTip,
          devTipUp, devUpPro, ivComplete, ivUp, ivUp1, tvDesc);
    }
    // For example, when every view up to dev_loading_tip is found but dev_tip_up is missing, id
    // equals R.id.dev_tip_up and the thrown message ends with its full package:id/dev_tip_up name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
