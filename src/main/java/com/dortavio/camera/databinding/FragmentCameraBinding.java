/*
 * Holds direct references to the views of one inflated layout, so callers avoid repeated id
 * lookups. Either inflate overload builds the view tree and hands its root to bind. Bind finds
 * each required child by id in a fixed order and passes them all to the private constructor. A
 * missing child stops the sequence with a NullPointerException naming that id. Because the
 * constructor runs only after every lookup has succeeded, each public field of a built instance
 * refers to a view found under the same root, and the instance keeps nothing besides these final
 * references.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JZVideoPlayerStandard;

import com.prilalix.views.ScrollTextView;
import com.dortavio.camera.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class FragmentCameraBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. Bind casts it to
   * LinearLayout, so a root of any other type fails before this field is ever set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avLoad;

  @NonNull
  public final RelativeLayout baseTitleRlay;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final FrameLayout devFrameLayout;

  @NonNull
  public final ScrollTextView devHomeMarquee;

  @NonNull
  public final RecyclerView devRecycler;

  @NonNull
  public final ImageView homeBtnNewUser;

  @NonNull
  public final ImageView homeIvBg;

  @NonNull
  public final LinearLayout homeLlTip;

  @NonNull
  public final RelativeLayout homeRlNoDev;

  @NonNull
  public final ImageView ivBaseRights;

  @NonNull
  public final ImageView ivBtnHouse;

  @NonNull
  public final ImageView ivBtnMultiScreen;

  @NonNull
  public final ImageView ivEnjiyClose;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivSearchDev;

  @NonNull
  public final RelativeLayout llNoDataLay;

  @NonNull
  public final LinearLayout llRefreshLay;

  @NonNull
  public final FrameLayout playMianLay;

  @NonNull
  public final SwipeRefreshLayout refreshLay;

  @NonNull
  public final RelativeLayout rlPushLay;

  @NonNull
  public final RelativeLayout tipServerNotice;

  @NonNull
  public final TextView tvAddView;

  @NonNull
  public final TextView tvBaseTitle;

  @NonNull
  public final TextView tvCenterMsg;

  @NonNull
  public final JZVideoPlayerStandard videoplayer;

  /**
   * Called only from bind, after every lookup has returned a view, which is what lets each
   * parameter and field be treated as non-null.
   */
  private FragmentCameraBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView avLoad, @NonNull RelativeLayout baseTitleRlay,
      @NonNull View bottomLineView, @NonNull FrameLayout devFrameLayout,
      @NonNull ScrollTextView devHomeMarquee, @NonNull RecyclerView devRecycler,
      @NonNull ImageView homeBtnNewUser, @NonNull ImageView homeIvBg,
      @NonNull LinearLayout homeLlTip, @NonNull RelativeLayout homeRlNoDev,
      @NonNull ImageView ivBaseRights, @NonNull ImageView ivBtnHouse,
      @NonNull ImageView ivBtnMultiScreen, @NonNull ImageView ivEnjiyClose,
      @NonNull ImageView ivNoData, @NonNull ImageView ivSearchDev,
      @NonNull RelativeLayout llNoDataLay, @NonNull LinearLayout llRefreshLay,
      @NonNull FrameLayout playMianLay, @NonNull SwipeRefreshLayout refreshLay,
      @NonNull RelativeLayout rlPushLay, @NonNull RelativeLayout tipServerNotice,
      @NonNull TextView tvAddView, @NonNull TextView tvBaseTitle, @NonNull TextView tvCenterMsg,
      @NonNull JZVideoPlayerStandard videoplayer) {
    this.rootView = rootView;
    this.avLoad = avLoad;
    this.baseTitleRlay = baseTitleRlay;
    this.bottomLineView = bottomLineView;
    this.devFrameLayout = devFrameLayout;
    this.devHomeMarquee = devHomeMarquee;
    this.devRecycler = devRecycler;
    this.homeBtnNewUser = homeBtnNewUser;
    this.homeIvBg = homeIvBg;
    this.homeLlTip = homeLlTip;
    this.homeRlNoDev = homeRlNoDev;
    this.ivBaseRights = ivBaseRights;
    this.ivBtnHouse = ivBtnHouse;
    this.ivBtnMultiScreen = ivBtnMultiScreen;
    this.ivEnjiyClose = ivEnjiyClose;
    this.ivNoData = ivNoData;
    this.ivSearchDev = ivSearchDev;
    this.llNoDataLay = llNoDataLay;
    this.llRefreshLay = llRefreshLay;
    this.playMianLay = playMianLay;
    this.refreshLay = refreshLay;
    this.rlPushLay = rlPushLay;
    this.tipServerNotice = tipServerNotice;
    this.tvAddView = tvAddView;
    this.tvBaseTitle = tvBaseTitle;
    this.tvCenterMsg = tvCenterMsg;
    this.videoplayer = videoplayer;
  }

  /**
   * Narrows the View return type of the ViewBinding contract to LinearLayout, matching the cast in
   * bind, so callers get the concrete root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. With no parent, the
   * root's own layout_ attributes are not turned into LayoutParams, so the container that later
   * adds the view decides its layout parameters.
   */
  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but with the given parent lets the parent build matching
    // LayoutParams, while the call still returns the inflated root instead of the parent. Bind
    // needs that root.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    // The child is added here rather than by the inflater, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this labeled block skips the constructor call and leaves id holding the
    // lookup that failed. Control then falls to the code after the block, which runs only on that
    // failure path.
    missingId: {
      id = R.id.av_load;
      // findViewById searches the root and its descendants and takes its result type from the
      // variable. A view with this id but of a different class therefore throws ClassCastException
      // here instead of reaching the missing-view report.
      AVLoadingIndicatorView avLoad = rootView.findViewById(id);
      if (avLoad == null) {
        break missingId;
      }

      id = R.id.base_title_rlay;
      RelativeLayout baseTitleRlay = rootView.findViewById(id);
      if (baseTitleRlay == null) {
        break missingId;
      }

      // Example: if this is the first lookup to fail, the two views before it were found and id
      // keeps the bottom_line_view id. No later id is checked, so only this one is reported even
      // when others are absent too.
      id = R.id.bottom_line_view;
      View bottomLineView = rootView.findViewById(id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.dev_frameLayout;
      FrameLayout devFrameLayout = rootView.findViewById(id);
      if (devFrameLayout == null) {
        break missingId;
      }

      id = R.id.dev_home_marquee;
      ScrollTextView devHomeMarquee = rootView.findViewById(id);
      if (devHomeMarquee == null) {
        break missingId;
      }

      id = R.id.dev_recycler;
      RecyclerView devRecycler = rootView.findViewById(id);
      if (devRecycler == null) {
        break missingId;
      }

      id = R.id.home_btn_new_user;
      ImageView homeBtnNewUser = rootView.findViewById(id);
      if (homeBtnNewUser == null) {
        break missingId;
      }

      id = R.id.home_iv_bg;
      ImageView homeIvBg = rootView.findViewById(id);
      if (homeIvBg == null) {
        break missingId;
      }

      id = R.id.home_ll_tip;
      LinearLayout homeLlTip = rootView.findViewById(id);
      if (homeLlTip == null) {
        break missingId;
      }

      id = R.id.home_rl_noDev;
      RelativeLayout homeRlNoDev = rootView.findViewById(id);
      if (homeRlNoDev == null) {
        break missingId;
      }

      id = R.id.iv_base_rights;
      ImageView ivBaseRights = rootView.findViewById(id);
      if (ivBaseRights == null) {
        break missingId;
      }

      id = R.id.iv_btn_house;
      ImageView ivBtnHouse = rootView.findViewById(id);
      if (ivBtnHouse == null) {
        break missingId;
      }

      id = R.id.iv_btn_multiScreen;
      ImageView ivBtnMultiScreen = rootView.findViewById(id);
      if (ivBtnMultiScreen == null) {
        break missingId;
      }

      id = R.id.iv_enjiy_close;
      ImageView ivEnjiyClose = rootView.findViewById(id);
      if (ivEnjiyClose == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = rootView.findViewById(id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.iv_search_dev;
      ImageView ivSearchDev = rootView.findViewById(id);
      if (ivSearchDev == null) {
        break missingId;
      }

      id = R.id.ll_no_data_lay;
      RelativeLayout llNoDataLay = rootView.findViewById(id);
      if (llNoDataLay == null) {
        break missingId;
      }

      id = R.id.ll_refresh_lay;
      LinearLayout llRefreshLay = rootView.findViewById(id);
      if (llRefreshLay == null) {
        break missingId;
      }

      id = R.id.play_mian_lay;
      FrameLayout playMianLay = rootView.findViewById(id);
      if (playMianLay == null) {
        break missingId;
      }

      id = R.id.refreshLay;
      SwipeRefreshLayout refreshLay = rootView.findViewById(id);
      if (refreshLay == null) {
        break missingId;
      }

      id = R.id.rl_push_lay;
      RelativeLayout rlPushLay = rootView.findViewById(id);
      if (rlPushLay == null) {
        break missingId;
      }

      id = R.id.tip_server_notice;
      RelativeLayout tipServerNotice = rootView.findViewById(id);
      if (tipServerNotice == null) {
        break missingId;
      }

      id = R.id.tv_add_view;
      TextView tvAddView = rootView.findViewById(id);
      if (tvAddView == null) {
        break missingId;
      }

      id = R.id.tv_base_title;
      TextView tvBaseTitle = rootView.findViewById(id);
      if (tvBaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_center_msg;
      TextView tvCenterMsg = rootView.findViewById(id);
      if (tvCenterMsg == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      JZVideoPlayerStandard videoplayer = rootView.findViewById(id);
      if (videoplayer == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeed. The cast throws ClassCastException if the given
      // root is not a LinearLayout. Arguments must follow the constructor's parameter order: many
      // neighbours share a type, such as the run of ImageViews, so a swap still compiles but binds
      // the wrong view to a field.
      return new FragmentCameraBinding((LinearLayout) rootView, avLoad, baseTitleRlay, bottomLineView,
          devFrameLayout, devHomeMarquee, devRecycler, homeBtnNewUser, homeIvBg, homeLlTip,
          homeRlNoDev, ivBaseRights, ivBtnHouse, ivBtnMultiScreen, ivEnjiyClose, ivNoData,
          ivSearchDev, llNoDataLay, llRefreshLay, playMianLay, refreshLay, rlPushLay,
          tipServerNotice, tvAddView, tvBaseTitle, tvCenterMsg, videoplayer);
    }
    // getResourceName turns the failing id into a "package:type/entry" name such as
    // "<package>:id/bottom_line_view", so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Bind never returns a partly filled binding; callers get this exception naming the absent
    // view instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
