/*
 * Binds the dlg_tablive_filter_pop layout: a LinearLayout root holding a close image and a
 * RecyclerView. inflate creates the tree and passes it to bind, which finds both children by id or
 * throws with the name of the one that is absent. The returned object holds these references for
 * the caller to fill the list and handle the close tap.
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

public final class DlgTabliveFilterPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView mRecycler;

  private DlgTabliveFilterPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView mRecycler) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.mRecycler = mRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgTabliveFilterPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgTabliveFilterPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dlg_tablive_filter_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgTabliveFilterPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup uses iv_Close with a capital C, which is a separate resource id from iv_close.
      id = R.id.iv_Close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.m_recycler;
      RecyclerView mRecycler = rootView.findViewById(id);
      if (mRecycler == null) {
        break missingId;
      }

      // Casting to LinearLayout requires that the layout's root be that type.
      return new DlgTabliveFilterPopBinding((LinearLayout) rootView, ivClose, mRecycler);
    }
    // Reached only through a break, when id holds whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
