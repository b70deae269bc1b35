/*
 * Text view that, when removed from its window, logs the detach and calls the quit method on the
 * shared OneKeyManager instance. It also holds a page-quit listener that callers can set.
 */
package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dortavio.camera.activity.enter.login.repository.OneKeyManager;
import com.dortavio.camera.utils.LogUtil;

public class autoOneKeyView extends AppCompatTextView {

    public QuitePageListener quitePageListener;
    public autoOneKeyView(Context context) {
        super(context);
    }

    public autoOneKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public autoOneKeyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        LogUtil.d("autoOneKeyView", "onDetachedFromWindow");
        // The manager call runs after the superclass detach has finished, each time the view
        // leaves a window.
        super.onDetachedFromWindow();
        OneKeyManager.instance.QuitUMeng();
    }

    public void setQuitePageListener(QuitePageListener listener) {
        quitePageListener = listener;
    }

    /**
     * Package-private, so only code in this package can implement it.
     */
    interface QuitePageListener {
        public void quit();
    }
}
