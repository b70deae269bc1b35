/*
 * Drives the 4G data page and Home's device cards under Robolectric against the cloud store that
 * CloudStarter points the app at. Each test signs in a fresh user and puts 4G devices into
 * store.devices through device(), with a chosen ICCID, allowance and use. It then opens
 * FourGActivity through open(), or binds CameraFrgAdapter by hand. The page and its fragments fill
 * in from asynchronous answers, so every check first waits with CloudStarter.awaitMain for the
 * state it expects. The helpers chart() and remaining() reach into the fragments' views once those
 * exist.
 */
package com.dortavio.camera.activity.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.adapter.CameraFrgAdapter;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.CoverStoreBean;
import com.dortavio.camera.bean.DevListSortBean;
import com.dortavio.camera.bean.devgroup.DevGroupsBean;
import com.dortavio.camera.presenter.CoverInfoHelper;
import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.dortavio.camera.presenter.viewinface.CoverInfoView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.MMKVUtil;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** 4G data (J3): data left of the card's package and the week's use; a device without a card says so; the card's state on the device's card (J1, J3). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FourGActivityTest {

    /**
     * store and user are set again by signIn before every test, so device() files its devices
     * under the current test's user.
     */
    private CloudStore store;
    private CloudStore.User user;

    @Before
    public void signIn() {
        CloudStarter.pointApp();
        store = CloudStarter.store();
        user = CloudStarter.signIn("fourg");
    }

    /**
     * The store keeps this same object, so a caller can still change its fields before the app
     * fetches them, as the cards test does.
     */
    private CloudStore.Device device(String iccid) {
        CloudStore.Device d = new CloudStore.Device();
        // nanoTime makes each serial distinct, so a new device never replaces an earlier one in
        // store.devices, which is keyed by serial.
        d.sn = "G4" + System.nanoTime();
        d.id = "id" + d.sn;
        d.name = "4G camera";
        d.owner = user.id;
        d.iccid = iccid;
        // A 1024 MB allowance with 100.5 MB used leaves 923.5 MB, the figure the first test
        // expects.
        d.trafficMb = 1024;
        d.usedMb = 100.5;
        // The package ends ten days from now: 86_400_000 ms is one day, and the L suffix keeps the
        // product in long.
        d.trafficEnd = System.currentTimeMillis() + 10 * 86_400_000L;
        // Two days of the week carry use, so the week's chart has bars to draw.
        d.weekMb[0] = 12;
        d.weekMb[3] = 40;
        store.devices.put(d.sn, d);
        return d;
    }

    /**
     * The page takes the device from the "device_id" and "device_name" extras; setup() runs it
     * through create, start and resume.
     */
    private static FourGActivity open(CloudStore.Device d) {
        Intent intent = new Intent().putExtra("device_id", d.id).putExtra("device_name", d.name);
        return Robolectric.buildActivity(FourGActivity.class, intent).setup().get();
    }

    @Test
    public void dataLeftAndTheWeeksUseShow() throws Exception {
        FourGActivity page = open(device("89860012345678901234"));
        // The remaining figure is set once the traffic fragment's data arrives, so the wait needs
        // both a view and text ending in "MB".
        CloudStarter.awaitMain(() -> page.trafficFrg.getView() != null
                && remaining(page).getText().toString().endsWith("MB"));
        assertEquals("923.5MB", remaining(page).getText().toString());
        // the 7-day row says what it opens, and a tap turns the pager to the week's use
        TextView week = page.findViewById(R.id.day7_traffic_statistics);
        // The 7-day row must be shown and at least 48 dp tall, a target a finger can hit; density
        // turns dp into pixels.
        assertTrue(week.isShown() && week.getHeight() >= 48 * page.getResources().getDisplayMetrics().density);
        assertEquals(page.getString(R.string.traffic_statistics_for_7), week.getText().toString());
        // Clears the shared click guard so the tap below is not dropped as a repeat.
        com.dortavio.camera.ClickDebounce.reset();
        week.performClick();
        // Item 1 of the ViewPager is the week's use; item 0 is the remaining data.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) page.findViewById(R.id.viewPager)).getCurrentItem());
        // tv_msg going GONE marks the week's fragment as having data to show, which the weekMb
        // values in device() supply.
        CloudStarter.awaitMain(() -> page.statisticsFrg.getView() != null
                && page.statisticsFrg.getView().findViewById(R.id.tv_msg).getVisibility() == View.GONE);
    }

    /** Opened a second time, the week's use shows one chart: the last visit's is not left beside it. */
    @Test
    public void theWeeksUseShowsOneChartWhenOpenedAgain() throws Exception {
        CloudStore.Device d = device("89860012345678901235");
        // A one-element array lets the wait lambda read the chart view kept from the previous
        // visit.
        View[] last = {null};
        for (int visit = 0; visit < 2; visit++) {
            org.robolectric.android.controller.ActivityController<FourGActivity> shown = Robolectric.buildActivity(FourGActivity.class,
                    new Intent().putExtra("device_id", d.id).putExtra("device_name", d.name)).setup();
            FourGActivity page = shown.get();
            // Waiting for a last child that is not the previous visit's view ensures the count
            // below is read only after this visit drew its own chart.
            CloudStarter.awaitMain(() -> chart(page) != null && chart(page).getChildCount() > 0
                    && chart(page).getChildAt(chart(page).getChildCount() - 1) != last[0]);
            assertEquals(1, chart(page).getChildCount());
            last[0] = chart(page).getChildAt(0);
            // The first visit's page goes through pause, stop and destroy before the second opens,
            // as when a user leaves the page.
            shown.pause().stop().destroy();
        }
    }

    /**
     * Returns null until the week's fragment has a view, so awaitMain can poll it before the
     * fragment is inflated.
     */
    private static android.view.ViewGroup chart(FourGActivity page) {
        View week = page.statisticsFrg.getView();
        return week == null ? null : week.findViewById(R.id.customBarChart1);
    }

    /**
     * Callers must first wait for trafficFrg to have a view; otherwise getView() here is null.
     */
    private static TextView remaining(FourGActivity page) {
        return page.trafficFrg.getView().findViewById(R.id.tv_remaining_flow);
    }

    /** The Home card of each device, bound the way Home's list binds it after the cloud's cover answer. */
    @Test
    public void theDeviceCardsShowTheirCardsDataAndTheirCloudTrial() throws Exception {
        // plenty has 3072 MB with 1024 used, leaving 2048, which is 66.67% and is shown as 66%.
        CloudStore.Device plenty = device("89860000000000000001");
        plenty.trafficMb = 3072;
        plenty.usedMb = 1024;
        CloudStore.Device usedUp = device("89860000000000000002");
        // usedUp has spent its whole 1024 MB, so its card shows the excess-traffic text instead of
        // a percentage.
        usedUp.usedMb = usedUp.trafficMb;
        for (CloudStore.Device d : new CloudStore.Device[]{plenty, usedUp}) {
            // The ability is set before the refresh below, so the list fetched from the store
            // already carries it.
            d.ability.getAsJsonObject("fourgAbility").addProperty("fourgEnable", 1);
        }
        // Only usedUp gets the cloud trial, so its card counts days left while plenty's offers to
        // receive the service.
        store.receiveTrial(usedUp);

        // Set from the listener's callback and polled below; the array lets the anonymous class
        // write to it.
        boolean[] listed = {false};
        MnDeviceManager.getInstance().register(new MnDeviceManager.RequestDevicesLinstener() {
            @Override
            public void RequestDevicesResult(DevGroupsBean devGroups, DevListSortBean devListBean) {
                listed[0] = true;
            }
        });
        // getDeviceBySnOrId is read only after the listener fires, so both devices are in the
        // manager's list by then.
        MnDeviceManager.getInstance().onRefresh();
        CloudStarter.awaitMain(() -> listed[0]);
        List<DevicesBean> devices = new ArrayList<>();
        ArrayList<String> sns = new ArrayList<>();
        for (String sn : new String[]{plenty.sn, usedUp.sn}) {
            devices.add(MnDeviceManager.getInstance().getDeviceBySnOrId(sn));
            sns.add(sn);
        }
        // what Home keeps of the cover answer
        boolean[] covered = {false};
        new CoverInfoHelper(new CoverInfoView() {
            @Override
            public void onGetCoverInfoSuc(CoverStoreBean bean) {
                // The cover answer is stored before any card is bound; covered holds the binding
                // back until then.
                MMKVUtil.putObject("DEV_COVER_INFO", bean);
                covered[0] = true;
            }

            @Override
            public void onGetCoverInfoFailed(String message) {
            }
        }).getCoverInfo(sns);
        CloudStarter.awaitMain(() -> covered[0]);

        // A blank activity gives the adapter a context and the RecyclerView a parent; the list is
        // never laid out, so each holder is created and bound by hand, in device order.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        CameraFrgAdapter adapter = new CameraFrgAdapter(host, devices);
        list.setAdapter(adapter);
        View[] cards = new View[2];
        for (int i = 0; i < 2; i++) {
            // Each holder is created with its own item's view type, so the card inflates the
            // layout its device gets on Home.
            com.github.library.BaseViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            cards[i] = holder.itemView;
        }

        TextView data = cards[0].findViewById(R.id.tv_4g_traffic_query);
        assertEquals(View.VISIBLE, data.getVisibility());
        assertEquals(host.getString(R.string.gmoudle_yu) + "66%", data.getText().toString());
        TextView cloud = cards[0].findViewById(R.id.tv_tv_service_dict);
        assertEquals(host.getString(R.string.receive_server), cloud.getText().toString());

        data = cards[1].findViewById(R.id.tv_4g_traffic_query);
        assertEquals(host.getString(R.string.tv_excess_traffic), data.getText().toString());
        cloud = cards[1].findViewById(R.id.tv_tv_service_dict);
        assertTrue(cloud.getText().toString(), cloud.getText().toString().endsWith("days left"));
        // each badge's word reads on the colour the card puts behind it
        for (View card : cards) {
            for (int id : new int[]{R.id.tv_4g_traffic_query, R.id.tv_tv_service_dict}) {
                TextView badge = card.findViewById(id);
                // The cast expects a GradientDrawable background; the default colour of its colour
                // state list is the badge's fill.
                int behind = ((android.graphics.drawable.GradientDrawable) badge.getBackground()).getColor().getDefaultColor();
                // calculateContrast yields a ratio from 1 to 21; the badge's text is the failure
                // message, naming which badge failed.
                assertTrue(badge.getText().toString(), androidx.core.graphics.ColorUtils.calculateContrast(badge.getCurrentTextColor(), behind) >= 4.5);
            }
        }
    }

    @Test
    public void aDeviceWithoutACardSaysSo() throws Exception {
        // The device has an empty iccid; the no-card text is awaited rather than read at once,
        // since it may be set after setup returns.
        FourGActivity page = open(device(""));
        CloudStarter.awaitMain(() -> page.tvNo4gCard.getText().toString().equals(page.getString(R.string.the_device_not_4G_card)));
        assertEquals(View.VISIBLE, page.llNo4gCard.getVisibility());
    }
}
