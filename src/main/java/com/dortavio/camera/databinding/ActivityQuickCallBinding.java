/*
 * Gives typed access to the three child views of the activity_quick_call layout, whose
 * RelativeLayout root is exposed by getRoot(). Both inflate methods end in bind, which resolves
 * every child by id or throws, so no field of a built binding is null.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityQuickCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noContactLay;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLay;

  private ActivityQuickCallBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noContactLay, @NonNull SwipeRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLay) {
    this.rootView = rootView;
    this.noContactLay = noContactLay;
    this.recyclerView = recyclerView;
    this.refreshLay = refreshLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root; addView attaches it afterwards when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_quick_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickCallBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if it and recyclerView are both absent the error names no_contact_lay.
      id = R.id.no_contact_lay;
      TextView noContactLay = rootView.findViewById(id);
      if (noContactLay == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SwipeRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLay;
      SwipeRefreshLayout refreshLay = rootView.findViewById(id);
      if (refreshLay == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all three
      // lookups have succeeded.
      return new ActivityQuickCallBinding((RelativeLayout) rootView, noContactLay, recyclerView,
          refreshLay);
    }
    // id holds the first failed lookup; getResourceName expands it to package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
