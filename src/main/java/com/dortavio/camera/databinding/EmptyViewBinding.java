/*
 * Gives typed access to the two children of the empty_view layout, so callers need not look them
 * up by ID. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each required child, throws if one is absent, and otherwise wraps the root and its children in
 * one holder whose fields never change.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

/**
 * Provides access to all the {@link View} object in the inflated {@link R.layout#empty_view} layout.
 */
public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyContent;

  @NonNull
  public final ImageView emptyImage;

  private EmptyViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyContent,
      @NonNull ImageView emptyImage) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.emptyImage = emptyImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and parent only supplies layout parameters.
    // Attaching is left to addView below, so passing attachToParent as true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path. id keeps the last ID
    // tried, so if empty_content is found but empty_image is not, the message names empty_image.
    missingId: {
      id = R.id.empty_content;
      TextView emptyContent = rootView.findViewById(id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than with
      // the missing-view error.
      return new EmptyViewBinding((ConstraintLayout) rootView, emptyContent, emptyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
