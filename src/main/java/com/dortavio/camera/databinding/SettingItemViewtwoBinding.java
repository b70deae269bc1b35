/*
 * Gives typed access to the setting_item_viewtwo layout: two image views, a progress bar and two
 * text views under a RelativeLayout root, exposed through the AndroidX ViewBinding interface. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up every child by id and
 * either wraps them all in a new instance or throws, naming the first id it cannot find.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class SettingItemViewtwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView1s;

  @NonNull
  public final ImageView imageView2s;

  @NonNull
  public final ProgressBar progressImage;

  @NonNull
  public final TextView textView1s;

  @NonNull
  public final TextView textView2s;

  private SettingItemViewtwoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView1s, @NonNull ImageView imageView2s,
      @NonNull ProgressBar progressImage, @NonNull TextView textView1s,
      @NonNull TextView textView2s) {
    this.rootView = rootView;
    this.imageView1s = imageView1s;
    this.imageView2s = imageView2s;
    this.progressImage = progressImage;
    this.textView1s = textView1s;
    this.textView2s = textView2s;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemViewtwoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemViewtwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView because inflate with attach set would return the parent instead
    // of the layout root that bind needs; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_item_viewtwo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemViewtwoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    missingId: {
      id = R.id.imageView1s;
      ImageView imageView1s = rootView.findViewById(id);
      if (imageView1s == null) {
        break missingId;
      }

      id = R.id.imageView2s;
      ImageView imageView2s = rootView.findViewById(id);
      if (imageView2s == null) {
        break missingId;
      }

      id = R.id.progress_image;
      ProgressBar progressImage = rootView.findViewById(id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.textView1s;
      TextView textView1s = rootView.findViewById(id);
      if (textView1s == null) {
        break missingId;
      }

      id = R.id.textView2s;
      TextView textView2s = rootView.findViewById(id);
      if (textView2s == null) {
        break missingId;
      }

      // The cast makes a root that is not a RelativeLayout throw ClassCastException, even when
      // every child is found.
      return new SettingItemViewtwoBinding((RelativeLayout) rootView, imageView1s, imageView2s,
          progressImage, textView1s, textView2s);
    }
    // getResourceName yields the package:type/entry form, so a missing progress_image is reported
    // with a name ending in id/progress_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
