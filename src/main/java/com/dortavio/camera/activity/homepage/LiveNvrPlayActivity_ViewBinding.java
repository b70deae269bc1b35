// Generated code from Butter Knife. Do not modify!
package com.dortavio.camera.activity.homepage;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dortavio.camera.R;
import com.prilalix.views.NvrViewPager;
import com.prilalix.views.Tab_AlarmControlView;
import com.prilalix.views.Tab_LocationView;
import com.prilalix.views.Tab_ZTPControlView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Attaches LiveNvrPlayActivity's view fields to their views by resource id and routes user input
 * to the activity. Taps on the back controls, settings, phone, voice, tape, stream switch, tab
 * labels and screen-mode icons all go to one onClick. btnCot and tvHoldAndTalk get touch listeners
 * that call onTouchView instead. unbind() undoes both steps and leaves every field null.
 */
public class LiveNvrPlayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while the binding is live; unbind() uses a null here to reject a second call.
   */
  private LiveNvrPlayActivity target;

  /**
   * Each view7f field below holds one view that received a listener, so unbind() can clear it; the
   * constructor fills them in the same order unbind() clears them.
   */
  private View view7f091160;

  private View view7f091162;

  private View view7f091168;

  private View view7f090fa4;

  private View view7f091164;

  private View view7f090fa7;

  private View view7f090fa6;

  private View view7f091167;

  private View view7f09116e;

  private View view7f091172;

  private View view7f091171;

  private View view7f09116f;

  private View view7f091163;

  private View view7f091170;

  private View view7f091166;

  private View view7f091165;

  /**
   * Both constructors touch views and set listeners, so they are marked to run on the main thread.
   */
  @UiThread
  public LiveNvrPlayActivity_ViewBinding(LiveNvrPlayActivity target) {
    // Searches from the window's decor view, so setContentView must have run first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lint suppression covers the two touch listeners set below, which call onTouchView without
   * any performClick call here.
   */
  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public LiveNvrPlayActivity_ViewBinding(final LiveNvrPlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into its message, so a layout change shows up here at bind time.
    target.activityFunRealPlayer = Utils.findRequiredViewAsType(source, R.id.activity_fun_real_player, "field 'activityFunRealPlayer'", LinearLayout.class);
    target.liveTitleRl = Utils.findRequiredViewAsType(source, R.id.live_title_rl, "field 'liveTitleRl'", RelativeLayout.class);
    // For views that get a listener the lookup is split: findRequiredView gives the raw view to
    // keep and attach to, and castView gives the typed field.
    view = Utils.findRequiredView(source, R.id.btn_back_video, "field 'btnBackVideo' and method 'onClick'");
    target.btnBackVideo = Utils.castView(view, R.id.btn_back_video, "field 'btnBackVideo'", ImageView.class);
    view7f091160 = view;
    // Debouncing drops repeat clicks that arrive before the previous one has finished dispatching.
    // Every onClick path here passes the clicked view, so the activity has to tell the views apart
    // by p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_video_live, "field 'tvBackVideoLive' and method 'onClick'");
    target.tvBackVideoLive = Utils.castView(view, R.id.tv_back_video_live, "field 'tvBackVideoLive'", TextView.class);
    view7f091162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // liveSet and the clickable views after it follow the same three steps: raw lookup, typed
    // cast, then the stored view plus its listener.
    view = Utils.findRequiredView(source, R.id.live_set, "field 'liveSet' and method 'onClick'");
    target.liveSet = Utils.castView(view, R.id.live_set, "field 'liveSet'", ImageView.class);
    view7f091168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCot, "field 'btnCot' and method 'onTouchView'");
    target.btnCot = Utils.castView(view, R.id.btnCot, "field 'btnCot'", ImageView.class);
    view7f090fa4 = view;
    // A touch listener receives each down, move and up event rather than a finished click, and
    // none of these events are debounced.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // Whatever onTouchView returns decides whether the event is consumed; returning false lets
        // the view's own handling continue.
        return target.onTouchView(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'onClick'");
    target.btnPhone = Utils.castView(view, R.id.btn_phone, "field 'btnPhone'", ImageView.class);
    view7f091164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVoice, "field 'btnVoice' and method 'onClick'");
    target.btnVoice = Utils.castView(view, R.id.btnVoice, "field 'btnVoice'", ImageView.class);
    view7f090fa7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVideoTape, "field 'btnVideoTape' and method 'onClick'");
    target.btnVideoTape = Utils.castView(view, R.id.btnVideoTape, "field 'btnVideoTape'", ImageView.class);
    view7f090fa6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_stream, "field 'ivSwitchStream' and method 'onClick'");
    target.ivSwitchStream = Utils.castView(view, R.id.iv_switch_stream, "field 'ivSwitchStream'", ImageView.class);
    view7f091167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is typed ImageView, so the view at tv_hold_and_talk must be an ImageView in the
    // layout or castView throws.
    view = Utils.findRequiredView(source, R.id.tv_hold_and_talk, "field 'tvHoldAndTalk' and method 'onTouchView'");
    target.tvHoldAndTalk = Utils.castView(view, R.id.tv_hold_and_talk, "field 'tvHoldAndTalk'", ImageView.class);
    view7f09116e = view;
    // This view shares onTouchView with btnCot, so that method receives events from both views and
    // p0 tells which one.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchView(p0, p1);
      }
    });
    // The tab labels ptz, location, news, callback and smart all feed the same onClick as the
    // toolbar buttons.
    view = Utils.findRequiredView(source, R.id.tv_tab_ptz, "field 'tvTabPtz' and method 'onClick'");
    target.tvTabPtz = Utils.castView(view, R.id.tv_tab_ptz, "field 'tvTabPtz'", TextView.class);
    view7f091172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_location, "field 'tvTabLocation' and method 'onClick'");
    target.tvTabLocation = Utils.castView(view, R.id.tv_tab_location, "field 'tvTabLocation'", TextView.class);
    view7f091171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_live_news, "field 'tvTabLiveNews' and method 'onClick'");
    target.tvTabLiveNews = Utils.castView(view, R.id.tv_tab_live_news, "field 'tvTabLiveNews'", TextView.class);
    view7f09116f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_live_callback, "field 'tvTabLiveCallback' and method 'onClick'");
    target.tvTabLiveCallback = Utils.castView(view, R.id.tv_tab_live_callback, "field 'tvTabLiveCallback'", TextView.class);
    view7f091163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_live_smart, "field 'tvTabLiveSmart' and method 'onClick'");
    target.tvTabLiveSmart = Utils.castView(view, R.id.tv_tab_live_smart, "field 'tvTabLiveSmart'", TextView.class);
    view7f091170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three tab panels are bound here without any listener.
    target.ztpControlView = Utils.findRequiredViewAsType(source, R.id.ztp_control_view, "field 'ztpControlView'", Tab_ZTPControlView.class);
    target.tabLocationView = Utils.findRequiredViewAsType(source, R.id.tab_LocationView, "field 'tabLocationView'", Tab_LocationView.class);
    target.tabAlarmControlView = Utils.findRequiredViewAsType(source, R.id.tab_AlarmControlView, "field 'tabAlarmControlView'", Tab_AlarmControlView.class);
    view = Utils.findRequiredView(source, R.id.iv_goto_full_screen, "field 'ivGotoFullScreen' and method 'onClick'");
    target.ivGotoFullScreen = Utils.castView(view, R.id.iv_goto_full_screen, "field 'ivGotoFullScreen'", ImageView.class);
    view7f091166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.realFlow = Utils.findRequiredViewAsType(source, R.id.real_flow, "field 'realFlow'", LinearLayout.class);
    // mainViewPager is bound as NvrViewPager, so the layout must declare that class at
    // main_viewPager.
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.main_viewPager, "field 'mainViewPager'", NvrViewPager.class);
    target.rlPalyLay = Utils.findRequiredViewAsType(source, R.id.rl_paly_lay, "field 'rlPalyLay'", FrameLayout.class);
    target.rlBottomLay = Utils.findRequiredViewAsType(source, R.id.rl_bottom_lay, "field 'rlBottomLay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_goto_4_screen, "field 'ivGoto4Screen' and method 'onClick'");
    target.ivGoto4Screen = Utils.castView(view, R.id.iv_goto_4_screen, "field 'ivGoto4Screen'", ImageView.class);
    view7f091165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last two containers are plain lookups with no listener, so they have no stored view7f
    // field.
    target.llBottomLay = Utils.findRequiredViewAsType(source, R.id.ll_bottom_lay, "field 'llBottomLay'", LinearLayout.class);
    target.llPointLay = Utils.findRequiredViewAsType(source, R.id.ll_point_lay, "field 'llPointLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveNvrPlayActivity target = this.target;
    // Calling unbind() twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a failure partway through still marks the binding as
    // spent.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding; code that reads
    // them afterwards gets null.
    target.activityFunRealPlayer = null;
    target.liveTitleRl = null;
    target.btnBackVideo = null;
    target.tvBackVideoLive = null;
    target.tvTitle = null;
    target.liveSet = null;
    target.btnCot = null;
    target.btnPhone = null;
    target.btnVoice = null;
    target.btnVideoTape = null;
    target.ivSwitchStream = null;
    target.tvHoldAndTalk = null;
    target.tvTabPtz = null;
    target.tvTabLocation = null;
    target.tvTabLiveNews = null;
    target.tvTabLiveCallback = null;
    target.tvTabLiveSmart = null;
    target.ztpControlView = null;
    target.tabLocationView = null;
    target.tabAlarmControlView = null;
    target.ivGotoFullScreen = null;
    target.realFlow = null;
    target.mainViewPager = null;
    target.rlPalyLay = null;
    target.rlBottomLay = null;
    target.ivGoto4Screen = null;
    target.llBottomLay = null;
    target.llPointLay = null;

    // Each anonymous listener holds the final target, so clearing them cuts the references from
    // the views back to the activity. These fields are never null here because the constructor set
    // all of them.
    view7f091160.setOnClickListener(null);
    view7f091160 = null;
    view7f091162.setOnClickListener(null);
    view7f091162 = null;
    view7f091168.setOnClickListener(null);
    view7f091168 = null;
    // Touch-listener views are cleared with setOnTouchListener, matching how they were attached;
    // clearing the click listener instead would leave the touch listener in place.
    view7f090fa4.setOnTouchListener(null);
    view7f090fa4 = null;
    view7f091164.setOnClickListener(null);
    view7f091164 = null;
    view7f090fa7.setOnClickListener(null);
    view7f090fa7 = null;
    view7f090fa6.setOnClickListener(null);
    view7f090fa6 = null;
    view7f091167.setOnClickListener(null);
    view7f091167 = null;
    view7f09116e.setOnTouchListener(null);
    view7f09116e = null;
    view7f091172.setOnClickListener(null);
    view7f091172 = null;
    view7f091171.setOnClickListener(null);
    view7f091171 = null;
    view7f09116f.setOnClickListener(null);
    view7f09116f = null;
    view7f091163.setOnClickListener(null);
    view7f091163 = null;
    view7f091170.setOnClickListener(null);
    view7f091170 = null;
    view7f091166.setOnClickListener(null);
    view7f091166 = null;
    view7f091165.setOnClickListener(null);
    view7f091165 = null;
  }
}
