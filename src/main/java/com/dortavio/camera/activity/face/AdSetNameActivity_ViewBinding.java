/*
 * Butter Knife view binding for the rename screen. It finds the edit box and clear button by id,
 * either in the given view or in the window's decor view, and assigns them to the activity's
 * fields. It routes clicks on the clear button to onClick through a debouncing listener. unbind
 * clears those fields and detaches the listener, and it may be called only once.
 */
package com.dortavio.camera.activity.face;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class AdSetNameActivity_ViewBinding implements Unbinder {
  private AdSetNameActivity target;

  private View nameClearView;

  public AdSetNameActivity_ViewBinding(AdSetNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdSetNameActivity_ViewBinding(final AdSetNameActivity target, View source) {
    this.target = target;

    View view;
    target.nameEditEdits = Utils.findRequiredViewAsType(source, R.id.name_edit_edits, "field 'nameEditEdits'", EditText.class);
    view = Utils.findRequiredView(source, R.id.name_clear, "field 'nameClear' and method 'onClick'");
    target.nameClear = Utils.castView(view, R.id.name_clear, "field 'nameClear'", ImageView.class);
    nameClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AdSetNameActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditEdits = null;
    target.nameClear = null;

    // Removing the listener drops the anonymous class, which holds the activity.
    nameClearView.setOnClickListener(null);
    nameClearView = null;
  }
}
