/*
 * Binds the activity_link_rename layout to an EditText and an ImageView under a ConstraintLayout
 * root. inflate creates the tree, attaches it only on request and calls bind. bind resolves
 * edit_edits and then et_clear, throwing with the first missing id's name, so a binding is built
 * only when both are present.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityLinkRenameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText editEdits;

    @NonNull
    public final ImageView etClear;

    private ActivityLinkRenameBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText editEdits, @NonNull ImageView etClear) {
        this.rootView = rootView;
        this.editEdits = editEdits;
        this.etClear = etClear;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLinkRenameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLinkRenameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the result is the layout root, not the parent. Attaching is done
        // by the addView below, which throws if parent is null.
        View root = inflater.inflate(R.layout.activity_link_rename, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLinkRenameBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id set for the error below.
        int id;
        // If edit_edits is absent, et_clear is never looked up and the error names
        // R.id.edit_edits.
        missingId: {
            id = R.id.edit_edits;
            EditText editEdits = rootView.findViewById(id);
            if (editEdits == null) {
                break missingId;
            }

            id = R.id.et_clear;
            ImageView etClear = rootView.findViewById(id);
            if (etClear == null) {
                break missingId;
            }

            // The cast fails with ClassCastException when the top view is not a ConstraintLayout.
            return new ActivityLinkRenameBinding((ConstraintLayout) rootView, editEdits, etClear);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
