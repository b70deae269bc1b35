/*
 * Binds the pop_pic_select layout, a RelativeLayout root with three TextViews: delete_btn,
 * select_all_btn and tv_select_num. inflate builds the tree from the layout resource and delegates
 * to bind. bind finds each view by id and throws a NullPointerException naming the first one it
 * cannot find.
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

public final class PopPicSelectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView deleteBtn;

    @NonNull
    public final TextView selectAllBtn;

    @NonNull
    public final TextView tvSelectNum;

    private PopPicSelectBinding(@NonNull RelativeLayout rootView, @NonNull TextView deleteBtn,
            @NonNull TextView selectAllBtn, @NonNull TextView tvSelectNum) {
        this.rootView = rootView;
        this.deleteBtn = deleteBtn;
        this.selectAllBtn = selectAllBtn;
        this.tvSelectNum = tvSelectNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopPicSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so there is no attachment and no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopPicSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; attaching is done by addView below, which requires
        // parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.pop_pic_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopPicSelectBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each failed check breaks out of this block, skipping the constructor and falling through
        // to the exception below.
        missingId: {
            id = R.id.delete_btn;
            TextView deleteBtn = rootView.findViewById(id);
            if (deleteBtn == null) {
                break missingId;
            }

            id = R.id.select_all_btn;
            TextView selectAllBtn = rootView.findViewById(id);
            if (selectAllBtn == null) {
                break missingId;
            }

            id = R.id.tv_select_num;
            TextView tvSelectNum = rootView.findViewById(id);
            if (tvSelectNum == null) {
                break missingId;
            }

            // Reached only if all three lookups found a view; the root is cast, so a root that is
            // not a RelativeLayout throws ClassCastException.
            return new PopPicSelectBinding((RelativeLayout) rootView, deleteBtn, selectAllBtn,
                    tvSelectNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
