/*
 * Exercises third-party linking and the phone change on the profile page with Robolectric, using a
 * fresh CloudStore account per test whose token is mapped in store.accessTokens. One test removes
 * a stored Facebook link from the bind page's bottom sheet, then returns the result to the
 * profile, which must hide its Facebook line. Another shows that tapping QQ when it is not
 * installed only shows a toast. The last moves the account to a new phone with a texted code,
 * first rejecting a taken number and a wrong code, then signs in with the new phone and the old
 * password.
 */
package com.dortavio.camera.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.ClickDebounce;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.LoginBeanInfo;
import com.dortavio.camera.presenter.LoginHelper;
import com.dortavio.camera.presenter.viewinface.LoginView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.facebook.FacebookSdk;
import com.prilalix.views.SettingItemViewPic;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** Linking and unlinking third-party accounts (K5) and moving an old account to a new phone from the profile page (K8), against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
public class ThirdBindAndRebindTest {

    private CloudStore store;
    private CloudStore.User user;
    /**
     * The account's phone at creation; the move test checks it stays until the right code is
     * entered.
     */
    private String oldPhone;

    @Before
    public void signIn() {
        ClickDebounce.reset();
        CloudStarter.pointApp();
        store = CloudStarter.store();
        // nanoTime modulo 10^8, zero-padded to eight digits, gives an eleven-digit number; for
        // example, a remainder of 12345 gives 13700012345.
        oldPhone = "137" + String.format("%08d", System.nanoTime() % 100000000L);
        user = store.addUser("old" + System.nanoTime(), oldPhone, "", "secret12");
        // Only the constant and the store's token map are set here; unlike the other setups, no
        // Info_Login preferences are written.
        Constants.access_token = "token" + System.nanoTime();
        store.accessTokens.put(Constants.access_token, user.id);
    }

