/*
 * Binds the view_home_signal layout, whose root must be a RelativeLayout, to its single ImageView.
 * bind either returns a binding whose ivSignal is non-null or throws, naming the missing ID.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ViewHomeSignalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSignal;

    private ViewHomeSignalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSignal) {
        this.rootView = rootView;
        this.ivSignal = ivSignal;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomeSignalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomeSignalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the root's layout parameters. The following branch attaches the
        // root when asked to, and requires a non-null parent in that case.
        View root = inflater.inflate(R.layout.view_home_signal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomeSignalBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_signal;
            ImageView ivSignal = (ImageView) rootView.findViewById(id);
            if (ivSignal == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's top-level element is not
            // a RelativeLayout.
            return new ViewHomeSignalBinding((RelativeLayout) rootView, ivSignal);
        }
        // With only one lookup, the only ID this can report is iv_signal.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
