/*
 * Maps the four required children of the item_ad_face_view layout, which has a LinearLayout root;
 * personImage is a CircleImageView from the hdodenhof library. Both inflate paths end in bind,
 * which finds each child by ID in order. It throws a NullPointerException naming the first one
 * missing.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAdFaceViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout itemClickLay;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final ImageView ivErrImage;

    /**
     * Declared with the library type, so a person_image that isn't a CircleImageView fails with
     * ClassCastException at its lookup in bind.
     */
    @NonNull
    public final CircleImageView personImage;

    private ItemAdFaceViewBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout itemClickLay, @NonNull ImageView ivDel,
            @NonNull ImageView ivErrImage, @NonNull CircleImageView personImage) {
        this.rootView = rootView;
        this.itemClickLay = itemClickLay;
        this.ivDel = ivDel;
        this.ivErrImage = ivErrImage;
        this.personImage = personImage;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdFaceViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdFaceViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached even when a parent is given. attachToParent true with a null parent
        // makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_ad_face_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdFaceViewBinding bind(@NonNull View rootView) {
        int id;
        // On a break, id still holds the ID just searched. For example, a missing iv_err_image
        // leaves id at R.id.iv_err_image after item_click_lay and iv_del were found.
        missingId: {
            id = R.id.item_click_lay;
            FrameLayout itemClickLay = rootView.findViewById(id);
            if (itemClickLay == null) {
                break missingId;
            }

            id = R.id.iv_del;
            ImageView ivDel = rootView.findViewById(id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.iv_err_image;
            ImageView ivErrImage = rootView.findViewById(id);
            if (ivErrImage == null) {
                break missingId;
            }

            id = R.id.person_image;
            CircleImageView personImage = rootView.findViewById(id);
            if (personImage == null) {
                break missingId;
            }

            // Requires a LinearLayout root; the cast throws ClassCastException for any other root
            // type.
            return new ItemAdFaceViewBinding((LinearLayout) rootView, itemClickLay, ivDel,
                    ivErrImage, personImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
