/*
 * Holds the views of an input layout: a RelativeLayout root, a LinearLayout container and an
 * EditText. Callers inflate it on its own or under a parent, and bind finds both children once so
 * later code uses the fields directly. If either ID is absent, bind throws a NullPointerException
 * naming it.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class LayoutIdentifyingCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerEt;

  @NonNull
  public final EditText et;

  private LayoutIdentifyingCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerEt, @NonNull EditText et) {
    this.rootView = rootView;
    this.containerEt = containerEt;
    this.et = et;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIdentifyingCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIdentifyingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without adding the view twice, because the
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_identifying_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIdentifyingCodeBinding bind(@NonNull View rootView) {
    int id;
    // The container is looked up before the EditText. The first null ends the block with id still
    // on that ID, so the message names exactly one missing view.
    missingId: {
      id = R.id.container_et;
      LinearLayout containerEt = rootView.findViewById(id);
      if (containerEt == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException, even after both
      // children were found.
      return new LayoutIdentifyingCodeBinding((RelativeLayout) rootView, containerEt, et);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
