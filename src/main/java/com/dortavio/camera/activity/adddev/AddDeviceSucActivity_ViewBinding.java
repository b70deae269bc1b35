/*
 * Binds AddDeviceSucActivity's six views by id; goHomeBtn and iv_clear also get debounced
 * listeners that call the activity's onClick, while the top layout, edit text, recycler view and
 * icon are only assigned. Any lookup throws when its id is missing or its view has the wrong type.
 * unbind may run only once and clears every field and listener it set.
 */
package com.dortavio.camera.activity.adddev;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class AddDeviceSucActivity_ViewBinding implements Unbinder {
  private AddDeviceSucActivity target;

  /**
   * Holds the views that got listeners, goHomeBtn and iv_clear, so unbind can detach them.
   */
  private View view7f0903a9;

  private View view7f090491;

  public AddDeviceSucActivity_ViewBinding(AddDeviceSucActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddDeviceSucActivity_ViewBinding(final AddDeviceSucActivity target, View source) {
    this.target = target;

    View view;
    target.receiveTop = Utils.findRequiredViewAsType(source, R.id.receive_top, "field 'receiveTop'", RelativeLayout.class);
    target.addSuccEdit = Utils.findRequiredViewAsType(source, R.id.add_succ_edit, "field 'addSuccEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.goHomeBtn, "field 'goHomeBtn' and method 'onClick'");
    target.goHomeBtn = Utils.castView(view, R.id.goHomeBtn, "field 'goHomeBtn'", Button.class);
    view7f0903a9 = view;
    // Both listeners call the same onClick, which must branch on the clicked view's id to tell
    // goHomeBtn from iv_clear.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.addSuccRv = Utils.findRequiredViewAsType(source, R.id.add_succ_rv, "field 'addSuccRv'", RecyclerView.class);
    target.addSucOkIcon = Utils.findRequiredViewAsType(source, R.id.add_suc_ok_icon, "field 'addSucOkIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view7f090491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddDeviceSucActivity target = this.target;
    // Fails on a repeated unbind instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiveTop = null;
    target.addSuccEdit = null;
    target.goHomeBtn = null;
    target.addSuccRv = null;
    target.addSucOkIcon = null;
    target.ivClear = null;

    // The listeners hold the constructor's final target rather than this.target, so clearing the
    // fields alone would not stop clicks; removing the listeners here does.
    view7f0903a9.setOnClickListener(null);
    view7f0903a9 = null;
    view7f090491.setOnClickListener(null);
    view7f090491 = null;
  }
}
