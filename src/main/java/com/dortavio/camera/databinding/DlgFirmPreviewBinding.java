/*
 * Binds the dlg_firm_preview layout, a RelativeLayout root with one TextView, tv_tip_msg. With a
 * single required view, bind checks it directly without a labeled block. It throws a
 * NullPointerException naming tv_tip_msg if that view is absent.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class DlgFirmPreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvTipMsg;

    private DlgFirmPreviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTipMsg) {
        this.rootView = rootView;
        this.tvTipMsg = tvTipMsg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgFirmPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgFirmPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value; the optional addView below
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dlg_firm_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgFirmPreviewBinding bind(@NonNull View rootView) {
        int id = R.id.tv_tip_msg;
        TextView tvTipMsg = rootView.findViewById(id);
        if (tvTipMsg == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast is unchecked: a root that is not a RelativeLayout throws ClassCastException
        // even after tv_tip_msg was found.
        return new DlgFirmPreviewBinding((RelativeLayout) rootView, tvTipMsg);
    }
}
