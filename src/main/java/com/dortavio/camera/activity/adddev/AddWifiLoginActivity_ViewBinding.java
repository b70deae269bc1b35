/*
 * Connects the activity's annotated view fields and its click handler to the inflated layout. The
 * constructor looks up each id in the source view, fails if a view is missing or of the wrong
 * type, and assigns it to the activity. The seven clickable views also get a debouncing listener
 * that forwards to the activity's single onClick, and they are kept in fields so unbind can detach
 * them. unbind clears every field and listener, and it may run only once.
 */
package com.dortavio.camera.activity.adddev;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.views.CustomTextView;
import com.dortavio.camera.R;

public class AddWifiLoginActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    private AddWifiLoginActivity target;

    private View wifiBackView;
    private View wifiUsersView;
    private View wifiNameHintView;
    private View wifiPwdHintView;
    private View wifiTipView;
    private View wifiGoView;
    private View wifiNetView;

    /**
     * Uses the window's decor view as the search root, so the layout must already be set when this
     * runs.
     */
    public AddWifiLoginActivity_ViewBinding(AddWifiLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddWifiLoginActivity_ViewBinding(final AddWifiLoginActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only for the error message when the id is absent or the
        // cast fails.
        view = Utils.findRequiredView(source, R.id.wifi_back, "field 'wifiBack' and method 'onClick'");
        target.wifiBack = Utils.castView(view, R.id.wifi_back, "field 'wifiBack'", ImageView.class);
        wifiBackView = view;
        // The debouncing listener suppresses rapid repeat clicks before the shared onClick sees
        // them, and onClick then switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are looked up and cast in one call and are not kept here,
        // because unbind only needs to null the activity's field for them.
        target.wifiTitle = Utils.findRequiredViewAsType(source, R.id.wifi_title, "field 'wifiTitle'", LinearLayout.class);
        target.wifiTop = Utils.findRequiredViewAsType(source, R.id.wifi_top, "field 'wifiTop'", RelativeLayout.class);
        target.wifiCheck = Utils.findRequiredViewAsType(source, R.id.wifi_check, "field 'wifiCheck'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.wifi_users, "field 'wifiUsers' and method 'onClick'");
        target.wifiUsers = Utils.castView(view, R.id.wifi_users, "field 'wifiUsers'", EditText.class);
        wifiUsersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wifi_name_hint, "field 'wifiNameHint' and method 'onClick'");
        target.wifiNameHint = Utils.castView(view, R.id.wifi_name_hint, "field 'wifiNameHint'", ImageView.class);
        wifiNameHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.wifiNameLl = Utils.findRequiredViewAsType(source, R.id.wifi_name_ll, "field 'wifiNameLl'", LinearLayout.class);
        target.wifiPwds = Utils.findRequiredViewAsType(source, R.id.wifi_pwds, "field 'wifiPwds'", EditText.class);
        view = Utils.findRequiredView(source, R.id.wifi_pwd_hint, "field 'wifiPwdHint' and method 'onClick'");
        target.wifiPwdHint = Utils.castView(view, R.id.wifi_pwd_hint, "field 'wifiPwdHint'", ImageView.class);
        wifiPwdHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.wifiPwdLl = Utils.findRequiredViewAsType(source, R.id.wifi_pwd_ll, "field 'wifiPwdLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.wifi_tip, "field 'wifiTip' and method 'onClick'");
        target.wifiTip = Utils.castView(view, R.id.wifi_tip, "field 'wifiTip'", CustomTextView.class);
        wifiTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wifi_go, "field 'wifiGo' and method 'onClick'");
        target.wifiGo = Utils.castView(view, R.id.wifi_go, "field 'wifiGo'", Button.class);
        wifiGoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.activityWifiLogin = Utils.findRequiredViewAsType(source, R.id.activity_wifi_login, "field 'activityWifiLogin'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.wifi_net, "field 'wifiNet' and method 'onClick'");
        target.wifiNet = Utils.castView(view, R.id.wifi_net, "field 'wifiNet'", TextView.class);
        wifiNetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddWifiLoginActivity target = this.target;
        if (target == null) {
            // A second call finds target null and fails here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.wifiBack = null;
        target.wifiTitle = null;
        target.wifiTop = null;
        target.wifiCheck = null;
        target.wifiUsers = null;
        target.wifiNameHint = null;
        target.wifiNameLl = null;
        target.wifiPwds = null;
        target.wifiPwdHint = null;
        target.wifiPwdLl = null;
        target.wifiTip = null;
        target.wifiGo = null;
        target.activityWifiLogin = null;
        target.wifiNet = null;
        // Listeners are removed so the views no longer reference the activity through the
        // anonymous listener classes.
        this.wifiBackView.setOnClickListener(null);
        this.wifiBackView = null;
        this.wifiUsersView.setOnClickListener(null);
        this.wifiUsersView = null;
        this.wifiNameHintView.setOnClickListener(null);
        this.wifiNameHintView = null;
        this.wifiPwdHintView.setOnClickListener(null);
        this.wifiPwdHintView = null;
        this.wifiTipView.setOnClickListener(null);
        this.wifiTipView = null;
        this.wifiGoView.setOnClickListener(null);
        this.wifiGoView = null;
        this.wifiNetView.setOnClickListener(null);
        this.wifiNetView = null;
    }
}
