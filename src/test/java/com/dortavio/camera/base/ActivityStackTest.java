/*
 * A Robolectric test builds a standalone ActivityStack and checks it. It keeps one entry per
 * activity, reports the top page, finishes every page of one class by class name, and empties on
 * finishAllActivity.
 */
package com.dortavio.camera.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The application's page stack: the top page, closing the pages of one class, closing all. */
@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {

    public static class PageA extends Activity {
    }

    public static class PageB extends Activity {
    }

    @Test
    public void tracksTheTopAndFinishesByClassOrAll() {
        ActivityStack stack = new ActivityStack();
        Activity a = Robolectric.buildActivity(PageA.class).setup().get();
        Activity b1 = Robolectric.buildActivity(PageB.class).setup().get();
        Activity b2 = Robolectric.buildActivity(PageB.class).setup().get();
        stack.addActivity(a);
        stack.addActivity(b1);
        stack.addActivity(b2);
        // Adding b2 again leaves the size at 3, so a repeated add does not duplicate it.
        stack.addActivity(b2);
        assertEquals(3, stack.activityList.size());
        assertSame(b2, stack.getLastActivity());
        assertTrue(stack.isLastActivity(PageB.class));
        assertFalse(stack.isLastActivity(PageA.class));

        // Both PageB instances are finished and true is returned. A second call finds none and
        // returns false.
        assertTrue(stack.isNeedFinishActivity(PageB.class.getName()));
        assertTrue(b1.isFinishing() && b2.isFinishing());
        assertFalse(a.isFinishing());
        // After the finish, a becomes the top again, so finished pages leave the list.
        assertSame(a, stack.getLastActivity());
        assertFalse(stack.isNeedFinishActivity(PageB.class.getName()));

        stack.removeActivity(a);
        // An empty stack gives null as its top.
        assertNull(stack.getLastActivity());
        stack.addActivity(a);
        stack.finishAllActivity();
        assertTrue(a.isFinishing());
        assertNull(stack.getLastActivity());
    }
}
