/*
 * Connects ModifyPwdActivity to its layout. The constructor finds each required view by id and
 * stores it in the activity's fields. It also gives each clickable view a
 * DebouncingOnClickListener that forwards the click to onViewClicked or onClick. unbind reverses
 * this: it clears the activity's fields and removes the listeners, so the views and the activity
 * no longer point at each other.
 */
package com.dortavio.camera.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
    private ModifyPwdActivity target;

    /**
     * The bound views are kept here so that unbind can remove their click listeners later.
     */
    private View viewForgotTip;
    private View viewShowPwdHintOld;
    private View viewShowPwdHintPwd;
    private View viewShowPwdHintRepeat;
    private View viewNewPwdOk;

    public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
        // With no root view given, the activity's window decor view is used as the root for the id
        // lookups.
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup must find a view with the id and the right type, otherwise binding fails.
        // The description string only names the field or method in that failure message.
        target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
        target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
        target.etNewPwdRepeat = Utils.findRequiredViewAsType(source, R.id.et_new_pwd_repeat, "field 'etNewPwdRepeat'", EditText.class);
        view = Utils.findRequiredView(source, R.id.show_pwd_hint_old, "field 'showPwdHintOld' and method 'onViewClicked'");
        target.showPwdHintOld = Utils.castView(view, R.id.show_pwd_hint_old, "field 'showPwdHintOld'", ImageView.class);
        viewShowPwdHintOld = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.show_pwd_hint_pwd, "field 'showPwdHintPwd' and method 'onViewClicked'");
        target.showPwdHintPwd = Utils.castView(view, R.id.show_pwd_hint_pwd, "field 'showPwdHintPwd'", ImageView.class);
        viewShowPwdHintPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.show_pwd_hint_repeat, "field 'showPwdHintRepeat' and method 'onViewClicked'");
        target.showPwdHintRepeat = Utils.castView(view, R.id.show_pwd_hint_repeat, "field 'showPwdHintRepeat'", ImageView.class);
        viewShowPwdHintRepeat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The OK button and the forgot link get only a click listener and no field in the
        // activity.
        view = Utils.findRequiredView(source, R.id.et_new_pwd_ok, "method 'onClick'");
        viewNewPwdOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_forgot_tip, "method 'onViewClicked'");
        viewForgotTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPwdActivity target = this.target;
        // unbind may be called only once: a second call finds target null and throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etOldPwd = null;
        target.etNewPwd = null;
        target.etNewPwdRepeat = null;
        target.showPwdHintOld = null;
        target.showPwdHintPwd = null;
        target.showPwdHintRepeat = null;

        viewShowPwdHintOld.setOnClickListener(null);
        viewShowPwdHintOld = null;
        viewShowPwdHintPwd.setOnClickListener(null);
        viewShowPwdHintPwd = null;
        viewShowPwdHintRepeat.setOnClickListener(null);
        viewShowPwdHintRepeat = null;
        viewNewPwdOk.setOnClickListener(null);
        viewNewPwdOk = null;

        viewForgotTip.setOnClickListener(null);
        viewForgotTip = null;
    }
}
