/*
 * Assigns HelpTipWebActivity's layAdd and webPro fields from views found by id under the given
 * root, and attaches no listeners. unbind sets both fields back to null and throws if it is called
 * twice.
 */
package com.dortavio.camera.activity.adddev;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class HelpTipWebActivity_ViewBinding implements Unbinder {
  private HelpTipWebActivity target;

  public HelpTipWebActivity_ViewBinding(HelpTipWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpTipWebActivity_ViewBinding(HelpTipWebActivity target, View source) {
    this.target = target;

    target.layAdd = Utils.findRequiredViewAsType(source, R.id.lay_add, "field 'layAdd'", LinearLayout.class);
    target.webPro = Utils.findRequiredViewAsType(source, R.id.web_pro, "field 'webPro'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HelpTipWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layAdd = null;
    target.webPro = null;
  }
}
