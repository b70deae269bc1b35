/*
 * Holds typed references to the familay_edit_person_grid_item layout: its root, a round face image
 * and a family name text. inflate builds the layout and delegates to bind, which checks that both
 * child views exist before building the holder. If either child is missing, bind throws and names
 * the one it could not find.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class FamilayEditPersonGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout faceFrame;

  @NonNull
  public final CircleImageView faceImage;

  @NonNull
  public final TextView familyName;

  private FamilayEditPersonGridItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout faceFrame, @NonNull CircleImageView faceImage,
      @NonNull TextView familyName) {
    this.rootView = rootView;
    this.faceFrame = faceFrame;
    this.faceImage = faceImage;
    this.familyName = familyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilayEditPersonGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilayEditPersonGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done by addView below, so the inflater can take layout params from
    // a non-null parent; passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.familay_edit_person_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilayEditPersonGridItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // faceFrame is the root view cast, not a lookup, so it is set before id is first assigned; a
      // non-LinearLayout root throws ClassCastException here instead of the missing-view error.
      LinearLayout faceFrame = (LinearLayout) rootView;

      // From here id tracks the current lookup, so a break reports face_image if it is absent and
      // family_name only when face_image was found.
      id = R.id.face_image;
      CircleImageView faceImage = rootView.findViewById(id);
      if (faceImage == null) {
        break missingId;
      }

      id = R.id.family_name;
      TextView familyName = rootView.findViewById(id);
      if (familyName == null) {
        break missingId;
      }

      return new FamilayEditPersonGridItemBinding((LinearLayout) rootView, faceFrame, faceImage,
          familyName);
    }
    // The message carries the full resource name of the id the break left behind, for example one
    // ending in id/family_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
