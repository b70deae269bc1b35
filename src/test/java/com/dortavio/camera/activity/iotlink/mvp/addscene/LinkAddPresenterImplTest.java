/*
 * Runs the scene screens and presenters against the cloud that @Before points the app at. The
 * first test fetches the camera's action point and fills the scene request bean that
 * AddScenesManager keeps under Config.KEY. It then saves the scene, reads it back through the
 * scene list call and deletes it. The second test fills that same shared bean under
 * LinkAddSceneActivity, edits one condition on the point screen, then saves with "all conditions".
 * The third refuses a pull-to-refresh by swapping the access token, then checks the device list.
 * Presenter replies are waited for by polling a condition with CloudStarter.awaitMain.
 */
package com.dortavio.camera.activity.iotlink.mvp.addscene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.R;
import com.dortavio.camera.activity.iotlink.Config;
import com.dortavio.camera.activity.iotlink.LinkAddSceneActivity;
import com.dortavio.camera.activity.iotlink.LinkExecutionActivity;
import com.dortavio.camera.activity.iotlink.LinkIfDevEditSetPointActivity;
import com.dortavio.camera.activity.iotlink.manager.AddScenesManager;
import com.dortavio.camera.activity.iotlink.mvp.delete.DeleteScenePresenterImpl;
import com.dortavio.camera.activity.iotlink.mvp.delete.DeleteSceneView;
import com.dortavio.camera.activity.iotlink.mvp.editaction.EditActionPresenterImpl;
import com.dortavio.camera.activity.iotlink.mvp.editaction.EditActionView;
import com.dortavio.camera.activity.iotlink.mvp.entity.LinkDoDevPointBean;
import com.dortavio.camera.activity.iotlink.netrequestbean.RequestBean;
import com.dortavio.camera.activity.iotlink.scenes.ActionsBean;
import com.dortavio.camera.activity.iotlink.scenes.ConditionsBean;
import com.dortavio.camera.activity.iotlink.scenes.LinkScenesListBean;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.network.NetWorkManager;
import com.dortavio.camera.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** I1: a scene "at 07:30 every day, turn the camera to its preset" is built, saved, listed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class LinkAddPresenterImplTest {

    /**
     * A new camera is made for each test, with a nanoTime suffix on its "PTZ" serial so every run
     * registers a serial of its own.
     */
    private CloudStore.Device camera;

    /**
     * One recorder serves all three view interfaces. Each success keeps its own bean, but every
     * failure writes the shared failed field, so a wait on "bean or failed" ends on either
     * outcome.
     */
    static class Seen implements LinkAddView, DeleteSceneView, EditActionView {
        BaseBean added, deleted;
        LinkDoDevPointBean points;
        String failed;

        public void onLinkAddSuccess(BaseBean baseBean) { added = baseBean; }
        public void onLinkAddFail(String msg) { failed = msg; }
        public void deleteSuccess(BaseBean result) { deleted = result; }
        public void deleteFail(String msg) { failed = msg; }
        public void onEditActionSuccess(LinkDoDevPointBean entity) { points = entity; }
        public void onEditActionFailure(String errorMsg) { failed = errorMsg; }
    }

    @Before
    public void signIn() {
        CloudStarter.pointApp();
        CloudStore.User user = CloudStarter.signIn("scene");
        // The device is registered under the id of the user just signed in, so the scene calls
        // made with that user's token can see it.
        camera = CloudStarter.device(user.id, "PTZ" + System.nanoTime(), "Garden");
    }

    /**
     * Reads the scenes synchronously through blockingFirst with whatever Constants.access_token
     * holds at that moment, and fails the test unless the reply code is 2000; it is used after
     * save and delete to see what the cloud now holds.
     */
    private static List<LinkScenesListBean.ScenesBean> list() {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", Constants.access_token);
        LinkScenesListBean bean = NetWorkManager.getInstance().getRequestRetrofitService().getLinkScenesList(map).blockingFirst();
        assertEquals(2000, bean.getCode());
        return bean.getScenes();
    }

    @Test
    public void sceneIsSavedListedAndDeleted() throws Exception {
        // the camera's action point, as the action screen asks for it
        Seen seen = new Seen();
        new EditActionPresenterImpl(seen).getDevAction(camera.id);
        // If the failure callback fires instead, points stays null and the next statement throws,
        // so the test stops before building an action from nothing.
        CloudStarter.awaitMain(() -> seen.points != null || seen.failed != null);
        LinkDoDevPointBean.ActionInfoBean.DeviceBean.IotPointsBean point =
                seen.points.getAction_info().getDevice().getIot_points().get(0);

        // Removing and re-adding under Config.KEY gives a fresh bean, so conditions or actions
        // left in the shared manager by another test don't end up in this scene.
        AddScenesManager.getInstance().remove(Config.KEY);
        AddScenesManager.getInstance().addScenesRequestBean(Config.KEY);
        RequestBean scene = AddScenesManager.getInstance().getScenesRequestBean(Config.KEY);
        scene.setName("Morning");
        scene.setImage("3779a4");
        scene.setType(2);
        scene.setState(1);
        scene.setCondition_operation(2);
        ConditionsBean time = new ConditionsBean();
        time.setType(1);
        time.setValue("07:30:00");
        // All seven repeat values are sent; the read-back below expects exactly 7 back.
        time.setRepeat(Arrays.asList(1, 2, 3, 4, 5, 6, 7));
        scene.getConditions().add(time);
        ActionsBean turn = new ActionsBean();
        turn.setType(11);
        turn.setDevice_id(camera.id);
        turn.setDevice_sn(camera.sn);
        // Point and product ids come from the point the cloud reported for this camera, so the
        // action refers to a point the saved scene can match.
        turn.setPoint_id(point.getPoint_id());
        turn.setProduct_id(point.getProduct_id());
        turn.setValue("1");
        scene.getActions().add(turn);

        new LinkAddPresenterImpl(seen).LinkAddScenesAction(scene);
        CloudStarter.awaitMain(() -> seen.added != null || seen.failed != null);
        // Checking failed before reading added makes a refused save show its message rather than a
        // null pointer.
        assertNull(seen.failed);
        assertEquals(2000, seen.added.getCode());

        List<LinkScenesListBean.ScenesBean> scenes = list();
        // The list must hold this one scene only; the later isEmpty check after deletion relies on
        // that.
        assertEquals(1, scenes.size());
        LinkScenesListBean.ScenesBean saved = scenes.get(0);
        assertEquals("Morning", saved.getName());
        assertEquals("07:30:00", saved.getConditions().get(0).getValue());
        assertEquals(7, saved.getConditions().get(0).getRepeat().size());
        assertEquals(camera.id, saved.getActions().get(0).getDevice_id());
        assertNotNull(saved.getId());

        // The delete body is a hand-built JSON object holding only the saved scene's id.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"id\":\"" + saved.getId() + "\"}");
        new DeleteScenePresenterImpl(seen).deleteAction(body);
        CloudStarter.awaitMain(() -> seen.deleted != null || seen.failed != null);
        assertEquals(2000, seen.deleted.getCode());
        assertTrue(list().isEmpty());
    }

    @Test
    public void theAddScreenEditsTheTappedConditionAndSavesAllConditions() throws Exception {
        // Set before the activity is built, so the screen starts with it on.
        Constants.ISCLICK = true;
        ActivityController<LinkAddSceneActivity> screen = Robolectric.buildActivity(LinkAddSceneActivity.class).setup();
        LinkAddSceneActivity add = screen.get();
        // a time and a motion condition and one action, as the condition and action screens leave them
        RequestBean scene = AddScenesManager.getInstance().getScenesRequestBean(Config.KEY);
        scene.setName("Night");
        ConditionsBean time = new ConditionsBean();
        time.setValue("22:00:00");
        time.setValue_name("22:00");
        time.setRepeat(Arrays.asList(0, 1, 2, 3, 4, 5, 6));
        ConditionsBean motion = new ConditionsBean();
        motion.setDevice_id(camera.id);
        motion.setValue_name("motion");
        scene.getConditions().addAll(Arrays.asList(time, motion));
        ActionsBean turn = new ActionsBean();
        turn.setType(11);
        turn.setDevice_id(camera.id);
        turn.setValue("1");
        scene.getActions().add(turn);
        screen.pause().resume();

        // the second condition's device point is picked on its own screen
        RecyclerView conditions = add.findViewById(R.id.link_if_rv);
        CloudStarter.awaitMain(() -> conditions.findViewHolderForAdapterPosition(1) != null);
        // Position 1 is the motion condition; its tap must start the point screen with "position"
        // 1 so the pick is written back to that condition and not to the time one.
        conditions.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("position", -1));
        // The point screen is built from the very intent the add screen started. Tapping its first
        // row must set point_id 1 on the motion object held in the shared bean, while the time
        // condition at position 0 keeps its "22:00" label.
        LinkIfDevEditSetPointActivity points = Robolectric.buildActivity(LinkIfDevEditSetPointActivity.class, next).setup().get();
        RecyclerView rows = points.findViewById(R.id.link_devset_rv);
        CloudStarter.awaitMain(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, motion.getPoint_id());
        assertEquals("22:00", time.getValue_name());

        // "all conditions" is what is saved
        add.findViewById(R.id.if_all).performClick();
        // tv_rights saves, and the screen finishing is the sign the save has completed; the first
        // listed scene must then carry condition_operation 1, where the first test sent 2 itself.
        add.findViewById(R.id.tv_rights).performClick();
        CloudStarter.awaitMain(add::isFinishing);
        assertEquals(1, list().get(0).getCondition_operation());
    }

    /** The action devices screen: a refresh the cloud refuses keeps the devices shown. */
    @Test
    public void aRefusedRefreshKeepsTheActionDevicesShown() throws Exception {
        LinkExecutionActivity screen = Robolectric.buildActivity(LinkExecutionActivity.class).setup().get();
        RecyclerView devices = screen.findViewById(R.id.link_execution_rv);
        // The first load must show both devices before the refresh, so the later count of 2 shows
        // that the old rows were kept.
        CloudStarter.awaitMain(() -> devices.getAdapter().getItemCount() == 2);
        String token = Constants.access_token;
        // The real token is kept and swapped for one the cloud refuses, so the refresh reply is a
        // failure.
        Constants.access_token = "expired";
        // the user pulls the list down
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe = screen.findViewById(R.id.link_execution_swipe);
        swipe.setRefreshing(true);
        screen.onRefresh();
        // The screen must clear the refreshing flag even on a refused reply, or this wait never
        // ends.
        CloudStarter.awaitMain(() -> !swipe.isRefreshing());
        // The token is put back before the assertion, so later calls made with
        // Constants.access_token use it again.
        Constants.access_token = token;
        assertEquals(2, devices.getAdapter().getItemCount());
    }
}
