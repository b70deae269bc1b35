/*
 * Wraps the activity_add_qr_code_for_dev layout so callers reach its views through final fields
 * instead of repeated id lookups. Both inflate overloads inflate the layout, optionally add it to
 * a parent, and then call bind. bind can also be called on a tree that was inflated elsewhere. It
 * resolves each child by id under the root and passes the results to the private constructor. A
 * binding is built only once every required view is found, so its fields are non-null afterwards;
 * a missing view instead ends in a NullPointerException that names the absent id.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.CustomTextView;
import com.dortavio.camera.R;

/**
 * Implements ViewBinding so code that handles bindings generically can get the root through
 * getRoot without knowing this layout.
 */
public final class ActivityAddQrCodeForDevBinding implements ViewBinding {
    /**
     * The top view of the inflated tree, kept private and reached only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView bindOther;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final CustomTextView ctvHelp;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final ImageView ivTip;

    @NonNull
    public final LinearLayout llBottomLay;

    /**
     * Refers to the same object as rootView, because bind assigns the root itself to it instead of
     * searching for a child.
     */
    @NonNull
    public final RelativeLayout rlBackLay;

    @NonNull
    public final RelativeLayout rlTitleLay;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that instances come only from bind, which has already checked each argument; the
     * constructor stores the references without checks of its own.
     */
    private ActivityAddQrCodeForDevBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView bindOther, @NonNull Button btnNext,
            @NonNull CustomTextView ctvHelp, @NonNull ImageView ivBack,
            @NonNull ImageView ivQrCode, @NonNull ImageView ivTip,
            @NonNull LinearLayout llBottomLay, @NonNull RelativeLayout rlBackLay,
            @NonNull RelativeLayout rlTitleLay, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bindOther = bindOther;
        this.btnNext = btnNext;
        this.ctvHelp = ctvHelp;
        this.ivBack = ivBack;
        this.ivQrCode = ivQrCode;
        this.ivTip = ivTip;
        this.llBottomLay = llBottomLay;
        this.rlBackLay = rlBackLay;
        this.rlTitleLay = rlTitleLay;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the object that inflate produced or that was passed to bind, not a copy or a
        // wrapper.
        return rootView;
    }

    @NonNull
    public static ActivityAddQrCodeForDevBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and false, so the root is returned detached and gets no layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddQrCodeForDevBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns the layout's own root rather than the parent; a
        // non-null parent still supplies the layout parameters for that root.
        View root = inflater.inflate(R.layout.activity_add_qr_code_for_dev, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a failed lookup throws while the view is already added to
        // parent.
        return bind(root);
    }

    /**
     * The root must be a RelativeLayout, or the casts below throw ClassCastException; each child
     * found by id must also match its declared type.
     */
    @NonNull
    public static ActivityAddQrCodeForDevBinding bind(@NonNull View rootView) {
        // Breaks out of the block at the first missing view; id then names it.
        int id;
        missingId: {
            // Lookups run in this fixed order, which decides which id is reported when several are
            // missing.
            id = R.id.bind_other;
            TextView bindOther = rootView.findViewById(id);
            if (bindOther == null) {
                break missingId;
            }

            id = R.id.btn_next;
            Button btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.ctv_help;
            CustomTextView ctvHelp = rootView.findViewById(id);
            if (ctvHelp == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_qr_code;
            ImageView ivQrCode = rootView.findViewById(id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.iv_tip;
            ImageView ivTip = rootView.findViewById(id);
            if (ivTip == null) {
                break missingId;
            }

            id = R.id.ll_bottom_lay;
            LinearLayout llBottomLay = rootView.findViewById(id);
            if (llBottomLay == null) {
                break missingId;
            }

            // No lookup or null check happens here, so this field and getRoot always return the
            // same view.
            RelativeLayout rlBackLay = (RelativeLayout) rootView;

            id = R.id.rl_title_lay;
            RelativeLayout rlTitleLay = rootView.findViewById(id);
            if (rlTitleLay == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed.
            return new ActivityAddQrCodeForDevBinding((RelativeLayout) rootView, bindOther, btnNext,
                    ctvHelp, ivBack, ivQrCode, ivTip, llBottomLay, rlBackLay, rlTitleLay, tvTip,
                    tvTitle);
        }
        // getResourceName turns the integer id into a readable name of the form package:id/entry,
        // for example ending in id/tv_title when that view is the one missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller never holds a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
