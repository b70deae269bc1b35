/*
 * Binds the activity_my_gesture_lock layout to five views under a ConstraintLayout root: a
 * GestureLockDisplayView, a GestureLockLayout and three TextViews. inflate creates the tree from
 * the layout resource, and bind resolves each ID beneath its root in a fixed order. The returned
 * object exposes those views as public final fields. A lookup that finds nothing ends binding with
 * an exception instead of leaving a null field.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.dortavio.camera.activity.personal.gesture.GestureLockDisplayView;
import com.dortavio.camera.activity.personal.gesture.GestureLockLayout;

public final class ActivityMyGestureLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GestureLockDisplayView displayView;

  @NonNull
  public final GestureLockLayout gestureView;

  @NonNull
  public final TextView hintTV;

  @NonNull
  public final TextView reSet;

  @NonNull
  public final TextView settingHint;

  /**
   * Reached only from bind, after every argument has been confirmed non-null.
   */
  private ActivityMyGestureLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull GestureLockDisplayView displayView, @NonNull GestureLockLayout gestureView,
      @NonNull TextView hintTV, @NonNull TextView reSet, @NonNull TextView settingHint) {
    this.rootView = rootView;
    this.displayView = displayView;
    this.gestureView = gestureView;
    this.hintTV = hintTV;
    this.reSet = reSet;
    this.settingHint = settingHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGestureLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGestureLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means the binding always wraps the
    // inflated layout root; with the inflater's own attach flag set to true, inflate would return
    // the parent instead.
    View root = inflater.inflate(R.layout.activity_my_gesture_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGestureLockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.display_view;
      GestureLockDisplayView displayView = rootView.findViewById(id);
      if (displayView == null) {
        break missingId;
      }

      id = R.id.gesture_view;
      GestureLockLayout gestureView = rootView.findViewById(id);
      if (gestureView == null) {
        break missingId;
      }

      id = R.id.hintTV;
      TextView hintTV = rootView.findViewById(id);
      if (hintTV == null) {
        break missingId;
      }

      id = R.id.reSet;
      TextView reSet = rootView.findViewById(id);
      if (reSet == null) {
        break missingId;
      }

      id = R.id.setting_hint;
      TextView settingHint = rootView.findViewById(id);
      if (settingHint == null) {
        break missingId;
      }

      return new ActivityMyGestureLockBinding((ConstraintLayout) rootView, displayView, gestureView,
          hintTV, reSet, settingHint);
    }
    // getResourceName gives the ID in package:type/entry form, so the message names the entry as
    // written in the layout, for example one ending in id/hintTV when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
