/*
 * Binds the activity_link_ptz layout to typed fields for a RecyclerView and a SwipeRefreshLayout
 * under a ConstraintLayout root. Both inflate overloads lead into bind, which finds ptz_rv and
 * then ptz_swipe. It throws at the first one absent, naming its id, so a returned binding has both
 * fields set.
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

public final class ActivityLinkPtzBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView ptzRv;

    @NonNull
    public final SwipeRefreshLayout ptzSwipe;

    private ActivityLinkPtzBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView ptzRv,
            @NonNull SwipeRefreshLayout ptzSwipe) {
        this.rootView = rootView;
        this.ptzRv = ptzRv;
        this.ptzSwipe = ptzSwipe;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLinkPtzBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached and lacks container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLinkPtzBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_link_ptz, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLinkPtzBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id set for the error below.
        int id;
        // A null from either lookup breaks here with id left at that lookup's id, and ptz_swipe is
        // checked only once ptz_rv is found.
        missingId: {
            id = R.id.ptz_rv;
            RecyclerView ptzRv = rootView.findViewById(id);
            if (ptzRv == null) {
                break missingId;
            }

            id = R.id.ptz_swipe;
            SwipeRefreshLayout ptzSwipe = rootView.findViewById(id);
            if (ptzSwipe == null) {
                break missingId;
            }

            // Throws ClassCastException if the top view is not a ConstraintLayout.
            return new ActivityLinkPtzBinding((ConstraintLayout) rootView, ptzRv, ptzSwipe);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
