/*
 * Wires DurationPlayActivity's package-visible view fields to the views in its layout. Taps on
 * tvRefresh, btnVoice, btnVideoTape and btnDownload go to the activity's onClick, and touches on
 * btnCot go to its onTouchView. The two-argument constructor searches a given root view, and the
 * one-argument form uses the window's decor view. Each view that gets a listener is also kept in a
 * private field, so that unbind() can remove the listener; unbind() works only once and leaves
 * every field null.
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
import com.dortavio.camera.R;
import com.prilalix.player.PrilaLixPlayControl;
import com.vallavel.ruler.RulerView;

/**
 * Binds the views and listeners of DurationPlayActivity by resource id and clears them again in unbind().
 */
public class DurationPlayActivity_ViewBinding implements Unbinder {
  private DurationPlayActivity target;

  /**
   * Each of these keeps one view that was given a listener, so unbind() can remove that listener;
   * views without listeners are stored only on the target.
   */
  private View tvRefreshView;
  private View btnVoiceView;
  private View btnVideoTapeView;
  private View btnDownloadView;
  private View btnCotView;

  public DurationPlayActivity_ViewBinding(DurationPlayActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DurationPlayActivity_ViewBinding(final DurationPlayActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout or the view has another
    // type, and the quoted string names the field in that error.
    target.mnPlayFrame = Utils.findRequiredViewAsType(source, R.id.mn_play_frame, "field 'mnPlayFrame'", FrameLayout.class);
    target.mnPlayControl = Utils.findRequiredViewAsType(source, R.id.mn_play_control, "field 'mnPlayControl'", PrilaLixPlayControl.class);
    target.rlStateLayout = Utils.findRequiredViewAsType(source, R.id.rl_state_layout, "field 'rlStateLayout'", RelativeLayout.class);
    target.ivErrImage = Utils.findRequiredViewAsType(source, R.id.iv_err_image, "field 'ivErrImage'", ImageView.class);
    target.tvErrMsg = Utils.findRequiredViewAsType(source, R.id.tv_err_msg, "field 'tvErrMsg'", TextView.class);
    // The view is found untyped first because the same View is both cast into the field and kept
    // in tvRefreshView for its listener.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onClick'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    tvRefreshView = view;
    // Debouncing drops repeat clicks that arrive before the previous one has finished dispatching.
    // It then hands the view to onClick, which every clickable view here shares, so p0 is what
    // tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tlErrTipLay = Utils.findRequiredViewAsType(source, R.id.tl_err_tip_lay, "field 'tlErrTipLay'", RelativeLayout.class);
    target.tvAlarmTip = Utils.findRequiredViewAsType(source, R.id.tv_alarm_tip, "field 'tvAlarmTip'", TextView.class);
    target.llMainBottomLay = Utils.findRequiredViewAsType(source, R.id.ll_main_bottom_lay, "field 'llMainBottomLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnVoice, "field 'btnVoice' and method 'onClick'");
    target.btnVoice = Utils.castView(view, R.id.btnVoice, "field 'btnVoice'", ImageView.class);
    btnVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVideoTape, "field 'btnVideoTape' and method 'onClick'");
    target.btnVideoTape = Utils.castView(view, R.id.btnVideoTape, "field 'btnVideoTape'", ImageView.class);
    btnVideoTapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDownload, "field 'btnDownload' and method 'onClick'");
    target.btnDownload = Utils.castView(view, R.id.btnDownload, "field 'btnDownload'", ImageView.class);
    btnDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnCot gets a raw touch listener rather than a click listener, so it sees press and release
    // separately and is not debounced.
    view = Utils.findRequiredView(source, R.id.btnCot, "field 'btnCot' and method 'onTouchView'");
    target.btnCot = Utils.castView(view, R.id.btnCot, "field 'btnCot'", ImageView.class);
    btnCotView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The boolean returned by onTouchView decides whether the touch is consumed.
        return target.onTouchView(p0, p1);
      }
    });
    target.llCenterStateLay = Utils.findRequiredViewAsType(source, R.id.ll_center_state_lay, "field 'llCenterStateLay'", LinearLayout.class);
    target.llToolLay = Utils.findRequiredViewAsType(source, R.id.ll_tool_lay, "field 'llToolLay'", LinearLayout.class);
    target.rulerViewCloud = Utils.findRequiredViewAsType(source, R.id.ruler_view_cloud, "field 'rulerViewCloud'", RulerView.class);
    target.resultTextCloud = Utils.findRequiredViewAsType(source, R.id.result_text_cloud, "field 'resultTextCloud'", TextView.class);
    target.tvLineHmsCloud = Utils.findRequiredViewAsType(source, R.id.tv_line_hms_cloud, "field 'tvLineHmsCloud'", TextView.class);
    target.ivCloudType = Utils.findRequiredViewAsType(source, R.id.iv_cloud_type, "field 'ivCloudType'", ImageView.class);
  }

  @Override
  public void unbind() {
    DurationPlayActivity target = this.target;
    // A second unbind() throws, so callers must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before any field is touched.
    this.target = null;

    target.mnPlayFrame = null;
    target.mnPlayControl = null;
    target.rlStateLayout = null;
    target.ivErrImage = null;
    target.tvErrMsg = null;
    target.tvRefresh = null;
    target.tlErrTipLay = null;
    target.tvAlarmTip = null;
    target.llMainBottomLay = null;
    target.btnVoice = null;
    target.btnVideoTape = null;
    target.btnDownload = null;
    target.btnCot = null;
    target.llCenterStateLay = null;
    target.llToolLay = null;
    target.rulerViewCloud = null;
    target.resultTextCloud = null;
    target.tvLineHmsCloud = null;
    target.ivCloudType = null;

    // The anonymous listeners capture target, so removing them cuts the link from each view back
    // to the activity. btnCot is cleared with the touch setter, matching how its listener was
    // attached.
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
    btnVoiceView.setOnClickListener(null);
    btnVoiceView = null;
    btnVideoTapeView.setOnClickListener(null);
    btnVideoTapeView = null;
    btnDownloadView.setOnClickListener(null);
    btnDownloadView = null;
    btnCotView.setOnTouchListener(null);
    btnCotView = null;
  }
}
