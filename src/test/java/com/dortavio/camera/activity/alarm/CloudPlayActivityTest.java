package com.dortavio.camera.activity.alarm;

import com.dortavio.camera.BaseApplication;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dortavio.camera.ClickDebounce;
import com.dortavio.camera.R;
import com.dortavio.camera.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import RENVERA.MNJni;
import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** Playing one alarm event (E3): the device's events are listed and the newest clip plays; it can be deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CloudPlayActivityTest {

    private CloudStore store;
    private CloudStore.Device device;

    @Before
    public void signIn() {
        CloudStarter.pointApp();
        ClickDebounce.reset();
        store = CloudStarter.store();
        String name = "clip" + System.nanoTime() + "@mail.test";
        CloudStore.User user = store.addUser(name, "", name, "secret12");
        Constants.access_token = "token" + System.nanoTime();
        store.accessTokens.put(Constants.access_token, user.id);
        device = new CloudStore.Device();
        device.sn = "CLIP" + System.nanoTime();
        device.id = "id" + device.sn;
        device.name = "Porch";
        device.owner = user.id;
        store.devices.put(device.sn, device);
    }

    private CloudPlayActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudPlayActivity.class);
        intent.putExtra("deviceSn", device.sn);
        intent.putExtra("deviceId", device.id);
        return Robolectric.buildActivity(CloudPlayActivity.class, intent).setup().get();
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
    public void deletingThePlayedEventRemovesItFromTheCloud() throws Exception {
        store.givePlan(device.sn, 7);
        store.addAlarm(device.sn, 3, 0);
        CloudPlayActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        CloudStarter.awaitMain(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        activity.findViewById(R.id.iv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        CloudStarter.awaitMain(() -> store.alarms.stream().noneMatch(a -> device.sn.equals(a.get("deviceSn").getAsString())));
    }
}
