/*
 * Attaches the account-entry screen's views to ThreeInputAccountActivity's fields. Taps on both
 * the country row and the submit button go to the same onClick, which receives the tapped view so
 * it can tell them apart by id. Each lookup runs under the given root and fails if the view is
 * missing. unbind clears all seven fields, detaches both listeners, and may run only once.
 */
package com.dortavio.camera.activity.enter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class ThreeInputAccountActivity_ViewBinding implements Unbinder {
  private ThreeInputAccountActivity target;

  /**
   * Kept only so unbind can detach the country row's listener.
   */
  private View codeLlView;

  private View registerLoginView;

  @UiThread
  public ThreeInputAccountActivity_ViewBinding(ThreeInputAccountActivity target) {
    // Uses the decor view, so ids are searched over the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeInputAccountActivity_ViewBinding(final ThreeInputAccountActivity target,
      View source) {
    this.target = target;

    View view;
    target.rigsterCountyname = Utils.findRequiredViewAsType(source, R.id.rigster_countyname, "field 'rigsterCountyname'", TextView.class);
    target.countryCode = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.code_ll, "field 'codeLl' and method 'onClick'");
    target.codeLl = Utils.castView(view, R.id.code_ll, "field 'codeLl'", RelativeLayout.class);
    codeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself; onClick switches on its id, so both listeners can share
        // the method.
        target.onClick(p0);
      }
    });
    target.registerEmail = Utils.findRequiredViewAsType(source, R.id.register_email, "field 'registerEmail'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.regClear = Utils.findRequiredViewAsType(source, R.id.reg_clear, "field 'regClear'", ImageView.class);
    // Reuses the local view variable; the country row's view was already saved in codeLlView.
    view = Utils.findRequiredView(source, R.id.register_login, "field 'registerLogin' and method 'onClick'");
    target.registerLogin = Utils.castView(view, R.id.register_login, "field 'registerLogin'", Button.class);
    registerLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeInputAccountActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rigsterCountyname = null;
    target.countryCode = null;
    target.codeLl = null;
    target.registerEmail = null;
    target.etPhone = null;
    target.regClear = null;
    target.registerLogin = null;

    // Listeners are removed after the fields are cleared, using the views saved during binding.
    codeLlView.setOnClickListener(null);
    codeLlView = null;
    registerLoginView.setOnClickListener(null);
    registerLoginView = null;
  }
}
