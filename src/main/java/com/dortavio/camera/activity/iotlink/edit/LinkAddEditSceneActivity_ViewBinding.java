/*
 * Binds the scene add/edit activity's views from a root view onto its fields, and routes clicks on
 * seven views to the activity's single onViewClicked method. Each click goes through ButterKnife's
 * debouncing listener, which drops rapid repeat taps. Views that get a listener are also kept in
 * this object so that unbind can detach them. unbind must be called at most once: it nulls the
 * activity's view fields and removes every listener this binding set.
 */
package com.dortavio.camera.activity.iotlink.edit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class LinkAddEditSceneActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; nulled by unbind, so a null value marks the binding as already cleared.
   */
  private LinkAddEditSceneActivity target;

  /**
   * This and the six fields below keep the clicked views only so unbind can remove their listeners
   * later.
   */
  private View linkAddBackgroundView;

  private View linkAddIfView;

  private View linkAddDoView;

  private View linkEditView;

  private View linkAddNameView;

  private View ifOneView;

  private View ifAllView;

  public LinkAddEditSceneActivity_ViewBinding(LinkAddEditSceneActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public LinkAddEditSceneActivity_ViewBinding(final LinkAddEditSceneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // field name only appears in that error message.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // Views that need both a field and a click listener are found untyped first, then cast, so the
    // same reference can be stored for unbind.
    view = Utils.findRequiredView(source, R.id.link_add_background, "field 'linkAddBackground' and method 'onViewClicked'");
    target.linkAddBackground = Utils.castView(view, R.id.link_add_background, "field 'linkAddBackground'", RelativeLayout.class);
    linkAddBackgroundView = view;
    // Every listener calls the same onViewClicked, which must tell the views apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.link_add_if, "field 'linkAddIf' and method 'onViewClicked'");
    target.linkAddIf = Utils.castView(view, R.id.link_add_if, "field 'linkAddIf'", ImageView.class);
    linkAddIfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.link_add_do, "field 'linkAddDo' and method 'onViewClicked'");
    target.linkAddDo = Utils.castView(view, R.id.link_add_do, "field 'linkAddDo'", ImageView.class);
    linkAddDoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", ImageView.class);
    // R.id.linkAddName and R.id.link_add_name are distinct ids: this one fills a field, the other
    // only gets a click listener.
    target.linkAddName = Utils.findRequiredViewAsType(source, R.id.linkAddName, "field 'linkAddName'", TextView.class);
    target.linkIfRv = Utils.findRequiredViewAsType(source, R.id.link_if_rv, "field 'linkIfRv'", RecyclerView.class);
    target.linkDoRv = Utils.findRequiredViewAsType(source, R.id.link_do_rv, "field 'linkDoRv'", RecyclerView.class);
    // The view with id link_edit_btn_do is stored in the field linkEdit as a Button.
    view = Utils.findRequiredView(source, R.id.link_edit_btn_do, "field 'linkEdit' and method 'onViewClicked'");
    target.linkEdit = Utils.castView(view, R.id.link_edit_btn_do, "field 'linkEdit'", Button.class);
    linkEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ifOneIv = Utils.findRequiredViewAsType(source, R.id.if_one_iv, "field 'ifOneIv'", ImageView.class);
    target.ifAllIv = Utils.findRequiredViewAsType(source, R.id.if_all_iv, "field 'ifAllIv'", ImageView.class);
    // Both line views are bound as plain View, so no type check is done.
    target.addLine = Utils.findRequiredView(source, R.id.add_line, "field 'addLine'");
    target.doAddLine = Utils.findRequiredView(source, R.id.add_do_line, "field 'doAddLine'");
    // Only a click listener is attached here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.link_add_name, "method 'onViewClicked'");
    linkAddNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.if_one, "method 'onViewClicked'");
    ifOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.if_all, "method 'onViewClicked'");
    ifAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LinkAddEditSceneActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind.
    target.tvLeft = null;
    target.ivRight = null;
    target.linkAddBackground = null;
    target.linkAddIf = null;
    target.linkAddDo = null;
    target.tvRight1 = null;
    target.linkAddName = null;
    target.linkIfRv = null;
    target.linkDoRv = null;
    target.linkEdit = null;
    target.ifOneIv = null;
    target.ifAllIv = null;
    target.addLine = null;
    target.doAddLine = null;

    // Listeners capture the activity, so they are removed to stop late clicks from reaching
    // onViewClicked.
    linkAddBackgroundView.setOnClickListener(null);
    linkAddBackgroundView = null;
    linkAddIfView.setOnClickListener(null);
    linkAddIfView = null;
    linkAddDoView.setOnClickListener(null);
    linkAddDoView = null;
    linkEditView.setOnClickListener(null);
    linkEditView = null;
    linkAddNameView.setOnClickListener(null);
    linkAddNameView = null;
    ifOneView.setOnClickListener(null);
    ifOneView = null;
    ifAllView.setOnClickListener(null);
    ifAllView = null;
  }
}
