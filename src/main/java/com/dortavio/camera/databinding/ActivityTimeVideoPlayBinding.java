/*
 * Gives typed, non-null access to the views of the activity_time_video_play layout, which pairs a
 * JZVideoPlayerStandard player with image views, text views, a ProgressBar and several container
 * layouts under a RelativeLayout root. The inflate overloads delegate to bind, which resolves the
 * sixteen required ids one after another and either builds the binding with all of them or throws
 * a NullPointerException naming the first id it could not find. The public fields then stay fixed
 * to those views for the life of the instance.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JZVideoPlayerStandard;

import com.dortavio.camera.R;

@SuppressWarnings("all")
public final class ActivityTimeVideoPlayBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Public fields are final and assigned only from lookups that bind has already found to be
     * non-null.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBgImage;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final JZVideoPlayerStandard jcVideoplayer;

    /**
     * Declared as a RelativeLayout, so the layout's ll_bottom_lay view must be one, or the cast in
     * bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout llBottomLay;

    @NonNull
    public final LinearLayout llPlayLay;

    @NonNull
    public final RelativeLayout rlBgImageLay;

    @NonNull
    public final RelativeLayout rlTitleLay;

    @NonNull
    public final ProgressBar seekProgress;

    @NonNull
    public final TextView tvDownloadIt;

    @NonNull
    public final TextView tvPreviewFinished;

    @NonNull
    public final TextView tvShareIt;

    @NonNull
    public final TextView tvTimePerTitle;

    @NonNull
    public final TextView tvTimeTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private constructor: bind is the only caller and supplies every view already checked against
     * null.
     */
    private ActivityTimeVideoPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivBgImage, @NonNull ImageView ivDel, @NonNull ImageView ivPlay,
            @NonNull JZVideoPlayerStandard jcVideoplayer, @NonNull RelativeLayout llBottomLay,
            @NonNull LinearLayout llPlayLay, @NonNull RelativeLayout rlBgImageLay,
            @NonNull RelativeLayout rlTitleLay, @NonNull ProgressBar seekProgress,
            @NonNull TextView tvDownloadIt, @NonNull TextView tvPreviewFinished,
            @NonNull TextView tvShareIt, @NonNull TextView tvTimePerTitle,
            @NonNull TextView tvTimeTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivBgImage = ivBgImage;
        this.ivDel = ivDel;
        this.ivPlay = ivPlay;
        this.jcVideoplayer = jcVideoplayer;
        this.llBottomLay = llBottomLay;
        this.llPlayLay = llPlayLay;
        this.rlBgImageLay = rlBgImageLay;
        this.rlTitleLay = rlTitleLay;
        this.seekProgress = seekProgress;
        this.tvDownloadIt = tvDownloadIt;
        this.tvPreviewFinished = tvPreviewFinished;
        this.tvShareIt = tvShareIt;
        this.tvTimePerTitle = tvTimePerTitle;
        this.tvTimeTitle = tvTimeTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTimeVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false; the root is neither given container layout
        // params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTimeVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the returned view is this layout's root, not
        // the parent; any attaching is done by addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_time_video_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTimeVideoPlayBinding bind(@NonNull View rootView) {
        // id keeps the first required view that could not be found
        int id;
        // Each failed lookup breaks out of this block, skipping the return, and leaves id set to
        // the view that was missing.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_bg_image;
            ImageView ivBgImage = (ImageView) rootView.findViewById(id);
            if (ivBgImage == null) {
                break missingId;
            }

            id = R.id.iv_del;
            ImageView ivDel = (ImageView) rootView.findViewById(id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = (ImageView) rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.jc_videoplayer;
            // A view with this id of any other class makes the cast throw ClassCastException
            // instead of reaching the null check.
            JZVideoPlayerStandard jcVideoplayer = (JZVideoPlayerStandard) rootView.findViewById(id);
            if (jcVideoplayer == null) {
                break missingId;
            }

            id = R.id.ll_bottom_lay;
            RelativeLayout llBottomLay = (RelativeLayout) rootView.findViewById(id);
            if (llBottomLay == null) {
                break missingId;
            }

            id = R.id.ll_play_lay;
            LinearLayout llPlayLay = (LinearLayout) rootView.findViewById(id);
            if (llPlayLay == null) {
                break missingId;
            }

            id = R.id.rl_bg_image_lay;
            RelativeLayout rlBgImageLay = (RelativeLayout) rootView.findViewById(id);
            if (rlBgImageLay == null) {
                break missingId;
            }

            id = R.id.rl_title_lay;
            RelativeLayout rlTitleLay = (RelativeLayout) rootView.findViewById(id);
            if (rlTitleLay == null) {
                break missingId;
            }

            id = R.id.seek_progress;
            ProgressBar seekProgress = (ProgressBar) rootView.findViewById(id);
            if (seekProgress == null) {
                break missingId;
            }

            id = R.id.tv_download_it;
            TextView tvDownloadIt = (TextView) rootView.findViewById(id);
            if (tvDownloadIt == null) {
                break missingId;
            }

            id = R.id.tv_preview_finished;
            TextView tvPreviewFinished = (TextView) rootView.findViewById(id);
            if (tvPreviewFinished == null) {
                break missingId;
            }

            id = R.id.tv_share_it;
            TextView tvShareIt = (TextView) rootView.findViewById(id);
            if (tvShareIt == null) {
                break missingId;
            }

            id = R.id.tv_time_per_title;
            TextView tvTimePerTitle = (TextView) rootView.findViewById(id);
            if (tvTimePerTitle == null) {
                break missingId;
            }

            id = R.id.tv_time_title;
            TextView tvTimeTitle = (TextView) rootView.findViewById(id);
            if (tvTimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Runs only when all sixteen lookups succeeded. The root must be a RelativeLayout for
            // this cast to pass.
            return new ActivityTimeVideoPlayBinding((RelativeLayout) rootView, ivBack, ivBgImage,
                    ivDel, ivPlay, jcVideoplayer, llBottomLay, llPlayLay, rlBgImageLay, rlTitleLay,
                    seekProgress, tvDownloadIt, tvPreviewFinished, tvShareIt, tvTimePerTitle,
                    tvTimeTitle, tvTitle);
        }
        // Converts the id recorded before the failed lookup into its package:id/name form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
