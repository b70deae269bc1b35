/*
 * Wraps the ConstraintLayout root of R.layout.activity_login_server_error_empty; no child views
 * are bound. Callers inflate it through either inflate overload or pass an existing root to bind,
 * then reach the view only through getRoot.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityLoginServerErrorEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityLoginServerErrorEmptyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginServerErrorEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginServerErrorEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login_server_error_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginServerErrorEmptyBinding bind(@NonNull View rootView) {
        // The only check bind makes is this one, and its message names the parameter rather than a
        // resource id, since there are no child lookups.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the layout's root to be a ConstraintLayout, or it throws
        // ClassCastException.
        return new ActivityLoginServerErrorEmptyBinding((ConstraintLayout) rootView);
    }
}
