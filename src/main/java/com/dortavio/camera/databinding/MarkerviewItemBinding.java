/*
 * Wraps a markerview_item layout, whose root is a RelativeLayout, and exposes its two TextViews as
 * final fields so callers skip repeated lookups. A caller either inflates the layout through
 * inflate, which hands the new root to bind, or passes an existing view straight to bind. bind
 * looks up each child by id and throws before building the object if any child is absent, so a
 * constructed instance holds no null views.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class MarkerviewItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvChart1;

    @NonNull
    public final TextView tvChartMonth;

    private MarkerviewItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvChart1,
            @NonNull TextView tvChartMonth) {
        this.rootView = rootView;
        this.tvChart1 = tvChart1;
        this.tvChartMonth = tvChartMonth;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarkerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no layout params from a container and leaves it unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarkerviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because with attachToRoot true it would return
        // the parent instead of the layout root that bind needs. attachToParent true therefore
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.markerview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarkerviewItemBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id so the error names it.
        int id;
        missingId: {
            id = R.id.tv_chart_1;
            TextView tvChart1 = rootView.findViewById(id);
            if (tvChart1 == null) {
                break missingId;
            }

            id = R.id.tv_chart_month;
            TextView tvChartMonth = rootView.findViewById(id);
            if (tvChartMonth == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the view is not a RelativeLayout, for
            // example when bind is handed the root of a different layout.
            return new MarkerviewItemBinding((RelativeLayout) rootView, tvChart1, tvChartMonth);
        }
        // id still holds the lookup that failed, so a missing tv_chart_month yields a message
        // ending in a name of the form package:id/tv_chart_month.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
