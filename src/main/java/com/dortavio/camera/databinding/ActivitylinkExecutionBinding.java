/*
 * Binds the activitylink_execution layout: a ConstraintLayout root holding a RecyclerView and a
 * SwipeRefreshLayout, both found by ID. Callers go through inflate, which inflates the layout
 * detached, optionally adds the root to a parent and then calls bind, or call bind on a root they
 * already have. bind checks the two children in order and raises a NullPointerException naming the
 * first one missing, so both public fields are non-null once an instance exists.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivitylinkExecutionBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, so getRoot returns that type and bind requires the layout root to
     * be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView linkExecutionRv;

    @NonNull
    public final SwipeRefreshLayout linkExecutionSwipe;

    private ActivitylinkExecutionBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView linkExecutionRv,
            @NonNull SwipeRefreshLayout linkExecutionSwipe) {
        this.rootView = rootView;
        this.linkExecutionRv = linkExecutionRv;
        this.linkExecutionSwipe = linkExecutionSwipe;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitylinkExecutionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root comes back detached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitylinkExecutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when parent is given, so the returned view is the layout root
        // and not the parent.
        View root = inflater.inflate(R.layout.activitylink_execution, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitylinkExecutionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If the RecyclerView is missing, the SwipeRefreshLayout is never searched and the
            // error names link_execution_rv.
            id = R.id.link_execution_rv;
            RecyclerView linkExecutionRv = rootView.findViewById(id);
            if (linkExecutionRv == null) {
                break missingId;
            }

            id = R.id.link_execution_swipe;
            SwipeRefreshLayout linkExecutionSwipe = rootView.findViewById(id);
            if (linkExecutionSwipe == null) {
                break missingId;
            }

            // The cast comes after both lookups, so a root of another type fails here with a
            // ClassCastException rather than the missing-view message.
            return new ActivitylinkExecutionBinding((ConstraintLayout) rootView, linkExecutionRv, linkExecutionSwipe);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
