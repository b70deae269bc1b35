/*
 * Hosts the install guide video player and mirrors the page lifecycle onto it: onResume plays,
 * onPause pauses and releasePlayer frees the player. Each of the three checks mPlayer for null, so
 * none of them touches playback while no player exists.
 */
package com.dortavio.camera.activity.homepage.devs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.dortavio.camera.databinding.ViewInstallExoplayerBinding;

/**
 * 首页无设备时的安装引导视频；页面暂停时暂停播放，有设备后释放播放器
 */
public class InstallExoplayerView extends RelativeLayout {
    private ViewInstallExoplayerBinding mBinding;
    private SimpleExoPlayer mPlayer;

    public InstallExoplayerView(Context context) {
        this(context, null);
    }

    public InstallExoplayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InstallExoplayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = ViewInstallExoplayerBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.pbProgress.setVisibility(GONE);
    }

    public void onResume() {
        if (mPlayer != null) {
            mPlayer.play();
        }
    }

    public void onPause() {
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    public void releasePlayer() {
        if (mPlayer != null) {
            // Detach the player from the view before releasing it, so the view does not keep a
            // released player.
            mBinding.videoplayer.setPlayer(null);
            mPlayer.release();
            mPlayer = null;
        }
        // The placeholder image and the play button are shown whether or not a player existed.
        mBinding.ivPlayerBg.setVisibility(VISIBLE);
        mBinding.llPlayBtnLay.setVisibility(VISIBLE);
    }
}
