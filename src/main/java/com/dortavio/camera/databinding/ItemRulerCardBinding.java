/*
 * Inflates or wraps the item_ruler_card layout, a LinearLayout root that is also exposed as
 * llItmeCardLay, plus a TextView with ID tv_name. Both inflate overloads end in bind. bind takes
 * llItmeCardLay straight from the root and then looks up tv_name. It either returns the binding or
 * throws a NullPointerException naming tv_name.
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

public final class ItemRulerCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llItmeCardLay;

    @NonNull
    public final TextView tvName;

    private ItemRulerCardBinding(@NonNull LinearLayout rootView,
                                 @NonNull LinearLayout llItmeCardLay, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.llItmeCardLay = llItmeCardLay;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRulerCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRulerCardBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; the flag below attaches the root and needs a
        // non-null parent when true.
        View root = inflater.inflate(R.layout.item_ruler_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRulerCardBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by ID.
        int id;
        missingId: {
            // llItmeCardLay is the root view itself, so it needs no lookup or null check; tv_name
            // is therefore the only ID this method can report missing.
            LinearLayout llItmeCardLay = (LinearLayout) rootView;
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                id = R.id.tv_name;
                break missingId;
            }
            // rootView and llItmeCardLay end up as the same LinearLayout, so getRoot() and that
            // field return one view.
            return new ItemRulerCardBinding((LinearLayout) rootView, llItmeCardLay, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
