/*
 * Binds the person_pic_preview_activity layout, a LinearLayout root holding two TextViews, two
 * ImageViews, a RelativeLayout and a HackyViewPager. Callers either inflate the layout through one
 * of the inflate overloads or call bind on an existing tree. bind looks up the six children in a
 * fixed order and builds the binding only when every one exists. The stored references never
 * change after construction, and getRoot returns the same LinearLayout each time.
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

import com.preview.HackyViewPager;
import com.dortavio.camera.R;

public final class PersonPicPreviewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentPreviewAllPosition;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView picPreviewBack;

  @NonNull
  public final TextView picPreviewTitle;

  @NonNull
  public final RelativeLayout picPreviewTitleLay;

  @NonNull
  public final HackyViewPager viewPager;

  private PersonPicPreviewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentPreviewAllPosition, @NonNull ImageView ivShare,
      @NonNull ImageView picPreviewBack, @NonNull TextView picPreviewTitle,
      @NonNull RelativeLayout picPreviewTitleLay, @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.currentPreviewAllPosition = currentPreviewAllPosition;
    this.ivShare = ivShare;
    this.picPreviewBack = picPreviewBack;
    this.picPreviewTitle = picPreviewTitle;
    this.picPreviewTitleLay = picPreviewTitleLay;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonPicPreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params; the caller attaches
    // getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonPicPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root rather than the parent; attaching is handled
    // just below.
    View root = inflater.inflate(R.layout.person_pic_preview_activity, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonPicPreviewActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records its ID in id before the search, so a failure further down still knows
      // which ID to report.
      id = R.id.current_preview_all_position;
      TextView currentPreviewAllPosition = rootView.findViewById(id);
      if (currentPreviewAllPosition == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.pic_preview_back;
      ImageView picPreviewBack = rootView.findViewById(id);
      if (picPreviewBack == null) {
        break missingId;
      }

      id = R.id.pic_preview_title;
      TextView picPreviewTitle = rootView.findViewById(id);
      if (picPreviewTitle == null) {
        break missingId;
      }

      id = R.id.pic_preview_title_lay;
      RelativeLayout picPreviewTitleLay = rootView.findViewById(id);
      if (picPreviewTitleLay == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The assignment casts to HackyViewPager. A different view class under view_pager throws
      // ClassCastException instead of breaking out.
      HackyViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new PersonPicPreviewActivityBinding((LinearLayout) rootView, currentPreviewAllPosition,
          ivShare, picPreviewBack, picPreviewTitle, picPreviewTitleLay, viewPager);
    }
    // For a tree lacking pic_preview_title, the first three lookups pass, id holds
    // pic_preview_title, and the message ends in id/pic_preview_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
