/*
 * Binds the item_lable_edit_dev layout, a RelativeLayout root holding five required views found by
 * id; the root is also exposed as rlMainLay. inflate creates the tree and calls bind. bind checks
 * the views in field order and throws naming the first missing one, so a half-built binding never
 * exists.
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

import com.prilalix.decrypt.EncryptedImageView;
import com.dortavio.camera.R;
import com.dortavio.camera.widget.rc.RCRelativeLayout;

public final class ItemLableEditDevBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final EncryptedImageView eivDevImage;

    public final ImageView ivActionBtn;

    public final RCRelativeLayout rcrLay;

    /**
     * Same object as rootView; it is set from the root, not by id.
     */
    public final RelativeLayout rlMainLay;

    public final TextView tvClassifyName;

    public final TextView tvDevName;

    private ItemLableEditDevBinding(RelativeLayout rootView, EncryptedImageView eivDevImage,
            ImageView ivActionBtn, RCRelativeLayout rcrLay, RelativeLayout rlMainLay,
            TextView tvClassifyName, TextView tvDevName) {
        this.rootView = rootView;
        this.eivDevImage = eivDevImage;
        this.ivActionBtn = ivActionBtn;
        this.rcrLay = rcrLay;
        this.rlMainLay = rlMainLay;
        this.tvClassifyName = tvClassifyName;
        this.tvDevName = tvDevName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLableEditDevBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLableEditDevBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching by hand after inflation keeps the returned view as the layout root.
        // attachToParent true requires a non-null parent.
        final View root = inflater.inflate(R.layout.item_lable_edit_dev, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLableEditDevBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the error.
        int id;
        // Five ids are tried in field order; reaching the return means all of them were found.
        missingId: {
            id = R.id.eiv_dev_image;
            EncryptedImageView eivDevImage = rootView.findViewById(id);
            if (eivDevImage == null) {
                break missingId;
            }

            id = R.id.iv_action_btn;
            ImageView ivActionBtn = rootView.findViewById(id);
            if (ivActionBtn == null) {
                break missingId;
            }

            id = R.id.rcr_lay;
            // The lookup is generic, so the assignment throws ClassCastException if the view with
            // this id is not an RCRelativeLayout.
            RCRelativeLayout rcrLay = rootView.findViewById(id);
            if (rcrLay == null) {
                break missingId;
            }

            // Cast between lookups without updating id. A root that is not a RelativeLayout fails
            // here with ClassCastException, after the first three views have been found.
            RelativeLayout rlMainLay = (RelativeLayout) rootView;

            id = R.id.tv_classify_name;
            TextView tvClassifyName = rootView.findViewById(id);
            if (tvClassifyName == null) {
                break missingId;
            }

            id = R.id.tv_dev_name;
            TextView tvDevName = rootView.findViewById(id);
            if (tvDevName == null) {
                break missingId;
            }

            return new ItemLableEditDevBinding((RelativeLayout) rootView, eivDevImage, ivActionBtn,
                    rcrLay, rlMainLay, tvClassifyName, tvDevName);
        }
        // id still holds the last lookup tried, for example tv_classify_name if that one was null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
