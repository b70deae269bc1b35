/*
 * Round-trips the values that start-up reads through their own writers and readers. These are
 * privacy consent, the stored region domain that ServerApi builds its hosts from, and MMKV values
 * scoped per account or kept global. The before-method must run first, because the MMKV reads and
 * writes need the storage that it sets up.
 */
package com.dortavio.camera.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dortavio.camera.ServerApi;
import com.dortavio.camera.push.MyPreferences;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings the start-up reads: consent, the region domain behind every host, per-account and global values. */
@RunWith(RobolectricTestRunner.class)
public class StoredSettingsTest {

    @Before
    public void storage() {
        // what BaseApplication.onCreate sets up
        Application app = RuntimeEnvironment.getApplication();
        // LocalStorageUtils is initialised first because MMKV is given the path that
        // LocalStorageUtils.getMMKVPath returns.
        LocalStorageUtils.init(app);
        MMKV.initialize(app, LocalStorageUtils.getMMKVPath());
    }

    @Test
    public void storedSettingsRoundTripThroughTheirReaders() {
        // consent, as the privacy dialog stores it and the splash reads it
        MyPreferences prefs = MyPreferences.getInstance(RuntimeEnvironment.getApplication());
        // A fresh Robolectric application starts with consent unset, so the reader is expected to
        // return false before the write.
        assertFalse(prefs.hasAgreePrivacyAgreement());
        prefs.setAgreePrivacyAgreement(true);
        assertTrue(prefs.hasAgreePrivacyAgreement());

        // the region domain: the default until one is stored, then every host follows it
        assertEquals(Constants.SEVERDOMAIN, ServerApi.getHOST());
        // The domain is written under the "logincounty" key of the login file. ServerApi.setHost
        // only picks it up when it is called on the next line.
        SharedPreferUtils.write(Constants.LOGINFILENAME, "logincounty", "eu.cloud.example");
        ServerApi.setHost();
        assertEquals("https://resteu.cloud.example", ServerApi.HOST);
        assertEquals("https://resteu.cloud.example/", ServerApi.getBaseHOST());

        // per-account values stay with their account, global ones do not
        Constants.USER_ID = "u1";
        // Plain MMKVUtil keys depend on Constants.USER_ID, so this value belongs to "u1" only. The
        // global key is stored once for every account.
        MMKVUtil.putInt("HOME_DEV_MODEL", 2);
        MMKVUtil.putGlobalBool("phoneFingerprint", true);
        Constants.USER_ID = "u2";
        // Under "u2" the per-account key falls back to the default 0, but the global flag written
        // under "u1" still reads true.
        assertEquals(0, MMKVUtil.getInt("HOME_DEV_MODEL", 0));
        assertTrue(MMKVUtil.getGlobalBool("phoneFingerprint", false));
        Constants.USER_ID = "u1";
        assertEquals(2, MMKVUtil.getInt("HOME_DEV_MODEL", 0));
        // USER_ID is static, so it is reset here so that later tests do not run as "u1".
        Constants.USER_ID = "";
    }
}
