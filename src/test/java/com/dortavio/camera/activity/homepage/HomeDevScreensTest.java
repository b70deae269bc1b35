/*
 * Drives Home's device screens under Robolectric on a 360x740 dp screen, against the cloud store:
 * sorting, groups, search and multi-screen play. signIn makes a fresh user and maps a fresh access
 * token to it, and device() files devices under that user. refresh() pulls the account's list
 * through MnDeviceManager and returns a copy once the listener reports it. Seen gathers the
 * device-list, group-fill and group-read callbacks as flags that tests poll with
 * CloudStarter.awaitMain. The drag tests feed whole touch sequences through the window and step
 * the main looper between events so long-press and drag timers fire.
 */
package com.dortavio.camera.activity.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.ClickDebounce;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.DevListSortBean;
import com.dortavio.camera.bean.devgroup.DevGroupsBean;
import com.dortavio.camera.bean.devgroup.DeviceForGroupBean;
import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.dortavio.camera.adapter.CloudDateHolder;
import com.dortavio.camera.utils.Constants;
import com.google.gson.JsonObject;
import com.kotlin.presenter.labels.GetDevsForGroupsCallBack;
import com.kotlin.presenter.labels.GetDevsForGroupsViewModel;
import com.kotlin.presenter.labels.SetDevIntoGroupCallBack;
import com.kotlin.presenter.labels.SetDevIntoGroupViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** Reordering devices on the sort page (B2), device groups (B3: make one on its page, fill it, filter by it) searching devices and help topics (B4), the multi-screen view (B5). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
public class HomeDevScreensTest {

    private CloudStore store;
    private CloudStore.User user;

    @Before
    public void signIn() throws Exception {
        // ButterKnife's shared double-tap guard comes back on only from a main-looper post
        ClickDebounce.reset();
        CloudStarter.pointApp();
        store = CloudStarter.store();
        // nanoTime makes the address unique, so addUser never meets an account left by an earlier
        // test.
        String name = "home" + System.nanoTime() + "@mail.test";
        user = store.addUser(name, "", name, "secret12");
        // The app sends Constants.access_token, and accessTokens maps it back to this user's id,
        // so every request below acts as this user.
        Constants.access_token = "token" + System.nanoTime();
        store.accessTokens.put(Constants.access_token, user.id);
    }

    private CloudStore.Device device(String sn, String name) {
        CloudStore.Device d = CloudStarter.device(user.id, sn, name);
        return d;
    }

    /**
     * One object serves all three callback interfaces. Flags start false and groupDevs null, so a
     * poll can tell an answer from none; failed is shared by both group calls.
     */
    static class Seen implements MnDeviceManager.RequestDevicesLinstener, SetDevIntoGroupCallBack, GetDevsForGroupsCallBack {
        boolean listed, filled, failed;
        DeviceForGroupBean groupDevs;

        @Override
        public void RequestDevicesResult(DevGroupsBean devGroups, DevListSortBean devListBean) { listed = true; }
        public void SetDevIntoGroupSuc() { filled = true; }
        public void SetDevIntoGroupFailed() { failed = true; }
        public void OnGetDevsForGroupsSuc(DeviceForGroupBean bean) { groupDevs = bean; }
        public void OnGetDevsForGroupsFailed() { failed = true; }
    }

    /**
     * A new Seen is registered each call so listed stays false until this refresh answers; the
     * returned list is a copy, untouched by later refreshes.
     */
    private List<DevicesBean> refresh() throws InterruptedException {
        Seen seen = new Seen();
        MnDeviceManager.getInstance().register(seen);
        MnDeviceManager.getInstance().onRefresh();
        CloudStarter.awaitMain(() -> seen.listed);
        return new ArrayList<>(MnDeviceManager.getInstance().getAllDeViceList());
    }

    /**
     * Keeps the list's order, which the sort test compares.
     */
    private static List<String> sns(List<DevicesBean> devices) {
        List<String> sns = new ArrayList<>();
        for (DevicesBean d : devices) sns.add(d.getSn());
        return sns;
    }

