/*
 * Binds the item_guide layout, whose LinearLayout root must contain one image view found by id;
 * inflate builds the tree and leaves the check to bind.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ItemGuideBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView itemGuideBg;

    private ItemGuideBinding(LinearLayout rootView, ImageView itemGuideBg) {
        this.rootView = rootView;
        this.itemGuideBg = itemGuideBg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params. Attaching is done separately so
        // bind receives the inflated root, not the parent.
        final View root = inflater.inflate(R.layout.item_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGuideBinding bind(@NonNull View rootView) {
        ImageView itemGuideBg = rootView.findViewById(R.id.item_guide_bg);
        // findViewById also matches the root itself, so the id may sit on the root or on any
        // descendant; if neither has it, the exception names the id.
        if (itemGuideBg == null) {
            String missingId = rootView.getResources().getResourceName(R.id.item_guide_bg);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemGuideBinding((LinearLayout) rootView, itemGuideBg);
    }
}
