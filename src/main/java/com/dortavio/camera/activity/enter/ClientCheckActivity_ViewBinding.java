/*
 * Connects ClientCheckActivity to its layout. It finds each view by id, stores it in the matching
 * field of the activity, and routes the three buttons' clicks to onViewClicked. The constructor
 * must run before the activity uses any bound field. unbind reverses all of this once and throws
 * if it is called again.
 */
package com.dortavio.camera.activity.enter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class ClientCheckActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which clears it and uses the null to detect a second call.
   */
  private ClientCheckActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners without looking them up
   * again.
   */
  private View registerGetcodeView;

  private View registerLoginView;

  private View registerCheckView;

  /**
   * Binds against the window's decor view, so the layout must already be set when this runs.
   */
  public ClientCheckActivity_ViewBinding(ClientCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClientCheckActivity_ViewBinding(final ClientCheckActivity target, View source) {
    this.target = target;

    // The findRequired calls fail with an exception naming the field when an id is missing or has
    // the wrong type, instead of leaving a null.
    target.rigsterCountyname = Utils.findRequiredViewAsType(source, R.id.rigster_countyname, "field 'rigsterCountyname'", TextView.class);
    target.countryCode = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCode'", TextView.class);
    target.codeLl = Utils.findRequiredViewAsType(source, R.id.code_ll, "field 'codeLl'", RelativeLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.regClear = Utils.findRequiredViewAsType(source, R.id.reg_clear, "field 'regClear'", ImageView.class);
    target.registerByMobileUsernameLay = Utils.findRequiredViewAsType(source, R.id.register_by_mobile_username_lay, "field 'registerByMobileUsernameLay'", LinearLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    View view;
    // For clickable views the view is looked up once, cast into the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.register_getcode, "field 'registerGetcode' and method 'onViewClicked'");
    target.registerGetcode = Utils.castView(view, R.id.register_getcode, "field 'registerGetcode'", TextView.class);
    registerGetcodeView = view;
    // The debouncing listener drops taps that come too quickly after one another, so a fast double
    // tap sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_login, "field 'registerLogin' and method 'onViewClicked'");
    target.registerLogin = Utils.castView(view, R.id.register_login, "field 'registerLogin'", Button.class);
    registerLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.activityRegister = Utils.findRequiredViewAsType(source, R.id.activity_register, "field 'activityRegister'", LinearLayout.class);
    target.termsPrivacy = Utils.findRequiredViewAsType(source, R.id.terms_privacy, "field 'termsPrivacy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_check, "field 'registerCheck' and method 'onViewClicked'");
    target.registerCheck = Utils.castView(view, R.id.register_check, "field 'registerCheck'", ImageView.class);
    registerCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ClientCheckActivity target = this.target;
    // Rejects a second unbind, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rigsterCountyname = null;
    target.countryCode = null;
    target.codeLl = null;
    target.etPhone = null;
    target.regClear = null;
    target.registerByMobileUsernameLay = null;
    target.etPwd = null;
    target.registerGetcode = null;
    target.registerLogin = null;
    target.activityRegister = null;
    target.termsPrivacy = null;
    target.registerCheck = null;

    // Listeners are removed last so the released views no longer call into the activity.
    registerGetcodeView.setOnClickListener(null);
    registerGetcodeView = null;
    registerLoginView.setOnClickListener(null);
    registerLoginView = null;
    registerCheckView.setOnClickListener(null);
    registerCheckView = null;
  }
}
