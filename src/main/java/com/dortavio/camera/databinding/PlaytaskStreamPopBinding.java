/*
 * Binds the playtask_stream_pop layout, a LinearLayout root holding three TextViews, to a typed
 * object. Callers either call inflate, which creates the tree and calls bind on its root, or call
 * bind directly on a tree they already have. bind checks the ids in a fixed order and throws on
 * the first one that is absent, so a returned instance always has all three fields set.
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

public final class PlaytaskStreamPopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView streamCenters;

    @NonNull
    public final TextView streamFluents;

    @NonNull
    public final TextView streamHighs;

    private PlaytaskStreamPopBinding(@NonNull LinearLayout rootView, @NonNull TextView streamCenters, @NonNull TextView streamFluents, @NonNull TextView streamHighs) {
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
    public static PlaytaskStreamPopBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment; the caller must add the returned
        // root to a container for it to be shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaytaskStreamPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.playtask_stream_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaytaskStreamPopBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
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

            // Throws ClassCastException if the given root is not a LinearLayout, even though all
            // three lookups succeeded.
            return new PlaytaskStreamPopBinding((LinearLayout) rootView, streamCenters,
                    streamFluents, streamHighs);
        }
        // id still holds the value set just before the failed lookup, so its resource name
        // identifies the missing view in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
