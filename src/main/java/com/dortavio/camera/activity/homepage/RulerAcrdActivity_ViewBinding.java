/*
 * Looks up each view the ruler playback screen needs from a root view, stores it in the matching
 * field of the given activity, and sends taps and touches on fourteen of those views back to the
 * activity. The constructor does all lookups and listener wiring in one pass, and unbind undoes
 * both. The activity and the fourteen listener-bearing views are kept in fields between the two
 * calls. Unbind must come after construction and may run only once.
 */
package com.dortavio.camera.activity.homepage;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavel.ruler.RulerView;
import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.views.BackPlayNoCardView;
import com.prilalix.views.RulerCardPlayStateView;
import com.dortavio.camera.R;

/**
 * Fills the activity's fields and later clears them. It keeps its own reference to each view that
 * got a listener, because unbind has to detach those listeners and the activity fields are nulled
 * first.
 */
public class RulerAcrdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses null here to detect a second call.
   */
  private RulerAcrdActivity target;

  /**
   * Keeps the tapped view so unbind can remove its click listener. Each of the fourteen View
   * fields below has the same role for one view that was given a listener in the constructor.
   */
  private View resultTextView;

  private View tvQuickViewView;

  private View resultTextCloudView;

  private View tvQuickViewCloudView;

  private View btnBackVideoView;

  private View tvCloudPlaybackView;

  private View tvCardPlaybackView;

  private View btnVoiceView;

  private View btnVideoTapeView;

  /**
   * Unlike the other thirteen, this view carries a touch listener rather than a click listener, so
   * unbind clears it with setOnTouchListener.
   */
  private View btnCotView;

  private View btnDownloadView;

  private View tvBtnGoView;

  private View tvChannelNameView;

  private View tvLowpowerTipView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The activity's content view must already be set, or the required lookups fail.
   */
  public RulerAcrdActivity_ViewBinding(RulerAcrdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding order follows the statements below; if any required id is missing, a later field is
   * never assigned and no later listener is attached.
   */
  public RulerAcrdActivity_ViewBinding(final RulerAcrdActivity target, View source) {
    this.target = target;

    // Reused for each view that also gets a listener, since such a view is needed both for the
    // cast into the activity field and for storing in this object.
    View view;
    // Fails at once with an exception when the id is absent or the view is not a LinearLayout. The
    // quoted text names the field in that error message.
    target.llToolLay = Utils.findRequiredViewAsType(source, R.id.ll_tool_lay, "field 'llToolLay'", LinearLayout.class);
    // Finding the view and casting it are two separate steps here, because the same untyped view
    // is also stored in resultTextView and given a listener.
    view = Utils.findRequiredView(source, R.id.result_text, "field 'resultText' and method 'onClick'");
    target.resultText = Utils.castView(view, R.id.result_text, "field 'resultText'", TextView.class);
    resultTextView = view;
    // The debouncing listener from the binding library drops a click that arrives while an earlier
    // one is still being handled. It passes the tapped view to the activity's single onClick, so
    // that one handler serves all thirteen click targets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quick_view, "field 'tvQuickView' and method 'onClick'");
    target.tvQuickView = Utils.castView(view, R.id.tv_quick_view, "field 'tvQuickView'", TextView.class);
    tvQuickViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The card group (ruler, left and right arrows, frame, container) bound here has a parallel
    // cloud group bound at the lines that follow.
    target.rulerView = Utils.findRequiredViewAsType(source, R.id.ruler_view, "field 'rulerView'", RulerView.class);
    target.ivLeftMore = Utils.findRequiredViewAsType(source, R.id.iv_left_more, "field 'ivLeftMore'", ImageView.class);
    target.ivRightMore = Utils.findRequiredViewAsType(source, R.id.iv_right_more, "field 'ivRightMore'", ImageView.class);
    target.flRulerContent = Utils.findRequiredViewAsType(source, R.id.fl_ruler_content, "field 'flRulerContent'", FrameLayout.class);
    target.linearCard = Utils.findRequiredViewAsType(source, R.id.linear_card, "field 'linearCard'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.result_text_cloud, "field 'resultTextCloud' and method 'onClick'");
    target.resultTextCloud = Utils.castView(view, R.id.result_text_cloud, "field 'resultTextCloud'", TextView.class);
    resultTextCloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quick_view_cloud, "field 'tvQuickViewCloud' and method 'onClick'");
    target.tvQuickViewCloud = Utils.castView(view, R.id.tv_quick_view_cloud, "field 'tvQuickViewCloud'", TextView.class);
    tvQuickViewCloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Second ruler and its controls, bound the same way as the card set above but to the cloud
    // ids.
    target.rulerViewCloud = Utils.findRequiredViewAsType(source, R.id.ruler_view_cloud, "field 'rulerViewCloud'", RulerView.class);
    target.ivLeftMoreCloud = Utils.findRequiredViewAsType(source, R.id.iv_left_more_cloud, "field 'ivLeftMoreCloud'", ImageView.class);
    target.ivRightMoreCloud = Utils.findRequiredViewAsType(source, R.id.iv_right_more_cloud, "field 'ivRightMoreCloud'", ImageView.class);
    target.flRulerContentCloud = Utils.findRequiredViewAsType(source, R.id.fl_ruler_content_cloud, "field 'flRulerContentCloud'", FrameLayout.class);
    target.linearCloud = Utils.findRequiredViewAsType(source, R.id.linear_cloud, "field 'linearCloud'", RelativeLayout.class);
    target.tvLineHms = Utils.findRequiredViewAsType(source, R.id.tv_line_hms, "field 'tvLineHms'", TextView.class);
    target.tvLineHmsCloud = Utils.findRequiredViewAsType(source, R.id.tv_line_hms_cloud, "field 'tvLineHmsCloud'", TextView.class);
    target.ivNoPermission = Utils.findRequiredViewAsType(source, R.id.iv_no_permission, "field 'ivNoPermission'", ImageView.class);
    target.tvNoPermission = Utils.findRequiredViewAsType(source, R.id.tv_no_permission, "field 'tvNoPermission'", TextView.class);
    target.tlNoPermissionLay = Utils.findRequiredViewAsType(source, R.id.tl_no_permission_lay, "field 'tlNoPermissionLay'", RelativeLayout.class);
    target.ivCardType = Utils.findRequiredViewAsType(source, R.id.iv_card_type, "field 'ivCardType'", ImageView.class);
    target.ivCloudType = Utils.findRequiredViewAsType(source, R.id.iv_cloud_type, "field 'ivCloudType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back_video, "field 'btnBackVideo' and method 'onClick'");
    target.btnBackVideo = Utils.castView(view, R.id.btn_back_video, "field 'btnBackVideo'", ImageView.class);
    btnBackVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cloud_playback, "field 'tvCloudPlayback' and method 'onClick'");
    target.tvCloudPlayback = Utils.castView(view, R.id.tv_cloud_playback, "field 'tvCloudPlayback'", TextView.class);
    tvCloudPlaybackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_playback, "field 'tvCardPlayback' and method 'onClick'");
    target.tvCardPlayback = Utils.castView(view, R.id.tv_card_playback, "field 'tvCardPlayback'", TextView.class);
    tvCardPlaybackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.liveTitleRl = Utils.findRequiredViewAsType(source, R.id.live_title_rl, "field 'liveTitleRl'", RelativeLayout.class);
    // Bound as PrilaLixPlayControl, so the layout must declare that exact type at this id or the
    // typed lookup throws.
    target.mnPlayControl = Utils.findRequiredViewAsType(source, R.id.mn_play_control, "field 'mnPlayControl'", PrilaLixPlayControl.class);
    view = Utils.findRequiredView(source, R.id.btnVoice, "field 'btnVoice' and method 'onClick'");
    target.btnVoice = Utils.castView(view, R.id.btnVoice, "field 'btnVoice'", ImageView.class);
    btnVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVideoTape, "field 'btnVideoTape' and method 'onClick'");
    target.btnVideoTape = Utils.castView(view, R.id.btnVideoTape, "field 'btnVideoTape'", ImageView.class);
    btnVideoTapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The error text names onTouchView, not onClick, because this view is wired for raw touch
    // events.
    view = Utils.findRequiredView(source, R.id.btnCot, "field 'btnCot' and method 'onTouchView'");
    target.btnCot = Utils.castView(view, R.id.btnCot, "field 'btnCot'", ImageView.class);
    btnCotView = view;
    // A plain touch listener has no debounce, so the activity receives every MotionEvent of the
    // gesture.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The boolean from onTouchView goes straight back to Android. Returning true consumes the
        // event, so the view's own touch handling does not run for it.
        return target.onTouchView(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDownload, "field 'btnDownload' and method 'onClick'");
    target.btnDownload = Utils.castView(view, R.id.btnDownload, "field 'btnDownload'", ImageView.class);
    btnDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlMainLay = Utils.findRequiredViewAsType(source, R.id.rl_main_lay, "field 'rlMainLay'", RelativeLayout.class);
    target.rlStateLayout = Utils.findRequiredViewAsType(source, R.id.rl__state_layout, "field 'rlStateLayout'", RelativeLayout.class);
    target.tvAlarmTip = Utils.findRequiredViewAsType(source, R.id.tv_alarm_tip, "field 'tvAlarmTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_go, "field 'tvBtnGo' and method 'onClick'");
    target.tvBtnGo = Utils.castView(view, R.id.tv_btn_go, "field 'tvBtnGo'", TextView.class);
    tvBtnGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_channel_name, "field 'tvChannelName' and method 'onClick'");
    target.tvChannelName = Utils.castView(view, R.id.tv_channel_name, "field 'tvChannelName'", TextView.class);
    tvChannelNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTitleLay = Utils.findRequiredViewAsType(source, R.id.ll_title_lay, "field 'llTitleLay'", LinearLayout.class);
    target.tvNvrCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_nvr_card_title, "field 'tvNvrCardTitle'", TextView.class);
    target.llTouchLayout = Utils.findRequiredViewAsType(source, R.id.ll_touch_layout, "field 'llTouchLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_lowpower_tip, "field 'tvLowpowerTip' and method 'onClick'");
    target.tvLowpowerTip = Utils.castView(view, R.id.tv_lowpower_tip, "field 'tvLowpowerTip'", TextView.class);
    tvLowpowerTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Custom card-state views are bound by their own classes, so their layout tags must match
    // BackPlayNoCardView and RulerCardPlayStateView.
    target.rlNoTfcardView = Utils.findRequiredViewAsType(source, R.id.rl_no_tfcard_view, "field 'rlNoTfcardView'", BackPlayNoCardView.class);
    target.rulerCardStateView = Utils.findRequiredViewAsType(source, R.id.ruler_card_state_view, "field 'rulerCardStateView'", RulerCardPlayStateView.class);
    target.llCenterStateLay = Utils.findRequiredViewAsType(source, R.id.ll_center_state_lay, "field 'llCenterStateLay'", LinearLayout.class);
  }

  /**
   * Undoes the constructor; after it returns, every bound field in the activity is null, so any
   * later use of them in the activity needs a null check.
   */
  @Override
  public void unbind() {
    RulerAcrdActivity target = this.target;
    // A second call would otherwise null the listener views again and dereference fields that are
    // already null, so it fails here with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so even if a later step throws, this binding already counts
    // as unbound.
    this.target = null;

    // Dropping these references lets the activity stop holding views from its layout after unbind.
    target.llToolLay = null;
    target.resultText = null;
    target.tvQuickView = null;
    target.rulerView = null;
    target.ivLeftMore = null;
    target.ivRightMore = null;
    target.flRulerContent = null;
    target.linearCard = null;
    target.resultTextCloud = null;
    target.tvQuickViewCloud = null;
    target.rulerViewCloud = null;
    target.ivLeftMoreCloud = null;
    target.ivRightMoreCloud = null;
    target.flRulerContentCloud = null;
    target.linearCloud = null;
    target.tvLineHms = null;
    target.tvLineHmsCloud = null;
    target.ivNoPermission = null;
    target.tvNoPermission = null;
    target.tlNoPermissionLay = null;
    target.ivCardType = null;
    target.ivCloudType = null;
    target.btnBackVideo = null;
    target.tvCloudPlayback = null;
    target.tvCardPlayback = null;
    target.liveTitleRl = null;
    target.mnPlayControl = null;
    target.btnVoice = null;
    target.btnVideoTape = null;
    target.btnCot = null;
    target.btnDownload = null;
    target.rlMainLay = null;
    target.rlStateLayout = null;
    target.tvAlarmTip = null;
    target.tvBtnGo = null;
    target.tvChannelName = null;
    target.llTitleLay = null;
    target.tvNvrCardTitle = null;
    target.llTouchLayout = null;
    target.tvLowpowerTip = null;
    target.rlNoTfcardView = null;
    target.rulerCardStateView = null;
    target.llCenterStateLay = null;

    // Each anonymous listener captures the final target, so a view left holding its listener would
    // keep the activity reachable. Every saved view is detached first, then nulled.
    resultTextView.setOnClickListener(null);
    resultTextView = null;
    tvQuickViewView.setOnClickListener(null);
    tvQuickViewView = null;
    resultTextCloudView.setOnClickListener(null);
    resultTextCloudView = null;
    tvQuickViewCloudView.setOnClickListener(null);
    tvQuickViewCloudView = null;
    btnBackVideoView.setOnClickListener(null);
    btnBackVideoView = null;
    tvCloudPlaybackView.setOnClickListener(null);
    tvCloudPlaybackView = null;
    tvCardPlaybackView.setOnClickListener(null);
    tvCardPlaybackView = null;
    btnVoiceView.setOnClickListener(null);
    btnVoiceView = null;
    btnVideoTapeView.setOnClickListener(null);
    btnVideoTapeView = null;
    // Matches the touch listener set in the constructor; calling setOnClickListener here would
    // leave the touch listener, and the activity it captures, attached.
    btnCotView.setOnTouchListener(null);
    btnCotView = null;
    btnDownloadView.setOnClickListener(null);
    btnDownloadView = null;
    tvBtnGoView.setOnClickListener(null);
    tvBtnGoView = null;
    tvChannelNameView.setOnClickListener(null);
    tvChannelNameView = null;
    // Last of the fourteen saved views. Every field of this object is null after this line, and a
    // reused binding would fail at the check on target.
    tvLowpowerTipView.setOnClickListener(null);
    tvLowpowerTipView = null;
  }
}
