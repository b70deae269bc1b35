/*
 * Links the popup's three row fields to views found by id inside the given view, and sends each
 * row's clicks to the popup's onClick. The views are kept so that unbind can remove their
 * listeners and null the fields, and unbind succeeds only once per binding.
 */
package com.prilalix.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class LiveSetPopWindow_ViewBinding implements Unbinder {
    private LiveSetPopWindow target;
    private View devInstallViewBound;
    private View devModelEyeViewBound;
    /**
     * Held only so unbind can remove the click listeners set in the constructor.
     */
    private View setPhoneViewBound;

    public LiveSetPopWindow_ViewBinding(LiveSetPopWindow target, View view) {
        this.target = target;
        // findRequiredView throws with the quoted description if the id is not in the view tree.
        // castView then throws if the found view is not the expected class.
        View view2 = Utils.findRequiredView(view, R.id.dev_install, "field 'devInstall' and method 'onClick'");
        target.devInstall = Utils.castView(view2, R.id.dev_install, "field 'devInstall'", SettingItemSwitch.class);
        this.devInstallViewBound = view2;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables after a handled
        // one, so a fast double tap calls onClick once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.dev_model_eye, "field 'devModelEye' and method 'onClick'");
        target.devModelEye = Utils.castView(view3, R.id.dev_model_eye, "field 'devModelEye'", SettingItemView.class);
        this.devModelEyeViewBound = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.set_phone, "field 'setPhone' and method 'onClick'");
        target.setPhone = Utils.castView(view4, R.id.set_phone, "field 'setPhone'", SettingItemView.class);
        this.setPhoneViewBound = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first marks the binding as released. A second unbind finds it null and
        // throws IllegalStateException.
        LiveSetPopWindow target = this.target;
        if (target != null) {
            this.target = null;
            target.devInstall = null;
            target.devModelEye = null;
            target.setPhone = null;
            this.devInstallViewBound.setOnClickListener(null);
            this.devInstallViewBound = null;
            this.devModelEyeViewBound.setOnClickListener(null);
            this.devModelEyeViewBound = null;
            this.setPhoneViewBound.setOnClickListener(null);
            this.setPhoneViewBound = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
