/*
 * Binds the activity_image_h5_url layout to a ProgressBar and a WebView under its FrameLayout
 * root. inflate builds the tree and passes it to bind. bind throws a NullPointerException naming
 * the first of the two ids it cannot find.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityImageH5UrlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar webPro;

  @NonNull
  public final WebView webView;

  private ActivityImageH5UrlBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar webPro,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webPro = webPro;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageH5UrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageH5UrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; any attach happens afterwards through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_image_h5_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageH5UrlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // web_pro is also used in activity_helptipweb, but findViewById searches only this tree, so
      // the two layouts do not interfere.
      id = R.id.web_pro;
      ProgressBar webPro = rootView.findViewById(id);
      if (webPro == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a FrameLayout fails here with a
      // ClassCastException.
      return new ActivityImageH5UrlBinding((FrameLayout) rootView, webPro, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
