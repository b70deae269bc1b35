/*
 * Wraps the activity_live_play_nvr layout, giving access only to its RelativeLayout root, which
 * getRoot returns. Both inflate paths end in bind.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityLivePlayNvrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityLivePlayNvrBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePlayNvrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePlayNvrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_play_nvr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePlayNvrBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root would otherwise slip through to the constructor. This
    // check rejects it early with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
    return new ActivityLivePlayNvrBinding((RelativeLayout) rootView);
  }
}
