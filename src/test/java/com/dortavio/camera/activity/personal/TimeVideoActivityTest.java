package com.dortavio.camera.activity.personal;

import com.dortavio.camera.BaseApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.ClickDebounce;
import com.dortavio.camera.R;
import com.dortavio.camera.presenter.TimeMachineHelper;
import com.dortavio.camera.utils.Constants;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** Time-lapse (E4): a scheduled one is listed while it is composed; composed videos are listed and can be deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TimeVideoActivityTest {

    private CloudStore.Device device;

    @Before
    public void signIn() {
        CloudStarter.pointApp();
        ClickDebounce.reset();
        CloudStore store = CloudStarter.store();
        String name = "lapse" + System.nanoTime() + "@mail.test";
        CloudStore.User user = store.addUser(name, "", name, "secret12");
        Constants.access_token = "token" + System.nanoTime();
        store.accessTokens.put(Constants.access_token, user.id);
        device = new CloudStore.Device();
        device.sn = "LAPSE" + System.nanoTime();
        device.id = "id" + device.sn;
        device.name = "Garden";
        device.owner = user.id;
        store.devices.put(device.sn, device);
        JsonObject tm = new JsonObject();
        tm.addProperty("id", "tm" + System.nanoTime());
        tm.addProperty("sn", device.sn);
        tm.addProperty("deviceName", device.name);
        tm.addProperty("state", 1);
        tm.addProperty("status", 0);
        tm.addProperty("ctime", System.currentTimeMillis() - 60_000L);
        tm.addProperty("coverUrl", "");
        device.timeLapses.add(tm);
    }

    /** A tap, then the main looper runs (the screens' click listeners drop a second tap in the same frame). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scheduledTimeLapseIsListedWhileItIsComposed() throws Exception {
        device.timeLapses.clear();
        boolean[] set = new boolean[1];
        TimeMachineHelper helper = new TimeMachineHelper();
        helper.setMachineSetListener(new TimeMachineHelper.TimeMachineSetListener() {
            @Override public void onSetTimeMachineSuc(int id) { set[0] = true; }
            @Override public void onSetTimeMachineFailed(String error, int id) { }
        });
        helper.timeMachineSet(device.id, 24 * 3600, 30, 1, 0, System.currentTimeMillis() / 1000);
        CloudStarter.awaitMain(() -> set[0]);

        TimeVideoActivity activity = Robolectric.buildActivity(TimeVideoActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        CloudStarter.awaitMain(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView time = list.getChildAt(0).findViewById(R.id.tv_alarm_time);
        assertEquals(activity.getString(R.string.tv_generating_v), time.getText().toString());
    }

    @Test
    public void listsTheComposedVideoAndDeletesIt() throws Exception {
        TimeVideoActivity activity = Robolectric.buildActivity(TimeVideoActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        CloudStarter.awaitMain(() -> list.getAdapter().getItemCount() == 1);

        click(activity.findViewById(R.id.iv_edit_view));
        click(activity.findViewById(R.id.tv_select_all));
        click(activity.findViewById(R.id.iv_edit_view));
        // the confirmation dialog's "delete"
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_pos));
        // the list empties on the delete's answer; the empty-state shows on the answer of the reload that follows
        View nullLay = activity.findViewById(R.id.rl_null_dev_lay);
        CloudStarter.awaitMain(() -> device.timeLapses.isEmpty() && list.getAdapter().getItemCount() == 0
                && nullLay.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_null_dev_lay).getVisibility());
        assertTrue(device.timeLapses.isEmpty());
    }
}
