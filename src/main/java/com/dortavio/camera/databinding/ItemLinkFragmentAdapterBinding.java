/*
 * Wraps the item_link_fragment_adapter root, a CardView with no looked-up children, and exposes it
 * both as the root and as linkageEnmty.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ItemLinkFragmentAdapterBinding implements ViewBinding {
    private final CardView rootView;

    public final CardView linkageEnmty;

    private ItemLinkFragmentAdapterBinding(CardView rootView, CardView linkageEnmty) {
        this.rootView = rootView;
        this.linkageEnmty = linkageEnmty;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLinkFragmentAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLinkFragmentAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attached manually so bind receives the layout root. A non-null parent is required when
        // attachToParent is true.
        final View root = inflater.inflate(R.layout.item_link_fragment_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLinkFragmentAdapterBinding bind(@NonNull View rootView) {
        // An explicit null check despite the annotation, failing with the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another type throws ClassCastException here.
        final CardView linkageEnmty = (CardView) rootView;

        // One instance fills both fields, so getRoot() and linkageEnmty always refer to the same
        // view.
        return new ItemLinkFragmentAdapterBinding(linkageEnmty, linkageEnmty);
    }
}
