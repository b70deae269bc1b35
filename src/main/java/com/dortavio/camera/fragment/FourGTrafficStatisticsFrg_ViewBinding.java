/*
 * Connects FourGTrafficStatisticsFrg fields to views in the inflated layout and sends taps on the
 * message text to its onClick; unbind undoes both.
 */
package com.dortavio.camera.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class FourGTrafficStatisticsFrg_ViewBinding implements Unbinder {
    private FourGTrafficStatisticsFrg target;

    public FourGTrafficStatisticsFrg_ViewBinding(FourGTrafficStatisticsFrg target, View source) {
        this.target = target;

        this.target.customBarChart1 = Utils.findRequiredViewAsType(source, R.id.customBarChart1, "field 'customBarChart1'", LinearLayout.class);


        // The raw view is kept in tvMsgView so that unbind can remove its click listener;
        // DebouncingOnClickListener filters out repeated taps.
        tvMsgView = Utils.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'onClick'");
        this.target.tvMsg = Utils.castView(tvMsgView, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        tvMsgView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    private View tvMsgView;


    /**
     * A second call throws because the first clears target; after the first call the fragment's
     * bound fields are null.
     */
    public void unbind() {
        FourGTrafficStatisticsFrg target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.customBarChart1 = null;
        target.tvMsg = null;

        tvMsgView.setOnClickListener(null);
        tvMsgView = null;

    }
}
