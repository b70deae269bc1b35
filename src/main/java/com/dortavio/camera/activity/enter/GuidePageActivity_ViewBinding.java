/*
 * Binds the guide screen's pager and root layout into GuidePageActivity and forwards taps on the
 * start button to onClick; that button has no field of its own. unbind clears both fields,
 * detaches the listener, and throws if called twice.
 */
package com.dortavio.camera.activity.enter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class GuidePageActivity_ViewBinding implements Unbinder {
  private GuidePageActivity target;

  /**
   * The start button is kept only here, since the activity has no field for it, and unbind needs
   * it to remove the listener.
   */
  private View guideBtnStartView;

  @UiThread
  public GuidePageActivity_ViewBinding(GuidePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidePageActivity_ViewBinding(final GuidePageActivity target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.guide_viewPager, "field 'pager'", ViewPager.class);
    target.activityGuideLay = Utils.findRequiredViewAsType(source, R.id.activity_guide_lay, "field 'activityGuideLay'", FrameLayout.class);
    // The label names only the method, because the view is looked up just to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.guide_btn_start, "method 'onClick'");
    guideBtnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.activityGuideLay = null;

    guideBtnStartView.setOnClickListener(null);
    guideBtnStartView = null;
  }
}
