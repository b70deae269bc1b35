/*
 * Drives MnDeviceManager's refresh, the order update helper and the share receive helper against
 * CloudStarter's store, for a user signed in before each test. refresh registers a new listener,
 * starts onRefresh, waits until RequestDevicesResult has delivered both the groups and the list,
 * and returns the serials in list order. Each test compares these lists before and after an
 * action, so the order of the serials is itself part of what is checked.
 */
package com.dortavio.camera.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.bean.DevListSortBean;
import com.dortavio.camera.bean.devgroup.DevGroupsBean;
import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.dortavio.camera.presenter.viewinface.DevOrderUpdateView;
import com.dortavio.camera.presenter.viewinface.ShareDevReceiveView;
import com.dortavio.camera.utils.Constants;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** The home device list (B1), reordering it (B2) and accepting a shared device (B6), against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListCloudTest {

    private CloudStore store;
    private CloudStore.User user;

    /** What the device manager handed its listeners, and what the helpers told their views. */
    static class Seen implements MnDeviceManager.RequestDevicesLinstener, DevOrderUpdateView, ShareDevReceiveView {
        DevListSortBean list;
        DevGroupsBean groups;
        boolean listed, ordered, received, refused;

        @Override
        public void RequestDevicesResult(DevGroupsBean devGroups, DevListSortBean devListBean) {
            groups = devGroups;
            list = devListBean;
            listed = true;
        }

        public void onDevOrderUpdateSuc(BaseBean bean) { ordered = true; }
        public void onDevOrderUpdateErr(String error) { }
        public void onShareReceiveSuc() { received = true; }
        public void onShareReceiveFailed() { refused = true; }
    }

    @Before
    public void signIn() {
        CloudStarter.pointApp();
        store = CloudStarter.store();
        user = CloudStarter.signIn("list");
    }

    private CloudStore.Device device(String owner, String sn) {
        // Each device is named "Camera " plus its serial, under the given owner.
        CloudStore.Device d = CloudStarter.device(owner, sn, "Camera " + sn);
        return d;
    }

    private List<String> refresh() throws InterruptedException {
        Seen seen = new Seen();
        // A new listener is registered for every refresh, so each call waits on its own listed
        // flag, never on one already set by an earlier refresh.
        MnDeviceManager.getInstance().register(seen);
        MnDeviceManager.getInstance().onRefresh();
        CloudStarter.awaitMain(() -> seen.listed);
        assertNotNull("device list", seen.list);
        assertNotNull("groups", seen.groups);
        List<String> sns = new ArrayList<>();
        for (DevicesBean d : seen.list.getDevices()) sns.add(d.getSn());
        return sns;
    }

    @Test
    public void listShowsTheAccountsDevicesAndKeepsANewOrder() throws Exception {
        String t = String.valueOf(System.nanoTime());
        device(user.id, "A" + t);
        device(user.id, "B" + t);
        // This device belongs to another owner and must be missing from the signed-in user's list.
        device("someone-else", "C" + t);

        assertEquals(Arrays.asList("A" + t, "B" + t), refresh());
        // The device id is "id" plus its serial, which is why idB plus the suffix finds device B.
        DevicesBean b = MnDeviceManager.getInstance().getDeviceBySnOrId("idB" + t);
        assertEquals("B" + t, b.getSn());
        assertEquals(1, MnDeviceManager.getInstance().getDevOnline("B" + t));

        Seen seen = new Seen();
        // The ids are sent in the wanted order, B before A, and the next refresh must return the
        // serials in that same order.
        new DevOrderUpdateHelper(seen).orderDev(Arrays.asList("idB" + t, "idA" + t), null);
        CloudStarter.awaitMain(() -> seen.ordered);
        assertEquals(Arrays.asList("B" + t, "A" + t), refresh());
    }

    @Test
    public void acceptedShareJoinsTheListAndASpentInvitationIsRefused() throws Exception {
        String sn = "S" + System.nanoTime();
        device("owner-" + sn, sn);
        // The invitation goes straight into the store with the fields the receive call matches:
        // the serial, the device id, the invited user and authority 1.
        JsonObject inv = new JsonObject();
        inv.addProperty("id", "inv" + sn);
        inv.addProperty("sn", sn);
        inv.addProperty("device_id", "id" + sn);
        inv.addProperty("to_user_id", user.id);
        inv.addProperty("authority", 1);
        store.invitations.add(inv);
        // A pending invitation adds nothing; the device shows only after it is accepted.
        assertTrue(refresh().isEmpty());

        Seen accept = new Seen();
        new ShareDevReceiveHelper(accept).shareReceive(sn, 1);
        // The helper reports through different callbacks, so the wait ends on either flag and the
        // assertion then tells which one fired.
        CloudStarter.awaitMain(() -> accept.received || accept.refused);
        assertTrue("accepted", accept.received);
        assertEquals(Arrays.asList(sn), refresh());

        Seen again = new Seen();
        // Receiving the same invitation again must fail, the first acceptance having used it up.
        new ShareDevReceiveHelper(again).shareReceive(sn, 1);
        CloudStarter.awaitMain(() -> again.received || again.refused);
        assertTrue("spent invitation refused", again.refused);
    }
}
