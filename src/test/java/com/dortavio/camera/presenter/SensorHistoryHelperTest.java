package com.dortavio.camera.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.bean.SensorHistoryBean;
import com.dortavio.camera.presenter.viewinface.SensorHistoryView;
import com.dortavio.camera.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** The sensor page (D7) asks the cloud for the week's history of its points. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SensorHistoryHelperTest {

    @Test
    public void weekHistoryComesFromTheCloud() throws InterruptedException {
        CloudStarter.pointApp();
        CloudStore store = CloudStarter.store();
        String name = "sensor" + System.nanoTime() + "@mail.test";
        CloudStore.User user = store.addUser(name, "", name, "secret12");
        Constants.access_token = "token" + System.nanoTime();
        store.accessTokens.put(Constants.access_token, user.id);

        SensorHistoryBean[] got = new SensorHistoryBean[1];
        String[] err = new String[1];
        SensorHistoryHelper helper = new SensorHistoryHelper(new SensorHistoryView() {
            public void onErrorHistory(String e) { err[0] = e; }
            public void onSuccHistory(SensorHistoryBean bean) { got[0] = bean; }
            public void onSuccDayData(SensorHistoryBean bean) { }
        });
        long now = System.currentTimeMillis() / 1000;
        helper.getSensorHistoryData("idRVSENSOR1", new ArrayList<>(Arrays.asList("p1", "p2")), now - 7 * 86400, now, 24 * 60);
        CloudStarter.awaitMain(() -> got[0] != null || err[0] != null);
        assertNotNull(err[0], got[0]);
        assertEquals(2000, got[0].getCode());
    }
}
