/*
 * Turns ButterKnife's shared click switch back on through reflection; a missing field fails the
 * calling test with an AssertionError.
 */
package com.dortavio.camera;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's click listeners share one static switch that a click turns off and a post to the main looper turns
 * back on; a test that ends before that post runs leaves it off for the next test in the same sandbox, whose taps
 * are then dropped. Tests that tap bound views turn it back on first.
 */
public final class ClickDebounce {

    private ClickDebounce() {
    }

    public static void reset() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The target is null because the field is static; setting it re-enables every bound
            // listener at once.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
