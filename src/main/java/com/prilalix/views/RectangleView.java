/*
 * ImageView made square by measuring its height against the width constraints.
 */
package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 头像图片：宽高相等的方形 ImageView
 */
public class RectangleView extends AppCompatImageView {

    public RectangleView(Context context) {
        this(context, null);
    }

    public RectangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for height too, so an exact width of 120 px yields a 120 px
        // height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
