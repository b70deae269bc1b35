/*
 * Connects MultiScreenVActivity to its layout: four channel panes, each with a RelativeLayout, a
 * PrilaLixPlayControl and a TextView, plus the parent layout, rlMoreDevLay, a RecyclerView, two
 * plain views, and the back and expand buttons. Only the back and expand buttons get click
 * handlers, and both are routed to the activity's onViewClicked. Those two views are kept in
 * fields so that unbind can remove their listeners.
 */
package com.dortavio.camera.activity.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.player.PrilaLixPlayControl;
import com.dortavio.camera.R;

public class MultiScreenVActivity_ViewBinding implements Unbinder {
  private MultiScreenVActivity target;

  private View view7f090479;

  private View view7f0904b0;

  /**
   * Uses the window's decor view as the root for every lookup, so the activity's content view must
   * already be set.
   */
  public MultiScreenVActivity_ViewBinding(MultiScreenVActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MultiScreenVActivity_ViewBinding(final MultiScreenVActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or its view is not of the expected class.
    // The layout must therefore define every one of these ids with a matching type.
    target.parentLay = Utils.findRequiredViewAsType(source, R.id.parent_lay, "field 'parentLay'", RelativeLayout.class);
    target.rlChannel1 = Utils.findRequiredViewAsType(source, R.id.rl_channel_1, "field 'rlChannel1'", RelativeLayout.class);
    target.rlChannel2 = Utils.findRequiredViewAsType(source, R.id.rl_channel_2, "field 'rlChannel2'", RelativeLayout.class);
    target.rlChannel3 = Utils.findRequiredViewAsType(source, R.id.rl_channel_3, "field 'rlChannel3'", RelativeLayout.class);
    target.rlChannel4 = Utils.findRequiredViewAsType(source, R.id.rl_channel_4, "field 'rlChannel4'", RelativeLayout.class);
    target.mnPlayControl1 = Utils.findRequiredViewAsType(source, R.id.mn_play_control_1, "field 'mnPlayControl1'", PrilaLixPlayControl.class);
    target.mnPlayControl2 = Utils.findRequiredViewAsType(source, R.id.mn_play_control_2, "field 'mnPlayControl2'", PrilaLixPlayControl.class);
    target.mnPlayControl3 = Utils.findRequiredViewAsType(source, R.id.mn_play_control_3, "field 'mnPlayControl3'", PrilaLixPlayControl.class);
    target.mnPlayControl4 = Utils.findRequiredViewAsType(source, R.id.mn_play_control_4, "field 'mnPlayControl4'", PrilaLixPlayControl.class);
    target.rlMoreDevLay = Utils.findRequiredViewAsType(source, R.id.rl_more_dev_lay, "field 'rlMoreDevLay'", RelativeLayout.class);
    // ivBack and ivExpand share onViewClicked, and the handler receives the clicked view itself.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // hViewLine and vViewLine are bound as plain Views, so no type check is made on them.
    target.hViewLine = Utils.findRequiredView(source, R.id.h_view_line, "field 'hViewLine'");
    target.vViewLine = Utils.findRequiredView(source, R.id.v_view_line, "field 'vViewLine'");
    view = Utils.findRequiredView(source, R.id.iv_expand, "field 'ivExpand' and method 'onViewClicked'");
    target.ivExpand = Utils.castView(view, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
    view7f0904b0 = view;
    // Wrapped in ButterKnife's debouncing listener, which drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.m_recycler, "field 'mRecycler'", RecyclerView.class);
    target.tvDevName1 = Utils.findRequiredViewAsType(source, R.id.tv_dev_name_1, "field 'tvDevName1'", TextView.class);
    target.tvDevName2 = Utils.findRequiredViewAsType(source, R.id.tv_dev_name_2, "field 'tvDevName2'", TextView.class);
    target.tvDevName3 = Utils.findRequiredViewAsType(source, R.id.tv_dev_name_3, "field 'tvDevName3'", TextView.class);
    target.tvDevName4 = Utils.findRequiredViewAsType(source, R.id.tv_dev_name_4, "field 'tvDevName4'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiScreenVActivity target = this.target;
    // unbind may run only once; a second call throws IllegalStateException because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen bound fields are nulled so the activity stops referencing the views.
    target.parentLay = null;
    target.rlChannel1 = null;
    target.rlChannel2 = null;
    target.rlChannel3 = null;
    target.rlChannel4 = null;
    target.mnPlayControl1 = null;
    target.mnPlayControl2 = null;
    target.mnPlayControl3 = null;
    target.mnPlayControl4 = null;
    target.rlMoreDevLay = null;
    target.ivBack = null;
    target.hViewLine = null;
    target.vViewLine = null;
    target.ivExpand = null;
    target.mRecycler = null;
    target.tvDevName1 = null;
    target.tvDevName2 = null;
    target.tvDevName3 = null;
    target.tvDevName4 = null;

    // Only the two clickable views had listeners attached, so only they need clearing.
    view7f090479.setOnClickListener(null);
    view7f090479 = null;
    view7f0904b0.setOnClickListener(null);
    view7f0904b0 = null;
  }
}
