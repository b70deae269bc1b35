/*
 * Runs the registration and password reset screens end to end after CloudStarter.pointApp, using
 * CloudStarter.store() both to read the codes it issues and to check accounts afterward. Every
 * test builds its email with nanoTime, so accounts and codes never collide in the shared store.
 * Each step types into fields, taps through the helper that respects the click interval, then
 * waits with awaitMain for an effect: a code issued, a screen started or a toast shown. Refusal
 * cases check for the specific message and that no next screen was started.
 */
package com.dortavio.camera.activity.enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dortavio.camera.R;
import com.dortavio.camera.utils.SharedPreferUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cloudstand.CloudStarter;

/** Register an account (A9) and reset a forgotten password (A10) on their screens, with the codes the cloud stand-in issues. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class AccountScreensTest {

    /**
     * Runs before every test, so all activities built afterwards send their requests where
     * CloudStarter points them.
     */
    @Before
    public void pointAtCloud() {
        CloudStarter.pointApp();
    }

    /**
     * setText puts the value in directly; text listeners on the field still fire, as with typing.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** A tap on a control the user sees; the screens ignore a second tap within 500 ms (Utils.isFastClick, wall clock). */
    private static void tap(Activity a, int id) throws InterruptedException {
        View v = a.findViewById(id);
        // The failure message names the view by its resource entry name, such as register_login,
        // so the report says which control was hidden or had zero size.
        assertTrue(a.getResources().getResourceEntryName(id) + " is on the screen", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        // 600 ms clears the 500 ms window with 100 ms to spare.
        Thread.sleep(600);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Once the app's follow-up calls are answered: the refusal's own message was shown, and no "Network error". */
    private static void refusedWith(Activity page, String message) throws InterruptedException {
        // Waits 800 ms of wall time while the main looper is serviced, so a late "Network error"
        // toast from follow-up calls would appear before the negative check and not be missed.
        long until = System.currentTimeMillis() + 800;
        CloudStarter.awaitMain(() -> System.currentTimeMillis() > until);
        assertTrue(ShadowToast.showedToast(message));
        assertFalse(ShadowToast.showedToast(page.getString(R.string.net_err)));
    }

    /**
     * Waits until an activity has been started and returns its class name; getNextStartedActivity
     * removes the intent from the queue, so a later call sees the next one.
     */
    private static String nextScreen(Activity a) throws InterruptedException {
        Intent[] next = new Intent[1];
        CloudStarter.awaitMain(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    @Test
    public void registerWithTheMailedCode() throws Exception {
        String email = "new" + System.nanoTime() + "@mail.test";
        RegisterActivity page = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(page, R.id.et_phone, email);
        tap(page, R.id.register_check);
        tap(page, R.id.register_getcode);
        // The code is issued asynchronously; the test waits until the store holds one for this
        // email and then types exactly that value.
        CloudStarter.awaitMain(() -> CloudStarter.store().codes.containsKey(email));

        type(page, R.id.et_pwd, CloudStarter.store().codes.get(email));
        type(page, R.id.rest_pwds_1, "secret12");
        type(page, R.id.rest_pwds_2, "secret12");
        tap(page, R.id.register_login);
        // peek leaves the intent queued, so it can build the success page below while nextScreen
        // consumes it to check the class.
        CloudStarter.awaitMain(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent done = shadowOf(page).peekNextStartedActivity();
        assertEquals(UserSuccActivity.class.getName(), nextScreen(page));
        assertNotNull(CloudStarter.store().findUser(email));
        assertEquals("secret12", CloudStarter.store().findUser(email).password);
        // The sign-in is remembered: the email is saved under user0 in Info_Login.
        assertEquals(email, SharedPreferUtils.read("Info_Login", "user0", ""));
        // the success page: its message, then "Start using" below it, a finger high
        UserSuccActivity succ = Robolectric.buildActivity(UserSuccActivity.class, done).setup().get();
        View tip = succ.findViewById(R.id.succ_tip), go = succ.findViewById(R.id.succ_go);
        assertEquals(succ.getString(R.string.enter_go_succ), ((TextView) go).getText().toString());
        // The 1 px slack allows for rounding when 48dp is converted to pixels.
        assertTrue(tip.isShown() && go.getTop() >= tip.getBottom() && go.getHeight() >= 48 * succ.getResources().getDisplayMetrics().density - 1);
    }

    @Test
    public void resetAForgottenPasswordWithTheMailedCode() throws Exception {
        String email = "lost" + System.nanoTime() + "@mail.test";
        // The account starts with oldpass1, so the final check proves the password was replaced.
        CloudStarter.store().addUser(email, "", email, "oldpass1");
        ForgotActivity page = Robolectric.buildActivity(ForgotActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the new password is asked for once the code is checked", View.GONE, page.findViewById(R.id.reset_pwd).getVisibility());
        type(page, R.id.forgot_phone, email);
        tap(page, R.id.forgot_getCode);
        CloudStarter.awaitMain(() -> CloudStarter.store().codes.containsKey(email));

        // a mistyped code is refused as such, and the new password is not asked for
        String code = CloudStarter.store().codes.get(email);
        // Picks a code certain to differ from the real one: "111111" when it is "000000",
        // otherwise "000000".
        type(page, R.id.forgot_code, "000000".equals(code) ? "111111" : "000000");
        tap(page, R.id.veriafy_ok);
        CloudStarter.awaitMain(() -> ShadowToast.showedToast(page.getString(R.string.login_error_code)));
        assertEquals(View.GONE, page.findViewById(R.id.reset_pwd).getVisibility());

        type(page, R.id.forgot_code, code);
        tap(page, R.id.veriafy_ok);
        CloudStarter.awaitMain(() -> page.findViewById(R.id.reset_pwd).getVisibility() == android.view.View.VISIBLE);
        type(page, R.id.rest_pwds_1, "newpass2");
        type(page, R.id.rest_pwds_2, "newpass2");
        tap(page, R.id.forgot_veriafy_ok);
        assertEquals(UserSuccActivity.class.getName(), nextScreen(page));
        assertEquals("newpass2", CloudStarter.store().findUser(email).password);
    }

    @Test
    public void resetForAnUnknownAccountSaysSoInsteadOfCrashing() throws Exception {
        String email = "ghost" + System.nanoTime() + "@mail.test";
        ForgotActivity page = Robolectric.buildActivity(ForgotActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        type(page, R.id.forgot_phone, email);
        tap(page, R.id.forgot_getCode);
        // A code is issued even for an address with no account, so the refusal can only come at
        // the final reset step.
        CloudStarter.awaitMain(() -> CloudStarter.store().codes.containsKey(email));
        type(page, R.id.forgot_code, CloudStarter.store().codes.get(email));
        tap(page, R.id.veriafy_ok);
        CloudStarter.awaitMain(() -> page.findViewById(R.id.reset_pwd).isShown());
        type(page, R.id.rest_pwds_1, "newpass2");
        type(page, R.id.rest_pwds_2, "newpass2");
        // Clearing earlier toasts makes the next wait match only a toast caused by this tap.
        ShadowToast.reset();
        tap(page, R.id.forgot_veriafy_ok);
        CloudStarter.awaitMain(() -> ShadowToast.getLatestToast() != null);
        refusedWith(page, page.getString(R.string.not_registered));
        // After the refusal the page stays open with no next screen, and no account is created as
        // a side effect.
        assertFalse(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());
        assertNull(CloudStarter.store().findUser(email));
    }

    @Test
    public void registerRefusalsSayWhatIsWrong() throws Exception {
        String taken = "taken" + System.nanoTime() + "@mail.test";
        CloudStarter.store().addUser(taken, "", taken, "secret12");
        RegisterActivity page = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The check control is tapped once, before the loop, and its state carries through all
        // three cases.
        tap(page, R.id.register_check);
        // Three refusals: an email already taken, a password too short ("ab1"), and a wrong code,
        // each with the message it must show.
        String[][] cases = {
                {taken, "secret12", page.getString(R.string.been_registered)},
                {"short" + System.nanoTime() + "@mail.test", "ab1", page.getString(R.string.code_4000)},
                {"wrong" + System.nanoTime() + "@mail.test", "secret12", page.getString(R.string.rister_error_result)},
        };
        for (String[] c : cases) {
            type(page, R.id.et_phone, c[0]);
            tap(page, R.id.register_getcode);
            CloudStarter.awaitMain(() -> CloudStarter.store().codes.containsKey(c[0]));
            String code = CloudStarter.store().codes.get(c[0]);
            // The wrong-code case is recognised by its expected message, and only that case types
            // a code that cannot match.
            boolean wrongCode = c[2].equals(page.getString(R.string.rister_error_result));
            type(page, R.id.et_pwd, wrongCode ? ("000000".equals(code) ? "111111" : "000000") : code);
            type(page, R.id.rest_pwds_1, c[1]);
            type(page, R.id.rest_pwds_2, c[1]);
            ShadowToast.reset();
            tap(page, R.id.register_login);
            CloudStarter.awaitMain(() -> ShadowToast.showedToast(c[2]));
            refusedWith(page, c[2]);
            assertNull(shadowOf(page).getNextStartedActivity());
        }
        // The taken account keeps its password, so the refused registration overwrote nothing.
        assertEquals("secret12", CloudStarter.store().findUser(taken).password);
    }
}
