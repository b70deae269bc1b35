/*
 * Binds ThreeInputCodeActivity's views from a root view into the activity's fields and sends
 * clicks on six of them to the activity's single onClick(View) handler. The constructor looks up
 * each required view by id and casts it to the field's type. It keeps each clickable view in a
 * private field, and unbind reads those same fields to detach the listeners, so unbind must run
 * only after construction and only once. Because every listener calls the same method, the
 * activity has to tell clicks apart by the view it receives.
 */
package com.dortavio.camera.activity.enter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class ThreeInputCodeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings were already
     * released.
     */
    private ThreeInputCodeActivity target;
    /**
     * Each of these fields holds one clickable view so unbind can remove its listener; the
     * activity's own fields are nulled separately.
     */
    private View view7f090833;
    private View view7f090835;
    private View view7f09066b;
    private View view7f09010b;
    private View view7f09066e;
    private View view7f090830;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public ThreeInputCodeActivity_ViewBinding(ThreeInputCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ThreeInputCodeActivity_ViewBinding(final ThreeInputCodeActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not an EditText, so a
        // layout missing any of these ids fails here at bind time.
        target.inputNumber = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'inputNumber'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_vn, "field 'etPwd'", EditText.class);
        // The view is looked up untyped first so the same object can both fill the field and
        // receive the listener; the description string only feeds the error message.
        View view = Utils.findRequiredView(source, R.id.register_getcode, "field 'registerGetcode' and method 'onClick'");
        target.registerGetcode = Utils.castView(view, R.id.register_getcode, "field 'registerGetcode'", TextView.class);
        this.view7f090833 = view;
        // The debouncing listener drops a repeated click that arrives before the previous one has
        // been handled, then passes the clicked view to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.register_loginbind, "field 'registerLoginbind' and method 'onClick'");
        target.registerLoginbind = Utils.castView(view2, R.id.register_loginbind, "field 'registerLoginbind'", Button.class);
        this.view7f090835 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.login_area_country, "field 'loginAreaCountry' and method 'onClick'");
        target.loginAreaCountry = Utils.castView(view3, R.id.login_area_country, "field 'loginAreaCountry'", TextView.class);
        this.view7f09066b = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view4, R.id.back, "field 'back'", ImageView.class);
        this.view7f09010b = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // title and termsPrivacy are bound without a listener, so taps on them never reach
        // onClick.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.login_code, "field 'loginCode' and method 'onClick'");
        target.loginCode = Utils.castView(view5, R.id.login_code, "field 'loginCode'", TextView.class);
        this.view7f09066e = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.register_check, "field 'registerCheck' and method 'onClick'");
        target.registerCheck = Utils.castView(view6, R.id.register_check, "field 'registerCheck'", ImageView.class);
        this.view7f090830 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.termsPrivacy = Utils.findRequiredViewAsType(source, R.id.terms_privacy, "field 'termsPrivacy'", TextView.class);
    }

    @Override
    public void unbind() {
        ThreeInputCodeActivity target = this.target;
        if (target == null) {
            // A second unbind call ends up here because target was nulled by the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the guard above catches any later call even if a
        // line below throws.
        this.target = null;
        target.inputNumber = null;
        target.etPwd = null;
        target.registerGetcode = null;
        target.registerLoginbind = null;
        target.loginAreaCountry = null;
        target.back = null;
        target.title = null;
        target.loginCode = null;
        target.registerCheck = null;
        target.termsPrivacy = null;
        // Removing each listener drops the anonymous listener's reference to the activity before
        // the view field itself is nulled.
        this.view7f090833.setOnClickListener(null);
        this.view7f090833 = null;
        this.view7f090835.setOnClickListener(null);
        this.view7f090835 = null;
        this.view7f09066b.setOnClickListener(null);
        this.view7f09066b = null;
        this.view7f09010b.setOnClickListener(null);
        this.view7f09010b = null;
        this.view7f09066e.setOnClickListener(null);
        this.view7f09066e = null;
        this.view7f090830.setOnClickListener(null);
        this.view7f090830 = null;
    }
}
