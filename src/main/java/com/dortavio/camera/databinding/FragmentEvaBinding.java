/*
 * Binds the fragment_eva layout, whose top element is a RelativeLayout, to final view references.
 * The inflate methods inflate the layout and pass the root to bind. bind resolves the children by
 * ID, stops at the first one missing, and otherwise builds the binding. rlFragment is not looked
 * up but is the root itself, so it and getRoot refer to the same object.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class FragmentEvaBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView collection;

    @NonNull
    public final ImageView like;

    @NonNull
    public final RelativeLayout rlFragment;

    @NonNull
    public final Button squareCom;

    @NonNull
    public final ImageView squareShare;

    @NonNull
    public final LinearLayout squareTools;

    @NonNull
    public final ListView webList;

    /**
     * Only stores references; all null checks happen in bind before this is called.
     */
    private FragmentEvaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView collection,
            @NonNull ImageView like, @NonNull RelativeLayout rlFragment, @NonNull Button squareCom,
            @NonNull ImageView squareShare, @NonNull LinearLayout squareTools,
            @NonNull ListView webList) {
        this.rootView = rootView;
        this.collection = collection;
        this.like = like;
        this.rlFragment = rlFragment;
        this.squareCom = squareCom;
        this.squareShare = squareShare;
        this.squareTools = squareTools;
        this.webList = webList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEvaBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching; the caller places the
        // returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEvaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is handled below rather than by the inflater, so the returned root is always
        // the layout's own top view.
        View root = inflater.inflate(R.layout.fragment_eva, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEvaBinding bind(@NonNull View rootView) {
        int id;
        // A successful pass returns inside the block; a break leaves id set to the failed lookup
        // for the message below.
        missingId: {
            id = R.id.collection;
            ImageView collection = rootView.findViewById(id);
            if (collection == null) {
                break missingId;
            }

            id = R.id.like;
            ImageView like = rootView.findViewById(id);
            if (like == null) {
                break missingId;
            }

            // No lookup or null check: the root is cast directly. Because this comes before
            // square_com is searched, a root that is not a RelativeLayout throws
            // ClassCastException before any later missing ID could be reported.
            RelativeLayout rlFragment = (RelativeLayout) rootView;

            id = R.id.square_com;
            Button squareCom = rootView.findViewById(id);
            if (squareCom == null) {
                break missingId;
            }

            id = R.id.square_share;
            ImageView squareShare = rootView.findViewById(id);
            if (squareShare == null) {
                break missingId;
            }

            id = R.id.square_tools;
            LinearLayout squareTools = rootView.findViewById(id);
            if (squareTools == null) {
                break missingId;
            }

            id = R.id.web_list;
            ListView webList = rootView.findViewById(id);
            if (webList == null) {
                break missingId;
            }

            // rootView and rlFragment receive the same view, cast twice.
            return new FragmentEvaBinding((RelativeLayout) rootView, collection, like, rlFragment,
                    squareCom, squareShare, squareTools, webList);
        }
        // For example, if collection and like are found but square_com is not, id holds
        // R.id.square_com, and that resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
