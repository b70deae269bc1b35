/*
 * Wraps the album-preview layout: inflate builds the tree from R.layout.activity_show_album and
 * passes it to bind, which finds eight required child views by id and keeps them in public final
 * fields beside the root. bind also works on a tree inflated elsewhere. An instance exists only
 * when every lookup succeeded; otherwise bind throws a NullPointerException naming the first
 * absent view.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dortavio.camera.R;

public final class ActivityShowAlbumBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and handed out by getRoot already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentAllPosition;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShowImage;

  @NonNull
  public final ImageView picPreviewBack;

  @NonNull
  public final TextView picPreviewTitle;

  @NonNull
  public final RelativeLayout picPreviewTitleLay;

  /**
   * Held as a plain View with no cast in bind, so the layout may use any view class under v_line.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager viewPager;

  private ActivityShowAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currentAllPosition, @NonNull ImageView ivShare,
      @NonNull ImageView ivShowImage, @NonNull ImageView picPreviewBack,
      @NonNull TextView picPreviewTitle, @NonNull RelativeLayout picPreviewTitleLay,
      @NonNull View vLine, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.currentAllPosition = currentAllPosition;
    this.ivShare = ivShare;
    this.ivShowImage = ivShowImage;
    this.picPreviewBack = picPreviewBack;
    this.picPreviewTitle = picPreviewTitle;
    this.picPreviewTitleLay = picPreviewTitleLay;
    this.vLine = vLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. parent is passed only so the root's layout params suit
    // it, and attaching happens by hand below. With attachToParent true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_show_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowAlbumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A successful pass returns from inside this block, so reaching the code after it means a
    // lookup broke out with id still holding that view's id. Lookups run in the order written, so
    // if both iv_share and view_pager are absent, id ends as R.id.iv_share and only that one is
    // reported.
    missingId: {
      id = R.id.current_all_position;
      TextView currentAllPosition = (TextView) rootView.findViewById(id);
      if (currentAllPosition == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_show_image;
      ImageView ivShowImage = (ImageView) rootView.findViewById(id);
      if (ivShowImage == null) {
        break missingId;
      }

      id = R.id.pic_preview_back;
      ImageView picPreviewBack = (ImageView) rootView.findViewById(id);
      if (picPreviewBack == null) {
        break missingId;
      }

      id = R.id.pic_preview_title;
      TextView picPreviewTitle = (TextView) rootView.findViewById(id);
      if (picPreviewTitle == null) {
        break missingId;
      }

      id = R.id.pic_preview_title_lay;
      RelativeLayout picPreviewTitleLay = (RelativeLayout) rootView.findViewById(id);
      if (picPreviewTitleLay == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView itself must be a RelativeLayout; any other root class makes this cast throw
      // ClassCastException.
      return new ActivityShowAlbumBinding((RelativeLayout) rootView, currentAllPosition, ivShare,
          ivShowImage, picPreviewBack, picPreviewTitle, picPreviewTitleLay, vLine, viewPager);
    }
    // getResourceName turns the int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
