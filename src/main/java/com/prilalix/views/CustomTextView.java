/*
 * A text view that always draws its text underlined and anti-aliased.
 */
package com.prilalix.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // setFlags replaces the paint's whole flag set, so anti-aliasing has to be set again after
        // it; both calls run before every draw.
        getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        getPaint().setAntiAlias(true);//抗锯齿
        super.onDraw(canvas);

    }
}
