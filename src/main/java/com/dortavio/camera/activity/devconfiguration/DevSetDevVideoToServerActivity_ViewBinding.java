/*
 * Binds the activity's switch view and routes its clicks to onClick through a debouncing listener.
 * unbind clears the field and the listener. Calling it a second time throws.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class DevSetDevVideoToServerActivity_ViewBinding implements Unbinder {
  private DevSetDevVideoToServerActivity target;

  private View cloudIgView;

  public DevSetDevVideoToServerActivity_ViewBinding(DevSetDevVideoToServerActivity target) {
    // Uses the window's decor view as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public DevSetDevVideoToServerActivity_ViewBinding(final DevSetDevVideoToServerActivity target,
      View source) {
    this.target = target;

    View view;
    // The description text is used in the exception that is thrown when cloud_ig is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.cloud_ig, "field 'cloudIg' and method 'onClick'");
    target.cloudIg = Utils.castView(view, R.id.cloud_ig, "field 'cloudIg'", ImageView.class);
    cloudIgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DevSetDevVideoToServerActivity target = this.target;
    // The cleared target marks this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cloudIg = null;

    cloudIgView.setOnClickListener(null);
    cloudIgView = null;
  }
}
