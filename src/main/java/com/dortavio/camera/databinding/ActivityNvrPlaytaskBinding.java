/*
 * Wraps the activity_nvr_playtask layout, which holds image buttons, text labels, nested layouts
 * and four custom views: one NvrPlayView and three Tab_ control views. inflate builds the tree
 * from that layout and can attach it to a parent, then passes the root to bind. bind finds each
 * named child by ID in a fixed order and gives them, with the root, to a private constructor, so
 * every public field is non-null once a binding exists. A missing ID shows up as one
 * NullPointerException naming the first absent view, rather than as a null that a caller hits
 * later.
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

import com.prilalix.views.NvrPlayView;
import com.prilalix.views.Tab_AlarmControlView;
import com.prilalix.views.Tab_LocationView;
import com.prilalix.views.Tab_ZTPControlView;
import com.dortavio.camera.R;

public final class ActivityNvrPlaytaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, typed as LinearLayout under the root's own ID, so bind needs no
   * lookup for it.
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
  public final NvrPlayView mnNvrView;

  @NonNull
  public final LinearLayout realFlow;

  @NonNull
  public final RelativeLayout rlBottomLay;

  @NonNull
  public final RelativeLayout rlPalyLay;

  @NonNull
  public final Tab_AlarmControlView tabAlarmControlView;

  @NonNull
  public final Tab_LocationView tabLocationView;

  @NonNull
  public final TextView tvBackVideoLive;

  /**
   * Typed as ImageView, not TextView, because that is the class bind assigns from this ID.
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
   * Private; bind is the only caller and passes the views in the same order as the fields, so
   * changing this parameter list needs a matching change to the call in bind.
   */
  private ActivityNvrPlaytaskBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFunRealPlayer, @NonNull ImageView btnBackVideo,
      @NonNull ImageView btnCot, @NonNull ImageView btnPhone, @NonNull ImageView btnVideoTape,
      @NonNull ImageView btnVoice, @NonNull ImageView ivGoto4Screen,
      @NonNull ImageView ivGotoFullScreen, @NonNull ImageView ivSwitchStream,
      @NonNull ImageView liveSet, @NonNull RelativeLayout liveTitleRl,
      @NonNull LinearLayout llBottomLay, @NonNull NvrPlayView mnNvrView,
      @NonNull LinearLayout realFlow, @NonNull RelativeLayout rlBottomLay,
      @NonNull RelativeLayout rlPalyLay, @NonNull Tab_AlarmControlView tabAlarmControlView,
      @NonNull Tab_LocationView tabLocationView, @NonNull TextView tvBackVideoLive,
      @NonNull ImageView tvHoldAndTalk, @NonNull TextView tvTabLiveCallback,
      @NonNull TextView tvTabLiveNews, @NonNull TextView tvTabLiveSmart,
      @NonNull TextView tvTabLocation, @NonNull TextView tvTabPtz, @NonNull TextView tvTitle,
      @NonNull Tab_ZTPControlView ztpControlView) {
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
    this.mnNvrView = mnNvrView;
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
    // Returns the same LinearLayout instance that activityFunRealPlayer holds.
    return rootView;
  }

  @NonNull
  public static ActivityNvrPlaytaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root's layout params unset until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNvrPlaytaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; the root is added by hand below, so a true
    // attachToParent with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.activity_nvr_playtask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNvrPlaytaskBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives the break and can be
    // named in the exception.
    int id;
    missingId: {
      // Casting the root comes before any lookup, so a layout whose root is not a LinearLayout
      // throws ClassCastException before any child is checked.
      LinearLayout activityFunRealPlayer = (LinearLayout) rootView;

      // The 26 lookups run in this order, and the first null jumps past the return; for example,
      // if btn_phone is missing, id stays R.id.btn_phone, the lookups from btnVideoTape onward are
      // skipped, and the message names btn_phone.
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

      id = R.id.mn_nvr_view;
      // findViewById is generic, so a view found under this ID but of a class other than
      // NvrPlayView fails with ClassCastException on assignment instead of reaching the null
      // check; the same holds for every typed lookup here.
      NvrPlayView mnNvrView = rootView.findViewById(id);
      if (mnNvrView == null) {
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
      RelativeLayout rlPalyLay = rootView.findViewById(id);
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

      // Reached only when all 26 lookups returned non-null, which is what lets every field carry
      // @NonNull.
      return new ActivityNvrPlaytaskBinding((LinearLayout) rootView, activityFunRealPlayer,
          btnBackVideo, btnCot, btnPhone, btnVideoTape, btnVoice, ivGoto4Screen, ivGotoFullScreen,
          ivSwitchStream, liveSet, liveTitleRl, llBottomLay, mnNvrView, realFlow, rlBottomLay,
          rlPalyLay, tabAlarmControlView, tabLocationView, tvBackVideoLive, tvHoldAndTalk,
          tvTabLiveCallback, tvTabLiveNews, tvTabLiveSmart, tvTabLocation, tvTabPtz, tvTitle,
          ztpControlView);
    }
    // getResourceName turns the int ID into its full "package:id/name" form, so the btn_phone
    // example yields a message ending in ":id/btn_phone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
