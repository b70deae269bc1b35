/*
 * Binds the adapter_search_devices layout, exposing an EncryptedImageView, a LinearLayout, a plain
 * View and two TextViews under a RelativeLayout root. inflate creates the tree, and bind checks
 * iv_dev_logo, ll_dev_state_lay, online_state_view, tv_dev_name and tv_online_state in that order.
 * It stops at the first missing one with a NullPointerException naming it. The root fills both
 * rootView and rlSearchDeviceLay.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.decrypt.EncryptedImageView;
import com.dortavio.camera.R;

/** ViewBinding for the adapter_search_devices layout. */
public final class AdapterSearchDevicesBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final EncryptedImageView ivDevLogo;
    public final LinearLayout llDevStateLay;
    public final View onlineStateView;
    /**
     * Same object as rootView; bind passes the cast root twice.
     */
    public final RelativeLayout rlSearchDeviceLay;
    public final TextView tvDevName;
    public final TextView tvOnlineState;

    private AdapterSearchDevicesBinding(RelativeLayout rootView, EncryptedImageView ivDevLogo,
                                        LinearLayout llDevStateLay, View onlineStateView,
                                        RelativeLayout rlSearchDeviceLay, TextView tvDevName,
                                        TextView tvOnlineState) {
        this.rootView = rootView;
        this.ivDevLogo = ivDevLogo;
        this.llDevStateLay = llDevStateLay;
        this.onlineStateView = onlineStateView;
        this.rlSearchDeviceLay = rlSearchDeviceLay;
        this.tvDevName = tvDevName;
        this.tvOnlineState = tvOnlineState;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() { return rootView; }

    @NonNull
    public static AdapterSearchDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSearchDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflater returning the layout root, and parent only shapes
        // layout params; when attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.adapter_search_devices, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static AdapterSearchDevicesBinding bind(@NonNull View rootView) {
        int viewId;
        // On a break, viewId names the lookup that failed; if tv_online_state is absent, the four
        // earlier lookups succeed and the message names tv_online_state.
        missingId: {
            viewId = R.id.iv_dev_logo;
            EncryptedImageView ivDevLogo = rootView.findViewById(viewId);
            if (ivDevLogo == null) { viewId = R.id.iv_dev_logo; break missingId; }
            viewId = R.id.ll_dev_state_lay;
            LinearLayout llDevStateLay = rootView.findViewById(viewId);
            if (llDevStateLay == null) { viewId = R.id.ll_dev_state_lay; break missingId; }
            viewId = R.id.online_state_view;
            View onlineStateView = rootView.findViewById(viewId);
            if (onlineStateView == null) { viewId = R.id.online_state_view; break missingId; }
            // The cast sits after the first three lookups, so a wrong root type raises
            // ClassCastException only when iv_dev_logo, ll_dev_state_lay and online_state_view all
            // exist; an earlier missing view throws NullPointerException instead.
            RelativeLayout id = (RelativeLayout) rootView;
            viewId = R.id.tv_dev_name;
            TextView tvDevName = rootView.findViewById(viewId);
            if (tvDevName == null) { viewId = R.id.tv_dev_name; break missingId; }
            viewId = R.id.tv_online_state;
            TextView tvOnlineState = rootView.findViewById(viewId);
            if (tvOnlineState == null) { viewId = R.id.tv_online_state; break missingId; }
            // The root is passed first and again fifth, matching rootView and rlSearchDeviceLay.
            return new AdapterSearchDevicesBinding(id, ivDevLogo, llDevStateLay, onlineStateView, id, tvDevName, tvOnlineState);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }
}
