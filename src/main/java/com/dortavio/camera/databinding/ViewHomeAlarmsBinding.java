/*
 * Binds the view_home_alarms layout, rooted at a FrameLayout, to its two children: a
 * HomeRecyclerView and a TextView. inflate creates the tree and delegates to bind, which must find
 * both IDs before the private constructor is called, so the two fields are never null.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.home.HomeRecyclerView;
import com.dortavio.camera.R;

public final class ViewHomeAlarmsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HomeRecyclerView alarmRecycler;

    @NonNull
    public final TextView tvLoadState;

    private ViewHomeAlarmsBinding(@NonNull FrameLayout rootView, @NonNull HomeRecyclerView alarmRecycler,
            @NonNull TextView tvLoadState) {
        this.rootView = rootView;
        this.alarmRecycler = alarmRecycler;
        this.tvLoadState = tvLoadState;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomeAlarmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomeAlarmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // At this point the parent is used only for the root's layout parameters. Attaching
        // happens in the next step when requested, and parent must then be non-null.
        View root = inflater.inflate(R.layout.view_home_alarms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomeAlarmsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Looked up first, so if both views are absent the exception names alarm_recycler.
            id = R.id.alarm_recycler;
            HomeRecyclerView alarmRecycler = (HomeRecyclerView) rootView.findViewById(id);
            if (alarmRecycler == null) {
                break missingId;
            }

            id = R.id.tv_load_state;
            TextView tvLoadState = (TextView) rootView.findViewById(id);
            if (tvLoadState == null) {
                break missingId;
            }

            return new ViewHomeAlarmsBinding((FrameLayout) rootView, alarmRecycler, tvLoadState);
        }
        // Converts the integer ID left in id into its resource name, so the NullPointerException
        // message identifies which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
