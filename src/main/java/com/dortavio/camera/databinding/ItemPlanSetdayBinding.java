/*
 * Inflates or wraps the item_plan_setday layout and holds references to its RelativeLayout root
 * and to the views with IDs line and siv_day. Both inflate overloads end in bind, and bind can
 * also wrap a view already inflated from this layout. The instance is built only when both IDs
 * resolve; otherwise bind throws a NullPointerException naming the first missing one.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;

public final class ItemPlanSetdayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final SettingItemView sivDay;

    private ItemPlanSetdayBinding(@NonNull RelativeLayout rootView, @NonNull View line,
                                  @NonNull SettingItemView sivDay) {
        this.rootView = rootView;
        this.line = line;
        this.sivDay = sivDay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlanSetdayBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is created without container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlanSetdayBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false gives the root layout params that fit the
        // parent, and the flag below adds it only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_plan_setday, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlanSetdayBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by ID.
        int id;
        missingId: {
            View line = rootView.findViewById(R.id.line);
            if (line == null) {
                id = R.id.line;
                break missingId;
            }
            SettingItemView sivDay = rootView.findViewById(R.id.siv_day);
            if (sivDay == null) {
                id = R.id.siv_day;
                break missingId;
            }
            // The cast requires the layout's root to be a RelativeLayout; otherwise a
            // ClassCastException is thrown after both lookups have succeeded.
            return new ItemPlanSetdayBinding((RelativeLayout) rootView, line, sivDay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
