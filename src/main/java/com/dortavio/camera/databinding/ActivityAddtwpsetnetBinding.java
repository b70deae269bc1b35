/*
 * Binds the activity_addtwpsetnet layout to typed fields: a RelativeLayout root holding two
 * LinearLayouts, two ImageViews, a nested RelativeLayout and a SaundProgressBar. Either inflate
 * overload builds the view tree and passes it to bind. bind looks up each view by id and creates
 * the instance through the private constructor. bind can also be called directly on a tree that
 * already exists. The instance holds only references to those views, so it is useful only while
 * that tree is alive.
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

import com.prilalix.views.SaundProgressBar;
import com.dortavio.camera.R;

public final class ActivityAddtwpsetnetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addTipImg;

  @NonNull
  public final ImageView ivWhait;

  @NonNull
  public final SaundProgressBar pro;

  @NonNull
  public final ImageView wifiBack;

  @NonNull
  public final LinearLayout wifiTitle;

  @NonNull
  public final RelativeLayout wifiTop;

  /**
   * Private, so an instance can only come from bind, and only after every lookup has returned a
   * non-null view.
   */
  private ActivityAddtwpsetnetBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addTipImg, @NonNull ImageView ivWhait, @NonNull SaundProgressBar pro,
      @NonNull ImageView wifiBack, @NonNull LinearLayout wifiTitle,
      @NonNull RelativeLayout wifiTop) {
    this.rootView = rootView;
    this.addTipImg = addTipImg;
    this.ivWhait = ivWhait;
    this.pro = pro;
    this.wifiBack = wifiBack;
    this.wifiTitle = wifiTitle;
    this.wifiTop = wifiTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddtwpsetnetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout_width and layout_height from the layout file are not applied until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddtwpsetnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always left to the step below. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_addtwpsetnet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddtwpsetnetBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.add_tip_img;
      LinearLayout addTipImg = rootView.findViewById(id);
      if (addTipImg == null) {
        break missingId;
      }

      id = R.id.iv_whait;
      ImageView ivWhait = rootView.findViewById(id);
      if (ivWhait == null) {
        break missingId;
      }

      id = R.id.pro;
      SaundProgressBar pro = rootView.findViewById(id);
      if (pro == null) {
        break missingId;
      }

      id = R.id.wifi_back;
      ImageView wifiBack = rootView.findViewById(id);
      if (wifiBack == null) {
        break missingId;
      }

      id = R.id.wifi_title;
      LinearLayout wifiTitle = rootView.findViewById(id);
      if (wifiTitle == null) {
        break missingId;
      }

      id = R.id.wifi_top;
      RelativeLayout wifiTop = rootView.findViewById(id);
      if (wifiTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example when
      // bind is given an inner view instead of the layout's root.
      return new ActivityAddtwpsetnetBinding((RelativeLayout) rootView, addTipImg, ivWhait, pro,
          wifiBack, wifiTitle, wifiTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
