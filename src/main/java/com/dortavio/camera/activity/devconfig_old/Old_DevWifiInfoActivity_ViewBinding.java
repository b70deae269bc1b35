/*
 * Binds the Old_DevWifiInfoActivity fields to views in its layout and sends clicks on the
 * breathing_wifi image and the bt_save_album button to the activity's onClick. The constructor
 * looks up all fourteen views by id and keeps the two clickable ones so that unbind can remove
 * their debouncing listeners. unbind then nulls every bound activity field and can run only once.
 */
package com.dortavio.camera.activity.devconfig_old;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class Old_DevWifiInfoActivity_ViewBinding implements Unbinder {
  private Old_DevWifiInfoActivity target;

  private View breathingWifiView;

  private View btSaveAlbumView;

  /**
   * Searches the window's decor view, so the activity must have set its layout first; a missing id
   * makes the required lookup throw.
   */
  public Old_DevWifiInfoActivity_ViewBinding(Old_DevWifiInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Old_DevWifiInfoActivity_ViewBinding(final Old_DevWifiInfoActivity target, View source) {
    this.target = target;

    View view;
    // Found first as a plain View so the same reference serves both the cast field and the later
    // listener removal.
    view = Utils.findRequiredView(source, R.id.breathing_wifi, "field 'breathingWifi' and method 'onClick'");
    target.breathingWifi = Utils.castView(view, R.id.breathing_wifi, "field 'breathingWifi'", ImageView.class);
    breathingWifiView = view;
    // Clicks here reach onClick, which toggles the per-device switch that is stored in
    // preferences.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.netType = Utils.findRequiredViewAsType(source, R.id.net_type, "field 'netType'", TextView.class);
    target.netTips = Utils.findRequiredViewAsType(source, R.id.net_tips, "field 'netTips'", TextView.class);
    target.textView1s = Utils.findRequiredViewAsType(source, R.id.textView1s, "field 'textView1s'", TextView.class);
    target.wifiSingal = Utils.findRequiredViewAsType(source, R.id.wifi_singal, "field 'wifiSingal'", TextView.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    // Clicks on this button reach onClick, which starts the network info refresh again.
    view = Utils.findRequiredView(source, R.id.bt_save_album, "field 'btSaveAlbum' and method 'onClick'");
    target.btSaveAlbum = Utils.castView(view, R.id.bt_save_album, "field 'btSaveAlbum'", Button.class);
    btSaveAlbumView = view;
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
  }

  @Override
  public void unbind() {
    Old_DevWifiInfoActivity target = this.target;
    // A second unbind throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.breathingWifi = null;
    target.netType = null;
    target.netTips = null;
    target.textView1s = null;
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

    // Removing the listeners drops their captured reference to the activity; the View fields are
    // nulled afterwards.
    breathingWifiView.setOnClickListener(null);
    breathingWifiView = null;
    btSaveAlbumView.setOnClickListener(null);
    btSaveAlbumView = null;
  }
}
