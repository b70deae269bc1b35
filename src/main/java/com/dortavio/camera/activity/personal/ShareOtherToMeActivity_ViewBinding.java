/*
 * Binds the shared-device detail screen's views from a root view into the activity's fields and
 * connects the remove-sharing button to the activity's onClick. Unbind may be called only once; it
 * clears every field and detaches the button's listener.
 */
package com.dortavio.camera.activity.personal;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareOtherToMeActivity_ViewBinding implements Unbinder {
  private ShareOtherToMeActivity target;

  private View view7f090131;

  /**
   * Takes the decor view as the root, so the content view must be set before binding.
   */
  public ShareOtherToMeActivity_ViewBinding(ShareOtherToMeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareOtherToMeActivity_ViewBinding(final ShareOtherToMeActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", CircleImageView.class);
    target.tvUerName = Utils.findRequiredViewAsType(source, R.id.tv_uerName, "field 'tvUerName'", TextView.class);
    target.tvDevName = Utils.findRequiredViewAsType(source, R.id.tv_dev_name, "field 'tvDevName'", TextView.class);
    // One lookup serves both the btDelShare field and the click handler. castView then throws if
    // the view is not a Button.
    view = Utils.findRequiredView(source, R.id.bt_del_share, "field 'btDelShare' and method 'onClick'");
    target.btDelShare = Utils.castView(view, R.id.bt_del_share, "field 'btDelShare'", Button.class);
    view7f090131 = view;
    // The debouncing listener drops taps that follow too closely, which limits how often rapid
    // taps can open the confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.rlNameLay = Utils.findRequiredViewAsType(source, R.id.rl_name_lay, "field 'rlNameLay'", RelativeLayout.class);
    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'tvRemainingTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareOtherToMeActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadImage = null;
    target.tvUerName = null;
    target.tvDevName = null;
    target.btDelShare = null;
    target.rlNameLay = null;
    target.tvRemainingTime = null;

    // Removing the listener drops the anonymous class, which holds a reference to the activity.
    view7f090131.setOnClickListener(null);
    view7f090131 = null;
  }
}
