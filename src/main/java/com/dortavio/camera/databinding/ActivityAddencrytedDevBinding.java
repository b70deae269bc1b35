/*
 * Exposes the four child views of the activity_addencryted_dev layout, two buttons, an image and a
 * text view, as non-null fields under a ConstraintLayout root. inflate creates the tree, attaches
 * it only on request, and passes it to bind. bind finds each child by id and constructs the
 * binding only when every one exists. A missing view raises a NullPointerException naming its id.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityAddencrytedDevBinding implements ViewBinding {
    /**
     * Root of the tree, typed as ConstraintLayout and reachable only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnContinueOpen;

    @NonNull
    public final Button btnExit;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView smartTip;

    /**
     * Called only from bind once all four views are found.
     */
    private ActivityAddencrytedDevBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnContinueOpen, @NonNull Button btnExit, @NonNull ImageView img,
            @NonNull TextView smartTip) {
        this.rootView = rootView;
        this.btnContinueOpen = btnContinueOpen;
        this.btnExit = btnExit;
        this.img = img;
        this.smartTip = smartTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddencrytedDevBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddencrytedDevBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the layout root, not the parent, is bound below.
        View root = inflater.inflate(R.layout.activity_addencryted_dev, parent, false);
        // A null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddencrytedDevBinding bind(@NonNull View rootView) {
        // Breaks out of the block at the first missing view; id then names it.
        int id;
        missingId: {
            // Lookup order decides which id is named when several are missing.
            id = R.id.btnContinueOpen;
            Button btnContinueOpen = rootView.findViewById(id);
            if (btnContinueOpen == null) {
                break missingId;
            }

            id = R.id.btnExit;
            Button btnExit = rootView.findViewById(id);
            if (btnExit == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            id = R.id.smart_tip;
            TextView smartTip = rootView.findViewById(id);
            if (smartTip == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed.
            return new ActivityAddencrytedDevBinding((ConstraintLayout) rootView, btnContinueOpen,
                    btnExit, img, smartTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
