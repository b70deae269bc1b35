package com.dortavio.camera.activity.enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dortavio.camera.R;
import com.dortavio.camera.utils.SharedPreferUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cloudstand.CloudStarter;

/** Register an account (A9) and reset a forgotten password (A10) on their screens, with the codes the cloud stand-in issues. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Before
    public void pointAtCloud() {
        CloudStarter.pointApp();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The screens ignore a second tap within 500 ms (Utils.isFastClick, wall clock). */
    private static void tap(Activity a, int id) throws InterruptedException {
        Thread.sleep(600);
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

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
        CloudStarter.awaitMain(() -> CloudStarter.store().codes.containsKey(email));

        type(page, R.id.et_pwd, CloudStarter.store().codes.get(email));
        type(page, R.id.rest_pwds_1, "secret12");
        type(page, R.id.rest_pwds_2, "secret12");
        tap(page, R.id.register_login);
        assertEquals(UserSuccActivity.class.getName(), nextScreen(page));
        assertNotNull(CloudStarter.store().findUser(email));
        assertEquals("secret12", CloudStarter.store().findUser(email).password);
        assertEquals(email, SharedPreferUtils.read("Info_Login", "user0", ""));
    }

    @Test
    public void resetAForgottenPasswordWithTheMailedCode() throws Exception {
        String email = "lost" + System.nanoTime() + "@mail.test";
        CloudStarter.store().addUser(email, "", email, "oldpass1");
        ForgotActivity page = Robolectric.buildActivity(ForgotActivity.class).setup().get();
        type(page, R.id.forgot_phone, email);
        tap(page, R.id.forgot_getCode);
        CloudStarter.awaitMain(() -> CloudStarter.store().codes.containsKey(email));

        type(page, R.id.forgot_code, CloudStarter.store().codes.get(email));
        tap(page, R.id.veriafy_ok);
        CloudStarter.awaitMain(() -> page.findViewById(R.id.reset_pwd).getVisibility() == android.view.View.VISIBLE);
        type(page, R.id.rest_pwds_1, "newpass2");
        type(page, R.id.rest_pwds_2, "newpass2");
        tap(page, R.id.forgot_veriafy_ok);
        assertEquals(UserSuccActivity.class.getName(), nextScreen(page));
        assertEquals("newpass2", CloudStarter.store().findUser(email).password);
    }
}
