/*
 * Binds the pop_per_local_modify layout, a RelativeLayout root with one TextView, tv_del; inflate
 * builds it from the layout resource, and bind finds tv_del and wraps it with the root.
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

public final class PopPerLocalModifyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvDel;

    private PopPerLocalModifyBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvDel) {
        this.rootView = rootView;
        this.tvDel = tvDel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopPerLocalModifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, returning a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopPerLocalModifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by hand below, so parent must not be null when it is true.
        View root = inflater.inflate(R.layout.pop_per_local_modify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopPerLocalModifyBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the failure path after it can read the id.
        int id;
        missingId: {
            id = R.id.tv_del;
            TextView tvDel = rootView.findViewById(id);
            if (tvDel == null) {
                break missingId;
            }

            return new PopPerLocalModifyBinding((RelativeLayout) rootView, tvDel);
        }
        // Runs only when tv_del was not found; the exception names it by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
