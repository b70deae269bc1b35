/*
 * Drives the launcher activity through Robolectric against the cloud that CloudStarter points the
 * app at, and checks where each start-up path leads. Each test first seeds preferences (privacy
 * consent, the first-run flag, remembered credentials, a region host) and CloudStore state (users,
 * adverts, a notice). It then builds MainActivity and polls the main looper through
 * CloudStarter.awaitMain until a screen is started or a dialog appears. nextScreen is the shared
 * helper that turns the first started intent into a class name. Tests that change the notice or
 * the host put them back in a finally block.
 */
package com.dortavio.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.dortavio.camera.dialog.CoutryTipDialog;
import com.dortavio.camera.push.MyPreferences;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.google.gson.JsonObject;
import com.prilalix.views.PrivacyPolicyDlg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cloudstand.CloudStarter;

/** Start-up (A1) and automatic sign-in (A2) from the launcher activity, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs before every test so the app's requests go to the address CloudStarter provides.
     */
    @Before
    public void pointAtCloud() {
        CloudStarter.pointApp();
    }

    /** Runs the main looper until MainActivity starts another screen; returns its class name. */
    private static String nextScreen(MainActivity activity) throws InterruptedException {
        // A one-element array lets the lambda keep the intent it polled, since a lambda may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the assignment inside the
        // condition is the only place the matching intent is kept.
        CloudStarter.awaitMain(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    @Test
    public void freshInstallAsksForConsentThenShowsTheGuide() throws Exception {
        // setup() runs create, start, postCreate, resume and visible, so the consent dialog is
        // built as the activity starts.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs posted work, so the dialog is shown before it is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyPolicyDlg);
        assertTrue(dialog.isShowing());
        // Only showing the dialog must not record consent.
        assertFalse(MyPreferences.getInstance(activity).hasAgreePrivacyAgreement());
        // Each button must be visible and at least 48dp tall. The 1px slack absorbs rounding: at
        // density 1.5, 48dp is 72px, so 71px still passes.
        for (int id : new int[]{R.id.tv_cancel, R.id.tv_ok}) {
            android.view.View button = dialog.findViewById(id);
            assertTrue(button.isShown() && button.getHeight() >= 48 * activity.getResources().getDisplayMetrics().density - 1);
        }

        dialog.findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Consent is written by the OK tap itself, before any next screen is checked.
        assertTrue(MyPreferences.getInstance(activity).hasAgreePrivacyAgreement());
        assertEquals("com.dortavio.camera.activity.enter.GuidePageActivity", nextScreen(activity));
        // The default true comes back when the key is absent, so reading false proves the flag was
        // written.
        assertFalse("the guide is shown once", SharedPreferUtils.getBoolean("isFirst", "isNewFirstUuid9", true));
    }

    @Test
    public void declinedConsentOpensTheVisitorShell() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(600); // declining is ignored within 500 ms of another tap (Utils.isFastClick, wall clock)
        // Cancel is the decline button of the consent dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        Intent[] next = new Intent[1];
        // This is the same polling as nextScreen, but the intent is kept so the shell can be built
        // from it below.
        CloudStarter.awaitMain(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals("com.dortavio.camera.yke.MainYkeActivity", next[0].getComponent().getClassName());
        // Declining opens the shell without storing any agreement.
        assertFalse(MyPreferences.getInstance(activity).hasAgreePrivacyAgreement());

        // the visitor shell shows the server's outage notice, as the cloud holds it
        CloudStarter.store().proclamation = "Servers under maintenance until 06:00";
        try {
            // The shell is built from the very intent MainActivity sent, so any extras it carries
            // reach it.
            com.dortavio.camera.yke.MainYkeActivity shell = Robolectric.buildActivity(com.dortavio.camera.yke.MainYkeActivity.class, next[0]).setup().get();
            // The notice dialog follows a network reply, so it is awaited rather than checked at
            // once.
            CloudStarter.awaitMain(() -> ShadowDialog.getLatestDialog() instanceof com.dortavio.camera.dialog.SeverUpdatingDialog);
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            android.widget.TextView notice = dialog.findViewById(R.id.tvContent);
            assertEquals("Servers under maintenance until 06:00", notice.getText().toString());
            assertTrue(notice.isShown());
            // its OK closes it; the shell's devices tab then offers to sign in
            android.view.View ok = dialog.findViewById(R.id.btnContinueWait);
            // A non-zero width and height show the button was laid out, not only inflated.
            assertTrue(ok.isShown() && ok.getWidth() > 0 && ok.getHeight() > 0);
            ok.performClick();
            assertFalse(dialog.isShowing());
            android.widget.Button signIn = shell.findViewById(R.id.login_go);
            assertEquals(shell.getString(R.string.entry_sign_in), signIn.getText().toString());
            // getGlobalVisibleRect returns false when the view is fully clipped, so this checks
            // the button is actually on screen.
            assertTrue(signIn.isShown() && signIn.getHeight() > 0 && signIn.getGlobalVisibleRect(new android.graphics.Rect()));
            signIn.performClick();
            // The shadow records startActivity synchronously, so no waiting is needed after the
            // click.
            assertEquals("com.dortavio.camera.activity.enter.login.LoginByPhoneActivity", shadowOf(shell).getNextStartedActivity().getComponent().getClassName());
        } finally {
            CloudStarter.store().proclamation = "";
        }
    }

    @Test
    public void storedCredentialsSignInAutomatically() throws Exception {
        // The nanoTime suffix gives each run an address not already in the store.
        String email = "auto" + System.nanoTime() + "@mail.test";
        // The password registered here matches the one written to preferences below, so the
        // automatic sign-in can succeed.
        CloudStarter.store().addUser(email, "", email, "secret12");
        // Consent and the first-run flag are set so neither the dialog nor the guide stands in the
        // way of the sign-in path.
        MyPreferences.getInstance(RuntimeEnvironment.getApplication()).setAgreePrivacyAgreement(true);
        SharedPreferUtils.write_bool("isFirst", "isNewFirstUuid9", false);
        // The Info_Login slot user0/pwd0 holds the remembered credentials the launcher reads.
        SharedPreferUtils.write("Info_Login", "user0", email);
        SharedPreferUtils.write("Info_Login", "pwd0", "secret12");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity);
        // Reaching HomeActivity shows the sign-in with the stored credentials succeeded.
        assertEquals("com.dortavio.camera.HomeActivity", nextScreen(activity));
    }

    @Test
    public void aDomesticRegionOpensThePhonePageAndAPlacedAdvertIsKept() throws Exception {
        JsonObject ad = new JsonObject();
        ad.addProperty("resource_id", "77");
        ad.addProperty("resource_ver", "1");
        // The image path sits on the cloud's own domain, so fetching it goes to the same server.
        ad.addProperty("resource_path", "https://rest" + CloudStarter.domain() + "/ads/77.jpg");
        ad.addProperty("resource_type", 1);
        ad.addProperty("resource_time", 3);
        // The list is wrapped in an ArrayList because List.of is immutable.
        CloudStarter.store().adverts.put("app_loading", new java.util.ArrayList<>(java.util.List.of(ad)));
        MyPreferences.getInstance(RuntimeEnvironment.getApplication()).setAgreePrivacyAgreement(true);
        SharedPreferUtils.write_bool("isFirst", "isNewFirstUuid9", false);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String next = nextScreen(activity);
        // Either phone sign-in page is accepted here.
        assertTrue(next, next.endsWith("LoginByPhoneActivity") || next.endsWith("LoginUMPhoneActivity"));
        // The advert list is saved as JSON text after the reply arrives, so the test waits for the
        // quoted id "77" to appear in it.
        CloudStarter.awaitMain(() -> SharedPreferUtils.read("appLoading", "appLoading", "").contains("\"77\""));
        CloudStarter.store().adverts.clear();
    }

    @Test
    public void anAccountLastUsedInAnotherRegionIsAskedWhichToUse() throws Exception {
        String email = "away" + System.nanoTime() + "@mail.test";
        // The account's stored area code is set to US, so the remembered user belongs to another
        // region than the one the app starts in.
        CloudStarter.store().addUser(email, "", email, "secret12").areaCode = "US";
        MyPreferences.getInstance(RuntimeEnvironment.getApplication()).setAgreePrivacyAgreement(true);
        SharedPreferUtils.write_bool("isFirst", "isNewFirstUuid9", false);
        SharedPreferUtils.write("Info_Login", "user0", email);
        SharedPreferUtils.write("Info_Login", "pwd0", "secret12");

        // The controller is not kept, because only the dialog is inspected.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The dialog comes after the sign-in reply, so the test waits until it is both the latest
        // dialog and showing.
        CloudStarter.awaitMain(() -> ShadowDialog.getLatestDialog() instanceof CoutryTipDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // the question, the two regions, then the two choices, top to bottom, on the dialog's own background
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        // last starts at -1, so the first view, whose top is at least 0, passes.
        int last = -1;
        for (int id : new int[]{R.id.country_content, R.id.country_one, R.id.country_two, R.id.btnContinueWait, R.id.btnExit}) {
            android.widget.TextView v = ask.findViewById(id);
            // Each view must be visible, sit strictly below the one before and have text. Its
            // resource entry name serves as the failure message.
            assertTrue(v.getResources().getResourceEntryName(id), v.isShown() && v.getTop() > last && v.getText().length() > 0);
            last = v.getTop();
        }
        // The background is looked for on the question's parent, the container that holds the
        // dialog's texts.
        assertTrue(((android.view.View) ask.findViewById(R.id.country_content).getParent()).getBackground() != null);
    }

    @Test
    public void aStartLeftWhileTheContentRetryWaitsGoesOnWhenTheUserComesBack() throws Exception {
        MyPreferences.getInstance(RuntimeEnvironment.getApplication()).setAgreePrivacyAgreement(true);
        SharedPreferUtils.write_bool("isFirst", "isNewFirstUuid9", false);
        // the region's host answers on no port: the content request fails and is retried a second later
        SharedPreferUtils.write(Constants.LOGINFILENAME, "logincounty", "cn" + CloudStarter.BASE_DOMAIN + ":1");
        try {
            // The controller is kept so the test can drive pause, stop, restart and resume.
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = controller.get();
            // Reflection reads the private myHandler field so the test can see when the retry is
            // queued.
            java.lang.reflect.Field field = MainActivity.class.getDeclaredField("myHandler");
            field.setAccessible(true);
            Handler handler = (Handler) field.get(activity);
            // The handler holding a message with what 10 is the point the test treats as the retry
            // being queued.
            CloudStarter.awaitMain(() -> handler.hasMessages(10));

            // the user leaves the app before the retry: nothing goes on in the background
            controller.pause().stop();
            // idleFor advances the main looper's clock by 20 s and runs everything due. A retry
            // left queued while the activity is stopped would therefore have started a screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
            assertNull(shadowOf(activity).getNextStartedActivity());
            // back in the app, the start-up goes on and, the cloud still unreachable, opens the sign-in page
            controller.restart().resume();
            // 11 s of looper time lets the resumed start-up run its delayed steps against the
            // unreachable host.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertNotNull("the splash stays", next);
            // getIntExtra falls back to 0 when the extra is missing, so a launch without comeType
            // fails this check.
            assertEquals(2, next.getIntExtra("comeType", 0));
        } finally {
            // pointApp is called again so the unreachable host written above does not carry over.
            CloudStarter.pointApp();
        }
    }

    @Test
    public void theVisitorShellsMeTabShowsTheMePage() {
        com.dortavio.camera.yke.MainYkeActivity shell = Robolectric.buildActivity(com.dortavio.camera.yke.MainYkeActivity.class).setup().get();
        // The tab view's first child holds one child per tab, so index 2 below is the third tab.
        android.view.ViewGroup tabs = (android.view.ViewGroup) ((android.view.ViewGroup) shell.findViewById(R.id.tab)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        androidx.viewpager.widget.ViewPager pager = shell.findViewById(R.id.viewPager);
        // The adapter returns the fragment for the pager's current page, so its type shows the tab
        // click moved the pager.
        assertTrue(((com.dortavio.camera.adapter.FragmentPageAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())
                instanceof com.dortavio.camera.yke.FourFragment);
    }
}
