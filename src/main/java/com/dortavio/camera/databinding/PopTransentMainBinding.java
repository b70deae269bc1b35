/*
 * Binds the pop_transent_main layout, whose single required child is the view with ID
 * pop_gray_layout. inflate produces the tree and delegates to bind, which checks for that child
 * and casts the root to LinearLayout before building the instance.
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

public final class PopTransentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View popGrayLayout;

  private PopTransentMainBinding(@NonNull LinearLayout rootView, @NonNull View popGrayLayout) {
    this.rootView = rootView;
    this.popGrayLayout = popGrayLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTransentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTransentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but unattached keeps its layout params. Attaching only when asked
    // means attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_transent_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTransentMainBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.pop_gray_layout;
      // Typed as plain View, so any widget or layout carrying this ID satisfies the lookup.
      View popGrayLayout = rootView.findViewById(id);
      if (popGrayLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new PopTransentMainBinding((LinearLayout) rootView, popGrayLayout);
    }
    // Only one lookup exists, so a failure here can only report pop_gray_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
