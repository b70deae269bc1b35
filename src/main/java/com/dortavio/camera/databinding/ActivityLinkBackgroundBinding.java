/*
 * Binds the activity_link_background layout to twelve ImageView fields, i1 to i6 and select1 to
 * select6, held under a LinearLayout root. inflate builds the tree, attaches it only on request
 * and passes it to bind. bind looks up the twelve ids one after another and stops at the first
 * missing view, throwing with that id's name. A binding exists only when all twelve were found, so
 * callers can use every field without null checks.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityLinkBackgroundBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView i1;

    @NonNull
    public final ImageView i2;

    @NonNull
    public final ImageView i3;

    @NonNull
    public final ImageView i4;

    @NonNull
    public final ImageView i5;

    @NonNull
    public final ImageView i6;

    /**
     * The layout ids for these fields carry an underscore, select_1 to select_6, while the field
     * names drop it, and bind maps each id to its field.
     */
    @NonNull
    public final ImageView select1;

    @NonNull
    public final ImageView select2;

    @NonNull
    public final ImageView select3;

    @NonNull
    public final ImageView select4;

    @NonNull
    public final ImageView select5;

    @NonNull
    public final ImageView select6;

    /**
     * Arguments arrive in the same order bind looks them up: i1 to i6 first, then select1 to
     * select6.
     */
    private ActivityLinkBackgroundBinding(@NonNull LinearLayout rootView, @NonNull ImageView i1,
            @NonNull ImageView i2, @NonNull ImageView i3, @NonNull ImageView i4, @NonNull ImageView i5,
            @NonNull ImageView i6, @NonNull ImageView select1, @NonNull ImageView select2,
            @NonNull ImageView select3, @NonNull ImageView select4, @NonNull ImageView select5,
            @NonNull ImageView select6) {
        this.rootView = rootView;
        this.i1 = i1;
        this.i2 = i2;
        this.i3 = i3;
        this.i4 = i4;
        this.i5 = i5;
        this.i6 = i6;
        this.select1 = select1;
        this.select2 = select2;
        this.select3 = select3;
        this.select4 = select4;
        this.select5 = select5;
        this.select6 = select6;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLinkBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is detached and has no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLinkBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here. Attaching happens in the
        // addView below, so the returned root is the layout's own top view.
        View root = inflater.inflate(R.layout.activity_link_background, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLinkBackgroundBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id set for the error below.
        int id;
        // Each failed lookup breaks out with id still set to the view it was looking for. With i1
        // to i5 found and i6 missing, id is R.id.i6 and the message names it, and the select views
        // are not checked at all in that case.
        missingId: {
            id = R.id.i1;
            ImageView i1 = rootView.findViewById(id);
            if (i1 == null) {
                break missingId;
            }

            id = R.id.i2;
            ImageView i2 = rootView.findViewById(id);
            if (i2 == null) {
                break missingId;
            }

            id = R.id.i3;
            ImageView i3 = rootView.findViewById(id);
            if (i3 == null) {
                break missingId;
            }

            id = R.id.i4;
            ImageView i4 = rootView.findViewById(id);
            if (i4 == null) {
                break missingId;
            }

            id = R.id.i5;
            ImageView i5 = rootView.findViewById(id);
            if (i5 == null) {
                break missingId;
            }

            id = R.id.i6;
            ImageView i6 = rootView.findViewById(id);
            if (i6 == null) {
                break missingId;
            }

            id = R.id.select_1;
            ImageView select1 = rootView.findViewById(id);
            if (select1 == null) {
                break missingId;
            }

            id = R.id.select_2;
            ImageView select2 = rootView.findViewById(id);
            if (select2 == null) {
                break missingId;
            }

            id = R.id.select_3;
            ImageView select3 = rootView.findViewById(id);
            if (select3 == null) {
                break missingId;
            }

            id = R.id.select_4;
            ImageView select4 = rootView.findViewById(id);
            if (select4 == null) {
                break missingId;
            }

            id = R.id.select_5;
            ImageView select5 = rootView.findViewById(id);
            if (select5 == null) {
                break missingId;
            }

            id = R.id.select_6;
            ImageView select6 = rootView.findViewById(id);
            if (select6 == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed. The cast throws ClassCastException if
            // the top view is not a LinearLayout.
            return new ActivityLinkBackgroundBinding((LinearLayout) rootView, i1, i2, i3, i4, i5, i6,
                    select1, select2, select3, select4, select5, select6);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
