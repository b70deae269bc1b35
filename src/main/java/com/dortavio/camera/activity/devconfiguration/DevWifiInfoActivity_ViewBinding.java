/*
 * Connects DevWifiInfoActivity's annotated fields to its layout, in the ButterKnife style. The
 * constructor finds each view by id under the source view, assigns it to the activity's field, and
 * sends clicks on the two clickable views to target.onClick through debouncing listeners. unbind
 * reverses this: it clears every field, removes both listeners, and may run only once.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class DevWifiInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is also how a second unbind call is detected.
     */
    private DevWifiInfoActivity target;

    /**
     * Kept so unbind can detach the click listener from this view.
     */
    private View breathingWifiClick;

    private View btSaveAlbumClick;

    public DevWifiInfoActivity_ViewBinding(DevWifiInfoActivity target) {
        // Without an explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public DevWifiInfoActivity_ViewBinding(final DevWifiInfoActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception thrown when the id is missing from the
        // layout, so a layout change that drops this id fails at binding time.
        view = Utils.findRequiredView(source, R.id.breathing_wifi, "field 'breathingWifi' and method 'onClick'");
        target.breathingWifi = Utils.castView(view, R.id.breathing_wifi, "field 'breathingWifi'", ImageView.class);
        breathingWifiClick = view;
        // The debouncing listener ignores further clicks that arrive in quick succession, so a
        // rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.netType = Utils.findRequiredViewAsType(source, R.id.net_type, "field 'netType'", TextView.class);
        target.netTips = Utils.findRequiredViewAsType(source, R.id.net_tips, "field 'netTips'", TextView.class);
        target.textView1s = Utils.findRequiredViewAsType(source, R.id.textView1s, "field 'textView1s'", TextView.class);
        target.tipWifiType = Utils.findRequiredViewAsType(source, R.id.tip_wifi_type, "field 'tipWifiType'", LinearLayout.class);
        target.netSwtch = Utils.findRequiredViewAsType(source, R.id.net_swtch, "field 'netSwtch'", RelativeLayout.class);
        target.tvGmobule = Utils.findRequiredViewAsType(source, R.id.tv_gmobule, "field 'tvGmobule'", TextView.class);
        target.wifiQuality = Utils.findRequiredViewAsType(source, R.id.wifi_quality, "field 'wifiQuality'", TextView.class);
        target.llQualityTip = Utils.findRequiredViewAsType(source, R.id.ll_quality_tip, "field 'llQualityTip'", LinearLayout.class);
        target.wifiSingal = Utils.findRequiredViewAsType(source, R.id.wifi_singal, "field 'wifiSingal'", TextView.class);
        target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
        // The refresh button is bound the same way as the switch, and both share the activity's
        // single onClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.bt_save_album, "field 'btSaveAlbum' and method 'onClick'");
        target.btSaveAlbum = Utils.castView(view, R.id.bt_save_album, "field 'btSaveAlbum'", Button.class);
        btSaveAlbumClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvNetworkDelayView = Utils.findRequiredViewAsType(source, R.id.tv_network_delay_view, "field 'tvNetworkDelayView'", TextView.class);
        target.tvConnectServerView = Utils.findRequiredViewAsType(source, R.id.tv_connect_server_view, "field 'tvConnectServerView'", TextView.class);
        target.tvSuggestView = Utils.findRequiredViewAsType(source, R.id.tv_suggest_view, "field 'tvSuggestView'", TextView.class);
        target.tvNetworkTypeView = Utils.findRequiredViewAsType(source, R.id.tv_network_type_view, "field 'tvNetworkTypeView'", TextView.class);
        target.llSingnalLay = Utils.findRequiredViewAsType(source, R.id.ll_singnal_lay, "field 'llSingnalLay'", LinearLayout.class);
        target.llOtherInfo = Utils.findRequiredViewAsType(source, R.id.ll_other_info, "field 'llOtherInfo'", LinearLayout.class);
        target.tv4gVersionModel = Utils.findRequiredViewAsType(source, R.id.tv_4g_version_model, "field 'tv4gVersionModel'", TextView.class);
        target.rl4gVersionLay = Utils.findRequiredViewAsType(source, R.id.rl_4g_version_lay, "field 'rl4gVersionLay'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DevWifiInfoActivity target = this.target;
        // A second unbind throws instead of quietly clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so code that touches them after
        // unbinding fails.
        target.breathingWifi = null;
        target.netType = null;
        target.netTips = null;
        target.textView1s = null;
        target.tipWifiType = null;
        target.netSwtch = null;
        target.tvGmobule = null;
        target.wifiQuality = null;
        target.llQualityTip = null;
        target.wifiSingal = null;
        target.tvWifi = null;
        target.btSaveAlbum = null;
        target.tvNetworkDelayView = null;
        target.tvConnectServerView = null;
        target.tvSuggestView = null;
        target.tvNetworkTypeView = null;
        target.llSingnalLay = null;
        target.llOtherInfo = null;
        target.tv4gVersionModel = null;
        target.rl4gVersionLay = null;

        // Removing the listeners stops the views from calling into an activity whose fields are
        // already cleared.
        breathingWifiClick.setOnClickListener(null);
        breathingWifiClick = null;
        btSaveAlbumClick.setOnClickListener(null);
        btSaveAlbumClick = null;
    }
}
