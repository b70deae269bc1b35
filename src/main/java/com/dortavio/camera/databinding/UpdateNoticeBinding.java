/*
 * Holds direct references to the views of the update_notice layout. Both inflate overloads build
 * the view tree from that layout and pass its root to bind. bind looks up each required child by
 * ID in a fixed order, then either builds the binding or throws naming the first ID it could not
 * find. The root must be a LinearLayout, and updateDialogParent is that root itself rather than a
 * child found by lookup.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class UpdateNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnUpdate;

  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView noticeTitle;

  @NonNull
  public final LinearLayout updateDialogParent;

  @NonNull
  public final TextView updateLog;

  private UpdateNoticeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnUpdate,
      @NonNull TextView button1, @NonNull TextView button2, @NonNull TextView noticeTitle,
      @NonNull LinearLayout updateDialogParent, @NonNull TextView updateLog) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.button1 = button1;
    this.button2 = button2;
    this.noticeTitle = noticeTitle;
    this.updateDialogParent = updateDialogParent;
    this.updateLog = updateLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and attaching
    // happens through addView; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.update_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the null check, so a break leaves id holding the ID
    // that was missing. Because lookups stop at the first gap, only one missing ID is ever
    // reported, even if several are absent.
    missingId: {
      id = R.id.btn_update;
      LinearLayout btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.button1;
      TextView button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      TextView button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.notice_title;
      TextView noticeTitle = rootView.findViewById(id);
      if (noticeTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so this step cannot break out; a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout updateDialogParent = (LinearLayout) rootView;

      id = R.id.update_log;
      TextView updateLog = rootView.findViewById(id);
      if (updateLog == null) {
        break missingId;
      }

      return new UpdateNoticeBinding((LinearLayout) rootView, btnUpdate, button1, button2,
          noticeTitle, updateDialogParent, updateLog);
    }
    // getResourceName gives the full package:type/entry name, which makes the message readable,
    // unlike the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
