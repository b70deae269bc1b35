/*
 * A GridView that measures itself tall enough to show every row, so it can sit inside a scrolling
 * list without scrolling on its own.
 */
package com.dortavio.camera.modules.person.picture.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //重写onMeasure方法
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //设置不滚动
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);


        // Height is measured as AT_MOST Integer.MAX_VALUE >> 2, the largest size a MeasureSpec's
        // size bits can hold, so the grid reports its full content height; the width spec passes
        // through unchanged.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
