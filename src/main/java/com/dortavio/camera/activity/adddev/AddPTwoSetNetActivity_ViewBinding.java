/*
 * Binds four views of AddPTwoSetNetActivity into its fields by id, as a ButterKnife Unbinder, with
 * no click handlers; unbind clears those fields and throws if called a second time.
 */
package com.dortavio.camera.activity.adddev;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalix.views.SaundProgressBar;
import com.dortavio.camera.R;

public class AddPTwoSetNetActivity_ViewBinding implements Unbinder {
  private AddPTwoSetNetActivity target;

  public AddPTwoSetNetActivity_ViewBinding(AddPTwoSetNetActivity target) {
    // Searches from the window's decor view, so setContentView must already have run;
    // AddPTwoSetNetActivity calls ButterKnife.bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  public AddPTwoSetNetActivity_ViewBinding(AddPTwoSetNetActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the layout lacks the id or
    // holds a different widget type.
    target.ivWhait = Utils.findRequiredViewAsType(source, R.id.iv_whait, "field 'ivWhait'", ImageView.class);
    target.pro = Utils.findRequiredViewAsType(source, R.id.pro, "field 'pro'", SaundProgressBar.class);
    target.addTipImg = Utils.findRequiredViewAsType(source, R.id.add_tip_img, "field 'addTipImg'", LinearLayout.class);
    target.wifiTop = Utils.findRequiredViewAsType(source, R.id.wifi_top, "field 'wifiTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddPTwoSetNetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWhait = null;
    target.pro = null;
    target.addTipImg = null;
    target.wifiTop = null;
  }
}
