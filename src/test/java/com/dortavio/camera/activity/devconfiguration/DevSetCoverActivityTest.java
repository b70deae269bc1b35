/*
 * Checks that saving "take from camera" on the cover page uploads a device snapshot as the
 * device's cover. After Save, the test reads the device's logo URL from the store and confirms
 * that the uploaded bytes are a PNG.
 */
package com.dortavio.camera.activity.devconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** Cover image (G2): the device takes a snapshot, which goes to the cloud and becomes the device's cover. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DevSetCoverActivityTest {

    @Test
    public void theDevicesSnapshotBecomesItsCover() throws Exception {
        CloudStarter.pointApp();
        // The store is kept so the uploaded bytes can be looked up by path at the end.
        CloudStore store = CloudStarter.store();
        CloudStore.User user = CloudStarter.signIn("cover");
        CloudStore.Device d = CloudStarter.device(user.id, "RVCOV" + System.nanoTime(), "Yard");
        DevicesBean device = new DevicesBean();
        device.setSn(d.sn);
        device.setId(d.id);
        device.setDev_name(d.name);

        DevSetCoverActivity activity = Robolectric.buildActivity(DevSetCoverActivity.class,
                new Intent().putExtra("device_info", device)).setup().get();
        // the user picks "Take from camera" (a frame with room to tap), then Save
        View auto = activity.findViewById(R.id.auto_capture_frame);
        // The frame must be at least 48dp tall; at density 2, for example, that means 96 px or
        // more.
        assertTrue("frame height " + auto.getHeight(), auto.getHeight() >= 48 * activity.getResources().getDisplayMetrics().density);
        // The other option is picked first, so the next tap must move the selection and not just
        // confirm a default.
        activity.findViewById(R.id.self_capture_frame).performClick();
        auto.performClick();
        assertTrue(auto.isSelected());
        assertFalse(activity.findViewById(R.id.self_capture_frame).isSelected());
        activity.findViewById(R.id.tv_rights).performClick();
        // Saving is asynchronous; the page finishes only after the cloud has answered.
        CloudStarter.awaitMain(activity::isFinishing);
        assertEquals(21, shadowOf(activity).getResultCode());

        assertTrue(d.logo, d.logo.startsWith("https://rest" + CloudStarter.domain() + "/api/v1/devices/" + d.sn + "/snapshot/"));
        // Uploads are keyed by path, so the host part is cut off the logo URL.
        byte[] picture = store.uploads.get(d.logo.substring(("https://rest" + CloudStarter.domain()).length()));
        // Bytes 1 to 3 of a PNG file are the ASCII letters P, N and G; byte 0 is a non-ASCII
        // marker and is not checked.
        assertEquals('P', picture[1]);
        assertEquals('N', picture[2]);
        assertEquals('G', picture[3]);
    }
}
