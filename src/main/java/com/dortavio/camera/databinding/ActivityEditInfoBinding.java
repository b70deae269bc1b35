/*
 * Binds the activity_edit_info layout to its root LinearLayout, an EditText, two TextViews and an
 * ImageView. inflate creates the tree and calls bind. bind checks four child IDs in order and
 * throws on the first missing one; otherwise it returns a binding of final references.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityEditInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, not a child: bind casts the root into this field, so it is the same
   * object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout activityEditInfo;

  @NonNull
  public final EditText editEdits;

  @NonNull
  public final TextView editTip;

  @NonNull
  public final TextView editTitle;

  @NonNull
  public final ImageView etClear;

  private ActivityEditInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityEditInfo, @NonNull EditText editEdits, @NonNull TextView editTip,
      @NonNull TextView editTitle, @NonNull ImageView etClear) {
    this.rootView = rootView;
    this.activityEditInfo = activityEditInfo;
    this.editEdits = editEdits;
    this.editTip = editTip;
    this.editTitle = editTitle;
    this.etClear = etClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens separately below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInfoBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out and is reported by ID
    int id;
    missingId: {
      // This cast runs before any ID lookup, so a root that is not a LinearLayout fails at once
      // with ClassCastException, before any missing view can be reported.
      LinearLayout activityEditInfo = (LinearLayout) rootView;

      id = R.id.edit_edits;
      EditText editEdits = rootView.findViewById(id);
      if (editEdits == null) {
          break missingId;
      }

      id = R.id.edit_tip;
      TextView editTip = rootView.findViewById(id);
      if (editTip == null) {
          break missingId;
      }

      id = R.id.edit_title;
      TextView editTitle = rootView.findViewById(id);
      if (editTitle == null) {
          break missingId;
      }

      id = R.id.et_clear;
      ImageView etClear = rootView.findViewById(id);
      if (etClear == null) {
          break missingId;
      }

      return new ActivityEditInfoBinding((LinearLayout) rootView, activityEditInfo, editEdits,
          editTip, editTitle, etClear);
    }
      // Reached only through a break, with id set to the first ID whose lookup returned null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
