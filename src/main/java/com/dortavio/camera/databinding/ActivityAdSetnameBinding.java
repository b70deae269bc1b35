/*
 * Binds the activity_ad_setname layout's ImageView nameClear and EditText nameEditEdits under a
 * LinearLayout root; bind returns an instance only when both views are found.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityAdSetnameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView nameClear;

  @NonNull
  public final EditText nameEditEdits;

  private ActivityAdSetnameBinding(@NonNull LinearLayout rootView, @NonNull ImageView nameClear,
      @NonNull EditText nameEditEdits) {
    this.rootView = rootView;
    this.nameClear = nameClear;
    this.nameEditEdits = nameEditEdits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdSetnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdSetnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand below keeps bind's argument as the layout root,
    // not the parent.
    View root = inflater.inflate(R.layout.activity_ad_setname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdSetnameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // nameClear is looked up first, so when both views are absent the exception reports
    // name_clear.
    missingId: {
      id = R.id.name_clear;
      ImageView nameClear = rootView.findViewById(id);
      if (nameClear == null) {
        break missingId;
      }

      id = R.id.name_edit_edits;
      EditText nameEditEdits = rootView.findViewById(id);
      if (nameEditEdits == null) {
        break missingId;
      }

      // Reached only with both views non-null; the root must be a LinearLayout, or the cast
      // throws.
      return new ActivityAdSetnameBinding((LinearLayout) rootView, nameClear, nameEditEdits);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view raises NullPointerException instead of returning null, so callers
    // need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
