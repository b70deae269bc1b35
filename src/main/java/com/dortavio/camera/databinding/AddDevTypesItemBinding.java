/*
 * Binds the add_dev_types_item layout: a RelativeLayout root with an iv_image ImageView and a
 * tv_name TextView. inflate creates the tree, and bind resolves iv_image and then tv_name,
 * throwing a NullPointerException that names the first one missing.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

/** ViewBinding for the add_dev_types_item layout. */
public final class AddDevTypesItemBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView ivImage;
    public final TextView tvName;

    private AddDevTypesItemBinding(RelativeLayout rootView, ImageView ivImage, TextView tvName) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() { return rootView; }

    @NonNull
    public static AddDevTypesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddDevTypesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes layout params here; when attachToParent is true it must be non-null
        // so the root can be added on the next line.
        View root = inflater.inflate(R.layout.add_dev_types_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static AddDevTypesItemBinding bind(@NonNull View rootView) {
        int viewId;
        // If both ids are missing, iv_image is checked first, so it alone appears in the message.
        missingId: {
            viewId = R.id.iv_image;
            ImageView ivImage = rootView.findViewById(viewId);
            if (ivImage == null) { viewId = R.id.iv_image; break missingId; }
            viewId = R.id.tv_name;
            TextView tvName = rootView.findViewById(viewId);
            if (tvName == null) { viewId = R.id.tv_name; break missingId; }
            // The root cast runs after both lookups, so a wrong root type raises
            // ClassCastException only when both children exist.
            return new AddDevTypesItemBinding((RelativeLayout) rootView, ivImage, tvName);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }
}
