/*
 * Drives a device's cloud-storage page against the cloud server that CloudStarter sets up. Each
 * test signs in, registers a fresh device, and opens the page with a DevicesBean built from that
 * device. It then changes the device's state in the store or through the mall page, and calls
 * reload so the page asks the cloud again. signIn must run before device(), because device() reads
 * the user it stores.
 */
package com.dortavio.camera.activity.devconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dortavio.camera.ClickDebounce;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.activity.h5.ShopH5Activity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** A device's cloud-storage page (J1): its plan state from the cloud, the free trial received in the mall page, expiry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
public class DevSetCloudActivityTest {

    /**
     * Set by signIn before each test; device() registers new devices under this user's id.
     */
    private CloudStore.User user;

    @Before
    public void signIn() throws Exception {
        // ButterKnife's shared double-tap guard turns itself back on from a main-looper post; a test that ended
        // right after a ButterKnife click dropped that post with its looper, which would swallow this page's clicks
        ClickDebounce.reset();
        // pointApp runs before signIn. The token then goes to the same preference file and key the
        // page's session uses, and the order query later appends the same Constants.access_token.
        CloudStarter.pointApp();
        user = CloudStarter.signIn("cloud");
        SharedPreferUtils.write("Info_Login", "access_token", Constants.access_token);
    }

    private CloudStore.Device device() {
        // The nanoTime suffix gives every call a new serial, so a device left by an earlier test
        // never shares state with this one.
        CloudStore.Device d = CloudStarter.device(user.id, "CLOUD" + System.nanoTime(), "Cloud camera");
        return d;
    }

    private static ActivityController<DevSetCloudActivity> open(CloudStore.Device d) {
        return open(d, false);
    }

    /** The page of d as a camera of the new protocol (read through its config requests) or an older one (the tunnel). */
    private static ActivityController<DevSetCloudActivity> open(CloudStore.Device d, boolean newProtocol) {
        // The JSON is built by concatenation, so a name containing a quote would break it. With
        // newProtocol true, the text ends
        // …,"online":1,"support_ability":{"otherAbility":{"newProtocol":1}}}.
        DevicesBean bean = new Gson().fromJson("{\"id\":\"" + d.id + "\",\"sn\":\"" + d.sn + "\",\"dev_name\":\"" + d.name
                + "\",\"type\":1,\"online\":1" + (newProtocol ? ",\"support_ability\":{\"otherAbility\":{\"newProtocol\":1}}" : "")
                + "}", DevicesBean.class);
        Intent intent = new Intent().putExtra("deviceData", bean).putExtra("pageType", 1);
        // setup() takes the page through create, start and resume, so its first cloud request is
        // already under way when this returns.
        return Robolectric.buildActivity(DevSetCloudActivity.class, intent).setup();
    }

