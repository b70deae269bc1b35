/*
 * Opens the sound settings page for a device and waits until the microphone row turns visible,
 * which the tests take as the sign that the device's answer was applied. One test checks the
 * reported values: microphone 5 and speaker 50%. The other drags the speaker slider to 80 and
 * closes the page. It then reopens the page for the same serial, which must show 80%, and for a
 * new serial, which must show 50%. Every wait goes through waitOnMainLooper, which drives
 * Robolectric's paused main looper until a condition holds.
 */
package com.dortavio.camera.activity.devconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/** Sound settings (G5): the speaker volume and the microphone the device reports. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DevSetVolumeActivityTest {

    /**
     * Polls done and idles the main looper between checks so that callbacks posted to the main
     * thread run; without the idle they would stay queued and the condition would never change. It
     * fails after 10000 ms, and the 5 ms sleep gives other threads time to deliver their answer.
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
    public void showsTheDevicesVolumeAndMicrophone() throws Exception {
        DevicesBean device = new DevicesBean();
        device.setSn("RVVOL0001");
        device.setType(1);
        device.setOnline(1);
        DevSetVolumeActivity activity = Robolectric.buildActivity(DevSetVolumeActivity.class,
                new Intent().putExtra("device", device)).setup().get();
        View microphone = activity.findViewById(R.id.ll_microphone_lay);
        // the device stand-in: speaker 50, microphone on at 5
        waitOnMainLooper(() -> microphone.getVisibility() == View.VISIBLE);
        // The progress is read only after the row is visible, because both come from the same
        // answer.
        assertEquals(5, ((SeekBar) activity.findViewById(R.id.sb_microphone_bar)).getProgress());
        waitOnMainLooper(() -> "50%".equals(((TextView) activity.findViewById(R.id.volume_tv)).getText().toString()));
    }

    /**
     * Joins the text of the row's direct TextView children, each followed by '|', so a row with
     * labels "A" and "B" gives "A|B|". Nested views are not searched, and row must be a ViewGroup
     * or the cast fails.
     */
    private static String texts(Object row) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ((android.view.ViewGroup) row).getChildCount(); i++) {
            View v = ((android.view.ViewGroup) row).getChildAt(i);
            if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        }
        return sb.toString();
    }

    /**
     * Builds the page for a serial and returns it only once the microphone row is visible, so
     * callers can read the device's values at once.
     */
    private static DevSetVolumeActivity open(String sn) throws Exception {
        DevicesBean device = new DevicesBean();
        device.setSn(sn);
        device.setType(1);
        device.setOnline(1);
        DevSetVolumeActivity activity = Robolectric.buildActivity(DevSetVolumeActivity.class,
                new Intent().putExtra("device", device)).setup().get();
        View microphone = activity.findViewById(R.id.ll_microphone_lay);
        waitOnMainLooper(() -> microphone.getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void aDraggedVolumeIsKeptByItsDeviceOnly() throws Exception {
        // The nanoTime-based serials keep both devices distinct and free of values stored by other
        // tests.
        String first = "RVVOL" + System.nanoTime(), second = "RVVOL" + (System.nanoTime() + 1);
        DevSetVolumeActivity activity = open(first);
        assertEquals(activity.getString(R.string.settings_voice_prompts),
                ((TextView) activity.findViewById(R.id.sis_voice_reminder).findViewById(R.id.textView1s)).getText().toString());
        SeekBar volume = activity.findViewById(R.id.sb_volume);
        // each slider's row says whose volume it is
        assertTrue(texts(volume.getParent()).contains("Speaker"));
        assertTrue(texts(activity.findViewById(R.id.sb_microphone_bar).getParent()).contains("Microphone"));
        TextView shown = activity.findViewById(R.id.volume_tv);
        waitOnMainLooper(() -> "50%".equals(shown.getText().toString()));
        // a finger drags the slider: it is wide enough to hit
        assertTrue("slider width " + volume.getWidth(), volume.getWidth() > 100);
        // The listener is taken from the shadow so the test can call start and stop tracking
        // around setProgress, as a real drag does; setProgress alone would not mimic a finger.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(volume).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(volume);
        volume.setProgress(80);
        drag.onStopTrackingTouch(volume);
        // Runs the work posted by the stop callback before the page finishes.
        shadowOf(Looper.getMainLooper()).idle();
        activity.finish();

        TextView again = (TextView) open(first).findViewById(R.id.volume_tv);
        waitOnMainLooper(() -> "80%".equals(again.getText().toString()));
        // The second serial never had its volume changed, so it must still show the device's 50%.
        TextView other = (TextView) open(second).findViewById(R.id.volume_tv);
        waitOnMainLooper(() -> "50%".equals(other.getText().toString()));
    }
}
