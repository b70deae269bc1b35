/*
 * Wraps the view tree inflated from the activity_face_preview layout and exposes its single
 * required child, the pager with id face_view_pager, as a typed field next to the LinearLayout
 * root. Both inflate overloads end in bind, and bind can also be called on a root inflated
 * elsewhere; it throws if the pager is absent and otherwise returns the binding.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.preview.HackyViewPager;
import com.dortavio.camera.R;

public final class ActivityFacePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HackyViewPager faceViewPager;

  private ActivityFacePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull HackyViewPager faceViewPager) {
    this.rootView = rootView;
    this.faceViewPager = faceViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false so it only supplies layout
    // parameters for the root; attaching happens separately below, so with attachToParent true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_face_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Reaching the return inside this block means the pager was found; a failed lookup records its
    // id and jumps past the block to the error path.
    missingId: {
      HackyViewPager faceViewPager = rootView.findViewById(R.id.face_view_pager);
      if (faceViewPager == null) {
        id = R.id.face_view_pager;
        break missingId;
      }

      return new ActivityFacePreviewBinding((LinearLayout) rootView, faceViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
