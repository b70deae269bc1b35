/*
 * Binds the mn_surface_view layout, a FrameLayout root with one required GLSurfaceView; the
 * inflate overloads inflate the layout and pass its root to bind, which throws naming the ID if
 * that child is absent.
 */
package com.dortavio.camera.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class MnSurfaceViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GLSurfaceView glsfView;

  private MnSurfaceViewBinding(@NonNull FrameLayout rootView, @NonNull GLSurfaceView glsfView) {
    this.rootView = rootView;
    this.glsfView = glsfView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnSurfaceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnSurfaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it;
    // otherwise parent only supplies layout params.
    View root = inflater.inflate(R.layout.mn_surface_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnSurfaceViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      GLSurfaceView glsfView = rootView.findViewById(R.id.glsf_view);
      if (glsfView == null) {
        id = R.id.glsf_view;
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a FrameLayout, since the root is
      // never checked the way the child is.
      return new MnSurfaceViewBinding((FrameLayout) rootView, glsfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
