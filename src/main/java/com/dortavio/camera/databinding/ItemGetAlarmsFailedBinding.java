/*
 * Binds the item_get_alarms_failed layout. bind requires one child image view and exposes the root
 * LinearLayout twice, as the root and as rlNetErrLay. inflate creates the tree and hands it to
 * bind, which throws if the image view is absent.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ItemGetAlarmsFailedBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivNoAlarms;

    /**
     * Same object as rootView; bind takes it from the root rather than looking it up by id.
     */
    public final LinearLayout rlNetErrLay;

    private ItemGetAlarmsFailedBinding(LinearLayout rootView, ImageView ivNoAlarms,
            LinearLayout rlNetErrLay) {
        this.rootView = rootView;
        this.ivNoAlarms = ivNoAlarms;
        this.rlNetErrLay = rlNetErrLay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGetAlarmsFailedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGetAlarmsFailedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the returned view is the layout root that bind casts.
        // With attachToParent true, parent must be non-null.
        final View root = inflater.inflate(R.layout.item_get_alarms_failed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGetAlarmsFailedBinding bind(@NonNull View rootView) {
        ImageView ivNoAlarms = rootView.findViewById(R.id.iv_no_alarms);
        if (ivNoAlarms == null) {
            String missingId = rootView.getResources().getResourceName(R.id.iv_no_alarms);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Cast rather than looked up, so it cannot be missing; a root that is not a LinearLayout
        // throws ClassCastException here.
        LinearLayout rlNetErrLay = (LinearLayout) rootView;

        return new ItemGetAlarmsFailedBinding((LinearLayout) rootView, ivNoAlarms, rlNetErrLay);
    }
}
