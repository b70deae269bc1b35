/*
 * Binds the activity_duration_cloud_strage_setting layout to typed, non-null references so callers
 * need not call findViewById themselves. Either inflate overload builds the view tree and hands it
 * to bind. bind looks up each required child by ID in a fixed order and throws at the first one
 * that is absent; otherwise it builds one instance through the private constructor. The root must
 * itself be a SwipeRefreshLayout, and it is stored both as the private root and as refreshLay, so
 * those two fields name the same object. An instance holds nothing but these final references, set
 * once at construction.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.SlideRecyclerView;
import com.prilalix.views.TurationStorageTipView;
import com.dortavio.camera.R;

public final class ActivityDurationCloudStrageSettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the exact view passed to bind, not a
   * child found by ID.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llAddBtnLay;

  @NonNull
  public final RelativeLayout llGobuyLay;

  @NonNull
  public final LinearLayout llLoadmoreLay;

  @NonNull
  public final LinearLayout llRefreshLay;

  @NonNull
  public final LinearLayout llRemainTimeLay;

  @NonNull
  public final ProgressBar loadProgressbar;

  @NonNull
  public final FrameLayout mainFrameLay;

  @NonNull
  public final SlideRecyclerView recycler;

  /**
   * Not looked up by ID: bind assigns it the root view itself, so it is the same
   * SwipeRefreshLayout that getRoot() returns, not a nested one.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLay;

  @NonNull
  public final RelativeLayout rlLoadingLay;

  @NonNull
  public final RelativeLayout rlMainLay;

  @NonNull
  public final RelativeLayout rlRemainingTimeLay;

  @NonNull
  public final TurationStorageTipView rlTipView;

  @NonNull
  public final RelativeLayout rlTitleLay;

  @NonNull
  public final TextView tvAddPlanTip;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final TextView tvDevState;

  @NonNull
  public final TextView tvGoBuy;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvRemainingTimeTitle;

  @NonNull
  public final TextView tvRights;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vPoint;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null;
   * it just stores them.
   */
  private ActivityDurationCloudStrageSettingBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivRight, @NonNull LinearLayout llAddBtnLay,
      @NonNull RelativeLayout llGobuyLay, @NonNull LinearLayout llLoadmoreLay,
      @NonNull LinearLayout llRefreshLay, @NonNull LinearLayout llRemainTimeLay,
      @NonNull ProgressBar loadProgressbar, @NonNull FrameLayout mainFrameLay,
      @NonNull SlideRecyclerView recycler, @NonNull SwipeRefreshLayout refreshLay,
      @NonNull RelativeLayout rlLoadingLay, @NonNull RelativeLayout rlMainLay,
      @NonNull RelativeLayout rlRemainingTimeLay, @NonNull TurationStorageTipView rlTipView,
      @NonNull RelativeLayout rlTitleLay, @NonNull TextView tvAddPlanTip,
      @NonNull TextView tvContext, @NonNull TextView tvDevName, @NonNull TextView tvDevState,
      @NonNull TextView tvGoBuy, @NonNull TextView tvRemainingTime,
      @NonNull TextView tvRemainingTimeTitle, @NonNull TextView tvRights, @NonNull TextView tvTitle,
      @NonNull View vPoint) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.llAddBtnLay = llAddBtnLay;
    this.llGobuyLay = llGobuyLay;
    this.llLoadmoreLay = llLoadmoreLay;
    this.llRefreshLay = llRefreshLay;
    this.llRemainTimeLay = llRemainTimeLay;
    this.loadProgressbar = loadProgressbar;
    this.mainFrameLay = mainFrameLay;
    this.recycler = recycler;
    this.refreshLay = refreshLay;
    this.rlLoadingLay = rlLoadingLay;
    this.rlMainLay = rlMainLay;
    this.rlRemainingTimeLay = rlRemainingTimeLay;
    this.rlTipView = rlTipView;
    this.rlTitleLay = rlTitleLay;
    this.tvAddPlanTip = tvAddPlanTip;
    this.tvContext = tvContext;
    this.tvDevName = tvDevName;
    this.tvDevState = tvDevState;
    this.tvGoBuy = tvGoBuy;
    this.tvRemainingTime = tvRemainingTime;
    this.tvRemainingTimeTitle = tvRemainingTimeTitle;
    this.tvRights = tvRights;
    this.tvTitle = tvTitle;
    this.vPoint = vPoint;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached; this is the same as inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityDurationCloudStrageSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDurationCloudStrageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent is still passed so that the root
    // receives layout params generated by that parent, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_duration_cloud_strage_setting, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDurationCloudStrageSettingBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out and is reported by ID
    int id;
    // Only the first missing ID in this order is reported, because id still holds the value that
    // failed when the break jumps past the return to the throw below.
    missingId: {
      // findViewById checks the root and all its descendants, so a view with this ID at any depth
      // satisfies the lookup.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
          break missingId;
      }

        id = R.id.iv_right;
       ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
          break missingId;
      }

      id = R.id.ll_add_btn_lay;
      LinearLayout llAddBtnLay = rootView.findViewById(id);
      if (llAddBtnLay == null) {
          break missingId;
      }

      id = R.id.ll_gobuy_lay;
      RelativeLayout llGobuyLay = rootView.findViewById(id);
      if (llGobuyLay == null) {
          break missingId;
      }

      id = R.id.ll_loadmore_lay;
      LinearLayout llLoadmoreLay = rootView.findViewById(id);
      if (llLoadmoreLay == null) {
          break missingId;
      }

      id = R.id.ll_refresh_lay;
      LinearLayout llRefreshLay = rootView.findViewById(id);
      if (llRefreshLay == null) {
          break missingId;
      }

      id = R.id.ll_remain_time_lay;
      LinearLayout llRemainTimeLay = rootView.findViewById(id);
      if (llRemainTimeLay == null) {
          break missingId;
      }

      id = R.id.load_progressbar;
      ProgressBar loadProgressbar = rootView.findViewById(id);
      if (loadProgressbar == null) {
          break missingId;
      }

      id = R.id.main_frame_lay;
      FrameLayout mainFrameLay = rootView.findViewById(id);
      if (mainFrameLay == null) {
          break missingId;
      }

      id = R.id.recycler;
      SlideRecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
          break missingId;
      }

      // No lookup here: the root itself is cast. A root that is not a SwipeRefreshLayout throws
      // ClassCastException, and it does so only after the ten lookups above have passed.
      SwipeRefreshLayout refreshLay = (SwipeRefreshLayout) rootView;

      id = R.id.rl_loading_lay;
      RelativeLayout rlLoadingLay = rootView.findViewById(id);
      if (rlLoadingLay == null) {
          break missingId;
      }

      id = R.id.rl_main_lay;
      RelativeLayout rlMainLay = rootView.findViewById(id);
      if (rlMainLay == null) {
          break missingId;
      }

      id = R.id.rl_remaining_time_lay;
      RelativeLayout rlRemainingTimeLay = rootView.findViewById(id);
      if (rlRemainingTimeLay == null) {
          break missingId;
      }

      id = R.id.rl_tip_view;
      TurationStorageTipView rlTipView = rootView.findViewById(id);
      if (rlTipView == null) {
          break missingId;
      }

      id = R.id.rl_title_lay;
      RelativeLayout rlTitleLay = rootView.findViewById(id);
      if (rlTitleLay == null) {
          break missingId;
      }

      id = R.id.tv_add_plan_tip;
      TextView tvAddPlanTip = rootView.findViewById(id);
      if (tvAddPlanTip == null) {
          break missingId;
      }

      id = R.id.tv_context;
      TextView tvContext = rootView.findViewById(id);
      if (tvContext == null) {
          break missingId;
      }

      id = R.id.tv_dev_name;
      TextView tvDevName = rootView.findViewById(id);
      if (tvDevName == null) {
          break missingId;
      }

      id = R.id.tv_dev_state;
      TextView tvDevState = rootView.findViewById(id);
      if (tvDevState == null) {
          break missingId;
      }

      id = R.id.tv_go_buy;
      TextView tvGoBuy = rootView.findViewById(id);
      if (tvGoBuy == null) {
          break missingId;
      }

      id = R.id.tv_remaining_time;
      TextView tvRemainingTime = rootView.findViewById(id);
      if (tvRemainingTime == null) {
          break missingId;
      }

      id = R.id.tv_remaining_time_title;
      TextView tvRemainingTimeTitle = rootView.findViewById(id);
      if (tvRemainingTimeTitle == null) {
          break missingId;
      }

      id = R.id.tv_rights;
      TextView tvRights = rootView.findViewById(id);
      if (tvRights == null) {
          break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
          break missingId;
      }

      id = R.id.v_point;
      View vPoint = rootView.findViewById(id);
      if (vPoint == null) {
          break missingId;
      }

      // Reached only when all twenty-five lookups found a view; the root is cast again here and
      // reaches the constructor twice, as rootView and as refreshLay.
      return new ActivityDurationCloudStrageSettingBinding((SwipeRefreshLayout) rootView, ivBack,
          ivRight, llAddBtnLay, llGobuyLay, llLoadmoreLay, llRefreshLay, llRemainTimeLay,
          loadProgressbar, mainFrameLay, recycler, refreshLay, rlLoadingLay, rlMainLay,
          rlRemainingTimeLay, rlTipView, rlTitleLay, tvAddPlanTip, tvContext, tvDevName, tvDevState,
          tvGoBuy, tvRemainingTime, tvRemainingTimeTitle, tvRights, tvTitle, vPoint);
    }
      // getResourceName turns the integer ID into its full package:type/entry name for the
      // message, and throws Resources.NotFoundException instead if the ID has no resource.
      String missingId = rootView.getResources().getResourceName(id);
      // For example, if tv_rights were the first absent view, the message would end with that ID's
      // resource name, and no binding is returned.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
