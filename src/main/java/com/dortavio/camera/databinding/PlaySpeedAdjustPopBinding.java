/*
 * Gives typed access to the views of the play_speed_adjust_pop layout. The inflate overloads build
 * the tree from that layout resource and pass its root to bind. bind finds the three TextViews by
 * id and stores them, with the LinearLayout root, in final fields. bind also works on a tree
 * inflated elsewhere, provided its root is a LinearLayout and every required id is present at or
 * beneath it.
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

public final class PlaySpeedAdjustPopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tv05x;

    @NonNull
    public final TextView tv1x;

    @NonNull
    public final TextView tv2x;

    private PlaySpeedAdjustPopBinding(@NonNull LinearLayout rootView, @NonNull TextView tv05x, @NonNull TextView tv1x, @NonNull TextView tv2x) {
        this.rootView = rootView;
        this.tv05x = tv05x;
        this.tv1x = tv1x;
        this.tv2x = tv2x;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaySpeedAdjustPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaySpeedAdjustPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; parent, when given, only supplies layout params, and
        // attachToParent true needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.play_speed_adjust_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaySpeedAdjustPopBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.tv_0_5x;
            TextView tv05x = rootView.findViewById(id);
            if (tv05x == null) {
                break missingId;
            }

            id = R.id.tv_1x;
            TextView tv1x = rootView.findViewById(id);
            if (tv1x == null) {
                break missingId;
            }

            id = R.id.tv_2x;
            TextView tv2x = rootView.findViewById(id);
            if (tv2x == null) {
                break missingId;
            }

            return new PlaySpeedAdjustPopBinding((LinearLayout) rootView, tv05x, tv1x, tv2x);
        }
        // Reached only through a break, with id holding the first id in lookup order that was not
        // found; later ids are not looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
