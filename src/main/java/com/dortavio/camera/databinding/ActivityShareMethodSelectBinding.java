/*
 * Binds the activity_share_method_select layout, a LinearLayout root with nine children: two image
 * views, one plain View, three LinearLayouts, a RecyclerView, a RelativeLayout and a TextView.
 * Callers get the binding from inflate, which defers to bind, or by calling bind on a view tree
 * they already hold. bind resolves ids one after another and builds the binding only when every
 * one resolves; the first failure ends the search with an exception naming that id.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityShareMethodSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCodeShare;

    @NonNull
    public final ImageView ivPhoneShare;

    /**
     * Typed as plain View, so bind needs no cast for it and any view class in the layout satisfies
     * it.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final LinearLayout llAccountSharing;

    @NonNull
    public final LinearLayout llBottomLay;

    @NonNull
    public final LinearLayout llQRCodeSharing;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RelativeLayout rlRecyclerLay;

    @NonNull
    public final TextView tvNoshareHistory;

    /**
     * Private, so instances come only from bind after every view was found, which is what keeps
     * every field non-null.
     */
    private ActivityShareMethodSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCodeShare,
                                             @NonNull ImageView ivPhoneShare, @NonNull View lineView,
                                             @NonNull LinearLayout llAccountSharing, @NonNull LinearLayout llBottomLay,
                                             @NonNull LinearLayout llQRCodeSharing, @NonNull RecyclerView recycler,
                                             @NonNull RelativeLayout rlRecyclerLay, @NonNull TextView tvNoshareHistory) {
        this.rootView = rootView;
        this.ivCodeShare = ivCodeShare;
        this.ivPhoneShare = ivPhoneShare;
        this.lineView = lineView;
        this.llAccountSharing = llAccountSharing;
        this.llBottomLay = llBottomLay;
        this.llQRCodeSharing = llQRCodeSharing;
        this.recycler = recycler;
        this.rlRecyclerLay = rlRecyclerLay;
        this.tvNoshareHistory = tvNoshareHistory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShareMethodSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root is inflated on its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareMethodSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below keeps the returned root the layout's own
        // LinearLayout. With a true flag the inflater would return the parent instead, and bind
        // would receive the parent.
        View root = inflater.inflate(R.layout.activity_share_method_select, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShareMethodSelectBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId:
        {
            id = R.id.iv_code_share;
            ImageView ivCodeShare = (ImageView) rootView.findViewById(id);
            if (ivCodeShare == null) {
                break missingId;
            }

            id = R.id.iv_phone_share;
            ImageView ivPhoneShare = (ImageView) rootView.findViewById(id);
            if (ivPhoneShare == null) {
                break missingId;
            }

            id = R.id.line_view;
            // No cast here, since the field is a plain View; only absence can fail this step.
            View lineView = rootView.findViewById(id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.ll_Account_sharing;
            LinearLayout llAccountSharing = (LinearLayout) rootView.findViewById(id);
            if (llAccountSharing == null) {
                break missingId;
            }

            id = R.id.ll_bottom_lay;
            LinearLayout llBottomLay = (LinearLayout) rootView.findViewById(id);
            if (llBottomLay == null) {
                break missingId;
            }

            id = R.id.ll_QR_code_sharing;
            LinearLayout llQRCodeSharing = (LinearLayout) rootView.findViewById(id);
            if (llQRCodeSharing == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.rl_recycler_lay;
            RelativeLayout rlRecyclerLay = (RelativeLayout) rootView.findViewById(id);
            if (rlRecyclerLay == null) {
                break missingId;
            }

            id = R.id.tv_noshare_history;
            TextView tvNoshareHistory = (TextView) rootView.findViewById(id);
            if (tvNoshareHistory == null) {
                break missingId;
            }

            // All nine lookups succeeded; casting rootView throws ClassCastException if bind is
            // handed a tree whose root is not a LinearLayout.
            return new ActivityShareMethodSelectBinding((LinearLayout) rootView, ivCodeShare, ivPhoneShare,
                    lineView, llAccountSharing, llBottomLay, llQRCodeSharing, recycler, rlRecyclerLay,
                    tvNoshareHistory);
        }
        // For example, if ll_bottom_lay is missing, id was last set to R.id.ll_bottom_lay, so that
        // name appears in the message and ll_QR_code_sharing through tv_noshare_history are not
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
