/*
 * Binds the view_curise_control layout, whose ConstraintLayout root has one required child, the
 * ImageView with ID iv_mobile_switch. inflate builds the layout and calls bind. bind checks for
 * that child, casts the root and returns the binding, or throws a NullPointerException naming the
 * ID when the child is absent.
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

public final class ViewCuriseControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMobileSwitch;

  private ViewCuriseControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMobileSwitch) {
    this.rootView = rootView;
    this.ivMobileSwitch = ivMobileSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCuriseControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCuriseControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView; otherwise the detached root goes
    // to bind.
    View root = inflater.inflate(R.layout.view_curise_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCuriseControlBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break path can only ever report iv_mobile_switch.
    missingId: {
      id = R.id.iv_mobile_switch;
      ImageView ivMobileSwitch = rootView.findViewById(id);
      if (ivMobileSwitch == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewCuriseControlBinding((ConstraintLayout) rootView, ivMobileSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
