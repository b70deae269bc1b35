/*
 * Binds the five required child views of the activity_add_devinstall layout, rooted in a
 * RelativeLayout, to typed final fields. inflate builds the view tree, with an optional parent,
 * and passes it to bind. bind either returns a complete binding or throws an exception naming the
 * first id it could not find. The object stores only these references.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityAddDevinstallBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. No public field points to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dialogDown;

  @NonNull
  public final ImageView dialogImgDown;

  @NonNull
  public final ImageView dialogImgTop;

  @NonNull
  public final LinearLayout dialogTop;

  @NonNull
  public final Button goHomeBtn;

  /**
   * Private, so only bind constructs instances, after all five lookups have succeeded.
   */
  private ActivityAddDevinstallBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dialogDown, @NonNull ImageView dialogImgDown,
      @NonNull ImageView dialogImgTop, @NonNull LinearLayout dialogTop, @NonNull Button goHomeBtn) {
    this.rootView = rootView;
    this.dialogDown = dialogDown;
    this.dialogImgDown = dialogImgDown;
    this.dialogImgTop = dialogImgTop;
    this.dialogTop = dialogTop;
    this.goHomeBtn = goHomeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDevinstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDevinstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params. Attachment is done by addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_devinstall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDevinstallBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The lookups run in field order. The first null breaks out past the return to the throw, so
    // later ids are not checked.
    missingId: {
      id = R.id.dialog_down;
      LinearLayout dialogDown = rootView.findViewById(id);
      if (dialogDown == null) {
        break missingId;
      }

      id = R.id.dialog_img_down;
      ImageView dialogImgDown = rootView.findViewById(id);
      if (dialogImgDown == null) {
        break missingId;
      }

      id = R.id.dialog_img_top;
      ImageView dialogImgTop = rootView.findViewById(id);
      if (dialogImgTop == null) {
        break missingId;
      }

      id = R.id.dialog_top;
      LinearLayout dialogTop = rootView.findViewById(id);
      if (dialogTop == null) {
        break missingId;
      }

      id = R.id.goHomeBtn;
      Button goHomeBtn = rootView.findViewById(id);
      if (goHomeBtn == null) {
        break missingId;
      }

      // The root is cast only after the lookups, so a root that is not a RelativeLayout fails here
      // with ClassCastException.
      return new ActivityAddDevinstallBinding((RelativeLayout) rootView, dialogDown, dialogImgDown,
          dialogImgTop, dialogTop, goHomeBtn);
    }
    // Produces the package:type/entry name of the id that failed, for example the name of
    // dialog_top if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
