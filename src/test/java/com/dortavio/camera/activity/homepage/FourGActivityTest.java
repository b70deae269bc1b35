package com.dortavio.camera.activity.homepage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** 4G data (J3): data left of the card's package and the week's use; a device without a card says so. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FourGActivityTest {

    private CloudStore store;
    private CloudStore.User user;

    @Before
    public void signIn() {
        CloudStarter.pointApp();
        store = CloudStarter.store();
        String name = "fourg" + System.nanoTime() + "@mail.test";
        user = store.addUser(name, "", name, "secret12");
        Constants.access_token = "token" + System.nanoTime();
        store.accessTokens.put(Constants.access_token, user.id);
    }

    private CloudStore.Device device(String iccid) {
        CloudStore.Device d = new CloudStore.Device();
        d.sn = "G4" + System.nanoTime();
        d.id = "id" + d.sn;
        d.name = "4G camera";
        d.owner = user.id;
        d.iccid = iccid;
        d.trafficMb = 1024;
        d.usedMb = 100.5;
        d.trafficEnd = System.currentTimeMillis() + 10 * 86_400_000L;
        d.weekMb[0] = 12;
        d.weekMb[3] = 40;
        store.devices.put(d.sn, d);
        return d;
    }

    private static FourGActivity open(CloudStore.Device d) {
        Intent intent = new Intent().putExtra("device_id", d.id).putExtra("device_name", d.name);
        return Robolectric.buildActivity(FourGActivity.class, intent).setup().get();
    }

    @Test
    public void dataLeftAndTheWeeksUseShow() throws Exception {
        FourGActivity page = open(device("89860012345678901234"));
        CloudStarter.awaitMain(() -> page.trafficFrg.getView() != null
                && remaining(page).getText().toString().endsWith("MB"));
        assertEquals("923.5MB", remaining(page).getText().toString());
        CloudStarter.awaitMain(() -> page.statisticsFrg.getView() != null
                && page.statisticsFrg.getView().findViewById(R.id.tv_msg).getVisibility() == View.GONE);
    }

    private static TextView remaining(FourGActivity page) {
        return page.trafficFrg.getView().findViewById(R.id.tv_remaining_flow);
    }

    @Test
    public void aDeviceWithoutACardSaysSo() throws Exception {
        FourGActivity page = open(device(""));
        CloudStarter.awaitMain(() -> page.tvNo4gCard.getText().toString().equals(page.getString(R.string.the_device_not_4G_card)));
        assertEquals(View.VISIBLE, page.llNo4gCard.getVisibility());
    }
}
