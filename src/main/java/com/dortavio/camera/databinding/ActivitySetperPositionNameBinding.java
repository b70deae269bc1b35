/*
 * Binds the activity_setper_position_name layout, rooted in a LinearLayout, to one EditText and
 * two ImageViews found by the IDs et_per_name, iv_del and iv_perImage. inflate builds the view
 * tree and passes its root to bind. bind looks up the three IDs in turn and stops at the first one
 * that is missing, so callers receive either a binding with all three views set or an exception.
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

/**
 * A view binding class for the layout activity_setper_position_name.xml.
 */
public final class ActivitySetperPositionNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPerName;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivPerImage;

  private ActivitySetperPositionNameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPerName, @NonNull ImageView ivDel, @NonNull ImageView ivPerImage) {
    this.rootView = rootView;
    this.etPerName = etPerName;
    this.ivDel = ivDel;
    this.ivPerImage = ivPerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetperPositionNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetperPositionNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; it only uses parent, when given, to build matching
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_setper_position_name, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetperPositionNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a later failure still knows which ID was being
      // looked up.
      id = R.id.et_per_name;
      EditText etPerName = rootView.findViewById(id);
      if (etPerName == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_perImage;
      ImageView ivPerImage = rootView.findViewById(id);
      if (ivPerImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new ActivitySetperPositionNameBinding((LinearLayout) rootView, etPerName, ivDel,
          ivPerImage);
    }
    // Example: with et_per_name and iv_del present but iv_perImage absent, id is R.id.iv_perImage
    // here and the message reports that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
