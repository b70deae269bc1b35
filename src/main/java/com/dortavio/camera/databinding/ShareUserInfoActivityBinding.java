/*
 * Binds the share_user_info_activity layout, whose root is a ScrollView, to eleven typed child
 * references. inflate turns the layout resource into views and hands the root to bind. bind finds
 * each child by ID in a fixed order. It then either builds the binding through the private
 * constructor or throws, naming the first ID it could not find. The object keeps no state beyond
 * these final references.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ShareUserInfoActivityBinding implements ViewBinding {
  /**
   * ScrollView root returned by getRoot. A ScrollView holds a single direct child, so every view
   * below sits somewhere inside that child's subtree.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This class only looks up the RecyclerView reference; it sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView authortyRecycler;

  @NonNull
  public final Button btNotSharing;

  /**
   * CircleImageView comes from the de.hdodenhof library and is looked up and cast like the
   * platform widgets.
   */
  @NonNull
  public final CircleImageView ivHeadImage;

  @NonNull
  public final LinearLayout ll1Lay;

  @NonNull
  public final LinearLayout llSeeTime;

  @NonNull
  public final TextView nikeName;

  @NonNull
  public final TextView tvPackageExpired;

  @NonNull
  public final TextView tvPackageExpiredTip;

  @NonNull
  public final TextView tvRecentlyViewedTime;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvTotalViews;

  /**
   * Private, so bind is the only way in. It copies the references without checks, since bind has
   * already rejected nulls.
   */
  private ShareUserInfoActivityBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView authortyRecycler, @NonNull Button btNotSharing,
      @NonNull CircleImageView ivHeadImage, @NonNull LinearLayout ll1Lay,
      @NonNull LinearLayout llSeeTime, @NonNull TextView nikeName,
      @NonNull TextView tvPackageExpired, @NonNull TextView tvPackageExpiredTip,
      @NonNull TextView tvRecentlyViewedTime, @NonNull TextView tvRemainingTime,
      @NonNull TextView tvTotalViews) {
    this.rootView = rootView;
    this.authortyRecycler = authortyRecycler;
    this.btNotSharing = btNotSharing;
    this.ivHeadImage = ivHeadImage;
    this.ll1Lay = ll1Lay;
    this.llSeeTime = llSeeTime;
    this.nikeName = nikeName;
    this.tvPackageExpired = tvPackageExpired;
    this.tvPackageExpiredTip = tvPackageExpiredTip;
    this.tvRecentlyViewedTime = tvRecentlyViewedTime;
    this.tvRemainingTime = tvRemainingTime;
    this.tvTotalViews = tvTotalViews;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareUserInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; layout attributes on the root element are then not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareUserInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated ScrollView itself. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.share_user_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareUserInfoActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups stop at the first missing ID and break out of this block. For example, if
    // iv_head_image is absent, bind reports iv_head_image even if later IDs such as nike_name are
    // also missing.
    missingId: {
      id = R.id.authortyRecycler;
      RecyclerView authortyRecycler = (RecyclerView) rootView.findViewById(id);
      if (authortyRecycler == null) {
        break missingId;
      }

      id = R.id.bt_not_sharing;
      Button btNotSharing = (Button) rootView.findViewById(id);
      if (btNotSharing == null) {
        break missingId;
      }

      id = R.id.iv_head_image;
      // The cast throws ClassCastException if the view with this ID is not a CircleImageView.
      CircleImageView ivHeadImage = (CircleImageView) rootView.findViewById(id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.ll_1_lay;
      LinearLayout ll1Lay = (LinearLayout) rootView.findViewById(id);
      if (ll1Lay == null) {
        break missingId;
      }

      id = R.id.ll_see_time;
      LinearLayout llSeeTime = (LinearLayout) rootView.findViewById(id);
      if (llSeeTime == null) {
        break missingId;
      }

      id = R.id.nike_name;
      TextView nikeName = (TextView) rootView.findViewById(id);
      if (nikeName == null) {
        break missingId;
      }

      id = R.id.tv_package_expired;
      TextView tvPackageExpired = (TextView) rootView.findViewById(id);
      if (tvPackageExpired == null) {
        break missingId;
      }

      id = R.id.tv_package_expired_tip;
      TextView tvPackageExpiredTip = (TextView) rootView.findViewById(id);
      if (tvPackageExpiredTip == null) {
        break missingId;
      }

      id = R.id.tv_recently_viewed_time;
      TextView tvRecentlyViewedTime = (TextView) rootView.findViewById(id);
      if (tvRecentlyViewedTime == null) {
        break missingId;
      }

      id = R.id.tv_remaining_time;
      TextView tvRemainingTime = (TextView) rootView.findViewById(id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      id = R.id.tv_total_views;
      TextView tvTotalViews = (TextView) rootView.findViewById(id);
      if (tvTotalViews == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root cast requires the layout's top
      // element to be a ScrollView.
      return new ShareUserInfoActivityBinding((ScrollView) rootView, authortyRecycler, btNotSharing,
          ivHeadImage, ll1Lay, llSeeTime, nikeName, tvPackageExpired, tvPackageExpiredTip,
          tvRecentlyViewedTime, tvRemainingTime, tvTotalViews);
    }
    // id still holds the ID whose lookup failed; getResourceName gives its name in
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
