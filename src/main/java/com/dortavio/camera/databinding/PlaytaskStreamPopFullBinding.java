/*
 * Holds the three TextViews of the playtask_stream_pop_full layout under the same field names and
 * ids as PlaytaskStreamPopBinding, but inflates its own layout resource. inflate creates the tree
 * from R.layout.playtask_stream_pop_full and delegates to bind. bind resolves stream_centers,
 * stream_fluents and stream_highs in that order and keeps them with the LinearLayout root.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class PlaytaskStreamPopFullBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView streamCenters;

    @NonNull
    public final TextView streamFluents;

    @NonNull
    public final TextView streamHighs;

    private PlaytaskStreamPopFullBinding(@NonNull LinearLayout rootView, @NonNull TextView streamCenters, @NonNull TextView streamFluents, @NonNull TextView streamHighs) {
        this.rootView = rootView;
        this.streamCenters = streamCenters;
        this.streamFluents = streamFluents;
        this.streamHighs = streamHighs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaytaskStreamPopFullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaytaskStreamPopFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed on: the layout is always inflated detached and, if
        // requested, added to parent afterwards, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.playtask_stream_pop_full, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaytaskStreamPopFullBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break out of this labeled block skips the constructor and lands on the error path,
        // carrying the id of the lookup that returned null.
        missingId: {
            id = R.id.stream_centers;
            TextView streamCenters = rootView.findViewById(id);
            if (streamCenters == null) {
                break missingId;
            }

            id = R.id.stream_fluents;
            TextView streamFluents = rootView.findViewById(id);
            if (streamFluents == null) {
                break missingId;
            }

            id = R.id.stream_highs;
            TextView streamHighs = rootView.findViewById(id);
            if (streamHighs == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a LinearLayout throws
            // ClassCastException here.
            return new PlaytaskStreamPopFullBinding((LinearLayout) rootView, streamCenters,
                    streamFluents, streamHighs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
