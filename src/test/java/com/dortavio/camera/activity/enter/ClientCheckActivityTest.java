/*
 * Signs in with the right password from a phone the account does not yet trust and expects the app
 * to open ClientCheckActivity. The test then completes that screen's emailed-code step and expects
 * HomeActivity. The account is seeded with one other trusted client, so the current device is the
 * unknown one. At the end the id from Utils.getUniqueDeviceID must be in the account's client
 * list.
 */
package com.dortavio.camera.activity.enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dortavio.camera.ClickDebounce;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.enter.login.LoginByOverSeaActivity;
import com.dortavio.camera.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** New-phone verification (A8): a password sign-in from an unknown phone asks for a code, which trusts the phone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
public class ClientCheckActivityTest {

    private static void tap(android.app.Activity activity, int id) throws InterruptedException {
        View v = activity.findViewById(id);
        assertTrue(activity.getResources().getResourceEntryName(id) + " is on the screen", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        // Tapping again before 500 ms have passed on the wall clock would be dropped.
        Thread.sleep(600); // a tap within 500 ms of the last one is ignored (Utils.isFastClick, wall clock)
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unknownPhoneIsTrustedAfterTheCode() throws Exception {
        // Clicks start out accepted, so the first tap here is not swallowed by state left over
        // from an earlier test.
        ClickDebounce.reset();
        CloudStarter.pointApp();
        CloudStore store = CloudStarter.store();
        String email = "newphone" + System.nanoTime() + "@mail.test";
        CloudStore.User user = store.addUser(email, "", email, "secret12");
        // One trusted client is already on the account, and it is not this device.
        user.clients.add("trustedPhone");

        LoginByOverSeaActivity login = Robolectric.buildActivity(LoginByOverSeaActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.et_phone)).setText(email);
        ((EditText) login.findViewById(R.id.et_vn)).setText("secret12");
        tap(login, R.id.register_check);
        tap(login, R.id.login_go);
        Intent[] next = new Intent[1];
        CloudStarter.awaitMain(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        // A correct password from an unknown device leads to the code check, not straight home.
        assertEquals(ClientCheckActivity.class.getName(), next[0].getComponent().getClassName());

        ClientCheckActivity check = Robolectric.buildActivity(ClientCheckActivity.class, next[0]).setup().get();
        // The check screen comes prefilled with the sign-in email, carried by the started intent.
        assertEquals(email, ((EditText) check.findViewById(R.id.et_phone)).getText().toString());
        tap(check, R.id.register_check);
        tap(check, R.id.register_getcode);
        CloudStarter.awaitMain(() -> store.codes.containsKey(email));
        ((EditText) check.findViewById(R.id.et_pwd)).setText(store.codes.get(email));
        tap(check, R.id.register_login);
        CloudStarter.awaitMain(() -> (next[0] = shadowOf(check).getNextStartedActivity()) != null);
        assertEquals("com.dortavio.camera.HomeActivity", next[0].getComponent().getClassName());
        // Passing the code adds this device's id to the account's clients, so the next sign-in
        // from it would skip the check.
        assertTrue(user.clients.contains(Utils.getUniqueDeviceID()));
    }
}
