/*
 * Exercises the alarm-event player against the cloud that CloudStarter serves. Before each test,
 * signIn creates a fresh user with one new device. Each test seeds that device's plan, alarms or
 * uploaded pictures in CloudStore, opens CloudPlayActivity with the device's sn and id, and polls
 * the main looper until the list, the player or a toast reaches the expected state. The page
 * controller lives in a field so closePage can take the activity through pause, stop and destroy
 * after each test. One test drives EncryptedManager's download queue without opening the page, and
 * one checks the calendar's colour contrast and text layout with a recording Canvas.
 */
package com.dortavio.camera.activity.alarm;

import com.dortavio.camera.BaseApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dortavio.camera.ClickDebounce;
import com.dortavio.camera.R;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LocalStorageUtils;
import com.prilalix.decrypt.AlarmDownloader;
import com.prilalix.decrypt.DecryptDialog;
import com.prilalix.decrypt.EncryptedManager;
import com.prilalix.decrypt.SecretLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import RENVERA.MNJni;
import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** Playing one alarm event (E3): the device's events are listed and their clips play; one downloads to a file; it can be deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
public class CloudPlayActivityTest {

    /**
     * The cloud's data, seeded and read back by the tests.
     */
    private CloudStore store;
    private CloudStore.Device device;
    /**
     * Set by open(), and read by closePage to end the activity.
     */
    private ActivityController<CloudPlayActivity> page;

    @Before
    public void signIn() {
        CloudStarter.pointApp();
        // The debounce state is reset before every test, so each starts from the same state.
        ClickDebounce.reset();
        store = CloudStarter.store();
        CloudStore.User user = CloudStarter.signIn("clip");
        // The nanoTime suffix keeps this device, and so its alarms, apart from devices made by
        // earlier tests.
        device = CloudStarter.device(user.id, "CLIP" + System.nanoTime(), "Porch");
    }

