/*
 * Binds the activity_helptipweb layout to a LinearLayout container and a ProgressBar under its
 * FrameLayout root. inflate builds the tree and calls bind. bind looks up lay_add and then
 * web_pro, and throws a NullPointerException naming whichever is missing first.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityHelptipwebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layAdd;

  @NonNull
  public final ProgressBar webPro;

  private ActivityHelptipwebBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layAdd,
      @NonNull ProgressBar webPro) {
    this.rootView = rootView;
    this.layAdd = layAdd;
    this.webPro = webPro;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelptipwebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelptipwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout's own root; addView below attaches it on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_helptipweb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelptipwebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If lay_add is absent, id still holds R.id.lay_add and web_pro is never searched, so only
      // the first missing view is reported.
      id = R.id.lay_add;
      LinearLayout layAdd = rootView.findViewById(id);
      if (layAdd == null) {
        break missingId;
      }

      id = R.id.web_pro;
      ProgressBar webPro = rootView.findViewById(id);
      if (webPro == null) {
        break missingId;
      }

      // The root cast is unchecked; a root that is not a FrameLayout fails with a
      // ClassCastException.
      return new ActivityHelptipwebBinding((FrameLayout) rootView, layAdd, webPro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
