// Generated code from Butter Knife. Do not modify!
package com.dortavio.camera.activity.iotlink;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dortavio.camera.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the views of LinkAddSceneActivity: it looks up each required view by id and stores it in
 * the matching field. For clickable views it also installs a debouncing listener that calls
 * onViewClicked with the tapped view. Each clickable view is also kept in a field of its own so
 * unbind can remove its listener. unbind clears everything and may run only once.
 */
public class LinkAddSceneActivity_ViewBinding implements Unbinder {
  private LinkAddSceneActivity target;

  /**
   * Each of these eight fields holds one view that got a click listener, kept only so unbind can
   * detach it.
   */
  private View view7f0910ac;

  private View view7f0910aa;

  private View view7f0910b4;

  private View view7f0910b0;

  private View view7f0910ae;

  private View view7f0910b3;

  private View view7f0910a9;

  private View view7f0910b5;

  @UiThread
  public LinkAddSceneActivity_ViewBinding(LinkAddSceneActivity target) {
    // With only the activity given, lookups run against its window's decor view, so the layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkAddSceneActivity_ViewBinding(final LinkAddSceneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent; castView then
    // checks that the view is a TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.add_if_go, "field 'addIfGo' and method 'onViewClicked'");
    target.addIfGo = Utils.castView(view, R.id.add_if_go, "field 'addIfGo'", TextView.class);
    view7f0910ac = view;
    // The debouncing listener guards against repeated taps. Every listener here routes to the same
    // onViewClicked, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_action_go, "field 'addActionGo' and method 'onViewClicked'");
    target.addActionGo = Utils.castView(view, R.id.add_action_go, "field 'addActionGo'", TextView.class);
    view7f0910aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are bound as plain Views, with no type check and no listener.
    target.addLine = Utils.findRequiredView(source, R.id.add_line, "field 'addLine'");
    target.doAddLine = Utils.findRequiredView(source, R.id.add_do_line, "field 'doAddLine'");
    view = Utils.findRequiredView(source, R.id.link_add_if, "field 'linkAddIf' and method 'onViewClicked'");
    target.linkAddIf = Utils.castView(view, R.id.link_add_if, "field 'linkAddIf'", ImageView.class);
    view7f0910b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.if_one, "field 'ifOne' and method 'onViewClicked'");
    target.ifOne = Utils.castView(view, R.id.if_one, "field 'ifOne'", LinearLayout.class);
    view7f0910b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.if_all, "field 'ifAll' and method 'onViewClicked'");
    target.ifAll = Utils.castView(view, R.id.if_all, "field 'ifAll'", LinearLayout.class);
    view7f0910ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These image views are only looked up; no listener is attached to them.
    target.ifOneIv = Utils.findRequiredViewAsType(source, R.id.if_one_iv, "field 'ifOneIv'", ImageView.class);
    target.ifAllIv = Utils.findRequiredViewAsType(source, R.id.if_all_iv, "field 'ifAllIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.link_add_do, "field 'linkAddDo' and method 'onViewClicked'");
    target.linkAddDo = Utils.castView(view, R.id.link_add_do, "field 'linkAddDo'", ImageView.class);
    view7f0910b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // The two lists and the edit button are looked up only; nothing here sets their adapters or
    // listeners.
    target.linkIfRv = Utils.findRequiredViewAsType(source, R.id.link_if_rv, "field 'linkIfRv'", RecyclerView.class);
    target.linkEditBtnDo = Utils.findRequiredViewAsType(source, R.id.link_edit_btn_do, "field 'linkEditBtnDo'", Button.class);
    target.linkDoRv = Utils.findRequiredViewAsType(source, R.id.link_do_rv, "field 'linkDoRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.link_add_background, "field 'linkAddBackground' and method 'onViewClicked'");
    target.linkAddBackground = Utils.castView(view, R.id.link_add_background, "field 'linkAddBackground'", RelativeLayout.class);
    view7f0910a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", ImageView.class);
    // The ids differ here: linkAddName is a TextView field, while link_add_name below is bound
    // only for its click and is stored in no activity field.
    target.linkAddName = Utils.findRequiredViewAsType(source, R.id.linkAddName, "field 'linkAddName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.link_add_name, "method 'onViewClicked'");
    view7f0910b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkAddSceneActivity target = this.target;
    // Calling unbind twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first so the activity no longer holds these views; the listeners are
    // removed afterwards through the saved references.
    target.addIfGo = null;
    target.addActionGo = null;
    target.addLine = null;
    target.doAddLine = null;
    target.linkAddIf = null;
    target.ifOne = null;
    target.ifAll = null;
    target.ifOneIv = null;
    target.ifAllIv = null;
    target.linkAddDo = null;
    target.ivRight = null;
    target.linkIfRv = null;
    target.linkEditBtnDo = null;
    target.linkDoRv = null;
    target.linkAddBackground = null;
    target.tvLeft = null;
    target.tvRight1 = null;
    target.linkAddName = null;

    // Removing each listener drops that listener's reference to the activity, which each anonymous
    // listener holds as target.
    view7f0910ac.setOnClickListener(null);
    view7f0910ac = null;
    view7f0910aa.setOnClickListener(null);
    view7f0910aa = null;
    view7f0910b4.setOnClickListener(null);
    view7f0910b4 = null;
    view7f0910b0.setOnClickListener(null);
    view7f0910b0 = null;
    view7f0910ae.setOnClickListener(null);
    view7f0910ae = null;
    view7f0910b3.setOnClickListener(null);
    view7f0910b3 = null;
    view7f0910a9.setOnClickListener(null);
    view7f0910a9 = null;
    view7f0910b5.setOnClickListener(null);
    view7f0910b5 = null;
  }
}
