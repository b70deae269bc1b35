package com.dortavio.camera.activity.homepage;

import com.dortavio.camera.BaseApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dortavio.camera.ClickDebounce;
import com.dortavio.camera.Wheels;
import com.dortavio.camera.activity.alarm.TimeSelectActivity;
import com.dortavio.camera.activity.h5.ShopH5Activity;
import com.dortavio.camera.widget.calendar.CalendarAdapter;
import com.dortavio.camera.widget.calendar.CalendarBean;
import androidx.recyclerview.widget.RecyclerView;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.opengl.ScaleScrollView;
import com.dortavio.camera.bean.devices.SupportAbilityBean;
import com.google.gson.Gson;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.LocalRecordManager;
import com.dortavio.camera.utils.LocalStorageUtils;
import com.vallavel.ruler.RulerView;
import com.vallavel.ruler.bean.TimeSlot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.List;

import RENVERA.MNJni;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/**
 * Playback on the time ruler: the TF card's day from the device stand-in, two picked times and a download to a
 * file, a day changed in the calendar while the card is searching, and a camera without a card (E1); the cloud
 * tab of a paid device (event clips, 24-hour recordings) and of an unpaid one (E2).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
public class RulerAcrdActivityTest {

    private CloudStore store;
    private CloudStore.Device cloudDevice;
    private DevicesBean device;

    @Before
    public void signIn() {
        CloudStarter.pointApp();
        ClickDebounce.reset();
        Constants.ISCLICK = true; // as the live page that opens this one leaves it (its onStop)
        store = CloudStarter.store();
        CloudStore.User user = CloudStarter.signIn("ruler");
        CloudStore.Device d = cloudDevice = CloudStarter.device(user.id, "RULER" + System.nanoTime(), "Door");
        device = new DevicesBean();
        device.setSn(d.sn);
        device.setId(d.id);
        device.setDev_name(d.name);
        device.setType(1);
        device.setOnline(1);
        device.setAuthority(0);
        device.setSupport_ability(new Gson().fromJson(d.ability, SupportAbilityBean.class));
    }

    private RulerAcrdActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RulerAcrdActivity.class);
        intent.putExtra("device_info", device);
        return Robolectric.buildActivity(RulerAcrdActivity.class, intent).setup().get();
    }

    /** Opens the page and, once the cloud has answered (its ruler is filled while the card tab shows), taps Cloud playback. */
    private RulerAcrdActivity openCloudTab() throws Exception {
        RulerAcrdActivity activity = open();
        RulerView cloudRuler = activity.findViewById(R.id.ruler_view_cloud);
        CloudStarter.awaitMain(() -> cloudRuler.getVedioTimeSlot() != null);
        tap(activity.findViewById(R.id.tv_cloud_playback));
        return activity;
    }

    /** A user's tap: the view is on screen with room for a finger, and the page runs what the tap posted. */
    private static void tap(View v) throws InterruptedException {
        float dp = v.getResources().getDisplayMetrics().density;
        assertTrue(v.isShown() && v.getWidth() >= 48 * dp - 1 && v.getHeight() >= 48 * dp - 1);
        Thread.sleep(150); // ClickEventFrequency: one tap each 100 ms
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cardRulerShowsTodaysSectionsAndPlaysThePickedTime() throws Exception {
        RulerAcrdActivity activity = open();
        // the two tabs read apart
        TextView card = activity.findViewById(R.id.tv_card_playback), cloud = activity.findViewById(R.id.tv_cloud_playback);
        int[] cardAt = new int[2], cloudAt = new int[2];
        card.getLocationInWindow(cardAt);
        cloud.getLocationInWindow(cloudAt);
        assertTrue(cardAt[0] + card.getLayout().getLineRight(0) + card.getTotalPaddingRight() < cloudAt[0] + cloud.getTotalPaddingLeft());
        RulerView ruler = activity.findViewById(R.id.ruler_view);
        CloudStarter.awaitMain(() -> ruler.getVedioTimeSlot() != null && !ruler.getVedioTimeSlot().isEmpty());

        List<TimeSlot> slots = ruler.getVedioTimeSlot();
        long now = System.currentTimeMillis();
        TimeSlot last = slots.get(slots.size() - 1);
        assertTrue("the card records up to now", now - last.getEndTime() < 60_000L);
        for (TimeSlot slot : slots) {
            assertTrue(slot.getStartTime() < slot.getEndTime());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_card).getVisibility());

        // the ruler is let go on a recorded time (its labels follow the bar): playback starts there
        long picked = last.getStartTime() + 1000;
        String pickedText = DateUtil.getStringDateByLong(picked, DateUtil.DEFAULT_FORMAT);
        ((TextView) activity.findViewById(R.id.result_text)).setText(pickedText);
        activity.OnMTimerFinished(123456);
        CloudStarter.awaitMain(() -> activity.mnPlayControl.getTaskStatus()
                == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal());
        assertEquals(pickedText, ((TextView) activity.findViewById(R.id.result_text)).getText().toString());

        // a second recording, earlier in the day
        long second = slots.get(0).getStartTime() + 1000;
        String secondText = DateUtil.getStringDateByLong(second, DateUtil.DEFAULT_FORMAT);
        ((TextView) activity.findViewById(R.id.result_text)).setText(secondText);
        activity.OnMTimerFinished(123456);
        CloudStarter.awaitMain(() -> activity.mnPlayControl.getTaskStatus()
                == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal());
        assertEquals(secondText, ((TextView) activity.findViewById(R.id.result_text)).getText().toString());

        // the download button, the span around the played time, OK: the card's clip is written to a file
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(LocalStorageUtils.getRecordVideoDir());
        Set<String> had = mp4s(dir);
        tap(activity.findViewById(R.id.btnDownload));
        // the span on its wheels: 45 s before (a row down from 60 s) and 60 s after
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Wheels.turn(sheet.findViewById(R.id.picker_start_time), -1);
        tap(sheet.findViewById(R.id.tv_ok));
        CloudStarter.awaitMain(() -> activity.getString(R.string.download_task_suc).equals(ShadowToast.getTextOfLatestToast()));
        Set<String> added = mp4s(dir);
        added.removeAll(had);
        assertEquals(1, added.size());
        // the file's length (mvhd: time scale 1000, then the duration) is the span's
        java.nio.ByteBuffer mp4 = java.nio.ByteBuffer.wrap(java.nio.file.Files.readAllBytes(new File(dir, added.iterator().next()).toPath()));
        int mvhd = new String(mp4.array(), java.nio.charset.StandardCharsets.ISO_8859_1).indexOf("mvhd");
        assertEquals(1000, mp4.getInt(mvhd + 16));
        assertEquals(105_000, mp4.getInt(mvhd + 20));

        // the speed: 1x, tapped, offers 0.5x, 1x and 2x; 2x is picked
        TextView speed = activity.findViewById(R.id.tv_quick_view);
        assertEquals(activity.getString(R.string.one_speed_play), speed.getText().toString());
        tap(speed);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        TextView twice = pop.getContentView().findViewById(R.id.tv_2x);
        assertTrue(twice.isShown() && twice.getHeight() > 0);
        assertEquals(activity.getString(R.string.two_speed_play), twice.getText().toString());
        twice.performClick();
        assertEquals(activity.getString(R.string.two_speed_play), speed.getText().toString());

        // and back leaves the page
        ClickDebounce.reset();
        tap(activity.findViewById(R.id.btn_back_video));
        CloudStarter.awaitMain(activity::isFinishing);
    }

    /** Taps the shown date, picks the day daysBack before today at 10:00 in the calendar and hands it back to the page. */
    private static java.util.Calendar pickDay(RulerAcrdActivity activity, int daysBack) throws Exception {
        tap(activity.findViewById(R.id.result_text));
        Intent pick = shadowOf(activity).getNextStartedActivity();
        TimeSelectActivity picker = Robolectric.buildActivity(TimeSelectActivity.class, pick).setup().visible().get();
        TextView title = picker.findViewById(R.id.tv_title);
        assertTrue(title.isShown() && title.getText().length() > 0);

        // the day (a month back first when it is in the last month), 10:00 on the hour wheel, OK
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DATE, -daysBack);
        if (day.get(java.util.Calendar.DATE) > java.util.Calendar.getInstance().get(java.util.Calendar.DATE)) {
            tap(picker.findViewById(R.id.view_LastMonth));
        }
        RecyclerView days = picker.findViewById(R.id.mRecycler);
        CalendarAdapter adapter = (CalendarAdapter) days.getAdapter();
        int at = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            CalendarBean b = adapter.getItem(i);
            if (b.isCenterDay && b.day == day.get(java.util.Calendar.DATE)) at = i;
        }
        int picked = at; // the card holds recordings of it: the day has the dot
        CloudStarter.awaitMain(() -> days.getLayoutManager().findViewByPosition(picked).findViewById(R.id.view_point).isShown());
        tap(days.getLayoutManager().findViewByPosition(at));
        Wheels.turn(picker.findViewById(R.id.picker_start_hour), 10);
        tap(picker.findViewById(R.id.tv_ok));
        assertTrue(picker.isFinishing());
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return day;
    }

    @Test
    public void theDateOpensADayPickerAndTheCardPlaysThePickedDay() throws Exception {
        RulerAcrdActivity activity = open();
        RulerView ruler = activity.findViewById(R.id.ruler_view);
        CloudStarter.awaitMain(() -> ruler.getVedioTimeSlot() != null && !ruler.getVedioTimeSlot().isEmpty());
        // from here the card's answers come back late, on the pool threads, once the day was changed again; what the
        // page throws on them is kept
        CountDownLatch late = new CountDownLatch(1), earlierBack = new CountDownLatch(1);
        List<Throwable> thrown = new CopyOnWriteArrayList<>();
        String[] earlier = new String[1];
        LocalRecordManager.getInstance().setLocalRecordLinstener((LocalRecordManager.OnLocalRecordLinstener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{LocalRecordManager.OnLocalRecordLinstener.class}, (p, m, a) -> {
                    boolean answer = m.getName().equals("OnFristLocalRecordBack") && Looper.myLooper() == null;
                    if (answer) late.await();
                    try {
                        return m.invoke(activity, a);
                    } catch (InvocationTargetException e) {
                        thrown.add(e.getCause());
                        throw e.getCause();
                    } finally {
                        if (answer && a[2].equals(earlier[0])) earlierBack.countDown();
                    }
                }));

        // two days back: the loading dialog shows while its search runs; then yesterday is picked
        earlier[0] = DateUtil.getStringDateByLong(pickDay(activity, 2).getTimeInMillis(), DateUtil.DEFAULT_FORMAT).split(" ")[0];
        TextView shown = activity.findViewById(R.id.result_text);
        CloudStarter.awaitMain(() -> shown.getText().toString().startsWith(earlier[0])
                && ShadowDialog.getLatestDialog().findViewById(R.id.av_load) != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        java.util.Calendar day = pickDay(activity, 1);
        String ymd = DateUtil.getStringDateByLong(day.getTimeInMillis(), DateUtil.DEFAULT_FORMAT).split(" ")[0];
        CloudStarter.awaitMain(() -> shown.getText().toString().startsWith(ymd + " 10:00"));
        // the earlier day's answer comes back on its pool thread and closes the dialog, with nothing thrown
        late.countDown();
        assertTrue(earlierBack.await(10, java.util.concurrent.TimeUnit.SECONDS));
        assertEquals("[]", thrown.toString());
        CloudStarter.awaitMain(() -> !loading.isShowing());

        // the page shows the picked day and the card's recordings of it play
        CloudStarter.awaitMain(() -> shown.getText().toString().startsWith(ymd + " 10:00")
                && ruler.getVedioTimeSlot() != null && !ruler.getVedioTimeSlot().isEmpty()
                && DateUtil.getStringDateByLong(ruler.getVedioTimeSlot().get(0).getStartTime(), DateUtil.DEFAULT_FORMAT).startsWith(ymd)
                && activity.mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal());
        assertEquals("[]", thrown.toString());
    }

    @Test
    public void aCameraWithoutACardShowsTheNoCardState() throws Exception {
        // a camera with a card slot and no card in it
        cloudDevice.ability.add("storageAbility", com.google.gson.JsonParser.parseString("{\"recodeTimePlan\":1}"));
        device.setSupport_ability(new Gson().fromJson(cloudDevice.ability, SupportAbilityBean.class));
        RENVERA.DeviceState.set(device.getSn(), "GetTFState", "{\"State\":\"NULL\"}");
        RulerAcrdActivity activity = open();
        TextView tip = activity.findViewById(R.id.ruler_card_state_view).findViewById(R.id.tv_alarm_tip);
        CloudStarter.awaitMain(() -> tip.isShown() && activity.getString(R.string.tv_no_card_text).equals(tip.getText().toString()));
        RulerView ruler = activity.findViewById(R.id.ruler_view);
        assertTrue(ruler.getVedioTimeSlot() == null || ruler.getVedioTimeSlot().isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.linear_card).getVisibility());
    }

    private static Set<String> mp4s(File dir) {
        File[] files = dir.listFiles((d, n) -> n.endsWith(".mp4"));
        Set<String> names = new HashSet<>();
        if (files != null) for (File f : files) names.add(f.getName());
        return names;
    }

    @Test
    public void cloudTabOfARecordingDeviceShowsItsRecordingsOnTheRuler() throws Exception {
        store.givePlan(device.getSn(), 7);
        long hour = 3600_000L, now = System.currentTimeMillis(), day = DateUtil.convertString2Time(
                DateUtil.getStringDateByLong(now, DateUtil.DEFAULT_FORMAT).split(" ")[0] + " 00:00:00", DateUtil.DEFAULT_FORMAT);
        // two continuous recordings the camera uploaded today (in the last two hours, or since midnight when it is
        // earlier: the second ends shortly before now), one of another channel, and an event clip of now
        long firstStart = Math.max(day, now - 2 * hour), span = now - firstStart;
        long firstEnd = firstStart + span / 12, gap = Math.max(span / 120, 2000L);
        store.addRecording(device.getSn(), 0, firstStart, firstEnd);
        store.addRecording(device.getSn(), 0, firstEnd + gap, now - gap);
        store.addRecording(device.getSn(), 1, firstStart, firstEnd);
        store.addAlarm(device.getSn(), 3, 0);
        RulerAcrdActivity activity = openCloudTab();
        RulerView cloudRuler = activity.findViewById(R.id.ruler_view_cloud);
        CloudStarter.awaitMain(() -> cloudRuler.getVedioTimeSlot() != null && cloudRuler.getVedioTimeSlot().size() == 3);
        long first = Long.MAX_VALUE;
        for (TimeSlot slot : cloudRuler.getVedioTimeSlot()) first = Math.min(first, slot.getStartTime());
        assertEquals(firstStart / 1000, first / 1000);
        CloudStarter.awaitMain(() -> activity.mnPlayControl.getTaskStatus()
                == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_no_tfcard_view).getVisibility());

        // the ruler is let go inside the second recording, then Download: the span from there to the recording's end
        // is written to a file and the dialog closes as a finished download does
        long picked = (firstEnd + gap + now - gap) / 2 / 1000 * 1000;
        ((TextView) activity.findViewById(R.id.result_text_cloud)).setText(DateUtil.getStringDateByLong(picked, DateUtil.DEFAULT_FORMAT));
        activity.OnMTimerFinished(123456);
        CloudStarter.awaitMain(() -> activity.mnPlayControl.getTaskStatus()
                == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(LocalStorageUtils.getRecordVideoDir());
        Set<String> had = mp4s(dir);
        tap(activity.findViewById(R.id.btnDownload));
        android.app.Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof com.prilalix.views.DownTFVideoDialog);
        CloudStarter.awaitMain(() -> activity.getString(R.string.download_task_suc).equals(ShadowToast.getTextOfLatestToast())
                && !progress.isShowing());
        Set<String> added = mp4s(dir);
        added.removeAll(had);
        assertEquals(1, added.size());
        java.nio.ByteBuffer mp4 = java.nio.ByteBuffer.wrap(java.nio.file.Files.readAllBytes(new File(dir, added.iterator().next()).toPath()));
        int mvhd = new String(mp4.array(), java.nio.charset.StandardCharsets.ISO_8859_1).indexOf("mvhd");
        assertEquals((now - gap) / 1000 * 1000 - picked, mp4.getInt(mvhd + 20));
        // the closed dialog seeks the recording's playback to the ruler's time: it plays on (the device's), and a
        // second Download is taken
        CloudStarter.awaitMain(() -> activity.mnPlayControl.getTaskStatus()
                == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal());
        assertEquals(device.getSn(), MNJni.GetTaskDeviceSn(activity.mnPlayControl.getVideoTaskContext()));
        ShadowToast.reset();
        tap(activity.findViewById(R.id.btnDownload));
        CloudStarter.awaitMain(() -> ShadowToast.getTextOfLatestToast() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.download_task_suc), ShadowToast.getTextOfLatestToast());
        assertEquals(2, mp4s(dir).size() - had.size());
        // the card's playback at the page's start stopped no recording: no "Recording failed" on the way
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.task_videofailed)));
    }

    @Test
    public void cloudTabOfAPaidDeviceShowsTheEventClipsAndPlaysTheLast() throws Exception {
        store.givePlan(device.getSn(), 7);
        store.addAlarm(device.getSn(), 3, 0);
        RulerAcrdActivity activity = openCloudTab();
        RulerView cloudRuler = activity.findViewById(R.id.ruler_view_cloud);
        CloudStarter.awaitMain(() -> cloudRuler.getVedioTimeSlot() != null && cloudRuler.getVedioTimeSlot().size() == 1);
        assertEquals(10_000L, cloudRuler.getVedioTimeSlot().get(0).getEndTime() - cloudRuler.getVedioTimeSlot().get(0).getStartTime());
        CloudStarter.awaitMain(() -> activity.mnPlayControl.getTaskStatus()
                == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_no_tfcard_view).getVisibility());
    }

    @Test
    public void cloudTabOfAnUnpaidDeviceOffersAPlanInsteadOfRecordings() throws Exception {
        // what the camera uploaded is not kept for it without a plan
        store.addRecording(device.getSn(), 0, System.currentTimeMillis() - 600_000L, System.currentTimeMillis() - 60_000L);
        RulerAcrdActivity activity = openCloudTab();
        TextView go = activity.findViewById(R.id.tv_btn_go);
        // "receive free" while a trial can still be had, "buy"/"renew" otherwise
        CloudStarter.awaitMain(() -> go.getVisibility() == View.VISIBLE && go.getText().length() > 0);
        assertTrue(go.getText().toString(), Arrays.asList(activity.getString(R.string.cloud_go_receive),
                activity.getString(R.string.cloud_go), activity.getString(R.string.tv_renewal_now)).contains(go.getText().toString()));

        RulerView cloudRuler = activity.findViewById(R.id.ruler_view_cloud);
        assertTrue(cloudRuler.getVedioTimeSlot() == null || cloudRuler.getVedioTimeSlot().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl__state_layout).getVisibility());

        // back on the card tab, the banner under the ruler offers the plan: its Subscribe opens the shop for the device
        tap(activity.findViewById(R.id.tv_card_playback));
        View banner = activity.findViewById(R.id.rl_no_tfcard_view);
        CloudStarter.awaitMain(banner::isShown);
        assertEquals(activity.getString(R.string.tv_cloud_recording_service), ((TextView) banner.findViewById(R.id.tv_buy_service)).getText().toString());
        tap(banner.findViewById(R.id.btn_buy));
        assertEquals(ShopH5Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scaleRulerDraggedBackPastMidnightReportsTheDayBefore() {
        ScaleScrollView ruler = new ScaleScrollView(RuntimeEnvironment.getApplication(), null);
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DATE, -1);
        at.set(Calendar.HOUR_OF_DAY, 0);
        at.set(Calendar.MINUTE, 30);
        ruler.setCalendar(at);
        List<String> heard = new ArrayList<>();
        ruler.setValueChangeListener(new ScaleScrollView.OnValueChangeListener() {
            @Override public void onValueChange(float value) { }
            @Override public void onValueChangeEnd(Calendar calendar) { }
            @Override public void onAdvanceDay() { heard.add("advance"); }
            @Override public void onRetreatDay() { heard.add("retreat"); }
        });
        // a drag of two hours to the right takes 00:30 back to 22:30 the day before
        float hour = 60 * ruler.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        ruler.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ruler.onTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 2 * hour, 0, 0));
        assertEquals(Arrays.asList("retreat"), heard);
    }
}
