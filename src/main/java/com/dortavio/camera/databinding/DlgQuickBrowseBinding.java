/*
 * Finds and holds the views of the dlg_quick_browse layout under a LinearLayout root. These are a
 * CircleProgress from the com.prilalix.views package, pause and quick images, a progress
 * container, and texts for download, one-touch call, play state, share and a tip. The inflate
 * overloads build the layout and pass its root to bind. bind looks up the nine children in field
 * order and either returns a binding holding them all or throws, naming the first id it could not
 * find.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.CircleProgress;
import com.dortavio.camera.R;

public final class DlgQuickBrowseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its type comes from the com.prilalix.views package, so the layout must declare that exact
   * class under this id or the assignment in bind fails.
   */
  @NonNull
  public final CircleProgress circleProgress;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivQuickPer;

  @NonNull
  public final LinearLayout llProgressLay;

  @NonNull
  public final TextView tvDownloadIt;

  @NonNull
  public final TextView tvOneTouchCall;

  @NonNull
  public final TextView tvPlayState;

  @NonNull
  public final TextView tvShareIt;

  @NonNull
  public final TextView tvTipMsg;

  /**
   * Private, so instances only come from bind, with all nine views non-null.
   */
  private DlgQuickBrowseBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgress circleProgress, @NonNull ImageView ivPause,
      @NonNull ImageView ivQuickPer, @NonNull LinearLayout llProgressLay,
      @NonNull TextView tvDownloadIt, @NonNull TextView tvOneTouchCall,
      @NonNull TextView tvPlayState, @NonNull TextView tvShareIt, @NonNull TextView tvTipMsg) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.ivPause = ivPause;
    this.ivQuickPer = ivQuickPer;
    this.llProgressLay = llProgressLay;
    this.tvDownloadIt = tvDownloadIt;
    this.tvOneTouchCall = tvOneTouchCall;
    this.tvPlayState = tvPlayState;
    this.tvShareIt = tvShareIt;
    this.tvTipMsg = tvTipMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgQuickBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgQuickBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is done by hand afterwards, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_quick_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgQuickBrowseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This id is camelCase, unlike the snake_case ids below. Renaming it in the layout requires
      // the same change here.
      id = R.id.circleProgress;
      CircleProgress circleProgress = rootView.findViewById(id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = rootView.findViewById(id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_quick_per;
      ImageView ivQuickPer = rootView.findViewById(id);
      if (ivQuickPer == null) {
        break missingId;
      }

      // The capital P in ll_Progress_lay is part of the id, and the lookup must match it exactly.
      id = R.id.ll_Progress_lay;
      LinearLayout llProgressLay = rootView.findViewById(id);
      if (llProgressLay == null) {
        break missingId;
      }

      id = R.id.tv_download_it;
      TextView tvDownloadIt = rootView.findViewById(id);
      if (tvDownloadIt == null) {
        break missingId;
      }

      id = R.id.tv_one_touch_call;
      TextView tvOneTouchCall = rootView.findViewById(id);
      if (tvOneTouchCall == null) {
        break missingId;
      }

      id = R.id.tv_play_state;
      TextView tvPlayState = rootView.findViewById(id);
      if (tvPlayState == null) {
        break missingId;
      }

      id = R.id.tv_share_it;
      TextView tvShareIt = rootView.findViewById(id);
      if (tvShareIt == null) {
        break missingId;
      }

      id = R.id.tv_tip_msg;
      TextView tvTipMsg = rootView.findViewById(id);
      if (tvTipMsg == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new DlgQuickBrowseBinding((LinearLayout) rootView, circleProgress, ivPause, ivQuickPer,
          llProgressLay, tvDownloadIt, tvOneTouchCall, tvPlayState, tvShareIt, tvTipMsg);
    }
    // id holds the lookup that broke out. For example, if circleProgress is found but iv_pause is
    // not, the message names iv_pause, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
