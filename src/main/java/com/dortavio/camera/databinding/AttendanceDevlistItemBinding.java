/*
 * Binds the five child views of the attendance_devlist_item layout, two ImageViews and three
 * TextViews under a RelativeLayout root, into public final fields. inflate creates the tree,
 * optionally attaches it to a parent, and delegates to bind. bind resolves the ids in a fixed
 * order and stops at the first one it cannot find, so a constructed binding always holds all five
 * views.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class AttendanceDevlistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAttendanceDevIcon;

  @NonNull
  public final ImageView ivSetMore;

  @NonNull
  public final TextView tvAttendanceDevName;

  @NonNull
  public final TextView tvAttendanceDevState;

  @NonNull
  public final TextView tvUnbind;

  private AttendanceDevlistItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAttendanceDevIcon, @NonNull ImageView ivSetMore,
      @NonNull TextView tvAttendanceDevName, @NonNull TextView tvAttendanceDevState,
      @NonNull TextView tvUnbind) {
    this.rootView = rootView;
    this.ivAttendanceDevIcon = ivAttendanceDevIcon;
    this.ivSetMore = ivSetMore;
    this.tvAttendanceDevName = tvAttendanceDevName;
    this.tvAttendanceDevState = tvAttendanceDevState;
    this.tvUnbind = tvUnbind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceDevlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceDevlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView gives the view the parent's
    // layout params while leaving attachment to the caller; with true and a null parent the call
    // fails at addView.
    View root = inflater.inflate(R.layout.attendance_devlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceDevlistItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with break; the
    // return inside it is reached only when all five lookups succeed.
    missingId: {
      id= R.id.iv_attendance_dev_icon;
      ImageView ivAttendanceDevIcon = rootView.findViewById(id);
      if (ivAttendanceDevIcon == null) {
        break missingId;
      }

      id= R.id.iv_set_more;
      ImageView ivSetMore = rootView.findViewById(id);
      if (ivSetMore == null) {
        break missingId;
      }

      id= R.id.tv_attendance_dev_name;
      TextView tvAttendanceDevName = rootView.findViewById(id);
      if (tvAttendanceDevName == null) {
        break missingId;
      }

      id= R.id.tv_attendance_dev_state;
      TextView tvAttendanceDevState = rootView.findViewById(id);
      if (tvAttendanceDevState == null) {
        break missingId;
      }

      // If tv_unbind is the only missing view, the first four lookups pass and id holds
      // R.id.tv_unbind at the break, so that is the name in the message.
      id= R.id.tv_unbind;
      TextView tvUnbind = rootView.findViewById(id);
      if (tvUnbind == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root class throws ClassCastException
      // rather than the missing-view error.
      return new AttendanceDevlistItemBinding((RelativeLayout) rootView, ivAttendanceDevIcon,
          ivSetMore, tvAttendanceDevName, tvAttendanceDevState, tvUnbind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown from bind and from both inflate overloads, since they all pass
    // through here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
