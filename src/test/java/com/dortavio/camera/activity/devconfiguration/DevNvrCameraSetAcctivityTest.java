/*
 * Registers a four-channel NVR in CloudStore, lets MnDeviceManager load it, and opens the NVR
 * settings page to check its tabs and fragments. The pager holds one page for the NVR itself plus
 * one per channel. Each page is an NvrCameraSetFragment told apart by its channelId argument: -1
 * for the NVR, and 0-based numbers for channels. The test checks the NVR page's titled rows and
 * values, then switches tabs and polls the main looper until each channel page shows either the
 * camera's settings or the no-camera view.
 */
package com.dortavio.camera.activity.devconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.fragment.NvrCameraSetFragment;
import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/**
 * NVR settings (G14): one page for the NVR (its model and serial as the cloud's device list gives them) and one per
 * channel under its tab, rows titled, a channel page opened once the NVR reports its camera.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DevNvrCameraSetAcctivityTest {

    private static void waitOnMainLooper(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 10 s, idling the main looper between checks so that posted UI updates
        // run; it fails with a message rather than hanging if the condition never holds.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("no answer from the device");
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives the app's background threads time to post their results.
            Thread.sleep(5);
        }
    }

    private static String title(View page, int row) {
        return ((TextView) page.findViewById(row).findViewById(R.id.tv_left)).getText().toString();
    }

    @Test
    public void channelPageShowsTheCameraTheNvrReports() throws Exception {
        CloudStarter.pointApp();
        // The device is created under a signed-in user, so it appears in that user's device list.
        CloudStore.Device d = CloudStarter.device(CloudStarter.signIn("nvr").id, "RVNVR" + System.nanoTime(), "Yard NVR");
        // The fields are set before onRefresh, so the list the app loads already carries type 4,
        // four channels and the model.
        d.type = 4;
        d.channels = 4;
        d.model = "RV-NVR4";
        MnDeviceManager.getInstance().onRefresh();
        // onRefresh returns before the list arrives; waiting until the serial is found keeps nvr
        // from being null.
        CloudStarter.awaitMain(() -> MnDeviceManager.getInstance().getDeviceBySnOrId(d.sn) != null);
        DevicesBean nvr = MnDeviceManager.getInstance().getDeviceBySnOrId(d.sn);
        DevNvrCameraSetAcctivity activity = Robolectric.buildActivity(DevNvrCameraSetAcctivity.class,
                new Intent().putExtra("devicesBean", nvr)).setup().get();
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.nvr_msg_pager);
        // Four channels plus the NVR's own page give 5.
        assertEquals(5, pager.getAdapter().getCount());

        NvrCameraSetFragment own = null, channel0 = null;
        // Fragments are matched by their channelId argument, not by position; own stays null if no
        // fragment carries -1.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NvrCameraSetFragment && f.getArguments().getInt("channelId") == -1) {
                own = (NvrCameraSetFragment) f;
            }
            if (f instanceof NvrCameraSetFragment && f.getArguments().getInt("channelId") == 0) {
                channel0 = (NvrCameraSetFragment) f;
            }
        }
        // the NVR's own page: each value has its title
        assertEquals("Time zone", title(own.getView(), R.id.set_zone));
        assertEquals("Model", title(own.getView(), R.id.rl_model_lay));
        assertEquals("RV-NVR4", ((TextView) own.getView().findViewById(R.id.tv_ca_model)).getText().toString());
        assertEquals("Serial number", title(own.getView(), R.id.rl_sn_lay));
        assertEquals(d.sn, ((TextView) own.getView().findViewById(R.id.tv_sn_content)).getText().toString());
        assertEquals("Firmware version", ((TextView) own.getView().findViewById(R.id.up_firmware)).getText().toString());
        TextView version = own.getView().findViewById(R.id.dev_item_version);
        // The firmware version comes from the device later, so it is polled rather than asserted.
        waitOnMainLooper(() -> d.version.equals(version.getText().toString()));

        // the Channel 1 tab shows and opens the channel's page, whose rows have titles too
        TabLayout tabs = activity.findViewById(R.id.nvr_msg_tablayout);
        // The tab strip's first child holds the tab views; index 1 is Channel 1, after the NVR's
        // own tab at 0.
        View tab = ((ViewGroup) tabs.getChildAt(0)).getChildAt(1);
        // A laid-out tab with non-zero height makes the click below reach a real view.
        assertTrue("tab height " + tab.getHeight(), tab.getHeight() > 0);
        tab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertNotNull("channel 1 page", channel0);
        assertEquals("Mirror and flip", title(channel0.getView(), R.id.setting_look));
        assertEquals("Night vision mode", title(channel0.getView(), R.id.dev_model_eye));
        View notExist = channel0.getView().findViewById(R.id.rl_DevNotExist);
        View present = channel0.getView().findViewById(R.id.ll_had_dev_lay);
        // the RemoteDevice reply (id 4004) marks the channel's camera present
        waitOnMainLooper(() -> notExist.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, present.getVisibility());

        // Channel 4 is free: its page says there is no camera instead of showing settings
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the pager on index 1, the page at index 4 lies outside ViewPager's default
        // offscreen limit of one, so its fragment is looked up only after the switch.
        NvrCameraSetFragment channel3 = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NvrCameraSetFragment && f.getArguments().getInt("channelId") == 3) {
                channel3 = (NvrCameraSetFragment) f;
            }
        }
        View free = channel3.getView().findViewById(R.id.rl_DevNotExist);
        View settings = channel3.getView().findViewById(R.id.ll_had_dev_lay);
        Thread.sleep(300); // the channel's settings read goes out on the app's thread pool
        // Both conditions are awaited together, since the free view could show before the settings
        // layout is hidden.
        waitOnMainLooper(() -> free.isShown() && settings.getVisibility() == View.GONE);
    }
}
