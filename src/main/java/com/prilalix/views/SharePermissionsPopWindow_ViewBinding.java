/*
 * A Butter Knife binding that connects the five permission switch views inside a source view to
 * SharePermissionsPopWindow.onClick. The constructor looks up each required view by id, keeps a
 * reference to it and sets a DebouncingOnClickListener that forwards the click to the target.
 * unbind removes those listeners and drops every reference. It can run only once per binding,
 * because a second call finds target null and throws IllegalStateException.
 */
package com.prilalix.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class SharePermissionsPopWindow_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it, and unbind uses its null state as the
   * already-unbound check.
   */
  private SharePermissionsPopWindow target;

  private View viewShareLiveVideo;
  private View viewShareCloudAlarm;
  private View viewShareLocalVideo;
  private View viewShareDevConf;
  private View viewSharePtzControl;

  public SharePermissionsPopWindow_ViewBinding(SharePermissionsPopWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_share_live_video, "method 'onClick'");
    viewShareLiveVideo = view;
    // The debouncing listener drops a repeated click that arrives before it re-enables itself, so
    // a quick double tap toggles a switch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_cloud_alarm, "method 'onClick'");
    viewShareCloudAlarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_local_video, "method 'onClick'");
    viewShareLocalVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_dev_conf, "method 'onClick'");
    viewShareDevConf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_ptz_control, "method 'onClick'");
    viewSharePtzControl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener stops the views from holding on to the target through the anonymous
    // listeners.
    viewShareLiveVideo.setOnClickListener(null);
    viewShareLiveVideo = null;
    viewShareCloudAlarm.setOnClickListener(null);
    viewShareCloudAlarm = null;
    viewShareLocalVideo.setOnClickListener(null);
    viewShareLocalVideo = null;
    viewShareDevConf.setOnClickListener(null);
    viewShareDevConf = null;
    viewSharePtzControl.setOnClickListener(null);
    viewSharePtzControl = null;
  }
}
