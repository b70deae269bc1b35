// Generated code from Butter Knife. Do not modify!
package com.prilalix.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dortavio.camera.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the rename dialog's title, name field and three clickable views to the fields of a
 * RenameDialog; unbind undoes all of it.
 */
public class RenameDialog_ViewBinding implements Unbinder {
  private RenameDialog target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View view7f09141f;

  private View view7f091234;

  private View view7f091420;

  @UiThread
  public RenameDialog_ViewBinding(RenameDialog target) {
    // Lookups run against the dialog window's decor view, so the dialog's content must already be
    // set when this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenameDialog_ViewBinding(final RenameDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing or the
    // view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edNewName = Utils.findRequiredViewAsType(source, R.id.ed_new_name, "field 'edNewName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_name, "field 'ivClearName' and method 'onClick'");
    target.ivClearName = Utils.castView(view, R.id.iv_clear_name, "field 'ivClearName'", ImageView.class);
    view7f09141f = view;
    // All three clickable views route to the same target.onClick, which must tell them apart by
    // view; the debouncing base drops clicks that follow too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f091234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f091420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenameDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edNewName = null;
    target.ivClearName = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    // Listeners are removed because they hold the dialog; clearing the fields as well lets it be
    // released.
    view7f09141f.setOnClickListener(null);
    view7f09141f = null;
    view7f091234.setOnClickListener(null);
    view7f091234 = null;
    view7f091420.setOnClickListener(null);
    view7f091420 = null;
  }
}
