/*
 * Holds typed references to the views of the live-play screen, whose layout has a FrameLayout as
 * its root, so screen code can reach them without its own lookups. inflate builds the view tree
 * from the layout resource and passes it to bind. Callers can also call bind on a tree they
 * inflated themselves. bind looks up each child by id in a fixed order and either returns a fully
 * populated instance or throws, naming the first id it could not find. Every field is final and
 * set once in the private constructor, so a binding never changes which views it points to.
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
import androidx.viewbinding.ViewBinding;

import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.views.BatteryView;
import com.prilalix.views.Tab_AlarmControlView;
import com.prilalix.views.Tab_CuriseView;
import com.prilalix.views.Tab_DeviceVoice_View;
import com.prilalix.views.Tab_LightView;
import com.prilalix.views.Tab_LocationView;
import com.prilalix.views.Tab_TimeVideoView;
import com.prilalix.views.Tab_TurationStorageView;
import com.prilalix.views.Tab_ZTPControlView;
import com.dortavio.camera.R;

/**
 * Each public field maps one id in the layout to a view of the declared type, and the fields, the
 * constructor parameters and the lookups in bind all follow the same order, so adding a view means
 * touching all three in step.
 */
public final class ActivityPlaytaskBinding implements ViewBinding {
   /**
    * Kept private and exposed through getRoot; it is the same object as liveRoot, because bind
    * assigns both from the view it was given.
    */
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final RelativeLayout activityFunRealPlayer;

   @NonNull
   public final BatteryView batteryView;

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
   public final FrameLayout frameToolsLay;

   /**
    * Declared as plain View, like indicatorSlider, line and tabLiveView, so callers get only View
    * methods and this class fixes nothing about the concrete class the layout puts at that id.
    */
   @NonNull
   public final View indicatorBg;

   @NonNull
   public final View indicatorSlider;

   @NonNull
   public final ImageView ivLiveBg;

   @NonNull
   public final ImageView ivLiveTalkAudioTip;

   @NonNull
   public final ImageView ivShareOther;

   @NonNull
   public final ImageView ivSingleType;

   @NonNull
   public final ImageView ivSwitchStream;

   @NonNull
   public final View line;

   /**
    * Unlike the other fields, this is not looked up by id: bind sets it to the root view itself,
    * so reading it is the same as calling getRoot().
    */
   @NonNull
   public final FrameLayout liveRoot;

   @NonNull
   public final ImageView liveSet;

   @NonNull
   public final RelativeLayout liveTitleRl;

   @NonNull
   public final LinearLayout llBottomLay;

   @NonNull
   public final LinearLayout llElectricityLay;

   @NonNull
   public final LinearLayout llFlowLayout;

   @NonNull
   public final LinearLayout llRealFlowLay;

   @NonNull
   public final RelativeLayout llTouchLayout;

   /**
    * Typed as a custom view class, so the layout must declare that class, or a subclass of it, at
    * mn_play_control; any other class there makes bind throw ClassCastException rather than the
    * missing-id error.
    */
   @NonNull
   public final PrilaLixPlayControl mnPlayControl;

   @NonNull
   public final LinearLayout realFlow;

   @NonNull
   public final RelativeLayout rlBottomLay;

   @NonNull
   public final RelativeLayout rlDevNavBarLay;

   @NonNull
   public final RelativeLayout rlIstalkTipLay;

   @NonNull
   public final Tab_AlarmControlView tabAlarmControlView;

   @NonNull
   public final Tab_CuriseView tabCuriseView;

   @NonNull
   public final Tab_DeviceVoice_View tabDeviceVoiceView;

   @NonNull
   public final Tab_LightView tabLightControlView;

   @NonNull
   public final View tabLiveView;

   @NonNull
   public final Tab_LocationView tabLocationView;

   @NonNull
   public final LinearLayout tabNormal;

   @NonNull
   public final RecyclerView tabRv;

   @NonNull
   public final Tab_TimeVideoView tabTimeVideoView;

   @NonNull
   public final Tab_TurationStorageView tabTurationStorageView;

   @NonNull
   public final TextView tvAllFlow;

   @NonNull
   public final TextView tvBackVideoLive;

   @NonNull
   public final TextView tvElectricity;

   @NonNull
   public final TextView tvFlow;

