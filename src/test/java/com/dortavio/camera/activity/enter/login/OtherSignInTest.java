/*
 * Drives the sign-in screens under Robolectric against the cloud that CloudStarter.pointApp sets
 * up before each test. An SMS code registers a new user. The one-tap page falls back to the phone
 * page and then to password sign-in. The QQ and Facebook buttons either report a failure or open a
 * sign-in page, and a third-party account lookup reports a network failure. Two helpers carry the
 * shared steps: tap checks that a control is really laid out before clicking it, and nextScreen
 * waits for the next started activity. Tests read codes and users straight from
 * CloudStarter.store() to stand in for the SMS and to check what the server recorded.
 */
package com.dortavio.camera.activity.enter.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dortavio.camera.R;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.presenter.threelogin.bean.ThirdUserInfoBran;
import com.dortavio.camera.presenter.threelogin.helper.ThreeMNGetMNUerHelper;
import com.dortavio.camera.presenter.threelogin.viewinface.ThirdMNAccountCallBack;
import com.dortavio.camera.push.MyPreferences;
import com.facebook.FacebookSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import cloudstand.CloudStarter;

/** Sign-in by code (A5), one-tap phone sign-in (A6) and third-party sign-in (A7) against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class OtherSignInTest {

    @Before
    public void pointAtCloud() {
        CloudStarter.pointApp();
    }

    /** A tap on a control the user sees; the screens ignore a second tap within 500 ms (Utils.isFastClick, wall clock). */
    private static void tap(Activity a, int id) throws InterruptedException {
        View v = a.findViewById(id);
        // Fails the test, naming the control by its resource entry name, when the view is hidden
        // or has a zero width or height. Without this check, performClick would still fire on a
        // control the user could never reach.
        assertTrue(a.getResources().getResourceEntryName(id) + " is on the screen", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        // Sleeping 600 ms clears the 500 ms double-tap window, so two taps in a row within one
        // test both count.
        Thread.sleep(600);
        v.performClick();
        // Runs everything the click posted to the main looper before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String nextScreen(Activity a) throws InterruptedException {
        // The one-element array lets the lambda pass the Intent back out. getNextStartedActivity
        // removes the intent it returns, so it is kept on the first non-null result rather than
        // asked for again.
        Intent[] next = new Intent[1];
        CloudStarter.awaitMain(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        // Returns only the class name of the started screen, which is enough to compare against a
        // fully qualified name.
        return next[0].getComponent().getClassName();
    }

    @Test
    public void anSmsCodeSignsInANewUserAndRegistersThem() throws Exception {
        // the page checks for a network with internet before it signs in
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric reports no capabilities by default, so INTERNET is added to the active
        // network to pass the page's connectivity check.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // Gives an 11-digit number unique per run. For example, a nanoTime ending in …00000042
        // gives 42 modulo 10^8, padded to "00000042", which yields "13900000042".
        String phone = "139" + String.format("%08d", System.nanoTime() % 100000000L);
        LoginByCodeActivity page = Robolectric.buildActivity(LoginByCodeActivity.class).setup().get();
        ((TextView) page.findViewById(R.id.et_phone)).setText(phone);
        // Every sign-in in these tests ticks register_check first, before the sign-in button is
        // tapped.
        tap(page, R.id.register_check);
        tap(page, R.id.login_by_code);
        // Sending the code is asynchronous, so the test waits until the server's code table holds
        // an entry for this number.
        CloudStarter.awaitMain(() -> CloudStarter.store().codes.containsKey(phone));
        ((TextView) page.findViewById(R.id.et_vn)).setText(CloudStarter.store().codes.get(phone));
        tap(page, R.id.login_go);
        // A successful sign-in opens the home screen, compared by name.
        assertEquals("com.dortavio.camera.HomeActivity", nextScreen(page));
        // Confirms the server created an account for the new number during the code sign-in.
        assertEquals(phone, CloudStarter.store().findUser(phone).phone);
    }

    @Test
    public void oneTapWithoutACarrierFallsBackToThePhonePage() throws Exception {
        LoginUMPhoneActivity page = Robolectric.buildActivity(LoginUMPhoneActivity.class).setup().get();
        // The one-tap page leaves at once for the phone page; the activity under test stays usable
        // for the assertions that follow.
        assertEquals(LoginByPhoneActivity.class.getName(), nextScreen(page));
        // the page under the fallback offers the other ways by their words
        assertEquals(page.getString(R.string.entry_pwd_sign_in), ((TextView) page.findViewById(R.id.login_phone_pwd)).getText().toString());
        tap(page, R.id.login_phone_pwd);
        // The check is written out here instead of using nextScreen because the Intent itself is
        // needed to build the password page with its extras.
        Intent[] next = new Intent[1];
        CloudStarter.awaitMain(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(LoginByPwdActivity.class.getName(), next[0].getComponent().getClassName());

        // the password page takes no sign-in until both fields are filled, then signs in
        String email = "um" + System.nanoTime() + "@mail.test";
        // The nanoTime suffix makes the email unique, so repeated runs against the same store
        // never collide on an existing account.
        CloudStarter.store().addUser(email, "", email, "secret12");
        // Building the page from the captured Intent hands it the same extras the phone page sent.
        LoginByPwdActivity pwd = Robolectric.buildActivity(LoginByPwdActivity.class, next[0]).setup().get();
        // The button starts disabled. Filling only the account field keeps it disabled, and it
        // enables only once the password field is also non-empty.
        assertFalse(pwd.findViewById(R.id.login_go).isEnabled());
        ((TextView) pwd.findViewById(R.id.et_phone)).setText(email);
        assertFalse(pwd.findViewById(R.id.login_go).isEnabled());
        ((TextView) pwd.findViewById(R.id.et_vn)).setText("secret12");
        assertTrue(pwd.findViewById(R.id.login_go).isEnabled());
        tap(pwd, R.id.register_check);
        tap(pwd, R.id.login_go);
        assertEquals("com.dortavio.camera.HomeActivity", nextScreen(pwd));
    }

    @Test
    public void qqThatCannotBeOpenedIsReportedAndNothingStarts() throws Exception {
        // the domestic page offers QQ when QQ is on the phone and the user agreed to the privacy terms; the QQ SDK cannot open it here
        PackageInfo qq = new PackageInfo();
        // Installing a package with QQ's name makes the app's installed-app check see QQ.
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        // The privacy-agreement flag is set so the page offers the QQ button at all.
        MyPreferences.getInstance(RuntimeEnvironment.getApplication()).setAgreePrivacyAgreement(true);
        LoginByPhoneActivity page = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        tap(page, R.id.register_check);
        tap(page, R.id.login_qq);
        // The failure is reported to the user as the no-QQ toast text.
        assertEquals(page.getString(R.string.third_code_noqq), ShadowToast.getTextOfLatestToast());
        // Null means the failed QQ sign-in started no other screen.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void facebookOpensItsSignInPage() throws Exception {
        // the Facebook app is on the phone and the user agreed to the privacy terms at start-up
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebook);
        MyPreferences.getInstance(RuntimeEnvironment.getApplication()).setAgreePrivacyAgreement(true);
        // on a phone the manifest's FacebookInitProvider starts the Facebook SDK; Robolectric installs no content providers
        FacebookSdk.setApplicationId(RuntimeEnvironment.getApplication().getString(R.string.facebook_app_id));
        // Initialising the SDK here makes the Facebook button's login call work inside the test.
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        LoginByOverSeaActivity page = Robolectric.buildActivity(LoginByOverSeaActivity.class).setup().get();
        tap(page, R.id.register_check);
        tap(page, R.id.login_fb);
        // Read once, right after the tap; the click's work has already run on the main looper by
        // then.
        Intent next = shadowOf(page).getNextStartedActivity();
        // String.valueOf prints the intent, or "null", in the failure message. Any class under
        // com.facebook. counts as its sign-in page.
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().startsWith("com.facebook."));
    }

    @Test
    public void aThirdPartyAccountLookupWithoutNetworkReportsTheFailure() throws Exception {
        // no network: the lookup's host does not resolve
        String url = ServerApi.THIRD_GET_MNUSER_INFO;
        // ServerApi.THIRD_GET_MNUSER_INFO is a static field, so replacing it changes every caller
        // in this JVM. The .invalid top-level domain is reserved never to resolve.
        ServerApi.THIRD_GET_MNUSER_INFO = "https://rest.offline.invalid/api/v3/oauth2/user_info";
        // Filled only by onError, which lets the lambda below see the callback from whichever
        // thread delivers it.
        String[] failed = new String[1];
        try {
            new ThreeMNGetMNUerHelper(new ThirdMNAccountCallBack() {
                public void onNewAccount() { }
                public void onEqualDominAccount(ThirdUserInfoBran b) { }
                public void onDiffDominAccount(ThirdUserInfoBran b) { }
                // String.valueOf turns a null message into "null", so a failure reported without
                // text still ends the wait.
                public void onError(String msg) { failed[0] = String.valueOf(msg); }
            }).getThirdMNUserInfo("QQ", "code1");
            // Only onError sets the flag. If the lookup took any other branch, this wait would not
            // be satisfied.
            CloudStarter.awaitMain(() -> failed[0] != null);
        } finally {
            // Restores the original endpoint whether or not the wait succeeded, so later tests
            // reach the real lookup host.
            ServerApi.THIRD_GET_MNUSER_INFO = url;
        }
    }
}