    /**
     * Clicks, then drains the main looper, so the dialogs, toasts and intents posted by the click
     * exist before the caller checks them.
     */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLinkedFacebookAccountIsListedAndUnlinked() throws Exception {
        // Seeds a link under the FaceBook key so the profile's info_facebook line becomes visible
        // once the profile loads.
        user.thirdUsers.put("FaceBook", "fb-" + System.nanoTime());
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        CloudStarter.awaitMain(() -> info.findViewById(R.id.info_facebook).getVisibility() == View.VISIBLE);
        // The bind page is captured as a started intent and rebuilt from it below, so its result
        // can be returned to info.
        tap(info.findViewById(R.id.info_third_bind));
        Intent open = shadowOf(info).getNextStartedActivity();
        assertEquals(InfoThirdBindActivity.class.getName(), open.getComponent().getClassName());

        // on a phone the manifest's FacebookInitProvider starts the Facebook SDK; Robolectric installs no content providers
        FacebookSdk.setApplicationId(info.getString(R.string.facebook_app_id));
        FacebookSdk.sdkInitialize(info.getApplicationContext());
        InfoThirdBindActivity page = Robolectric.buildActivity(InfoThirdBindActivity.class, open).setup().get();
        SettingItemViewPic facebook = page.findViewById(R.id.facebook);
        assertEquals("Facebook", ((android.widget.TextView) facebook.findViewById(R.id.tv_left)).getText().toString());
        assertTrue(facebook.isShown() && facebook.getHeight() > 0);
        // me_third_unbind as the right text marks the row as linked.
        assertEquals(page.getString(R.string.me_third_unbind), facebook.getRightText());
        tap(facebook);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        // 48 dp in pixels minus one, so a row rounded down by a pixel still passes; at density 2
        // this is 95.
        float finger = 48 * page.getResources().getDisplayMetrics().density - 1;
        int[] rows = {R.id.logout_unbind, R.id.logout_cancel};
        String[] words = {"Unlink", "Cancel"};
        // Each sheet row must carry its word, be at least a finger high, and span the full decor
        // width.
        for (int i = 0; i < rows.length; i++) {
            android.widget.TextView row = sheet.findViewById(rows[i]);
            assertEquals(words[i], row.getText().toString());
            assertTrue(words[i] + " across the sheet, 48dp high", row.isShown() && row.getHeight() >= finger
                    && row.getWidth() == sheet.getWindow().getDecorView().getWidth());
        }
        tap(sheet.findViewById(R.id.logout_unbind));
        // The right text turns to me_third_nohavebind after the cloud removes the link, and
        // user.thirdUsers is empty afterwards.
        CloudStarter.awaitMain(() -> page.getString(R.string.me_third_nohavebind).equals(facebook.getRightText()));
        assertEquals("Account unlinked", ShadowToast.getTextOfLatestToast());
        assertTrue(user.thirdUsers.isEmpty());

        // onBackClick sets the page's result; replaying it into info must leave info_facebook
        // GONE.
        page.onBackClick();
        shadowOf(info).receiveResult(open, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertEquals(View.GONE, info.findViewById(R.id.info_facebook).getVisibility());
    }

    @Test
    public void qqThatIsNotInstalledLinksNothing() {
        // QQ (and WeChat) rows are offered on the mainland domains only
        SharedPreferUtils.write(Constants.LOGINFILENAME, "logincounty", "cn.cloud-server.example");
        InfoThirdBindActivity page = Robolectric.buildActivity(InfoThirdBindActivity.class).setup().get();
        SettingItemViewPic qq = page.findViewById(R.id.qq);
        assertEquals(View.VISIBLE, qq.getVisibility());
        tap(qq);
        // Robolectric's package manager has no QQ app, so the tap only shows third_code_noqq while
        // the row and the store stay unlinked.
        assertEquals(page.getString(R.string.third_code_noqq), ShadowToast.getTextOfLatestToast());
        assertEquals(page.getString(R.string.me_third_nohavebind), qq.getRightText());
        assertTrue(user.thirdUsers.isEmpty());
    }

    @Test
    public void anOldAccountMovesToANewPhoneWithTheTextedCode() throws Exception {
        // A second user already holds this number, so asking for a code for it must fail with
        // account_ja_reped.
        String taken = "136" + String.format("%08d", System.nanoTime() % 100000000L);
        store.addUser(taken, taken, "", "other123");
        // The 136 and 138 prefixes keep the taken number and newPhone apart from each other and
        // from the 137 oldPhone.
        String newPhone = "138" + String.format("%08d", System.nanoTime() % 100000000L);
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        android.widget.TextView phone = info.findViewById(R.id.set_phone);
        // Waits until the profile shows the stored old phone before opening the change page.
        CloudStarter.awaitMain(() -> oldPhone.contentEquals(phone.getText()));
        tap(info.findViewById(R.id.phone_lay));
        Intent open = shadowOf(info).getNextStartedActivity();
        // The old number travels in the intentUser extra.
        assertEquals(oldPhone, open.getStringExtra("intentUser"));
        OldUserToNewUserActivity page = Robolectric.buildActivity(OldUserToNewUserActivity.class, open).setup().get();
        EditText account = page.findViewById(R.id.et_phone);
        EditText code = page.findViewById(R.id.et_pwd);

        account.setText(taken);
        tap(page.findViewById(R.id.register_getcode));
        CloudStarter.awaitMain(() -> page.getString(R.string.account_ja_reped).equals(ShadowToast.getTextOfLatestToast()));

        account.setText(newPhone);
        tap(page.findViewById(R.id.register_getcode));
        CloudStarter.awaitMain(() -> page.getString(R.string.code_send).equals(ShadowToast.getTextOfLatestToast()));
        // store.codes holds the code sent to each number, so the test reads the real one.
        String sent = store.codes.get(newPhone);
        // Picks a code that differs from the sent one: 111111 if the sent code is 000000,
        // otherwise 000000.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        tap(page.findViewById(R.id.register_login));
        CloudStarter.awaitMain(() -> page.getString(R.string.login_error_code).equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the stored phone unchanged.
        assertEquals(oldPhone, user.phone);

        code.setText(sent);
        tap(page.findViewById(R.id.register_login));
        CloudStarter.awaitMain(page::isFinishing);
        // The page finishes with result code 1001; that code and the result intent are replayed
        // into info, which then shows the new number.
        assertEquals(1001, shadowOf(page).getResultCode());
        assertEquals(newPhone, user.phone);
        shadowOf(info).receiveResult(open, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertEquals(newPhone, phone.getText().toString());

        // A one-element array lets the anonymous callback pass the login result out to the waiting
        // lambda.
        LoginBeanInfo[] signedIn = new LoginBeanInfo[1];
        new LoginHelper(new LoginView() {
            public void onSucc(LoginBeanInfo b) { signedIn[0] = b; }
            public void onErrorLogin(String e) { }
        }).getLogin(newPhone, "secret12");
        CloudStarter.awaitMain(() -> signedIn[0] != null);
        // A response code of 2000 and the same user id show that the new phone and the old
        // password sign in to the same account.
        assertEquals(2000, signedIn[0].getCode());
        assertEquals(user.id, signedIn[0].getUser_id());
    }
}
