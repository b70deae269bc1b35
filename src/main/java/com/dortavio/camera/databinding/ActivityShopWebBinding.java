/*
 * Binds the activity_shop_web layout, a FrameLayout root with a LinearLayout and a progress bar,
 * to two final fields. inflate hands the inflated root to bind, which checks both ids in order and
 * throws, naming the first absent one.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityShopWebBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout layAdd;

    @NonNull
    public final ProgressBar webPro;

    private ActivityShopWebBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layAdd,
                                   @NonNull ProgressBar webPro) {
        this.rootView = rootView;
        this.layAdd = layAdd;
        this.webPro = webPro;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShopWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShopWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only shapes layout params here. Attaching is a separate step so that
        // bind gets the FrameLayout root, and that step requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_shop_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShopWebBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId:
        {
            id = R.id.lay_add;
            LinearLayout layAdd = (LinearLayout) rootView.findViewById(id);
            if (layAdd == null) {
                break missingId;
            }

            id = R.id.web_pro;
            ProgressBar webPro = (ProgressBar) rootView.findViewById(id);
            if (webPro == null) {
                break missingId;
            }

            // Both views were found; the FrameLayout cast throws ClassCastException for a tree
            // with another root.
            return new ActivityShopWebBinding((FrameLayout) rootView, layAdd, webPro);
        }
        // If lay_add is found but web_pro is not, id is R.id.web_pro and that name is in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
