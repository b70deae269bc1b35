/*
 * Binds the two children of the activity_addmulti_dev layout, a SwipeRefreshLayout and a
 * RecyclerView, under a LinearLayout root. inflate creates the tree, attaches it only when asked,
 * and hands it to bind. bind requires both ids to be present beneath the root. Otherwise it throws
 * a NullPointerException naming the first missing id.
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

public final class ActivityAddmultiDevBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwipeRefreshLayout addSwipe;

    @NonNull
    public final RecyclerView recycler;

    private ActivityAddmultiDevBinding(@NonNull LinearLayout rootView,
            @NonNull SwipeRefreshLayout addSwipe, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.addSwipe = addSwipe;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddmultiDevBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddmultiDevBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the layout root is what bind receives.
        View root = inflater.inflate(R.layout.activity_addmulti_dev, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddmultiDevBinding bind(@NonNull View view) {
        // Breaks out of the block at the first missing view; id then names it.
        int id;
        missingId: {
            id = R.id.add_swipe;
            SwipeRefreshLayout addSwipe = view.findViewById(id);
            if (addSwipe == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = view.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            // Reached only when both lookups succeed.
            return new ActivityAddmultiDevBinding((LinearLayout) view, addSwipe, recycler);
        }
        // Converts the failed id into its resource name for the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
