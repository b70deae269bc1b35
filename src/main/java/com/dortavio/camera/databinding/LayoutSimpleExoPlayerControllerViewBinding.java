/*
 * Binds a control layout made of two text views and an ExoPlayer DefaultTimeBar under a
 * LinearLayout root. Callers inflate it, optionally adding it to a parent, and bind resolves
 * exo_duration, exo_position and exo_progress in that order. The holder is built only when all
 * three are found. Otherwise a NullPointerException carries the resource name of the first missing
 * ID, so a broken layout fails at bind time rather than on first use of a field.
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

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.dortavio.camera.R;

public final class LayoutSimpleExoPlayerControllerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  private LayoutSimpleExoPlayerControllerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exoDuration, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleExoPlayerControllerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleExoPlayerControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than by the inflater, so the
    // view is added to parent at most once.
    View root = inflater.inflate(R.layout.layout_simple_exo_player_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleExoPlayerControllerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, so after any break the code below the block knows which
    // ID was missing.
    missingId: {
      id = R.id.exo_duration;
      TextView exoDuration = rootView.findViewById(id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = rootView.findViewById(id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // findViewById is generic, so the result is stored as DefaultTimeBar through an implicit
      // cast. A different view type under this ID throws ClassCastException here instead of
      // returning null.
      DefaultTimeBar exoProgress = rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed.
      return new LayoutSimpleExoPlayerControllerViewBinding((LinearLayout) rootView, exoDuration,
          exoPosition, exoProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
