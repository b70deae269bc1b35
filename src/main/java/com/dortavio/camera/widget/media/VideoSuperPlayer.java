/*
 * Plays a video through a caller-supplied MediaPlayer rendered onto a TextureView, and connects
 * the embedded VideoMediaController to it. loadAndPlay resets the player, sets the source and
 * listeners and prepares asynchronously. The surface is attached there or in
 * onSurfaceTextureAvailable, whichever runs later. While playing, a main-Handler runnable
 * refreshes time and progress every 500 ms; pause, completion, error and release remove it, and
 * isPrepared gates every call that touches the player.
 */
package com.dortavio.camera.widget.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortavio.camera.databinding.SuperVideoViewBinding;
import com.dortavio.camera.utils.LogUtil;

/**
 * 本地视频播放器：TextureView 显示 MediaPlayer 的画面，VideoMediaController 控制播放、进度和全屏
 */
public class VideoSuperPlayer extends RelativeLayout implements VideoMediaController.MediaControlImpl,
        TextureView.SurfaceTextureListener {
    private static final String TAG = VideoSuperPlayer.class.getSimpleName();
    /**
     * Progress refresh interval in milliseconds.
     */
    private static final int UPDATE_INTERVAL = 500;

    public interface VideoPlayCallbackImpl {
        void onCloseVideo();

        void onSceenExpand();

        void onSceenShrink();

        void onPlayFinish();
    }

    private SuperVideoViewBinding mBinding;
    private MediaPlayer mPlayer;
    private VideoPlayCallbackImpl mCallback;
    private Surface mSurface;
    private boolean isPrepared = false;
    private int mSeekTime = 0;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself, so it keeps running until removed with removeCallbacks.
     */
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            mHandler.postDelayed(this, UPDATE_INTERVAL);
        }
    };

    public VideoSuperPlayer(Context context) {
        this(context, null);
    }

    public VideoSuperPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = SuperVideoViewBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.controller.setMediaControl(this);
        mBinding.videoView.setSurfaceTextureListener(this);
        mBinding.videoCloseView.setOnClickListener(v -> {
            if (mCallback != null) mCallback.onCloseVideo();
        });
    }

    public void setVideoPlayCallback(VideoPlayCallbackImpl callback) {
        mCallback = callback;
    }

    public void setPageType(VideoMediaController.PageType pageType) {
        mBinding.controller.setPageType(pageType);
    }

    /**
     * @param seekTime   开始播放的位置（毫秒）
     * @param isDirectly 准备好后是否直接播放
     */
    public void loadAndPlay(MediaPlayer player, String videoUrl, int seekTime, boolean isDirectly) {
        mPlayer = player;
        mSeekTime = seekTime;
        // Stays false until the new source is prepared, so controls and the progress task ignore
        // the player in between.
        isPrepared = false;
        mBinding.progressbar.setVisibility(View.VISIBLE);
        try {
            // reset returns a previously used player to the idle state, which setDataSource
            // requires.
            mPlayer.reset();
            mPlayer.setDataSource(videoUrl);
            // If the TextureView has no texture yet, onSurfaceTextureAvailable attaches the
            // surface later.
            if (mSurface != null) {
                mPlayer.setSurface(mSurface);
            }
            mPlayer.setOnPreparedListener(mp -> {
                isPrepared = true;
                mBinding.progressbar.setVisibility(View.GONE);
                // Zero or a negative value starts from the beginning.
                if (mSeekTime > 0) {
                    mp.seekTo(mSeekTime);
                }
                if (isDirectly) {
                    mp.start();
                    mBinding.controller.setPlayState(true);
                    mHandler.post(mProgressTask);
                }
                // Runs even when playback is not started, so the label and bar show the start
                // position while paused.
                updateProgress();
            });
            mPlayer.setOnCompletionListener(mp -> {
                mHandler.removeCallbacks(mProgressTask);
                mBinding.controller.setPlayState(false);
                if (mCallback != null) mCallback.onPlayFinish();
            });
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                LogUtil.i(TAG, "play error : " + what + " , " + extra);
                mHandler.removeCallbacks(mProgressTask);
                mBinding.progressbar.setVisibility(View.GONE);
                mBinding.controller.setPlayState(false);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener and onPlayFinish is not reported.
                return true;
            });
            // Completion arrives in the prepared listener. An exception from any step above only
            // hides the loading indicator, and isPrepared stays false.
            mPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            mBinding.progressbar.setVisibility(View.GONE);
        }
    }

    public boolean isPlaying() {
        return isPrepared && mPlayer != null && mPlayer.isPlaying();
    }

    private void updateProgress() {
        if (!isPrepared || mPlayer == null) {
            return;
        }
        int now = mPlayer.getCurrentPosition();
        int all = mPlayer.getDuration();
        mBinding.controller.setPlayProgressTxt(now, all);
        // Multiplying as long avoids int overflow: 30,000 ms of 120,000 ms gives 25, and a
        // duration of 0 keeps the bar at 0.
        mBinding.controller.setProgressBar(all > 0 ? (int) (now * 100L / all) : 0);
    }

    /**
     * Stops updates and releases the surface; the MediaPlayer passed to loadAndPlay is not
     * released here and stays with the caller.
     */
    public void release() {
        mHandler.removeCallbacks(mProgressTask);
        isPrepared = false;
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
    }

    @Override
    public void onPlayTurn() {
        if (!isPrepared || mPlayer == null) {
            return;
        }
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            mHandler.removeCallbacks(mProgressTask);
            mBinding.controller.setPlayState(false);
        } else {
            mPlayer.start();
            // Polling runs only while playing.
            mHandler.post(mProgressTask);
            mBinding.controller.setPlayState(true);
        }
    }

    @Override
    public void onPageTurn() {
        if (mCallback == null) {
            return;
        }
        // The controller's recorded page type decides which callback fires, and it changes only
        // through setPageType.
        if (mBinding.controller.getPageType() == VideoMediaController.PageType.EXPAND) {
            mCallback.onSceenShrink();
        } else {
            mCallback.onSceenExpand();
        }
    }

    @Override
    public void onProgressTurn(int progress) {
        if (!isPrepared || mPlayer == null) {
            return;
        }
        // Converts the 0-100 bar position to milliseconds: 50 on a 120,000 ms video seeks to
        // 60,000.
        mPlayer.seekTo((int) (mPlayer.getDuration() * (long) progress / 100));
        updateProgress();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Each new texture gets a fresh Surface, which goes to the player at once if one is
        // loaded.
        mSurface = new Surface(surfaceTexture);
        if (mPlayer != null) {
            mPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mPlayer != null && isPrepared) {
            mPlayer.setSurface(null);
        }
        mSurface = null;
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
