/*
 * Binds the familay_register_grid_item layout: a FrameLayout root holding a delete icon and a
 * round face image. inflate creates the tree and calls bind. bind finds both children and reuses
 * the root as faceFrame. It throws naming any child that is absent.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FamilayRegisterGridItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView faceDel;

  @NonNull
  public final FrameLayout faceFrame;

  @NonNull
  public final CircleImageView faceImage;

  private FamilayRegisterGridItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView faceDel,
      @NonNull FrameLayout faceFrame, @NonNull CircleImageView faceImage) {
    this.rootView = rootView;
    this.faceDel = faceDel;
    this.faceFrame = faceFrame;
    this.faceImage = faceImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilayRegisterGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilayRegisterGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; attaching happens in the addView below
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.familay_register_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilayRegisterGridItemBinding bind(@NonNull View rootView) {
    int id;
    // face_del is checked first and face_image second, and id keeps whichever lookup was current
    // when the block breaks.
    missingId: {
      id = R.id.face_del;
      ImageView faceDel = rootView.findViewById(id);
      if (faceDel == null) {
        break missingId;
      }

      // faceFrame is the root itself, taken between the two lookups; this cast and the one at
      // construction both throw ClassCastException if the root is not a FrameLayout.
      FrameLayout faceFrame = (FrameLayout) rootView;

      id = R.id.face_image;
      CircleImageView faceImage = rootView.findViewById(id);
      if (faceImage == null) {
        break missingId;
      }

      return new FamilayRegisterGridItemBinding((FrameLayout) rootView, faceDel, faceFrame,
          faceImage);
    }
    // The thrown message names the missing id in the package:type/entry form, such as one ending
    // in id/face_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
