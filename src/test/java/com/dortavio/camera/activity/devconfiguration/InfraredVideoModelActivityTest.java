/*
 * Robolectric tests open the infrared image mode page and the video model list page with their
 * real layouts, then poll the main looper until the views show the device's answer. Each test
 * builds its activity from an Intent holding a DevicesBean with only a serial set. It waits for
 * the ticks to settle, taps a row and waits again for the ticks to swap. The read-back test builds
 * serials from nanoTime, so it starts from devices no earlier run has touched and can show that a
 * mode set on one serial does not appear on another.
 */
package com.dortavio.camera.activity.devconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/** Camera image settings (G3): the infrared image mode read from the device, a new mode sent to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class InfraredVideoModelActivityTest {

    /**
     * Runs the queued main-thread work and sleeps 5 ms between checks until done returns true, so
     * answers posted from background work can reach the views. After 10 seconds without that, the
     * test fails instead of hanging.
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
    public void choosingColourModeSetsItOnTheDevice() throws Exception {
        DevicesBean device = new DevicesBean();
        device.setSn("RVIR0001");
        Intent intent = new Intent().putExtra("device", device);
        // setup() takes the page through create, start and resume, so it has already asked for the
        // current mode when the wait below starts.
        InfraredVideoModelActivity activity = Robolectric.buildActivity(InfraredVideoModelActivity.class, intent).setup().get();
        View autoMark = activity.findViewById(R.id.iv_select_1);
        View colourMark = activity.findViewById(R.id.iv_select_2);
        // the device stand-in answers "Auto"
        waitOnMainLooper(() -> autoMark.getVisibility() == View.VISIBLE && colourMark.getVisibility() == View.INVISIBLE);

        // rlLay2 is the row whose tick is iv_select_2. Clicking it sends the colour mode, and the
        // wait then expects the two ticks to have swapped.
        activity.findViewById(R.id.rlLay2).performClick();
        waitOnMainLooper(() -> colourMark.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, autoMark.getVisibility());
        // The page records RESULT_OK as its result once the new mode is applied. The shadow reads
        // that value without the page finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void theChosenModeIsReadBackFromItsDeviceOnly() throws Exception {
        // Adding 1 to the second nanoTime call keeps the two serials different even if both calls
        // return the same value.
        String first = "RVIR" + System.nanoTime(), second = "RVIR" + (System.nanoTime() + 1);
        InfraredVideoModelActivity activity = open(first);
        View colourMark = activity.findViewById(R.id.iv_select_2);
        activity.findViewById(R.id.rlLay2).performClick();
        waitOnMainLooper(() -> colourMark.getVisibility() == View.VISIBLE);
        // The first page is finished before the reopen. The reopened page for the same serial must
        // tick colour, while the untouched second serial still ticks the first row.
        activity.finish();

        View again = open(first).findViewById(R.id.iv_select_2);
        waitOnMainLooper(() -> again.getVisibility() == View.VISIBLE);
        View other = open(second).findViewById(R.id.iv_select_1);
        waitOnMainLooper(() -> other.getVisibility() == View.VISIBLE);
    }

    /**
     * Builds and resumes the page for a new DevicesBean that carries only the serial, in the
     * "device" extra the page reads.
     */
    private static InfraredVideoModelActivity open(String sn) {
        DevicesBean device = new DevicesBean();
        device.setSn(sn);
        return Robolectric.buildActivity(InfraredVideoModelActivity.class, new Intent().putExtra("device", device)).setup().get();
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void anImageModeTappedInTheListIsTheOneTicked() throws Exception {
        DevicesBean device = new DevicesBean();
        device.setSn("RVMODE" + System.nanoTime());
        com.dortavio.camera.bean.SetVideoInOptBean model = new com.dortavio.camera.bean.SetVideoInOptBean();
        // This page takes the current mode from the "video_model" extra instead of asking the
        // device, and with mode 1 the first row must start ticked.
        model.setVideoMode(1);
        DevVideoModelActivity activity = Robolectric.buildActivity(DevVideoModelActivity.class,
                new Intent().putExtra("device_info", device).putExtra("video_model", model)).setup().get();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.recycler);
        // RecyclerView binds its rows after layout, so the test waits until there is one child per
        // entry of video_model_array. The w360dp-h740dp qualifier gives a fixed screen for that
        // layout.
        waitOnMainLooper(() -> list.getChildCount() == activity.getResources().getStringArray(R.array.video_model_array).length);
        View standard = list.getChildAt(0), sharp = list.getChildAt(1);
        assertEquals(View.VISIBLE, standard.findViewById(R.id.ivSelect).getVisibility());
        // each mode is a row a finger can hit, its name beside the tick
        assertEquals("Sharp", ((android.widget.TextView) sharp.findViewById(R.id.tvVideoModelName)).getText().toString());
        // 48 dp is converted to pixels with the display density. At density 2, for example, the
        // row must be at least 96 px tall.
        assertTrue(sharp.getHeight() >= 48 * sharp.getResources().getDisplayMetrics().density);
        sharp.performClick();
        // The row is fetched again after the click, so a view rebound by the adapter is still
        // seen. isShown also checks every parent.
        waitOnMainLooper(() -> list.getChildAt(1).findViewById(R.id.ivSelect).isShown());
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.ivSelect).getVisibility());
    }
}
