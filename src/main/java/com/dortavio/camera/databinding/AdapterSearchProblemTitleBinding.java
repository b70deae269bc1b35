/*
 * Binds the adapter_search_problem_title layout: a LinearLayout root that also serves as
 * llSearchTitleLay, plus the tv_title text view. inflate creates the tree and hands it to bind,
 * which returns the binding or throws a NullPointerException naming tv_title when that child is
 * missing.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

/** ViewBinding for the adapter_search_problem_title layout. */
public final class AdapterSearchProblemTitleBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Refers to the same LinearLayout as rootView.
     */
    public final LinearLayout llSearchTitleLay;
    public final TextView tvTitle;

    private AdapterSearchProblemTitleBinding(LinearLayout rootView, LinearLayout llSearchTitleLay,
                                             TextView tvTitle) {
        this.rootView = rootView;
        this.llSearchTitleLay = llSearchTitleLay;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static AdapterSearchProblemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSearchProblemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root rather than parent;
        // attachment, if requested, happens on the next line.
        View root = inflater.inflate(R.layout.adapter_search_problem_title, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static AdapterSearchProblemTitleBinding bind(@NonNull View rootView) {
        // A root of any other type fails with ClassCastException here, before tv_title is looked
        // up.
        LinearLayout llSearchTitleLay = (LinearLayout) rootView;
        int viewId;
        missingId: {
            viewId = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(viewId);
            if (tvTitle == null) { viewId = R.id.tv_title; break missingId; }
            return new AdapterSearchProblemTitleBinding(llSearchTitleLay, llSearchTitleLay, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }
}
