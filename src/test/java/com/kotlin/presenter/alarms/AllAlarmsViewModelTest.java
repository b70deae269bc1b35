/*
 * Tests AllAlarmsViewModel's alarm cards and NewEventRvAdapter's event rows. Two cameras and three
 * alarms are placed in CloudStarter's store. The cards are loaded with and without a type filter,
 * one card is marked read and then deleted, and each step is checked both on the LiveData reply
 * and on the stored alarms. The view model's calls take a lifecycle owner that is always resumed,
 * and each reply is awaited on its LiveData turning non-null. The last test checks that the
 * adapter's addData replaces the shown rows.
 */
package com.kotlin.presenter.alarms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.modules.event.adpter.NewEventRvAdapter;
import com.github.library.BaseViewHolder;
import com.google.gson.Gson;
import com.dortavio.camera.bean.AlarmTypeBean;
import com.dortavio.camera.bean.AlarmTypeClassifyAllBean;
import com.dortavio.camera.bean.RequestDeviceBean;
import com.dortavio.camera.utils.Constants;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** The alarm tab (F1): cards by device and type, the type filter, opening a card marks it read, deleting it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AllAlarmsViewModelTest {

    private CloudStore store;
    private CloudStore.User user;

    /**
     * An always-resumed owner, so LiveData observers tied to it are active without any activity.
     */
    static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        Owner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Before
    public void signIn() {
        CloudStarter.pointApp();
        store = CloudStarter.store();
        user = CloudStarter.signIn("alarms");
    }

    private void device(String sn) {
        // The camera is registered under the signed-in user and named "Camera " plus its serial.
        CloudStore.Device d = CloudStarter.device(user.id, sn, "Camera " + sn);
    }

    /**
     * The LiveData is cleared before each refresh, so waiting for a non-null value waits for this
     * reply rather than seeing the previous one; a null type list means no filter.
     */
    private List<AlarmTypeClassifyAllBean.AlarmTypeClassifyBean> cards(AllAlarmsViewModel vm, Owner owner,
            ArrayList<RequestDeviceBean> devs, ArrayList<AlarmTypeBean> types) throws InterruptedException {
        vm.alarmTypeClassifys.setValue(null);
        vm.refreshAlarmsClassify(owner, devs, types, 0);
        CloudStarter.awaitMain(() -> vm.alarmTypeClassifys.getValue() != null);
        assertEquals(2000, vm.alarmTypeClassifys.getValue().getCode());
        return vm.alarmTypeClassifys.getValue().getAlarm_type_classify();
    }

    @Test
    public void cardsFilterByTypeAndAreReadAndDeleted() throws Exception {
        // A shared nanoTime suffix keeps this run's serials apart from alarms stored by other
        // runs.
        String t = String.valueOf(System.nanoTime());
        device("A" + t);
        device("B" + t);
        store.addAlarm("A" + t, 8, 0);
        store.addAlarm("A" + t, 11, 0);
        store.addAlarm("B" + t, 8, 0);
        Owner owner = new Owner();
        AllAlarmsViewModel vm = new AllAlarmsViewModel();
        ArrayList<RequestDeviceBean> devs = new ArrayList<>(Arrays.asList(
                new RequestDeviceBean("A" + t, 0), new RequestDeviceBean("B" + t, 0)));

        // Three cards are expected, one per device and type: A with type 8, A with type 11, and B
        // with type 8.
        assertEquals(3, cards(vm, owner, devs, null).size());

        AlarmTypeBean motion = new AlarmTypeBean();
        motion.setAlarmType(8);
        motion.setSubAlarmType("");
        // Filtering on type 8 leaves one card per camera, each counting the single new type-8
        // alarm stored for it.
        List<AlarmTypeClassifyAllBean.AlarmTypeClassifyBean> moves = cards(vm, owner, devs, new ArrayList<>(Arrays.asList(motion)));
        HashSet<String> sns = new HashSet<>();
        for (AlarmTypeClassifyAllBean.AlarmTypeClassifyBean c : moves) {
            assertEquals(8, c.getAlarm_type());
            assertEquals(1, c.getNewAlarm_num());
            sns.add(c.getDevice_sn());
        }
        assertEquals(new HashSet<>(Arrays.asList("A" + t, "B" + t)), sns);

        // 打开卡片: 该类报警已读
        AlarmTypeClassifyAllBean.AlarmTypeClassifyBean first = moves.get(0);
        // Marking one card read must set status 1 on every stored type-8 alarm of that card's
        // device, as the loop below checks.
        vm.setClassifyStatus(owner, first.getId(), 0);
        CloudStarter.awaitMain(() -> vm.updateClassifyStatus.getValue() != null);
        assertEquals(2000, vm.updateClassifyStatus.getValue().getCode());
        for (JsonObject a : store.alarms) {
            if (a.get("deviceSn").getAsString().equals(first.getDevice_sn()) && a.get("alarmType").getAsInt() == 8) {
                assertEquals(1, a.get("status").getAsInt());
            }
        }

        // 删除卡片: 云端不再有该类报警
        vm.deleteClassifyCard(owner, first.getId(), first.getDevice_sn());
        CloudStarter.awaitMain(() -> vm.deleteClassifyCard.getValue() != null);
        assertEquals(2000, vm.deleteClassifyCard.getValue().getCode());
        // After deleting, the filtered list keeps only the other camera's type-8 card, and no
        // stored alarm of the deleted device and type remains.
        assertEquals(1, cards(vm, owner, devs, new ArrayList<>(Arrays.asList(motion))).size());
        for (JsonObject a : store.alarms) {
            assertTrue(!(a.get("deviceSn").getAsString().equals(first.getDevice_sn()) && a.get("alarmType").getAsInt() == 8));
        }
    }

    /** The event list given new events shows them: each row is bound from the new list. */
    @Test
    public void newEventsGivenToTheEventListAreTheRowsItShows() {
        Context context = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        List<AlarmsBean> old = new ArrayList<>(Arrays.asList(gson.fromJson("{\"devName\":\"Old\",\"alarmType\":8}", AlarmsBean.class)));
        // The adapter starts with one old event, so a count of 2 after addData shows the new list
        // replaced it rather than adding to it.
        NewEventRvAdapter adapter = new NewEventRvAdapter(context, old, R.layout.item_event_rv, 0);
        adapter.addData(Arrays.asList(gson.fromJson("{\"devName\":\"Porch\",\"alarmType\":8}", AlarmsBean.class),
                gson.fromJson("{\"devName\":\"Gate\",\"alarmType\":8}", AlarmsBean.class)));

        assertEquals(2, adapter.getItemCount());
        String[] names = {"Porch", "Gate"};
        for (int i = 0; i < names.length; i++) {
            // Each row is created with a bare FrameLayout parent and bound at position i; its
            // source text must read the alarm_fro string, a colon, then that event's devName, so
            // position 0 shows "Porch" and position 1 shows "Gate".
            BaseViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), 0);
            adapter.onBindViewHolder(row, i);
            assertEquals(context.getString(R.string.alarm_fro) + ":" + names[i],
                    ((TextView) row.itemView.findViewById(R.id.new_rv_from)).getText().toString());
        }
    }
}
