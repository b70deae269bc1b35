/*
 * Binds the container LinearLayout into LoadTextH5Activity.llWebLay and sets it back to null on
 * unbind. The one-argument constructor searches the decor view, and a second unbind throws
 * IllegalStateException.
 */
package com.dortavio.camera.activity.h5;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class LoadTextH5Activity_ViewBinding implements Unbinder {
  private LoadTextH5Activity target;

  public LoadTextH5Activity_ViewBinding(LoadTextH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoadTextH5Activity_ViewBinding(LoadTextH5Activity target, View source) {
    this.target = target;

    // This throws if R.id.ll_web_lay is missing or is not a LinearLayout.
    target.llWebLay = Utils.findRequiredViewAsType(source, R.id.ll_web_lay, "field 'llWebLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoadTextH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWebLay = null;
  }
}
