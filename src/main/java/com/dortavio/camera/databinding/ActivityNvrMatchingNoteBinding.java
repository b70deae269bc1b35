/*
 * Wraps the activity_nvr_matching_note layout, whose binding exposes only its ScrollView root.
 * inflate builds the view and can attach it, and bind checks the view and casts it.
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

public final class ActivityNvrMatchingNoteBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private ActivityNvrMatchingNoteBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNvrMatchingNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNvrMatchingNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_nvr_matching_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNvrMatchingNoteBinding bind(@NonNull View rootView) {
    // With no child views to look up, this null check is the only test before the ScrollView cast,
    // which throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityNvrMatchingNoteBinding((ScrollView) rootView);
  }
}
