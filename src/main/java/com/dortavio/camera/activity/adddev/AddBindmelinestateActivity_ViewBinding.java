/*
 * Binds AddBindmelinestateActivity's ButterKnife fields and clicks. It finds each required view
 * under the given root, assigns it to the activity's fields and routes taps on scan_go and
 * goHomeBtn to onViewClicked. The clickable views are kept so that unbind can remove their
 * listeners and clear the fields.
 */
package com.dortavio.camera.activity.adddev;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class AddBindmelinestateActivity_ViewBinding implements Unbinder {
  private AddBindmelinestateActivity target;

  private View scanGoClickView;

  private View goHomeBtnClickView;

  public AddBindmelinestateActivity_ViewBinding(AddBindmelinestateActivity target) {
    // The one-argument form uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AddBindmelinestateActivity_ViewBinding(final AddBindmelinestateActivity target,
      View source) {
    this.target = target;

    target.scanType = Utils.findRequiredViewAsType(source, R.id.scan_type, "field 'scanType'", ImageView.class);
    View view;
    // scan_go serves both as a field and as a click source, so it is looked up once and then cast.
    // It is stored so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.scan_go, "field 'scanGo' and method 'onViewClicked'");
    target.scanGo = Utils.castView(view, R.id.scan_go, "field 'scanGo'", Button.class);
    scanGoClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scanLinestate = Utils.findRequiredViewAsType(source, R.id.scan_linestate, "field 'scanLinestate'", TextView.class);
    target.scanTypeTip = Utils.findRequiredViewAsType(source, R.id.scan_type_tip, "field 'scanTypeTip'", TextView.class);
    target.scanTypeTip2 = Utils.findRequiredViewAsType(source, R.id.scan_type_tip2, "field 'scanTypeTip2'", TextView.class);
    // goHomeBtn has no field in the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.goHomeBtn, "method 'onViewClicked'");
    goHomeBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBindmelinestateActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanType = null;
    target.scanGo = null;
    target.scanLinestate = null;
    target.scanTypeTip = null;
    target.scanTypeTip2 = null;

    scanGoClickView.setOnClickListener(null);
    scanGoClickView = null;
    goHomeBtnClickView.setOnClickListener(null);
    goHomeBtnClickView = null;
  }
}
