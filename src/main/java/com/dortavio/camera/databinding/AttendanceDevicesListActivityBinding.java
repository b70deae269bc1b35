/*
 * Wraps the views of the attendance_devices_list_activity layout. inflate builds the view tree and
 * hands its root to bind, which finds the RecyclerView and the SwipeRefreshLayout by id and stores
 * them in final fields beside the root. Callers then use getRoot as the content view and reach
 * both children through the public fields with no further lookups.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class AttendanceDevicesListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView attendanceRecycler;

  @NonNull
  public final SwipeRefreshLayout srlRefreshLay;

  private AttendanceDevicesListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView attendanceRecycler, @NonNull SwipeRefreshLayout srlRefreshLay) {
    this.rootView = rootView;
    this.attendanceRecycler = attendanceRecycler;
    this.srlRefreshLay = srlRefreshLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceDevicesListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree gets no layout params from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceDevicesListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; the inflater itself never attaches,
    // and attaching happens below on request, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.attendance_devices_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so inflated and externally supplied trees go through the
    // same id checks.
    return bind(root);
  }

  @NonNull
  public static AttendanceDevicesListActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.attendance_recycler;
      RecyclerView attendanceRecycler = rootView.findViewById(id);
      if (attendanceRecycler == null) {
        break missingId;
      }

      id = R.id.srl_refresh_lay;
      SwipeRefreshLayout srlRefreshLay = rootView.findViewById(id);
      if (srlRefreshLay == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here instead of the missing-view error.
      return new AttendanceDevicesListActivityBinding((LinearLayout) rootView, attendanceRecycler,
          srlRefreshLay);
    }
    // Reached only through a break, so id holds the constant of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
