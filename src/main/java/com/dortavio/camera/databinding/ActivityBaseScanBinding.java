/*
 * Holds direct references to the activity_base_scan layout: an inner FrameLayout and a ScanView.
 * bind looks up both by ID and builds the instance only when neither is missing.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

import me.devilsen.czxing.view.ScanView;

public final class ActivityBaseScanBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FrameLayout mainFrameLay;

    public final ScanView surfaceViewScan;

    private ActivityBaseScanBinding(FrameLayout rootView, FrameLayout mainFrameLay, ScanView surfaceViewScan) {
        this.rootView = rootView;
        this.mainFrameLay = mainFrameLay;
        this.surfaceViewScan = surfaceViewScan;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBaseScanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static ActivityBaseScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false so that the layout's own root is returned. It is added to parent only when
        // attachToParent is true, and that case needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_base_scan, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public static ActivityBaseScanBinding bind(View view) {
        // i holds the ID being looked up. If main_frame_lay is found but surface_view_scan is not,
        // the exception names surface_view_scan.
        int i = R.id.main_frame_lay;
        FrameLayout frameLayout = (FrameLayout)view.findViewById(R.id.main_frame_lay);
        if (frameLayout != null) {
            i = R.id.surface_view_scan;
            ScanView scanView = (ScanView)view.findViewById(R.id.surface_view_scan);
            // The passed view itself becomes rootView through a FrameLayout cast, which throws
            // ClassCastException for any other root type.
            if (scanView != null)
                return new ActivityBaseScanBinding((FrameLayout)view, frameLayout, scanView);
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
