/*
 * Inflates the activity_nvrview_pager layout, or wraps one that is already inflated, and exposes
 * its views as typed final fields. Both inflate overloads end in bind. bind looks up every
 * required view by id in a fixed order and calls the private constructor only after all of them
 * are found, so a built instance never holds a null view. If a lookup returns null, bind stops at
 * that view and throws a NullPointerException naming its resource id. The root must be a
 * LinearLayout, and it is stored twice: as the private root returned by getRoot and as
 * activityFunRealPlayer.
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
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.NvrViewPager;
import com.prilalix.views.Tab_AlarmControlView;
import com.prilalix.views.Tab_LocationView;
import com.prilalix.views.Tab_ZTPControlView;
import com.dortavio.camera.R;

public final class ActivityNvrviewPagerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object that was passed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view: bind sets it from the cast root rather than from an id lookup,
   * so it can never be the view reported as missing.
   */
  @NonNull
  public final LinearLayout activityFunRealPlayer;

  @NonNull
  public final ImageView btnBackVideo;

  @NonNull
  public final ImageView btnCot;

  @NonNull
  public final ImageView btnPhone;

  @NonNull
  public final ImageView btnVideoTape;

  @NonNull
  public final ImageView btnVoice;

  @NonNull
  public final ImageView ivGoto4Screen;

  @NonNull
  public final ImageView ivGotoFullScreen;

  @NonNull
  public final ImageView ivSwitchStream;

  @NonNull
  public final ImageView liveSet;

  @NonNull
  public final RelativeLayout liveTitleRl;

  @NonNull
  public final LinearLayout llBottomLay;

  @NonNull
  public final LinearLayout llPointLay;

  /**
   * Typed as NvrViewPager, so the main_viewPager view in the layout must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final NvrViewPager mainViewPager;

  @NonNull
  public final LinearLayout realFlow;

  @NonNull
  public final RelativeLayout rlBottomLay;

  @NonNull
  public final FrameLayout rlPalyLay;

  @NonNull
  public final Tab_AlarmControlView tabAlarmControlView;

  @NonNull
  public final Tab_LocationView tabLocationView;

  @NonNull
  public final TextView tvBackVideoLive;

  /**
   * Typed as ImageView, so bind expects the tv_hold_and_talk view in the layout to be an ImageView
   * or a subclass.
   */
  @NonNull
  public final ImageView tvHoldAndTalk;

  @NonNull
  public final TextView tvTabLiveCallback;

  @NonNull
  public final TextView tvTabLiveNews;

  @NonNull
  public final TextView tvTabLiveSmart;

  @NonNull
  public final TextView tvTabLocation;

  @NonNull
  public final TextView tvTabPtz;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Tab_ZTPControlView ztpControlView;

  /**
   * Private, so instances come only from bind, which calls this after every lookup has returned a
   * non-null view; the constructor does no checks and only stores the references.
   */
  private ActivityNvrviewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFunRealPlayer, @NonNull ImageView btnBackVideo,
      @NonNull ImageView btnCot, @NonNull ImageView btnPhone, @NonNull ImageView btnVideoTape,
      @NonNull ImageView btnVoice, @NonNull ImageView ivGoto4Screen,
      @NonNull ImageView ivGotoFullScreen, @NonNull ImageView ivSwitchStream,
      @NonNull ImageView liveSet, @NonNull RelativeLayout liveTitleRl,
      @NonNull LinearLayout llBottomLay, @NonNull LinearLayout llPointLay,
      @NonNull NvrViewPager mainViewPager, @NonNull LinearLayout realFlow,
      @NonNull RelativeLayout rlBottomLay, @NonNull FrameLayout rlPalyLay,
      @NonNull Tab_AlarmControlView tabAlarmControlView, @NonNull Tab_LocationView tabLocationView,
      @NonNull TextView tvBackVideoLive, @NonNull ImageView tvHoldAndTalk,
      @NonNull TextView tvTabLiveCallback, @NonNull TextView tvTabLiveNews,
      @NonNull TextView tvTabLiveSmart, @NonNull TextView tvTabLocation, @NonNull TextView tvTabPtz,
      @NonNull TextView tvTitle, @NonNull Tab_ZTPControlView ztpControlView) {
    this.rootView = rootView;
    this.activityFunRealPlayer = activityFunRealPlayer;
    this.btnBackVideo = btnBackVideo;
    this.btnCot = btnCot;
    this.btnPhone = btnPhone;
    this.btnVideoTape = btnVideoTape;
    this.btnVoice = btnVoice;
    this.ivGoto4Screen = ivGoto4Screen;
    this.ivGotoFullScreen = ivGotoFullScreen;
    this.ivSwitchStream = ivSwitchStream;
    this.liveSet = liveSet;
    this.liveTitleRl = liveTitleRl;
    this.llBottomLay = llBottomLay;
    this.llPointLay = llPointLay;
    this.mainViewPager = mainViewPager;
    this.realFlow = realFlow;
    this.rlBottomLay = rlBottomLay;
    this.rlPalyLay = rlPalyLay;
    this.tabAlarmControlView = tabAlarmControlView;
    this.tabLocationView = tabLocationView;
    this.tvBackVideoLive = tvBackVideoLive;
    this.tvHoldAndTalk = tvHoldAndTalk;
    this.tvTabLiveCallback = tvTabLiveCallback;
    this.tvTabLiveNews = tvTabLiveNews;
    this.tvTabLiveSmart = tvTabLiveSmart;
    this.tvTabLocation = tvTabLocation;
    this.tvTabPtz = tvTabPtz;
    this.tvTitle = tvTitle;
    this.ztpControlView = ztpControlView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNvrviewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // gets none from this call and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNvrviewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout root itself rather than the parent, which
    // is the view bind needs; the parent, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_nvrview_pager, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    // Lookups search only the root's own subtree, so attaching first does not change which views
    // bind finds.
    return bind(root);
  }

  /**
   * Expects the root view of this layout; any other view either fails the LinearLayout cast or
   * fails the first lookup whose id is not in its subtree.
   */
  @NonNull
  public static ActivityNvrviewPagerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first view that is missing.
    int id;
    // Labelled block: every lookup that comes back null breaks out of it and skips the return, so
    // control reaches the throw below only with id holding the lookup that failed.
    missingId: {
      // Taken from the root itself with no id lookup; the cast throws ClassCastException before
      // any view is searched if the root is not a LinearLayout.
      LinearLayout activityFunRealPlayer = (LinearLayout) rootView;

      // Lookups run in field order and stop at the first null, so only one missing view is ever
      // reported: if btn_back_video is found but btnCot is not, id is left as R.id.btnCot and the
      // later ids are never searched.
      id = R.id.btn_back_video;
      ImageView btnBackVideo = rootView.findViewById(id);
      if (btnBackVideo == null) {
        break missingId;
      }

      id = R.id.btnCot;
      ImageView btnCot = rootView.findViewById(id);
      if (btnCot == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      ImageView btnPhone = rootView.findViewById(id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btnVideoTape;
      ImageView btnVideoTape = rootView.findViewById(id);
      if (btnVideoTape == null) {
        break missingId;
      }

      id = R.id.btnVoice;
      ImageView btnVoice = rootView.findViewById(id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.iv_goto_4_screen;
      ImageView ivGoto4Screen = rootView.findViewById(id);
      if (ivGoto4Screen == null) {
        break missingId;
      }

      id = R.id.iv_goto_full_screen;
      ImageView ivGotoFullScreen = rootView.findViewById(id);
      if (ivGotoFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_switch_stream;
      ImageView ivSwitchStream = rootView.findViewById(id);
      if (ivSwitchStream == null) {
        break missingId;
      }

      id = R.id.live_set;
      ImageView liveSet = rootView.findViewById(id);
      if (liveSet == null) {
        break missingId;
      }

      id = R.id.live_title_rl;
      RelativeLayout liveTitleRl = rootView.findViewById(id);
      if (liveTitleRl == null) {
        break missingId;
      }

      id = R.id.ll_bottom_lay;
      LinearLayout llBottomLay = rootView.findViewById(id);
      if (llBottomLay == null) {
        break missingId;
      }

      id = R.id.ll_point_lay;
      LinearLayout llPointLay = rootView.findViewById(id);
      if (llPointLay == null) {
        break missingId;
      }

      id = R.id.main_viewPager;
      NvrViewPager mainViewPager = rootView.findViewById(id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.real_flow;
      LinearLayout realFlow = rootView.findViewById(id);
      if (realFlow == null) {
        break missingId;
      }

      id = R.id.rl_bottom_lay;
      RelativeLayout rlBottomLay = rootView.findViewById(id);
      if (rlBottomLay == null) {
        break missingId;
      }

      id = R.id.rl_paly_lay;
      FrameLayout rlPalyLay = rootView.findViewById(id);
      if (rlPalyLay == null) {
        break missingId;
      }

      id = R.id.tab_AlarmControlView;
      Tab_AlarmControlView tabAlarmControlView = rootView.findViewById(id);
      if (tabAlarmControlView == null) {
        break missingId;
      }

      id = R.id.tab_LocationView;
      Tab_LocationView tabLocationView = rootView.findViewById(id);
      if (tabLocationView == null) {
        break missingId;
      }

      id = R.id.tv_back_video_live;
      TextView tvBackVideoLive = rootView.findViewById(id);
      if (tvBackVideoLive == null) {
        break missingId;
      }

      id = R.id.tv_hold_and_talk;
      ImageView tvHoldAndTalk = rootView.findViewById(id);
      if (tvHoldAndTalk == null) {
        break missingId;
      }

      id = R.id.tv_tab_live_callback;
      TextView tvTabLiveCallback = rootView.findViewById(id);
      if (tvTabLiveCallback == null) {
        break missingId;
      }

      id = R.id.tv_tab_live_news;
      TextView tvTabLiveNews = rootView.findViewById(id);
      if (tvTabLiveNews == null) {
        break missingId;
      }

      id = R.id.tv_tab_live_smart;
      TextView tvTabLiveSmart = rootView.findViewById(id);
      if (tvTabLiveSmart == null) {
        break missingId;
      }

      id = R.id.tv_tab_location;
      TextView tvTabLocation = rootView.findViewById(id);
      if (tvTabLocation == null) {
        break missingId;
      }

      id = R.id.tv_tab_ptz;
      TextView tvTabPtz = rootView.findViewById(id);
      if (tvTabPtz == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ztp_control_view;
      Tab_ZTPControlView ztpControlView = rootView.findViewById(id);
      if (ztpControlView == null) {
        break missingId;
      }

      // Reached only when all 27 lookups found their view; the root is passed both as the private
      // root and, through activityFunRealPlayer, as a public field.
      return new ActivityNvrviewPagerBinding((LinearLayout) rootView, activityFunRealPlayer,
          btnBackVideo, btnCot, btnPhone, btnVideoTape, btnVoice, ivGoto4Screen, ivGotoFullScreen,
          ivSwitchStream, liveSet, liveTitleRl, llBottomLay, llPointLay, mainViewPager, realFlow,
          rlBottomLay, rlPalyLay, tabAlarmControlView, tabLocationView, tvBackVideoLive,
          tvHoldAndTalk, tvTabLiveCallback, tvTabLiveNews, tvTabLiveSmart, tvTabLocation, tvTabPtz,
          tvTitle, ztpControlView);
    }
    // Turns the int id into its full resource name, a package:id/name string, so the message names
    // the view the layout lacks instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
