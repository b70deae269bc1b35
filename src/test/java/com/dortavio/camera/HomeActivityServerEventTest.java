package com.dortavio.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.dortavio.camera.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import RENVERA.MNJni;
import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** A real-time cloud event (L3) through MNJni.OnServerMSG: a changed password asks the user to sign in again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomeActivityServerEventTest {

    @Test
    public void passwordChangedEventAsksToSignInAgain() {
        CloudStarter.pointApp();
        CloudStore store = CloudStarter.store();
        String name = "events" + System.nanoTime() + "@mail.test";
        CloudStore.User user = store.addUser(name, "", name, "secret12");
        Constants.access_token = "token" + System.nanoTime();
        store.accessTokens.put(Constants.access_token, user.id);
        Constants.isChangePassword = false;

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(HomeActivity.getInstance());
        MNJni.OnServerMSG("{\"actionType\":7,\"deviceSn\":\"\"}", 0);
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(home.getString(R.string.app_pwd_tipchange), shadowOf(dialog).getMessage().toString());
    }
}
