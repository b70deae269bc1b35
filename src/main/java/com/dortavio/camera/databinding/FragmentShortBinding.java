/*
 * Binds the fragment_short layout, a LinearLayout root with one XRecyclerView child. inflate
 * creates the tree and hands its top view to bind. bind either returns a binding holding both
 * views or throws, naming the missing ID.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dortavio.camera.R;

public final class FragmentShortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView xRecyclerview;

  private FragmentShortBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView xRecyclerview) {
    this.rootView = rootView;
    this.xRecyclerview = xRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout's own top view; attaching, if asked
    // for, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child, so a null here is the sole way bind can fail before the cast.
      id = R.id.xRecyclerview;
      XRecyclerView xRecyclerview = rootView.findViewById(id);
      if (xRecyclerview == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new FragmentShortBinding((LinearLayout) rootView, xRecyclerview);
    }
    // id can only hold the XRecyclerView's ID at this point, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
