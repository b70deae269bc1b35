/*
 * Assigns SeverIpActivity's tab bar and pager fields from views found by id and clears them in
 * unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.dortavio.camera.activity.personal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dortavio.camera.R;

public class SeverIpActivity_ViewBinding implements Unbinder {
  private SeverIpActivity target;

  @UiThread
  public SeverIpActivity_ViewBinding(SeverIpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeverIpActivity_ViewBinding(SeverIpActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.ipTablayout = Utils.findRequiredViewAsType(source, R.id.ip_tablayout, "field 'ipTablayout'", TabLayout.class);
    target.ipViewPager = Utils.findRequiredViewAsType(source, R.id.ip_viewPager, "field 'ipViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeverIpActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing an unrelated activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ipTablayout = null;
    target.ipViewPager = null;
  }
}
