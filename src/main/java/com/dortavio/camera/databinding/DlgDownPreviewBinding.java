/*
 * Binds the dlg_down_preview layout: a LinearLayout root with a CircleProgress, an ImageView and
 * one TextView. Its views match DlgDowloadTfVideoBinding's, except that there is no tv_cancel
 * view. bind resolves the three ids in order and either returns the binding or throws, naming the
 * first id that is absent.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.CircleProgress;
import com.dortavio.camera.R;

public final class DlgDownPreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleProgress cir;

    @NonNull
    public final ImageView ivTipImg;

    @NonNull
    public final TextView tvTipMsg;

    private DlgDownPreviewBinding(@NonNull LinearLayout rootView, @NonNull CircleProgress cir,
            @NonNull ImageView ivTipImg, @NonNull TextView tvTipMsg) {
        this.rootView = rootView;
        this.cir = cir;
        this.ivTipImg = ivTipImg;
        this.tvTipMsg = tvTipMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgDownPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without parent-derived layout params and is not
        // attached anywhere; the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgDownPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dlg_down_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgDownPreviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // One label serves all three checks. A failed lookup breaks with id still naming that
        // view, and views after it are not searched.
        missingId: {
            id = R.id.cir;
            CircleProgress cir = rootView.findViewById(id);
            if (cir == null) {
                break missingId;
            }

            id = R.id.iv_tip_img;
            ImageView ivTipImg = rootView.findViewById(id);
            if (ivTipImg == null) {
                break missingId;
            }

            id = R.id.tv_tip_msg;
            TextView tvTipMsg = rootView.findViewById(id);
            if (tvTipMsg == null) {
                break missingId;
            }

            // rootView is cast without a check, so a root other than a LinearLayout throws
            // ClassCastException here.
            return new DlgDownPreviewBinding((LinearLayout) rootView, cir, ivTipImg, tvTipMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
