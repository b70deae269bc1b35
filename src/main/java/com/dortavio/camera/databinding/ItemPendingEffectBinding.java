/*
 * Binds the item_pending_effect layout: a RelativeLayout root holding one ImageView, one
 * LinearLayout and four TextViews, each exposed as a final public field. Both inflate overloads
 * funnel into bind. bind looks the six views up by ID in a fixed order and builds the instance
 * only when every one is found. Because the fields are set once in the private constructor, a
 * binding refers only to the view tree it was built from, and another tree needs its own call to
 * bind.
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
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ItemPendingEffectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivAutoRenewal;

    @NonNull
    public final LinearLayout llAutoRenewal;

    @NonNull
    public final TextView tvPageType;

    @NonNull
    public final TextView tvPageTypeName;

    @NonNull
    public final TextView tvUserType;

    @NonNull
    public final TextView tvValidityTime;

    private ItemPendingEffectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAutoRenewal,
                                     @NonNull LinearLayout llAutoRenewal, @NonNull TextView tvPageType,
                                     @NonNull TextView tvPageTypeName, @NonNull TextView tvUserType,
                                     @NonNull TextView tvValidityTime) {
        this.rootView = rootView;
        this.ivAutoRenewal = ivAutoRenewal;
        this.llAutoRenewal = llAutoRenewal;
        this.tvPageType = tvPageType;
        this.tvPageTypeName = tvPageTypeName;
        this.tvUserType = tvUserType;
        this.tvValidityTime = tvValidityTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPendingEffectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root carries no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPendingEffectBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root pick up layout params
        // suited to that parent, while the attach decision stays with the flag below.
        View root = inflater.inflate(R.layout.item_pending_effect, parent, false);
        // When true, parent must be non-null, or addView throws a NullPointerException; the root
        // is then added as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPendingEffectBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by ID.
        int id;
        missingId: {
            // The checks run in field order and stop at the first gap. For example, if both
            // tv_page_type and tv_user_type were absent, only tv_page_type reaches the exception
            // message, because it is checked first.
            ImageView ivAutoRenewal = rootView.findViewById(R.id.iv_auto_renewal);
            if (ivAutoRenewal == null) {
                id = R.id.iv_auto_renewal;
                break missingId;
            }
            LinearLayout llAutoRenewal = rootView.findViewById(R.id.ll_auto_renewal);
            if (llAutoRenewal == null) {
                id = R.id.ll_auto_renewal;
                break missingId;
            }
            TextView tvPageType = rootView.findViewById(R.id.tv_page_type);
            if (tvPageType == null) {
                id = R.id.tv_page_type;
                break missingId;
            }
            TextView tvPageTypeName = rootView.findViewById(R.id.tv_page_type_name);
            if (tvPageTypeName == null) {
                id = R.id.tv_page_type_name;
                break missingId;
            }
            TextView tvUserType = rootView.findViewById(R.id.tv_user_type);
            if (tvUserType == null) {
                id = R.id.tv_user_type;
                break missingId;
            }
            TextView tvValidityTime = rootView.findViewById(R.id.tv_validity_time);
            if (tvValidityTime == null) {
                id = R.id.tv_validity_time;
                break missingId;
            }
            // Reached only after all six lookups succeed; the root itself is cast, so a root that
            // is not a RelativeLayout throws ClassCastException here.
            return new ItemPendingEffectBinding((RelativeLayout) rootView, ivAutoRenewal, llAutoRenewal,
                    tvPageType, tvPageTypeName, tvUserType, tvValidityTime);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // message names the view rather than showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
