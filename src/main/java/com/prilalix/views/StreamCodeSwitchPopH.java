/*
 * Landscape variant of the stream switch popup; it passes its full-screen layout and two size
 * values to the parent.
 */
package com.prilalix.views;

import android.content.Context;

import com.dortavio.camera.R;

/**
 * 横屏（全屏）播放时的码流切换弹框
 */
public class StreamCodeSwitchPopH extends StreamCodeSwitchPopWindow {

    public StreamCodeSwitchPopH(Context context) {
        super(context, R.layout.playtask_stream_pop_full, 72.0F, 110.0F);
    }
}
