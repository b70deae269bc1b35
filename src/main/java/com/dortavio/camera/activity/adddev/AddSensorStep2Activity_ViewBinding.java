/*
 * Binds the views of AddSensorStep2Activity from a root view into its fields, sends clicks on
 * three of them to one handler, and undoes both in unbind. Each id is looked up as required, so a
 * missing id or a view of the wrong class makes the constructor throw at bind time rather than
 * failing later. The three clickable views are also kept here, because unbind needs them to remove
 * the listeners after the activity's fields are cleared.
 */
package com.dortavio.camera.activity.adddev;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class AddSensorStep2Activity_ViewBinding implements Unbinder {
    private AddSensorStep2Activity target;

    /**
     * Held only so unbind can detach the click listeners once the activity's own references to
     * these views are nulled.
     */
    private View viewWifiUsers;
    private View viewBtnNext;
    private View viewWifiNameLl;

    public AddSensorStep2Activity_ViewBinding(AddSensorStep2Activity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AddSensorStep2Activity_ViewBinding(final AddSensorStep2Activity target, View source) {
        this.target = target;

        View view;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.wifi_users, "field 'wifiUsers' and method 'onViewClicked'");
        target.wifiUsers = Utils.castView(view, R.id.wifi_users, "field 'wifiUsers'", EditText.class);
        viewWifiUsers = view;
        // Clicks on the Wi-Fi user field, the next button and the Wi-Fi name row all reach
        // target.onViewClicked with the clicked view, so that method has to tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.wifiNameHint = Utils.findRequiredViewAsType(source, R.id.wifi_name_hint, "field 'wifiNameHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.wifi_name_ll, "field 'wifiNameLl' and method 'onViewClicked'");
        target.wifiNameLl = Utils.castView(view, R.id.wifi_name_ll, "field 'wifiNameLl'", LinearLayout.class);
        viewWifiNameLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddSensorStep2Activity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.wifiUsers = null;
        target.btnNext = null;
        target.wifiNameHint = null;
        target.wifiNameLl = null;

        viewWifiUsers.setOnClickListener(null);
        viewWifiUsers = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewWifiNameLl.setOnClickListener(null);
        viewWifiNameLl = null;
    }
}
