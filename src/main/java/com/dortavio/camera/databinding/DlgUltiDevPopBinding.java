/*
 * Binds the dlg_ulti_dev_pop layout: a RelativeLayout root with a cancel image and a RecyclerView.
 * Either inflate overload builds the view tree and passes it to bind, which finds both children by
 * id and throws naming the first one that is absent. Callers use the returned fields to fill the
 * list and react to the cancel image.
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
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class DlgUltiDevPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView mRecycler;

  private DlgUltiDevPopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
      @NonNull RecyclerView mRecycler) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.mRecycler = mRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgUltiDevPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgUltiDevPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only; the view joins parent solely through
    // the addView below.
    View root = inflater.inflate(R.layout.dlg_ulti_dev_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgUltiDevPopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, iv_cancel then m_recycler, so when both are absent only iv_cancel is
    // reported.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.m_recycler;
      RecyclerView mRecycler = rootView.findViewById(id);
      if (mRecycler == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout.
      return new DlgUltiDevPopBinding((RelativeLayout) rootView, ivCancel, mRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
