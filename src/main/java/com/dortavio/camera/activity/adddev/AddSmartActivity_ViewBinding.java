/*
 * Sends clicks on the cancel and go views of AddSmartActivity to its onClick(View), which tells
 * them apart by id. No activity fields are bound, so unbind only drops the target and detaches the
 * two listeners.
 */
package com.dortavio.camera.activity.adddev;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class AddSmartActivity_ViewBinding implements Unbinder {
    private AddSmartActivity target;

    private View viewSmartCancel;
    private View viewSmartGo;

    public AddSmartActivity_ViewBinding(AddSmartActivity target) {
        // Uses the window's decor view as the root, so the content must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public AddSmartActivity_ViewBinding(final AddSmartActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.smart_cancel, "method 'onClick'");
        viewSmartCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.smart_go, "method 'onClick'");
        viewSmartGo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewSmartCancel.setOnClickListener(null);
        viewSmartCancel = null;
        viewSmartGo.setOnClickListener(null);
        viewSmartGo = null;
    }
}
