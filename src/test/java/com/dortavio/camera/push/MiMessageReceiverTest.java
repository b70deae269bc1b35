/*
 * Calls MiMessageReceiver.onReceiveRegisterResult directly with a register result that carries a
 * fresh id. It then waits until the signed-in user's pushToken in the CloudStore equals that id.
 */
package com.dortavio.camera.push;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.Constants;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** Registering for push (L1): the push SDK's registration id reaches the cloud as the account's push token. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MiMessageReceiverTest {

    @Test
    public void registrationIdIsStoredOnTheCloud() throws Exception {
        CloudStarter.pointApp();
        CloudStore store = CloudStarter.store();
        CloudStore.User user = CloudStarter.signIn("push");

        String regId = "mi-reg-" + System.nanoTime();
        // The command message holds command "register", result code 0, an empty reason, and the
        // registration id as its only argument.
        new MiMessageReceiver().onReceiveRegisterResult(RuntimeEnvironment.getApplication(),
                new MiPushCommandMessage("register", 0, "", Collections.singletonList(regId)));
        // The token reaches the store asynchronously, so the assertion only follows once polling
        // sees it.
        CloudStarter.awaitMain(() -> regId.equals(user.pushToken));
        assertEquals(regId, user.pushToken);
    }
}
