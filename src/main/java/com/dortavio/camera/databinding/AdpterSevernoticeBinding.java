/*
 * Wraps the view tree of the adpter_severnotice layout, whose root must be a LinearLayout, and
 * holds direct references to eight child views found by id. Callers either inflate the layout with
 * one of the two inflate methods or hand an existing tree to bind. Both routes end in bind, which
 * resolves every id once and passes the results to the private constructor. All fields are final
 * and are set only there, so a returned binding never holds a null view and needs no further
 * lookups.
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
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class AdpterSevernoticeBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. Typed LinearLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View circlePointView;

  @NonNull
  public final TextView serverNoticeContent;

  @NonNull
  public final ImageView serverNoticeImgTip;

  @NonNull
  public final TextView serverNoticeTime;

  @NonNull
  public final TextView serverNoticeTitle;

  @NonNull
  public final RelativeLayout severAdpterRl;

  @NonNull
  public final RelativeLayout severRl;

  @NonNull
  public final TextView tvDelete;

  /**
   * Called only from bind, after every lookup has succeeded, so each argument is already non-null.
   */
  private AdpterSevernoticeBinding(@NonNull LinearLayout rootView, @NonNull View circlePointView,
      @NonNull TextView serverNoticeContent, @NonNull ImageView serverNoticeImgTip,
      @NonNull TextView serverNoticeTime, @NonNull TextView serverNoticeTitle,
      @NonNull RelativeLayout severAdpterRl, @NonNull RelativeLayout severRl,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.circlePointView = circlePointView;
    this.serverNoticeContent = serverNoticeContent;
    this.serverNoticeImgTip = serverNoticeImgTip;
    this.serverNoticeTime = serverNoticeTime;
    this.serverNoticeTitle = serverNoticeTitle;
    this.severAdpterRl = severAdpterRl;
    this.severRl = severRl;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpterSevernoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpterSevernoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params. LayoutInflater returns the parent rather
    // than the inflated view when it attaches, so attaching is done separately below to keep the
    // inflated root as the object that gets bound.
    View root = inflater.inflate(R.layout.adpter_severnotice, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpterSevernoticeBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.circle_point_view;
      // findViewById searches rootView and all its descendants, so a match on the root itself also
      // counts.
      View circlePointView = rootView.findViewById(id);
      if (circlePointView == null) {
        break missingId;
      }

      id = R.id.server_notice_content;
      TextView serverNoticeContent = rootView.findViewById(id);
      if (serverNoticeContent == null) {
        break missingId;
      }

      id = R.id.server_notice_img_tip;
      ImageView serverNoticeImgTip = rootView.findViewById(id);
      if (serverNoticeImgTip == null) {
        break missingId;
      }

      id = R.id.server_notice_time;
      TextView serverNoticeTime = rootView.findViewById(id);
      if (serverNoticeTime == null) {
        break missingId;
      }

      id = R.id.server_notice_title;
      TextView serverNoticeTitle = rootView.findViewById(id);
      if (serverNoticeTitle == null) {
        break missingId;
      }

      id = R.id.sever_adpter_rl;
      RelativeLayout severAdpterRl = rootView.findViewById(id);
      if (severAdpterRl == null) {
        break missingId;
      }

      id = R.id.sever_rl;
      RelativeLayout severRl = rootView.findViewById(id);
      if (severRl == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when every child id was
      // found.
      return new AdpterSevernoticeBinding((LinearLayout) rootView, circlePointView,
          serverNoticeContent, serverNoticeImgTip, serverNoticeTime, serverNoticeTitle,
          severAdpterRl, severRl, tvDelete);
    }
    // id still holds the lookup that failed. For example, if only server_notice_content is absent,
    // the block stops at the second lookup and the message names that entry in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
