/*
 * Binds the activity's annotated fields to views found under a root view and wires click handling
 * for three of them. The constructor looks up each required view, casts it to the field's type and
 * keeps the clickable ones so unbind can detach their listeners. Clicks on tv_selected, btn_next
 * and yellow_tip all reach the activity's single onViewClicked, which switches on the view id.
 * unbind clears the activity's fields and listeners and may run only once.
 */
package com.dortavio.camera.activity.adddev;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.views.CustomTextView;
import com.dortavio.camera.R;

public class AddApWifiBindStep1Activity_ViewBinding implements Unbinder {
    private AddApWifiBindStep1Activity target;

    private View view7f090cb1;
    private View view7f09015a;
    private View view7f090db8;

    @UiThread
    public AddApWifiBindStep1Activity_ViewBinding(AddApWifiBindStep1Activity target) {
        // Uses the window's decor view as the root, so the layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddApWifiBindStep1Activity_ViewBinding(final AddApWifiBindStep1Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the message names the field and method so
        // the failure points at the binding.
        view = Utils.findRequiredView(source, R.id.tv_selected, "field 'tvSelected' and method 'onViewClicked'");
        target.tvSelected = Utils.castView(view, R.id.tv_selected, "field 'tvSelected'", TextView.class);
        view7f090cb1 = view;
        // DebouncingOnClickListener ignores clicks that arrive before its re-enable post runs, so
        // a rapid double tap reaches onViewClicked once.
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
        target.apDevLogo = Utils.findRequiredViewAsType(source, R.id.ap_dev_logo, "field 'apDevLogo'", ImageView.class);
        target.tvAddStep1 = Utils.findRequiredViewAsType(source, R.id.tv_add_step1, "field 'tvAddStep1'", TextView.class);
        target.tvAddStep2 = Utils.findRequiredViewAsType(source, R.id.tv_add_step2, "field 'tvAddStep2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.yellow_tip, "field 'yellowTip' and method 'onViewClicked'");
        target.yellowTip = Utils.castView(view, R.id.yellow_tip, "field 'yellowTip'", CustomTextView.class);
        view7f090db8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddApWifiBindStep1Activity target = this.target;
        // A second call finds target null and throws, so the bindings are released exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSelected = null;
        target.btnNext = null;
        target.apDevLogo = null;
        target.tvAddStep1 = null;
        target.tvAddStep2 = null;
        target.yellowTip = null;

        // Listeners are removed from the kept views so the anonymous listeners stop holding a
        // reference to the activity.
        view7f090cb1.setOnClickListener(null);
        view7f090cb1 = null;
        view7f09015a.setOnClickListener(null);
        view7f09015a = null;
        view7f090db8.setOnClickListener(null);
        view7f090db8 = null;
    }
}
