// Generated code from Butter Knife. Do not modify!
package com.dortavio.camera.activity.devconfiguration.alertplan;

import android.view.View;
import android.widget.ImageView;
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
 * Binds the views of DevSetAlertPlanActivity when constructed and clears them in unbind. The four
 * clickable views are also kept in this class's own fields so that unbind can detach their
 * listeners.
 */
public class DevSetAlertPlanActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private DevSetAlertPlanActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the next three fields serve the
   * same purpose for the other clickable views.
   */
  private View view7f090ddb;

  private View view7f090edf;

  private View view7f090ede;

  private View view7f090ee0;

  @UiThread
  public DevSetAlertPlanActivity_ViewBinding(DevSetAlertPlanActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevSetAlertPlanActivity_ViewBinding(final DevSetAlertPlanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090ddb = view;
    // DebouncingOnClickListener ignores clicks that arrive right after another, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share onViewClicked, which has to tell them apart by the view
        // it receives.
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are looked up and cast in a single step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onViewClicked'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    view7f090edf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitleLay = Utils.findRequiredViewAsType(source, R.id.rl_title_lay, "field 'rlTitleLay'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_configuration, "field 'tvClearConfiguration' and method 'onViewClicked'");
    target.tvClearConfiguration = Utils.castView(view, R.id.tv_clear_configuration, "field 'tvClearConfiguration'", TextView.class);
    view7f090ede = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_recording, "field 'tvResetRecording' and method 'onViewClicked'");
    target.tvResetRecording = Utils.castView(view, R.id.tv_reset_recording, "field 'tvResetRecording'", TextView.class);
    view7f090ee0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottomLay = Utils.findRequiredViewAsType(source, R.id.rl_bottom_lay, "field 'rlBottomLay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevSetAlertPlanActivity target = this.target;
    // Throws on a second unbind instead of failing later on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding drops its reference to the activity
    // first.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.rlTitleLay = null;
    target.recycler = null;
    target.tvClearConfiguration = null;
    target.tvResetRecording = null;
    target.rlBottomLay = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity.
    view7f090ddb.setOnClickListener(null);
    view7f090ddb = null;
    view7f090edf.setOnClickListener(null);
    view7f090edf = null;
    view7f090ede.setOnClickListener(null);
    view7f090ede = null;
    view7f090ee0.setOnClickListener(null);
    view7f090ee0 = null;
  }
}
