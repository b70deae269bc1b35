package com.dortavio.camera.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.bean.PrePositionGetBean;
import com.dortavio.camera.bean.PrePositionSaveBean;
import com.dortavio.camera.presenter.viewinface.ShakingPrePositionListView;
import com.dortavio.camera.presenter.viewinface.ShakingPrePositionSaveView;
import com.dortavio.camera.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** PTZ presets (D2): a preset saved from the live view is listed again from the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ShakingPrePositionSaveHelperTest {

    static class Seen implements ShakingPrePositionSaveView, ShakingPrePositionListView {
        PrePositionSaveBean saved;
        PrePositionGetBean listed;
        String error;

        public void onSavePositionSuc(PrePositionSaveBean bean) { saved = bean; }
        public void onSavePositionFailed(String msg) { error = msg; }
        public void getPrePositionSuc(PrePositionGetBean bean) { listed = bean; }
        public void getPrePositionFailed(String err) { error = err; }
    }

    @Test
    public void savedPresetIsListedWithItsName() throws Exception {
        CloudStarter.pointApp();
        CloudStore store = CloudStarter.store();
        String name = "ptz" + System.nanoTime() + "@mail.test";
        CloudStore.User user = store.addUser(name, "", name, "secret12");
        Constants.access_token = "token" + System.nanoTime();
        store.accessTokens.put(Constants.access_token, user.id);
        CloudStore.Device d = new CloudStore.Device();
        d.id = "idRVPTZ0001";
        d.sn = "RVPTZ0001";
        d.name = "PTZ";
        d.owner = user.id;
        store.devices.put(d.sn, d);

        File picture = File.createTempFile("preset", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        Seen seen = new Seen();
        new ShakingPrePositionSaveHelper(seen).saveShakingPrePosition("Door", "2", d.id, picture, 10, 20, 1);
        CloudStarter.awaitMain(() -> seen.saved != null || seen.error != null);
        assertNotNull(seen.error, seen.saved);

        new ShakingPrePositionListHelper(seen).getShakingPrePositionList(d.id);
        CloudStarter.awaitMain(() -> seen.listed != null || seen.error != null);
        assertNotNull(seen.error, seen.listed);
        assertEquals(1, seen.listed.getList().size());
        assertEquals("Door", seen.listed.getList().get(0).getName());
    }
}
