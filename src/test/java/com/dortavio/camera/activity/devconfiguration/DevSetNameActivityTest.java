/*
 * Renames a device through the rename page, then checks both the result the page returns and the
 * name stored in the cloud. The @Before method creates a fresh device named "Camera" for each
 * test, so a refused rename can be checked against that name. The rename helper types the new name
 * and taps Save; each test then waits for its own outcome.
 */
package com.dortavio.camera.activity.devconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

import static org.robolectric.Shadows.shadowOf;

/** Renaming a device (G2) through the cloud stand-in; a name with unsupported characters (5004) is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DevSetNameActivityTest {

    /**
     * Read after a rename to see what the cloud actually stored for the serial.
     */
    private CloudStore store;
    private DevicesBean device;

    @Before
    public void signIn() {
        CloudStarter.pointApp();
        store = CloudStarter.store();
        CloudStore.User user = CloudStarter.signIn("rename");
        // A new serial per test keeps the refused-name test from seeing a name saved by the other
        // test.
        CloudStore.Device d = CloudStarter.device(user.id, "RN" + System.nanoTime(), "Camera");
        device = new DevicesBean();
        device.setSn(d.sn);
        device.setId(d.id);
        device.setDev_name(d.name);
    }

    private DevSetNameActivity rename(String newName) {
        DevSetNameActivity activity = Robolectric.buildActivity(DevSetNameActivity.class,
                new Intent().putExtra("device_info", device)).setup().get();
        ((EditText) activity.findViewById(R.id.edit_edits)).setText(newName);
        // The button's label is checked first, so the click goes to Save and not some other action
        // of that view.
        assertEquals(activity.getString(R.string.save), ((TextView) activity.findViewById(R.id.yellow_next)).getText().toString());
        activity.findViewById(R.id.yellow_next).performClick();
        return activity;
    }

    @Test
    public void newNameIsSavedInTheCloudAndReturned() throws Exception {
        DevSetNameActivity activity = rename("Garden gate");
        // The rename is asynchronous; the page finishes only after the cloud accepts it.
        CloudStarter.awaitMain(activity::isFinishing);
        assertEquals(20, shadowOf(activity).getResultCode());
        assertEquals("Garden gate", shadowOf(activity).getResultIntent().getStringExtra("name"));
        assertEquals("Garden gate", store.devices.get(device.getSn()).name);
    }

    @Test
    public void unsupportedCharactersAreRefused() throws Exception {
        DevSetNameActivity activity = rename("<gate>");
        // The wait ends when the save button is enabled again, which is how this test knows the
        // refusal has come back. Only then are the page's state and the stored name checked.
        CloudStarter.awaitMain(() -> activity.findViewById(R.id.yellow_next).isEnabled());
        assertFalse(activity.isFinishing());
        assertEquals("Camera", store.devices.get(device.getSn()).name);
    }
}