    @Test
    public void aDeviceDraggedOnTheSortPageKeepsItsNewPlace() throws Exception {
        // One timestamp prefixes all three serials, keeping them unique to this test and letting
        // the expected order be built from the same t.
        String t = String.valueOf(System.nanoTime());
        device("A" + t, "Attic");
        device("B" + t, "Barn");
        device("C" + t, "Cellar");
        // The refreshed list is stored under "cloudDevList" before the sort page is built, and the
        // page must then show three rows.
        CloudDateHolder.getInstance().setData("cloudDevList", new ArrayList<>(refresh()));

        SortDevActivity page = Robolectric.buildActivity(SortDevActivity.class).setup().get();
        // Runs what the page posted during setup so its rows are laid out before they are counted.
        shadowOf(getMainLooper()).idle();
        assertEquals(3, page.recycler.getChildCount());
        // a finger holds the third card and drags it above the first, through the window
        View third = page.recycler.findViewHolderForAdapterPosition(2).itemView;
        View first = page.recycler.findViewHolderForAdapterPosition(0).itemView;
        // The finger lands on the centre of the third row's rl_longClick, in window coordinates,
        // since events go to the decor view.
        View handle = third.findViewById(R.id.rl_longClick);
        int[] at = new int[2];
        handle.getLocationInWindow(at);
        float x = at[0] + handle.getWidth() / 2f;
        float y = at[1] + handle.getHeight() / 2f;
        // dy takes the finger two pixels past the first row's top: with 80 px rows, third at 160
        // and first at 0, dy is -162.
        float dy = first.getTop() - third.getTop() - 2;
        View window = page.getWindow().getDecorView();
        long down = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // The 700 ms hold outlasts the platform's long-press timeout, so the drag begins before
        // the first move.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(700)); // a long press
        // Twenty moves, 16 ms apart like frames at 60 Hz, carry the row the whole of dy in equal
        // steps.
        for (int i = 1; i <= 20; i++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 20, 0));
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        // Lets the drop settle before Done is read.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        TextView done = page.findViewById(R.id.tv_complete);
        assertTrue(done.isShown() && done.getHeight() > 0);
        assertEquals("Done", done.getText().toString());
        done.performClick();
        shadowOf(getMainLooper()).idle();
        // The page finishing marks the new order as sent; the refresh below reads it back from the
        // store.
        CloudStarter.awaitMain(page::isFinishing);
        // C moved above A, so the stored order is C, A, B.
        assertEquals(Arrays.asList("C" + t, "A" + t, "B" + t), sns(refresh()));
    }

    @Test
    public void aNewGroupIsMadeOnItsPageFilledAndFiltersTheList() throws Exception {
        String t = String.valueOf(System.nanoTime());
        device("G" + t, "Garage");
        device("K" + t, "Kitchen");

        // The group is made through its own page: the name is typed, the complete row tapped, and
        // the page finishing marks the answer.
        LabelCreateActivity page = Robolectric.buildActivity(LabelCreateActivity.class).setup().get();
        page.mBinding.edLableName.setText("Outside");
        page.mBinding.llCompleteLay.performClick();
        CloudStarter.awaitMain(page::isFinishing);
        // user.groups is read from the store itself, so it checks what the cloud kept.
        assertEquals(1, user.groups.size());
        assertEquals("Outside", user.groups.get(0).get("groupName").getAsString());
        String groupId = user.groups.get(0).get("groupId").getAsString();

        Seen seen = new Seen();
        new SetDevIntoGroupViewModel(seen).setDevIntoGroup(groupId, new ArrayList<>(Arrays.asList("idG" + t)));
        // The wait ends on either answer, so a failure stops it at once and the assertion below
        // reports it.
        CloudStarter.awaitMain(() -> seen.filled || seen.failed);
        assertTrue("device put into the group", seen.filled);

        new GetDevsForGroupsViewModel(seen).getDevsByGroups(groupId);
        CloudStarter.awaitMain(() -> seen.groupDevs != null || seen.failed);
        List<String> sns = new ArrayList<>();
        for (DevicesBean d : seen.groupDevs.getData()) sns.add(d.getSn());
        // Only Garage's serial comes back, so Kitchen stays outside the group.
        assertEquals(Arrays.asList("G" + t), sns);

        // 标签管理页列出该标签, 点它进入详情: 本标签的设备和其他设备各一行
        refresh();
        // The labels page is built after the refresh just above, and must list the one group as
        // one row.
        ActivityController<LabelHomeActivity> labelsPage = Robolectric.buildActivity(LabelHomeActivity.class).setup();
        LabelHomeActivity labels = labelsPage.get();
        RecyclerView labelRows = labels.findViewById(R.id.recycler);
        CloudStarter.awaitMain(() -> labelRows.isShown() && labelRows.getChildCount() == 1);
        View row = labelRows.getChildAt(0).findViewById(R.id.rl_action_lay);
        assertEquals("Outside", ((TextView) row.findViewById(R.id.tv_lable_name)).getText().toString());
        assertTrue(row.getHeight() > 0);
        // the name starts the row, the drag handle ends it
        int[] name = new int[2];
        int[] at = new int[2];
        row.findViewById(R.id.tv_lable_name).getLocationInWindow(name);
        row.getLocationInWindow(at);
        // The name's left edge must lie in the row's first quarter; the offset is printed on
        // failure.
        assertTrue("name at " + (name[0] - at[0]), name[0] - at[0] < row.getWidth() / 4);
        row.performClick();
        // Robolectric records the tap's intent without opening the page, so the intent is replayed
        // into a new controller.
        Intent details = shadowOf(labels).getNextStartedActivity();
        assertEquals(LabelDetailsActivity.class.getName(), details.getComponent().getClassName());
        ActivityController<LabelDetailsActivity> detailsController = Robolectric.buildActivity(LabelDetailsActivity.class, details).setup();
        LabelDetailsActivity detailsPage = detailsController.get();
        RecyclerView ofThis = detailsPage.findViewById(R.id.recyclerOfThis);
        RecyclerView others = detailsPage.findViewById(R.id.recyclerAll);
        // Each list must show one row: Garage in this group, Kitchen among the others.
        CloudStarter.awaitMain(() -> ofThis.isShown() && ofThis.getChildCount() == 1 && others.isShown() && others.getChildCount() == 1);
        assertEquals("Garage", ((TextView) ofThis.getChildAt(0).findViewById(R.id.tv_dev_name)).getText().toString());
        assertEquals("Kitchen", ((TextView) others.getChildAt(0).findViewById(R.id.tv_dev_name)).getText().toString());
        assertTrue(ofThis.getChildAt(0).getHeight() > 0 && others.getChildAt(0).getHeight() > 0);
        // Both pages are destroyed and the looper drained, so none of their callbacks runs into
        // the next test.
        detailsController.pause().stop().destroy();
        labelsPage.pause().stop().destroy();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void searchFindsTheAccountsDevicesAndHelpTopicsByName() throws Exception {
        String t = String.valueOf(System.nanoTime());
        // Two of the three names contain "door"; "Back yard" does not.
        device("F" + t, "Front door");
        device("B" + t, "Back yard");
        device("D" + t, "Side door");
        refresh();
        JsonObject topic = new JsonObject();
        topic.addProperty("id", "P" + t);
        topic.addProperty("name", "The door bell does not ring");
        store.problems.add(topic);
        // problemsList is static, so it is emptied to make the wait below depend on this test's
        // answer.
        SearchDevActivity.problemsList.clear();

        SearchDevActivity page = Robolectric.buildActivity(SearchDevActivity.class).setup().get();
        // "DOOR" in capitals still finds "Front door" and "Side door", so the match ignores case;
        // device results are read at once, in the order the devices were made.
        page.mBinding.edSearchView.setText("DOOR");
        List<String> found = new ArrayList<>();
        for (DevicesBean d : page.mBinding.searchDevAndProView.mSearchdDevList) found.add(d.getSn());
        assertEquals(Arrays.asList("F" + t, "D" + t), found);
        // Help topics come back asynchronously, unlike the device matches above.
        CloudStarter.awaitMain(() -> !SearchDevActivity.problemsList.isEmpty());
        RecyclerView results = page.findViewById(R.id.recycler_dev_View);
        // two devices, the help-topic title, the matching topic: rows on the screen
        assertEquals(4, results.getAdapter().getItemCount());
        shadowOf(getMainLooper()).idle();
        assertTrue(results.isShown());
        // All four rows must be laid out on screen with height, not only held by the adapter.
        assertEquals(4, results.getChildCount());
        for (int i = 0; i < 4; i++) assertTrue(results.getChildAt(i).getHeight() > 0);
    }

    @Test
    public void multiScreenLinksAndPlaysTheAccountsCamerasInTheGrid() throws Exception {
        String t = String.valueOf(System.nanoTime());
        device("M" + t, "Main gate");
        device("N" + t, "North wall");
        refresh();

        MultiScreenVActivity page = Robolectric.buildActivity(MultiScreenVActivity.class).setup().get();
        // Both serials must reach DEVLIST before the panes are checked.
        CloudStarter.awaitMain(() -> Constants.DEVLIST.contains("M" + t) && Constants.DEVLIST.contains("N" + t));
        // each pane opens a real-play task on the device
        CloudStarter.awaitMain(() -> page.mnPlayControl1.getVideoTaskContext() != 0 && page.mnPlayControl2.getVideoTaskContext() != 0);
        // Panes 1 and 2 take the devices in the order they were made; panes 3 and 4 stay empty.
        assertEquals("M" + t, page.mnPlayControl1.getCurrentDevice().getSn());
        assertEquals("N" + t, page.mnPlayControl2.getCurrentDevice().getSn());
        shadowOf(getMainLooper()).idle();
        // neither camera is encrypted and the two empty tiles hold none: no tile shows the lock
        for (View tile : new View[]{page.mnPlayControl1, page.mnPlayControl2, page.mnPlayControl3, page.mnPlayControl4}) {
            // Every tile, empty or not, must be shown with a height.
            assertTrue(tile.isShown() && tile.getHeight() > 0);
            assertFalse(tile.findViewById(R.id.rl_SecretLayout).isShown());
        }
        // The page is finished and the looper drained so its play tasks end before the next test.
        page.finish();
        shadowOf(getMainLooper()).idle();
    }
}
