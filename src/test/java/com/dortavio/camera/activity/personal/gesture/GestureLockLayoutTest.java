/*
 * Robolectric tests feed touch events to a 3x3 GestureLockLayout and record its callbacks, in
 * order, as strings in seen. setUp lays the grid out at 300x300 so each dot sits in its own
 * 100-pixel cell. draw turns dot numbers into a down, moves and an up at those cell centres. One
 * test sets a pattern in mode 0 and the other unlocks against a stored pattern in mode 1.
 */
package com.dortavio.camera.activity.personal.gesture;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dortavio.camera.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app lock's pattern rules (K3): setting a pattern takes two matching draws of at least the minimum, unlocking compares with the stored one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GestureLockLayoutTest {
    private GestureLockLayout grid;
    /**
     * Callbacks append here in the order they fire, and each test compares the whole list at once.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.activity_my_gesture_lock_change);
        grid = activity.findViewById(R.id.gestureLock);
        grid.measure(0, 0);
        // A fixed 300x300 layout makes each of the three columns and rows 100 pixels wide, which
        // is the size draw assumes.
        grid.layout(0, 0, 300, 300);
        grid.setDotCount(3);
    }

    /** Draws through the given dots (numbered row by row from 0) and lifts the finger. */
    private void draw(int... dots) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            // The centre of the dot's cell. For example, dot 5 is column 2, row 1, so x = 250 and
            // y = 150.
            float x = 50 + 100 * (dots[i] % 3);
            float y = 50 + 100 * (dots[i] / 3);
            // Only the first point is a down and the rest are moves, so every listed dot is joined
            // in one stroke.
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == dots.length - 1) {
                grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    @Test
    public void settingNeedsTheMinimumAndASecondMatchingDraw() {
        grid.setMinCount(4);
        grid.setMode(0);
        grid.setOnLockResetListener(new GestureLockLayout.OnLockResetListener() {
            public void onConnectCountUnmatched(int connectCount, int minCount) { seen.add("short " + connectCount); }
            public void onFirstPasswordFinished(List<Integer> answerList) { seen.add("first " + answerList); }
            public void onSetPasswordFinished(boolean isMatched, List<Integer> answerList) { seen.add(isMatched + " " + answerList); }
        });
        // Three dots are below the minimum of 4, so only "short 3" is logged and no first pattern
        // is kept.
        draw(0, 1, 2);
        draw(0, 1, 2, 5);
        // This differs from the first pattern, so it is reported false with the dots drawn.
        draw(0, 4, 8, 7);
        // This matches the first pattern, so setting completes with true.
        draw(0, 1, 2, 5);
        assertEquals(Arrays.asList("short 3", "first [0, 1, 2, 5]", "false [0, 4, 8, 7]", "true [0, 1, 2, 5]"), seen);
    }

    @Test
    public void unlockingComparesWithTheStoredPatternAndStopsAtTheLimit() {
        // The stored answer uses the same text form as a List's toString.
        grid.setAnswer("[0, 1, 2, 5]");
        grid.setMode(1);
        grid.setTryTimes(2);
        grid.setOnLockVerifyListener(new GestureLockLayout.OnLockVerifyListener() {
            public void onGestureSelected(int id) { }
            public void onGestureFinished(boolean isMatched) { seen.add(String.valueOf(isMatched)); }
            public void onGestureTryTimesBoundary() { seen.add("limit"); }
        });
        draw(0, 1, 2, 5);
        assertEquals(Arrays.asList("true"), seen);
        draw(2, 1, 0, 3);
        // A 3-dot draw still counts as a failed try. It is the second of the 2 allowed, so "limit"
        // follows its false.
        draw(0, 1, 2);
        assertEquals(Arrays.asList("true", "false", "false", "limit"), seen);
    }
}
