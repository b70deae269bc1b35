/*
 * Binds the dlg_dowload_tf_video layout, a LinearLayout root holding a CircleProgress, an
 * ImageView and two TextViews, tv_cancel and tv_tip_msg. Both inflate overloads funnel into bind.
 * bind finds the four views in order and throws a NullPointerException naming the first absent id,
 * so callers get either a fully populated binding or an exception.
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

public final class DlgDowloadTfVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up by R.id.cir, which DlgDownPreviewBinding also uses; each bind searches only its
     * own view tree.
     */
    @NonNull
    public final CircleProgress cir;

    @NonNull
    public final ImageView ivTipImg;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvTipMsg;

    private DlgDowloadTfVideoBinding(@NonNull LinearLayout rootView, @NonNull CircleProgress cir,
            @NonNull ImageView ivTipImg, @NonNull TextView tvCancel, @NonNull TextView tvTipMsg) {
        this.rootView = rootView;
        this.cir = cir;
        this.ivTipImg = ivTipImg;
        this.tvCancel = tvCancel;
        this.tvTipMsg = tvTipMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgDowloadTfVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgDowloadTfVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout params. Attachment happens in the next step so
        // that inflate returns the layout root; a null parent with attachToParent true fails in
        // addView.
        View root = inflater.inflate(R.layout.dlg_dowload_tf_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgDowloadTfVideoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the id of the lookup in progress, so breaking out leaves the failing id
        // for the error path. With cir and iv_tip_img present but tv_cancel absent, the message
        // names tv_cancel.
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

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_tip_msg;
            TextView tvTipMsg = rootView.findViewById(id);
            if (tvTipMsg == null) {
                break missingId;
            }

            return new DlgDowloadTfVideoBinding((LinearLayout) rootView, cir, ivTipImg, tvCancel,
                    tvTipMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
