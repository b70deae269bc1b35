/*
 * Connects the about screen's layout to the AboutActivity fields. The constructor looks up each
 * required view by id, checks its type and assigns it to the target. For nine clickable views it
 * also installs a debouncing listener that forwards to target.onClick, and it keeps those views in
 * private fields so unbind() can detach their listeners. Binding needs the activity's content view
 * to be inflated first, because lookups fail on missing ids. unbind() may run only once and clears
 * both the activity's fields and this object's references.
 */
package com.dortavio.camera.activity.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity that receives the views. unbind() sets it to null, and a null value here
   * is how a repeated unbind() is detected.
   */
  private AboutActivity target;

  /**
   * This field is kept only so unbind() can clear the listener set on this view; the other View
   * fields below exist for the same reason.
   */
  private View tvUpdateView;

  private View appVersionView;

  private View rlServerView;

  private View webView;

  private View pingView;

  private View sixView;

  private View rlContactUsLayView;

  private View rlServerAgreementLayView;

  private View setPriView;

  /**
   * This constructor searches from the window's decor view, so every id must be present somewhere
   * in the activity's inflated hierarchy.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if R.id.tv_update is absent, and
    // castView throws if the view is not a TextView. A layout change therefore fails at binding
    // time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onClick'");
    target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    tvUpdateView = view;
    // Every clickable view shares target.onClick, so the activity has to tell clicks apart by view
    // id. The debouncing listener drops taps that arrive before the main thread runs its re-enable
    // task, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and cast in a single call and get no listener or separate
    // reference.
    target.aboutTop = Utils.findRequiredViewAsType(source, R.id.about_top, "field 'aboutTop'", RelativeLayout.class);
    target.activityAbout = Utils.findRequiredViewAsType(source, R.id.activity_about, "field 'activityAbout'", RelativeLayout.class);
    target.versionNames = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'versionNames'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_version, "field 'appVersion' and method 'onClick'");
    target.appVersion = Utils.castView(view, R.id.app_version, "field 'appVersion'", RelativeLayout.class);
    appVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_server, "field 'rlServer' and method 'onClick'");
    target.rlServer = Utils.castView(view, R.id.rl_server, "field 'rlServer'", RelativeLayout.class);
    rlServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id._web, "field 'Web' and method 'onClick'");
    target.Web = Utils.castView(view, R.id._web, "field 'Web'", RelativeLayout.class);
    webView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id._ping, "field 'Ping' and method 'onClick'");
    target.Ping = Utils.castView(view, R.id._ping, "field 'Ping'", RelativeLayout.class);
    pingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // SIX is bound as an ImageView, unlike the RelativeLayout rows around it, so the layout must
    // declare that id on an ImageView or the cast check throws.
    view = Utils.findRequiredView(source, R.id.SIX, "field 'SIX' and method 'onClick'");
    target.SIX = Utils.castView(view, R.id.SIX, "field 'SIX'", ImageView.class);
    sixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.abBan = Utils.findRequiredViewAsType(source, R.id.ab_ban, "field 'abBan'", TextView.class);
    target.rightAb = Utils.findRequiredViewAsType(source, R.id.right_ab, "field 'rightAb'", ImageView.class);
    target.abServer = Utils.findRequiredViewAsType(source, R.id.ab_server, "field 'abServer'", TextView.class);
    target.rightsReserved = Utils.findRequiredViewAsType(source, R.id.rights_reserved, "field 'rightsReserved'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_contact_us_lay, "field 'rlContactUsLay' and method 'onClick'");
    target.rlContactUsLay = Utils.castView(view, R.id.rl_contact_us_lay, "field 'rlContactUsLay'", RelativeLayout.class);
    rlContactUsLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_server_agreement_lay, "field 'rlServerAgreementLay' and method 'onClick'");
    target.rlServerAgreementLay = Utils.castView(view, R.id.rl_server_agreement_lay, "field 'rlServerAgreementLay'", RelativeLayout.class);
    rlServerAgreementLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_pri, "field 'setPri' and method 'onClick'");
    target.setPri = Utils.castView(view, R.id.set_pri, "field 'setPri'", RelativeLayout.class);
    setPriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, even if the activity object
    // outlives its layout.
    target.tvUpdate = null;
    target.aboutTop = null;
    target.activityAbout = null;
    target.versionNames = null;
    target.appVersion = null;
    target.rlServer = null;
    target.Web = null;
    target.Ping = null;
    target.SIX = null;
    target.abBan = null;
    target.rightAb = null;
    target.abServer = null;
    target.rightsReserved = null;
    target.rlContactUsLay = null;
    target.rlServerAgreementLay = null;
    target.setPri = null;

    // Removing each listener drops the anonymous class's captured reference to the activity;
    // nulling the target field alone would not release it.
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
    appVersionView.setOnClickListener(null);
    appVersionView = null;
    rlServerView.setOnClickListener(null);
    rlServerView = null;
    webView.setOnClickListener(null);
    webView = null;
    pingView.setOnClickListener(null);
    pingView = null;
    sixView.setOnClickListener(null);
    sixView = null;
    rlContactUsLayView.setOnClickListener(null);
    rlContactUsLayView = null;
    rlServerAgreementLayView.setOnClickListener(null);
    rlServerAgreementLayView = null;
    setPriView.setOnClickListener(null);
    setPriView = null;
  }
}
