/*
 * Binds the activity_my_gesture layout, whose root must be a ConstraintLayout, to five child
 * views: two RelativeLayouts and three ImageViews. Callers either inflate through this class or
 * pass an existing tree to bind. Both routes end in the same ID lookups, which either yield a
 * binding whose getRoot returns the root passed in or throw on the first ID not found.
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

public final class ActivityMyGestureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout gestureChange;

  @NonNull
  public final RelativeLayout gestureRl;

  @NonNull
  public final ImageView gestureSwitch;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView linkGo;

  private ActivityMyGestureBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout gestureChange, @NonNull RelativeLayout gestureRl,
      @NonNull ImageView gestureSwitch, @NonNull ImageView iv, @NonNull ImageView linkGo) {
    this.rootView = rootView;
    this.gestureChange = gestureChange;
    this.gestureRl = gestureRl;
    this.gestureSwitch = gestureSwitch;
    this.iv = iv;
    this.linkGo = linkGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGestureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_gesture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGestureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gesture_change;
      // findViewById returns the view cast to the declared type, so a view with this ID that is
      // not a RelativeLayout throws ClassCastException here rather than the missing-view
      // exception.
      RelativeLayout gestureChange = rootView.findViewById(id);
      if (gestureChange == null) {
        break missingId;
      }

      id = R.id.gestureRl;
      RelativeLayout gestureRl = rootView.findViewById(id);
      if (gestureRl == null) {
        break missingId;
      }

      id = R.id.gesture_switch;
      ImageView gestureSwitch = rootView.findViewById(id);
      if (gestureSwitch == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants; if more than one view carries this
      // ID, whichever one it meets first is the one bound.
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.link_go;
      ImageView linkGo = rootView.findViewById(id);
      if (linkGo == null) {
        break missingId;
      }

      // The root is cast unchecked, so binding a view tree whose root is not a ConstraintLayout
      // throws ClassCastException even when every child was found.
      return new ActivityMyGestureBinding((ConstraintLayout) rootView, gestureChange, gestureRl,
          gestureSwitch, iv, linkGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
