/*
 * Draws a filled, partly transparent right triangle over the view's bounds, with its right angle
 * at the top-right corner. The colour comes from the first attribute of the TriangleViewAttrs
 * styleable and falls back to a default.
 */
package com.prilalix.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.dortavio.camera.R;

/**
 * 三角形视图
 */

public class TriangleView extends View {


    Paint paint;
    /**
     * The int literal has a zero alpha byte, but paint.setAlpha below replaces the alpha of
     * whatever colour ends up here.
     */
    int backgroundColor = 0xFF0000;

    public TriangleView(Context context) {
        // The one- and two-argument constructors chain down to the three-argument one, so the
        // paint is set up by a single path.
        this(context, null);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        if (attrs != null) {

            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TriangleViewAttrs);

            // Reads index 0 of the styleable array and keeps the current value when the attribute
            // is absent.
            backgroundColor = a.getColor(0, backgroundColor);


            // The TypedArray has to be recycled once the colour has been read.
            a.recycle();




        }



        paint = new Paint();

        paint.setStrokeWidth(2);
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        // Sets alpha to 152 of 255, about 60% opacity, for the default colour and for a colour
        // given by attribute alike.
        paint.setAlpha(152);

        // A transparent background leaves only the triangle visible.
        this.setBackgroundColor(Color.TRANSPARENT);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing until the view has been measured to a non-zero size.
        if (getWidth() > 0 && getHeight() > 0) {
            // For a 100 by 40 view the corners are (0,0), (100,0) and (100,40). That fills the
            // upper-right half, with the long side running from top-left to bottom-right.
            int x1 = 0;
            int y1 = 0;
            int x2 = getWidth();
            int y2 = 0;
            int x3 = getWidth();
            int y3 = getHeight();

            Path path = new Path();
            path.moveTo(x1, y1);
            path.lineTo(x2, y2);
            path.lineTo(x3, y3);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
