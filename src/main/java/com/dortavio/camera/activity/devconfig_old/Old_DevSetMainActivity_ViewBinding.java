// Generated code from Butter Knife. Do not modify!
package com.dortavio.camera.activity.devconfig_old;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dortavio.camera.R;
import com.prilalix.decrypt.EncryptedImageView;
import com.prilalix.views.SettingItemView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds Old_DevSetMainActivity's view fields to views found under a root and sends every click
 * from the bound views to the single target.onClick, which therefore has to tell them apart by the
 * clicked view. The constructor must run before the fields are used, and unbind must run exactly
 * once afterwards.
 */
public class Old_DevSetMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private Old_DevSetMainActivity target;

  /**
   * Each of these private fields keeps one clicked view so unbind can still remove its listener
   * after the activity's fields are cleared. They also cover the two clickable views that have no
   * activity field at all.
   */
  private View view7f090f73;

  private View view7f090f6b;

  private View view7f090f6d;

  private View view7f090f71;

  private View view7f090f6e;

  private View view7f090f72;

  private View view7f090f69;

  private View view7f090f6f;

  private View view7f090f6a;

  private View view7f090f66;

  private View view7f090f2e;

  @UiThread
  public Old_DevSetMainActivity_ViewBinding(Old_DevSetMainActivity target) {
    // Using the window's decor view as root searches the whole content, so this must be called
    // after the activity's layout is set; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Old_DevSetMainActivity_ViewBinding(final Old_DevSetMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method from this
    // description, if the id is missing from the layout. A renamed or removed view therefore fails
    // at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    // castView throws if the found view is not a TextView, so the layout type and the field type
    // must agree.
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f090f73 = view;
    // Butter Knife's debouncing listener shares one enabled flag across all its instances. A
    // second tap on any bound view that comes before the main thread's next pass is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_camera, "field 'setCamera' and method 'onClick'");
    target.setCamera = Utils.castView(view, R.id.set_camera, "field 'setCamera'", SettingItemView.class);
    view7f090f6b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_devnet, "field 'setDevnet' and method 'onClick'");
    target.setDevnet = Utils.castView(view, R.id.set_devnet, "field 'setDevnet'", SettingItemView.class);
    view7f090f6d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_pay, "field 'setPay' and method 'onClick'");
    target.setPay = Utils.castView(view, R.id.set_pay, "field 'setPay'", SettingItemView.class);
    view7f090f71 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_dynamic, "field 'setDynamic' and method 'onClick'");
    target.setDynamic = Utils.castView(view, R.id.set_dynamic, "field 'setDynamic'", SettingItemView.class);
    view7f090f6e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_unbind, "field 'setUnbind' and method 'onClick'");
    // Unlike its neighbours, this row is cast to RelativeLayout rather than SettingItemView;
    // changing the layout element's class requires changing the field type too.
    target.setUnbind = Utils.castView(view, R.id.set_unbind, "field 'setUnbind'", RelativeLayout.class);
    view7f090f72 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_SecretLayout, "field 'rlSecretLayout' and method 'onClick'");
    // The view with id rl_SecretLayout must be an EncryptedImageView in the layout, whatever its
    // id suggests, or the cast fails.
    target.rlSecretLayout = Utils.castView(view, R.id.rl_SecretLayout, "field 'rlSecretLayout'", EncryptedImageView.class);
    view7f090f69 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_face_info, "field 'setFaceInfo' and method 'onClick'");
    target.setFaceInfo = Utils.castView(view, R.id.set_face_info, "field 'setFaceInfo'", SettingItemView.class);
    view7f090f6f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tfcard_state, "field 'rlTfcardState' and method 'onClick'");
    target.rlTfcardState = Utils.castView(view, R.id.rl_tfcard_state, "field 'rlTfcardState'", RelativeLayout.class);
    view7f090f6a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are bound without click handling; findRequiredViewAsType does the lookup
    // and the cast in one step.
    target.tvTfState = Utils.findRequiredViewAsType(source, R.id.tv_tf_state, "field 'tvTfState'", TextView.class);
    target.tvTfcardLeft = Utils.findRequiredViewAsType(source, R.id.tv_tfcard_left, "field 'tvTfcardLeft'", TextView.class);
    // Kept as a plain View, so any view type in the layout is accepted here.
    target.viewTfFormatPoint = Utils.findRequiredView(source, R.id.view_tf_format_point, "field 'viewTfFormatPoint'");
    // Clickable only: this view is stored solely in the private field, so the activity cannot
    // reach it through one of its own fields.
    view = Utils.findRequiredView(source, R.id.set_feedback, "method 'onClick'");
    view7f090f66 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    view7f090f2e = view;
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
    // Reading and clearing target first makes a second unbind throw instead of silently repeating
    // the work.
    Old_DevSetMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views.
    target.tvRight = null;
    target.setCamera = null;
    target.setDevnet = null;
    target.setPay = null;
    target.setDynamic = null;
    target.setUnbind = null;
    target.rlSecretLayout = null;
    target.setFaceInfo = null;
    target.rlTfcardState = null;
    target.tvTfState = null;
    target.tvTfcardLeft = null;
    target.viewTfFormatPoint = null;

    // Listeners are removed through the private copies because the activity fields were nulled
    // above. Every view that got a listener in the constructor, including the two without activity
    // fields, is released here.
    view7f090f73.setOnClickListener(null);
    view7f090f73 = null;
    view7f090f6b.setOnClickListener(null);
    view7f090f6b = null;
    view7f090f6d.setOnClickListener(null);
    view7f090f6d = null;
    view7f090f71.setOnClickListener(null);
    view7f090f71 = null;
    view7f090f6e.setOnClickListener(null);
    view7f090f6e = null;
    view7f090f72.setOnClickListener(null);
    view7f090f72 = null;
    view7f090f69.setOnClickListener(null);
    view7f090f69 = null;
    view7f090f6f.setOnClickListener(null);
    view7f090f6f = null;
    view7f090f6a.setOnClickListener(null);
    view7f090f6a = null;
    view7f090f66.setOnClickListener(null);
    view7f090f66 = null;
    view7f090f2e.setOnClickListener(null);
    view7f090f2e = null;
  }
}
