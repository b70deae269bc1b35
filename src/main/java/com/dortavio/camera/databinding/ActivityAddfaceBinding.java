/*
 * Gives typed, non-null access to ten child views of the activity_addface layout. Among them are a
 * NoScrollGridView, three FaceItemView fields, a FrameLayout, and a RelativeLayout title bar, all
 * under a RelativeLayout root. Each inflate overload inflates detached, optionally attaches to a
 * parent, and then calls bind. bind searches the root for each id in order and constructs the
 * binding only when all ten are present. The first absent id stops the search with a
 * NullPointerException naming it, so the constructor never sees a null.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.dortavio.camera.modules.person.picture.widget.NoScrollGridView;
import com.dortavio.camera.widget.FaceItemView;

public final class ActivityAddfaceBinding implements ViewBinding {
    /**
     * The inflated root, separate from faceRegisterTitle, which is a child found by its own id.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView addFaceComplate;

    @NonNull
    public final NoScrollGridView addFaceGridview;

    /**
     * anotherName, explain and faceBankSelect share the FaceItemView type, so only their ids tell
     * them apart.
     */
    @NonNull
    public final FaceItemView anotherName;

    @NonNull
    public final FrameLayout baseSelsetPictureBailment;

    @NonNull
    public final FaceItemView explain;

    @NonNull
    public final FaceItemView faceBankSelect;

    @NonNull
    public final ImageView faceRegisterBack;

    @NonNull
    public final RelativeLayout faceRegisterTitle;

    @NonNull
    public final TextView postSize;

    @NonNull
    public final TextView registerFace;

    /**
     * Private; only bind supplies the arguments, after checking each one for null.
     */
    private ActivityAddfaceBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView addFaceComplate, @NonNull NoScrollGridView addFaceGridview,
            @NonNull FaceItemView anotherName, @NonNull FrameLayout baseSelsetPictureBailment,
            @NonNull FaceItemView explain, @NonNull FaceItemView faceBankSelect,
            @NonNull ImageView faceRegisterBack, @NonNull RelativeLayout faceRegisterTitle,
            @NonNull TextView postSize, @NonNull TextView registerFace) {
        this.rootView = rootView;
        this.addFaceComplate = addFaceComplate;
        this.addFaceGridview = addFaceGridview;
        this.anotherName = anotherName;
        this.baseSelsetPictureBailment = baseSelsetPictureBailment;
        this.explain = explain;
        this.faceBankSelect = faceBankSelect;
        this.faceRegisterBack = faceRegisterBack;
        this.faceRegisterTitle = faceRegisterTitle;
        this.postSize = postSize;
        this.registerFace = registerFace;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root that bind received, so the caller can display the whole layout.
        return rootView;
    }

    @NonNull
    public static ActivityAddfaceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddfaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to addView so the inflater returns the layout root; a non-null parent
        // still supplies its layout parameters.
        View root = inflater.inflate(R.layout.activity_addface, parent, false);
        // Requires parent to be non-null when attachToParent is true, since addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a failed lookup throws after the view has already
        // been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityAddfaceBinding bind(@NonNull View rootView) {
        // Breaks out of the block at the first missing view; id then names it.
        int id;
        missingId: {
            // This order determines which id is reported; only the first missing one appears in
            // the exception.
            id = R.id.add_face_complate;
            TextView addFaceComplate = rootView.findViewById(id);
            if (addFaceComplate == null) {
                break missingId;
            }

            id = R.id.add_face_gridview;
            NoScrollGridView addFaceGridview = rootView.findViewById(id);
            if (addFaceGridview == null) {
                break missingId;
            }

            id = R.id.another_name;
            FaceItemView anotherName = rootView.findViewById(id);
            if (anotherName == null) {
                break missingId;
            }

            // The id is matched exactly as it is written in the layout, mixed case included.
            id = R.id.base_selsetPicture_bailment;
            FrameLayout baseSelsetPictureBailment = rootView.findViewById(id);
            if (baseSelsetPictureBailment == null) {
                break missingId;
            }

            id = R.id.explain;
            FaceItemView explain = rootView.findViewById(id);
            if (explain == null) {
                break missingId;
            }

            id = R.id.face_bank_select;
            FaceItemView faceBankSelect = rootView.findViewById(id);
            if (faceBankSelect == null) {
                break missingId;
            }

            id = R.id.face_register_back;
            ImageView faceRegisterBack = rootView.findViewById(id);
            if (faceRegisterBack == null) {
                break missingId;
            }

            // Unlike the root, this title bar is searched for by id and must exist as a
            // descendant.
            id = R.id.face_register_title;
            RelativeLayout faceRegisterTitle = rootView.findViewById(id);
            if (faceRegisterTitle == null) {
                break missingId;
            }

            id = R.id.post_size;
            TextView postSize = rootView.findViewById(id);
            if (postSize == null) {
                break missingId;
            }

            id = R.id.register_face;
            TextView registerFace = rootView.findViewById(id);
            if (registerFace == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed.
            return new ActivityAddfaceBinding((RelativeLayout) rootView, addFaceComplate,
                    addFaceGridview, anotherName, baseSelsetPictureBailment, explain, faceBankSelect,
                    faceRegisterBack, faceRegisterTitle, postSize, registerFace);
        }
        // getResourceName gives the readable name of the failing id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
