/*
 * Binds PingResult1Activity's output and loading text views from the given root and routes clicks
 * on the output view to its no-argument onClick through a debouncing listener. unbind, allowed
 * once, nulls both fields and removes that listener.
 */
package com.dortavio.camera.activity.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class PingResult1Activity_ViewBinding implements Unbinder {
  private PingResult1Activity target;

  /**
   * Held so unbind can detach the listener set on tv_show.
   */
  private View viewTvShow;

  public PingResult1Activity_ViewBinding(PingResult1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PingResult1Activity_ViewBinding(final PingResult1Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_show, "field 'tvShow' and method 'onClick'");
    target.tvShow = Utils.castView(view, R.id.tv_show, "field 'tvShow'", TextView.class);
    viewTvShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
  }

  @Override
  public void unbind() {
    PingResult1Activity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShow = null;
    target.tvLoad = null;

    viewTvShow.setOnClickListener(null);
    viewTvShow = null;
  }
}
