/*
 * Connects the TF recording-plan activity's fields to views in its layout and sends clicks on the
 * back arrow, menu, reset and clear views to the activity's onViewClicked. The constructor looks
 * up and casts each view, storing the four clickable ones so their listeners can be removed later.
 * unbind nulls every bound field and detaches those listeners, and it may be called only once.
 */
package com.dortavio.camera.activity.devconfiguration.tfrecordplan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class TFVideoPlanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private TFVideoPlanActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the listener after that field
   * is nulled.
   */
  private View ivBackView;

  private View tvMenuView;

  private View tvResetRecordingView;

  private View tvClearConfigurationView;

  public TFVideoPlanActivity_ViewBinding(TFVideoPlanActivity target) {
    // The window's decor view is the root under which every id of the activity's content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public TFVideoPlanActivity_ViewBinding(final TFVideoPlanActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and the handler, and the library uses it in its error when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so one tap runs
    // onViewClicked once even if the user double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and the layout views below have no click binding, so they are only found and cast.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The menu view is also the edit-mode toggle, and the activity keeps its mode in this view's
    // tag.
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onViewClicked'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    tvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitleLay = Utils.findRequiredViewAsType(source, R.id.rl_title_lay, "field 'rlTitleLay'", RelativeLayout.class);
    // The RecyclerView must exist before the activity's onCreate reaches initListener, which sets
    // its layout manager and adapter.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // Reset and clear both send their clicks to the same handler, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_reset_recording, "field 'tvResetRecording' and method 'onViewClicked'");
    target.tvResetRecording = Utils.castView(view, R.id.tv_reset_recording, "field 'tvResetRecording'", TextView.class);
    tvResetRecordingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_configuration, "field 'tvClearConfiguration' and method 'onViewClicked'");
    target.tvClearConfiguration = Utils.castView(view, R.id.tv_clear_configuration, "field 'tvClearConfiguration'", TextView.class);
    tvClearConfigurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two layouts are swapped between visible and gone when the activity toggles edit mode.
    target.rlBottomLay = Utils.findRequiredViewAsType(source, R.id.rl_bottom_lay, "field 'rlBottomLay'", RelativeLayout.class);
    target.rlLegendLay = Utils.findRequiredViewAsType(source, R.id.rl_legend_lay, "field 'rlLegendLay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TFVideoPlanActivity target = this.target;
    // Nulling the target before anything else makes a repeated unbind throw instead of touching
    // the activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.rlTitleLay = null;
    target.recycler = null;
    target.tvResetRecording = null;
    target.tvClearConfiguration = null;
    target.rlBottomLay = null;
    target.rlLegendLay = null;

    // Detaching the listeners releases the activity, which each anonymous listener holds.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    tvResetRecordingView.setOnClickListener(null);
    tvResetRecordingView = null;
    tvClearConfigurationView.setOnClickListener(null);
    tvClearConfigurationView = null;
  }
}
