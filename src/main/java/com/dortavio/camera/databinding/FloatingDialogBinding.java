/*
 * Binds the floating_dialog layout, whose single required child is the float_know button under a
 * RelativeLayout root. inflate builds the tree and delegates to bind. bind either wraps the button
 * or throws naming the id.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class FloatingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button floatKnow;

  private FloatingDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button floatKnow) {
    this.rootView = rootView;
    this.floatKnow = floatKnow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent gives layout params only; addView attaches when requested and
    // fails on a null parent.
    View root = inflater.inflate(R.layout.floating_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingDialogBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here can only report float_know.
    missingId: {
      id = R.id.float_know;
      Button floatKnow = rootView.findViewById(id);
      if (floatKnow == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new FloatingDialogBinding((RelativeLayout) rootView, floatKnow);
    }
    // Gives a message ending in id/float_know when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
