/*
 * Robolectric tests drive the live page's PTZ, preset and cruise tabs against the device and cloud
 * state kept in CloudStore. Each test registers a PTZ device with device(), opens LivePlayActivity
 * on it with open(), then taps tabs and sends synthetic touches. After each step, awaitMain waits
 * on the main thread until the page shows the device's replies. setUp clears static state so one
 * test's activity and clicks cannot reach the next. The sleeps are needed because tab taps are
 * throttled and the player sends its commands from its own threads.
 */
package com.dortavio.camera.activity.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.ClickDebounce;
import com.dortavio.camera.R;
import com.dortavio.camera.adapter.CollectionAdapter;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.PrePositionBean;
import com.dortavio.camera.tools.AuthorityManager;
import com.dortavio.camera.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kongqw.rockerlibrary.view.RockerView;
import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.views.Tab_ZTPControlView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import RENVERA.MNJni;
import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** PTZ (D2) on the live page: the rocker turns the device, the zoom slider zooms it, a named preset is kept, cruise. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
public class LivePtzTest {

    @Before
    public void setUp() {
        // Clears click-debounce state that an earlier test in the same process may have left.
        ClickDebounce.reset();
        // Drops the static reference to the previous test's activity before a new one is built.
        LivePlayActivity.Instance = null;
        CloudStarter.pointApp();
    }

    /** A PTZ camera (8 directions, zoom) of a new account, or shared to it with the given rights. */
    private static DevicesBean device(String sn, int authority) {
        CloudStore store = CloudStarter.store();
        CloudStore.User user = CloudStarter.signIn("ptz");
        CloudStore.Device d = new CloudStore.Device();
        d.id = "id" + sn;
        d.sn = sn;
        d.name = "PTZ";
        d.type = 10;
        // An authority of 0 makes the signed-in user the owner; any other value makes another
        // account the owner and shares the device with this user at that rights value.
        d.owner = authority == 0 ? user.id : "someone";
        if (authority != 0) d.shares.put(user.id, authority);
        store.devices.put(d.sn, d);
        // The bean handed to the page mirrors the stored device and declares an 8-direction PTZ
        // with zoom, so the page shows PTZ controls for it.
        return new Gson().fromJson("{\"id\":\"" + d.id + "\",\"sn\":\"" + sn + "\",\"dev_name\":\"PTZ\",\"type\":10,"
                + "\"online\":1,\"authority\":" + authority + ",\"support_ability\":{\"ptzAbility\":"
                + "{\"direction\":1,\"directionNum\":8,\"zoom\":1}}}", DevicesBean.class);
    }

