/*
 * Assigns SeverNoticeActivity's list, empty layout, image and message fields from views found by
 * id, and routes taps on the empty layout to its onClick. unbind nulls the fields and detaches
 * that listener.
 */
package com.dortavio.camera.activity.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.views.SlideRecyclerView;
import com.dortavio.camera.R;

public class SeverNoticeActivity_ViewBinding implements Unbinder {
  private SeverNoticeActivity target;

  private View nullAlarmsLayView;

  @UiThread
  public SeverNoticeActivity_ViewBinding(SeverNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeverNoticeActivity_ViewBinding(final SeverNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.severNoticeRv = Utils.findRequiredViewAsType(source, R.id.sever_notice_rv, "field 'severNoticeRv'", SlideRecyclerView.class);
    // One lookup serves both the field and the click target; the description names both, so a
    // missing id reports the field and the method together.
    view = Utils.findRequiredView(source, R.id.null_alarms_lay, "field 'nullAlarmsLay' and method 'onClick'");
    target.nullAlarmsLay = Utils.castView(view, R.id.null_alarms_lay, "field 'nullAlarmsLay'", RelativeLayout.class);
    // Kept so that unbind can remove the click listener from the same view.
    nullAlarmsLayView = view;
    // ButterKnife's debouncing listener drops further clicks until a re-enable task posted by the
    // first click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ivNullAlarm = Utils.findRequiredViewAsType(source, R.id.iv_null_alarm, "field 'ivNullAlarm'", ImageView.class);
    target.tvErrMsg = Utils.findRequiredViewAsType(source, R.id.tv_err_msg, "field 'tvErrMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeverNoticeActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.severNoticeRv = null;
    target.nullAlarmsLay = null;
    target.ivNullAlarm = null;
    target.tvErrMsg = null;

    // Removing the listener stops the view from calling onClick on an activity whose fields were
    // just cleared.
    nullAlarmsLayView.setOnClickListener(null);
    nullAlarmsLayView = null;
  }
}
