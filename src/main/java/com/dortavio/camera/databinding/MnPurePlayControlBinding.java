/*
 * Binds the mn_pure_play_control layout: a LinearLayout root holding a GLSurfaceView and a
 * FrameLayout, both of which bind must find. The two inflate overloads inflate the layout and hand
 * its root to bind, which builds the binding or throws with the missing view's resource name.
 */
package com.dortavio.camera.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

/**
 * Binding for mn_pure_play_control. The root LinearLayout is exposed both through getRoot() and as
 * prilalixPalycontrolLay.
 */
public final class MnPurePlayControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GLSurfaceView glsfView;

  @NonNull
  public final FrameLayout prilalixFramlayout;

  @NonNull
  public final LinearLayout prilalixPalycontrolLay;

  private MnPurePlayControlBinding(@NonNull LinearLayout rootView,
      @NonNull GLSurfaceView glsfView, @NonNull FrameLayout prilalixFramlayout,
      @NonNull LinearLayout prilalixPalycontrolLay) {
    this.rootView = rootView;
    this.glsfView = glsfView;
    this.prilalixFramlayout = prilalixFramlayout;
    this.prilalixPalycontrolLay = prilalixPalycontrolLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnPurePlayControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnPurePlayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; if attachToParent is true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.mn_pure_play_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnPurePlayControlBinding bind(@NonNull View rootView) {
    int id;
    // glsfView is checked before prilalixFramlayout, so if both are absent the exception names
    // glsf_view.
    missingId: {
      GLSurfaceView glsfView = rootView.findViewById(R.id.glsf_view);
      if (glsfView == null) {
        id = R.id.glsf_view;
        break missingId;
      }
      FrameLayout prilalixFramlayout = rootView.findViewById(R.id.prilalix_framlayout);
      if (prilalixFramlayout == null) {
        id = R.id.prilalix_framlayout;
        break missingId;
      }
      // Taken from the root by cast rather than by lookup, so it cannot be missing; it can only be
      // the wrong class, which throws ClassCastException.
      LinearLayout prilalixPalycontrolLay = (LinearLayout) rootView;

      return new MnPurePlayControlBinding((LinearLayout) rootView, glsfView, prilalixFramlayout,
          prilalixPalycontrolLay);
    }
    // Reached only through a break, and each break sets id just before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
