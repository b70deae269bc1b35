/*
 * Binds the attendance_cfg_pop_window layout, rooted at a LinearLayout, to one LinearLayout and
 * one TextView. Both inflate overloads build the tree unattached, optionally add it to a parent,
 * and pass it to bind. bind looks up both ids and builds the binding only if neither is missing.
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

public final class AttendanceCfgPopWindowBinding implements ViewBinding {
  /**
   * Returned by getRoot, cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed LinearLayout despite the tv prefix, so TextView methods are not available on it.
   */
  @NonNull
  public final LinearLayout tvConfiguration;

  @NonNull
  public final TextView tvUploadFace;

  private AttendanceCfgPopWindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tvConfiguration, @NonNull TextView tvUploadFace) {
    this.rootView = rootView;
    this.tvConfiguration = tvConfiguration;
    this.tvUploadFace = tvUploadFace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceCfgPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceCfgPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.attendance_cfg_pop_window, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceCfgPopWindowBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_configuration;
      // A view of another class with id tv_configuration makes this generic assignment throw
      // ClassCastException.
      LinearLayout tvConfiguration = rootView.findViewById(id);
      if (tvConfiguration == null) {
        break missingId;
      }

      id = R.id.tv_upload_face;
      TextView tvUploadFace = rootView.findViewById(id);
      if (tvUploadFace == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AttendanceCfgPopWindowBinding((LinearLayout) rootView, tvConfiguration,
          tvUploadFace);
    }
    // If tv_upload_face alone is missing, id holds it and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
