/*
 * Binds the pop_select_nvr_channel2 layout: a LinearLayout root holding ivMoreUp and a
 * RecyclerView. Both inflate overloads end in bind. bind looks up the two children and builds the
 * binding only if both exist, so the public fields are never null.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class PopSelectNvrChannel2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMoreUp;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private; bind calls it only after both lookups succeed.
   */
  private PopSelectNvrChannel2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivMoreUp,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.ivMoreUp = ivMoreUp;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectNvrChannel2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectNvrChannel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.pop_select_nvr_channel2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectNvrChannel2Binding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported.
    int id;
    missingId: {
      id = R.id.iv_more_up;
      ImageView ivMoreUp = rootView.findViewById(id);
      if (ivMoreUp == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new PopSelectNvrChannel2Binding((LinearLayout) rootView, ivMoreUp, recycler);
    }
    // id names the first missing child; if both children are absent, iv_more_up is reported
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
