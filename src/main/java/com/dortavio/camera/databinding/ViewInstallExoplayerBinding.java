/*
 * Binds the view_install_exoplayer layout, rooted at a RelativeLayout, to an ImageView, a
 * LinearLayout, a ProgressBar and an ExoPlayer PlayerView. inflate builds the tree and calls bind,
 * which looks up the four children in field order. It passes them to the private constructor only
 * when all exist; otherwise it throws, naming the first missing one. The binding only holds
 * references and does not set up or release the player.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dortavio.camera.R;

public final class ViewInstallExoplayerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivPlayerBg;

    @NonNull
    public final LinearLayout llPlayBtnLay;

    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final PlayerView videoplayer;

    /**
     * Private, so the four child fields are assigned only from bind, after its null checks.
     */
    private ViewInstallExoplayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPlayerBg,
            @NonNull LinearLayout llPlayBtnLay, @NonNull ProgressBar pbProgress, @NonNull PlayerView videoplayer) {
        this.rootView = rootView;
        this.ivPlayerBg = ivPlayerBg;
        this.llPlayBtnLay = llPlayBtnLay;
        this.pbProgress = pbProgress;
        this.videoplayer = videoplayer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInstallExoplayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInstallExoplayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is withheld from LayoutInflater so the returned view is always the layout
        // root, which bind needs. The explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.view_install_exoplayer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInstallExoplayerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_player_bg;
            ImageView ivPlayerBg = (ImageView) rootView.findViewById(id);
            if (ivPlayerBg == null) {
                break missingId;
            }

            id = R.id.ll_play_btn_lay;
            LinearLayout llPlayBtnLay = (LinearLayout) rootView.findViewById(id);
            if (llPlayBtnLay == null) {
                break missingId;
            }

            id = R.id.pb_progress;
            ProgressBar pbProgress = (ProgressBar) rootView.findViewById(id);
            if (pbProgress == null) {
                break missingId;
            }

            // Checked last, so a missing PlayerView is reported only when the other three IDs were
            // all found.
            id = R.id.videoplayer;
            PlayerView videoplayer = (PlayerView) rootView.findViewById(id);
            if (videoplayer == null) {
                break missingId;
            }

            return new ViewInstallExoplayerBinding((RelativeLayout) rootView, ivPlayerBg, llPlayBtnLay, pbProgress,
                    videoplayer);
        }
        // For example, a layout lacking pb_progress breaks out with id equal to R.id.pb_progress,
        // and the message carries that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
