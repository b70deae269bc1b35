/*
 * Binds the pop_myscreenshot layout, a RelativeLayout root with a single ImageView,
 * iv_myscreenshot, which bind looks up by id; inflate creates the tree and delegates to bind.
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

public final class PopMyscreenshotBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivMyscreenshot;

    private PopMyscreenshotBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivMyscreenshot) {
        this.rootView = rootView;
        this.ivMyscreenshot = ivMyscreenshot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopMyscreenshotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopMyscreenshotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached; attachToParent true calls parent.addView below, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.pop_myscreenshot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopMyscreenshotBinding bind(@NonNull View rootView) {
        // Set before the lookup so the error path can name the id that was not found.
        int id;
        missingId: {
            id = R.id.iv_myscreenshot;
            ImageView ivMyscreenshot = rootView.findViewById(id);
            if (ivMyscreenshot == null) {
                break missingId;
            }

            // With only one lookup, reaching here means the single required view exists; the cast
            // still throws ClassCastException for a root that is not a RelativeLayout.
            return new PopMyscreenshotBinding((RelativeLayout) rootView, ivMyscreenshot);
        }
        // Reached by the break above; with one lookup, the message can only ever name
        // iv_myscreenshot.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
