/*
 * Binds the profile_content_view layout: twelve views under a LinearLayout root, made up of eight
 * SettingItemView rows, a RelativeLayout, two ImageViews and one TextView. Both inflate overloads
 * end in bind, which finds every view by ID in alphabetical field order and throws a
 * NullPointerException naming the first that is absent. The holder keeps only references, and no
 * lookup happens after construction.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;

public final class ProfileContentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingItemView familyView;

  @NonNull
  public final SettingItemView infoAbout;

  @NonNull
  public final SettingItemView infoFeedback;

  @NonNull
  public final SettingItemView infoOption;

  /**
   * infoOptionrl is a RelativeLayout, unlike the SettingItemView rows around it; it and infoOption
   * are looked up separately by their own IDs.
   */
  @NonNull
  public final RelativeLayout infoOptionrl;

  @NonNull
  public final SettingItemView infoPic;

  @NonNull
  public final SettingItemView infoSet;

  @NonNull
  public final SettingItemView infoShare;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final SettingItemView shopCenter;

  @NonNull
  public final TextView tvLeft;

  /**
   * Thirteen parameters, eight of them SettingItemView, so a misordered call can still compile;
   * the order must match the field list.
   */
  private ProfileContentViewBinding(@NonNull LinearLayout rootView,
      @NonNull SettingItemView familyView, @NonNull SettingItemView infoAbout,
      @NonNull SettingItemView infoFeedback, @NonNull SettingItemView infoOption,
      @NonNull RelativeLayout infoOptionrl, @NonNull SettingItemView infoPic,
      @NonNull SettingItemView infoSet, @NonNull SettingItemView infoShare,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull SettingItemView shopCenter,
      @NonNull TextView tvLeft) {
    this.rootView = rootView;
    this.familyView = familyView;
    this.infoAbout = infoAbout;
    this.infoFeedback = infoFeedback;
    this.infoOption = infoOption;
    this.infoOptionrl = infoOptionrl;
    this.infoPic = infoPic;
    this.infoSet = infoSet;
    this.infoShare = infoShare;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.shopCenter = shopCenter;
    this.tvLeft = tvLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout parameters from a container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root, while passing parent still
    // lets the root get layout parameters suited to it.
    View root = inflater.inflate(R.layout.profile_content_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileContentViewBinding bind(@NonNull View rootView) {
    // Look up each required view; a missing one breaks out to report its ID.
    int id;
    // The break skips the constructor with id holding the failed lookup. For example, with
    // info_set missing, family_view through info_pic are found, id is left at R.id.info_set and
    // the message names it, while info_share and later views are never checked.
    missingId: {
      id = R.id.family_view;
      SettingItemView familyView = rootView.findViewById(id);
      if (familyView == null) {
        break missingId;
      }

      id = R.id.info_about;
      SettingItemView infoAbout = rootView.findViewById(id);
      if (infoAbout == null) {
        break missingId;
      }

      id = R.id.info_feedback;
      SettingItemView infoFeedback = rootView.findViewById(id);
      if (infoFeedback == null) {
        break missingId;
      }

      id = R.id.info_option;
      SettingItemView infoOption = rootView.findViewById(id);
      if (infoOption == null) {
        break missingId;
      }

      id = R.id.info_optionrl;
      RelativeLayout infoOptionrl = rootView.findViewById(id);
      if (infoOptionrl == null) {
        break missingId;
      }

      id = R.id.info_pic;
      SettingItemView infoPic = rootView.findViewById(id);
      if (infoPic == null) {
        break missingId;
      }

      id = R.id.info_set;
      SettingItemView infoSet = rootView.findViewById(id);
      if (infoSet == null) {
        break missingId;
      }

      id = R.id.info_share;
      SettingItemView infoShare = rootView.findViewById(id);
      if (infoShare == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.shop_center;
      SettingItemView shopCenter = rootView.findViewById(id);
      if (shopCenter == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the given root is another view type,
      // even though every child lookup succeeded.
      return new ProfileContentViewBinding((LinearLayout) rootView, familyView, infoAbout,
          infoFeedback, infoOption, infoOptionrl, infoPic, infoSet, infoShare, ivLeft, ivRight,
          shopCenter, tvLeft);
    }
    // Converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
