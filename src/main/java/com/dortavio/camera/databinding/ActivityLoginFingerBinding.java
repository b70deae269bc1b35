/*
 * Binds the fingerprint-login layout, which exposes three child views: head_image, ll_Finger and
 * tvName. inflate builds the tree from R.layout.activity_login_finger and passes its root to bind.
 * bind finds each view by id and builds the binding, or throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityLoginFingerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the library's CircleImageView, so the view under head_image must be that class or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final CircleImageView headImage;

    @NonNull
    public final LinearLayout llFinger;

    @NonNull
    public final TextView tvName;

    private ActivityLoginFingerBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView headImage,
            @NonNull LinearLayout llFinger, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.headImage = headImage;
        this.llFinger = llFinger;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginFingerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginFingerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login_finger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks head_image, then ll_Finger, then tvName; the root must be a ConstraintLayout for the
     * final cast to succeed.
     */
    @NonNull
    public static ActivityLoginFingerBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view in id.
        int id;
        missingId: {
            id = R.id.head_image;
            CircleImageView headImage = rootView.findViewById(id);
            if (headImage == null) {
                break missingId;
            }

            // The id is spelled ll_Finger, with a capital letter, and must match the layout
            // exactly; a differently cased id counts as missing.
            id = R.id.ll_Finger;
            LinearLayout llFinger = rootView.findViewById(id);
            if (llFinger == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The views are passed in the constructor's parameter order: root, headImage,
            // llFinger, tvName.
            return new ActivityLoginFingerBinding((ConstraintLayout) rootView, headImage, llFinger, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
