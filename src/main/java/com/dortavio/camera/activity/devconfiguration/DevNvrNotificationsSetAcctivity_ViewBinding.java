/*
 * Binds the activity's pager and tab layout fields to the views with ids nvr_msg_pager and
 * nvr_msg_tablayout, and unbind clears them again.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dortavio.camera.R;

public class DevNvrNotificationsSetAcctivity_ViewBinding implements Unbinder {
  private DevNvrNotificationsSetAcctivity target;

  public DevNvrNotificationsSetAcctivity_ViewBinding(DevNvrNotificationsSetAcctivity target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DevNvrNotificationsSetAcctivity_ViewBinding(DevNvrNotificationsSetAcctivity target,
      View source) {
    this.target = target;

    // A missing view, or one of the wrong type, makes the lookup throw instead of leaving the
    // field null.
    target.nvrMsgPager = Utils.findRequiredViewAsType(source, R.id.nvr_msg_pager, "field 'nvrMsgPager'", ViewPager.class);
    target.nvrMsgTablayout = Utils.findRequiredViewAsType(source, R.id.nvr_msg_tablayout, "field 'nvrMsgTablayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    DevNvrNotificationsSetAcctivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nvrMsgPager = null;
    target.nvrMsgTablayout = null;
  }
}
