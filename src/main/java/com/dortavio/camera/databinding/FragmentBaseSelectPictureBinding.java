/*
 * Binds the fragment_base_select_picture layout, which exposes no views by id. The inflate methods
 * build the hierarchy and bind only wraps the LinearLayout root, so getRoot is the only way to
 * reach any view.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class FragmentBaseSelectPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentBaseSelectPictureBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseSelectPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseSelectPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_select_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseSelectPictureBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, this null check is the only validation. It throws with the
    // message rootView before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout fails this cast with ClassCastException.
    return new FragmentBaseSelectPictureBinding((LinearLayout) rootView);
  }
}
