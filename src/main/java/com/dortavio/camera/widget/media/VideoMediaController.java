/*
 * Horizontal control bar built in code: a play/pause icon, a seek bar filling the free width, a
 * time label and a fullscreen toggle icon. The owner pushes state in through setPlayState,
 * setPageType, setProgressBar and setPlayProgressTxt. User actions go out through
 * MediaControlImpl: icon taps call onPlayTurn and onPageTurn, and seek bar drags call
 * onProgressTurn.
 */
package com.dortavio.camera.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dortavio.camera.R;

import java.util.Locale;

/**
 * 本地视频播放控制条：播放/暂停、进度条、时间、全屏/退出全屏
 */
public class VideoMediaController extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

    public enum PageType {
        EXPAND,// 全屏
        SHRINK// 竖屏小窗
    }

    public interface MediaControlImpl {
        void onPlayTurn();

        void onPageTurn();

        void onProgressTurn(int progress);
    }

    private ImageView mPlayImg;
    private SeekBar mProgressSeekBar;
    private TextView mTimeTxt;
    private ImageView mExpandImg;
    private MediaControlImpl mMediaControl;
    /**
     * Only records and shows the mode; the layout change itself is left to whoever handles
     * onPageTurn.
     */
    private PageType mPageType = PageType.SHRINK;

    public VideoMediaController(Context context) {
        this(context, null);
    }

    public VideoMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mPlayImg = new ImageView(context);
        mPlayImg.setOnClickListener(v -> {
            if (mMediaControl != null) mMediaControl.onPlayTurn();
        });
        mProgressSeekBar = new SeekBar(context);
        // Progress is a percent from 0 to 100, not a time, so the receiver must scale it by the
        // media duration.
        mProgressSeekBar.setMax(100);
        mProgressSeekBar.setOnSeekBarChangeListener(this);
        mTimeTxt = new TextView(context);
        mExpandImg = new ImageView(context);
        mExpandImg.setOnClickListener(v -> {
            if (mMediaControl != null) mMediaControl.onPageTurn();
        });
        addView(mPlayImg, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 gives the seek bar all the space that the fixed-size icons and
        // label leave.
        addView(mProgressSeekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mTimeTxt, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mExpandImg, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Sets the starting icons: paused and small window.
        setPlayState(false);
        setPageType(PageType.SHRINK);
    }

    public void setMediaControl(MediaControlImpl mediaControl) {
        mMediaControl = mediaControl;
    }

    public void setPlayState(boolean isPlaying) {
        mPlayImg.setImageResource(isPlaying ? R.mipmap.live_list_btn_suspend : R.mipmap.live_list_btn_play);
    }

    public void setPageType(PageType pageType) {
        mPageType = pageType;
        // The icon shows what a tap would do: shrink while expanded, expand while shrunk.
        mExpandImg.setImageResource(pageType == PageType.EXPAND ? R.drawable.video_btn_shrink : R.drawable.video_btn_expand);
    }

    public PageType getPageType() {
        return mPageType;
    }

    /**
     * @param progress 0-100
     */
    public void setProgressBar(int progress) {
        mProgressSeekBar.setProgress(progress);
    }

    public void setPlayProgressTxt(int nowMs, int allMs) {
        mTimeTxt.setText(formatTime(nowMs) + "/" + formatTime(allMs));
    }

    private static String formatTime(int ms) {
        // Minutes do not wrap into hours: 3,725,000 ms is 3725 s and shows "62:05"; anything under
        // one second shows "00:00".
        int totalSeconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are passed on, so setProgressBar calls from the player do not trigger
        // seeks back into it.
        if (fromUser && mMediaControl != null) {
            mMediaControl.onProgressTurn(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
