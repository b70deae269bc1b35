/*
 * Binds the activity_dev_setname layout to an EditText, an ImageView and a Button under a
 * LinearLayout root. Both inflate overloads route through bind, which finds each view by id and
 * throws a NullPointerException naming the first absent one, so a returned binding never holds a
 * null field.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityDevSetnameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editEdits;

  @NonNull
  public final ImageView etClear;

  @NonNull
  public final Button yellowNext;

  /**
   * Called only from bind, once all three views are known to exist.
   */
  private ActivityDevSetnameBinding(@NonNull LinearLayout rootView, @NonNull EditText editEdits,
      @NonNull ImageView etClear, @NonNull Button yellowNext) {
    this.rootView = rootView;
    this.editEdits = editEdits;
    this.etClear = etClear;
    this.yellowNext = yellowNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevSetnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevSetnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root, not parent; attaching follows
    // when requested.
    View root = inflater.inflate(R.layout.activity_dev_setname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevSetnameBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    // Checked in the order edit_edits, et_clear, yellow_next; if several are missing only the
    // first is named.
    missingId: {
      id = R.id.edit_edits;
      EditText editEdits = rootView.findViewById(id);
      if (editEdits == null) {
        break missingId;
      }

      id = R.id.et_clear;
      ImageView etClear = rootView.findViewById(id);
      if (etClear == null) {
        break missingId;
      }

      id = R.id.yellow_next;
      Button yellowNext = rootView.findViewById(id);
      if (yellowNext == null) {
        break missingId;
      }

      // Any root other than a LinearLayout throws ClassCastException on this cast.
      return new ActivityDevSetnameBinding((LinearLayout) rootView, editEdits, etClear, yellowNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
