/*
 * Connects a MobileWifiInfoActivity to its layout. The constructor looks up thirteen required
 * views by id and assigns them to the activity's fields, then binds frame_lay and routes its
 * clicks to onClick. unbind reverses this, nulling every field and removing the one listener it
 * attached.
 */
package com.dortavio.camera.activity.personal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.views.RippleView;
import com.dortavio.camera.R;

public class MobileWifiInfoActivity_ViewBinding implements Unbinder {
    private MobileWifiInfoActivity target;
    /**
     * Holds frame_lay so unbind can detach its listener; it is the only view here given a click
     * handler.
     */
    private View view7f09038e;

    /**
     * Looks views up under the window's decor view, so the content view has to be set before this
     * runs.
     */
    public MobileWifiInfoActivity_ViewBinding(MobileWifiInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MobileWifiInfoActivity_ViewBinding(final MobileWifiInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view is not of the
        // given class; view1 to view3 only have to exist, with no type check.
        target.tvNetState = Utils.findRequiredViewAsType(source, R.id.tv_net_state, "field 'tvNetState'", TextView.class);
        target.tvTakeAbout = Utils.findRequiredViewAsType(source, R.id.tv_take_about, "field 'tvTakeAbout'", TextView.class);
        target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
        target.view3 = Utils.findRequiredView(source, R.id.view_3, "field 'view3'");
        target.pippleView = Utils.findRequiredViewAsType(source, R.id.pippleView, "field 'pippleView'", RippleView.class);
        target.tvNetworkDelayView = Utils.findRequiredViewAsType(source, R.id.tv_network_delay_view, "field 'tvNetworkDelayView'", TextView.class);
        target.tvConnectServerView = Utils.findRequiredViewAsType(source, R.id.tv_connect_server_view, "field 'tvConnectServerView'", TextView.class);
        target.tvSuggestView = Utils.findRequiredViewAsType(source, R.id.tv_suggest_view, "field 'tvSuggestView'", TextView.class);
        target.tvNetworkTypeView = Utils.findRequiredViewAsType(source, R.id.tv_network_type_view, "field 'tvNetworkTypeView'", TextView.class);
        target.llSingnalLay = Utils.findRequiredViewAsType(source, R.id.ll_singnal_lay, "field 'llSingnalLay'", RelativeLayout.class);
        target.llOtherInfo = Utils.findRequiredViewAsType(source, R.id.ll_other_info, "field 'llOtherInfo'", LinearLayout.class);
        target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tvSuggest'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.frame_lay, "field 'frameLay' and method 'onClick'");
        target.frameLay = Utils.castView(view, R.id.frame_lay, "field 'frameLay'", FrameLayout.class);
        view7f09038e = view;
        // The debouncing listener suppresses rapid repeat taps, so one quick double tap triggers a
        // single refresh in onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MobileWifiInfoActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNetState = null;
        target.tvTakeAbout = null;
        target.view1 = null;
        target.view2 = null;
        target.view3 = null;
        target.pippleView = null;
        target.tvNetworkDelayView = null;
        target.tvConnectServerView = null;
        target.tvSuggestView = null;
        target.tvNetworkTypeView = null;
        target.llSingnalLay = null;
        target.llOtherInfo = null;
        target.tvSuggest = null;
        target.frameLay = null;

        // Dropping the listener releases the anonymous class that holds the activity, so a
        // lingering view cannot keep the activity alive.
        view7f09038e.setOnClickListener(null);
        view7f09038e = null;
    }
}
