/*
 * Wires the install screen's two image views and its button into AddDeviceInstallActivity's
 * fields, and sends a tap on any of the three to the activity's single onClick, which tells them
 * apart by view id. The constructor must run after the activity's layout exists, because every
 * lookup requires its view to be present. unbind reverses the work once and leaves the activity
 * holding no views.
 */
package com.dortavio.camera.activity.adddev;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class AddDeviceInstallActivity_ViewBinding implements Unbinder {
  private AddDeviceInstallActivity target;

  /**
   * The three view fields keep the clickable views so unbind can detach their listeners after the
   * activity's own fields are cleared.
   */
  private View view7f090285;

  private View view7f090282;

  private View view7f0903a9;

  public AddDeviceInstallActivity_ViewBinding(AddDeviceInstallActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public AddDeviceInstallActivity_ViewBinding(final AddDeviceInstallActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not an
    // ImageView, so a layout mismatch fails here rather than on first use.
    view = Utils.findRequiredView(source, R.id.dialog_img_top, "field 'dialogImgTop' and method 'onClick'");
    target.dialogImgTop = Utils.castView(view, R.id.dialog_img_top, "field 'dialogImgTop'", ImageView.class);
    view7f090285 = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_img_down, "field 'dialogImgDown' and method 'onClick'");
    target.dialogImgDown = Utils.castView(view, R.id.dialog_img_down, "field 'dialogImgDown'", ImageView.class);
    view7f090282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.goHomeBtn, "field 'goHomeBtn' and method 'onClick'");
    target.goHomeBtn = Utils.castView(view, R.id.goHomeBtn, "field 'goHomeBtn'", Button.class);
    view7f0903a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddDeviceInstallActivity target = this.target;
    // A second unbind fails fast; target is cleared first so that this check holds next time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogImgTop = null;
    target.dialogImgDown = null;
    target.goHomeBtn = null;

    // The listeners hold the constructor's final target, not this.target, so only removing them
    // here stops further onClick calls.
    view7f090285.setOnClickListener(null);
    view7f090285 = null;
    view7f090282.setOnClickListener(null);
    view7f090282 = null;
    view7f0903a9.setOnClickListener(null);
    view7f0903a9 = null;
  }
}
