/*
 * Provides the three required children of the item_adapter_bindtype layout, whose root is a
 * ConstraintLayout. Either inflate method inflates the layout and passes it to bind, which also
 * accepts an existing tree. bind looks up img, typecontent and typename in that order and throws a
 * NullPointerException naming the first missing one.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ItemAdapterBindtypeBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout so callers of getRoot need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView typecontent;

    @NonNull
    public final TextView typename;

    private ItemAdapterBindtypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
            @NonNull TextView typecontent, @NonNull TextView typename) {
        this.rootView = rootView;
        this.img = img;
        this.typecontent = typecontent;
        this.typename = typename;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterBindtypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterBindtypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; the parent, if any, only supplies layout parameters, and
        // attaching happens in the check below.
        View root = inflater.inflate(R.layout.item_adapter_bindtype, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterBindtypeBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so the error path names exactly the view that was
        // absent, for example typename when img and typecontent exist.
        missingId: {
            id = R.id.img;
            ImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            id = R.id.typecontent;
            TextView typecontent = rootView.findViewById(id);
            if (typecontent == null) {
                break missingId;
            }

            id = R.id.typename;
            TextView typename = rootView.findViewById(id);
            if (typename == null) {
                break missingId;
            }

            return new ItemAdapterBindtypeBinding((ConstraintLayout) rootView, img, typecontent,
                    typename);
        }
        // getResourceName turns the numeric ID into its package-qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
