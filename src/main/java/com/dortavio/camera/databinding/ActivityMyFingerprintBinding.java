/*
 * Binds the activity_my_fingerprint layout, whose root must be a ConstraintLayout, to two
 * ImageView references. An inflate call builds the tree and hands it to bind. bind finds each view
 * by ID under that root and either returns the binding or throws, naming the missing ID.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityMyFingerprintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView linkSwith;

  private ActivityMyFingerprintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv, @NonNull ImageView linkSwith) {
    this.rootView = rootView;
    this.iv = iv;
    this.linkSwith = linkSwith;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so the root's layout_
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFingerprintBinding bind(@NonNull View rootView) {
    int id;
    // The IDs are tried in order, and id always holds the one just tried, so when several views
    // are absent the exception names only the first.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.link_swith;
      ImageView linkSwith = rootView.findViewById(id);
      if (linkSwith == null) {
        break missingId;
      }

      return new ActivityMyFingerprintBinding((ConstraintLayout) rootView, iv, linkSwith);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
