/*
 * Binds the add image, list and swipe-refresh container of a layout whose root is a
 * RelativeLayout. Inflate builds the tree and hands its root to bind. Bind looks up the three
 * views in that order and constructs the binding only if all are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class FragmentDeviceLinkageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView linkHomeAdd;

  @NonNull
  public final RecyclerView linkRv;

  @NonNull
  public final SwipeRefreshLayout linkSr;

  private FragmentDeviceLinkageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView linkHomeAdd, @NonNull RecyclerView linkRv,
      @NonNull SwipeRefreshLayout linkSr) {
    this.rootView = rootView;
    this.linkHomeAdd = linkHomeAdd;
    this.linkRv = linkRv;
    this.linkSr = linkSr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceLinkageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceLinkageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching is done below so that bind receives the
    // inflated root instead of the parent, which also means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_linkage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceLinkageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.link_home_add;
      ImageView linkHomeAdd = rootView.findViewById(id);
      if (linkHomeAdd == null) {
        break missingId;
      }

      id = R.id.link_rv;
      RecyclerView linkRv = rootView.findViewById(id);
      if (linkRv == null) {
        break missingId;
      }

      // If only this lookup fails, the message names link_sr, since the two earlier views were
      // found.
      id = R.id.link_sr;
      SwipeRefreshLayout linkSr = rootView.findViewById(id);
      if (linkSr == null) {
        break missingId;
      }

      return new FragmentDeviceLinkageBinding((RelativeLayout) rootView, linkHomeAdd, linkRv,
          linkSr);
    }
    // Resource name of the failing id, used in the message in place of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
