/*
 * Binds the fragment_square layout: a LinearLayout root with a top RelativeLayout and an
 * XRecyclerView. inflate creates the tree and passes its top view to bind. bind resolves both
 * children in order and throws, naming the first one that is absent. Otherwise it wraps them in a
 * binding whose fields stay fixed.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dortavio.camera.R;

public final class FragmentSquareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout squareTop;

  @NonNull
  public final XRecyclerView xRecyclerview;

  private FragmentSquareBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout squareTop, @NonNull XRecyclerView xRecyclerview) {
    this.rootView = rootView;
    this.squareTop = squareTop;
    this.xRecyclerview = xRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's top view because the inflater is never asked to attach; a true
    // attachToParent then calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSquareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both children were absent the error would name square_top.
      id = R.id.square_top;
      RelativeLayout squareTop = rootView.findViewById(id);
      if (squareTop == null) {
        break missingId;
      }

      // Same ID constant the short-list binding uses. findViewById searches only this root's
      // subtree, so only a view inside this layout can match.
      id = R.id.xRecyclerview;
      XRecyclerView xRecyclerview = rootView.findViewById(id);
      if (xRecyclerview == null) {
        break missingId;
      }

      // Both children are known non-null here; the cast requires a LinearLayout root.
      return new FragmentSquareBinding((LinearLayout) rootView, squareTop, xRecyclerview);
    }
    // Only a failed lookup gets here, with id left on the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
