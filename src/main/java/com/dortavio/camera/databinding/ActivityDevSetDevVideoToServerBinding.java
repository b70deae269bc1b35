/*
 * Holds references to an ImageView and a RelativeLayout, found by the ids cloud_ig and cloud_v,
 * inside the ConstraintLayout root of activity_dev_set_dev_video_to_server. inflate produces the
 * layout and calls bind, which checks both ids in order and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityDevSetDevVideoToServerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cloudIg;

  @NonNull
  public final RelativeLayout cloudV;

  private ActivityDevSetDevVideoToServerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cloudIg, @NonNull RelativeLayout cloudV) {
    this.rootView = rootView;
    this.cloudIg = cloudIg;
    this.cloudV = cloudV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevSetDevVideoToServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevSetDevVideoToServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false so the result stays the layout root, and adding it to the parent
    // follows only on request.
    View root = inflater.inflate(R.layout.activity_dev_set_dev_video_to_server, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevSetDevVideoToServerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // If cloud_ig is found but cloud_v is not, id holds R.id.cloud_v when the break leaves the
    // block.
    missingId: {
      id = R.id.cloud_ig;
      ImageView cloudIg = (ImageView) rootView.findViewById(id);
      if (cloudIg == null) {
        break missingId;
      }

      id = R.id.cloud_v;
      RelativeLayout cloudV = (RelativeLayout) rootView.findViewById(id);
      if (cloudV == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityDevSetDevVideoToServerBinding((ConstraintLayout) rootView, cloudIg,
          cloudV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
