/*
 * Binds the pop_phone_item layout, a LinearLayout root with four TextViews. inflate creates the
 * tree and passes its root to bind, which resolves cancel_upload, from_photo, take_photo and title
 * in that order. The holder is built only once all four are found; the first one missing, in that
 * order, stops binding with a NullPointerException naming its id.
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

public final class PopPhoneItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelUpload;

    @NonNull
    public final TextView fromPhoto;

    @NonNull
    public final TextView takePhoto;

    @NonNull
    public final TextView title;

    private PopPhoneItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelUpload,
            @NonNull TextView fromPhoto, @NonNull TextView takePhoto, @NonNull TextView title) {
        this.rootView = rootView;
        this.cancelUpload = cancelUpload;
        this.fromPhoto = fromPhoto;
        this.takePhoto = takePhoto;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopPhoneItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false attach: the root is returned detached, with no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopPhoneItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; parent, if any, only shapes layout params, and addView
        // below needs it non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.pop_phone_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopPhoneItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.cancel_upload;
            TextView cancelUpload = rootView.findViewById(id);
            if (cancelUpload == null) {
                break missingId;
            }

            id = R.id.from_photo;
            TextView fromPhoto = rootView.findViewById(id);
            if (fromPhoto == null) {
                break missingId;
            }

            id = R.id.take_photo;
            TextView takePhoto = rootView.findViewById(id);
            if (takePhoto == null) {
                break missingId;
            }

            // Last of the four lookups; if several ids are missing, only the earliest in this
            // sequence is reported.
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Casts the root, so a root other than a LinearLayout throws ClassCastException even
            // when all lookups succeed.
            return new PopPhoneItemBinding((LinearLayout) rootView, cancelUpload, fromPhoto,
                    takePhoto, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
