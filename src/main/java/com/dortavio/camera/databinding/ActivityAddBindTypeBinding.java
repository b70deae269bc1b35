/*
 * Binds the activity_add_bind_type layout: a ConstraintLayout root exposed twice, as rootView and
 * as itembindtype, plus a RecyclerView rl and a SwipeRefreshLayout sr found by id. bind fails with
 * the name of the first missing id, so a constructed instance always holds both.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityAddBindTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root, so it needs no lookup.
   */
  @NonNull
  public final ConstraintLayout itembindtype;

  @NonNull
  public final RecyclerView rl;

  @NonNull
  public final SwipeRefreshLayout sr;

  private ActivityAddBindTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itembindtype, @NonNull RecyclerView rl,
      @NonNull SwipeRefreshLayout sr) {
    this.rootView = rootView;
    this.itembindtype = itembindtype;
    this.rl = rl;
    this.sr = sr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBindTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBindTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root so bind receives it; a given parent supplies only
    // layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_add_bind_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBindTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Taken from the root without an id, so the root must be a ConstraintLayout, or this cast
      // throws before any lookup.
      ConstraintLayout itembindtype = (ConstraintLayout) rootView;

      id = R.id.rl;
      RecyclerView rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      // Checked after rl, so the message names rl whenever rl is absent, whatever the state of sr.
      id = R.id.sr;
      SwipeRefreshLayout sr = rootView.findViewById(id);
      if (sr == null) {
        break missingId;
      }

      return new ActivityAddBindTypeBinding((ConstraintLayout) rootView, itembindtype, rl, sr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
