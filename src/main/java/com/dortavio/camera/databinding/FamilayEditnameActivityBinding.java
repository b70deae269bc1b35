/*
 * Binds the familay_editname_activity layout so callers get its clear icon and text field as typed
 * fields. Inflating and binding work in sequence: inflate creates the tree and bind looks up both
 * children by id. If either child is absent, bind throws with that child's resource name.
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

public final class FamilayEditnameActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView nameClear;

  @NonNull
  public final EditText nameEditEdits;

  private FamilayEditnameActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView nameClear, @NonNull EditText nameEditEdits) {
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
  public static FamilayEditnameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilayEditnameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params; addView then attaches only
    // when asked, and needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.familay_editname_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilayEditnameActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run name_clear then name_edit_edits, and the id left in id when the block breaks is
    // the one reported as missing.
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

      // The root is cast without a check, so a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new FamilayEditnameActivityBinding((LinearLayout) rootView, nameClear, nameEditEdits);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
