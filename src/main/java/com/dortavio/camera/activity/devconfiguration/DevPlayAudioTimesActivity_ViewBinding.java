/*
 * ButterKnife view binding for DevPlayAudioTimesActivity. The constructor fills the five
 * check-mark image fields and the five row fields from the layout. It attaches a debouncing click
 * listener to each row that calls onViewClicked with the tapped view. Each row view is also kept
 * here, so that unbind can null the activity's fields and detach all five listeners. unbind may
 * run only once.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class DevPlayAudioTimesActivity_ViewBinding implements Unbinder {
  private DevPlayAudioTimesActivity target;

  /**
   * rl1View to rl5View hold the clickable rows only so that unbind can remove their listeners.
   */
  private View rl1View;

  private View rl2View;

  private View rl3View;

  private View rl4View;

  private View rl5View;

  public DevPlayAudioTimesActivity_ViewBinding(DevPlayAudioTimesActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public DevPlayAudioTimesActivity_ViewBinding(final DevPlayAudioTimesActivity target,
      View source) {
    this.target = target;

    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    // The local variable view is reused for each of the five rows in turn.
    View view = Utils.findRequiredView(source, R.id.rl_1, "field 'rl1' and method 'onViewClicked'");
    target.rl1 = Utils.castView(view, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, because onViewClicked picks the count by switching on its
        // id.
        target.onViewClicked(p0);
      }
    });
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_2, "field 'rl2' and method 'onViewClicked'");
    target.rl2 = Utils.castView(view, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_3, "field 'rl3' and method 'onViewClicked'");
    target.rl3 = Utils.castView(view, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_4, "field 'rl4' and method 'onViewClicked'");
    target.rl4 = Utils.castView(view, R.id.rl_4, "field 'rl4'", RelativeLayout.class);
    rl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_5, "field 'rl5' and method 'onViewClicked'");
    target.rl5 = Utils.castView(view, R.id.rl_5, "field 'rl5'", RelativeLayout.class);
    rl5View = view;
    // Like the other rows, rapid repeat taps are dropped, which limits duplicate alarm-mode
    // requests from one touch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DevPlayAudioTimesActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv1 = null;
    target.rl1 = null;
    target.iv2 = null;
    target.rl2 = null;
    target.iv3 = null;
    target.rl3 = null;
    target.iv4 = null;
    target.rl4 = null;
    target.iv5 = null;
    target.rl5 = null;

    // Each row's listener is removed and its reference dropped, so no row keeps the activity
    // reachable.
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
    rl4View.setOnClickListener(null);
    rl4View = null;
    rl5View.setOnClickListener(null);
    rl5View = null;
  }
}