    private static LivePlayActivity open(DevicesBean device) throws InterruptedException {
        Constants.IDM_STATUS = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivePlayActivity.class).putExtra("device_info", device);
        LivePlayActivity live = Robolectric.buildActivity(LivePlayActivity.class, intent).setup().get();
        // setup() runs the activity through create, start and resume; a nonzero video task context
        // shows the player has started the task that showFrame and later calls use.
        CloudStarter.awaitMain(() -> live.mnPlayControl.getVideoTaskContext() != 0);
        return live;
    }

    private static void tap(View view) throws InterruptedException {
        Thread.sleep(200); // ClickEventFrequency: one tab tap each 150 ms
        view.performClick();
        // Runs what the click posted, so the caller's assertions see its result.
        settle();
    }

    /** Lays out the page and runs what its taps posted. */
    private static void settle() {
        // The main looper is paused under Robolectric; advancing it 50 ms runs posted tasks and
        // delayed ones due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event is returned to the pool only after dispatch, which handles it synchronously.
        event.recycle();
    }

    /** Pushes the rocker's knob from its centre towards (dx, dy) and lets it go. */
    private static void push(RockerView rocker, int dx, int dy) throws InterruptedException {
        float cx = rocker.getWidth() / 2f;
        float cy = rocker.getHeight() / 2f;
        touch(rocker, MotionEvent.ACTION_DOWN, cx, cy);
        // dx and dy range from -1 to 1 and are scaled by half the size, so (1, 0) on a 360 px wide
        // rocker moves from x=180 to x=360, its right edge.
        touch(rocker, MotionEvent.ACTION_MOVE, cx + dx * cx, cy + dy * cy);
        touch(rocker, MotionEvent.ACTION_UP, cx + dx * cx, cy + dy * cy);
        Thread.sleep(200); // the player sends PTZ commands from its own thread pool
    }

    private static void showFrame(PrilaLixPlayControl player) {
        // One 4x4 frame in planar YUV: 16 luma bytes, and 2x2 = 4 bytes for each chroma plane,
        // with 128 as neutral chroma.
        byte[] y = new byte[16];
        byte[] u = new byte[4];
        byte[] v = new byte[4];
        Arrays.fill(y, (byte) 90);
        Arrays.fill(u, (byte) 128);
        Arrays.fill(v, (byte) 128);
        // Uses the current task context so the frame reaches the running task; feeding it lets the
        // player report the running status the first test waits for.
        player.OnVideoDataByte(player.getVideoTaskContext(), 0, 0, 0, new byte[8], 8, y, u, v, 4, 4,
                0, 25, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    private static List<PrePositionBean> presets(LivePlayActivity live) {
        RecyclerView list = live.tabLocationView.findViewById(R.id.collection_recycler);
        // The cast holds only while the location tab's list uses a CollectionAdapter.
        return ((CollectionAdapter) list.getAdapter()).getData();
    }

    @Test
    public void rockerAndZoomTurnTheCameraAndItsPositionIsKeptAsANamedPreset() throws Exception {
        // The nanoTime suffix keeps serial numbers distinct, so tests never share an entry in the
        // store's device map.
        String sn = "RVPTZ" + System.nanoTime();
        LivePlayActivity live = open(device(sn, 0));
        PrilaLixPlayControl player = live.mnPlayControl;
        tap(live.findViewById(R.id.tv_tab_ptz));
        Tab_ZTPControlView ptz = live.ztpControlView;
        assertEquals(View.VISIBLE, ptz.getVisibility());

        // the device's lens range (getZoom) reaches the slider; its far end is sent back (setZoom)
        CloudStarter.awaitMain(() -> ptz.zoomDev == 2048);
        View zoom = ptz.findViewById(R.id.zoomView);
        // x=10000 lies past any slider width, so the touch lands at the far end: the largest
        // multiple, 4, which later shows as coord_z 4 * 2048.
        touch(zoom, MotionEvent.ACTION_DOWN, 10000, zoom.getHeight() / 2f);
        touch(zoom, MotionEvent.ACTION_UP, 10000, zoom.getHeight() / 2f);

        // two steps right, one up
        RockerView rocker = ptz.findViewById(R.id.rv_rockerView);
        // Each push is one step: two to the right and one up (negative y) give the preset's
        // coordinates (2, -1).
        push(rocker, 1, 0);
        push(rocker, 1, 0);
        push(rocker, 0, -1);

        // keep this angle: the device tells its position, the user names it, the cloud keeps it
        showFrame(player);
        CloudStarter.awaitMain(() -> player.isRunning() && player.getTaskStatus()
                == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal());
        View keep = ptz.findViewById(R.id.collection);
        // The touch at (1, 1) falls inside the collection button's bounds.
        touch(keep, MotionEvent.ACTION_DOWN, 1, 1);
        touch(keep, MotionEvent.ACTION_UP, 1, 1);
        // Keeping a preset opens the naming page for a result, which Robolectric records but does
        // not start.
        CloudStarter.awaitMain(() -> shadowOf(live).peekNextStartedActivityForResult() != null);
        Intent naming = shadowOf(live).getNextStartedActivityForResult().intent;
        assertEquals(SetPerPositionNameActivity.class.getName(), naming.getComponent().getClassName());
        // The naming page is built from the recorded intent so that its save path runs.
        SetPerPositionNameActivity page = Robolectric.buildActivity(SetPerPositionNameActivity.class, naming).setup().get();
        page.etPerName.setText("Gate");
        page.findViewById(R.id.tv_rights).performClick();
        CloudStarter.awaitMain(page::isFinishing);
        // The live page receives result code 200 with no data, the path that follows a saved name.
        shadowOf(live).receiveResult(naming, 200, null);

        tap(live.findViewById(R.id.tv_tab_location));
        CloudStarter.awaitMain(() -> presets(live).size() == 1);
        PrePositionBean gate = presets(live).get(0);
        assertEquals("Gate", gate.getName());
        assertEquals(2f, gate.getCoord_x(), 0f);
        assertEquals(-1f, gate.getCoord_y(), 0f);
        assertEquals(4 * 2048f, gate.getCoord_z(), 0f);

        // cruise: the device's motion tracking is switched on from the cruise tab
        tap(live.findViewById(R.id.tv_tab_cruise));
        View track = live.tabCurseView.findViewById(R.id.iv_mobile_switch);
        // Waits until the switch's tag holds the device's current state, off, before clicking, so
        // the click toggles a known state.
        CloudStarter.awaitMain(() -> "off".equals(track.getTag()));
        track.performClick();
        CloudStarter.awaitMain(() -> "on".equals(track.getTag()));
        // The device itself is asked, showing that the switch reached the device and not just the
        // view.
        assertTrue(MNJni.RequestMotionTrackConfig(sn, "{\"method\":\"getConfig\"}", 10).contains("\"MotionTrack\":true"));
    }

    @Test
    public void aTouchOnTheZoomSliderZoomsToTheMultipleUnderTheFinger() throws Exception {
        String sn = "RVPTZ" + System.nanoTime();
        LivePlayActivity live = open(device(sn, 0));
        tap(live.findViewById(R.id.tv_tab_ptz));
        Tab_ZTPControlView ptz = live.ztpControlView;
        CloudStarter.awaitMain(() -> ptz.zoomDev == 2048);

        // the slider runs from 0 to the lens's largest multiple (4): its middle is 2x
        View zoom = ptz.findViewById(R.id.zoomView);
        // The touch is at mid-width, on a slider from 0 to 4, which is 2x, expected as 2 * 2048 =
        // 4096.
        touch(zoom, MotionEvent.ACTION_DOWN, zoom.getWidth() / 2f, zoom.getHeight() / 2f);
        touch(zoom, MotionEvent.ACTION_UP, zoom.getWidth() / 2f, zoom.getHeight() / 2f);
        // setZoom goes out from the slider's own thread pool: ask the lens until it has moved
        CloudStarter.awaitMain(() -> {
            // getZoom is sent again on each poll because setZoom leaves on another thread, and
            // only a reply updates zoomDev.
            MNJni.RequestWithMsgTunnel(sn, "{\"method\":\"getZoom\",\"id\":202148}");
            return ptz.zoomDev != 2048;
        });
        // A tolerance of 2 absorbs rounding when half the slider width maps to a zoom value.
        assertEquals(2 * 2048, ptz.zoomDev, 2);
    }

    @Test
    public void aSharedUserWithoutThePtzRightGetsNoControls() throws Exception {
        // Rights with only the live-video permission set and no PTZ permission.
        int liveOnly = AuthorityManager.setLiveVideoAuthority(0, true);
        LivePlayActivity live = open(device("RVPTZ" + System.nanoTime(), liveOnly));
        tap(live.findViewById(R.id.tv_tab_ptz));
        Tab_ZTPControlView ptz = live.ztpControlView;
        // Without the PTZ right, the controls are hidden and the no-permission notice is shown in
        // their place.
        assertEquals(View.GONE, ptz.findViewById(R.id.ptz_lay).getVisibility());
        assertEquals(View.VISIBLE, ptz.findViewById(R.id.tl_no_permission_lay).getVisibility());
        tap(live.findViewById(R.id.tv_tab_location));
        // The preset tab checks the same right and hides its list as well.
        assertEquals(View.GONE, live.tabLocationView.findViewById(R.id.ptz_local_lay).getVisibility());
        assertEquals(View.VISIBLE, live.tabLocationView.findViewById(R.id.tl_no_permission_lay).getVisibility());
    }

    @Test
    public void selectedPresetsAreDeletedFromTheListAndTheCloud() throws Exception {
        String sn = "RVPTZ" + System.nanoTime();
        DevicesBean device = device(sn, 0);
        JsonObject door = new JsonObject();
        door.addProperty("id", "preset" + sn);
        door.addProperty("device_id", device.getId());
        door.addProperty("postion_id", 0);
        door.addProperty("name", "Door");
        // The preset is stored before the page opens, so the location tab loads it from the cloud;
        // the key postion_id is used as it stands.
        CloudStarter.store().devices.get(sn).positions.add(door);
        LivePlayActivity live = open(device);
        tap(live.findViewById(R.id.tv_tab_location));
        CloudStarter.awaitMain(() -> presets(live).size() == 1);

        // the presets' Delete and Select all show with room to tap
        View delete = live.tabLocationView.findViewById(R.id.iv_del_collection);
        assertTrue(delete.isShown() && delete.getWidth() > 0 && delete.getHeight() > 0);
        // Delete switches the list into selection mode; select all, then the popup's delete, then
        // the dialog's confirm follow in that order.
        tap(delete);
        TextView all = live.tabLocationView.findViewById(R.id.tv_del_select_all);
        settle();
        assertTrue(all.isShown() && all.getHeight() > 0 && all.getText().length() > 0);
        tap(all);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_del));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        CloudStarter.awaitMain(() -> presets(live).isEmpty());
        // The cloud's copy must be empty as well, not just the adapter's list.
        assertTrue(CloudStarter.store().devices.get(sn).positions.isEmpty());
        // none left: the page says so and offers Refresh
        settle();
        // With no presets left, the empty or network-error view, with its image laid out, takes
        // the list's place.
        assertTrue(live.tabLocationView.findViewById(R.id.null_per_point_or_net_err).isShown());
        assertTrue(live.tabLocationView.findViewById(R.id.null_per_point_or_net_err_image).getHeight() > 0);
    }
}
