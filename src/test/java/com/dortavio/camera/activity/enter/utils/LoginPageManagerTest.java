/*
 * Checks which page LoginPageManager.goLoinPage opens for a region code and an entry type. The
 * choice depends on the method stored in MMKV under the region code followed by method, on
 * MainActivity.isSimError, on the remembered login type and on a stored refresh_code. Each case
 * builds a throwaway Activity only to serve as the context for the call, then reads the class name
 * of the intent it gets back.
 */
package com.dortavio.camera.activity.enter.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dortavio.camera.MainActivity;
import com.dortavio.camera.activity.enter.login.LoginByOverSeaActivity;
import com.dortavio.camera.activity.enter.login.LoginByPhoneActivity;
import com.dortavio.camera.activity.enter.login.LoginUMPhoneActivity;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.yke.MainYkeActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Which login page a region and the last successful sign-in lead to (the entry to A4-A7). */
@RunWith(RobolectricTestRunner.class)
public class LoginPageManagerTest {

    /**
     * nc is the region code and comeType the entry case, both passed straight to goLoinPage.
     */
    private static String page(String nc, int comeType) {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        Intent i = LoginPageManager.goLoinPage(nc, a, comeType);
        return i.getComponent().getClassName();
    }

    @Test
    public void theRegionsLoginMethodPicksTheFirstPage() {
        assertEquals("no method known: overseas page", LoginByOverSeaActivity.class.getName(), page("AA", 1));
        // The key is the region code followed by method. BBmethod 0 still gives the overseas page,
        // CCmethod 1 gives the phone page, and DDmethod 2 gives one-tap unless isSimError is set.
        MMKV.defaultMMKV().putInt("BBmethod", 0);
        assertEquals(LoginByOverSeaActivity.class.getName(), page("BB", 1));
        MMKV.defaultMMKV().putInt("CCmethod", 1);
        assertEquals(LoginByPhoneActivity.class.getName(), page("CC", 3));
        MMKV.defaultMMKV().putInt("DDmethod", 2);
        // isSimError is static, so it is set back to false before the next assertion and does not
        // leak into later cases.
        MainActivity.isSimError = true;
        assertEquals("no SIM for one-tap: phone page", LoginByPhoneActivity.class.getName(), page("DD", 3));
        MainActivity.isSimError = false;
        assertEquals(LoginUMPhoneActivity.class.getName(), page("DD", 3));
    }

    @Test
    public void aFailedAutoLoginReturnsToTheLastPageThatWorked() {
        // With logincode EE and comeType 4, the remembered type takes precedence over EEmethod 1:
        // remembered type 3 opens the overseas page, not the phone page.
        SharedPreferUtils.write(Constants.LOGINFILENAME, "logincode", "EE");
        MMKV.defaultMMKV().putInt("EEmethod", 1);
        LoginPageManager.setLoginRememberType(3);
        assertEquals(3, LoginPageManager.getLoginRememberType("EE"));
        assertEquals(LoginByOverSeaActivity.class.getName(), page("EE", 4));

        // Constants.pageType is changed before type 4 is remembered, and the same region then
        // opens the phone page.
        Constants.pageType = 2;
        LoginPageManager.setLoginRememberType(4);
        assertEquals(LoginByPhoneActivity.class.getName(), page("EE", 4));
    }

    @Test
    public void aPoorNetworkWithStoredCredentialsOpensTheVisitorShell() {
        // With a stored refresh_code, comeType 2 opens MainYkeActivity. With an empty refresh_code
        // it falls through to the overseas login page, and FFmethod stays unset, read back as -1.
        SharedPreferUtils.write("Info_Login", "refresh_code", "r1");
        assertEquals(MainYkeActivity.class.getName(), page("FF", 2));
        SharedPreferUtils.write("Info_Login", "refresh_code", "");
        assertEquals("nothing stored: login page", LoginByOverSeaActivity.class.getName(), page("FF", 2));
        assertTrue(MMKV.defaultMMKV().getInt("FFmethod", -1) == -1);
    }
}
