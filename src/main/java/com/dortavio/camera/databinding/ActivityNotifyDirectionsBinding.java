/*
 * Wraps the activity_notify_directions layout. inflate builds the view tree from that layout, can
 * add it to a parent, and then hands the root to bind. bind looks up one image view and two text
 * views by ID and stores them in final fields next to the root. Callers get typed references
 * without calling findViewById themselves, and bind throws at once if the layout lacks any of the
 * three IDs.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityNotifyDirectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitleView;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvFeatures;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityNotifyDirectionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTitleView, @NonNull TextView tvDetails, @NonNull TextView tvFeatures) {
    this.rootView = rootView;
    this.ivTitleView = ivTitleView;
    this.tvDetails = tvDetails;
    this.tvFeatures = tvFeatures;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifyDirectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until someone adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifyDirectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so the root's layout params match it; attaching is done by
    // hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notify_directions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifyDirectionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null and break out with id still holding that ID, so the error
    // names the first missing view; for example, a missing tv_details skips the tv_features lookup
    // and reports tv_details.
    missingId: {
      id = R.id.iv_title_view;
      ImageView ivTitleView = rootView.findViewById(id);
      if (ivTitleView == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_features;
      TextView tvFeatures = rootView.findViewById(id);
      if (tvFeatures == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityNotifyDirectionsBinding((LinearLayout) rootView, ivTitleView, tvDetails,
          tvFeatures);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
