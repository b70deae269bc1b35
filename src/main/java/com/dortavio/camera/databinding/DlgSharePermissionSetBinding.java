/*
 * Wraps the dlg_share_permission_set layout so callers reach its recycler list, close image and
 * complete button through typed fields instead of repeated id lookups. Both inflate overloads end
 * in bind, and bind builds the object only after every child is found, throwing otherwise. All
 * fields are final, so a binding keeps the views that existed when bind ran.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class DlgSharePermissionSetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView authortyRecycler;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Button tvComplete;

  private DlgSharePermissionSetBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView authortyRecycler, @NonNull ImageView ivClose,
      @NonNull Button tvComplete) {
    this.rootView = rootView;
    this.authortyRecycler = authortyRecycler;
    this.ivClose = ivClose;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgSharePermissionSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgSharePermissionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build the root's layout params from it
    // without attaching; addView below attaches only when asked.
    View root = inflater.inflate(R.layout.dlg_share_permission_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgSharePermissionSetBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the first view that was not
    // found. For example, if the recycler is found but the close image is not, the message names
    // iv_close.
    int id;
    missingId: {
      id = R.id.authortyRecycler;
      RecyclerView authortyRecycler = rootView.findViewById(id);
      if (authortyRecycler == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      Button tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new DlgSharePermissionSetBinding((RelativeLayout) rootView, authortyRecycler, ivClose,
          tvComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
