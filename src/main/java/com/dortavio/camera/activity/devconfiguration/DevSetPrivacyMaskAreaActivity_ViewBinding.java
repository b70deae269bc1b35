/*
 * ButterKnife binder for DevSetPrivacyMaskAreaActivity. The constructor looks up each required
 * view by id, assigns it to the activity's field and routes the clicks of five views into
 * onViewClicked through debouncing listeners. It keeps its own references to those clickable views
 * so that unbind can clear their listeners. unbind nulls every field and listener, and calling it
 * a second time throws.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.views.MultiGraphicsView;
import com.dortavio.camera.R;

public class DevSetPrivacyMaskAreaActivity_ViewBinding implements Unbinder {
  private DevSetPrivacyMaskAreaActivity target;

  private View ivBackView;
  private View rlCompleteView;
  private View rlClearView;
  private View rlDelPointView;
  private View rlAddView;

  /**
   * Uses the window's decor view as the root to search, so every id must exist in the activity's
   * layout.
   */
  public DevSetPrivacyMaskAreaActivity_ViewBinding(DevSetPrivacyMaskAreaActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong view type fails here during binding, not later when the field is used.
   */
  public DevSetPrivacyMaskAreaActivity_ViewBinding(final DevSetPrivacyMaskAreaActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlMainLay = Utils.findRequiredViewAsType(source, R.id.rl_main_lay, "field 'rlMainLay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_complete, "field 'rlComplete' and method 'onViewClicked'");
    target.rlComplete = Utils.castView(view, R.id.rl_complete, "field 'rlComplete'", RelativeLayout.class);
    rlCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'onViewClicked'");
    target.rlClear = Utils.castView(view, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
    rlClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_del_point, "field 'rlDelPoint' and method 'onViewClicked'");
    target.rlDelPoint = Utils.castView(view, R.id.rl_del_point, "field 'rlDelPoint'", RelativeLayout.class);
    rlDelPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.graphicsView = Utils.findRequiredViewAsType(source, R.id.graphicsView, "field 'graphicsView'", MultiGraphicsView.class);
    target.rlSetAreaLay = Utils.findRequiredViewAsType(source, R.id.rl_set_area_lay, "field 'rlSetAreaLay'", RelativeLayout.class);
    target.mnPlayControl = Utils.findRequiredViewAsType(source, R.id.mn_play_control, "field 'mnPlayControl'", PrilaLixPlayControl.class);
    // rl_add has no field on the activity; only its click listener is bound, and the view is kept
    // here so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.rl_add, "method 'onViewClicked'");
    rlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DevSetPrivacyMaskAreaActivity target = this.target;
    // A null target means unbind already ran, so a second call fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMainLay = null;
    target.ivBack = null;
    target.rlComplete = null;
    target.rlClear = null;
    target.rlDelPoint = null;
    target.graphicsView = null;
    target.rlSetAreaLay = null;
    target.mnPlayControl = null;

    // Removing the listeners releases their references to the activity, so clicks arriving after
    // unbind reach nothing.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlCompleteView.setOnClickListener(null);
    rlCompleteView = null;
    rlClearView.setOnClickListener(null);
    rlClearView = null;
    rlDelPointView.setOnClickListener(null);
    rlDelPointView = null;
    rlAddView.setOnClickListener(null);
    rlAddView = null;
  }
}
