/*
 * Inflates or wraps the item_quick_call layout: a RelativeLayout root with one ImageView and two
 * TextViews found by ID. Both inflate overloads hand the inflated root to bind. bind checks
 * iv_head_image, tv_name_text and tv_phone_text in that order and constructs the binding only when
 * all three are present. The first ID that cannot be found is reported in a NullPointerException.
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

public final class ItemQuickCallBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivHeadImage;

    @NonNull
    public final TextView tvNameText;

    @NonNull
    public final TextView tvPhoneText;

    private ItemQuickCallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHeadImage,
                                 @NonNull TextView tvNameText, @NonNull TextView tvPhoneText) {
        this.rootView = rootView;
        this.ivHeadImage = ivHeadImage;
        this.tvNameText = tvNameText;
        this.tvPhoneText = tvPhoneText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuickCallBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuickCallBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so layout params match it, but attaching is deferred to the flag
        // below, which needs a non-null parent when true.
        View root = inflater.inflate(R.layout.item_quick_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuickCallBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by ID.
        int id;
        missingId: {
            // Order matters only for the error message. For example, if the image and the phone
            // text were both missing, iv_head_image is reported, because the method leaves at the
            // first failed check.
            ImageView ivHeadImage = rootView.findViewById(R.id.iv_head_image);
            if (ivHeadImage == null) {
                id = R.id.iv_head_image;
                break missingId;
            }
            TextView tvNameText = rootView.findViewById(R.id.tv_name_text);
            if (tvNameText == null) {
                id = R.id.tv_name_text;
                break missingId;
            }
            TextView tvPhoneText = rootView.findViewById(R.id.tv_phone_text);
            if (tvPhoneText == null) {
                id = R.id.tv_phone_text;
                break missingId;
            }
            // The root is cast to RelativeLayout, which throws ClassCastException if the layout's
            // root is some other view type.
            return new ItemQuickCallBinding((RelativeLayout) rootView, ivHeadImage, tvNameText,
                    tvPhoneText);
        }
        // The numeric ID is converted to its full package:type/entry name so the message
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
