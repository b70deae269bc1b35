/*
 * Inflates the dlg_alarms_filter_pop layout, a LinearLayout holding one RecyclerView. bind fetches
 * the list by id and throws a NullPointerException with the id's name if it is absent.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class DlgAlarmsFilterPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycler;

  private DlgAlarmsFilterPopBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecycler) {
    this.rootView = rootView;
    this.mRecycler = mRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAlarmsFilterPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAlarmsFilterPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_alarms_filter_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAlarmsFilterPopBinding bind(@NonNull View rootView) {
    // With one child there is one lookup and one failure path, so the null check throws directly
    // instead of breaking out of a labeled block.
    int id = R.id.m_recycler;
    RecyclerView mRecycler = rootView.findViewById(id);
    if (mRecycler == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DlgAlarmsFilterPopBinding((LinearLayout) rootView, mRecycler);
  }
}
