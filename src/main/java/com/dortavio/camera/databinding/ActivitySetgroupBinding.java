/*
 * Binds the activity_setgroup layout, rooted in a LinearLayout, to its three FaceItemView children
 * with IDs face_group_bind_d, face_group_name and face_group_tag. inflate creates the view tree
 * and passes it to bind. bind resolves the three IDs in that order and returns a binding only when
 * all three exist, so a layout missing any of them fails here rather than later in the caller.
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
import com.dortavio.camera.widget.FaceItemView;

/**
 * A view binding class for the layout activity_setgroup.xml.
 */
public final class ActivitySetgroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FaceItemView faceGroupBindD;

  @NonNull
  public final FaceItemView faceGroupName;

  @NonNull
  public final FaceItemView faceGroupTag;

  private ActivitySetgroupBinding(@NonNull LinearLayout rootView,
      @NonNull FaceItemView faceGroupBindD, @NonNull FaceItemView faceGroupName,
      @NonNull FaceItemView faceGroupTag) {
    this.rootView = rootView;
    this.faceGroupBindD = faceGroupBindD;
    this.faceGroupName = faceGroupName;
    this.faceGroupTag = faceGroupTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetgroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so that the parent only shapes the root's layout params
    // during inflation.
    View root = inflater.inflate(R.layout.activity_setgroup, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetgroupBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the error path can report which ID failed.
    int id;
    missingId: {
      id = R.id.face_group_bind_d;
      FaceItemView faceGroupBindD = rootView.findViewById(id);
      if (faceGroupBindD == null) {
        break missingId;
      }

      id = R.id.face_group_name;
      FaceItemView faceGroupName = rootView.findViewById(id);
      if (faceGroupName == null) {
        break missingId;
      }

      id = R.id.face_group_tag;
      FaceItemView faceGroupTag = rootView.findViewById(id);
      if (faceGroupTag == null) {
        break missingId;
      }

      // Casting assumes the root element is a LinearLayout; a root of any other type throws
      // ClassCastException.
      return new ActivitySetgroupBinding((LinearLayout) rootView, faceGroupBindD, faceGroupName,
          faceGroupTag);
    }
    // Example: if face_group_name is missing, id is R.id.face_group_name when the break happens,
    // and the exception message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
