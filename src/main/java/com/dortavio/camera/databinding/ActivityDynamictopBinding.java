/*
 * Binds the activity_dynamictop layout, rooted in a LinearLayout, to ten typed child references,
 * including a nested SwipeRefreshLayout and a RecyclerView. inflate builds the tree and hands it
 * to bind, which finds each child by ID in turn. bind throws naming the first missing ID;
 * otherwise it constructs a binding whose references are all final and non-null.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityDynamictopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView errMsg;

  @NonNull
  public final ImageView ivNoshare;

  @NonNull
  public final RelativeLayout topNodataLay;

  /**
   * Unlike a root-level refresh layout, this one is a descendant found by ID, so it is a separate
   * view from getRoot().
   */
  @NonNull
  public final SwipeRefreshLayout topSp;

  @NonNull
  public final ImageView topTip;

  @NonNull
  public final LinearLayout topTitleLl;

  @NonNull
  public final RelativeLayout topTop;

  @NonNull
  public final TextView topTvTime;

  @NonNull
  public final RecyclerView topXrv;

  /**
   * Only bind reaches this, after all ten lookups returned non-null views.
   */
  private ActivityDynamictopBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView errMsg, @NonNull ImageView ivNoshare, @NonNull RelativeLayout topNodataLay,
      @NonNull SwipeRefreshLayout topSp, @NonNull ImageView topTip,
      @NonNull LinearLayout topTitleLl, @NonNull RelativeLayout topTop,
      @NonNull TextView topTvTime, @NonNull RecyclerView topXrv) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.errMsg = errMsg;
    this.ivNoshare = ivNoshare;
    this.topNodataLay = topNodataLay;
    this.topSp = topSp;
    this.topTip = topTip;
    this.topTitleLl = topTitleLl;
    this.topTop = topTop;
    this.topTvTime = topTvTime;
    this.topXrv = topXrv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamictopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamictopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params from that parent
    // without adding it yet.
    View root = inflater.inflate(R.layout.activity_dynamictop, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamictopBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out and is reported by ID
    int id;
    // On a failed lookup, id still holds the ID that was not found, and the break skips straight
    // to the throw, so later IDs are never checked.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
          break missingId;
      }

      id = R.id.err_msg;
      TextView errMsg = rootView.findViewById(id);
      if (errMsg == null) {
          break missingId;
      }

      id = R.id.iv_noshare;
      ImageView ivNoshare = rootView.findViewById(id);
      if (ivNoshare == null) {
          break missingId;
      }

      id = R.id.top_nodata_lay;
      RelativeLayout topNodataLay = rootView.findViewById(id);
      if (topNodataLay == null) {
          break missingId;
      }

      id = R.id.top_sp;
      SwipeRefreshLayout topSp = rootView.findViewById(id);
      if (topSp == null) {
          break missingId;
      }

      id = R.id.top_tip;
      ImageView topTip = rootView.findViewById(id);
      if (topTip == null) {
          break missingId;
      }

      id = R.id.top_title_ll;
      LinearLayout topTitleLl = rootView.findViewById(id);
      if (topTitleLl == null) {
          break missingId;
      }

      id = R.id.top_top;
      RelativeLayout topTop = rootView.findViewById(id);
      if (topTop == null) {
          break missingId;
      }

      id = R.id.top_tv_time;
      TextView topTvTime = rootView.findViewById(id);
      if (topTvTime == null) {
          break missingId;
      }

      id = R.id.top_xrv;
      RecyclerView topXrv = rootView.findViewById(id);
      if (topXrv == null) {
          break missingId;
      }

      // The root is cast to LinearLayout only after every lookup; any other root type throws
      // ClassCastException here.
      return new ActivityDynamictopBinding((LinearLayout) rootView, btnBack,
          errMsg, ivNoshare, topNodataLay, topSp, topTip, topTitleLl, topTop, topTvTime, topXrv);
    }
      // Turns the failed ID into its full resource name for the message, e.g. the name of top_xrv
      // if only that view were absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
