/*
 * Binds a layout that exposes no child views, only its ConstraintLayout root. inflate builds the
 * tree from R.layout.activity_login_qqempty, and bind wraps that root after a null check.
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

public final class ActivityLoginQqemptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityLoginQqemptyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginQqemptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginQqemptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login_qqempty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginQqemptyBinding bind(@NonNull View rootView) {
        // With no ids to look up, a null argument is the only failure bind reports itself; a root
        // that is not a ConstraintLayout throws ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityLoginQqemptyBinding((ConstraintLayout) rootView);
    }
}
