/*
 * Binds UserSuccActivity's tip text and button from a root view and forwards clicks on the button,
 * through a debouncing listener, to the activity's no-argument onClick. unbind nulls both fields
 * and detaches the listener, and it throws if called a second time.
 */
package com.dortavio.camera.activity.enter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class UserSuccActivity_ViewBinding implements Unbinder {
    private UserSuccActivity target;
    /**
     * Kept only so unbind can remove the button's listener.
     */
    private View view7f090a79;

    public UserSuccActivity_ViewBinding(UserSuccActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserSuccActivity_ViewBinding(final UserSuccActivity target, View source) {
        this.target = target;
        // Throws at bind time if succ_tip is missing or is not a TextView.
        target.succTip = Utils.findRequiredViewAsType(source, R.id.succ_tip, "field 'succTip'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.succ_go, "field 'succGo' and method 'onClick'");
        target.succGo = Utils.castView(view, R.id.succ_go, "field 'succGo'", Button.class);
        this.view7f090a79 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        UserSuccActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.succTip = null;
        target.succGo = null;
        this.view7f090a79.setOnClickListener(null);
        this.view7f090a79 = null;
    }
}
