/*
 * ButterKnife view binding for DevNvrWifiInfoActivity. The constructor looks up each view by id
 * and stores it in the activity's fields, failing if a required view is missing. It also routes
 * clicks on the save button to onViewClicked. unbind clears those fields and the listener, and it
 * may run only once.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class DevNvrWifiInfoActivity_ViewBinding implements Unbinder {
  private DevNvrWifiInfoActivity target;

  private View btSaveAlbumView;

  public DevNvrWifiInfoActivity_ViewBinding(DevNvrWifiInfoActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public DevNvrWifiInfoActivity_ViewBinding(final DevNvrWifiInfoActivity target, View source) {
    this.target = target;

    target.vnrWifiLay = Utils.findRequiredViewAsType(source, R.id.vnrWifiLay, "field 'vnrWifiLay'", RecyclerView.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    // The button is fetched as a plain View, so it can be cast for the field and also kept in
    // btSaveAlbumView for unbind.
    View view = Utils.findRequiredView(source, R.id.bt_save_album, "field 'btSaveAlbum' and method 'onViewClicked'");
    target.btSaveAlbum = Utils.castView(view, R.id.bt_save_album, "field 'btSaveAlbum'", Button.class);
    btSaveAlbumView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap triggers one
    // refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llSingnalLay = Utils.findRequiredViewAsType(source, R.id.ll_singnal_lay, "field 'llSingnalLay'", LinearLayout.class);
    target.netType = Utils.findRequiredViewAsType(source, R.id.net_type, "field 'netType'", TextView.class);
    target.tvNetworkTypeView = Utils.findRequiredViewAsType(source, R.id.tv_network_type_view, "field 'tvNetworkTypeView'", TextView.class);
    target.tvNetworkDelayView = Utils.findRequiredViewAsType(source, R.id.tv_network_delay_view, "field 'tvNetworkDelayView'", TextView.class);
    target.tvConnectServerView = Utils.findRequiredViewAsType(source, R.id.tv_connect_server_view, "field 'tvConnectServerView'", TextView.class);
    target.llOtherInfo = Utils.findRequiredViewAsType(source, R.id.ll_other_info, "field 'llOtherInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DevNvrWifiInfoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vnrWifiLay = null;
    target.tvWifi = null;
    target.btSaveAlbum = null;
    target.llSingnalLay = null;
    target.netType = null;
    target.tvNetworkTypeView = null;
    target.tvNetworkDelayView = null;
    target.tvConnectServerView = null;
    target.llOtherInfo = null;

    // Removing the listener stops the button from keeping a reference back to the activity.
    btSaveAlbumView.setOnClickListener(null);
    btSaveAlbumView = null;
  }
}
