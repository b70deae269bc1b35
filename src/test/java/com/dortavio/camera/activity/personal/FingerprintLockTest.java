/*
 * Walks the fingerprint app lock from the settings screens, through the launcher, to the unlock
 * page. Setup installs a keystore provider, gives Robolectric's fingerprint service one enrolled
 * finger, and marks the keyguard secure. Each screen is built from the intent the previous one
 * started, which started checks. The sensor shadow drives each fingerprint dialog:
 * authenticationSucceeds and authenticationFails report to whichever page is waiting. The lock
 * setting is a global MMKV flag that the test clears first and that the launcher reads on the next
 * start.
 */
package com.dortavio.camera.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.MainActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.enter.login.LoginFingerActivity;
import com.dortavio.camera.push.MyPreferences;
import com.dortavio.camera.utils.MMKVUtil;
import com.dortavio.camera.utils.SharedPreferUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;

import java.security.Security;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;
import keystand.AndroidKeyStoreProvider;

/** App lock by fingerprint (K3): turned on in the lock settings, then asked for when the app starts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
public class FingerprintLockTest {

    private ShadowFingerprintManager sensor;

    @Before
    public void phoneWithAnEnrolledFinger() {
        // Installed before each test and removed in removeKeystore, so every test registers the
        // provider afresh.
        AndroidKeyStoreProvider.install();
        CloudStarter.pointApp();
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
    }

    @After
    public void removeKeystore() {
        // Removal by name undoes the install, so Security's provider list does not keep it into
        // later tests.
        Security.removeProvider(AndroidKeyStoreProvider.NAME);
    }

    private static void tap(View v) throws ReflectiveOperationException {
        // A tap only counts on a view that is on screen and has a size, as a user could not reach
        // it otherwise.
        assertTrue(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        // a user's taps are a second apart: the pages drop a tap within 500 ms of the last (Utils.isFastClick)
        java.lang.reflect.Field last = com.dortavio.camera.utils.Utils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Zeroing the static lastClickTime makes every tap look far more than 500 ms after the
        // previous one.
        last.setLong(null, 0L);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fingerprint dialog the page shows, with its prompt on screen. */
    private static void asksForAFinger(FragmentActivity page, int prompt) {
        // Looked up by the fragment tag "fingerprint"; a null or failed cast here means the page
        // showed no such dialog.
        DialogFragment ask = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("fingerprint");
        TextView text = ask.getDialog().findViewById(R.id.error_msg);
        assertTrue(ask.getDialog().isShowing() && text.isShown());
        assertEquals(page.getString(prompt), text.getText().toString());
    }

    private static Intent started(Activity from, Class<?> page) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void fingerprintUnlockIsTurnedOnThenAskedForOnStart() throws Exception {
        // Starts with fingerprint off so that tapping the switch turns it on.
        MMKVUtil.putGlobalBool(ToolLockUtils.FINGERPRINT, false);
        MyLockActivity locks = Robolectric.buildActivity(MyLockActivity.class).setup().get();
        tap(locks.findViewById(R.id.set_fingerprint_pwd));
        MyFingerprintActivity set = Robolectric.buildActivity(MyFingerprintActivity.class, started(locks, MyFingerprintActivity.class)).setup().get();
        tap(set.findViewById(R.id.link_swith));
        asksForAFinger(set, R.string.me_set_lock_mode_pwd_set_fling);
        // The shadow reports success to the pending authenticate callback; the idle then runs the
        // page's response to it.
        sensor.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MMKVUtil.getGlobalBool(ToolLockUtils.FINGERPRINT, false));
        assertEquals(set.getString(R.string.me_set_lock_mode_pwd_flint_set_succ), ShadowToast.getTextOfLatestToast());

        // the next start, signed in: the launcher asks for the finger before Home
        CloudStore.User user = CloudStarter.signIn("finger");
        // These stored values are what the launcher reads on start; with them in place it is
        // expected to open LoginFingerActivity.
        MyPreferences.getInstance(set).setAgreePrivacyAgreement(true);
        SharedPreferUtils.write_bool("isFirst", "isNewFirstUuid9", false);
        SharedPreferUtils.write("Info_Login", "user0", user.email);
        SharedPreferUtils.write("Info_Login", "pwd0", "secret12");
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // The launcher may start the next page after a delay, so this waits and keeps the intent
        // in a one-slot array.
        CloudStarter.awaitMain(() -> (next[0] = shadowOf(launcher).getNextStartedActivity()) != null);
        assertEquals(LoginFingerActivity.class.getName(), next[0].getComponent().getClassName());
        LoginFingerActivity unlock = Robolectric.buildActivity(LoginFingerActivity.class, next[0]).setup().get();
        assertEquals(user.email, ((TextView) unlock.findViewById(R.id.tvName)).getText().toString());
        asksForAFinger(unlock, R.string.me_set_lock_mode_pwd_open);
        sensor.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        started(unlock, HomeActivity.class);

        // a finger not recognised five times: the login page
        LoginFingerActivity again = Robolectric.buildActivity(LoginFingerActivity.class, next[0]).setup().get();
        // Five failed reads in a row with no success between them.
        for (int i = 0; i < 5; i++) {
            sensor.authenticationFails();
        }
        shadowOf(Looper.getMainLooper()).idle();
        Dialog relogin = ShadowDialog.getLatestDialog();
        assertTrue(relogin.isShowing());
        tap(relogin.findViewById(R.id.btn_pos));
        String login = shadowOf(again).getNextStartedActivity().getComponent().getClassName();
        // Either login page is accepted.
        assertTrue(login, login.endsWith("LoginByPhoneActivity") || login.endsWith("LoginUMPhoneActivity"));
    }
}
