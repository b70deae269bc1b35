/*
 * Binds the fragment_shorts layout: a LinearLayout root holding one image view and one title text
 * view. inflate builds the tree and passes its top view to bind. bind looks up both children by ID
 * and throws if either is absent. Otherwise it stores them with the root in final fields.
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

public final class FragmentShortsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemShortIv;

  @NonNull
  public final TextView itemShortTvtitle;

  private FragmentShortsBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemShortIv,
      @NonNull TextView itemShortTvtitle) {
    this.rootView = rootView;
    this.itemShortIv = itemShortIv;
    this.itemShortTvtitle = itemShortTvtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done after inflation and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shorts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the title, so if both are absent the error names item_short_iv.
      id = R.id.item_short_iv;
      ImageView itemShortIv = rootView.findViewById(id);
      if (itemShortIv == null) {
        break missingId;
      }

      // id is reassigned before this lookup, so a failure here reports item_short_tvtitle, not the
      // image's ID.
      id = R.id.item_short_tvtitle;
      TextView itemShortTvtitle = rootView.findViewById(id);
      if (itemShortTvtitle == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentShortsBinding((LinearLayout) rootView, itemShortIv, itemShortTvtitle);
    }
    // Converts the recorded numeric ID into its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
