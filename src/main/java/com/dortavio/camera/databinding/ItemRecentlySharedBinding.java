/*
 * Binds the item_recently_shared layout: a RelativeLayout root, also exposed as rlShareLay, with a
 * divider view and three TextViews found by ID. Both inflate overloads end in bind. bind checks
 * line_view first and then reuses the root as rlShareLay before checking the three text views. A
 * missing view stops construction with a NullPointerException naming the first absent ID, so a
 * returned binding has all five fields non-null.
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

public final class ItemRecentlySharedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View lineView;

    @NonNull
    public final RelativeLayout rlShareLay;

    @NonNull
    public final TextView tvSharedName;

    @NonNull
    public final TextView tvSharedTime;

    @NonNull
    public final TextView tvTime;

    private ItemRecentlySharedBinding(@NonNull RelativeLayout rootView, @NonNull View lineView,
                                      @NonNull RelativeLayout rlShareLay,
                                      @NonNull TextView tvSharedName, @NonNull TextView tvSharedTime,
                                      @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.lineView = lineView;
        this.rlShareLay = rlShareLay;
        this.tvSharedName = tvSharedName;
        this.tvSharedTime = tvSharedTime;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecentlySharedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecentlySharedBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; the flag below performs the attach and
        // needs a non-null parent when true.
        View root = inflater.inflate(R.layout.item_recently_shared, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecentlySharedBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by ID.
        int id;
        missingId: {
            // line_view is held as a plain View, so any view type with that ID is accepted.
            View lineView = rootView.findViewById(R.id.line_view);
            if (lineView == null) {
                id = R.id.line_view;
                break missingId;
            }
            // rlShareLay is the root itself, not a looked-up child, so it cannot be missing. This
            // cast runs only after line_view is found, so a wrong root type is seen only once that
            // check passes.
            RelativeLayout rlShareLay = (RelativeLayout) rootView;
            // The remaining checks run in field order. For example, with tv_shared_time and
            // tv_time both missing, only tv_shared_time is named.
            TextView tvSharedName = rootView.findViewById(R.id.tv_shared_name);
            if (tvSharedName == null) {
                id = R.id.tv_shared_name;
                break missingId;
            }
            TextView tvSharedTime = rootView.findViewById(R.id.tv_shared_time);
            if (tvSharedTime == null) {
                id = R.id.tv_shared_time;
                break missingId;
            }
            TextView tvTime = rootView.findViewById(R.id.tv_time);
            if (tvTime == null) {
                id = R.id.tv_time;
                break missingId;
            }
            // rootView and rlShareLay are the same object, so getRoot() and rlShareLay return one
            // view.
            return new ItemRecentlySharedBinding((RelativeLayout) rootView, lineView, rlShareLay,
                    tvSharedName, tvSharedTime, tvTime);
        }
        // getResourceName gives the full package:type/entry name of the missing ID for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
