/*
 * Binds the mn_list_player layout, a FrameLayout root holding one required GLSurfaceView. Both
 * inflate overloads end in bind, which checks that single child and either builds the binding or
 * throws naming the missing ID.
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

public final class MnListPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GLSurfaceView glsfView;

  private MnListPlayerBinding(@NonNull FrameLayout rootView, @NonNull GLSurfaceView glsfView) {
    this.rootView = rootView;
    this.glsfView = glsfView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnListPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnListPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null because addView is called on it; with
    // false, parent only supplies layout params to the inflater.
    View root = inflater.inflate(R.layout.mn_list_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnListPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      GLSurfaceView glsfView = rootView.findViewById(R.id.glsf_view);
      if (glsfView == null) {
        id = R.id.glsf_view;
        break missingId;
      }
      // The root cast is not checked like the child lookup; it throws ClassCastException if the
      // layout's top element is not a FrameLayout.
      return new MnListPlayerBinding((FrameLayout) rootView, glsfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
