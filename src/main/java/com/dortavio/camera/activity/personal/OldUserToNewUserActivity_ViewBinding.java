/*
 * Connects OldUserToNewUserActivity's annotated fields to its layout: each view is looked up by
 * ID, cast and assigned, and missing or wrongly typed views make the lookup fail at once. Four
 * views (code_ll, register_getcode, register_login, phone_code) get a DebouncingOnClickListener
 * that forwards to the activity's single onClick. unbind undoes this by nulling the fields and
 * clearing the listeners.
 */
package com.dortavio.camera.activity.personal;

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

public class OldUserToNewUserActivity_ViewBinding implements Unbinder {
  private OldUserToNewUserActivity target;

  private View viewCodeLl;
  private View viewRegisterGetcode;
  private View viewRegisterLogin;
  private View viewPhoneCode;

  /**
   * With no root view given, the window's decor view is searched, so setView must have installed
   * the layout before binding.
   */
  public OldUserToNewUserActivity_ViewBinding(OldUserToNewUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OldUserToNewUserActivity_ViewBinding(final OldUserToNewUserActivity target, View source) {
    this.target = target;

    View view;
    target.rigsterCountyname = Utils.findRequiredViewAsType(source, R.id.rigster_countyname, "field 'rigsterCountyname'", TextView.class);
    target.countryCode = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCode'", TextView.class);
    // The same view serves as both the field and the click source, so it is kept in viewCodeLl for
    // unbind to detach its listener.
    view = Utils.findRequiredView(source, R.id.code_ll, "field 'codeLl' and method 'onClick'");
    target.codeLl = Utils.castView(view, R.id.code_ll, "field 'codeLl'", RelativeLayout.class);
    viewCodeLl = view;
    // DebouncingOnClickListener drops clicks that come right after one already being handled, and
    // then passes the view on to the activity's switch on getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.regClear = Utils.findRequiredViewAsType(source, R.id.reg_clear, "field 'regClear'", ImageView.class);
    target.registerByMobileUsernameLay = Utils.findRequiredViewAsType(source, R.id.register_by_mobile_username_lay, "field 'registerByMobileUsernameLay'", LinearLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_getcode, "field 'registerGetcode' and method 'onClick'");
    target.registerGetcode = Utils.castView(view, R.id.register_getcode, "field 'registerGetcode'", TextView.class);
    viewRegisterGetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_login, "field 'registerLogin' and method 'onClick'");
    target.registerLogin = Utils.castView(view, R.id.register_login, "field 'registerLogin'", Button.class);
    viewRegisterLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.account_current = Utils.findRequiredViewAsType(source, R.id.account_current, "field 'account_current'", TextView.class);
    target.accountTitleTip = Utils.findRequiredViewAsType(source, R.id.account_title_tip, "field 'accountTitleTip'", TextView.class);
    target.accountHintTip = Utils.findRequiredViewAsType(source, R.id.account_hint_tip, "field 'accountHintTip'", TextView.class);
    target.lineCode = Utils.findRequiredViewAsType(source, R.id.line_code, "field 'lineCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_code, "field 'phoneCode' and method 'onClick'");
    target.phoneCode = Utils.castView(view, R.id.phone_code, "field 'phoneCode'", TextView.class);
    viewPhoneCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OldUserToNewUserActivity target = this.target;
    // A second unbind fails here because target was set to null by the first call.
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
    target.account_current = null;
    target.accountTitleTip = null;
    target.accountHintTip = null;
    target.lineCode = null;
    target.phoneCode = null;

    // Listeners are removed after the fields are cleared so the views stop holding a reference
    // back to the activity.
    viewCodeLl.setOnClickListener(null);
    viewCodeLl = null;
    viewRegisterGetcode.setOnClickListener(null);
    viewRegisterGetcode = null;
    viewRegisterLogin.setOnClickListener(null);
    viewRegisterLogin = null;
    viewPhoneCode.setOnClickListener(null);
    viewPhoneCode = null;
  }
}
