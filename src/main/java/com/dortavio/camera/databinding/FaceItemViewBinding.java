/*
 * Wraps face_item_view, a RelativeLayout root with two text views, an image and an editable field,
 * in a holder with one final field per view. The inflate overloads produce and optionally attach
 * the tree, then call bind. bind runs four ID lookups in order and returns the holder only if
 * every one succeeds.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

/**
 * Provides access to all the {@link View} object in the inflated {@link R.layout#face_item_view} layout.
 */
public final class FaceItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView leftTextView;

  @NonNull
  public final TextView parentLeftTextView;

  @NonNull
  public final ImageView parentRightImage;

  @NonNull
  public final EditText rightEdit;

  private FaceItemViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView leftTextView,
      @NonNull TextView parentLeftTextView, @NonNull ImageView parentRightImage,
      @NonNull EditText rightEdit) {
    this.rootView = rootView;
    this.leftTextView = leftTextView;
    this.parentLeftTextView = parentLeftTextView;
    this.parentRightImage = parentRightImage;
    this.rightEdit = rightEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, and any attaching is then done by hand. A null parent is
    // accepted only when attachToParent is false.
    View root = inflater.inflate(R.layout.face_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each of the four lookups reassigns id before searching. For example, if leftTextView and
    // parent_leftTextView are found but parent_rightImage is not, the block exits there and the
    // exception names parent_rightImage, and right_edit is never searched.
    missingId: {
      id = R.id.leftTextView;
      TextView leftTextView = rootView.findViewById(id);
      if (leftTextView == null) {
        break missingId;
      }

      id = R.id.parent_leftTextView;
      TextView parentLeftTextView = rootView.findViewById(id);
      if (parentLeftTextView == null) {
        break missingId;
      }

      id = R.id.parent_rightImage;
      ImageView parentRightImage = rootView.findViewById(id);
      if (parentRightImage == null) {
        break missingId;
      }

      id = R.id.right_edit;
      // The field is typed as EditText, so the view with this ID must be an EditText or a subclass
      // of it.
      EditText rightEdit = rootView.findViewById(id);
      if (rightEdit == null) {
        break missingId;
      }

      // All four children are known to be non-null at this point. The cast requires a
      // RelativeLayout root.
      return new FaceItemViewBinding((RelativeLayout) rootView, leftTextView, parentLeftTextView,
          parentRightImage, rightEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
