/*
 * Binds the new_uploadphoto_items layout: a LinearLayout root with three TextViews, exposed as
 * public final fields. Both inflate overloads build the tree and hand its root to bind. bind
 * resolves every child once and throws if any is absent, so a returned binding never holds a null
 * field.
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

public final class NewUploadphotoItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelUpload;

  @NonNull
  public final TextView fromPhoto;

  @NonNull
  public final TextView takePhoto;

  private NewUploadphotoItemsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelUpload, @NonNull TextView fromPhoto, @NonNull TextView takePhoto) {
    this.rootView = rootView;
    this.cancelUpload = cancelUpload;
    this.fromPhoto = fromPhoto;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUploadphotoItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewUploadphotoItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params without attaching the
    // view. With true, inflate would return the parent rather than the new root that bind needs.
    View root = inflater.inflate(R.layout.new_uploadphoto_items, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUploadphotoItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_upload;
      TextView cancelUpload = rootView.findViewById(id);
      if (cancelUpload == null) {
        break missingId;
      }

      id = R.id.from_photo;
      TextView fromPhoto = rootView.findViewById(id);
      if (fromPhoto == null) {
        break missingId;
      }

      id = R.id.take_photo;
      TextView takePhoto = rootView.findViewById(id);
      if (takePhoto == null) {
        break missingId;
      }

      return new NewUploadphotoItemsBinding((LinearLayout) rootView, cancelUpload, fromPhoto,
          takePhoto);
    }
    // id still holds the ID being checked when the block broke: for example, a name ending in
    // id/from_photo when only cancel_upload was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
