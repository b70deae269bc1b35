/*
 * Looks up the three views of AddSensorStep1Activity by resource id and stores them in the
 * activity's fields. Clicks on tvSelected and btnNext both go to the activity's onViewClicked,
 * which tells them apart by view id. apDevLogo is only looked up, and each lookup throws if the id
 * is missing or the view has another type. unbind clears the fields and the two listeners and
 * throws if it is called twice.
 */
package com.dortavio.camera.activity.adddev;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class AddSensorStep1Activity_ViewBinding implements Unbinder {
    private AddSensorStep1Activity target;
    /**
     * Holds the clicked views only so that unbind can detach their listeners.
     */
    private View view7f090cb1;
    private View view7f09015a;

    public AddSensorStep1Activity_ViewBinding(AddSensorStep1Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddSensorStep1Activity_ViewBinding(final AddSensorStep1Activity target, View source) {
        this.target = target;

        View view;
        // The error message names both the field and the click method, because this view serves
        // both.
        view = Utils.findRequiredView(source, R.id.tv_selected, "field 'tvSelected' and method 'onViewClicked'");
        target.tvSelected = Utils.castView(view, R.id.tv_selected, "field 'tvSelected'", TextView.class);
        view7f090cb1 = view;
        // Debounced, so a fast double tap on the checkbox item toggles it once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        view7f09015a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // apDevLogo has no click handler, so it is fetched already cast and needs no stored view.
        target.apDevLogo = Utils.findRequiredViewAsType(source, R.id.ap_dev_logo, "field 'apDevLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        AddSensorStep1Activity target = this.target;
        // A second unbind fails here, so the fields are cleared exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSelected = null;
        target.btnNext = null;
        target.apDevLogo = null;

        // Removing the listeners drops their captured reference to the activity.
        view7f090cb1.setOnClickListener(null);
        view7f090cb1 = null;
        view7f09015a.setOnClickListener(null);
        view7f09015a = null;
    }
}
