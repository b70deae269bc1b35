/*
 * Inflates or binds the activity_pending_effect layout and holds its LinearLayout root together
 * with the RecyclerView and SwipeRefreshLayout that bind finds by id, throwing a
 * NullPointerException that names the first of the two that is missing.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityPendingEffectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityPendingEffectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPendingEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPendingEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the returned view is the layout root, which bind casts; attaching, when
    // requested, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pending_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingEffectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // The RecyclerView is checked first, so if both views are missing the message names
      // recyclerView, not swipeRefresh.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new ActivityPendingEffectBinding((LinearLayout) rootView, recyclerView, swipeRefresh);
    }
    // Both breaks land here, and id still holds whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
