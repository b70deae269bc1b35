/*
 * Inflates or wraps the item_quick_call_menu layout, whose root is a LinearLayout holding two
 * TextViews with IDs tv_del_menu and tv_edit_menu. Both inflate overloads end in bind. bind finds
 * the two text views in that order and builds the binding only when both exist, otherwise it
 * throws a NullPointerException naming the first missing ID.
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

public final class ItemQuickCallMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDelMenu;

    @NonNull
    public final TextView tvEditMenu;

    private ItemQuickCallMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDelMenu,
                                     @NonNull TextView tvEditMenu) {
        this.rootView = rootView;
        this.tvDelMenu = tvDelMenu;
        this.tvEditMenu = tvEditMenu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout passed to bind, typed narrower than ViewBinding's View so
        // callers can use LinearLayout methods without casting.
        return rootView;
    }

    @NonNull
    public static ItemQuickCallMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root stays detached and has no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuickCallMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves only for layout params; attaching is done below and requires a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_quick_call_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuickCallMenuBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by ID.
        int id;
        missingId: {
            // If both menu items were absent, tv_del_menu would be reported, since it is checked
            // first.
            TextView tvDelMenu = rootView.findViewById(R.id.tv_del_menu);
            if (tvDelMenu == null) {
                id = R.id.tv_del_menu;
                break missingId;
            }
            TextView tvEditMenu = rootView.findViewById(R.id.tv_edit_menu);
            if (tvEditMenu == null) {
                id = R.id.tv_edit_menu;
                break missingId;
            }
            // The root must be a LinearLayout; any other root type fails this cast with
            // ClassCastException.
            return new ItemQuickCallMenuBinding((LinearLayout) rootView, tvDelMenu, tvEditMenu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
