/*
 * Checks that Home accepts a share invitation end to end. A signed-in user and a device owned by
 * another account are placed in CloudStarter's store, with a pending invitation record naming
 * both. A server message of action type 1 is then fed through MNJni.OnServerMSG, and the test
 * waits on the main looper for Home's share dialog and presses its positive button. It then waits
 * until MnDeviceManager knows the device, and checks that the store dropped the invitation and
 * recorded the user's authority on the device.
 */
package com.dortavio.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.dortavio.camera.utils.Constants;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import RENVERA.MNJni;
import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** A share invitation announced by server event type 1, accepted in Home's dialog: the device joins the list (B6). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomeShareInvitationTest {

    @Test
    public void anAcceptedInvitationBringsTheDeviceIntoTheList() throws Exception {
        CloudStarter.pointApp();
        CloudStore store = CloudStarter.store();
        CloudStore.User user = CloudStarter.signIn("invited");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs Home's queued start-up tasks before the device and invitation exist.
        shadowOf(Looper.getMainLooper()).idle();

        // The nano time makes the serial unique, so a device left by another test in the same JVM
        // cannot satisfy the lookups below.
        String sn = "SH" + System.nanoTime();
        CloudStore.Device d = CloudStarter.device("owner-" + sn, sn, "Shared camera");
        JsonObject inv = new JsonObject();
        inv.addProperty("id", "inv" + sn);
        inv.addProperty("sn", sn);
        inv.addProperty("device_id", d.id);
        inv.addProperty("dev_name", d.name);
        JsonObject from = new JsonObject();
        from.addProperty("phone", "");
        from.addProperty("email", "owner@mail.test");
        inv.add("device_user", from);
        inv.addProperty("to_user_id", user.id);
        inv.addProperty("authority", 1);
        store.invitations.add(inv);
        // Precondition: the device must be unknown before the event, otherwise the later wait
        // would pass without the invitation ever being accepted.
        assertNull(MnDeviceManager.getInstance().getDeviceBySnOrId(sn));

        MNJni.OnServerMSG("{\"actionType\":1,\"deviceSn\":\"" + sn + "\"}", 0);
        CloudStarter.awaitMain(() -> home.shareDevDlg != null && home.shareDevDlg.isShowing());
        // 对话框画在自己的底色上, 不透出首页的标题行
        org.junit.Assert.assertNotNull(((android.view.View) ShadowDialog.getLatestDialog().findViewById(R.id.txt_title).getParent()).getBackground());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        CloudStarter.awaitMain(() -> MnDeviceManager.getInstance().getDeviceBySnOrId(sn) != null);
        assertEquals(0, store.invitations.stream().filter(i -> i.get("sn").getAsString().equals(sn)).count());
        assertEquals(Integer.valueOf(1), d.shares.get(user.id));
    }
}