   /**
    * Typed as ImageView despite its prefix, so callers use image APIs on it; setting text would
    * need a different type here and in bind.
    */
   @NonNull
   public final ImageView tvHoldAndTalk;

   @NonNull
   public final TextView tvTabCruise;

   @NonNull
   public final TextView tvTabLight;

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
   public final TextView tvTabTime;

   @NonNull
   public final TextView tvTabTuration;

   @NonNull
   public final TextView tvTitle;

   @NonNull
   public final Tab_ZTPControlView ztpControlView;

   /**
    * Private, so the only way to get an instance is bind, which passes a non-null value for every
    * parameter; the argument order must match the call in bind exactly, since many parameters
    * share a type and a swap would still compile.
    */
   private ActivityPlaytaskBinding(@NonNull FrameLayout rootView,
       @NonNull RelativeLayout activityFunRealPlayer, @NonNull BatteryView batteryView,
       @NonNull ImageView btnBackVideo, @NonNull ImageView btnCot, @NonNull ImageView btnPhone,
       @NonNull ImageView btnVideoTape, @NonNull ImageView btnVoice,
       @NonNull FrameLayout frameToolsLay, @NonNull View indicatorBg, @NonNull View indicatorSlider,
       @NonNull ImageView ivLiveBg, @NonNull ImageView ivLiveTalkAudioTip,
       @NonNull ImageView ivShareOther, @NonNull ImageView ivSingleType,
       @NonNull ImageView ivSwitchStream, @NonNull View line, @NonNull FrameLayout liveRoot,
       @NonNull ImageView liveSet, @NonNull RelativeLayout liveTitleRl,
       @NonNull LinearLayout llBottomLay, @NonNull LinearLayout llElectricityLay,
       @NonNull LinearLayout llFlowLayout, @NonNull LinearLayout llRealFlowLay,
       @NonNull RelativeLayout llTouchLayout, @NonNull PrilaLixPlayControl mnPlayControl,
       @NonNull LinearLayout realFlow, @NonNull RelativeLayout rlBottomLay,
       @NonNull RelativeLayout rlDevNavBarLay, @NonNull RelativeLayout rlIstalkTipLay,
       @NonNull Tab_AlarmControlView tabAlarmControlView,
       @NonNull Tab_CuriseView tabCuriseView,
       @NonNull Tab_DeviceVoice_View tabDeviceVoiceView,
       @NonNull Tab_LightView tabLightControlView, @NonNull View tabLiveView,
       @NonNull Tab_LocationView tabLocationView, @NonNull LinearLayout tabNormal,
       @NonNull RecyclerView tabRv, @NonNull Tab_TimeVideoView tabTimeVideoView,
       @NonNull Tab_TurationStorageView tabTurationStorageView, @NonNull TextView tvAllFlow,
       @NonNull TextView tvBackVideoLive, @NonNull TextView tvElectricity, @NonNull TextView tvFlow,
       @NonNull ImageView tvHoldAndTalk, @NonNull TextView tvTabCruise,
       @NonNull TextView tvTabLight, @NonNull TextView tvTabLiveCallback,
       @NonNull TextView tvTabLiveNews, @NonNull TextView tvTabLiveSmart,
       @NonNull TextView tvTabLocation, @NonNull TextView tvTabPtz, @NonNull TextView tvTabTime,
       @NonNull TextView tvTabTuration, @NonNull TextView tvTitle,
       @NonNull Tab_ZTPControlView ztpControlView) {
      this.rootView = rootView;
      this.activityFunRealPlayer = activityFunRealPlayer;
      this.batteryView = batteryView;
      this.btnBackVideo = btnBackVideo;
      this.btnCot = btnCot;
      this.btnPhone = btnPhone;
      this.btnVideoTape = btnVideoTape;
      this.btnVoice = btnVoice;
      this.frameToolsLay = frameToolsLay;
      this.indicatorBg = indicatorBg;
      this.indicatorSlider = indicatorSlider;
      this.ivLiveBg = ivLiveBg;
      this.ivLiveTalkAudioTip = ivLiveTalkAudioTip;
      this.ivShareOther = ivShareOther;
      this.ivSingleType = ivSingleType;
      this.ivSwitchStream = ivSwitchStream;
      this.line = line;
      this.liveRoot = liveRoot;
      this.liveSet = liveSet;
      this.liveTitleRl = liveTitleRl;
      this.llBottomLay = llBottomLay;
      this.llElectricityLay = llElectricityLay;
      this.llFlowLayout = llFlowLayout;
      this.llRealFlowLay = llRealFlowLay;
      this.llTouchLayout = llTouchLayout;
      this.mnPlayControl = mnPlayControl;
      this.realFlow = realFlow;
      this.rlBottomLay = rlBottomLay;
      this.rlDevNavBarLay = rlDevNavBarLay;
      this.rlIstalkTipLay = rlIstalkTipLay;
      this.tabAlarmControlView = tabAlarmControlView;
      this.tabCuriseView = tabCuriseView;
      this.tabDeviceVoiceView = tabDeviceVoiceView;
      this.tabLightControlView = tabLightControlView;
      this.tabLiveView = tabLiveView;
      this.tabLocationView = tabLocationView;
      this.tabNormal = tabNormal;
      this.tabRv = tabRv;
      this.tabTimeVideoView = tabTimeVideoView;
      this.tabTurationStorageView = tabTurationStorageView;
      this.tvAllFlow = tvAllFlow;
      this.tvBackVideoLive = tvBackVideoLive;
      this.tvElectricity = tvElectricity;
      this.tvFlow = tvFlow;
      this.tvHoldAndTalk = tvHoldAndTalk;
      this.tvTabCruise = tvTabCruise;
      this.tvTabLight = tvTabLight;
      this.tvTabLiveCallback = tvTabLiveCallback;
      this.tvTabLiveNews = tvTabLiveNews;
      this.tvTabLiveSmart = tvTabLiveSmart;
      this.tvTabLocation = tvTabLocation;
      this.tvTabPtz = tvTabPtz;
      this.tvTabTime = tvTabTime;
      this.tvTabTuration = tvTabTuration;
      this.tvTitle = tvTitle;
      this.ztpControlView = ztpControlView;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      // Returns the FrameLayout that bind received, the same reference held in liveRoot.
      return rootView;
   }

