/*
 * Binds the one-tap phone-login layout, whose root is a RelativeLayout. inflate builds the tree
 * from R.layout.activity_login_umphone and passes its root to bind. bind looks up nine child views
 * by id and passes them to the private constructor. If any id is missing, bind throws a
 * NullPointerException naming the first one missing. The fields are final, so a binding keeps
 * pointing at the same views for its lifetime.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityLoginUmphoneBinding implements ViewBinding {
    /**
     * The root is a RelativeLayout, unlike the ConstraintLayout roots of the other login layouts,
     * and getRoot returns it with that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as a FrameLayout, so the view with id iv_background must be a FrameLayout or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final FrameLayout ivBackground;

    @NonNull
    public final TextView loginAreaCountry;

    @NonNull
    public final TextView loginPhonePwd;

    @NonNull
    public final TextView loginPhoneSms;

    @NonNull
    public final TextView loginQq;

    @NonNull
    public final TextView loginWechat;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView slogan;

    @NonNull
    public final TextView tvSwitch;

    private ActivityLoginUmphoneBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout ivBackground,
            @NonNull TextView loginAreaCountry, @NonNull TextView loginPhonePwd, @NonNull TextView loginPhoneSms,
            @NonNull TextView loginQq, @NonNull TextView loginWechat, @NonNull ImageView logo,
            @NonNull TextView slogan, @NonNull TextView tvSwitch) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.loginAreaCountry = loginAreaCountry;
        this.loginPhonePwd = loginPhonePwd;
        this.loginPhoneSms = loginPhoneSms;
        this.loginQq = loginQq;
        this.loginWechat = loginWechat;
        this.logo = logo;
        this.slogan = slogan;
        this.tvSwitch = tvSwitch;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginUmphoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginUmphoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only shapes the root's LayoutParams; passing true here would
        // make inflate return the parent instead of the layout root.
        View root = inflater.inflate(R.layout.activity_login_umphone, parent, false);
        // Attaching is done by hand after inflation; a null parent with this flag set fails at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginUmphoneBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view in id.
        int id;
        // Nine lookups run from iv_background to tv_switch; for example, a tree lacking only
        // slogan breaks out with id set to R.id.slogan, and tv_switch is never searched.
        missingId: {
            id = R.id.iv_background;
            FrameLayout ivBackground = rootView.findViewById(id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.login_area_country;
            TextView loginAreaCountry = rootView.findViewById(id);
            if (loginAreaCountry == null) {
                break missingId;
            }

            id = R.id.login_phone_pwd;
            TextView loginPhonePwd = rootView.findViewById(id);
            if (loginPhonePwd == null) {
                break missingId;
            }

            id = R.id.login_phone_sms;
            TextView loginPhoneSms = rootView.findViewById(id);
            if (loginPhoneSms == null) {
                break missingId;
            }

            id = R.id.login_qq;
            TextView loginQq = rootView.findViewById(id);
            if (loginQq == null) {
                break missingId;
            }

            id = R.id.login_wechat;
            TextView loginWechat = rootView.findViewById(id);
            if (loginWechat == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = rootView.findViewById(id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.slogan;
            TextView slogan = rootView.findViewById(id);
            if (slogan == null) {
                break missingId;
            }

            id = R.id.tv_switch;
            TextView tvSwitch = rootView.findViewById(id);
            if (tvSwitch == null) {
                break missingId;
            }

            // The root cast needs a RelativeLayout; the remaining arguments follow the
            // constructor's parameter order.
            return new ActivityLoginUmphoneBinding((RelativeLayout) rootView, ivBackground, loginAreaCountry,
                    loginPhonePwd, loginPhoneSms, loginQq, loginWechat, logo, slogan, tvSwitch);
        }
        // Converts the stored id into its package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
