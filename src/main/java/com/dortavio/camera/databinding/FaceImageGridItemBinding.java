/*
 * Gives typed access to face_image_grid_item, a FrameLayout root holding a delete icon and a face
 * image. The root is also exposed as faceFrame. inflate creates the tree and defers to bind, which
 * validates the children and assembles the immutable holder, or throws naming the first absent ID.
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

/**
 * Provides access to all the {@link View} object in the inflated {@link R.layout#face_image_grid_item} layout.
 */
public final class FaceImageGridItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView faceDel;

  @NonNull
  public final FrameLayout faceFrame;

  @NonNull
  public final ImageView faceImage;

  private FaceImageGridItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView faceDel,
      @NonNull FrameLayout faceFrame, @NonNull ImageView faceImage) {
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
  public static FaceImageGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceImageGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. With attachToParent true, the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.face_image_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceImageGridItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // face_del is checked before the root cast. A tree missing face_del therefore reports that
      // ID even if its root is not a FrameLayout.
      id = R.id.face_del;
      ImageView faceDel = rootView.findViewById(id);
      if (faceDel == null) {
        break missingId;
      }

      // faceFrame is the root view itself, not a looked-up child, so it equals getRoot().
      FrameLayout faceFrame = (FrameLayout) rootView;

      id = R.id.face_image;
      ImageView faceImage = rootView.findViewById(id);
      if (faceImage == null) {
        break missingId;
      }

      // faceImage must also be present to get here. Otherwise the error names face_image.
      return new FaceImageGridItemBinding((FrameLayout) rootView, faceDel, faceFrame, faceImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