    private CloudPlayActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudPlayActivity.class);
        intent.putExtra("deviceSn", device.sn);
        intent.putExtra("deviceId", device.id);
        // The controller is stored in page so closePage can tear the activity down.
        page = Robolectric.buildActivity(CloudPlayActivity.class, intent).setup().visible();
        return page.get();
    }

    @After
    public void closePage() {
        // JUnit makes a new instance for each test, so page is null when a test never opened the
        // page, as in the queue test.
        if (page != null) page.pause().stop().destroy();
        // This drains work posted during destroy before the next test starts.
        ShadowLooper.idleMainLooper();
    }

    /** The recordings folder's mp4 files. */
    private static Set<String> recordings() {
        // listFiles returns null when the folder is missing or unreadable, which the loop below
        // allows for.
        File[] files = new File(LocalStorageUtils.getRecordVideoDir()).listFiles((d, n) -> n.endsWith(".mp4"));
        Set<String> names = new HashSet<>();
        if (files != null) for (File f : files) names.add(f.getName());
        return names;
    }

    @Test
    public void twoClipsPlayOneAfterTheOtherAndOneDownloadsToAFile() throws Exception {
        store.givePlan(device.sn, 7);
        // The device gets two alarms, and the counts checked below expect exactly these two.
        store.addAlarm(device.sn, 3, 0);
        store.addAlarm(device.sn, 3, 0);
        // Write permission is granted so the download can write into the recordings folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CloudPlayActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Both the item count and the child count must be 2: the data is bound and both rows are
        // laid out, so getChildAt(1) exists later.
        CloudStarter.awaitMain(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertTrue("the event list has room", list.getHeight() > 0);
        // Index 1 of each location is the y coordinate. The calendar's top must be at or below the
        // player's bottom, so the two do not overlap.
        int[] player = new int[2], calendar = new int[2];
        activity.findViewById(R.id.mn_play_control).getLocationOnScreen(player);
        activity.findViewById(R.id.calendarLayout).getLocationOnScreen(calendar);
        assertTrue("the calendar leaves the title row and the player visible", activity.findViewById(R.id.tv_title).getHeight() > 0
                && calendar[1] >= player[1] + activity.findViewById(R.id.mn_play_control).getHeight());
        // getTaskStatus returns an int, so it is compared with the enum's ordinal.
        CloudStarter.awaitMain(() -> activity.mnPlayControl.getTaskStatus()
                == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal());

        // the user taps the other event: its clip plays (and the event is marked as seen)
        CloudStarter.awaitMain(() -> store.alarms.stream().filter(a -> device.sn.equals(a.get("deviceSn").getAsString()))
                .filter(a -> a.get("status").getAsInt() == 1).count() == 1);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // The second row is the event not yet played.
        list.getChildAt(1).findViewById(R.id.rl_alarm_main_lay).performClick();
        // The test waits until all of the device's alarms have status 1 and the player is running
        // again.
        CloudStarter.awaitMain(() -> store.alarms.stream().filter(a -> device.sn.equals(a.get("deviceSn").getAsString()))
                .allMatch(a -> a.get("status").getAsInt() == 1) && activity.mnPlayControl.getTaskStatus()
                == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal());

        // and downloads it: the download ends, the file is written
        Set<String> had = recordings();
        activity.findViewById(R.id.tv_download_it).performClick();
        CloudStarter.awaitMain(() -> activity.getString(R.string.dy_succ).equals(ShadowToast.getTextOfLatestToast()));
        Set<String> now = recordings();
        now.removeAll(had);
        // Exactly one new mp4 appeared, and the next line checks it is not empty.
        assertEquals(1, now.size());
        assertTrue(new File(LocalStorageUtils.getRecordVideoDir(), now.iterator().next()).length() > 0);
    }

    @Test
    public void eventOfAPaidDeviceIsListedAndItsClipPlays() throws Exception {
        store.givePlan(device.sn, 7);
        store.addAlarm(device.sn, 3, 0);
        CloudPlayActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        CloudStarter.awaitMain(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        CloudStarter.awaitMain(() -> activity.mnPlayControl.getTaskStatus()
                == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal());
    }

    @Test
    public void thePasswordGivenForALaterPictureFetchesThatPicture() throws Exception {
        // The page is opened only so that mnPlayControl exists to receive the decrypt requests.
        CloudPlayActivity activity = open();
        byte[] picture = new byte[200];
        // Both uploads use the same bytes, and each returns its own string, which is then passed
        // as the picture's location.
        String first = CloudStarter.deviceUpload(device.sn, picture), second = CloudStarter.deviceUpload(device.sn, picture);
        // The ids are unique per run, so EncryptedManager cannot already hold an entry for either.
        String firstId = "PICA" + System.nanoTime(), secondId = "PICB" + System.nanoTime();

        // the player asks for the password of one picture, the user cancels; then it asks for another's
        activity.mnPlayControl.onDecryptClick(device.sn, firstId, first, SecretLayout.EncryptedType.Encrypted_CLOUD_IMAGE);
        // The cast fails with ClassCastException unless the latest dialog is a DecryptDialog.
        DecryptDialog ask = (DecryptDialog) ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tv_cancel).performClick();
        // Showing after the cancel means the same dialog object was shown again for the second
        // picture.
        activity.mnPlayControl.onDecryptClick(device.sn, secondId, second, SecretLayout.EncryptedType.Encrypted_CLOUD_IMAGE);
        assertTrue(ask.isShowing());

        // the password given fetches and opens the second picture: the dialog closes
        ((EditText) ask.findViewById(R.id.ed_password)).setText("246810");
        ask.findViewById(R.id.tv_confirm).performClick();
        CloudStarter.awaitMain(() -> !ask.isShowing());
        // getImageUrl returns a value once the second picture has been fetched and opened.
        assertTrue(EncryptedManager.getInstance().getImageUrl(secondId) != null);
    }

    @Test
    public void aPictureThatWillNotOpenHoldsUpNoneQueuedAfterIt() throws Exception {
        byte[] plain = new byte[200], locked = new byte[208];
        MNJni.DidEncryptPicData(device.sn, "135790", plain, plain.length, locked); // a password the app was not given
        // This suffix is shared by all four ids in the queue.
        String t = String.valueOf(System.nanoTime());
        // one picture of the queue was fetched before and is kept, still locked, on the phone
        File kept = new File(AlarmDownloader.getInstance().getDownloadResultUrl("KEPT" + t));
        kept.getParentFile().mkdirs();
        java.nio.file.Files.write(kept.toPath(), locked);
        EncryptedManager.getInstance().addEncrypted("KEPT" + t, kept.getPath());
        // The order matters: the picture that will not open, the kept one and the empty url all
        // come before PLAIN, so PLAIN opens only if none of them stops the queue.
        List<AlarmDownloader.DownloadBean> queue = new ArrayList<>();
        queue.add(new AlarmDownloader.DownloadBean(device.sn, "LOCKED" + t, CloudStarter.deviceUpload(device.sn, locked)));
        queue.add(new AlarmDownloader.DownloadBean(device.sn, "KEPT" + t, CloudStarter.deviceUpload(device.sn, locked)));
        queue.add(new AlarmDownloader.DownloadBean(device.sn, "NOPICTURE" + t, "")); // an event without a picture
        queue.add(new AlarmDownloader.DownloadBean(device.sn, "PLAIN" + t, CloudStarter.deviceUpload(device.sn, plain)));
        EncryptedManager.getInstance().inserts(queue);
        // the last picture is still fetched and opened
        CloudStarter.awaitMain(() -> EncryptedManager.getInstance().getImageUrl("PLAIN" + t) != null);
    }

    @Test
    public void theCalendarsDayNumbersMonthAndWeekdaysReadOnItsBackground() {
        CloudPlayActivity activity = open();
        ViewGroup calendar = activity.findViewById(R.id.calendarView);
        // The cast throws ClassCastException if the background is not a plain colour.
        int back = ((ColorDrawable) calendar.getBackground()).getColor();
        // CustomWeekView and CustomMonthView paint the day numbers and the month name in these
        assertTrue(contrast(activity.getColor(R.color.style_text_color_dark), back) >= 4.5);
        assertTrue(contrast(activity.getColor(R.color.style_gray_1_text_color_dark), back) >= 4.5);
        // The calendar's first child is the week bar.
        ViewGroup weekBar = (ViewGroup) calendar.getChildAt(0);
        assertTrue(contrast(((TextView) weekBar.getChildAt(0)).getCurrentTextColor(), ((ColorDrawable) weekBar.getBackground()).getColor()) >= 4.5);

        // the week row's month name and "All" read beside the days: no two of its (centred) texts overlap
        View week = calendar.getChildAt(2);
        List<float[]> spans = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        // The Canvas subclass draws into a bitmap the size of the row and records each drawText
        // call. Texts are drawn centred, so each span is x minus and plus half the measured width.
        week.draw(new Canvas(Bitmap.createBitmap(week.getWidth(), week.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                float half = paint.measureText(text) / 2;
                // Each new span must lie fully left or fully right of every earlier one; spans
                // that only share an edge pass.
                for (float[] s : spans) assertTrue(text + " over " + texts, x + half <= s[0] || x - half >= s[1]);
                spans.add(new float[]{x - half, x + half});
                texts.add(text);
            }
        });
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.alarm_tipall)) && texts.size() == 9);
    }

    /**
     * Adds 0.05 to each relative luminance and divides the larger by the smaller. White (1) on
     * black (0) gives 1.05 / 0.05 = 21, and equal colours give 1.
     */
    private static double contrast(int a, int b) {
        double la = Color.luminance(a) + 0.05, lb = Color.luminance(b) + 0.05;
        return Math.max(la, lb) / Math.min(la, lb);
    }

    @Test
    public void deletingThePlayedLastEventSaysDeletedAndSelectsTheNewLast() throws Exception {
        store.givePlan(device.sn, 7);
        for (int i = 0; i < 3; i++) store.addAlarm(device.sn, 3, 0);
        CloudPlayActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The test waits until three rows are bound and laid out, so getChildAt(2) exists.
        CloudStarter.awaitMain(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);

        // the user plays the last event of the list and deletes it: the cloud drops it, the page says so
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        list.getChildAt(2).findViewById(R.id.rl_alarm_main_lay).performClick();
        // The delete icon asks first, and btn_pos confirms.
        activity.findViewById(R.id.iv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        // showedToast matches any toast shown with that text, not only the latest one.
        CloudStarter.awaitMain(() -> ShadowToast.showedToast(activity.getString(R.string.deleted_successfully)));
        // Two of this device's alarms remain in the cloud.
        assertEquals(2, store.alarms.stream().filter(a -> device.sn.equals(a.get("deviceSn").getAsString())).count());

        // and selects the new last event (its row is highlighted)
        CloudStarter.awaitMain(() -> list.getChildCount() == 2);
        int blue = activity.getColor(R.color.style_blue_2_color);
        // The new last row, at index 1, carries the blue highlight, and the next line checks the
        // first row does not.
        assertEquals(blue, ((ColorDrawable) list.getChildAt(1).findViewById(R.id.rl_alarm_image_lay).getBackground()).getColor());
        assertTrue(blue != ((ColorDrawable) list.getChildAt(0).findViewById(R.id.rl_alarm_image_lay).getBackground()).getColor());
    }
}
