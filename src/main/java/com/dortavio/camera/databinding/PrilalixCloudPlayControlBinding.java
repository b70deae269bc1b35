/*
 * Binds a player control layout whose root is a LinearLayout, holding a GLSurfaceView, two
 * ImageViews, a FrameLayout, a ProgressBar and two TextViews, plus the root itself under a second
 * field. inflate builds the tree from R.layout.prilalix_cloud_play_control and passes its root to
 * bind, and bind may also be called on a view inflated elsewhere. bind checks the ids one at a
 * time in a fixed order and stops at the first absent one, so the exception names only that id
 * even when several are missing. All fields are set once in the private constructor and are final.
 */
package com.dortavio.camera.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

/**
 * Holds the views of the prilalix_cloud_play_control layout, found once by id so callers skip
 * repeated lookups.
 */
public final class PrilalixCloudPlayControlBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GLSurfaceView glsfView;

    @NonNull
    public final ImageView ivRealplayerBackscreen;

    @NonNull
    public final ImageView ivRealplayerFullscreen;

    @NonNull
    public final FrameLayout prilalixFramlayout;

    /**
     * This is not a child lookup: bind stores the root here, so it is the same object that getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout prilalixPalycontrolLay;

    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final TextView realplayerDataflowTxt;

    @NonNull
    public final TextView tvTipmsg;

    /**
     * The arguments are positional and some share a type, so their order must match the call in
     * bind. Swapping the two ImageViews would still compile and silently exchange the back and
     * full-screen fields.
     */
    private PrilalixCloudPlayControlBinding(@NonNull LinearLayout rootView, @NonNull GLSurfaceView glsfView,
            @NonNull ImageView ivRealplayerBackscreen, @NonNull ImageView ivRealplayerFullscreen,
            @NonNull FrameLayout prilalixFramlayout, @NonNull LinearLayout prilalixPalycontrolLay,
            @NonNull ProgressBar pbProgress, @NonNull TextView realplayerDataflowTxt,
            @NonNull TextView tvTipmsg) {
        this.rootView = rootView;
        this.glsfView = glsfView;
        this.ivRealplayerBackscreen = ivRealplayerBackscreen;
        this.ivRealplayerFullscreen = ivRealplayerFullscreen;
        this.prilalixFramlayout = prilalixFramlayout;
        this.prilalixPalycontrolLay = prilalixPalycontrolLay;
        this.pbProgress = pbProgress;
        this.realplayerDataflowTxt = realplayerDataflowTxt;
        this.tvTipmsg = tvTipmsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrilalixCloudPlayControlBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the caller must size the root and add it to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrilalixCloudPlayControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, because letting the inflater attach would make it
        // return the parent rather than this layout's root.
        View root = inflater.inflate(R.layout.prilalix_cloud_play_control, parent, false);
        // With attachToParent true, parent must be non-null, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrilalixCloudPlayControlBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id so the error names it.
        int id;
        missingId: {
            id = R.id.glsf_view;
            // findViewById searches the root and its descendants, and the assignment casts the
            // result to the declared type. A view with this id but of another class therefore
            // throws ClassCastException here rather than reaching the missing-id message.
            GLSurfaceView glsfView = rootView.findViewById(id);
            if (glsfView == null) {
                break missingId;
            }

            id = R.id.iv_realplayer_backscreen;
            ImageView ivRealplayerBackscreen = rootView.findViewById(id);
            if (ivRealplayerBackscreen == null) {
                break missingId;
            }

            id = R.id.iv_realplayer_fullscreen;
            ImageView ivRealplayerFullscreen = rootView.findViewById(id);
            if (ivRealplayerFullscreen == null) {
                break missingId;
            }

            id = R.id.prilalix_framlayout;
            FrameLayout prilalixFramlayout = rootView.findViewById(id);
            if (prilalixFramlayout == null) {
                break missingId;
            }

            // The root is reused instead of searched for, so this entry needs no null check. The
            // cast throws ClassCastException before the remaining children are looked up when the
            // root is not a LinearLayout.
            LinearLayout prilalixPalycontrolLay = (LinearLayout) rootView;

            id = R.id.pb_progress;
            ProgressBar pbProgress = rootView.findViewById(id);
            if (pbProgress == null) {
                break missingId;
            }

            id = R.id.realplayer_dataflow_txt;
            TextView realplayerDataflowTxt = rootView.findViewById(id);
            if (realplayerDataflowTxt == null) {
                break missingId;
            }

            id = R.id.tv_tipmsg;
            TextView tvTipmsg = rootView.findViewById(id);
            if (tvTipmsg == null) {
                break missingId;
            }

            // The same root is cast again for the rootView field, so getRoot and
            // prilalixPalycontrolLay refer to one view.
            return new PrilalixCloudPlayControlBinding((LinearLayout) rootView, glsfView,
                    ivRealplayerBackscreen, ivRealplayerFullscreen, prilalixFramlayout,
                    prilalixPalycontrolLay, pbProgress, realplayerDataflowTxt, tvTipmsg);
        }
        // If glsf_view is absent, id still equals R.id.glsf_view and the message ends with a name
        // of the form package:id/glsf_view. Later ids are never checked in that case.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
