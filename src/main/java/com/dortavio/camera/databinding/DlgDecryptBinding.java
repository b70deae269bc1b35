/*
 * Binds the dlg_decrypt layout: a LinearLayout root with an AVLoadingIndicatorView, a password
 * EditText, an ImageView and six TextViews, each held in a final field. inflate creates the view
 * tree and hands its root to bind. bind looks up all nine ids in order and only then calls the
 * private constructor, so an instance never exists with a null view field.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class DlgDecryptBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AVLoadingIndicatorView avLoadView;

    @NonNull
    public final EditText edPassword;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvPasswordHint;

    @NonNull
    public final TextView tvResultFailed;

    @NonNull
    public final TextView tvTipMsg;

    @NonNull
    public final TextView tvTitleName;

    /**
     * Private so instances come only from bind, which has already checked every argument for null.
     */
    private DlgDecryptBinding(@NonNull LinearLayout rootView, @NonNull AVLoadingIndicatorView avLoadView,
            @NonNull EditText edPassword, @NonNull ImageView ivClear, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm, @NonNull TextView tvPasswordHint, @NonNull TextView tvResultFailed,
            @NonNull TextView tvTipMsg, @NonNull TextView tvTitleName) {
        this.rootView = rootView;
        this.avLoadView = avLoadView;
        this.edPassword = edPassword;
        this.ivClear = ivClear;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvPasswordHint = tvPasswordHint;
        this.tvResultFailed = tvResultFailed;
        this.tvTipMsg = tvTipMsg;
        this.tvTitleName = tvTitleName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgDecryptBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent. With no parent to derive layout params from, the root's own
        // layout_width and layout_height attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgDecryptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflate without attaching so the returned view is this layout's root. Attaching
        // afterwards with addView requires parent to be non-null.
        View root = inflater.inflate(R.layout.dlg_decrypt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgDecryptBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this block with id still set to the id that failed, so
        // one error path serves all nine lookups. Order decides what is reported: if av_load_view
        // is found but ed_password is not, the exception names ed_password and iv_clear is never
        // searched.
        missingId: {
            id = R.id.av_load_view;
            AVLoadingIndicatorView avLoadView = rootView.findViewById(id);
            if (avLoadView == null) {
                break missingId;
            }

            id = R.id.ed_password;
            EditText edPassword = rootView.findViewById(id);
            if (edPassword == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }

            // tv_cancel and tv_tip_msg are also bound by other dialog bindings in this package.
            // findViewById searches only this root and its descendants, so those views are never
            // picked up here.
            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_password_hint;
            TextView tvPasswordHint = rootView.findViewById(id);
            if (tvPasswordHint == null) {
                break missingId;
            }

            id = R.id.tv_result_failed;
            TextView tvResultFailed = rootView.findViewById(id);
            if (tvResultFailed == null) {
                break missingId;
            }

            id = R.id.tv_tip_msg;
            TextView tvTipMsg = rootView.findViewById(id);
            if (tvTipMsg == null) {
                break missingId;
            }

            id = R.id.tv_title_name;
            TextView tvTitleName = rootView.findViewById(id);
            if (tvTitleName == null) {
                break missingId;
            }

            return new DlgDecryptBinding((LinearLayout) rootView, avLoadView, edPassword, ivClear,
                    tvCancel, tvConfirm, tvPasswordHint, tvResultFailed, tvTipMsg, tvTitleName);
        }
        // Converts the failing id to its resource name so the exception message shows the entry
        // name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
