/*
 * Inflates or binds the activity_option layout; once bind has found all three ImageViews by id, it
 * holds them together with the LinearLayout root, which is exposed both through getRoot and as
 * activityOption.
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

public final class ActivityOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind takes it from the cast root with no lookup, so it can never be
   * reported as missing.
   */
  @NonNull
  public final LinearLayout activityOption;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRightTtree;

  @NonNull
  public final ImageView ivRightTwo;

  private ActivityOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityOption, @NonNull ImageView ivRight,
      @NonNull ImageView ivRightTtree, @NonNull ImageView ivRightTwo) {
    this.rootView = rootView;
    this.activityOption = activityOption;
    this.ivRight = ivRight;
    this.ivRightTtree = ivRightTtree;
    this.ivRightTwo = ivRightTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_option, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the inflate call above returns the
      // layout root because it never attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException first.
      LinearLayout activityOption = (LinearLayout) rootView;

      // The three ids are searched in this order, and the first null stops bind with id left on
      // that view for the message.
      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_rightTtree;
      ImageView ivRightTtree = rootView.findViewById(id);
      if (ivRightTtree == null) {
        break missingId;
      }

      id = R.id.iv_rightTwo;
      ImageView ivRightTwo = rootView.findViewById(id);
      if (ivRightTwo == null) {
        break missingId;
      }

      return new ActivityOptionBinding((LinearLayout) rootView, activityOption, ivRight,
          ivRightTtree, ivRightTwo);
    }
    // Turns the failed id into its resource name, so the NullPointerException says which ImageView
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
