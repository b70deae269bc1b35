/*
 * Binds the activity_adweb layout to typed fields: a LinearLayout root with a back ImageView, a
 * LinearLayout, a title RelativeLayout, a title TextView and a ProgressBar. inflate creates the
 * view tree and passes it to bind. bind finds the five views by id in field order and calls the
 * private constructor only when all of them exist. Otherwise it throws a NullPointerException
 * naming the first missing id. Its ids overlap with those in ActivityAddunbindBinding, but it
 * needs two fewer views.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityAdwebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layAdd;

  @NonNull
  public final RelativeLayout rlTitleLay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar webPro;

  /**
   * Private, so an instance exists only after bind has checked that every view is non-null.
   */
  private ActivityAdwebBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout layAdd, @NonNull RelativeLayout rlTitleLay, @NonNull TextView tvTitle,
      @NonNull ProgressBar webPro) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layAdd = layAdd;
    this.rlTitleLay = rlTitleLay;
    this.tvTitle = tvTitle;
    this.webPro = webPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdwebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when passed, only shapes the root's layout params. addView below attaches the
    // root only when attachToParent is true, and it throws if that flag is set while parent is
    // null.
    View root = inflater.inflate(R.layout.activity_adweb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdwebBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; id then names it.
    int id;
    // If lay_add and tv_title are both missing, iv_back is found, the lay_add lookup fails, and
    // the message names lay_add. tv_title is never checked.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lay_add;
      LinearLayout layAdd = rootView.findViewById(id);
      if (layAdd == null) {
        break missingId;
      }

      id = R.id.rl_title_lay;
      RelativeLayout rlTitleLay = rootView.findViewById(id);
      if (rlTitleLay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_pro;
      ProgressBar webPro = rootView.findViewById(id);
      if (webPro == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even when
      // all five views were found.
      return new ActivityAdwebBinding((LinearLayout) rootView, ivBack, layAdd, rlTitleLay, tvTitle,
          webPro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