    /** Resumes the page (it asks the cloud on every resume) and waits until the card shows an answer. */
    private static void reload(ActivityController<DevSetCloudActivity> page, String tip) throws Exception {
        page.pause().resume();
        // The wait ends either on the expected tip or on the plan card becoming visible, so one
        // helper covers both the "no plan" and the "plan" answers.
        CloudStarter.awaitMain(() -> page.get().cloudTitleTip.getText().toString().equals(tip)
                || page.get().cPayPar.getVisibility() == View.VISIBLE);
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads the whole body before decoding, so a multi-byte UTF-8 character split across
            // reads is decoded intact.
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    @Test
    public void trialToReceiveThenReceivedThenExpired() throws Exception {
        CloudStore.Device d = device();
        ActivityController<DevSetCloudActivity> page = open(d);
        DevSetCloudActivity cloud = page.get();
        String toReceive = cloud.getString(R.string.pay_free_cloud_to_receive);
        reload(page, toReceive);
        assertEquals(toReceive, cloud.cloudTitleTip.getText().toString());
        assertTrue(cloud.cloudTitleTip.isShown());
        assertFalse(cloud.cloudTitleTip1.isShown());
        android.widget.Button receive = cloud.findViewById(R.id.cloud_btn_toget);
        assertTrue(receive.isShown());
        assertEquals(cloud.getString(R.string.pay_free_go_to_collect), receive.getText().toString());

        // "receive" opens the mall's receive page for this device; the user taps Receive there
        Constants.ISCLICK = true;
        cloud.findViewById(R.id.cloud_btn_toget).performClick();
        // The shadow records the intent the click started instead of launching ShopH5Activity, so
        // the test can inspect its url extra.
        Intent next = shadowOf(cloud).getNextStartedActivity();
        assertEquals(ShopH5Activity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        assertTrue(url, url.endsWith("#/receive") && url.contains("device_id=" + d.id));
        // The fragment is cut off so that the server is asked for the receive page's HTML itself.
        String html = fetch(url.substring(0, url.indexOf('#')));
        // 19 is the length of id="receive" href=" so at points at the first character of the
        // link's value, and the next quote ends it.
        int at = html.indexOf("id=\"receive\" href=\"") + 19;
        // The attribute value is HTML-escaped, so &amp; is turned back into & before the link is
        // requested. Requesting it is what grants the trial.
        fetch(ServerApi.H5_HOST + html.substring(at, html.indexOf('"', at)).replace("&amp;", "&"));

        reload(page, "");
        assertEquals(View.VISIBLE, cloud.cPayPar.getVisibility());
        // the plan shows in place of the "to claim" card, with its buy button; a trial is no paid order
        assertFalse(cloud.cloudTitleTip.isShown());
        android.widget.Button buy = cloud.findViewById(R.id.pay_btngo);
        assertTrue(buy.isShown());
        assertEquals(cloud.getString(R.string.pay_mon), buy.getText().toString());
        // The order query shows that the trial created no paid order.
        String order = fetch(ServerApi.H5_ORDER_URL + "?access_token=" + Constants.access_token + "&device_id=" + d.id);
        assertTrue(order, order.contains("\"paid\":0"));

        // the plan shown turned the device's alarm clip upload on: the page, opened again, reads the switch from the device,
        // one setting whichever way the camera reads and writes it (new protocol here, the tunnel below)
        ActivityController<DevSetCloudActivity> again = open(d, true);
        android.widget.ImageView upload = again.get().findViewById(R.id.cloud_ig);
        CloudStarter.awaitMain(() -> "on".equals(upload.getTag()));
        // The reopened page's switch has not been clicked yet in this test, so the guard is
        // cleared again before its first click.
        ClickDebounce.reset();
        upload.performClick();
        CloudStarter.awaitMain(() -> "off".equals(upload.getTag()));
        again.pause().stop().destroy();
        android.widget.ImageView reopened = open(d).get().findViewById(R.id.cloud_ig);
        // The sleep lets the device reply arrive on its background thread. The idle then runs the
        // callback it posted, so the tag reflects the device and not the layout default.
        Thread.sleep(300);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("off", reopened.getTag());

        // 86,400,000 ms is one day, so the plan now ended a day ago.
        d.planEnd = System.currentTimeMillis() - 86_400_000L;
        String expired = cloud.getString(R.string.cloud_outtime);
        // The plan card is still visible from the earlier reload. Hiding it stops reload from
        // returning at once, before the expired tip arrives.
        cloud.cPayPar.setVisibility(View.GONE);
        reload(page, expired);
        assertEquals(expired, cloud.cloudTitleTip.getText().toString());
    }

    @Test
    public void aDeviceWithoutTrialOrPlanShowsNoPackage() throws Exception {
        CloudStore.Device d = device();
        // With no trial days and no plan, the cloud has nothing to offer the device.
        d.trialDays = 0;
        ActivityController<DevSetCloudActivity> page = open(d);
        String none = page.get().getString(R.string.cloud_no_package);
        reload(page, none);
        assertEquals(none, page.get().cloudTitleTip.getText().toString());
    }
}
