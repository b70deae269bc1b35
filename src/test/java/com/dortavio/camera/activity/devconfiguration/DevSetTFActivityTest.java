/*
 * Robolectric tests cover the memory card pages. They check card state, capacity and record mode
 * read from the device, and formatting the card. A device reporting card state NULL must show the
 * no-card view and offer cloud recording. The record period, week and day pages read and write the
 * TimeScheduleBeanTools singleton, so each test that uses them sets it up first. waitOnMainLooper
 * runs the main looper's queued tasks repeatedly until a condition holds, so answers posted from
 * background work get handled. waitForOnlyTick builds on it to wait until exactly one record mode
 * tick shows.
 */
package com.dortavio.camera.activity.devconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.Wheels;
import com.dortavio.camera.base.DevicesBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/** The memory card page (G7): card state and capacity from the device, then formatting it; a device without a card offers cloud recording, and the settings hub knows it has none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DevSetTFActivityTest {

    /**
     * Checks the condition first, then runs every task queued on the main looper, then sleeps 5 ms
     * so background threads can post. The test fails after 10 seconds. A condition that is already
     * true returns without idling.
     */
    private static void waitOnMainLooper(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("no answer from the device");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /**
     * One tick image per record mode: continuous, event alarm, custom.
     */
    private static final int[] TICKS = {R.id.iv_continuous, R.id.iv_event_alarm, R.id.iv_customize};

    /** The one record mode ticked on the page, after the device has answered; waits for it to be {@code want}. */
    private static void waitForOnlyTick(DevSetTFActivity activity, int want) throws InterruptedException {
        waitOnMainLooper(() -> {
            for (int id : TICKS) {
                ImageView tick = activity.findViewById(id);
                // A tick counts as on when its drawable came from the checked image resource.
                boolean on = shadowOf(tick.getDrawable()).getCreatedFromResId() == R.mipmap.add_setout_btn_check_pre;
                // Fails the round at the first mismatch. With want set to event alarm, continuous
                // and custom must be off and event alarm must be on.
                if (on != (id == want)) return false;
            }
            return true;
        });
    }

    @Test
    public void showsTheCardCapacityAndFormatsTheCard() throws Exception {
        DevicesBean device = new DevicesBean();
        device.setSn("RVTF" + System.nanoTime());
        device.setType(1);
        device.setOnline(1);
        Intent intent = new Intent().putExtra("device", device);
        DevSetTFActivity activity = Robolectric.buildActivity(DevSetTFActivity.class, intent).setup().get();

        TextView size = activity.findViewById(R.id.tv_sd_size);
        // The "/" appears once the used and total capacity text has arrived from the device.
        waitOnMainLooper(() -> size.getText().toString().contains("/"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_main_lay).getVisibility());
        assertEquals("Memory card capacity", ((TextView) activity.findViewById(R.id.tv_total_title_1)).getText().toString());
        // 31.9 GB card with 23.9 GB free: 8 GB used
        assertTrue(size.getText().toString(), size.getText().toString().contains("GB"));

        // record mode (G7): titled rows a finger can hit; the mode picked is the only tick, and the device keeps it
        float density = activity.getResources().getDisplayMetrics().density;
        for (int id : new int[]{R.id.rl_continuous_alarm_lay, R.id.rl_event_alarm_lay}) {
            assertTrue(activity.findViewById(id).getHeight() >= 48 * density);
        }
        assertEquals("Continuous recording", ((TextView) activity.findViewById(R.id.tv_24hour_record)).getText().toString());
        assertEquals("Alarm recording", ((TextView) activity.findViewById(R.id.tv_event_record)).getText().toString());
        // a card that records around the clock shows continuous recording ticked
        waitForOnlyTick(activity, R.id.iv_continuous);
        activity.findViewById(R.id.rl_event_alarm_lay).performClick();
        waitForOnlyTick(activity, R.id.iv_event_alarm);
        // A second page opened with the same intent must read event mode from the device.
        DevSetTFActivity again = Robolectric.buildActivity(DevSetTFActivity.class, intent).setup().get();
        waitForOnlyTick(again, R.id.iv_event_alarm);
        again.finish();

        // the format dialog's OK: the card is formatted through TFSFormatManager, the button comes back after the answer
        activity.OnClickOK();
        // The progress indicator shows at once, before the device has answered.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_format).getVisibility());
        View button = activity.findViewById(R.id.btn_format);
        waitOnMainLooper(() -> button.getVisibility() == View.VISIBLE);
        // Once the button is back, the progress indicator must be fully gone.
        assertEquals(View.GONE, activity.findViewById(R.id.progress_format).getVisibility());
        // a formatted card records continuously again
        waitForOnlyTick(activity, R.id.iv_continuous);
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void aDeviceWithoutACardOffersCloudRecording() throws Exception {
        DevicesBean device = new DevicesBean();
        device.setSn("RVTFNONE" + System.nanoTime());
        device.setType(1);
        device.setOnline(1);
        // Set before the page opens, so the page's first card query already gets NULL.
        RENVERA.DeviceState.set(device.getSn(), "GetTFState", "{\"State\":\"NULL\"}");
        DevSetTFActivity activity = Robolectric.buildActivity(DevSetTFActivity.class, new Intent().putExtra("device", device)).setup().get();
        View empty = activity.findViewById(R.id.rl_no_memory_card_lay);
        waitOnMainLooper(empty::isShown);
        TextView noCard = activity.findViewById(R.id.tv_no_card);
        assertTrue(noCard.isShown() && "No SD card".contentEquals(noCard.getText()));
        // the settings hub's card callback (G1) says the same
        String[] hub = new String[1];
        new com.torvera.reactlib.modules.NativeCallBackModule(new com.facebook.react.bridge.ReactApplicationContext(activity))
                .getMemoryCardExist(device.getSn(), args -> hub[0] = (String) args[0], args -> fail());
        waitOnMainLooper(() -> hub[0] != null);
        assertEquals("NULL", hub[0]);
        Wheels.tap(activity.findViewById(R.id.btn_buy));
        // The buy button leads to the cloud recording page.
        assertEquals(DevSetCloudActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void aRecordPeriodSwitchedToEventRecordingIsSent() throws Exception {
        // Seven empty days, then one 08:00 to 18:00 period with record type 1, set on day index 1.
        java.util.List<java.util.List<com.dev.config.bean.TimeScheduleBean>> week = new java.util.ArrayList<>();
        for (int i = 0; i < 7; i++) week.add(new java.util.ArrayList<>());
        com.dev.config.bean.TimeScheduleBean period = new com.dev.config.bean.TimeScheduleBean();
        period.setStartTime("08:00:00");
        period.setEndTime("18:00:00");
        period.setEnable(true);
        period.setRecordType(1);
        week.get(1).add(period);
        com.dortavio.camera.activity.devconfiguration.alertplan.tools.TimeScheduleBeanTools.getInstance().init(week);
        DevicesBean device = new DevicesBean();
        device.setSn("RVTF" + System.nanoTime());
        com.dortavio.camera.activity.devconfiguration.tfrecordplan.TFVideoPlanModifyActivity page = Robolectric.buildActivity(
                com.dortavio.camera.activity.devconfiguration.tfrecordplan.TFVideoPlanModifyActivity.class,
                new Intent().putExtra("deviceBean", device).putExtra("VideoPlanBean", period).putExtra("weekday", 1)).setup().get();
        assertEquals("Start time", ((com.prilalix.views.SettingItemView) page.findViewById(R.id.siv_start_time)).getLeftText());
        android.widget.TextView continuous = page.findViewById(R.id.tv_full_day_recording), event = page.findViewById(R.id.tv_event_recording);
        // Record type 1 opens with continuous recording selected.
        assertTrue(continuous.isSelected() && !event.isSelected());
        // the two record types are 48dp choices with their words: pick event, drop continuous
        for (android.widget.TextView choice : new android.widget.TextView[]{event, continuous}) {
            assertTrue(choice.isShown() && choice.getText().length() > 0
                    && choice.getHeight() >= 48 * choice.getResources().getDisplayMetrics().density);
            // After both clicks only event recording is selected.
            choice.performClick();
        }
        assertTrue(event.isSelected() && !continuous.isSelected());
        page.findViewById(R.id.tv_rights).performClick();
        // The save button finishes the page once the plan is updated.
        waitOnMainLooper(page::isFinishing);
        // Event recording is stored as record type 2 in the singleton's result list.
        assertEquals(2, com.dortavio.camera.activity.devconfiguration.alertplan.tools.TimeScheduleBeanTools.getInstance()
                .getResultTimeScheduleList().get(1).get(0).getRecordType());

        // the week page: the first tap on Edit opens edit mode, a day is chosen and 'Set all day' (48dp) sends it
        com.dortavio.camera.activity.devconfiguration.tfrecordplan.TFVideoPlanActivity weekPage = Robolectric.buildActivity(
                com.dortavio.camera.activity.devconfiguration.tfrecordplan.TFVideoPlanActivity.class,
                new Intent().putExtra("deviceBean", device)).setup().get();
        androidx.recyclerview.widget.RecyclerView days = weekPage.findViewById(R.id.recycler);
        // One list row for each of the seven days.
        waitOnMainLooper(() -> days.getChildCount() == 7);
        TextView menu = weekPage.findViewById(R.id.tv_menu);
        View bar = weekPage.findViewById(R.id.rl_bottom_lay);
        // The bottom bar stays hidden until edit mode is opened.
        assertEquals(View.GONE, bar.getVisibility());
        menu.performClick();
        // Runs the posted UI updates from the Edit click before the label is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Cancel", menu.getText().toString());
        // The fourth row, which is index 3 in the result list below.
        days.getChildAt(3).performClick();
        TextView allDay = weekPage.findViewById(R.id.tv_reset_recording);
        assertTrue(allDay.isShown() && allDay.getHeight() >= 48 * allDay.getResources().getDisplayMetrics().density);
        allDay.performClick();
        waitOnMainLooper(() -> bar.getVisibility() == View.GONE);
        // substring(0, 5) drops the seconds, so any end time in the 23:59 minute passes.
        assertEquals("23:59", com.dortavio.camera.activity.devconfiguration.alertplan.tools.TimeScheduleBeanTools.getInstance()
                .getResultTimeScheduleList().get(3).get(0).getEndTime().substring(0, 5));
    }

    /** A day the week plan does not hold opens its record period page empty. */
    @Test
    public void aDayTheRecordPlanDoesNotHoldOpensEmpty() throws Exception {
        // A null plan leaves every day without periods.
        com.dortavio.camera.activity.devconfiguration.alertplan.tools.TimeScheduleBeanTools.getInstance().init(null);
        DevicesBean device = new DevicesBean();
        device.setSn("RVTF" + System.nanoTime());
        com.dortavio.camera.activity.devconfiguration.tfrecordplan.TFVideoPlanEditActivity day = Robolectric.buildActivity(
                com.dortavio.camera.activity.devconfiguration.tfrecordplan.TFVideoPlanEditActivity.class,
                new Intent().putExtra("deviceBean", device).putExtra("position", 2)).setup().get();
        // Day index 2 has no periods, so its list has no items.
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) day.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }
}
