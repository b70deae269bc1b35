/*
 * Gives typed access to the ping result layout, a ScrollView root holding two text views. Both
 * inflate methods end in bind, which checks tv_load and then tv_show and throws
 * NullPointerException naming the first one missing.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityPingresultBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvLoad;

  @NonNull
  public final TextView tvShow;

  private ActivityPingresultBinding(@NonNull ScrollView rootView, @NonNull TextView tvLoad,
      @NonNull TextView tvShow) {
    this.rootView = rootView;
    this.tvLoad = tvLoad;
    this.tvShow = tvShow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPingresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPingresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; it must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_pingresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPingresultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_load;
      TextView tvLoad = rootView.findViewById(id);
      if (tvLoad == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = rootView.findViewById(id);
      if (tvShow == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; a root that is not a ScrollView throws
      // ClassCastException here.
      return new ActivityPingresultBinding((ScrollView) rootView, tvLoad, tvShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
