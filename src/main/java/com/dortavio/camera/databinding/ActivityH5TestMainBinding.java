/*
 * Wraps the activity_h5_test_main layout. This binding looks up no child views, so it carries only
 * the ScrollView root.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityH5TestMainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private ActivityH5TestMainBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityH5TestMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityH5TestMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true then adds the root with addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_h5_test_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityH5TestMainBinding bind(@NonNull View rootView) {
    // With no child lookups to report on, this explicit null check is the only guard, and it names
    // the argument rather than a resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null view that is not a ScrollView fails at this cast with a ClassCastException.
    return new ActivityH5TestMainBinding((ScrollView) rootView);
  }
}
