/*
 * Calls ActivitysModule.gotoNewPage with page keys and a device map, as the JS side would. It
 * checks which native screen each key starts and what device extra it carries. A host activity is
 * resumed into a ReactApplicationContext, so the module starts its screens from that activity, and
 * the test reads each intent back from the host's shadow. The last test calls
 * NativeCallBackModule's firmware query with empty device info and waits for its failure callback.
 */
package com.torvera.reactlib.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.activity.devconfiguration.DevQRCodebySnActivity;
import com.dortavio.camera.activity.devconfiguration.DevSetCoverActivity;
import com.dortavio.camera.activity.devconfiguration.DevSetNameActivity;
import com.dortavio.camera.activity.devconfiguration.DevSetTFActivity;
import com.dortavio.camera.activity.devconfiguration.DevSetZoneActivity;
import com.dortavio.camera.base.DevicesBean;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The settings hub (G1): the page keys the JS hands to gotoNewPage open the native settings screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ActivitysModuleTest {

    private Activity host;
    private ActivitysModule module;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // Resuming the host makes it the current activity of the context. open reads started
        // intents from this host.
        context.onHostResume(host);
        module = new ActivitysModule(context);
    }

    /**
     * The device goes to the module as JSON under "device_Info". Only the online flag changes
     * between calls.
     */
    private WritableMap params(int online) {
        DevicesBean device = new DevicesBean();
        device.setSn("RVSET0001");
        device.setId("idRVSET0001");
        device.setDev_name("Porch");
        device.setType(1);
        device.setOnline(online);
        WritableMap map = Arguments.createMap();
        map.putString("device_Info", new Gson().toJson(device));
        return map;
    }

    private Intent open(String key, int online) {
        module.gotoNewPage(key, params(online));
        // Returns the next intent the host started, or null when the key started nothing.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void pageKeysOpenTheirSettingsScreensWithTheDevice() {
        Intent name = open("gotoModifyDevNameActivity", 1);
        assertEquals(DevSetNameActivity.class.getName(), name.getComponent().getClassName());
        // Screens do not share one extra name: the name screen reads "device_info", the TF screen
        // "device" and the time-zone screen only the serial number under "devSn".
        assertEquals("RVSET0001", ((DevicesBean) name.getSerializableExtra("device_info")).getSn());

        assertEquals(DevSetCoverActivity.class.getName(), open("gotoSetCoverActivity", 1).getComponent().getClassName());
        assertEquals(DevQRCodebySnActivity.class.getName(), open("gotoDeviceQRcodeActivity", 1).getComponent().getClassName());

        Intent tf = open("gotoMemoryCardSettingsActivity", 1);
        assertEquals(DevSetTFActivity.class.getName(), tf.getComponent().getClassName());
        assertEquals("RVSET0001", ((DevicesBean) tf.getSerializableExtra("device")).getSn());

        Intent zone = open("gotoTimeZoneActivity", 1);
        assertEquals(DevSetZoneActivity.class.getName(), zone.getComponent().getClassName());
        assertEquals("RVSET0001", zone.getStringExtra("devSn"));
    }

    @Test
    public void anOfflineDeviceOpensNoDeviceSidePage() {
        // With online 0, the time-zone and memory-card keys start no activity, so the next intent
        // is null.
        assertNull(open("gotoTimeZoneActivity", 0));
        assertNull(open("gotoMemoryCardSettingsActivity", 0));
        // the name lives in the cloud: it opens offline too
        assertEquals(DevSetNameActivity.class.getName(), open("gotoModifyDevNameActivity", 0).getComponent().getClassName());
    }

    @Test
    public void aFirmwareQueryWithoutDeviceInfoIsAnsweredWithAFailure() throws Exception {
        Object[] answer = new Object[1];
        new NativeCallBackModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()))
                .getFirmwareVerCallback("", args -> fail(), args -> answer[0] = args[0]);
        // The answer may come from another thread and be posted to the main looper, so the loop
        // idles the looper and sleeps for up to 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (answer[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // the bridge hands JS a string, not an exception
        assertTrue(answer[0] instanceof String);
    }
}
