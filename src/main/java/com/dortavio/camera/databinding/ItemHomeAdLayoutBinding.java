/*
 * Wraps the item_home_ad_layout root, a LinearLayout with no bound children, so bind only checks
 * for null and casts.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ItemHomeAdLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ItemHomeAdLayoutBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Requires a non-null parent when attachToParent is true, because addView is then called
        // on it.
        final View root = inflater.inflate(R.layout.item_home_ad_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeAdLayoutBinding bind(@NonNull View rootView) {
        // Despite the annotation, a null root is rejected explicitly with an exception naming the
        // parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException.
        return new ItemHomeAdLayoutBinding((LinearLayout) rootView);
    }
}
