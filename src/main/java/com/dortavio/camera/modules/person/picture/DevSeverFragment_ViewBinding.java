/*
 * Binds the fragment's annotated view fields to views looked up by id in the given root, and
 * clears them again on unbind. Each lookup is required, so a missing id or a wrong view type makes
 * the constructor throw and names the field. unbind may be called only once, because the target is
 * dropped on the first call.
 */
package com.dortavio.camera.modules.person.picture;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class DevSeverFragment_ViewBinding implements Unbinder {
  private DevSeverFragment target;

  /**
   * The fragment calls this through ButterKnife.bind each time its view is created, passing the
   * reused root as source.
   */
  public DevSeverFragment_ViewBinding(DevSeverFragment target, View source) {
    this.target = target;

    target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", TextView.class);
    target.etsIp = Utils.findRequiredViewAsType(source, R.id.ets_ip, "field 'etsIp'", TextView.class);
    target.idmIp = Utils.findRequiredViewAsType(source, R.id.idm_ip, "field 'idmIp'", TextView.class);
    target.ipRv = Utils.findRequiredViewAsType(source, R.id.ip_rv, "field 'ipRv'", RecyclerView.class);
    target.sdkVersion = Utils.findRequiredViewAsType(source, R.id.sdk_version, "field 'sdkVersion'", TextView.class);
    target.etsOnline = Utils.findRequiredViewAsType(source, R.id.ets_online, "field 'etsOnline'", TextView.class);
    target.sdkRest = Utils.findRequiredViewAsType(source, R.id.sdk_rest, "field 'sdkRest'", TextView.class);
    target.sdkIdmmo = Utils.findRequiredViewAsType(source, R.id.sdk_idmmo, "field 'sdkIdmmo'", TextView.class);
    target.sdkEtsmo = Utils.findRequiredViewAsType(source, R.id.sdk_etsmo, "field 'sdkEtsmo'", TextView.class);
    target.etsport = Utils.findRequiredViewAsType(source, R.id.etsport, "field 'etsport'", TextView.class);
    target.idmport = Utils.findRequiredViewAsType(source, R.id.idmport, "field 'idmport'", TextView.class);
    target.serverBlue = Utils.findRequiredViewAsType(source, R.id.server_blue, "field 'serverBlue'", TextView.class);
  }

  @Override
  public void unbind() {
    DevSeverFragment target = this.target;
    // A second unbind throws because the target reference is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's asynchronous callbacks check these fields for null after this point.
    target.appName = null;
    target.etsIp = null;
    target.idmIp = null;
    target.ipRv = null;
    target.sdkVersion = null;
    target.etsOnline = null;
    target.sdkRest = null;
    target.sdkIdmmo = null;
    target.sdkEtsmo = null;
    target.etsport = null;
    target.idmport = null;
    target.serverBlue = null;
  }
}
