/*
 * Wraps the item_alarm_main_title layout, whose ConstraintLayout root exposes no children as
 * fields, so the binding carries only that root. inflate builds the view and bind wraps it. With
 * no child lookups, the only failures are a null root or a root that is not a ConstraintLayout.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ItemAlarmMainTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemAlarmMainTitleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmMainTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmMainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alarm_main_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmMainTitleBinding bind(@NonNull View rootView) {
    // An explicit guard is needed because no lookup runs that would otherwise fail on a null root;
    // the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is some other type.
    return new ItemAlarmMainTitleBinding((ConstraintLayout) rootView);
  }
}
