/*
 * Wraps the inflated ad layout: a scrolling text line and a banner, each with its own close button
 * that hides only its own container. Scrolling is toggled through the text view's selected state,
 * which setStopScoll clears and setRestartScoll sets.
 */
package com.dortavio.camera.activity.homepage.devs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dortavio.camera.databinding.ViewAdSubtitleBinding;

/**
 * 首页顶部公告滚动字幕和广告横幅；离开设备页时停止滚动，回到设备页时恢复
 */
public class AdSubtitleView extends LinearLayout {
    private ViewAdSubtitleBinding mBinding;

    public AdSubtitleView(Context context) {
        this(context, null);
    }

    public AdSubtitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdSubtitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = ViewAdSubtitleBinding.inflate(LayoutInflater.from(context), this, true);
        // Closing hides the whole row, and this view has no call that shows it again.
        mBinding.ivScrollTextViewClose.setOnClickListener(v -> mBinding.rlScrollTextViewLay.setVisibility(GONE));
        mBinding.xbannerClose.setOnClickListener(v -> mBinding.rlXbannerLay.setVisibility(GONE));
    }

    /**
     * 停止字幕滚动
     */
    public void setStopScoll() {
        mBinding.scrollTextView.setSelected(false);
    }

    /**
     * 恢复字幕滚动
     */
    public void setRestartScoll() {
        mBinding.scrollTextView.setSelected(true);
    }
}
