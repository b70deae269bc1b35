/*
 * Binds the pop_usernname_list layout, whose one required child is a ListView with ID userid_list.
 * inflate delegates to bind, which checks that child and casts the root to LinearLayout before
 * building the instance.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class PopUsernnameListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView useridList;

  private PopUsernnameListBinding(@NonNull LinearLayout rootView, @NonNull ListView useridList) {
    this.rootView = rootView;
    this.useridList = useridList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUsernnameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUsernnameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only contributes layout params here. Attaching happens on the next step
    // and needs that parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_usernname_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUsernnameListBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.userid_list;
      // The found view must be a ListView, or the implicit cast fails before the null check.
      ListView useridList = rootView.findViewById(id);
      if (useridList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new PopUsernnameListBinding((LinearLayout) rootView, useridList);
    }
    // With a single lookup, the message can only name userid_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
