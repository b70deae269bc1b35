/*
 * Binds the activity_facegroup_create layout, a LinearLayout root holding three FaceItemView
 * children and an OK button, to typed final fields. The inflate overloads build the tree and pass
 * it to bind, which finds the four children in order and throws on the first one absent, so a
 * returned binding always holds all four.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.dortavio.camera.widget.FaceItemView;

public final class ActivityFacegroupCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FaceItemView faceDevice;

  @NonNull
  public final FaceItemView faceGroupName;

  @NonNull
  public final FaceItemView faceGroupTag;

  @NonNull
  public final Button isOkBtn;

  /**
   * Private, so instances come only from bind; the three FaceItemView parameters share a type, so
   * their order must match the call in bind.
   */
  private ActivityFacegroupCreateBinding(@NonNull LinearLayout rootView,
      @NonNull FaceItemView faceDevice, @NonNull FaceItemView faceGroupName,
      @NonNull FaceItemView faceGroupTag, @NonNull Button isOkBtn) {
    this.rootView = rootView;
    this.faceDevice = faceDevice;
    this.faceGroupName = faceGroupName;
    this.faceGroupTag = faceGroupTag;
    this.isOkBtn = isOkBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacegroupCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacegroupCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only provides layout parameters; when
    // attachToParent is true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_facegroup_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacegroupCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order face_device, face_group_name, face_group_tag, is_ok_btn, and the
    // first null one ends the block. For example, if both face_device and is_ok_btn are missing,
    // only face_device is reported.
    missingId: {
      FaceItemView faceDevice = rootView.findViewById(R.id.face_device);
      if (faceDevice == null) {
        id = R.id.face_device;
        break missingId;
      }
      FaceItemView faceGroupName = rootView.findViewById(R.id.face_group_name);
      if (faceGroupName == null) {
        id = R.id.face_group_name;
        break missingId;
      }
      FaceItemView faceGroupTag = rootView.findViewById(R.id.face_group_tag);
      if (faceGroupTag == null) {
        id = R.id.face_group_tag;
        break missingId;
      }
      Button isOkBtn = rootView.findViewById(R.id.is_ok_btn);
      if (isOkBtn == null) {
        id = R.id.is_ok_btn;
        break missingId;
      }
      // The root is cast to LinearLayout only after all four children are found; a root of another
      // type fails here with a ClassCastException.
      return new ActivityFacegroupCreateBinding((LinearLayout) rootView, faceDevice, faceGroupName,
          faceGroupTag, isOkBtn);
    }
    // The id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
