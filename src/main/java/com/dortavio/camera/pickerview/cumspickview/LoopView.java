/*
 * A blank View that a layout can inflate through any of the standard constructors; it adds no
 * drawing, state or input handling of its own.
 */
package com.dortavio.camera.pickerview.cumspickview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 时间滚轮（布局 settting_tf_card_time 中的时、分选择器）。
 * 该布局只经 SetttingTfCardTimeBinding 绑定，没有代码向它设置数据，这里只提供布局需要的构造方法。
 */
public class LoopView extends View {

    public LoopView(Context context) {
        super(context);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
