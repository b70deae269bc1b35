/*
 * Binds the item_img_text_view layout. Its CardView root is exposed both as the root and as
 * cardView, and two children are found by id. inflate builds the tree and leaves the work to bind,
 * which throws naming the first id it cannot find.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ItemImgTextViewBinding implements ViewBinding {
    private final CardView rootView;

    public final CardView cardView;

    public final ImageView iv;

    public final TextView tv;

    private ItemImgTextViewBinding(CardView rootView, CardView cardView, ImageView iv, TextView tv) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.iv = iv;
        this.tv = tv;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImgTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImgTextViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attached separately so the returned view stays the layout root. parent must be non-null
        // when attachToParent is true.
        final View root = inflater.inflate(R.layout.item_img_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImgTextViewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the error.
        int id;
        missingId: {
            // This is the root itself, cast before any lookup; a root that is not a CardView
            // throws ClassCastException before any ids are checked.
            final CardView cardView = (CardView) rootView;

            // Checked before the second lookup, so this id is the one reported if both are
            // missing.
            id = R.id.iv;
            ImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            return new ItemImgTextViewBinding((CardView) rootView, cardView, iv, tv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
