/*
 * Binds the pop_familay_search_item layout: a LinearLayout root with a CircleImageView and a
 * TextView. inflate builds the tree and hands its root to bind, which finds both views by id and
 * returns a holder only when both exist. Otherwise bind throws a NullPointerException naming the
 * first missing id.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PopFamilaySearchItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView personImage;

    @NonNull
    public final TextView tv;

    private PopFamilaySearchItemBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView personImage, @NonNull TextView tv) {
        this.rootView = rootView;
        this.personImage = personImage;
        this.tv = tv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopFamilaySearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopFamilaySearchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is fixed at false; attaching is left to the addView below, which
        // throws when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.pop_familay_search_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopFamilaySearchItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.person_image;
            CircleImageView personImage = rootView.findViewById(id);
            if (personImage == null) {
                break missingId;
            }

            // Reached only after person_image was found; if tv is missing, the error names tv, not
            // person_image.
            id = R.id.tv;
            TextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            return new PopFamilaySearchItemBinding((LinearLayout) rootView, personImage, tv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
