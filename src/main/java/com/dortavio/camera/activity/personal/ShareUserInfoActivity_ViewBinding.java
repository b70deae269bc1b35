/*
 * Looks up the share-info screen's views by resource ID under a root view and stores each in a
 * field of the given activity, so the activity can use them after construction. The not-sharing
 * button also gets a click listener that calls the activity's onClick. Calling unbind later nulls
 * those fields and removes the listener, and may be called only once per instance.
 */
package com.dortavio.camera.activity.personal;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareUserInfoActivity_ViewBinding implements Unbinder {
  private ShareUserInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this button.
   */
  private View btNotSharingView;

  public ShareUserInfoActivity_ViewBinding(ShareUserInfoActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ShareUserInfoActivity_ViewBinding(final ShareUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", CircleImageView.class);
    target.nikeName = Utils.findRequiredViewAsType(source, R.id.nike_name, "field 'nikeName'", TextView.class);
    target.tvRecentlyViewedTime = Utils.findRequiredViewAsType(source, R.id.tv_recently_viewed_time, "field 'tvRecentlyViewedTime'", TextView.class);
    target.tvTotalViews = Utils.findRequiredViewAsType(source, R.id.tv_total_views, "field 'tvTotalViews'", TextView.class);
    // The button is looked up once as a plain View so that the same reference is cast into the
    // field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.bt_not_sharing, "field 'btNotSharing' and method 'onClick'");
    target.btNotSharing = Utils.castView(view, R.id.bt_not_sharing, "field 'btNotSharing'", Button.class);
    btNotSharingView = view;
    // The debouncing listener drops taps that arrive right after an accepted one, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.authortyRecycler = Utils.findRequiredViewAsType(source, R.id.authortyRecycler, "field 'authortyRecycler'", RecyclerView.class);
    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'tvRemainingTime'", TextView.class);
    target.tvPackageExpired = Utils.findRequiredViewAsType(source, R.id.tv_package_expired, "field 'tvPackageExpired'", TextView.class);
    target.llSeeTime = Utils.findRequiredViewAsType(source, R.id.ll_see_time, "field 'llSeeTime'", LinearLayout.class);
    target.tvPackageExpiredTip = Utils.findRequiredViewAsType(source, R.id.tv_package_expired_tip, "field 'tvPackageExpiredTip'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareUserInfoActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadImage = null;
    target.nikeName = null;
    target.tvRecentlyViewedTime = null;
    target.tvTotalViews = null;
    target.btNotSharing = null;
    target.authortyRecycler = null;
    target.tvRemainingTime = null;
    target.tvPackageExpired = null;
    target.llSeeTime = null;
    target.tvPackageExpiredTip = null;

    // Removing the listener stops the view from holding the anonymous listener, which refers to
    // the activity.
    btNotSharingView.setOnClickListener(null);
    btNotSharingView = null;
  }
}
