/*
 * Binds LoadImageH5Activity's progress bar and WebView by id into its fields, and sets them back
 * to null on unbind. The one-argument constructor searches the window's decor view, and calling
 * unbind a second time throws IllegalStateException.
 */
package com.dortavio.camera.activity.h5;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class LoadImageH5Activity_ViewBinding implements Unbinder {
  private LoadImageH5Activity target;

  public LoadImageH5Activity_ViewBinding(LoadImageH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoadImageH5Activity_ViewBinding(LoadImageH5Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, so both
    // views must be in the layout.
    target.webPro = Utils.findRequiredViewAsType(source, R.id.web_pro, "field 'webPro'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    LoadImageH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webPro = null;
    target.webView = null;
  }
}
