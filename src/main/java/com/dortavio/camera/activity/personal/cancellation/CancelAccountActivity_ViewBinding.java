/*
 * Connects CancelAccountActivity's annotated fields to views in its layout and routes taps on the
 * code and confirm buttons to onViewClicked. The one-argument constructor searches from the
 * window's decor view. The two-argument constructor assigns each field and fails with the quoted
 * field name when a view is missing or of the wrong type. The two clickable views are kept so
 * unbind can clear their listeners.
 */
package com.dortavio.camera.activity.personal.cancellation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class CancelAccountActivity_ViewBinding implements Unbinder {
    private CancelAccountActivity target;

    private View view7f090833;
    private View view7f090835;

    public CancelAccountActivity_ViewBinding(CancelAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CancelAccountActivity_ViewBinding(final CancelAccountActivity target, View source) {
        this.target = target;

        View view;
        target.inputNumber = Utils.findRequiredViewAsType(source, R.id.input_number, "field 'inputNumber'", TextView.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.register_getcode, "field 'registerGetcode' and method 'onViewClicked'");
        target.registerGetcode = Utils.castView(view, R.id.register_getcode, "field 'registerGetcode'", TextView.class);
        view7f090833 = view;
        // DebouncingOnClickListener forwards to onViewClicked and ignores taps that come too soon
        // after the last one. For the confirm button, the activity's own isFastClick check adds a
        // second filter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_loginbind, "field 'registerLoginbind' and method 'onViewClicked'");
        target.registerLoginbind = Utils.castView(view, R.id.register_loginbind, "field 'registerLoginbind'", Button.class);
        view7f090835 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.accountTip = Utils.findRequiredViewAsType(source, R.id.account_tip, "field 'accountTip'", TextView.class);
    }

    @Override
    public void unbind() {
        CancelAccountActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputNumber = null;
        target.etPwd = null;
        target.registerGetcode = null;
        target.registerLoginbind = null;
        target.accountTip = null;

        // Clearing the listeners drops the anonymous listeners' references to the activity.
        view7f090833.setOnClickListener(null);
        view7f090833 = null;
        view7f090835.setOnClickListener(null);
        view7f090835 = null;
    }
}
