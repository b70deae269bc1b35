/*
 * Gives typed access to the views of the activity_info_thirdbind layout, whose root is a
 * ConstraintLayout and whose four required children are all SettingItemViewPic items. inflate
 * builds the tree and forwards its root to bind, which looks up each child by ID, throws naming
 * the first absent one, and otherwise builds the binding through the private constructor.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.SettingItemViewPic;
import com.dortavio.camera.R;

public final class ActivityInfoThirdbindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemViewPic facebook;

  @NonNull
  public final SettingItemViewPic qq;

  @NonNull
  public final SettingItemViewPic tiktok;

  @NonNull
  public final SettingItemViewPic wechat;

  private ActivityInfoThirdbindBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemViewPic facebook, @NonNull SettingItemViewPic qq,
      @NonNull SettingItemViewPic tiktok, @NonNull SettingItemViewPic wechat) {
    this.rootView = rootView;
    this.facebook = facebook;
    this.qq = qq;
    this.tiktok = tiktok;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoThirdbindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only supplies LayoutParams. attachToParent true needs
   * a non-null parent for the explicit addView.
   */
  @NonNull
  public static ActivityInfoThirdbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_info_thirdbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoThirdbindBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order. A break leaves id at the first missing ID, which the code after
    // the block turns into a resource name for the exception message. A view of another class
    // under one of these IDs fails the SettingItemViewPic cast instead.
    missingId: {
      id = R.id.facebook;
      SettingItemViewPic facebook = (SettingItemViewPic) rootView.findViewById(id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.qq;
      SettingItemViewPic qq = (SettingItemViewPic) rootView.findViewById(id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.tiktok;
      SettingItemViewPic tiktok = (SettingItemViewPic) rootView.findViewById(id);
      if (tiktok == null) {
        break missingId;
      }

      id = R.id.wechat;
      SettingItemViewPic wechat = (SettingItemViewPic) rootView.findViewById(id);
      if (wechat == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed.
      return new ActivityInfoThirdbindBinding((ConstraintLayout) rootView, facebook, qq, tiktok,
          wechat);
    }
    // Reached only through a break; the resource name replaces the raw integer ID in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
