/*
 * Holds references to eleven views of the take_photo_tip_pop_w layout under a RelativeLayout root:
 * a Button, four ImageViews, two LinearLayouts, three TextViews and a ViewPager. inflate creates
 * the hierarchy and hands its root to bind. bind resolves every child by id in a fixed order. It
 * either returns a fully populated holder or throws an exception naming the first id it could not
 * find, so no field is null after construction.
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
import androidx.viewpager.widget.ViewPager;

import com.dortavio.camera.R;

public final class TakePhotoTipPopWBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btIsStart;

  @NonNull
  public final ImageView ivFour;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final LinearLayout llPointLay;

  /**
   * This field is typed LinearLayout, and bind assigns the rl_image_lay view to it. The view in
   * the layout must therefore be a LinearLayout or a subclass, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlImageLay;

  @NonNull
  public final TextView tvJumpOver;

  @NonNull
  public final TextView tvPhotoExample;

  @NonNull
  public final TextView tvPhotoTip;

  @NonNull
  public final ViewPager viewPager;

  private TakePhotoTipPopWBinding(@NonNull RelativeLayout rootView, @NonNull Button btIsStart,
      @NonNull ImageView ivFour, @NonNull ImageView ivOne, @NonNull ImageView ivThree,
      @NonNull ImageView ivTwo, @NonNull LinearLayout llPointLay, @NonNull LinearLayout rlImageLay,
      @NonNull TextView tvJumpOver, @NonNull TextView tvPhotoExample, @NonNull TextView tvPhotoTip,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btIsStart = btIsStart;
    this.ivFour = ivFour;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.llPointLay = llPointLay;
    this.rlImageLay = rlImageLay;
    this.tvJumpOver = tvJumpOver;
    this.tvPhotoExample = tvPhotoExample;
    this.tvPhotoTip = tvPhotoTip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TakePhotoTipPopWBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached so bind sees the layout root. Only afterwards is it added to
   * parent, which must then be non-null.
   */
  @NonNull
  public static TakePhotoTipPopWBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.take_photo_tip_pop_w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakePhotoTipPopWBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // The ids are tried from bt_is_start through view_pager, so when several views are missing
    // only the earliest is named. For example, if iv_two and view_pager are both absent, the error
    // names iv_two.
    missingId: {
      id = R.id.bt_is_start;
      Button btIsStart = rootView.findViewById(id);
      if (btIsStart == null) {
        break missingId;
      }

      id = R.id.iv_four;
      // findViewById is generic, so assigning its result to ImageView inserts a cast. A view with
      // this id of another type throws ClassCastException instead of the missing-view error.
      ImageView ivFour = rootView.findViewById(id);
      if (ivFour == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = rootView.findViewById(id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_three;
      ImageView ivThree = rootView.findViewById(id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = rootView.findViewById(id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.ll_point_lay;
      LinearLayout llPointLay = rootView.findViewById(id);
      if (llPointLay == null) {
        break missingId;
      }

      id = R.id.rl_image_lay;
      LinearLayout rlImageLay = rootView.findViewById(id);
      if (rlImageLay == null) {
        break missingId;
      }

      id = R.id.tv_jump_over;
      TextView tvJumpOver = rootView.findViewById(id);
      if (tvJumpOver == null) {
        break missingId;
      }

      id = R.id.tv_photo_example;
      TextView tvPhotoExample = rootView.findViewById(id);
      if (tvPhotoExample == null) {
        break missingId;
      }

      id = R.id.tv_photo_tip;
      TextView tvPhotoTip = rootView.findViewById(id);
      if (tvPhotoTip == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // view_pager is checked last, so a missing pager is reported only after all ten earlier
      // views have been found.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new TakePhotoTipPopWBinding((RelativeLayout) rootView, btIsStart, ivFour, ivOne,
          ivThree, ivTwo, llPointLay, rlImageLay, tvJumpOver, tvPhotoExample, tvPhotoTip,
          viewPager);
    }
    // This is reached only through a break. id is the one that failed, and it is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
