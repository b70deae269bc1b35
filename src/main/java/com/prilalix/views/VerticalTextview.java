/*
 * TextSwitcher that cycles through a list of strings on the main thread. A self-reposting Runnable
 * advances the index and calls setText, which plays the animations from setAnimTime.
 * startAutoScroll begins the chain and stopAutoScroll ends it.
 */
package com.prilalix.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚动的文字轮播：每条停留 textStillTime 毫秒后向上滚到下一条
 */
public class VerticalTextview extends TextSwitcher {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> textList = new ArrayList<>();
    private float textSize = 15;
    private int padding = 5;
    private int textColor = Color.BLACK;
    private long textStillTime = 3000;
    /**
     * -1 means nothing has been shown yet, so the first run shows index 0.
     */
    private int currentId = -1;

    private final Runnable scroll = new Runnable() {
        @Override
        public void run() {
            if (textList.size() > 0) {
                // With three strings the index goes 0, 1, 2, 0; an empty list shows nothing but
                // keeps the chain alive.
                currentId = (currentId + 1) % textList.size();
                setText(textList.get(currentId));
            }
            // The Runnable reposts itself unconditionally, so the cycle stops only through
            // stopAutoScroll.
            handler.postDelayed(this, textStillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory builds the switcher's two child views from the style fields as they are at
        // that moment.
        setFactory(() -> {
            TextView t = new TextView(getContext());
            t.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            t.setMaxLines(1);
            t.setEllipsize(TextUtils.TruncateAt.END);
            t.setPadding(padding, padding, padding, padding);
            t.setTextColor(textColor);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            return t;
        });
    }

    /**
     * @param textSize  文字大小（sp）
     * @param padding   内边距
     * @param colorRes  文字颜色资源
     */
    public void setText(float textSize, int padding, int colorRes) {
        this.textSize = textSize;
        this.padding = padding;
        this.textColor = ContextCompat.getColor(getContext(), colorRes);
        // Children the factory has already created do not read the fields again, so each one is
        // updated here.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                TextView t = (TextView) child;
                t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                t.setPadding(padding, padding, padding, padding);
                t.setTextColor(textColor);
            }
        }
    }

    public void setAnimTime(long animDuration) {
        // The incoming text starts one own height below and slides up into place, while the
        // outgoing one slides up by its own height.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setTextStillTime(long time) {
        // The value is read on each run, so a new one applies from the next repost.
        this.textStillTime = time;
    }

    public void setTextList(List<String> titles) {
        textList.clear();
        if (titles != null) {
            textList.addAll(titles);
        }
        // Resetting the index makes the next tick show the first new string.
        currentId = -1;
    }

    public void startAutoScroll() {
        // Removing the callback first keeps a second call from starting a second chain, which
        // would halve the interval.
        handler.removeCallbacks(scroll);
        handler.post(scroll);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(scroll);
    }
}
