/*
 * Binds the rename screen's text field and clear button, wires the button to onViewClicked, and
 * undoes both on unbind.
 */
package com.dortavio.camera.activity.iotlink;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class LinkReNameActivity_ViewBinding implements Unbinder {
  private LinkReNameActivity target;

  private View et_clearView;

  public LinkReNameActivity_ViewBinding(LinkReNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LinkReNameActivity_ViewBinding(final LinkReNameActivity target, View source) {
    this.target = target;

    View view;
    target.editEdits = Utils.findRequiredViewAsType(source, R.id.edit_edits, "field 'editEdits'", EditText.class);
    // The clear button is bound both as a field and as a click source, so the view is kept in
    // et_clearView for unbinding.
    view = Utils.findRequiredView(source, R.id.et_clear, "field 'etClear' and method 'onViewClicked'");
    target.etClear = Utils.castView(view, R.id.et_clear, "field 'etClear'", ImageView.class);
    et_clearView = view;
    // The debouncing listener drops clicks that arrive while a previous click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LinkReNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editEdits = null;
    target.etClear = null;

    // Removing the listener stops the button from calling into the activity after its bindings are
    // cleared.
    et_clearView.setOnClickListener(null);
    et_clearView = null;
  }
}
