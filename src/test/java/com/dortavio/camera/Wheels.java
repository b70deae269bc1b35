/*
 * Helpers shared by picker and schedule tests, holding no state. window idles the main looper and
 * returns the showing dialog, checked to fit the display. turn and turnTo feed down, move and up
 * touch events to a wheel. tap clicks a view only after checking it is visible and at least 48dp
 * tall, then idles the looper.
 */
package com.dortavio.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.weigan.loopview.LoopView;

import org.robolectric.shadows.ShadowDialog;

/**
 * A finger on the pickers and schedule windows (time wheels, day lists): turns a wheel as a user drags or flicks it,
 * and taps a window's buttons only where a finger can: shown, 48dp high, in a window that fits the screen.
 */
public final class Wheels {

    /**
     * Not instantiable; every helper is static.
     */
    private Wheels() {
    }

    /** The window showing now, checked to fit the screen. */
    public static Dialog window() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog window = ShadowDialog.getLatestDialog();
        assertTrue(window != null && window.isShowing());
        View root = window.getWindow().getDecorView();
        // The decor view must have been laid out and be no taller than the display's pixel height.
        assertTrue(root.getHeight() > 0 && root.getHeight() <= root.getResources().getDisplayMetrics().heightPixels);
        return window;
    }

    /**
     * Drags a picker wheel of 18sp items (a row twice that high) up by the given number of rows (down for a negative
     * number) and lets go.
     */
    public static void turn(View wheel, int rows) {
        // One row is twice the 18sp item size in pixels: at a scaled density of 2, 18sp is 36 px
        // and a row 72 px.
        float row = 2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, wheel.getResources().getDisplayMetrics());
        // The finger starts at the wheel's centre and moves up by rows times that row, so a
        // positive count gives a lower y, e.g. 3 rows of 72 px from y 300 end at 300 - 216 = 84.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f, to = y - rows * row;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, to, 0));
    }

    /** Turns the wheel up one row at a time until the item at index is in the middle. */
    public static void turnTo(LoopView wheel, int index) {
        assertTrue(wheel.isShown() && wheel.getHeight() > 0);
        // Each pass drags by a fifth of the wheel's height, taken as one row, for at most 100
        // passes; if the index is never reached, the assertion after the loop fails instead of
        // looping forever.
        for (int i = 0; i < 100 && wheel.getSelectedItem() != index; i++) {
            long t = SystemClock.uptimeMillis();
            float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f, row = wheel.getHeight() / 5f;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - row, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y - row, 0));
        }
        assertEquals(index, wheel.getSelectedItem());
    }

    /** Taps a view of the window, or of a page: shown and a finger's height. */
    public static void tap(View view) {
        assertTrue(view.isShown() && view.getHeight() >= 48 * view.getResources().getDisplayMetrics().density);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
