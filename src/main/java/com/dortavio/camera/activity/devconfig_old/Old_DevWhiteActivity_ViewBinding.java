/*
 * Connects the views of the Old_DevWhiteActivity layout to the activity's fields and sends clicks
 * on eleven of them to the activity's single onClick method. The two-argument constructor looks up
 * every view by resource id and casts it to the field's type. For each clickable row it also keeps
 * the raw View in a private field and attaches a debouncing listener. unbind later clears every
 * activity field and removes those listeners, and it can run only once because a second call
 * throws.
 */
package com.dortavio.camera.activity.devconfig_old;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.views.SettingItemSwitch;
import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;

public class Old_DevWhiteActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value here is how unbind detects a
   * repeated call.
   */
  private Old_DevWhiteActivity target;

  /**
   * Each View field below keeps a clickable view found in the constructor, so unbind can remove
   * its listener without looking the view up again.
   */
  private View rlLay1View;

  private View rlLay2View;

  private View rlLay4View;

  private View rlLay3View;

  private View rlLay5View;

  private View arertOneView;

  private View arertThreeView;

  private View arertTwoView;

  private View rlLay6View;

  private View rlTimeGoView;

  private View arertTimesView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * or the first required lookup throws.
   */
  public Old_DevWhiteActivity_ViewBinding(Old_DevWhiteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order, and the first missing id or wrong view class throws and leaves
   * the remaining fields unset. The quoted strings only feed those error messages.
   */
  public Old_DevWhiteActivity_ViewBinding(final Old_DevWhiteActivity target, View source) {
    this.target = target;

    View view;
    target.ivSelect1 = Utils.findRequiredViewAsType(source, R.id.iv_select_1, "field 'ivSelect1'", ImageView.class);
    // Clickable rows are first found as a plain View so the same object can be stored for listener
    // removal, and then cast to the field type with castView.
    view = Utils.findRequiredView(source, R.id.rlLay1, "field 'rlLay1' and method 'onClick'");
    target.rlLay1 = Utils.castView(view, R.id.rlLay1, "field 'rlLay1'", RelativeLayout.class);
    rlLay1View = view;
    // The listener passes the clicked view to target.onClick, where the activity tells the rows
    // apart by id. The debouncing base class ignores rapid repeat clicks before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSelect2 = Utils.findRequiredViewAsType(source, R.id.iv_select_2, "field 'ivSelect2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlLay2, "field 'rlLay2' and method 'onClick'");
    target.rlLay2 = Utils.castView(view, R.id.rlLay2, "field 'rlLay2'", RelativeLayout.class);
    rlLay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSelect4 = Utils.findRequiredViewAsType(source, R.id.iv_select_4, "field 'ivSelect4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlLay4, "field 'rlLay4' and method 'onClick'");
    target.rlLay4 = Utils.castView(view, R.id.rlLay4, "field 'rlLay4'", RelativeLayout.class);
    rlLay4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSelect3 = Utils.findRequiredViewAsType(source, R.id.iv_select_3, "field 'ivSelect3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlLay3, "field 'rlLay3' and method 'onClick'");
    target.rlLay3 = Utils.castView(view, R.id.rlLay3, "field 'rlLay3'", RelativeLayout.class);
    rlLay3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The icon and text views from here on get no listener and are only stored on the activity for
    // it to update.
    target.ivLeftIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_icon, "field 'ivLeftIcon'", ImageView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.tT1 = Utils.findRequiredViewAsType(source, R.id.t_t1, "field 'tT1'", TextView.class);
    target.ivLeftIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_left_icon2, "field 'ivLeftIcon2'", ImageView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.tT2 = Utils.findRequiredViewAsType(source, R.id.t_t2, "field 'tT2'", TextView.class);
    target.ivLeftIcon4 = Utils.findRequiredViewAsType(source, R.id.iv_left_icon4, "field 'ivLeftIcon4'", ImageView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.tT3 = Utils.findRequiredViewAsType(source, R.id.t_t3, "field 'tT3'", TextView.class);
    target.ivLeftIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_left_icon3, "field 'ivLeftIcon3'", ImageView.class);
    target.t4 = Utils.findRequiredViewAsType(source, R.id.t4, "field 't4'", TextView.class);
    target.tT4 = Utils.findRequiredViewAsType(source, R.id.t_t4, "field 'tT4'", TextView.class);
    target.ivLeftIcon5 = Utils.findRequiredViewAsType(source, R.id.iv_left_icon5, "field 'ivLeftIcon5'", ImageView.class);
    target.t5 = Utils.findRequiredViewAsType(source, R.id.t5, "field 't5'", TextView.class);
    target.tT5 = Utils.findRequiredViewAsType(source, R.id.t_t5, "field 'tT5'", TextView.class);
    target.ivSelect5 = Utils.findRequiredViewAsType(source, R.id.iv_select_5, "field 'ivSelect5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlLay5, "field 'rlLay5' and method 'onClick'");
    target.rlLay5 = Utils.castView(view, R.id.rlLay5, "field 'rlLay5'", RelativeLayout.class);
    rlLay5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arert_one, "field 'arertOne' and method 'onClick'");
    // The three arert rows are cast to SettingItemSwitch, so the layout must use that view class
    // at these ids or castView throws.
    target.arertOne = Utils.castView(view, R.id.arert_one, "field 'arertOne'", SettingItemSwitch.class);
    arertOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arert_three, "field 'arertThree' and method 'onClick'");
    target.arertThree = Utils.castView(view, R.id.arert_three, "field 'arertThree'", SettingItemSwitch.class);
    arertThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arert_two, "field 'arertTwo' and method 'onClick'");
    target.arertTwo = Utils.castView(view, R.id.arert_two, "field 'arertTwo'", SettingItemSwitch.class);
    arertTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.devSupportAction = Utils.findRequiredViewAsType(source, R.id.dev_support_action, "field 'devSupportAction'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlLay6, "field 'rlLay6' and method 'onClick'");
    target.rlLay6 = Utils.castView(view, R.id.rlLay6, "field 'rlLay6'", RelativeLayout.class);
    rlLay6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSelect6 = Utils.findRequiredViewAsType(source, R.id.iv_select_6, "field 'ivSelect6'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_time_go, "field 'rlTimeGo' and method 'onClick'");
    target.rlTimeGo = Utils.castView(view, R.id.rl_time_go, "field 'rlTimeGo'", RelativeLayout.class);
    rlTimeGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arert_times, "field 'arertTimes' and method 'onClick'");
    // Unlike the arert rows, this one must be a SettingItemView rather than a SettingItemSwitch.
    target.arertTimes = Utils.castView(view, R.id.arert_times, "field 'arertTimes'", SettingItemView.class);
    arertTimesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last lookup; once it succeeds, every field that unbind clears is non-null.
    target.tvTimeModel = Utils.findRequiredViewAsType(source, R.id.tv_timeModel, "field 'tvTimeModel'", TextView.class);
  }

  /**
   * Clears the activity's view fields and detaches the listeners, whose anonymous classes capture
   * target, so nothing here keeps the activity reachable afterwards.
   */
  @Override
  public void unbind() {
    Old_DevWhiteActivity target = this.target;
    // A second call stops here with IllegalStateException instead of going on to call
    // setOnClickListener on View fields that the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so the binding stops holding the activity before any field is reset.
    this.target = null;

    target.ivSelect1 = null;
    target.rlLay1 = null;
    target.ivSelect2 = null;
    target.rlLay2 = null;
    target.ivSelect4 = null;
    target.rlLay4 = null;
    target.ivSelect3 = null;
    target.rlLay3 = null;
    target.ivLeftIcon = null;
    target.t1 = null;
    target.tT1 = null;
    target.ivLeftIcon2 = null;
    target.t2 = null;
    target.tT2 = null;
    target.ivLeftIcon4 = null;
    target.t3 = null;
    target.tT3 = null;
    target.ivLeftIcon3 = null;
    target.t4 = null;
    target.tT4 = null;
    target.ivLeftIcon5 = null;
    target.t5 = null;
    target.tT5 = null;
    target.ivSelect5 = null;
    target.rlLay5 = null;
    target.arertOne = null;
    target.arertThree = null;
    target.arertTwo = null;
    target.devSupportAction = null;
    target.rlLay6 = null;
    target.ivSelect6 = null;
    target.rlTimeGo = null;
    target.arertTimes = null;
    target.tvTimeModel = null;

    // The private View fields still hold the views at this point because only the activity's own
    // fields were cleared above.
    rlLay1View.setOnClickListener(null);
    rlLay1View = null;
    rlLay2View.setOnClickListener(null);
    rlLay2View = null;
    rlLay4View.setOnClickListener(null);
    rlLay4View = null;
    rlLay3View.setOnClickListener(null);
    rlLay3View = null;
    rlLay5View.setOnClickListener(null);
    rlLay5View = null;
    arertOneView.setOnClickListener(null);
    arertOneView = null;
    arertThreeView.setOnClickListener(null);
    arertThreeView = null;
    arertTwoView.setOnClickListener(null);
    arertTwoView = null;
    rlLay6View.setOnClickListener(null);
    rlLay6View = null;
    rlTimeGoView.setOnClickListener(null);
    rlTimeGoView = null;
    arertTimesView.setOnClickListener(null);
    arertTimesView = null;
  }
}
