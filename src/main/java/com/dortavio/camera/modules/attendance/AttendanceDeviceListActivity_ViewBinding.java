/*
 * Binds the attendance activity's recycler and swipe-refresh fields to views found by id, and
 * clears those fields again on unbind. The one-argument constructor searches the activity window's
 * decor view, and the two-argument one searches any given view. Each lookup fails if the id is
 * missing or the view has the wrong type.
 */
package com.dortavio.camera.modules.attendance;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class AttendanceDeviceListActivity_ViewBinding implements Unbinder {
    private AttendanceDeviceListActivity target;

    public AttendanceDeviceListActivity_ViewBinding(AttendanceDeviceListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AttendanceDeviceListActivity_ViewBinding(AttendanceDeviceListActivity target, View source) {
        this.target = target;

        target.attendanceRecycler = Utils.findRequiredViewAsType(source, R.id.attendance_recycler, "field 'attendanceRecycler'", RecyclerView.class);
        target.srlRefreshLay = Utils.findRequiredViewAsType(source, R.id.srl_refresh_lay, "field 'srlRefreshLay'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AttendanceDeviceListActivity target = this.target;
        // Because the target is nulled just below, a second call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.attendanceRecycler = null;
        target.srlRefreshLay = null;
    }
}
