/*
 * Binds the dlggridviewadapter_item layout: a LinearLayout root holding one ImageView. A caller
 * inflates the layout with a parent, or binds an existing tree, and then sets the image through
 * personFace. bind throws instead of returning if person_face is absent.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class DlggridviewadapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView personFace;

  private DlggridviewadapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView personFace) {
    this.rootView = rootView;
    this.personFace = personFace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlggridviewadapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlggridviewadapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, so the inflater never attaches on its own;
    // addView below attaches when asked.
    View root = inflater.inflate(R.layout.dlggridviewadapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlggridviewadapterItemBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup, so the error path can only report person_face.
    missingId: {
      id = R.id.person_face;
      ImageView personFace = rootView.findViewById(id);
      if (personFace == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws ClassCastException.
      return new DlggridviewadapterItemBinding((LinearLayout) rootView, personFace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
