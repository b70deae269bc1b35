/*
 * Binds the views of AddPTwoNetWorkActivity to its fields by id and routes their clicks, as a
 * ButterKnife Unbinder. The two-argument constructor looks up fourteen views and stores each in a
 * field of the target. Ten of them get a debouncing click listener that forwards to
 * target.onClick, which must tell them apart by the clicked view. Each clickable view is also kept
 * in a field here so that unbind can detach its listener later. unbind clears the target's fields
 * and these listeners, and a second call throws.
 */
package com.dortavio.camera.activity.adddev;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.views.CustomTextView;
import com.dortavio.camera.R;

public class AddPTwoNetWorkActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which checks it to detect a repeated call.
   */
  private AddPTwoNetWorkActivity target;

  /**
   * Each of these ten fields keeps one clickable view, so unbind can remove its listener without
   * looking the view up again; the four views with no click handler get no such field.
   */
  private View view2131297540;

  private View view2131297565;

  private View view2131297567;

  private View view2131297537;

  private View view2131297546;

  private View view2131297533;

  private View view2131297559;

  private View view2131297529;

  private View view2131297563;

  private View view2131297552;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * every lookup below fails.
   */
  public AddPTwoNetWorkActivity_ViewBinding(AddPTwoNetWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddPTwoNetWorkActivity_ViewBinding(final AddPTwoNetWorkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description when the id is
    // absent, so a layout missing a bound view fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.wifi_back, "field 'wifiBack' and method 'onClick'");
    // castView checks the view against the declared class and throws an exception naming the field
    // if the layout holds a different widget type.
    target.wifiBack = Utils.castView(view, R.id.wifi_back, "field 'wifiBack'", ImageView.class);
    view2131297540 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // wifiTitle and wifiTop are bound only as fields, and taps on them reach no handler here.
    target.wifiTitle = Utils.findRequiredViewAsType(source, R.id.wifi_title, "field 'wifiTitle'", LinearLayout.class);
    target.wifiTop = Utils.findRequiredViewAsType(source, R.id.wifi_top, "field 'wifiTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.p2_wifi_c, "field 'p2WifiC' and method 'onClick'");
    target.p2WifiC = Utils.castView(view, R.id.p2_wifi_c, "field 'p2WifiC'", ImageView.class);
    view2131297565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The editable wifiUsers field also forwards taps to onClick, so tapping the text box runs the
    // same handler as the buttons.
    view = Utils.findRequiredView(source, R.id.wifi_users, "field 'wifiUsers' and method 'onClick'");
    target.wifiUsers = Utils.castView(view, R.id.wifi_users, "field 'wifiUsers'", EditText.class);
    view2131297567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wifi_name_hint, "field 'wifiNameHint' and method 'onClick'");
    target.wifiNameHint = Utils.castView(view, R.id.wifi_name_hint, "field 'wifiNameHint'", ImageView.class);
    view2131297537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The password box wifiPwds is bound without a click listener, unlike the user field above.
    target.wifiPwds = Utils.findRequiredViewAsType(source, R.id.wifi_pwds, "field 'wifiPwds'", EditText.class);
    view = Utils.findRequiredView(source, R.id.wifi_pwd_hint, "field 'wifiPwdHint' and method 'onClick'");
    target.wifiPwdHint = Utils.castView(view, R.id.wifi_pwd_hint, "field 'wifiPwdHint'", ImageView.class);
    view2131297546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p2_wifi, "field 'p2Wifi' and method 'onClick'");
    target.p2Wifi = Utils.castView(view, R.id.p2_wifi, "field 'p2Wifi'", LinearLayout.class);
    view2131297533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p2_wired_c, "field 'p2WiredC' and method 'onClick'");
    target.p2WiredC = Utils.castView(view, R.id.p2_wired_c, "field 'p2WiredC'", ImageView.class);
    view2131297563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p2_wired, "field 'p2Wired' and method 'onClick'");
    target.p2Wired = Utils.castView(view, R.id.p2_wired, "field 'p2Wired'", LinearLayout.class);
    view2131297559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wifi_tip, "field 'wifiTip' and method 'onClick'");
    target.wifiTip = Utils.castView(view, R.id.wifi_tip, "field 'wifiTip'", CustomTextView.class);
    view2131297552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wifi_go, "field 'wifiGo' and method 'onClick'");
    target.wifiGo = Utils.castView(view, R.id.wifi_go, "field 'wifiGo'", Button.class);
    view2131297529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // wifiTips is the fourth view bound without a listener, so unbind nulls the field but has no
    // listener to clear for it.
    target.wifiTips = Utils.findRequiredViewAsType(source, R.id.wifi_tips, "field 'wifiTips'", TextView.class);
  }

  @Override
  public void unbind() {
    AddPTwoNetWorkActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references leaves the activity holding no views through this binding.
    target.wifiBack = null;
    target.wifiTitle = null;
    target.wifiTop = null;
    target.p2WifiC = null;
    target.wifiUsers = null;
    target.wifiNameHint = null;
    target.wifiPwds = null;
    target.wifiPwdHint = null;
    target.p2Wifi = null;
    target.p2WiredC = null;
    target.p2Wired = null;
    target.wifiTip = null;
    target.wifiGo = null;
    target.wifiTips = null;

    // Clearing each listener also releases the anonymous listener's reference to target, which it
    // captured in the constructor.
    view2131297540.setOnClickListener(null);
    view2131297540 = null;
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
    view2131297567.setOnClickListener(null);
    view2131297567 = null;
    view2131297537.setOnClickListener(null);
    view2131297537 = null;
    view2131297546.setOnClickListener(null);
    view2131297546 = null;
    view2131297533.setOnClickListener(null);
    view2131297533 = null;
    view2131297563.setOnClickListener(null);
    view2131297563 = null;
    view2131297559.setOnClickListener(null);
    view2131297559 = null;
    view2131297552.setOnClickListener(null);
    view2131297552 = null;
    view2131297529.setOnClickListener(null);
    view2131297529 = null;
  }
}
