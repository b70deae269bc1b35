/*
 * Binds face_group_item, whose root RelativeLayout doubles as the faceGroupLay field, together
 * with a name text and a select image. The inflate overloads produce the tree and call bind. bind
 * casts the root, checks the two children by ID, and builds the holder or throws with the first
 * missing ID.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

/**
 * Provides access to all the {@link View} object in the inflated {@link R.layout#face_group_item} layout.
 */
public final class FaceGroupItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout faceGroupLay;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ImageView selectImage;

  private FaceGroupItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout faceGroupLay, @NonNull TextView groupName,
      @NonNull ImageView selectImage) {
    this.rootView = rootView;
    this.faceGroupLay = faceGroupLay;
    this.groupName = groupName;
    this.selectImage = selectImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.face_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceGroupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is made for faceGroupLay, because the root itself fills that field. faceGroupLay
      // and rootView are therefore the same object. The cast runs before any ID check, so a root
      // of the wrong type fails with ClassCastException first.
      RelativeLayout faceGroupLay = (RelativeLayout) rootView;

      // Only group_name and select_image can reach the missing-view path. id is set before each
      // lookup so the message can name whichever one failed.
      id = R.id.group_name;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.select_image;
      ImageView selectImage = rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as faceGroupLay.
      return new FaceGroupItemBinding((RelativeLayout) rootView, faceGroupLay, groupName,
          selectImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
