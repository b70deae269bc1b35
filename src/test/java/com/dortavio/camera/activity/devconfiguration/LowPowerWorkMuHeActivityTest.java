package com.dortavio.camera.activity.devconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dev.config.bean.SetWorkModeBean;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/** Low-power work mode (G13): the device's mode is marked, a new mode is sent and announced once the device takes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
public class LowPowerWorkMuHeActivityTest {

    public static class Saved {
        SetWorkModeBean bean;

        @Subscribe
        public void onSaved(SetWorkModeBean bean) {
            this.bean = bean;
        }
    }

    private static void waitOnMainLooper(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("no answer from the device");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** The row's own title: a shown text inside the row, on a row a finger can hit. */
    static String title(View row) {
        assertTrue(row.getHeight() >= 48 * row.getResources().getDisplayMetrics().density);
        ViewGroup group = (ViewGroup) row;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && child.isShown() && child.getWidth() > 0
                    && ((TextView) child).getText().length() > 0) return ((TextView) child).getText().toString();
        }
        fail("row without a title");
        return null;
    }

    @Test
    public void powerSavingModeIsSentToTheDevice() throws Exception {
        DevicesBean device = new DevicesBean();
        device.setSn("RVLOW0001");
        device.setOnline(1);
        LowPowerWorkMuHeActivity activity = Robolectric.buildActivity(LowPowerWorkMuHeActivity.class,
                new Intent().putExtra("device", device)).setup().get();
        View normal = activity.findViewById(R.id.iv_normal_check);
        View saving = activity.findViewById(R.id.iv_power_saving_check);
        // the device stand-in reports the normal mode (0)
        waitOnMainLooper(() -> normal.getVisibility() == View.VISIBLE && saving.getVisibility() == View.GONE);
        assertEquals("Normal mode", title(activity.findViewById(R.id.rl_normal_lay)));
        assertEquals("Power saving mode", title(activity.findViewById(R.id.rl_power_saving_lay)));
        assertEquals("Custom mode", title(activity.findViewById(R.id.rl_custom_mode_lay)));

        Saved saved = new Saved();
        EventBus.getDefault().register(saved);
        try {
            activity.findViewById(R.id.rl_power_saving_lay).performClick();
            assertEquals(View.VISIBLE, saving.getVisibility());
            waitOnMainLooper(() -> saved.bean != null);
            assertEquals(1, saved.bean.getiModelType());
        } finally {
            EventBus.getDefault().unregister(saved);
        }
    }

    @Test
    public void theModeIsReadBackFromItsDeviceOnly() throws Exception {
        String first = "RVLOW" + System.nanoTime(), second = "RVLOW" + (System.nanoTime() + 1);
        LowPowerWorkMuHeActivity activity = open(first);
        View normal = activity.findViewById(R.id.iv_normal_check);
        waitOnMainLooper(() -> normal.getVisibility() == View.VISIBLE);
        Saved saved = new Saved();
        EventBus.getDefault().register(saved);
        try {
            activity.findViewById(R.id.rl_power_saving_lay).performClick();
            waitOnMainLooper(() -> saved.bean != null);
        } finally {
            EventBus.getDefault().unregister(saved);
        }
        activity.finish();

        LowPowerWorkMuHeActivity again = open(first);
        waitOnMainLooper(() -> again.findViewById(R.id.iv_power_saving_check).getVisibility() == View.VISIBLE
                && again.findViewById(R.id.iv_normal_check).getVisibility() == View.GONE);
        LowPowerWorkMuHeActivity other = open(second);
        waitOnMainLooper(() -> other.findViewById(R.id.iv_normal_check).getVisibility() == View.VISIBLE
                && other.findViewById(R.id.iv_power_saving_check).getVisibility() == View.GONE);
    }

    @Test
    public void normalModeOfThe4gPageIsKeptByTheDevice() throws Exception {
        String sn = "RVLOW4G" + System.nanoTime();
        LowPowerWork4GActivity page = open4g(sn);
        // the device stand-in starts in low power mode (0)
        waitOnMainLooper(() -> page.findViewById(R.id.iv_low_power_work_check).getVisibility() == View.VISIBLE);
        assertEquals("Low power mode", title(page.findViewById(R.id.rl_low_power_work_lay)));
        assertEquals("Normal mode", title(page.findViewById(R.id.rl_normal_lay)));
        page.findViewById(R.id.rl_normal_lay).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_normal_check).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        page.finish();

        LowPowerWork4GActivity again = open4g(sn);
        waitOnMainLooper(() -> again.findViewById(R.id.iv_normal_check).getVisibility() == View.VISIBLE
                && again.findViewById(R.id.iv_low_power_work_check).getVisibility() == View.GONE);
    }

    private static LowPowerWork4GActivity open4g(String sn) {
        DevicesBean device = new DevicesBean();
        device.setSn(sn);
        device.setOnline(1);
        return Robolectric.buildActivity(LowPowerWork4GActivity.class, new Intent().putExtra("device", device)).setup().get();
    }

    private static LowPowerWorkMuHeActivity open(String sn) {
        DevicesBean device = new DevicesBean();
        device.setSn(sn);
        device.setOnline(1);
        return Robolectric.buildActivity(LowPowerWorkMuHeActivity.class, new Intent().putExtra("device", device)).setup().get();
    }
}
