/*
 * Connects DevHelpActivity to its layout. It looks up six views by id and assigns them to the
 * activity's fields, and it attaches debounced click listeners to iv_back, tv_rights and
 * web_close, all of which forward to onViewClicked. unbind reverses this by clearing the fields
 * and removing the listeners.
 */
package com.dortavio.camera.activity.adddev;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class DevHelpActivity_ViewBinding implements Unbinder {
  private DevHelpActivity target;

  /**
   * The clicked views are kept here so that unbind can remove their listeners.
   */
  private View view7f090479;

  private View view7f090ca4;

  private View view7f090d8a;

  public DevHelpActivity_ViewBinding(DevHelpActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public DevHelpActivity_ViewBinding(final DevHelpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
    // layout change fails at bind time.
    target.webPro = Utils.findRequiredViewAsType(source, R.id.web_pro, "field 'webPro'", ProgressBar.class);
    target.layAdd = Utils.findRequiredViewAsType(source, R.id.lay_add, "field 'layAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rights, "field 'tvRights' and method 'onViewClicked'");
    target.tvRights = Utils.castView(view, R.id.tv_rights, "field 'tvRights'", TextView.class);
    view7f090ca4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlTitleLay = Utils.findRequiredViewAsType(source, R.id.rl_title_lay, "field 'rlTitleLay'", RelativeLayout.class);
    // web_close has no field; only its click listener is attached.
    view = Utils.findRequiredView(source, R.id.web_close, "method 'onViewClicked'");
    view7f090d8a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DevHelpActivity target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webPro = null;
    target.layAdd = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRights = null;
    target.rlTitleLay = null;

    view7f090479.setOnClickListener(null);
    view7f090479 = null;
    view7f090ca4.setOnClickListener(null);
    view7f090ca4 = null;
    view7f090d8a.setOnClickListener(null);
    view7f090d8a = null;
  }
}
