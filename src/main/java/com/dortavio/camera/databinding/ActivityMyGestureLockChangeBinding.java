/*
 * Binds the activity_my_gesture_lock_change layout, rooted at a ConstraintLayout, to a
 * GestureLockLayout, a ConstraintLayout Group and three TextViews. bind performs one required
 * lookup per field and builds the binding only once all five have been found. Both inflate
 * overloads feed their freshly inflated root into that same method.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.dortavio.camera.activity.personal.gesture.GestureLockLayout;

public final class ActivityMyGestureLockChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GestureLockLayout gestureLock;

  /**
   * A Group is itself a View found by ID here; in ConstraintLayout it sets the visibility of the
   * views it references, so toggling it affects those views together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextView hintTV;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView otherLogin;

  private ActivityMyGestureLockChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull GestureLockLayout gestureLock, @NonNull Group group, @NonNull TextView hintTV,
      @NonNull TextView name, @NonNull TextView otherLogin) {
    this.rootView = rootView;
    this.gestureLock = gestureLock;
    this.group = group;
    this.hintTV = hintTV;
    this.name = name;
    this.otherLogin = otherLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGestureLockChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGestureLockChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; attachToParent only decides whether it is then added
    // to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_my_gesture_lock_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGestureLockChangeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, with id still
    // holding the ID that failed, so no separate check is needed at the end.
    missingId: {
      id = R.id.gestureLock;
      GestureLockLayout gestureLock = rootView.findViewById(id);
      if (gestureLock == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.hintTV;
      TextView hintTV = rootView.findViewById(id);
      if (hintTV == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.other_login;
      TextView otherLogin = rootView.findViewById(id);
      if (otherLogin == null) {
        break missingId;
      }

      return new ActivityMyGestureLockChangeBinding((ConstraintLayout) rootView, gestureLock, group,
          hintTV, name, otherLogin);
    }
    // The exception is a NullPointerException carrying that resource name, thrown from bind and
    // therefore from either inflate overload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
