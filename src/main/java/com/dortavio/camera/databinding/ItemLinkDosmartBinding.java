/*
 * Binds the item_link_dosmart layout with lookups matching ItemIfdevPointBinding: the same four
 * ids under a ConstraintLayout root. This layout must define all four, and bind throws naming the
 * first missing one. inflate builds the tree and always ends in bind.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ItemLinkDosmartBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView devIvMove;

    public final RelativeLayout devMove;

    public final TextView itemIfPoint;

    /**
     * Typed as a plain View, so the view with this id may be of any class.
     */
    public final View vline;

    private ItemLinkDosmartBinding(ConstraintLayout rootView, ImageView devIvMove,
            RelativeLayout devMove, TextView itemIfPoint, View vline) {
        this.rootView = rootView;
        this.devIvMove = devIvMove;
        this.devMove = devMove;
        this.itemIfPoint = itemIfPoint;
        this.vline = vline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLinkDosmartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLinkDosmartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept unattached during inflation so the returned view is the layout root. A non-null
        // parent is needed when attachToParent is true.
        final View root = inflater.inflate(R.layout.item_link_dosmart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLinkDosmartBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the error.
        int id;
        // The order is dev_iv_move, dev_move, item_if_point, vline; if several are missing, the
        // earliest is reported.
        missingId: {
            id = R.id.dev_iv_move;
            ImageView devIvMove = rootView.findViewById(id);
            if (devIvMove == null) {
                break missingId;
            }

            id = R.id.dev_move;
            // Assigning the generic result throws ClassCastException if this id belongs to a view
            // that is not a RelativeLayout.
            RelativeLayout devMove = rootView.findViewById(id);
            if (devMove == null) {
                break missingId;
            }

            id = R.id.item_if_point;
            TextView itemIfPoint = rootView.findViewById(id);
            if (itemIfPoint == null) {
                break missingId;
            }

            id = R.id.vline;
            View vline = rootView.findViewById(id);
            if (vline == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemLinkDosmartBinding((ConstraintLayout) rootView, devIvMove, devMove,
                    itemIfPoint, vline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
