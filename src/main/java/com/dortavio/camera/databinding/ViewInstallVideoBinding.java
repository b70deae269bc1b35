/*
 * Binds the view_install_video layout, rooted at a RelativeLayout, to an ImageView, a LinearLayout
 * and a JZVideoPlayerStandard. The inflate overloads create the tree and call bind, which checks
 * the three IDs in order. It builds the binding only when every ID resolves, and otherwise throws
 * with the name of the first missing ID.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JZVideoPlayerStandard;

import com.dortavio.camera.R;

public final class ViewInstallVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivPlayerBg;

    @NonNull
    public final LinearLayout llPlayBtnLay;

    @NonNull
    public final JZVideoPlayerStandard videoplayer;

    /**
     * Reachable only through bind, so each field holds the view found for its ID.
     */
    private ViewInstallVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPlayerBg,
            @NonNull LinearLayout llPlayBtnLay, @NonNull JZVideoPlayerStandard videoplayer) {
        this.rootView = rootView;
        this.ivPlayerBg = ivPlayerBg;
        this.llPlayBtnLay = llPlayBtnLay;
        this.videoplayer = videoplayer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInstallVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInstallVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, supplies layout parameters but is not attached here. Attachment
        // follows explicitly and then needs a non-null parent.
        View root = inflater.inflate(R.layout.view_install_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInstallVideoBinding bind(@NonNull View rootView) {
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

            id = R.id.videoplayer;
            // The cast throws ClassCastException if the view with this ID is not a
            // JZVideoPlayerStandard, which skips the missing-ID message.
            JZVideoPlayerStandard videoplayer = (JZVideoPlayerStandard) rootView.findViewById(id);
            if (videoplayer == null) {
                break missingId;
            }

            return new ViewInstallVideoBinding((RelativeLayout) rootView, ivPlayerBg, llPlayBtnLay, videoplayer);
        }
        // If iv_player_bg is absent, the first check breaks and this reports R.id.iv_player_bg
        // without the later two IDs being looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
