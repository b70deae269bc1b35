/*
 * Binds the adapter_search_dev_key layout, exposing its RelativeLayout root and the tv_keyword
 * text view. inflate creates the tree, and bind resolves tv_keyword, throwing a
 * NullPointerException that names the id if it is not found.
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

/** ViewBinding for the adapter_search_dev_key layout. */
public final class AdapterSearchDevKeyBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final TextView tvKeyword;

    private AdapterSearchDevKeyBinding(RelativeLayout rootView, TextView tvKeyword) {
        this.rootView = rootView;
        this.tvKeyword = tvKeyword;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() { return rootView; }

    @NonNull
    public static AdapterSearchDevKeyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSearchDevKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives layout params derived from parent without
        // attaching the root; a true attachToParent then requires a non-null parent.
        View root = inflater.inflate(R.layout.adapter_search_dev_key, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static AdapterSearchDevKeyBinding bind(@NonNull View rootView) {
        int viewId;
        missingId: {
            viewId = R.id.tv_keyword;
            TextView tvKeyword = rootView.findViewById(viewId);
            if (tvKeyword == null) { viewId = R.id.tv_keyword; break missingId; }
            // The RelativeLayout cast happens only here, after tv_keyword was found, so a missing
            // child is reported before a wrong root type would raise ClassCastException.
            return new AdapterSearchDevKeyBinding((RelativeLayout) rootView, tvKeyword);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }
}
