package com.dortavio.camera.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.presenter.BaseHelper;
import com.dortavio.camera.push.MyPreferences;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.MMKVUtil;
import com.dortavio.camera.utils.SharedPreferUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The application's activity stack, the stored settings the start-up reads, and the session-expired path. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AppCoreTest {

    public static class PageA extends Activity {
    }

    public static class PageB extends Activity {
    }

    private static Activity open(Class<? extends Activity> cls) {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls).setup();
        BaseApplication.getInstance().mCropActivityStack.addActivity(c.get());
        return c.get();
    }

    @Test
    public void activityStackTracksTopAndFinishesByClassOrAll() {
        ActivityStack stack = BaseApplication.getInstance().mCropActivityStack;
        Activity a = open(PageA.class);
        Activity b1 = open(PageB.class);
        Activity b2 = open(PageB.class);
        assertSame(b2, stack.getLastActivity());
        assertTrue(stack.isLastActivity(PageB.class));
        assertFalse(stack.isLastActivity(PageA.class));

        assertTrue(stack.isNeedFinishActivity(PageB.class.getName()));
        assertTrue(b1.isFinishing() && b2.isFinishing());
        assertFalse(a.isFinishing());
        assertSame(a, stack.getLastActivity());
        assertFalse(stack.isNeedFinishActivity(PageB.class.getName()));

        stack.finishAllActivity();
        assertTrue(a.isFinishing());
        assertNull(stack.getLastActivity());
        assertEquals(0, stack.activityList.size());
    }

    @Test
    public void storedSettingsRoundTripThroughTheirReaders() {
        // consent, as the privacy dialog stores it and the splash reads it
        MyPreferences prefs = MyPreferences.getInstance(BaseApplication.getContext());
        assertFalse(prefs.hasAgreePrivacyAgreement());
        prefs.setAgreePrivacyAgreement(true);
        assertTrue(prefs.hasAgreePrivacyAgreement());

        // the region domain: default until one is stored, then every host follows it
        assertEquals(Constants.SEVERDOMAIN, ServerApi.getHOST());
        SharedPreferUtils.write(Constants.LOGINFILENAME, "logincounty", "eu.cloud.example");
        ServerApi.setHost();
        assertEquals("https://resteu.cloud.example", ServerApi.HOST);
        assertEquals("https://resteu.cloud.example/", ServerApi.getBaseHOST());

        // per-account values stay with their account, global ones do not
        Constants.USER_ID = "u1";
        MMKVUtil.putInt("HOME_DEV_MODEL", 2);
        MMKVUtil.putGlobalBool("phoneFingerprint", true);
        Constants.USER_ID = "u2";
        assertEquals(0, MMKVUtil.getInt("HOME_DEV_MODEL", 0));
        assertTrue(MMKVUtil.getGlobalBool("phoneFingerprint", false));
        Constants.USER_ID = "u1";
        assertEquals(2, MMKVUtil.getInt("HOME_DEV_MODEL", 0));
    }

    @Test
    public void expiredSessionClosesEveryPageAndRestartsTheSignInOnce() {
        BaseApplication.isDown = false;
        Activity a = open(PageA.class);
        BaseHelper.getReLoginData();
        BaseHelper.getReLoginData();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(a.isFinishing());
        assertTrue(BaseApplication.isDown);
        Intent started = shadowOf(BaseApplication.getInstance()).getNextStartedActivity();
        assertEquals("com.dortavio.camera.MainActivity", started.getComponent().getClassName());
        assertEquals("relogin", started.getStringExtra("netispoor"));
        assertNull(shadowOf(BaseApplication.getInstance()).getNextStartedActivity());
    }
}
