/*
 * Binds the face_main_add_item layout, whose RelativeLayout root holds a single add-person image.
 * Either inflate overload leads to bind, which either returns the holder or throws.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

/**
 * Provides access to all the {@link View} object in the inflated {@link R.layout#face_main_add_item} layout.
 */
public final class FaceMainAddItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addPersonImage;

  private FaceMainAddItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addPersonImage) {
    this.rootView = rootView;
    this.addPersonImage = addPersonImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceMainAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceMainAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and the optional addView does the attaching, so attachToParent
    // true requires a parent.
    View root = inflater.inflate(R.layout.face_main_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceMainAddItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, the failure path can only ever report add_person_image.
      id = R.id.add_person_image;
      ImageView addPersonImage = rootView.findViewById(id);
      if (addPersonImage == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws if the layout's root type differs.
      return new FaceMainAddItemBinding((RelativeLayout) rootView, addPersonImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
