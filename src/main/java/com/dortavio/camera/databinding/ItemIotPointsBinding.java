/*
 * Binds the item_iot_points layout: a LinearLayout root, exposed again as itemLay, and two text
 * views looked up by id. inflate produces the tree and hands it to bind, where a missing view or a
 * wrong root type shows up as an exception.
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

public final class ItemIotPointsBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Same instance as rootView; it comes from a cast of the root, not from a lookup.
     */
    public final LinearLayout itemLay;

    public final TextView tvPointName;

    public final TextView tvPointValue;

    private ItemIotPointsBinding(LinearLayout rootView, LinearLayout itemLay, TextView tvPointName,
            TextView tvPointValue) {
        this.rootView = rootView;
        this.itemLay = itemLay;
        this.tvPointName = tvPointName;
        this.tvPointValue = tvPointValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIotPointsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIotPointsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only shapes the root's layout params here. When attachToParent is
        // true, parent must be non-null for addView.
        final View root = inflater.inflate(R.layout.item_iot_points, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIotPointsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the error.
        int id;
        missingId: {
            // The cast happens first, so a wrong root type fails with ClassCastException before
            // any id is checked.
            final LinearLayout itemLay = (LinearLayout) rootView;

            // The name is looked up before the value; if both are missing, only tv_point_name is
            // reported.
            id = R.id.tv_point_name;
            TextView tvPointName = rootView.findViewById(id);
            if (tvPointName == null) {
                break missingId;
            }

            id = R.id.tv_point_value;
            TextView tvPointValue = rootView.findViewById(id);
            if (tvPointValue == null) {
                break missingId;
            }

            return new ItemIotPointsBinding((LinearLayout) rootView, itemLay, tvPointName,
                    tvPointValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
