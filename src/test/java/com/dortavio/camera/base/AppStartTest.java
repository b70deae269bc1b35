/*
 * Robolectric tests, run under BaseApplication, check BaseActivity's title bar and its link to the
 * application's page stack. They also check the session-expired path that
 * BaseHelper.getReLoginData triggers. The tests share the application's static isDown flag and its
 * mCropActivityStack, so the relogin test resets the flag first.
 */
package com.dortavio.camera.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.presenter.BaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The titled page every screen extends, and the session-expired path. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AppStartTest {

    /**
     * This is a plain Activity, not a BaseActivity, so it joins the stack only through open.
     */
    public static class PageA extends Activity {
    }

    /**
     * Builds its screen with BaseActivity's helpers: content through setView, then the title and a
     * right-hand text item.
     */
    public static class TitledPage extends BaseActivity implements BaseActivity.OnRightTitleItemClickListener {
        int rightClicks;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TextView content = new TextView(this);
            content.setText("content");
            setView(content);
            setTvTitle("Title");
            setRight("Save");
            setRightClickListener(this);
        }

        @Override
        public void onRightTitleItemClock() {
            rightClicks++;
        }
    }

    /**
     * Adds the activity to the application's stack by hand, as a BaseActivity would on its own.
     */
    private static Activity open(Class<? extends Activity> cls) {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls).setup();
        BaseApplication.getInstance().mCropActivityStack.addActivity(c.get());
        return c.get();
    }

    @Test
    public void titledPageShowsItsTitleAndContentAndJoinsThePageStack() {
        ActivityController<TitledPage> c = Robolectric.buildActivity(TitledPage.class).setup();
        TitledPage page = c.get();
        // Creating a BaseActivity put it on top of the application's stack.
        assertSame(page, BaseApplication.getInstance().mCropActivityStack.getLastActivity());
        assertEquals("Title", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // A right item set as text leaves the right icon hidden.
        assertEquals(View.GONE, page.findViewById(R.id.iv_rights).getVisibility());
        page.findViewById(R.id.tv_rights).performClick();
        assertEquals(1, page.rightClicks);
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
        c.destroy();
        // Destroying the page takes it off the application's stack.
        assertFalse(BaseApplication.getInstance().mCropActivityStack.activityList.contains(page));
    }

    @Test
    public void expiredSessionClosesEveryPageAndRestartsTheSignInOnce() {
        // isDown is static and shared by all tests, so it is cleared before the path is run.
        BaseApplication.isDown = false;
        Activity a = open(PageA.class);
        BaseHelper.getReLoginData();
        // A second call in a row must not start a second sign-in.
        BaseHelper.getReLoginData();
        // The relogin work is posted to the main looper, so it runs here before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(a.isFinishing());
        assertTrue(BaseApplication.isDown);
        Intent started = shadowOf(BaseApplication.getInstance()).getNextStartedActivity();
        assertEquals("com.dortavio.camera.MainActivity", started.getComponent().getClassName());
        assertEquals("relogin", started.getStringExtra("netispoor"));
        // Only one start was queued, so the next one is null.
        assertNull(shadowOf(BaseApplication.getInstance()).getNextStartedActivity());
    }
}
