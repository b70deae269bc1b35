/*
 * Binds the activity_link_dosmart layout, a ConstraintLayout root holding a RecyclerView and a
 * SwipeRefreshLayout, to typed fields. inflate builds the tree detached, attaches it to the parent
 * only on request and passes it to bind. bind looks up the list first and the refresh layout
 * second, throwing with the name of the first id it cannot find.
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

public final class ActivityLinkDosmartBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView linkDoSmartRv;

    @NonNull
    public final SwipeRefreshLayout linkDoSmartSwipe;

    private ActivityLinkDosmartBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView linkDoSmartRv, @NonNull SwipeRefreshLayout linkDoSmartSwipe) {
        this.rootView = rootView;
        this.linkDoSmartRv = linkDoSmartRv;
        this.linkDoSmartSwipe = linkDoSmartSwipe;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLinkDosmartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLinkDosmartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view the layout root. A true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_link_dosmart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLinkDosmartBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id set for the error below.
        int id;
        // If link_doSmart_rv is found but link_doSmart_swipe is not, the break leaves id at
        // R.id.link_doSmart_swipe and the exception below names that view.
        missingId: {
            id = R.id.link_doSmart_rv;
            RecyclerView linkDoSmartRv = rootView.findViewById(id);
            if (linkDoSmartRv == null) {
                break missingId;
            }

            id = R.id.link_doSmart_swipe;
            SwipeRefreshLayout linkDoSmartSwipe = rootView.findViewById(id);
            if (linkDoSmartSwipe == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout's top view is a
            // ConstraintLayout.
            return new ActivityLinkDosmartBinding((ConstraintLayout) rootView, linkDoSmartRv,
                    linkDoSmartSwipe);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
