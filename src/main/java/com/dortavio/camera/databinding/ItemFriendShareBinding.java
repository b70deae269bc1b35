/*
 * Binds the item_friend_share layout to typed fields. inflate builds the view tree, and bind looks
 * up three required children by id and wraps them with the root in an immutable holder. Both
 * inflate overloads end in bind, so the same missing-view check runs whichever route a caller
 * takes.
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

import com.prilalix.decrypt.EncryptedImageView;
import com.dortavio.camera.R;

public final class ItemFriendShareBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView itemFriendFrom;

    public final EncryptedImageView itemShareImg;

    public final TextView itemShareName;

    /**
     * Private so that instances only come from bind, after every view has been found.
     */
    private ItemFriendShareBinding(RelativeLayout rootView, TextView itemFriendFrom,
            EncryptedImageView itemShareImg, TextView itemShareName) {
        this.rootView = rootView;
        this.itemFriendFrom = itemFriendFrom;
        this.itemShareImg = itemShareImg;
        this.itemShareName = itemShareName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFriendShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFriendShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater, which would then return the parent instead of
        // the new root. parent must be non-null when attachToParent is true.
        final View root = inflater.inflate(R.layout.item_friend_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFriendShareBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the error.
        int id;
        // Lookups run in this order and stop at the first missing view, so only that id is
        // reported.
        missingId: {
            id = R.id.item_friend_from;
            TextView itemFriendFrom = rootView.findViewById(id);
            if (itemFriendFrom == null) {
                break missingId;
            }

            id = R.id.item_share_img;
            EncryptedImageView itemShareImg = rootView.findViewById(id);
            if (itemShareImg == null) {
                break missingId;
            }

            id = R.id.item_share_name;
            TextView itemShareName = rootView.findViewById(id);
            if (itemShareName == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a RelativeLayout.
            return new ItemFriendShareBinding((RelativeLayout) rootView, itemFriendFrom,
                    itemShareImg, itemShareName);
        }
        // Turns the failing id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
