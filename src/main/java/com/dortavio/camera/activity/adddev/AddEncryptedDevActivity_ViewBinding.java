/*
 * Connects AddEncryptedDevActivity's annotated fields and click handler to the views of its
 * layout, using ButterKnife's helper calls. The constructor looks up both buttons and the tip
 * text, stores them in the activity's fields and routes both buttons' clicks to onViewClicked, and
 * unbind undoes all of this exactly once.
 */
package com.dortavio.camera.activity.adddev;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class AddEncryptedDevActivity_ViewBinding implements Unbinder {
  private AddEncryptedDevActivity target;

  private View btnContinueOpenView;

  private View btnExitView;

  public AddEncryptedDevActivity_ViewBinding(AddEncryptedDevActivity target) {
    // Uses the window's decor view as the root for the lookups, so the layout must already be
    // attached to the window.
    this(target, target.getWindow().getDecorView());
  }

  public AddEncryptedDevActivity_ViewBinding(final AddEncryptedDevActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btnContinueOpen, "field 'btnContinueOpen' and method 'onViewClicked'");
    target.btnContinueOpen = Utils.castView(view, R.id.btnContinueOpen, "field 'btnContinueOpen'", Button.class);
    btnContinueOpenView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, on top of the
    // activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view, R.id.btnExit, "field 'btnExit'", Button.class);
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartTip = Utils.findRequiredViewAsType(source, R.id.smart_tip, "field 'smartTip'", TextView.class);
  }

  @Override
  public void unbind() {
    AddEncryptedDevActivity target = this.target;
    // A second unbind throws instead of running again on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnContinueOpen = null;
    target.btnExit = null;
    target.smartTip = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    btnContinueOpenView.setOnClickListener(null);
    btnContinueOpenView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
  }
}
