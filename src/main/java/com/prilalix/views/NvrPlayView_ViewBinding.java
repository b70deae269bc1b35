/*
 * Connects the view fields of an `NvrPlayView` to the views in its layout, and later disconnects
 * them. The constructor looks up each field's view by resource id under a source root and assigns
 * it, checking the type where one is given. `unbind` sets every one of those fields back to null,
 * so the target no longer holds its views. It is meant to be called once per binding.
 */
package com.prilalix.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalix.player.PrilaLixPlayControl;
import com.dortavio.camera.R;

public class NvrPlayView_ViewBinding implements Unbinder {
  /**
   * Null once `unbind` has run; a later `unbind` call uses this to detect a repeat.
   */
  private NvrPlayView target;

  /**
   * Uses the target itself as the root of the search, so its own view tree must contain every id
   * listed below.
   */
  public NvrPlayView_ViewBinding(NvrPlayView target) {
    this(target, target);
  }

  /**
   * Each lookup is a required one: ButterKnife throws `IllegalStateException`, naming the field in
   * the quoted description, if the id is absent, and the typed lookups also fail when the view's
   * class does not match. The lines are 4 sets of play control, device name and channel layout,
   * plus 2 divider lines and 3 container views.
   */
  public NvrPlayView_ViewBinding(NvrPlayView target, View source) {
    this.target = target;

    target.hViewLine = Utils.findRequiredView(source, R.id.h_view_line, "field 'hViewLine'");
    target.vViewLine = Utils.findRequiredView(source, R.id.v_view_line, "field 'vViewLine'");
    target.mnPlayControl1 = Utils.findRequiredViewAsType(source, R.id.mn_play_control_1, "field 'mnPlayControl1'", PrilaLixPlayControl.class);
    target.tvDevName1 = Utils.findRequiredViewAsType(source, R.id.tv_dev_name_1, "field 'tvDevName1'", TextView.class);
    target.rlChannel1 = Utils.findRequiredViewAsType(source, R.id.rl_channel_1, "field 'rlChannel1'", RelativeLayout.class);
    target.mnPlayControl2 = Utils.findRequiredViewAsType(source, R.id.mn_play_control_2, "field 'mnPlayControl2'", PrilaLixPlayControl.class);
    target.tvDevName2 = Utils.findRequiredViewAsType(source, R.id.tv_dev_name_2, "field 'tvDevName2'", TextView.class);
    target.rlChannel2 = Utils.findRequiredViewAsType(source, R.id.rl_channel_2, "field 'rlChannel2'", RelativeLayout.class);
    target.mnPlayControl3 = Utils.findRequiredViewAsType(source, R.id.mn_play_control_3, "field 'mnPlayControl3'", PrilaLixPlayControl.class);
    target.tvDevName3 = Utils.findRequiredViewAsType(source, R.id.tv_dev_name_3, "field 'tvDevName3'", TextView.class);
    target.rlChannel3 = Utils.findRequiredViewAsType(source, R.id.rl_channel_3, "field 'rlChannel3'", RelativeLayout.class);
    target.mnPlayControl4 = Utils.findRequiredViewAsType(source, R.id.mn_play_control_4, "field 'mnPlayControl4'", PrilaLixPlayControl.class);
    target.tvDevName4 = Utils.findRequiredViewAsType(source, R.id.tv_dev_name_4, "field 'tvDevName4'", TextView.class);
    target.rlChannel4 = Utils.findRequiredViewAsType(source, R.id.rl_channel_4, "field 'rlChannel4'", RelativeLayout.class);
    target.parentLay = Utils.findRequiredViewAsType(source, R.id.parent_lay, "field 'parentLay'", RelativeLayout.class);
    target.ivScreenTouch = Utils.findRequiredViewAsType(source, R.id.iv_screen_touch, "field 'ivScreenTouch'", ImageView.class);
    target.flMainLay = Utils.findRequiredViewAsType(source, R.id.fl_main_lay, "field 'flMainLay'", FrameLayout.class);
  }

  /**
   * Clears the reference to the target before nulling its fields, so a second call throws instead
   * of repeating the work.
   */
  @Override
  public void unbind() {
    NvrPlayView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hViewLine = null;
    target.vViewLine = null;
    target.mnPlayControl1 = null;
    target.tvDevName1 = null;
    target.rlChannel1 = null;
    target.mnPlayControl2 = null;
    target.tvDevName2 = null;
    target.rlChannel2 = null;
    target.mnPlayControl3 = null;
    target.tvDevName3 = null;
    target.rlChannel3 = null;
    target.mnPlayControl4 = null;
    target.tvDevName4 = null;
    target.rlChannel4 = null;
    target.parentLay = null;
    target.ivScreenTouch = null;
    target.flMainLay = null;
  }
}
