/*
 * Binds the view_face layout, whose root must be a LinearLayout, to six typed child fields. The
 * inflate overloads build the tree and pass its root to bind. bind checks the six IDs in
 * declaration order and either constructs the binding with all of them or throws, naming the first
 * ID it could not find. Because construction happens only after every check passes, each public
 * field is non-null for the binding's lifetime.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewFaceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView familyName;

    @NonNull
    public final FrameLayout itemClickLay;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final ImageView ivErrImage;

    @NonNull
    public final CircleImageView personImage;

    @NonNull
    public final TextView tvTipText;

    /**
     * Private, so that only bind can create an instance, and only after all six lookups succeed.
     */
    private ViewFaceBinding(@NonNull LinearLayout rootView, @NonNull TextView familyName,
            @NonNull FrameLayout itemClickLay, @NonNull ImageView ivDel, @NonNull ImageView ivErrImage,
            @NonNull CircleImageView personImage, @NonNull TextView tvTipText) {
        this.rootView = rootView;
        this.familyName = familyName;
        this.itemClickLay = itemClickLay;
        this.ivDel = ivDel;
        this.ivErrImage = ivErrImage;
        this.personImage = personImage;
        this.tvTipText = tvTipText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout parameters for the root here, but attachment is left to
        // addView so that bind gets the inflated root itself.
        View root = inflater.inflate(R.layout.view_face, parent, false);
        // attachToParent true with a null parent fails at addView, so callers who want attachment
        // must pass a container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFaceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.family_name;
            TextView familyName = (TextView) rootView.findViewById(id);
            if (familyName == null) {
                break missingId;
            }

            id = R.id.item_click_lay;
            FrameLayout itemClickLay = (FrameLayout) rootView.findViewById(id);
            if (itemClickLay == null) {
                break missingId;
            }

            id = R.id.iv_del;
            ImageView ivDel = (ImageView) rootView.findViewById(id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.iv_err_image;
            ImageView ivErrImage = (ImageView) rootView.findViewById(id);
            if (ivErrImage == null) {
                break missingId;
            }

            id = R.id.person_image;
            // The cast requires the view with this ID to be a CircleImageView or a subclass. Any
            // other type throws ClassCastException instead of reaching the missing-ID path.
            CircleImageView personImage = (CircleImageView) rootView.findViewById(id);
            if (personImage == null) {
                break missingId;
            }

            id = R.id.tv_tip_text;
            TextView tvTipText = (TextView) rootView.findViewById(id);
            if (tvTipText == null) {
                break missingId;
            }

            return new ViewFaceBinding((LinearLayout) rootView, familyName, itemClickLay, ivDel, ivErrImage,
                    personImage, tvTipText);
        }
        // Reached only through a break. For example, if iv_err_image is absent, id still holds
        // R.id.iv_err_image and the exception message ends with that entry's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
