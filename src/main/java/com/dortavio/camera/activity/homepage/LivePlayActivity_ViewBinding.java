/*
 * Binds the live-play screen's views from a layout into the activity's fields, and routes taps and
 * touches on some of them to the activity's handlers. The constructor does all of this in one
 * pass. Each required view is found by id under a root view, checked against the field's type and
 * assigned. Views that get a listener are also kept in private fields here. unbind undoes the
 * work: it clears every activity field and then detaches each listener through those private
 * references, which still exist after the activity's fields are nulled. unbind may run only once
 * per binding; a second call throws.
 */
package com.dortavio.camera.activity.homepage;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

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

public class LivePlayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; unbind uses a null value here to detect that the
   * bindings were already cleared.
   */
  private LivePlayActivity target;

  /**
   * This field and the ones below each keep a view that received a click or touch listener in the
   * constructor. unbind uses them to remove that listener, so every view given a listener needs
   * one of these fields and a matching removal in unbind.
   */
  private View view2131624483;

  private View view2131624484;

  private View view2131624488;

  private View view2131624507;

  private View view2131624510;

  private View view2131624511;

  private View view2131624512;

  private View view2131624513;

  private View view2131624514;

  private View view2131624516;

  private View view2131624518;

  private View view2131624519;

  private View view2131624520;

  private View view2131624522;

  private View view2131624523;

  private View view2131624524;

  private View view2131624525;

  private View view2131624526;

  private View view2131624527;

  private View view2131624529;

  private View view2131624528;

  /**
   * Searches the whole window hierarchy by using the decor view as the root. The activity's
   * content must already be set, because any required id that cannot be found makes the lookup
   * throw.
   */
  public LivePlayActivity_ViewBinding(LivePlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required, so an id missing from the layout under source, or a view of the
   * wrong class, throws and aborts construction. Fields assigned before the failing lookup stay
   * set on the activity.
   */
  public LivePlayActivity_ViewBinding(final LivePlayActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener. Its value is copied into a
    // private field before the next lookup overwrites it.
    View view;
    target.tvFlow = Utils.findRequiredViewAsType(source, R.id.tv_flow, "field 'tvFlow'", TextView.class);
    target.tvAllFlow = Utils.findRequiredViewAsType(source, R.id.tv_all_flow, "field 'tvAllFlow'", TextView.class);
    // Uses two steps, an untyped lookup and then castView, because the raw view is also needed for
    // the listener. castView checks the type and reports the field description if it does not
    // match.
    view = Utils.findRequiredView(source, R.id.iv_single_type, "field 'ivSingleType' and method 'onClick'");
    target.ivSingleType = Utils.castView(view, R.id.iv_single_type, "field 'ivSingleType'", ImageView.class);
    view2131624483 = view;
    // Uses ButterKnife's debouncing click listener, so a second tap that arrives before the
    // listener re-enables itself is dropped instead of reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click binding in this constructor forwards to the same target.onClick, so onClick
        // must tell the views apart by the View it receives. The listener captures the activity
        // directly, so it keeps that reference until unbind removes the listener.
        target.onClick(v);
      }
    });
    target.rlDevNavBarLay = Utils.findRequiredViewAsType(source, R.id.rl_dev_nav_bar_lay, "field 'rlDevNavBarLay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_time, "field 'tvTabTime' and method 'onClick'");
    target.tvTabTime = Utils.castView(view, R.id.tv_tab_time, "field 'tvTabTime'", TextView.class);
    view2131624484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvElectricity = Utils.findRequiredViewAsType(source, R.id.tv_electricity, "field 'tvElectricity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_electricity_lay, "field 'llElectricityLay' and method 'onClick'");
    target.llElectricityLay = Utils.castView(view, R.id.ll_electricity_lay, "field 'llElectricityLay'", LinearLayout.class);
    view2131624488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looks up the battery and tab panels as their own view classes. The type check makes a layout
    // that declares a different class fail here rather than at first use.
    target.batteryView = Utils.findRequiredViewAsType(source, R.id.batteryView, "field 'batteryView'", BatteryView.class);
    target.tabTimeVideoView = Utils.findRequiredViewAsType(source, R.id.tab_time_video_View, "field 'tabTimeVideoView'", Tab_TimeVideoView.class);
    target.ztpControlView = Utils.findRequiredViewAsType(source, R.id.ztp_control_view, "field 'ztpControlView'", Tab_ZTPControlView.class);
    target.tabLocationView = Utils.findRequiredViewAsType(source, R.id.tab_LocationView, "field 'tabLocationView'", Tab_LocationView.class);
    target.tabCurseView = Utils.findRequiredViewAsType(source, R.id.tab_curiseView, "field 'tabCurseView'", Tab_CuriseView.class);
    target.tabAlarmControlView = Utils.findRequiredViewAsType(source, R.id.tab_AlarmControlView, "field 'tabAlarmControlView'", Tab_AlarmControlView.class);
    target.tabLightView = Utils.findRequiredViewAsType(source, R.id.tab_LightControlView, "field 'tabLightView'", Tab_LightView.class);
    target.tabTurationStorageView = Utils.findRequiredViewAsType(source, R.id.tab_turation_storage_view, "field 'tabTurationStorageView'", Tab_TurationStorageView.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_ptz, "field 'tvTabPtz' and method 'onClick'");
    target.tvTabPtz = Utils.castView(view, R.id.tv_tab_ptz, "field 'tvTabPtz'", TextView.class);
    view2131624507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_location, "field 'tvTabLocation' and method 'onClick'");
    target.tvTabLocation = Utils.castView(view, R.id.tv_tab_location, "field 'tvTabLocation'", TextView.class);
    view2131624510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The play control is bound only as a field and gets no listener here.
    target.mnPlayControl = Utils.findRequiredViewAsType(source, R.id.mn_play_control, "field 'mnPlayControl'", PrilaLixPlayControl.class);
    view = Utils.findRequiredView(source, R.id.btnVoice, "field 'btnVoice' and method 'onClick'");
    target.btnVoice = Utils.castView(view, R.id.btnVoice, "field 'btnVoice'", ImageView.class);
    view2131624511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVideoTape, "field 'btnVideoTape' and method 'onClick'");
    target.btnVideoTape = Utils.castView(view, R.id.btnVideoTape, "field 'btnVideoTape'", ImageView.class);
    view2131624512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Gets a touch listener instead of a click listener, so onTouchView sees every MotionEvent of
    // a gesture (down, moves, up), not only a finished tap, and no debouncing applies.
    view = Utils.findRequiredView(source, R.id.tv_hold_and_talk, "field 'tvHoldAndTalk' and method 'onTouchView'");
    target.tvHoldAndTalk = Utils.castView(view, R.id.tv_hold_and_talk, "field 'tvHoldAndTalk'", ImageView.class);
    view2131624513 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The boolean from onTouchView goes back to the framework and decides whether this view
        // consumes the event.
        return target.onTouchView(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'onClick'");
    target.btnPhone = Utils.castView(view, R.id.btn_phone, "field 'btnPhone'", ImageView.class);
    view2131624514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Shares onTouchView with tvHoldAndTalk, so that method must branch on which view the event
    // came from.
    view = Utils.findRequiredView(source, R.id.btnCot, "field 'btnCot' and method 'onTouchView'");
    target.btnCot = Utils.castView(view, R.id.btnCot, "field 'btnCot'", ImageView.class);
    view2131624516 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchView(v, event);
      }
    });
    // Like the other click bindings, this is assigned to the field first and then kept in its
    // private field for unbind.
    view = Utils.findRequiredView(source, R.id.iv_switch_stream, "field 'ivSwitchStream' and method 'onClick'");
    target.ivSwitchStream = Utils.castView(view, R.id.iv_switch_stream, "field 'ivSwitchStream'", ImageView.class);
    view2131624518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Same pattern again: a required lookup, a typed cast, a private reference and a debounced
    // forward to onClick.
    view = Utils.findRequiredView(source, R.id.btn_back_video, "field 'btnBackVideo' and method 'onClick'");
    target.btnBackVideo = Utils.castView(view, R.id.btn_back_video, "field 'btnBackVideo'", ImageView.class);
    view2131624519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_set, "field 'liveSet' and method 'onClick'");
    target.liveSet = Utils.castView(view, R.id.live_set, "field 'liveSet'", ImageView.class);
    view2131624520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Layout containers are bound only as fields; they get no listener and need no removal in
    // unbind.
    target.liveTitleRl = Utils.findRequiredViewAsType(source, R.id.live_title_rl, "field 'liveTitleRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back_video_live, "field 'tvBackVideoLive' and method 'onClick'");
    target.tvBackVideoLive = Utils.castView(view, R.id.tv_back_video_live, "field 'tvBackVideoLive'", TextView.class);
    view2131624522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.realFlow = Utils.findRequiredViewAsType(source, R.id.real_flow, "field 'realFlow'", LinearLayout.class);
    target.llRealFlowLay = Utils.findRequiredViewAsType(source, R.id.ll_real_flow_lay, "field 'llRealFlowLay'", LinearLayout.class);
    // The live tabs are wired like the earlier tabs; onClick receives the tapped TextView itself.
    view = Utils.findRequiredView(source, R.id.tv_tab_live_news, "field 'tvTabLiveNews' and method 'onClick'");
    target.tvTabLiveNews = Utils.castView(view, R.id.tv_tab_live_news, "field 'tvTabLiveNews'", TextView.class);
    view2131624523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_live_callback, "field 'tvTabLiveCallback' and method 'onClick'");
    target.tvTabLiveCallback = Utils.castView(view, R.id.tv_tab_live_callback, "field 'tvTabLiveCallback'", TextView.class);
    view2131624524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_live_smart, "field 'tvTabLiveSmart' and method 'onClick'");
    target.tvTabLiveSmart = Utils.castView(view, R.id.tv_tab_live_smart, "field 'tvTabLiveSmart'", TextView.class);
    view2131624525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBottomLay = Utils.findRequiredViewAsType(source, R.id.ll_bottom_lay, "field 'llBottomLay'", LinearLayout.class);
    target.rlBottomLay = Utils.findRequiredViewAsType(source, R.id.rl_bottom_lay, "field 'rlBottomLay'", RelativeLayout.class);
    target.activityFunRealPlayer = Utils.findRequiredViewAsType(source, R.id.activity_fun_real_player, "field 'activityFunRealPlayer'", RelativeLayout.class);
    // The cruise tab is a click binding; the cruise panel itself was bound earlier as
    // tabCurseView.
    view = Utils.findRequiredView(source, R.id.tv_tab_cruise, "field 'tvTabCruise' and method 'onClick'");
    target.tvTabCruise = Utils.castView(view, R.id.tv_tab_cruise, "field 'tvTabCruise'", TextView.class);
    view2131624526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTouchLayout = Utils.findRequiredViewAsType(source, R.id.ll_touch_layout, "field 'llTouchLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_light, "field 'tvTabLight' and method 'onClick'");
    target.tvTabLight = Utils.castView(view, R.id.tv_tab_light, "field 'tvTabLight'", TextView.class);
    view2131624527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llFlowLayout = Utils.findRequiredViewAsType(source, R.id.ll_flow_layout, "field 'llFlowLayout'", LinearLayout.class);
    // This view is stored before the one that follows, so the private fields are not filled in
    // numeric order. unbind handles them in the same order, and that order has no effect.
    view = Utils.findRequiredView(source, R.id.iv_share_other, "field 'ivShareOther' and method 'onClick'");
    target.ivShareOther = Utils.castView(view, R.id.iv_share_other, "field 'ivShareOther'", ImageView.class);
    view2131624529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_turation, "field 'tvTabTuration' and method 'onClick'");
    target.tvTabTuration = Utils.castView(view, R.id.tv_tab_turation, "field 'tvTabTuration'", TextView.class);
    view2131624528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here to the end of the constructor, every binding is a field only.
    target.tabRv = Utils.findRequiredViewAsType(source, R.id.tab_rv, "field 'tabRv'", RecyclerView.class);
    target.tabNormal = Utils.findRequiredViewAsType(source, R.id.tab_normal, "field 'tabNormal'", LinearLayout.class);
    target.liveRoot = Utils.findRequiredViewAsType(source, R.id.live_root, "field 'liveRoot'", FrameLayout.class);
    target.tab_deviceVoice_view = Utils.findRequiredViewAsType(source, R.id.tab_device_voice_view, "field 'tab_deviceVoice_view'", Tab_DeviceVoice_View.class);
    // Bound with an untyped lookup, so no class check happens; the field only has to accept a
    // plain View.
    target.indicatorBg = Utils.findRequiredView(source, R.id.indicator_bg, "field 'indicatorBg'");
    target.indicatorSlider = Utils.findRequiredView(source, R.id.indicator_slider, "field 'indicatorSlider'");
    target.ivLiveBg = Utils.findRequiredViewAsType(source, R.id.iv_live_bg, "field 'ivLiveBg'", ImageView.class);
    target.rlIstalkTipLay = Utils.findRequiredViewAsType(source, R.id.rl_istalk_tip_lay, "field 'rlIstalkTipLay'", RelativeLayout.class);
    target.ivLiveTalkAudioTip = Utils.findRequiredViewAsType(source, R.id.iv_live_talk_audio_tip, "field 'ivLiveTalkAudioTip'", ImageView.class);
    // Once the constructor returns normally, every field listed in unbind holds a non-null view.
    target.tabLiveView = Utils.findRequiredView(source, R.id.tab_live_view, "field 'tabLiveView'");
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the activity's fields can still
    // be reached through the local while this.target already marks the binding as cleared.
    LivePlayActivity target = this.target;
    // A second unbind call finds null here and throws IllegalStateException instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity must not use any of these fields, because each now reads null.
    // The views stop being reachable through the activity.
    target.tvFlow = null;
    target.tvAllFlow = null;
    target.ivSingleType = null;
    target.rlDevNavBarLay = null;
    target.tvTabTime = null;
    target.tvElectricity = null;
    target.llElectricityLay = null;
    target.batteryView = null;
    target.tabTimeVideoView = null;
    target.ztpControlView = null;
    target.tabLocationView = null;
    target.tabCurseView = null;
    target.tabAlarmControlView = null;
    target.tabLightView = null;
    target.tabTurationStorageView = null;
    target.tvTabPtz = null;
    target.tvTabLocation = null;
    target.mnPlayControl = null;
    target.btnVoice = null;
    target.btnVideoTape = null;
    target.tvHoldAndTalk = null;
    target.btnPhone = null;
    target.btnCot = null;
    target.ivSwitchStream = null;
    target.tvTitle = null;
    target.btnBackVideo = null;
    target.liveSet = null;
    target.liveTitleRl = null;
    target.tvBackVideoLive = null;
    target.realFlow = null;
    target.llRealFlowLay = null;
    target.tvTabLiveNews = null;
    target.tvTabLiveCallback = null;
    target.tvTabLiveSmart = null;
    target.llBottomLay = null;
    target.rlBottomLay = null;
    target.activityFunRealPlayer = null;
    target.tvTabCruise = null;
    target.llTouchLayout = null;
    target.tvTabLight = null;
    target.llFlowLayout = null;
    target.ivShareOther = null;
    target.tvTabTuration = null;
    target.tabRv = null;
    target.tabNormal = null;
    target.liveRoot = null;
    target.tab_deviceVoice_view = null;
    target.indicatorBg = null;
    target.indicatorSlider = null;
    target.ivLiveBg = null;
    target.rlIstalkTipLay = null;
    target.ivLiveTalkAudioTip = null;
    target.tabLiveView = null;

    // Removes each listener with the setter that installed it and then drops the reference. The
    // anonymous listeners capture the activity, so removing them breaks the views' path back to
    // it.
    view2131624483.setOnClickListener(null);
    view2131624483 = null;
    view2131624484.setOnClickListener(null);
    view2131624484 = null;
    view2131624488.setOnClickListener(null);
    view2131624488 = null;
    view2131624507.setOnClickListener(null);
    view2131624507 = null;
    view2131624510.setOnClickListener(null);
    view2131624510 = null;
    view2131624511.setOnClickListener(null);
    view2131624511 = null;
    view2131624512.setOnClickListener(null);
    view2131624512 = null;
    // This view and view2131624516 got touch listeners in the constructor, so they are cleared
    // with setOnTouchListener. A null click listener would leave their touch handlers and the
    // captured activity in place.
    view2131624513.setOnTouchListener(null);
    view2131624513 = null;
    view2131624514.setOnClickListener(null);
    view2131624514 = null;
    // This is the second touch-bound view; its listener is cleared the same way as the one above.
    view2131624516.setOnTouchListener(null);
    view2131624516 = null;
    view2131624518.setOnClickListener(null);
    view2131624518 = null;
    view2131624519.setOnClickListener(null);
    view2131624519 = null;
    view2131624520.setOnClickListener(null);
    view2131624520 = null;
    view2131624522.setOnClickListener(null);
    view2131624522 = null;
    view2131624523.setOnClickListener(null);
    view2131624523 = null;
    view2131624524.setOnClickListener(null);
    view2131624524 = null;
    view2131624525.setOnClickListener(null);
    view2131624525 = null;
    view2131624526.setOnClickListener(null);
    view2131624526 = null;
    view2131624527.setOnClickListener(null);
    view2131624527 = null;
    view2131624529.setOnClickListener(null);
    view2131624529 = null;
    // The last removal. Every private view field is null after this, and none of them is used
    // again.
    view2131624528.setOnClickListener(null);
    view2131624528 = null;
  }
}
