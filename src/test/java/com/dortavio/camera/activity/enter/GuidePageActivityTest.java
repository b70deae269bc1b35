/*
 * Opens the first-run guide, checks that its three-page pager fills the screen and that the first
 * page hides its start button, then clicks the start button the activity finds. It waits for the
 * login screen to be started and for the guide to finish.
 */
package com.dortavio.camera.activity.enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dortavio.camera.ClickDebounce;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.enter.login.LoginByOverSeaActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cloudstand.CloudStarter;

/** The first-run guide (A1) leads a new user to the login page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class GuidePageActivityTest {

    /**
     * ButterKnife takes no click until a message it posts on the click runs; the click an earlier
     * test ends on leaves it unrun when the main looper is reset, so clicks start enabled here.
     */
    @Before
    public void clicksEnabled() throws Exception {
        ClickDebounce.reset();
    }

    @Test
    public void startOnTheGuideOpensTheLoginPage() throws Exception {
        // Sets where the app's requests go before the guide is built.
        CloudStarter.pointApp();
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = guide.findViewById(R.id.guide_viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue("the pages take the screen", pager.getHeight() > 600);
        assertEquals("only the last page shows its own start button", View.GONE,
                pager.getChildAt(0).findViewById(R.id.guide_btn_start).getVisibility());
        // The activity-level lookup has to land on a shown copy of the button; the assertion below
        // fails if it finds page 0's hidden one.
        View start = guide.findViewById(R.id.guide_btn_start);
        assertTrue("start is on the screen", start.isShown() && start.getWidth() > 0 && start.getHeight() > 0);
        // A single direct click is enough because the debounce was reset before the test.
        start.performClick();
        Intent[] next = new Intent[1];
        CloudStarter.awaitMain(() -> (next[0] = shadowOf(guide).getNextStartedActivity()) != null);
        assertEquals(LoginByOverSeaActivity.class.getName(), next[0].getComponent().getClassName());
        // The guide finishes as it opens login, so going back does not return to it.
        assertTrue(guide.isFinishing());
    }
}
