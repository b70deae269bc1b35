/*
 * Holds typed references to the two text views of the pop_take_photo layout. The two inflate
 * overloads end in bind, which requires both IDs under the given root before calling the private
 * constructor. getRoot returns the top RelativeLayout that a caller shows.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class PopTakePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSelectPhoto;

  @NonNull
  public final TextView btnTakePhoto;

  private PopTakePhotoBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSelectPhoto,
      @NonNull TextView btnTakePhoto) {
    this.rootView = rootView;
    this.btnSelectPhoto = btnSelectPhoto;
    this.btnTakePhoto = btnTakePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added here only on request, so the returned
    // binding's root is the layout's own top view in both cases.
    View root = inflater.inflate(R.layout.pop_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTakePhotoBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_selectPhoto;
      // findViewById searches the root and its descendants, so these views may sit at any depth in
      // the layout.
      TextView btnSelectPhoto = rootView.findViewById(id);
      if (btnSelectPhoto == null) {
        break missingId;
      }

      id = R.id.btn_takePhoto;
      TextView btnTakePhoto = rootView.findViewById(id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a RelativeLayout fails here
      // with ClassCastException.
      return new PopTakePhotoBinding((RelativeLayout) rootView, btnSelectPhoto, btnTakePhoto);
    }
    // getResourceName turns the stored int into a package:type/entry name, so the error names
    // btn_selectPhoto or btn_takePhoto rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
