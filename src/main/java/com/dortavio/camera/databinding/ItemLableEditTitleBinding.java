/*
 * Binds the item_lable_edit_title layout: a LinearLayout root with one required text view, which
 * bind finds by id after inflate builds the tree.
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

public final class ItemLableEditTitleBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvTitle;

    private ItemLableEditTitleBinding(LinearLayout rootView, TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLableEditTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLableEditTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so bind gets the layout root. attachToParent true requires
        // a non-null parent.
        final View root = inflater.inflate(R.layout.item_lable_edit_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLableEditTitleBinding bind(@NonNull View rootView) {
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        // A missing title view fails here, with an exception naming its id, rather than later when
        // the field is used.
        if (tvTitle == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new ItemLableEditTitleBinding((LinearLayout) rootView, tvTitle);
    }
}
