/*
 * Resizes a full-screen activity's content to the visible window height when the soft keyboard
 * appears. assistActivity creates an instance that lives on only as the global-layout listener it
 * registers. On each layout pass it compares the visible bottom with the root view height and sets
 * the height of the content's first child. Call it after setContentView, because the constructor
 * reads that first child.
 */
package com.dortavio.camera.base;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 全屏页面弹出软键盘时内容不随之调整 (adjustResize 无效) 的处理: 按可见区域高度调整内容高度
 */
public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private final View mChildOfContent;
    private int usableHeightPrevious;
    private final FrameLayout.LayoutParams frameLayoutParams;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        // The method reference keeps this instance reachable through the view tree observer;
        // nothing else holds it.
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Bottom edge of the visible frame, which moves up when the keyboard covers part of the
        // window.
        int usableHeightNow = r.bottom;
        // usableHeightPrevious starts at 0, so the first pass always sets a height. After that, a
        // pass with an unchanged bottom does nothing, including the pass that requestLayout below
        // triggers, which stops a layout loop.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Only a loss of more than a quarter of the root height counts as a keyboard. Example:
            // root 2000 and bottom 1200 give a difference of 800, which is more than 500, so the
            // height becomes 1200. A bottom of 1900 gives 100, less than 500, so the height stays
            // 2000.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
