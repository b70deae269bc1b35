/*
 * Tests firmware upgrade three ways. The first opens the upgrade page with fixed extras, follows
 * the progress bar and tip to success, then moves the main looper six seconds on so the page's
 * countdown closes it. The second signs in, creates a device with a model, and publishes firmware
 * for that model in CloudStore. It looks the firmware up with ask, passes the offer's fields as
 * the page's extras, runs the upgrade, and asks again to find the new current version and nothing
 * further offered. The third starts Home, finds and taps the card's upgrade button through a
 * recursive view search, and follows the older-protocol page to completion.
 */
package com.dortavio.camera.activity.devconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfig_old.Old_DevUpFirmActivity;
import com.dortavio.camera.bean.FirmwareVerBean;
import com.dortavio.camera.presenter.GetFirmwareVerHelper;
import com.dortavio.camera.presenter.viewinface.GetFirmwareVerView;
import com.dortavio.camera.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/**
 * Firmware upgrade (G10): the cloud offers the newer firmware published for the device's model; the upgrade
 * request goes to the device, its progress is followed to the end, and the device then runs the new version.
 * An older camera (no newProtocol) is upgraded from its Home card's offer over the device tunnel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DevUpFirmActivityTest {

    /**
     * Idles the main looper until done holds and fails after 10 seconds; the 5 ms sleep leaves
     * time for answers from other threads.
     */
    private static void waitOnMainLooper(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("no answer from the device");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void upgradeRunsToOneHundredPercent() throws Exception {
        // The page takes its whole offer from these extras, so the keys must match what it reads;
        // size is put as an int.
        Intent intent = new Intent()
                .putExtra("uuid", "RVFIRM0001")
                .putExtra("dev_name", "Porch")
                .putExtra("ver", "V1.0.0")
                .putExtra("upver", "V1.1.0")
                .putExtra("file_desc", "fixes")
                .putExtra("md", "0123456789abcdef")
                .putExtra("pPkgUrl", "firmware.bin")
                .putExtra("size", 1024);
        DevUpFirmActivity activity = Robolectric.buildActivity(DevUpFirmActivity.class, intent).setup().get();
        TextView button = activity.findViewById(R.id.dev_goup);
        assertEquals("Update now", button.getText().toString());
        // 48 dp converted to pixels with the display density: at density 2.0 the button must be at
        // least 96 px tall.
        assertTrue(button.getHeight() >= 48 * activity.getResources().getDisplayMetrics().density);
        assertEquals(View.GONE, activity.findViewById(R.id.dev_loading).getVisibility());
        button.performClick();
        // The button is hidden at once on the click, before any answer arrives, so it cannot be
        // tapped twice.
        assertEquals(View.GONE, activity.findViewById(R.id.dev_goup).getVisibility());
        ProgressBar progress = activity.findViewById(R.id.dev_up_pro);
        // the device stand-in steps Preparing, Downloading 50%, Upgrading 50% and 100%, Succeeded
        TextView tip = activity.findViewById(R.id.dev_loading_tip);
        // Both conditions must hold together, because a bar at 100 alone could appear before the
        // success text.
        waitOnMainLooper(() -> progress.getProgress() == 100 && activity.getString(R.string.ver_succ_wait).equals(tip.getText().toString()));
        // the page counts down and closes on the finished update
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        assertTrue(activity.isFinishing());
    }

    /**
     * Runs the firmware lookup for a serial with fixed PAL, English, 1 and 0 arguments and keeps
     * the bean from the success callback; the failure callback fails the test. The one-element
     * array lets the anonymous class store the result, since a local it captures must be
     * effectively final.
     */
    private static FirmwareVerBean ask(String sn) throws Exception {
        FirmwareVerBean[] got = new FirmwareVerBean[1];
        new GetFirmwareVerHelper(new GetFirmwareVerView() {
            @Override
            public void GetFirmwareVerSuc(FirmwareVerBean bean, int location) {
                got[0] = bean;
            }

            @Override
            public void GetFirmwareVerFailed(String msg) {
                fail("firmware lookup failed: " + msg);
            }
        }).getFirmwareVer(sn, "PAL", "English", 1, 0);
        // Returns only after the success callback has stored a bean; a lookup that never answers
        // fails inside awaitMain's wait.
        CloudStarter.awaitMain(() -> got[0] != null);
        return got[0];
    }

    @Test
    public void aNewerFirmwareIsOfferedAndInstalled() throws Exception {
        CloudStarter.pointApp();
        CloudStore store = CloudStarter.store();
        CloudStore.User user = CloudStarter.signIn("firm");
        CloudStore.Device d = CloudStarter.device(user.id, "RVFW" + System.nanoTime(), "Porch");
        // The model is set on the stored device, and the firmware published below is keyed by this
        // same model string.
        d.model = "RV-FW-TEST";

        // Before anything is published for the model, the offer list must be empty.
        assertEquals(0, ask(d.sn).getFirmwares().size());
        store.publishFirmware("RV-FW-TEST", "V1.2.0", "Night vision fixes");
        FirmwareVerBean offer = ask(d.sn);
        assertEquals(1, offer.getFirmwares().size());
        FirmwareVerBean.FirmwaresBean f = offer.getFirmwares().get(0);

        // the list card's upgrade badge opens the page with the offer
        Intent intent = new Intent()
                .putExtra("uuid", d.sn)
                .putExtra("dev_name", d.name)
                .putExtra("ver", offer.getCurrentVersion())
                .putExtra("upver", f.getVersion())
                .putExtra("file_desc", f.getDesc())
                .putExtra("md", f.getMd5())
                .putExtra("pPkgUrl", f.getUrl())
                .putExtra("size", f.getSize());
        DevUpFirmActivity activity = Robolectric.buildActivity(DevUpFirmActivity.class, intent).setup().get();
        assertEquals("Firmware update", activity.getString(R.string.st_volume_update));
        // The page shows last_ver followed directly by the offered version, here last_ver followed
        // by "V1.2.0".
        assertEquals(activity.getString(R.string.last_ver) + "V1.2.0",
                ((android.widget.TextView) activity.findViewById(R.id.dev_firm_future)).getText().toString());
        activity.findViewById(R.id.dev_goup).performClick();
        ProgressBar progress = activity.findViewById(R.id.dev_up_pro);
        // Only full progress is awaited here; the tip text is covered by the first test.
        waitOnMainLooper(() -> progress.getProgress() == 100);
        // the device runs the new file: nothing newer is offered
        FirmwareVerBean after = ask(d.sn);
        // After the upgrade the current version is the published one and nothing newer remains, so
        // the list is empty again.
        assertEquals("V1.2.0", after.getCurrentVersion());
        assertEquals(0, after.getFirmwares().size());
    }

    /**
     * Depth-first search from v for a shown view with the given id, a nonzero width and exactly
     * the given text. A hidden view ends the search of its whole subtree, since none of its
     * children can be shown. The cast assumes any view with that id is a TextView, and the method
     * returns null when nothing matches.
     */
    private static TextView shownText(View v, int id, String text) {
        if (!v.isShown()) return null;
        if (v.getId() == id && v.getWidth() > 0 && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            TextView t = shownText(((android.view.ViewGroup) v).getChildAt(i), id, text);
            if (t != null) return t;
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void anOlderCameraIsUpgradedFromItsHomeCard() throws Exception {
        CloudStarter.pointApp();
        CloudStore store = CloudStarter.store();
        CloudStore.User user = CloudStarter.signIn("oldfirm");
        CloudStore.Device d = CloudStarter.device(user.id, "RVOLD" + System.nanoTime(), "Gate");
        d.model = "RV-OLD-TEST";
        store.publishFirmware("RV-OLD-TEST", "V2.0.0", "Older camera fixes");
        // the camera's settings were opened before: the phone knows its video standard and language, which Home's
        // firmware question needs
        com.dortavio.camera.utils.SharedPreferUtils.write("PAL", "PAL" + d.sn, "PAL");
        com.dortavio.camera.utils.SharedPreferUtils.write("LANG", "LANG" + d.sn, "English");

        // Home's card offers the update; it opens the older protocol's page
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        View decor = home.get().getWindow().getDecorView();
        String offer = home.get().getString(R.string.devlist_firm);
        // Waits until Home's card for this device shows the offer text on a visible state_btn.
        CloudStarter.awaitMain(() -> shownText(decor, R.id.state_btn, offer) != null);
        shownText(decor, R.id.state_btn, offer).performClick();
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        // For this camera the card must start the older page, not DevUpFirmActivity.
        assertEquals(Old_DevUpFirmActivity.class.getName(), next.getComponent().getClassName());
        Old_DevUpFirmActivity page = Robolectric.buildActivity(Old_DevUpFirmActivity.class, next).setup().get();
        page.findViewById(R.id.dev_goup).performClick();

        // the bar follows the device: half way at its 50%, full when it is done
        ProgressBar bar = page.findViewById(R.id.dev_up_pro);
        TextView tip = page.findViewById(R.id.dev_loading_tip);
        // With a max of 100 this waits for 50. Checking the midpoint before success shows the bar
        // follows the device's steps rather than jumping to the end.
        CloudStarter.awaitMain(() -> bar.getProgress() == bar.getMax() / 2);
        CloudStarter.awaitMain(() -> page.getString(R.string.ver_succ_wait).equals(tip.getText().toString()));
        // After the success text appears, the bar must sit exactly at its max.
        assertEquals(bar.getMax(), bar.getProgress());
        assertEquals("V2.0.0", ask(d.sn).getCurrentVersion());
        // Home is taken through destroy and the looper idled so its posted callbacks run before
        // the test ends.
        home.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
