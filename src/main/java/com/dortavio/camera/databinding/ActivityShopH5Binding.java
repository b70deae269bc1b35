/*
 * Binds the activity_shop_h5 layout: a LinearLayout root with three image views, two
 * LinearLayouts, a RelativeLayout and two text views. Inflation and direct binding both end in
 * bind, which resolves the eight ids in declaration order and returns a binding only when every
 * one is found. The resulting fields are final and public, so callers reach the views directly
 * without further lookups.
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

public final class ActivityShopH5Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivRightIcon;

    @NonNull
    public final LinearLayout llRightMenuLay;

    @NonNull
    public final LinearLayout mainWebLay;

    @NonNull
    public final RelativeLayout rlTitleLay;

    @NonNull
    public final TextView tvRights;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView webClose;

    /**
     * Private; only bind constructs an instance, after all eight lookups.
     */
    private ActivityShopH5Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
                                  @NonNull ImageView ivRightIcon, @NonNull LinearLayout llRightMenuLay,
                                  @NonNull LinearLayout mainWebLay, @NonNull RelativeLayout rlTitleLay,
                                  @NonNull TextView tvRights, @NonNull TextView tvTitle,
                                  @NonNull ImageView webClose) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivRightIcon = ivRightIcon;
        this.llRightMenuLay = llRightMenuLay;
        this.mainWebLay = mainWebLay;
        this.rlTitleLay = rlTitleLay;
        this.tvRights = tvRights;
        this.tvTitle = tvTitle;
        this.webClose = webClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root that was passed to bind.
        return rootView;
    }

    @NonNull
    public static ActivityShopH5Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root has no container; the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShopH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps root as the layout's own LinearLayout even when a parent is
        // given. The parent then only supplies layout params, and addView below attaches the root
        // on request.
        View root = inflater.inflate(R.layout.activity_shop_h5, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShopH5Binding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_right_icon;
            ImageView ivRightIcon = (ImageView) rootView.findViewById(id);
            if (ivRightIcon == null) {
                break missingId;
            }

            id = R.id.ll_right_menu_lay;
            LinearLayout llRightMenuLay = (LinearLayout) rootView.findViewById(id);
            if (llRightMenuLay == null) {
                break missingId;
            }

            id = R.id.main_web_lay;
            LinearLayout mainWebLay = (LinearLayout) rootView.findViewById(id);
            if (mainWebLay == null) {
                break missingId;
            }

            id = R.id.rl_title_lay;
            RelativeLayout rlTitleLay = (RelativeLayout) rootView.findViewById(id);
            if (rlTitleLay == null) {
                break missingId;
            }

            id = R.id.tv_rights;
            TextView tvRights = (TextView) rootView.findViewById(id);
            if (tvRights == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.web_close;
            // Last lookup; a view found under web_close must be an ImageView or the cast throws
            // ClassCastException.
            ImageView webClose = (ImageView) rootView.findViewById(id);
            if (webClose == null) {
                break missingId;
            }

            // The cast of rootView to LinearLayout throws if bind gets a tree with another root
            // type.
            return new ActivityShopH5Binding((LinearLayout) rootView, ivBack, ivRightIcon, llRightMenuLay,
                    mainWebLay, rlTitleLay, tvRights, tvTitle, webClose);
        }
        // id holds the first absent entry. For example, if main_web_lay is missing, iv_back,
        // iv_right_icon and ll_right_menu_lay were found and the message names main_web_lay.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
