/*
 * Signs in on LoginByOverSeaActivity with an email and a password and checks each outcome: home
 * for the right password, a toast for a wrong one, the register page for an unknown account, and a
 * toast when the terms box is left unticked. It also checks where the page's links lead. A new
 * account with password secret12 is added to CloudStarter's store before every test. typeAndTap
 * builds the page, fills both fields, ticks the terms if asked and presses login_go.
 */
package com.dortavio.camera.activity.enter.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dortavio.camera.R;
import com.dortavio.camera.activity.enter.CountryCodeActivity;
import com.dortavio.camera.activity.enter.ForgotActivity;
import com.dortavio.camera.activity.enter.RegisterActivity;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.SharedPreferUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cloudstand.CloudStarter;

/** Sign in with account and password (A4) on the overseas login page, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PasswordSignInTest {

    /**
     * Unique for each test through nanoTime, so accounts from other tests in the same store do not
     * clash.
     */
    private String email;

    @Before
    public void account() {
        CloudStarter.pointApp();
        email = "pwd" + System.nanoTime() + "@mail.test";
        CloudStarter.store().addUser(email, "", email, "secret12");
    }

    /** A tap on a control the user sees; the screens ignore a second tap within 500 ms (Utils.isFastClick, wall clock). */
    private static void tap(Activity a, int id) throws InterruptedException {
        View v = a.findViewById(id);
        assertTrue(a.getResources().getResourceEntryName(id) + " is on the screen", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        // Sleeping 600 ms, past the 500 ms window, keeps back-to-back taps such as register_check
        // then login_go from being dropped as fast clicks.
        Thread.sleep(600);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LoginByOverSeaActivity typeAndTap(String user, String password, boolean agree) throws InterruptedException {
        LoginByOverSeaActivity activity = Robolectric.buildActivity(LoginByOverSeaActivity.class).setup().get();
        // This idle runs the work the page posted during setup, before any field is typed into.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(user);
        ((EditText) activity.findViewById(R.id.et_vn)).setText(password);
        // With agree set to false the terms box stays unticked, which
        // nothingIsSentBeforeTheTermsAreAccepted relies on.
        if (agree) tap(activity, R.id.register_check);
        tap(activity, R.id.login_go);
        return activity;
    }

    @Test
    public void rightPasswordOpensHomeAndIsRemembered() throws Exception {
        LoginByOverSeaActivity activity = typeAndTap(email, "secret12", true);
        Intent[] next = new Intent[1];
        // Waits for the sign-in, which finishes in the background, to start the next activity. The
        // array lets the lambda hand the intent back.
        CloudStarter.awaitMain(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals("com.dortavio.camera.HomeActivity", next[0].getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Success is also checked in shared state: a non-empty access token in Constants, and in
        // the Info_Login preferences the email stored as user0 plus a non-empty refresh_code.
        assertFalse(Constants.access_token == null || Constants.access_token.isEmpty());
        assertEquals(email, SharedPreferUtils.read("Info_Login", "user0", ""));
        assertFalse(SharedPreferUtils.read("Info_Login", "refresh_code", "").isEmpty());
    }

    @Test
    public void wrongPasswordIsRefusedOnThePage() throws Exception {
        LoginByOverSeaActivity activity = typeAndTap(email, "wrong999", true);
        // The refusal arrives in the background, so the test waits for a toast to appear before
        // reading its text.
        CloudStarter.awaitMain(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Incorrect account or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unregisteredAccountGoesToRegister() throws Exception {
        // An address made unique by nanoTime is not in the store, so pressing login leads to
        // RegisterActivity.
        LoginByOverSeaActivity activity = typeAndTap("nobody" + System.nanoTime() + "@mail.test", "secret12", true);
        Intent[] next = new Intent[1];
        CloudStarter.awaitMain(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals("com.dortavio.camera.activity.enter.RegisterActivity", next[0].getComponent().getClassName());
    }

    @Test
    public void nothingIsSentBeforeTheTermsAreAccepted() throws Exception {
        LoginByOverSeaActivity activity = typeAndTap(email, "secret12", false);
        // One idle is enough before the toast is read, and no activity may have been started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.enter_to_agree), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theLinksOfTheLoginPageOpenTheirPages() throws Exception {
        LoginByOverSeaActivity page = Robolectric.buildActivity(LoginByOverSeaActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // links and pages are parallel arrays: links[i] must open pages[i].
        int[] links = {R.id.login_forgot_pwd, R.id.email_register, R.id.login_phone_sms, R.id.login_area_country};
        Class<?>[] pages = {ForgotActivity.class, RegisterActivity.class, LoginByCodeActivity.class, CountryCodeActivity.class};
        for (int i = 0; i < links.length; i++) {
            // Every tap is on the same page. getNextStartedActivity removes the intent it returns,
            // so each pass sees only the start caused by its own link.
            tap(page, links[i]);
            assertEquals(pages[i].getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        }
        // Ticking the terms box sets the box's tag to on.
        tap(page, R.id.register_check);
        assertEquals("on", page.findViewById(R.id.register_check).getTag());
    }
}
