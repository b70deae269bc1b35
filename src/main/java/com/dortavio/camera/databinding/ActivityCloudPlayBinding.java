/*
 * Binds the views of the activity_cloud_play layout to typed final fields, so callers can reach
 * the play control, calendar, list, title bar and tip layouts directly. inflate inflates the
 * layout and passes the root to bind. bind searches the tree for each required id in turn and
 * constructs the binding only when every search succeeds. On the first failed search it throws a
 * NullPointerException built from that id's resource name. The root is cast to RelativeLayout only
 * at construction, and the fields are final, so the binding never changes after bind returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.prilalix.player.PrilaLixPlayControl;
import com.dortavio.camera.R;

/**
 * Binding for activity_cloud_play with a RelativeLayout root and nineteen required children,
 * including the third-party calendar views, a RecyclerView and PrilaLixPlayControl.
 */
public final class ActivityCloudPlayBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; bind fills it by casting the root view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnGotoRecharge;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llBottomLay;

  @NonNull
  public final LinearLayout llLoadmoreTipLay;

  /**
   * Bound from mn_play_control; the view under that id must be a PrilaLixPlayControl, otherwise
   * the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final PrilaLixPlayControl mnPlayControl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlNoPackgeLay;

  @NonNull
  public final RelativeLayout rlStorageExpiredLay;

  @NonNull
  public final RelativeLayout rlTitleLay;

  @NonNull
  public final TextView tvDownloadIt;

  @NonNull
  public final TextView tvLoadTip;

  @NonNull
  public final TextView tvOneTouchCall;

  @NonNull
  public final TextView tvPackgBtn;

  @NonNull
  public final TextView tvPackgeMsg;

  @NonNull
  public final TextView tvShareIt;

  @NonNull
  public final TextView tvStorageExpired;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a binding can only be made by bind, which passes the root and every child it
   * found.
   */
  private ActivityCloudPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnGotoRecharge, @NonNull CalendarLayout calendarLayout,
      @NonNull CalendarView calendarView, @NonNull ImageView ivBack, @NonNull ImageView ivDel,
      @NonNull LinearLayout llBottomLay, @NonNull LinearLayout llLoadmoreTipLay,
      @NonNull PrilaLixPlayControl mnPlayControl, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlNoPackgeLay, @NonNull RelativeLayout rlStorageExpiredLay,
      @NonNull RelativeLayout rlTitleLay, @NonNull TextView tvDownloadIt,
      @NonNull TextView tvLoadTip, @NonNull TextView tvOneTouchCall, @NonNull TextView tvPackgBtn,
      @NonNull TextView tvPackgeMsg, @NonNull TextView tvShareIt,
      @NonNull TextView tvStorageExpired, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGotoRecharge = btnGotoRecharge;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.ivBack = ivBack;
    this.ivDel = ivDel;
    this.llBottomLay = llBottomLay;
    this.llLoadmoreTipLay = llLoadmoreTipLay;
    this.mnPlayControl = mnPlayControl;
    this.recyclerView = recyclerView;
    this.rlNoPackgeLay = rlNoPackgeLay;
    this.rlStorageExpiredLay = rlStorageExpiredLay;
    this.rlTitleLay = rlTitleLay;
    this.tvDownloadIt = tvDownloadIt;
    this.tvLoadTip = tvLoadTip;
    this.tvOneTouchCall = tvOneTouchCall;
    this.tvPackgBtn = tvPackgBtn;
    this.tvPackgeMsg = tvPackgeMsg;
    this.tvShareIt = tvShareIt;
    this.tvStorageExpired = tvStorageExpired;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is detached and
   * has no parent layout params.
   */
  @NonNull
  public static ActivityCloudPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudPlayBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of the parent; bind depends
    // on that, because it looks up children under the view it receives.
    View root = inflater.inflate(R.layout.activity_cloud_play, parent, false);
    // True requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudPlayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // Every step first stores the id and then searches, so after a break id names the failed
      // view; for example, if calendarView is missing, btn_goto_recharge and calendarLayout pass,
      // id ends as R.id.calendarView, and iv_back onward is not searched.
      id = R.id.btn_goto_recharge;
      TextView btnGotoRecharge = rootView.findViewById(id);
      if (btnGotoRecharge == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      // findViewById also matches the root itself, so the root carrying this id would satisfy the
      // lookup only if it is a CalendarLayout.
      CalendarLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ll_bottom_lay;
      LinearLayout llBottomLay = rootView.findViewById(id);
      if (llBottomLay == null) {
        break missingId;
      }

      id = R.id.ll_loadmore_tip_lay;
      LinearLayout llLoadmoreTipLay = rootView.findViewById(id);
      if (llLoadmoreTipLay == null) {
        break missingId;
      }

      id = R.id.mn_play_control;
      PrilaLixPlayControl mnPlayControl = rootView.findViewById(id);
      if (mnPlayControl == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view with this id that is not a RecyclerView throws ClassCastException here rather than
      // taking the missing-view path.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_no_packge_lay;
      RelativeLayout rlNoPackgeLay = rootView.findViewById(id);
      if (rlNoPackgeLay == null) {
        break missingId;
      }

      id = R.id.rl_storage_expired_lay;
      RelativeLayout rlStorageExpiredLay = rootView.findViewById(id);
      if (rlStorageExpiredLay == null) {
        break missingId;
      }

      id = R.id.rl_title_lay;
      RelativeLayout rlTitleLay = rootView.findViewById(id);
      if (rlTitleLay == null) {
        break missingId;
      }

      id = R.id.tv_download_it;
      TextView tvDownloadIt = rootView.findViewById(id);
      if (tvDownloadIt == null) {
        break missingId;
      }

      id = R.id.tv_load_tip;
      TextView tvLoadTip = rootView.findViewById(id);
      if (tvLoadTip == null) {
        break missingId;
      }

      id = R.id.tv_one_touch_call;
      TextView tvOneTouchCall = rootView.findViewById(id);
      if (tvOneTouchCall == null) {
        break missingId;
      }

      id = R.id.tv_packg_btn;
      TextView tvPackgBtn = rootView.findViewById(id);
      if (tvPackgBtn == null) {
        break missingId;
      }

      id = R.id.tv_packge_msg;
      TextView tvPackgeMsg = rootView.findViewById(id);
      if (tvPackgeMsg == null) {
        break missingId;
      }

      id = R.id.tv_share_it;
      TextView tvShareIt = rootView.findViewById(id);
      if (tvShareIt == null) {
        break missingId;
      }

      id = R.id.tv_storage_expired;
      TextView tvStorageExpired = rootView.findViewById(id);
      if (tvStorageExpired == null) {
        break missingId;
      }

      // Final lookup; only when it also succeeds does control reach the constructor call below.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast here, after all lookups have passed, so a root that is not a
      // RelativeLayout surfaces as ClassCastException only when no child is missing.
      return new ActivityCloudPlayBinding((RelativeLayout) rootView, btnGotoRecharge, calendarLayout,
          calendarView, ivBack, ivDel, llBottomLay, llLoadmoreTipLay, mnPlayControl, recyclerView,
          rlNoPackgeLay, rlStorageExpiredLay, rlTitleLay, tvDownloadIt, tvLoadTip, tvOneTouchCall,
          tvPackgBtn, tvPackgeMsg, tvShareIt, tvStorageExpired, tvTitle);
    }
    // Reached only through a break; later views that are also missing stay unreported, because the
    // search stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
