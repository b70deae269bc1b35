/*
 * Wraps a layout whose root element is itself a CamerasHomeView, so bind does no child lookups. It
 * checks the root for null, casts it, and stores it twice, as the root and as camerasHomeView.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.dortavio.camera.activity.homepage.devs.CamerasHomeView;

public final class HolderCameraHomePagerBinding implements ViewBinding {
    @NonNull
    private final CamerasHomeView rootView;

    /**
     * Same reference as rootView; getRoot and this field return one object.
     */
    @NonNull
    public final CamerasHomeView camerasHomeView;

    private HolderCameraHomePagerBinding(@NonNull CamerasHomeView rootView,
            @NonNull CamerasHomeView camerasHomeView) {
        this.rootView = rootView;
        this.camerasHomeView = camerasHomeView;
    }

    @NonNull
    @Override
    public CamerasHomeView getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderCameraHomePagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderCameraHomePagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_camera_home_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderCameraHomePagerBinding bind(@NonNull View rootView) {
        // There are no lookups here that would otherwise fail, so a null root throws with the
        // message rootView instead of a missing-ID message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        CamerasHomeView camerasHomeView = (CamerasHomeView) rootView;

        return new HolderCameraHomePagerBinding((CamerasHomeView) rootView, camerasHomeView);
    }
}
