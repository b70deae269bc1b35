/*
 * Gives typed access to face_main_item: a divider view, a NoScrollGridView, a name text, a
 * more-icon, and the root LinearLayout, which is also exposed as personLay. Callers inflate
 * through either overload, or pass an existing tree to bind. bind checks four children by ID,
 * casts the root for personLay, and returns the holder or throws with the first missing ID.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.dortavio.camera.modules.person.picture.widget.NoScrollGridView;

/**
 * Provides access to all the {@link View} object in the inflated {@link R.layout#face_main_item} layout.
 */
public final class FaceMainItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class can carry the dotted_line ID.
   */
  @NonNull
  public final View dottedLine;

  @NonNull
  public final NoScrollGridView faceGridview;

  @NonNull
  public final TextView nameItem;

  @NonNull
  public final LinearLayout personLay;

  @NonNull
  public final ImageView rightMore;

  private FaceMainItemBinding(@NonNull LinearLayout rootView, @NonNull View dottedLine,
      @NonNull NoScrollGridView faceGridview, @NonNull TextView nameItem,
      @NonNull LinearLayout personLay, @NonNull ImageView rightMore) {
    this.rootView = rootView;
    this.dottedLine = dottedLine;
    this.faceGridview = faceGridview;
    this.nameItem = nameItem;
    this.personLay = personLay;
    this.rightMore = rightMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, and the explicit addView does so only on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.face_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceMainItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order: dotted_line, face_gridview, name_item, and then right_more. If
    // name_item is absent, for instance, right_more is never searched and the exception names
    // name_item.
    missingId: {
      id = R.id.dotted_line;
      View dottedLine = rootView.findViewById(id);
      if (dottedLine == null) {
        break missingId;
      }

      id = R.id.face_gridview;
      NoScrollGridView faceGridview = rootView.findViewById(id);
      if (faceGridview == null) {
        break missingId;
      }

      id = R.id.name_item;
      TextView nameItem = rootView.findViewById(id);
      if (nameItem == null) {
        break missingId;
      }

      // personLay is the root itself, found without an ID lookup. It is the same object getRoot
      // returns.
      LinearLayout personLay = (LinearLayout) rootView;

      id = R.id.right_more;
      ImageView rightMore = rootView.findViewById(id);
      if (rightMore == null) {
        break missingId;
      }

      // rootView and personLay receive the same LinearLayout.
      return new FaceMainItemBinding((LinearLayout) rootView, dottedLine, faceGridview, nameItem,
          personLay, rightMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
