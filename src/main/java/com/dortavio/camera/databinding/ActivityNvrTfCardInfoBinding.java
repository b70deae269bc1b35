/*
 * Holds typed references to the views of the activity_nvr_tf_card_info layout. The inflate methods
 * create that view tree and pass its root to bind. Bind looks up every required child by id, stops
 * at the first one absent, and reports it by resource name in an exception. When all children are
 * found, bind passes them to the private constructor. The binding is then immutable, and the root
 * is exposed through getRoot.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilalix.views.NoMemoryCardView;
import com.dortavio.camera.R;

public final class ActivityNvrTfCardInfoBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which narrows the return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFormat;

  @NonNull
  public final Button btnTryQuery;

  @NonNull
  public final RelativeLayout formatLay;

  @NonNull
  public final ProgressBar hvSdSize;

  @NonNull
  public final ProgressBar hvSdSize2;

  @NonNull
  public final LinearLayout imageLay;

  @NonNull
  public final ImageView ivMsgView;

  @NonNull
  public final LinearLayout llMainLay;

  @NonNull
  public final LinearLayout llVideoModeLay;

  /**
   * This binding only stores the pager and the tab layout below; nothing here connects one to the
   * other.
   */
  @NonNull
  public final ViewPager nvrMsgPager;

  @NonNull
  public final TabLayout nvrMsgTablayout;

  @NonNull
  public final ProgressBar progressFormat;

  @NonNull
  public final RelativeLayout rlNetErrLay;

  /**
   * Declared with a custom view class, so the layout must place that class or a subclass under
   * this id, or the lookup in bind fails its cast.
   */
  @NonNull
  public final NoMemoryCardView rlNoMemoryCardLay;

  @NonNull
  public final LinearLayout rlTotalTitleLay1;

  @NonNull
  public final LinearLayout rlTotalTitleLay2;

  @NonNull
  public final LinearLayout tfSizeLay;

  @NonNull
  public final TextView tvMsgTip;

  @NonNull
  public final TextView tvSdSize;

  @NonNull
  public final TextView tvSdSize2;

  @NonNull
  public final TextView tvShouldFormat;

  @NonNull
  public final TextView tvTfcardFormat;

  @NonNull
  public final TextView tvTotalTitle1;

  @NonNull
  public final TextView tvTotalTitle2;

  @NonNull
  public final FrameLayout uiContainer;

  /**
   * Private so instances come only from bind, once every view is known to exist; arguments are
   * stored without checks.
   */
  private ActivityNvrTfCardInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnFormat,
      @NonNull Button btnTryQuery, @NonNull RelativeLayout formatLay,
      @NonNull ProgressBar hvSdSize, @NonNull ProgressBar hvSdSize2, @NonNull LinearLayout imageLay,
      @NonNull ImageView ivMsgView, @NonNull LinearLayout llMainLay,
      @NonNull LinearLayout llVideoModeLay, @NonNull ViewPager nvrMsgPager,
      @NonNull TabLayout nvrMsgTablayout, @NonNull ProgressBar progressFormat,
      @NonNull RelativeLayout rlNetErrLay, @NonNull NoMemoryCardView rlNoMemoryCardLay,
      @NonNull LinearLayout rlTotalTitleLay1, @NonNull LinearLayout rlTotalTitleLay2,
      @NonNull LinearLayout tfSizeLay, @NonNull TextView tvMsgTip, @NonNull TextView tvSdSize,
      @NonNull TextView tvSdSize2, @NonNull TextView tvShouldFormat,
      @NonNull TextView tvTfcardFormat, @NonNull TextView tvTotalTitle1,
      @NonNull TextView tvTotalTitle2, @NonNull FrameLayout uiContainer) {
    this.rootView = rootView;
    this.btnFormat = btnFormat;
    this.btnTryQuery = btnTryQuery;
    this.formatLay = formatLay;
    this.hvSdSize = hvSdSize;
    this.hvSdSize2 = hvSdSize2;
    this.imageLay = imageLay;
    this.ivMsgView = ivMsgView;
    this.llMainLay = llMainLay;
    this.llVideoModeLay = llVideoModeLay;
    this.nvrMsgPager = nvrMsgPager;
    this.nvrMsgTablayout = nvrMsgTablayout;
    this.progressFormat = progressFormat;
    this.rlNetErrLay = rlNetErrLay;
    this.rlNoMemoryCardLay = rlNoMemoryCardLay;
    this.rlTotalTitleLay1 = rlTotalTitleLay1;
    this.rlTotalTitleLay2 = rlTotalTitleLay2;
    this.tfSizeLay = tfSizeLay;
    this.tvMsgTip = tvMsgTip;
    this.tvSdSize = tvSdSize;
    this.tvSdSize2 = tvSdSize2;
    this.tvShouldFormat = tvShouldFormat;
    this.tvTfcardFormat = tvTfcardFormat;
    this.tvTotalTitle1 = tvTotalTitle1;
    this.tvTotalTitle2 = tvTotalTitle2;
    this.uiContainer = uiContainer;
  }

  /**
   * Returns the top of the inflated tree, the view to attach to a window or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, leaving the tree detached and its root layout params
   * unresolved against any container.
   */
  @NonNull
  public static ActivityNvrTfCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNvrTfCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so root is the layout's own root,
    // as bind requires, while parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_nvr_tf_card_info, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No field here stands for the root itself, so the root is only cast at the constructor call; a
   * root that is not a LinearLayout passes every lookup and then fails there with
   * ClassCastException.
   */
  @NonNull
  public static ActivityNvrTfCardInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The lookup order sets which id is reported when several are missing; e.g. if both tv_sd_size
    // and ui_container are absent, only tv_sd_size is named, since it is checked first.
    missingId: {
      id = R.id.btn_format;
      // findViewById searches the whole subtree and casts to the declared type, so a view with the
      // right id but another class throws ClassCastException rather than the missing-view error.
      Button btnFormat = rootView.findViewById(id);
      if (btnFormat == null) {
        break missingId;
      }

      id = R.id.btn_try_query;
      Button btnTryQuery = rootView.findViewById(id);
      if (btnTryQuery == null) {
        break missingId;
      }

      id = R.id.format_lay;
      RelativeLayout formatLay = rootView.findViewById(id);
      if (formatLay == null) {
        break missingId;
      }

      id = R.id.hv_sd_size;
      ProgressBar hvSdSize = rootView.findViewById(id);
      if (hvSdSize == null) {
        break missingId;
      }

      id = R.id.hv_sd_size_2;
      ProgressBar hvSdSize2 = rootView.findViewById(id);
      if (hvSdSize2 == null) {
        break missingId;
      }

      id = R.id.image_lay;
      LinearLayout imageLay = rootView.findViewById(id);
      if (imageLay == null) {
        break missingId;
      }

      id = R.id.iv_msg_view;
      ImageView ivMsgView = rootView.findViewById(id);
      if (ivMsgView == null) {
        break missingId;
      }

      id = R.id.ll_main_lay;
      LinearLayout llMainLay = rootView.findViewById(id);
      if (llMainLay == null) {
        break missingId;
      }

      id = R.id.ll_video_mode_lay;
      LinearLayout llVideoModeLay = rootView.findViewById(id);
      if (llVideoModeLay == null) {
        break missingId;
      }

      id = R.id.nvr_msg_pager;
      ViewPager nvrMsgPager = rootView.findViewById(id);
      if (nvrMsgPager == null) {
        break missingId;
      }

      id = R.id.nvr_msg_tablayout;
      TabLayout nvrMsgTablayout = rootView.findViewById(id);
      if (nvrMsgTablayout == null) {
        break missingId;
      }

      id = R.id.progress_format;
      ProgressBar progressFormat = rootView.findViewById(id);
      if (progressFormat == null) {
        break missingId;
      }

      id = R.id.rl_net_err_lay;
      RelativeLayout rlNetErrLay = rootView.findViewById(id);
      if (rlNetErrLay == null) {
        break missingId;
      }

      id = R.id.rl_no_memory_card_lay;
      NoMemoryCardView rlNoMemoryCardLay = rootView.findViewById(id);
      if (rlNoMemoryCardLay == null) {
        break missingId;
      }

      id = R.id.rl_total_title_lay_1;
      LinearLayout rlTotalTitleLay1 = rootView.findViewById(id);
      if (rlTotalTitleLay1 == null) {
        break missingId;
      }

      id = R.id.rl_total_title_lay_2;
      LinearLayout rlTotalTitleLay2 = rootView.findViewById(id);
      if (rlTotalTitleLay2 == null) {
        break missingId;
      }

      id = R.id.tf_size_lay;
      LinearLayout tfSizeLay = rootView.findViewById(id);
      if (tfSizeLay == null) {
        break missingId;
      }

      id = R.id.tv_msg_tip;
      TextView tvMsgTip = rootView.findViewById(id);
      if (tvMsgTip == null) {
        break missingId;
      }

      id = R.id.tv_sd_size;
      TextView tvSdSize = rootView.findViewById(id);
      if (tvSdSize == null) {
        break missingId;
      }

      id = R.id.tv_sd_size_2;
      TextView tvSdSize2 = rootView.findViewById(id);
      if (tvSdSize2 == null) {
        break missingId;
      }

      id = R.id.tv_should_format;
      TextView tvShouldFormat = rootView.findViewById(id);
      if (tvShouldFormat == null) {
        break missingId;
      }

      id = R.id.tv_tfcard_format;
      TextView tvTfcardFormat = rootView.findViewById(id);
      if (tvTfcardFormat == null) {
        break missingId;
      }

      id = R.id.tv_total_title_1;
      TextView tvTotalTitle1 = rootView.findViewById(id);
      if (tvTotalTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_total_title_2;
      TextView tvTotalTitle2 = rootView.findViewById(id);
      if (tvTotalTitle2 == null) {
        break missingId;
      }

      id = R.id.ui_container;
      FrameLayout uiContainer = rootView.findViewById(id);
      if (uiContainer == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the arguments must follow the constructor's
      // parameter order, since many adjacent ones share a type and a swap would still compile.
      return new ActivityNvrTfCardInfoBinding((LinearLayout) rootView, btnFormat, btnTryQuery,
          formatLay, hvSdSize, hvSdSize2, imageLay, ivMsgView, llMainLay, llVideoModeLay,
          nvrMsgPager, nvrMsgTablayout, progressFormat, rlNetErrLay, rlNoMemoryCardLay,
          rlTotalTitleLay1, rlTotalTitleLay2, tfSizeLay, tvMsgTip, tvSdSize, tvSdSize2,
          tvShouldFormat, tvTfcardFormat, tvTotalTitle1, tvTotalTitle2, uiContainer);
    }
    // Only reached after a break, so id holds the failing value and getResourceName turns it into
    // the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind and both inflate methods from ever returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
