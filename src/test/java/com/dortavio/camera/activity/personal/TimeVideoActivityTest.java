/*
 * Robolectric tests drive the time-lapse list screen and its player against a store prepared
 * through CloudStarter. Before each test, signIn makes a fresh user and a device with one
 * time-lapse record. Each test then adds records or pictures to the store, opens
 * TimeVideoActivity, and blocks in awaitMain until the views reach the expected state. It then
 * checks views, started intents and files on disk, reading the composed MP4's bytes directly. The
 * shared device field is the link between the test and what the screens load, and ClickDebounce
 * must be reset so that consecutive taps are not swallowed.
 */
package com.dortavio.camera.activity.personal;

import com.dortavio.camera.BaseApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.ClickDebounce;
import com.dortavio.camera.R;
import com.dortavio.camera.presenter.TimeMachineHelper;
import com.dortavio.camera.tools.timemachine.DownloadListener;
import com.dortavio.camera.tools.timemachine.TimeDownLoadMannager;
import com.dortavio.camera.utils.LocalStorageUtils;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.widget.calendar.CalendarUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/**
 * Time-lapse (E4): a scheduled one is listed while it is composed; a finished one is watched from the pictures the
 * camera took for it, and its video is made from them; finished ones can be deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
public class TimeVideoActivityTest {

    /**
     * Rebuilt before every test; tests edit its timeLapses list to change what the screens receive
     * from the store.
     */
    private CloudStore.Device device;

    @Before
    public void signIn() {
        // The app is pointed at the store first, so that the sign-in and device calls below reach
        // it.
        CloudStarter.pointApp();
        // Reset so that a tap from an earlier test cannot make this test's first tap count as a
        // repeat.
        ClickDebounce.reset();
        CloudStore store = CloudStarter.store();
        CloudStore.User user = CloudStarter.signIn("lapse");
        // System.nanoTime keeps serials and record ids unique, so records left by earlier tests
        // are never matched.
        device = CloudStarter.device(user.id, "LAPSE" + System.nanoTime(), "Garden");
        JsonObject tm = new JsonObject();
        tm.addProperty("id", "tm" + System.nanoTime());
        tm.addProperty("sn", device.sn);
        tm.addProperty("deviceName", device.name);
        // The finished-video test uses this record as is, while the preview test sets state to 0
        // to take the preview path.
        tm.addProperty("state", 1);
        tm.addProperty("status", 0);
        // One minute old, so the record falls within today for the date filter.
        tm.addProperty("ctime", System.currentTimeMillis() - 60_000L);
        tm.addProperty("coverUrl", "");
        device.timeLapses.add(tm);
    }

    /** A tap, then the main looper runs (the screens' click listeners drop a second tap in the same frame). */
    private static void click(View view) {
        view.performClick();
        // Idling runs the work the click posted, so the next assertion sees its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scheduledTimeLapseIsListedWhileItIsComposed() throws Exception {
        // Emptied so that the helper-created record is the only row, which the count of 1 below
        // depends on.
        device.timeLapses.clear();
        // A one-element array lets the anonymous listener set a flag the lambda below can read.
        boolean[] set = new boolean[1];
        TimeMachineHelper helper = new TimeMachineHelper();
        helper.setMachineSetListener(new TimeMachineHelper.TimeMachineSetListener() {
            @Override public void onSetTimeMachineSuc(int id) { set[0] = true; }
            @Override public void onSetTimeMachineFailed(String error, int id) { }
        });
        helper.timeMachineSet(device.id, 24 * 3600, 30, 0, 0, System.currentTimeMillis());
        // The screen is opened only after the set succeeds, so its first load already contains the
        // new record.
        CloudStarter.awaitMain(() -> set[0]);

        TimeVideoActivity activity = Robolectric.buildActivity(TimeVideoActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The child count is awaited as well as the item count, because getChildAt(0) needs a
        // laid-out row.
        CloudStarter.awaitMain(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        TextView time = list.getChildAt(0).findViewById(R.id.tv_alarm_time);
        assertEquals(activity.getString(R.string.tv_generating_v), time.getText().toString());

        // a tap previews it from the pictures the camera took so far
        String id = device.timeLapses.get(0).get("id").getAsString();
        // A red 64x48 picture is added, so the preview has one frame to show.
        CloudStarter.store().addTimeLapsePicture(id, System.currentTimeMillis() - 60_000L, jpeg(0xFF0000));
        click(list.getChildAt(0).findViewById(R.id.rl_alarm_main_lay));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TimeVideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        // The player is built from the captured intent, as the system would start it.
        TimeVideoPlayActivity player = Robolectric.buildActivity(TimeVideoPlayActivity.class, intent).setup().visible().get();
        ImageView frame = player.findViewById(R.id.iv_bg_image);
        // A width of 64 matches jpeg(), which proves the decoded picture is shown rather than a
        // placeholder.
        CloudStarter.awaitMain(() -> frame.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) frame.getDrawable()).getBitmap().getWidth() == 64);
    }

    /** Today and then all dates picked before today's list came: the list is of all dates, as the filter says. */
    @Test
    public void theListFollowsTheLastDatePickedWhileTheFirstIsLoading() throws Exception {
        // deepCopy gives the second record its own object. Its id and ctime are then replaced
        // without touching the first.
        JsonObject older = device.timeLapses.get(0).deepCopy();
        older.addProperty("id", "tm" + System.nanoTime());
        // Three days old, so a today-only filter would drop it and only the all-dates filter keeps
        // it.
        older.addProperty("ctime", System.currentTimeMillis() - 3 * 86_400_000L);
        device.timeLapses.add(older);
        TimeVideoActivity activity = Robolectric.buildActivity(TimeVideoActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        CloudStarter.awaitMain(() -> list.getAdapter().getItemCount() == 2);

        // The filter row opens the calendar as a popup window, which the next line fetches from
        // the application shadow.
        click(activity.findViewById(R.id.rl_filter_time_lay));
        View calendar = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView days = calendar.findViewById(R.id.mRecycler);
        java.util.Calendar now = java.util.Calendar.getInstance();
        // This is the grid index of the month's first day. For example, if getWeekday returns 3,
        // lead = (3 + 6) % 7 = 2, so the 10th sits at position 2 + 10 - 1 = 11.
        int lead = (CalendarUtil.getWeekday(CalendarUtil.getYear(now), CalendarUtil.getMonth(now), 1) + 6) % 7;
        // Today's cell is tapped without idling, so today's load is still unanswered when all
        // dates is picked.
        days.findViewHolderForAdapterPosition(lead + now.get(java.util.Calendar.DAY_OF_MONTH) - 1).itemView.performClick();
        // The second tap on the filter row comes in the same frame, so the debounce is cleared for
        // it.
        ClickDebounce.reset();
        activity.findViewById(R.id.rl_filter_time_lay).performClick();
        calendar.findViewById(R.id.tv_allDay).performClick();
        // The label follows the last pick at once, before any load answers.
        assertEquals(activity.getString(R.string.tv_all_dates), ((TextView) activity.findViewById(R.id.tv_times)).getText().toString());
        android.app.Dialog wait = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Once the wait dialog is gone both loads have answered. Two rows then prove today's late
        // answer did not replace the all-dates list.
        CloudStarter.awaitMain(() -> !wait.isShowing());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** A JPEG picture of one colour, as the camera's. */
    private static byte[] jpeg(int rgb) throws Exception {
        // The 64x48 size is what the frame-width check in the first test looks for.
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encoding the same colour again must give the same bytes, because the MP4 check searches
        // for jpeg(c) output.
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }

    @Test
    public void finishedTimeLapseIsWatchedFromItsPicturesAndMadeIntoAVideo() throws Exception {
        String id = device.timeLapses.get(0).get("id").getAsString();
        // before the camera's pictures are in, no video can be made
        boolean[] done = new boolean[2];
        DownloadListener listener = new DownloadListener() {
            @Override public void onAlreadyHadATask() { }
            @Override public void onWaiting(String taskId) { }
            @Override public void onCancel(String taskId) { }
            @Override public void onFailed(String taskId) { done[1] = true; }
            @Override public void onProgress(String taskId, float progress) { }
            @Override public void onEncryptedFailed(String sn, String taskId, String tempImageUrl) { }
            @Override public void onCreatingVideo(String taskId, float progress) { }
            @Override public void onFinished(String taskId) { done[0] = true; }
        };
        // A task is started while the record has no pictures yet.
        TimeDownLoadMannager.getInstance().addDownLoadMannager(id, listener);
        CloudStarter.awaitMain(() -> done[0] || done[1]);
        // With no pictures the task must fail and never finish.
        assertTrue("no pictures, no video", done[1] && !done[0]);

        long start = System.currentTimeMillis() - 3_600_000L;
        int[] colours = {0xFF0000, 0x00FF00, 0x0000FF};
        // The pictures are one minute apart, so the last is at start + 120_000.
        for (int i = 0; i < colours.length; i++) CloudStarter.store().addTimeLapsePicture(id, start + i * 60_000L, jpeg(colours[i]));

        // the list, a tap on the finished time-lapse: its video is made from the pictures, the row tells when it is
        TimeVideoActivity list = Robolectric.buildActivity(TimeVideoActivity.class).setup().visible().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        CloudStarter.awaitMain(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        // The first tap on a finished record starts composing. The row's video-type icon shows
        // once the video exists.
        click(rows.getChildAt(0).findViewById(R.id.rl_alarm_main_lay));
        CloudStarter.awaitMain(() -> rows.getChildCount() == 1
                && rows.getChildAt(0).findViewById(R.id.iv_video_type).getVisibility() == View.VISIBLE);
        // Files are matched by the name suffix id.mp4, and exactly one must exist for this record.
        File[] videos = new File(LocalStorageUtils.getTimeMachineResultMp4Dir()).listFiles((d, n) -> n.endsWith(id + ".mp4"));
        assertEquals(1, videos.length);
        // a Motion-JPEG MP4 holding each of them
        byte[] mp4 = Files.readAllBytes(videos[0].toPath());
        // ISO-8859-1 maps each byte to one char, so char offsets equal byte offsets. Bytes 4 to 7
        // are the first box type, which in an MP4 is ftyp.
        assertEquals("ftyp", new String(mp4, 4, 4, StandardCharsets.ISO_8859_1));
        String text = new String(mp4, StandardCharsets.ISO_8859_1);
        // Each whole JPEG must appear byte for byte inside the file.
        for (int c : colours) assertTrue(text.contains(new String(jpeg(c), StandardCharsets.ISO_8859_1)));

        // a second tap plays the video; Download saves it with the recordings
        click(rows.getChildAt(0).findViewById(R.id.rl_alarm_main_lay));
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The second tap passes the local MP4 path in the time_video_url extra.
        assertEquals(videos[0].getPath(), intent.getStringExtra("time_video_url"));
        TimeVideoPlayActivity player = Robolectric.buildActivity(TimeVideoPlayActivity.class, intent).setup().visible().get();
        assertEquals(View.VISIBLE, player.findViewById(R.id.jc_videoplayer).getVisibility());
        // its times run from the first picture to the last; the pictures' preview bar is not over the video
        TextView times = player.findViewById(R.id.tv_time_title);
        CloudStarter.awaitMain(() -> times.getText().length() > 0);
        // The range runs from the first picture, start, to the third, start + 2 * 60_000.
        assertEquals(DateUtil.getStringDateByLong(start, DateUtil.DEFAULT_FORMAT_POINT) + " - "
                + DateUtil.getStringDateByLong(start + 120_000L, DateUtil.DEFAULT_FORMAT_POINT), times.getText().toString());
        assertTrue(!player.findViewById(R.id.ll_play_lay).isShown());
        click(player.findViewById(R.id.tv_download_it));
        // The downloaded copy keeps the same file name in the recordings directory.
        File saved = new File(LocalStorageUtils.getRecordVideoDir(), videos[0].getName());
        // The wait is for the full length, so the content comparison that follows never reads a
        // partly written file.
        CloudStarter.awaitMain(() -> saved.length() == mp4.length);
        assertTrue(java.util.Arrays.equals(mp4, Files.readAllBytes(saved.toPath())));
    }

    @Test
    public void previewPassesOverAPictureThatCameEmptyAndFinishes() throws Exception {
        JsonObject tm = device.timeLapses.get(0);
        // State 0 makes the tap open a preview from the pictures instead of composing a video.
        tm.addProperty("state", 0);
        String id = tm.get("id").getAsString();
        long start = System.currentTimeMillis() - 3_600_000L;
        CloudStarter.store().addTimeLapsePicture(id, start, jpeg(0xFF0000));
        // The middle picture is zero bytes long, and the preview must pass over it.
        CloudStarter.store().addTimeLapsePicture(id, start + 60_000L, new byte[0]);
        CloudStarter.store().addTimeLapsePicture(id, start + 120_000L, jpeg(0x00FF00));

        TimeVideoActivity activity = Robolectric.buildActivity(TimeVideoActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        CloudStarter.awaitMain(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        click(list.getChildAt(0).findViewById(R.id.rl_alarm_main_lay));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        TimeVideoPlayActivity player = Robolectric.buildActivity(TimeVideoPlayActivity.class, intent).setup().visible().get();
        // the empty picture is passed over: the other two play and the preview ends
        TextView finished = player.findViewById(R.id.tv_preview_finished);
        CloudStarter.awaitMain(() -> player.getString(R.string.tv_preview_finished).equals(finished.getText().toString()));
    }

    @Test
    public void aLongTimeLapseMadeAfterAShortOneIsFifteenPicturesASecond() throws Exception {
        // A second record is made with its own id and the same ctime as the first.
        JsonObject longer = device.timeLapses.get(0).deepCopy();
        longer.addProperty("id", "tm" + System.nanoTime());
        device.timeLapses.add(longer);
        long start = System.currentTimeMillis() - 3_600_000L;
        // The first record gets 3 pictures and the second gets 15.
        for (int i = 0; i < 3; i++) CloudStarter.store().addTimeLapsePicture(device.timeLapses.get(0).get("id").getAsString(), start + i * 60_000L, jpeg(0xFF0000));
        for (int i = 0; i < 15; i++) CloudStarter.store().addTimeLapsePicture(longer.get("id").getAsString(), start + i * 60_000L, jpeg(0x0000FF));

        // the short one first, then the long one: each lasts about a second
        for (JsonObject tm : device.timeLapses) {
            String id = tm.get("id").getAsString();
            boolean[] done = new boolean[1];
            TimeDownLoadMannager.getInstance().addDownLoadMannager(id, new DownloadListener() {
                @Override public void onAlreadyHadATask() { }
                @Override public void onWaiting(String taskId) { }
                @Override public void onCancel(String taskId) { }
                @Override public void onFailed(String taskId) { }
                @Override public void onProgress(String taskId, float progress) { }
                @Override public void onEncryptedFailed(String sn, String taskId, String tempImageUrl) { }
                @Override public void onCreatingVideo(String taskId, float progress) { }
                @Override public void onFinished(String taskId) { done[0] = true; }
            });
            CloudStarter.awaitMain(() -> done[0]);
            File[] videos = new File(LocalStorageUtils.getTimeMachineResultMp4Dir()).listFiles((d, n) -> n.endsWith(id + ".mp4"));
            java.nio.ByteBuffer mp4 = java.nio.ByteBuffer.wrap(Files.readAllBytes(videos[0].toPath()));
            // The search uses the same one-char-per-byte mapping to find the movie header box by
            // its type.
            int mvhd = new String(mp4.array(), StandardCharsets.ISO_8859_1).indexOf("mvhd");
            // ByteBuffer reads big-endian. In the version-0 mvhd layout, the four bytes at type +
            // 20 are the duration. Both videos must report 1000 despite holding 3 and 15 pictures.
            assertEquals(1000, mp4.getInt(mvhd + 20));
        }
    }

    @Test
    public void listsTheComposedVideoAndDeletesIt() throws Exception {
        // The screen is not made visible, so only the adapter count is awaited, not laid-out rows.
        TimeVideoActivity activity = Robolectric.buildActivity(TimeVideoActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        CloudStarter.awaitMain(() -> list.getAdapter().getItemCount() == 1);

        click(activity.findViewById(R.id.iv_edit_view));
        click(activity.findViewById(R.id.tv_select_all));
        // A second tap on the edit icon, with all rows selected, asks for deletion through a
        // dialog.
        click(activity.findViewById(R.id.iv_edit_view));
        // the confirmation dialog's "delete"
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_pos));
        // the list empties on the delete's answer; the empty-state shows on the answer of the reload that follows
        View nullLay = activity.findViewById(R.id.rl_null_dev_lay);
        // All three conditions are awaited together, because the store, the list and the
        // empty-state view change on different answers.
        CloudStarter.awaitMain(() -> device.timeLapses.isEmpty() && list.getAdapter().getItemCount() == 0
                && nullLay.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_null_dev_lay).getVisibility());
        assertTrue(device.timeLapses.isEmpty());
    }
}
