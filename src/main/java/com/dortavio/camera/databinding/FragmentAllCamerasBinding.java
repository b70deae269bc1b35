/*
 * Collects typed references to the views of fragment_all_cameras, including a ViewPager2, a
 * TabLayout and view classes from this app and other packages. Both inflate methods build the
 * hierarchy and delegate to bind. bind finds twenty-one views in a fixed order and passes them,
 * with the FrameLayout root, to the private constructor. The object is immutable, and a failed
 * lookup throws rather than yielding a binding.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prilalix.views.VpSwipeRefreshLayout;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.homepage.devs.AdSubtitleView;
import com.dortavio.camera.activity.homepage.devs.InstallExoplayerView;

/**
 * Implements ViewBinding with getRoot narrowed to FrameLayout, so callers holding this type need
 * no cast.
 */
public final class FragmentAllCamerasBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind casts its argument to FrameLayout, so a layout
   * with another root type cannot be bound.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * AdSubtitleView and InstallExoplayerView are this app's own view classes. bind finds them like
   * any other view, so the layout must declare those classes, or subclasses, under these ids.
   */
  @NonNull
  public final AdSubtitleView adSubtitleView;

  @NonNull
  public final ViewPager2 cameraViewPager;

  @NonNull
  public final TabLayout homeTablayout;

  @NonNull
  public final ImageView ivAddDev;

  @NonNull
  public final ImageView ivAppAlert;

  @NonNull
  public final ImageView ivBtnMultiScreen;

  @NonNull
  public final ImageView ivCameraBg;

  @NonNull
  public final ImageView ivCenterIcon;

  @NonNull
  public final ImageView ivMoreAction;

  @NonNull
  public final ImageView ivSearchDev;

  @NonNull
  public final LinearLayout llDevLay;

  @NonNull
  public final LinearLayout llRefreshLay;

  @NonNull
  public final InstallExoplayerView rlInstallVideoView;

  @NonNull
  public final RelativeLayout rlNoDevLay;

  @NonNull
  public final RelativeLayout rlPushLay;

  @NonNull
  public final RelativeLayout rlSortSelectLay;

  @NonNull
  public final RelativeLayout rlTitleLay;

  /**
   * Typed as Button, so the view under tv_add_view must be a Button or a subclass; the cast in
   * bind fails otherwise.
   */
  @NonNull
  public final Button tvAddView;

  @NonNull
  public final TextView tvCenterMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * VpSwipeRefreshLayout comes from the com.prilalix.views package. Only its type matters here,
   * and it is checked when bind assigns the lookup result.
   */
  @NonNull
  public final VpSwipeRefreshLayout vpRefreshLayout;

  /**
   * Private. Only bind creates instances, after every lookup has returned non-null, so this
   * constructor assigns without checks.
   */
  private FragmentAllCamerasBinding(@NonNull FrameLayout rootView,
      @NonNull AdSubtitleView adSubtitleView, @NonNull ViewPager2 cameraViewPager,
      @NonNull TabLayout homeTablayout, @NonNull ImageView ivAddDev, @NonNull ImageView ivAppAlert,
      @NonNull ImageView ivBtnMultiScreen, @NonNull ImageView ivCameraBg,
      @NonNull ImageView ivCenterIcon, @NonNull ImageView ivMoreAction,
      @NonNull ImageView ivSearchDev, @NonNull LinearLayout llDevLay,
      @NonNull LinearLayout llRefreshLay, @NonNull InstallExoplayerView rlInstallVideoView,
      @NonNull RelativeLayout rlNoDevLay, @NonNull RelativeLayout rlPushLay,
      @NonNull RelativeLayout rlSortSelectLay, @NonNull RelativeLayout rlTitleLay,
      @NonNull Button tvAddView, @NonNull TextView tvCenterMsg, @NonNull TextView tvTitle,
      @NonNull VpSwipeRefreshLayout vpRefreshLayout) {
    this.rootView = rootView;
    this.adSubtitleView = adSubtitleView;
    this.cameraViewPager = cameraViewPager;
    this.homeTablayout = homeTablayout;
    this.ivAddDev = ivAddDev;
    this.ivAppAlert = ivAppAlert;
    this.ivBtnMultiScreen = ivBtnMultiScreen;
    this.ivCameraBg = ivCameraBg;
    this.ivCenterIcon = ivCenterIcon;
    this.ivMoreAction = ivMoreAction;
    this.ivSearchDev = ivSearchDev;
    this.llDevLay = llDevLay;
    this.llRefreshLay = llRefreshLay;
    this.rlInstallVideoView = rlInstallVideoView;
    this.rlNoDevLay = rlNoDevLay;
    this.rlPushLay = rlPushLay;
    this.rlSortSelectLay = rlSortSelectLay;
    this.rlTitleLay = rlTitleLay;
    this.tvAddView = tvAddView;
    this.tvCenterMsg = tvCenterMsg;
    this.tvTitle = tvTitle;
    this.vpRefreshLayout = vpRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the exact view given to bind, which is also the parent of every field's view
    // somewhere up its tree.
    return rootView;
  }

  @NonNull
  public static FragmentAllCamerasBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes yield no parent layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllCamerasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root. A non-null parent still
    // shapes its layout params, and addView below attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_all_cameras, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters only for the error message. With both iv_app_alert and tv_title missing, the
   * block breaks at iv_app_alert, which comes first, and only that id is reported.
   */
  @NonNull
  public static FragmentAllCamerasBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.ad_subtitle_view;
      // Each assignment from findViewById casts to the local's declared type. A view of the wrong
      // class under an id therefore throws ClassCastException instead of reaching the error below.
      AdSubtitleView adSubtitleView = rootView.findViewById(id);
      if (adSubtitleView == null) {
        break missingId;
      }

      id = R.id.camera_view_pager;
      ViewPager2 cameraViewPager = rootView.findViewById(id);
      if (cameraViewPager == null) {
        break missingId;
      }

      id = R.id.home_tablayout;
      TabLayout homeTablayout = rootView.findViewById(id);
      if (homeTablayout == null) {
        break missingId;
      }

      id = R.id.iv_add_dev;
      ImageView ivAddDev = rootView.findViewById(id);
      if (ivAddDev == null) {
        break missingId;
      }

      id = R.id.iv_app_alert;
      ImageView ivAppAlert = rootView.findViewById(id);
      if (ivAppAlert == null) {
        break missingId;
      }

      id = R.id.iv_btn_multiScreen;
      ImageView ivBtnMultiScreen = rootView.findViewById(id);
      if (ivBtnMultiScreen == null) {
        break missingId;
      }

      id = R.id.iv_camera_bg;
      ImageView ivCameraBg = rootView.findViewById(id);
      if (ivCameraBg == null) {
        break missingId;
      }

      id = R.id.iv_center_icon;
      ImageView ivCenterIcon = rootView.findViewById(id);
      if (ivCenterIcon == null) {
        break missingId;
      }

      id = R.id.iv_more_action;
      ImageView ivMoreAction = rootView.findViewById(id);
      if (ivMoreAction == null) {
        break missingId;
      }

      id = R.id.iv_search_dev;
      ImageView ivSearchDev = rootView.findViewById(id);
      if (ivSearchDev == null) {
        break missingId;
      }

      id = R.id.ll_dev_lay;
      LinearLayout llDevLay = rootView.findViewById(id);
      if (llDevLay == null) {
        break missingId;
      }

      id = R.id.ll_refresh_lay;
      LinearLayout llRefreshLay = rootView.findViewById(id);
      if (llRefreshLay == null) {
        break missingId;
      }

      id = R.id.rl_install_video_view;
      InstallExoplayerView rlInstallVideoView = rootView.findViewById(id);
      if (rlInstallVideoView == null) {
        break missingId;
      }

      id = R.id.rl_no_dev_lay;
      RelativeLayout rlNoDevLay = rootView.findViewById(id);
      if (rlNoDevLay == null) {
        break missingId;
      }

      id = R.id.rl_push_lay;
      RelativeLayout rlPushLay = rootView.findViewById(id);
      if (rlPushLay == null) {
        break missingId;
      }

      id = R.id.rl_sort_select_lay;
      RelativeLayout rlSortSelectLay = rootView.findViewById(id);
      if (rlSortSelectLay == null) {
        break missingId;
      }

      id = R.id.rl_title_lay;
      RelativeLayout rlTitleLay = rootView.findViewById(id);
      if (rlTitleLay == null) {
        break missingId;
      }

      id = R.id.tv_add_view;
      Button tvAddView = rootView.findViewById(id);
      if (tvAddView == null) {
        break missingId;
      }

      id = R.id.tv_center_msg;
      TextView tvCenterMsg = rootView.findViewById(id);
      if (tvCenterMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_refresh_layout;
      VpSwipeRefreshLayout vpRefreshLayout = rootView.findViewById(id);
      if (vpRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the FrameLayout cast is the last
      // check.
      return new FragmentAllCamerasBinding((FrameLayout) rootView, adSubtitleView, cameraViewPager,
          homeTablayout, ivAddDev, ivAppAlert, ivBtnMultiScreen, ivCameraBg, ivCenterIcon,
          ivMoreAction, ivSearchDev, llDevLay, llRefreshLay, rlInstallVideoView, rlNoDevLay,
          rlPushLay, rlSortSelectLay, rlTitleLay, tvAddView, tvCenterMsg, tvTitle, vpRefreshLayout);
    }
    // Runs only after a break. id then holds the failed lookup and is converted to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