   @NonNull
   public static ActivityPlaytaskBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent, so the root view gets no layout params from a container and is
      // not attached to any hierarchy.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityPlaytaskBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater is told never to attach, even when a parent is given; the parent is still
      // used to build layout params for the root, and attaching happens in the step below.
      View root = inflater.inflate(R.layout.activity_playtask, parent, false);
      // parent is nullable in the signature, but passing true with a null parent fails at addView
      // with a NullPointerException, so attaching requires a real container.
      if (attachToParent) {
         parent.addView(root);
      }
      // bind runs after any attach, so if a required id is missing, the tree has already been
      // added to parent when the exception is thrown.
      return bind(root);
   }

   @NonNull
   public static ActivityPlaytaskBinding bind(@NonNull View rootView) {
      // Holds the id of the lookup in progress; after a break it still names the view that was not
      // found, which is what the error message reports.
      int id;
      // Every lookup in this block breaks out on null, so only a run in which all 55 lookups
      // succeed reaches the return at its end.
      missingId: {
        // The order of these lookups decides which id is reported when several are missing; only
        // the first missing one in this sequence is named, and later ones are never checked.
        id = R.id.activity_fun_real_player;
        // findViewById checks rootView itself and then its descendants; if the layout repeats an
        // id, whichever match it returns first is the one bound.
        RelativeLayout activityFunRealPlayer = rootView.findViewById(id);
        if (activityFunRealPlayer == null) {
          break missingId;
        }

        id = R.id.batteryView;
        // Assigning the result to a typed local inserts a cast, so a view of some other class at
        // this id throws ClassCastException instead of taking the missing-id path.
        BatteryView batteryView = rootView.findViewById(id);
        if (batteryView == null) {
          break missingId;
        }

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

        id = R.id.frame_tools_lay;
        FrameLayout frameToolsLay = rootView.findViewById(id);
        if (frameToolsLay == null) {
          break missingId;
        }

        id = R.id.indicator_bg;
        View indicatorBg = rootView.findViewById(id);
        if (indicatorBg == null) {
          break missingId;
        }

        id = R.id.indicator_slider;
        View indicatorSlider = rootView.findViewById(id);
        if (indicatorSlider == null) {
          break missingId;
        }

        id = R.id.iv_live_bg;
        ImageView ivLiveBg = rootView.findViewById(id);
        if (ivLiveBg == null) {
          break missingId;
        }

        id = R.id.iv_live_talk_audio_tip;
        ImageView ivLiveTalkAudioTip = rootView.findViewById(id);
        if (ivLiveTalkAudioTip == null) {
          break missingId;
        }

        id = R.id.iv_share_other;
        ImageView ivShareOther = rootView.findViewById(id);
        if (ivShareOther == null) {
          break missingId;
        }

        id = R.id.iv_single_type;
        ImageView ivSingleType = rootView.findViewById(id);
        if (ivSingleType == null) {
          break missingId;
        }

        id = R.id.iv_switch_stream;
        ImageView ivSwitchStream = rootView.findViewById(id);
        if (ivSwitchStream == null) {
          break missingId;
        }

        // Looked up as a plain View, so any view class at this id is accepted without a cast
        // failure.
        id = R.id.line;
        View line = rootView.findViewById(id);
        if (line == null) {
          break missingId;
        }

        // No lookup and no null check: rootView is required to be non-null, and the root itself
        // serves as this reference. The cast happens before the remaining ids are checked, so a
        // root that is not a FrameLayout throws ClassCastException here even if later ids are also
        // missing.
        FrameLayout liveRoot = (FrameLayout) rootView;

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

        id = R.id.ll_electricity_lay;
        LinearLayout llElectricityLay = rootView.findViewById(id);
        if (llElectricityLay == null) {
          break missingId;
        }

        id = R.id.ll_flow_layout;
        LinearLayout llFlowLayout = rootView.findViewById(id);
        if (llFlowLayout == null) {
          break missingId;
        }

        id = R.id.ll_real_flow_lay;
        LinearLayout llRealFlowLay = rootView.findViewById(id);
        if (llRealFlowLay == null) {
          break missingId;
        }

        id = R.id.ll_touch_layout;
        RelativeLayout llTouchLayout = rootView.findViewById(id);
        if (llTouchLayout == null) {
          break missingId;
        }

        // Custom view class: the layout must declare it at this id, or the typed assignment throws
        // ClassCastException before the null check.
        id = R.id.mn_play_control;
        PrilaLixPlayControl mnPlayControl = rootView.findViewById(id);
        if (mnPlayControl == null) {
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

        id = R.id.rl_dev_nav_bar_lay;
        RelativeLayout rlDevNavBarLay = rootView.findViewById(id);
        if (rlDevNavBarLay == null) {
          break missingId;
        }

        id = R.id.rl_istalk_tip_lay;
        RelativeLayout rlIstalkTipLay = rootView.findViewById(id);
        if (rlIstalkTipLay == null) {
          break missingId;
        }

        // The tab view lookups below each need their exact custom classes at these ids; a layout
        // change that swaps in a plain container would compile but fail here at runtime.
        id = R.id.tab_AlarmControlView;
        Tab_AlarmControlView tabAlarmControlView = rootView.findViewById(id);
        if (tabAlarmControlView == null) {
          break missingId;
        }

        id = R.id.tab_curiseView;
        Tab_CuriseView tabCuriseView = rootView.findViewById(id);
        if (tabCuriseView == null) {
          break missingId;
        }

        id = R.id.tab_device_voice_view;
        Tab_DeviceVoice_View tabDeviceVoiceView = rootView.findViewById(id);
        if (tabDeviceVoiceView == null) {
          break missingId;
        }

        id = R.id.tab_LightControlView;
        Tab_LightView tabLightControlView = rootView.findViewById(id);
        if (tabLightControlView == null) {
          break missingId;
        }

        // Plain View lookup, so this id may hold any view class; callers must cast it themselves
        // if they need more than View methods.
        id = R.id.tab_live_view;
        View tabLiveView = rootView.findViewById(id);
        if (tabLiveView == null) {
          break missingId;
        }

        id = R.id.tab_LocationView;
        Tab_LocationView tabLocationView = rootView.findViewById(id);
        if (tabLocationView == null) {
          break missingId;
        }

        id = R.id.tab_normal;
        LinearLayout tabNormal = rootView.findViewById(id);
        if (tabNormal == null) {
          break missingId;
        }

        // Only the reference is bound here; the RecyclerView gets no adapter or layout manager
        // from this class, so the screen code must set those before anything shows.
        id = R.id.tab_rv;
        RecyclerView tabRv = rootView.findViewById(id);
        if (tabRv == null) {
          break missingId;
        }

        id = R.id.tab_time_video_View;
        Tab_TimeVideoView tabTimeVideoView = rootView.findViewById(id);
        if (tabTimeVideoView == null) {
          break missingId;
        }

        id = R.id.tab_turation_storage_view;
        Tab_TurationStorageView tabTurationStorageView = rootView.findViewById(id);
        if (tabTurationStorageView == null) {
          break missingId;
        }

        id = R.id.tv_all_flow;
        TextView tvAllFlow = rootView.findViewById(id);
        if (tvAllFlow == null) {
          break missingId;
        }

        id = R.id.tv_back_video_live;
        TextView tvBackVideoLive = rootView.findViewById(id);
        if (tvBackVideoLive == null) {
          break missingId;
        }

        id = R.id.tv_electricity;
        TextView tvElectricity = rootView.findViewById(id);
        if (tvElectricity == null) {
          break missingId;
        }

        id = R.id.tv_flow;
        TextView tvFlow = rootView.findViewById(id);
        if (tvFlow == null) {
          break missingId;
        }

        // Typed as ImageView, so the layout must hold an image-capable view at tv_hold_and_talk
        // despite the id's text-like prefix.
        id = R.id.tv_hold_and_talk;
        ImageView tvHoldAndTalk = rootView.findViewById(id);
        if (tvHoldAndTalk == null) {
          break missingId;
        }

        id = R.id.tv_tab_cruise;
        TextView tvTabCruise = rootView.findViewById(id);
        if (tvTabCruise == null) {
          break missingId;
        }

        id = R.id.tv_tab_light;
        TextView tvTabLight = rootView.findViewById(id);
        if (tvTabLight == null) {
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

        id = R.id.tv_tab_time;
        TextView tvTabTime = rootView.findViewById(id);
        if (tvTabTime == null) {
          break missingId;
        }

        id = R.id.tv_tab_turation;
        TextView tvTabTuration = rootView.findViewById(id);
        if (tvTabTuration == null) {
          break missingId;
        }

        id = R.id.tv_title;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
          break missingId;
        }

        // Last lookup in the sequence; passing its null check means every required view was found.
        id = R.id.ztp_control_view;
        Tab_ZTPControlView ztpControlView = rootView.findViewById(id);
        if (ztpControlView == null) {
          break missingId;
        }

        // This second cast of rootView cannot fail, because the same cast already succeeded when
        // liveRoot was assigned above.
        return new ActivityPlaytaskBinding((FrameLayout) rootView, activityFunRealPlayer,
            batteryView, btnBackVideo, btnCot, btnPhone, btnVideoTape, btnVoice, frameToolsLay,
            indicatorBg, indicatorSlider, ivLiveBg, ivLiveTalkAudioTip, ivShareOther, ivSingleType,
            ivSwitchStream, line, liveRoot, liveSet, liveTitleRl, llBottomLay, llElectricityLay,
            llFlowLayout, llRealFlowLay, llTouchLayout, mnPlayControl, realFlow, rlBottomLay,
            rlDevNavBarLay, rlIstalkTipLay, tabAlarmControlView, tabCuriseView,
            tabDeviceVoiceView, tabLightControlView, tabLiveView, tabLocationView, tabNormal,
            tabRv, tabTimeVideoView, tabTurationStorageView, tvAllFlow, tvBackVideoLive,
            tvElectricity, tvFlow, tvHoldAndTalk, tvTabCruise, tvTabLight, tvTabLiveCallback,
            tvTabLiveNews, tvTabLiveSmart, tvTabLocation, tvTabPtz, tvTabTime, tvTabTuration,
            tvTitle, ztpControlView);
      }
      // getResourceName turns the numeric id into its full package:type/entry name. For example, a
      // layout with no tv_title view ends with a message like "Missing required view with ID: <app
      // package>:id/tv_title".
      String missingId = rootView.getResources().getResourceName(id);
      // The failure surfaces as a NullPointerException from inflate or bind, so callers see it
      // when the screen is created rather than later when a field is first used.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
