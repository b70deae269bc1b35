/*
 * Reads the device's time-zone index over the message tunnel when the screen opens, highlights it
 * in a list of zone labels, and sends a new index when the user taps a row. Replies arrive through
 * OnEtsTunnel and are filtered by serial and reply id. A set only becomes zoneIndex after the
 * device confirms it, and the confirmed zone is then broadcast on EventBus. The activity registers
 * with the shared tunnel processor in onCreate and unregisters in onDestroy.
 */
package com.dortavio.camera.activity.devconfig_old;

import RENVERA.MNEtsTtunelProcessor;
import RENVERA.MNJni;
import RENVERA.inface.IMNEtsTunnelFace;

import android.os.Bundle;

import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.DevApi;
import com.dortavio.camera.R;
import com.dortavio.camera.adapter.TimeZoneAdapter;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.bean.ZoneTimeEvent;
import com.dortavio.camera.databinding.ActivityZoneBinding;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 老协议设备时区: 经消息隧道读取 NTP (id 155), 设置 NTP.TimeZone (id 156)
 */
public class Old_DevSetZoneActivity extends BaseActivity implements IMNEtsTunnelFace {

    private ActivityZoneBinding binding;
    private TimeZoneAdapter adapter;
    private LoadingDialog loadingDialog;
    /**
     * A position in this list is the zone number exchanged with the device, so the resource
     * array's order must match the device's numbering.
     */
    private final List<String> zones = new ArrayList<>();
    private String devSn;
    /**
     * zoneIndex is the last index the device confirmed; pendingIndex holds the tapped index until
     * the reply arrives.
     */
    private int zoneIndex = 0;
    private int pendingIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityZoneBinding.inflate(getLayoutInflater());
        setView(binding.getRoot());
        setTvTitle(getString(R.string.set_dev_time_zone));
        devSn = getIntent().getStringExtra("devSn");
        for (String city : getResources().getStringArray(R.array.timezones_array)) {
            // split takes a regex, so the pipe is escaped. Only the text before the first pipe is
            // kept, and an entry without a pipe is kept whole.
            zones.add(city.split("\\|")[0]);
        }
        adapter = new TimeZoneAdapter(this);
        // The list is drawn with index 0 selected until the device's reply replaces it.
        adapter.upDataList(zones, 0, zoneIndex);
        binding.lvZones.setAdapter(adapter);
        // The listener uses loadingDialog, which is assigned just below, before any tap can
        // arrive.
        adapter.SetItemClickLinstener((postion, data) -> {
            pendingIndex = postion;
            loadingDialog.show();
            // The position is concatenated in as the bare table value; for example, tapping row 8
            // sends "table":8.
            String setZone = "{\"id\":156,\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"NTP.TimeZone\",\"table\":" + postion + "}}";
            BaseApplication.threadPool.execute(() -> MNJni.RequestWithMsgTunnel(devSn, setZone));
        });
        loadingDialog = new LoadingDialog(this).setTimeOut(15000);
        MNEtsTtunelProcessor.getInstance().register(this);
        loadingDialog.show();
        BaseApplication.threadPool.execute(() -> MNJni.RequestWithMsgTunnel(devSn, DevApi.getMyZone));
    }

    @Override
    public void OnEtsTunnel(String sn, String reply, int status) {
        if (devSn == null || !devSn.equals(sn)) {
            return;
        }
        runOnUiThread(() -> {
            try {
                JSONObject json = new JSONObject(reply);
                int id = json.getInt("id");
                if (id == 155) {
                    loadingDialog.dismiss();
                    JSONObject table = json.getJSONObject("params").getJSONObject("table");
                    // The device's index is used as-is to pick the highlighted row.
                    zoneIndex = table.getInt("TimeZone");
                    adapter.upDataList(zones, 0, zoneIndex);
                } else if (id == 156) {
                    loadingDialog.dismiss();
                    if (json.optBoolean("result")) {
                        zoneIndex = pendingIndex;
                        // The event carries both the index and its label, so listeners need not
                        // look up the array.
                        ZoneTimeEvent event = new ZoneTimeEvent();
                        event.setIndex(zoneIndex);
                        event.setZoneTime(zones.get(zoneIndex));
                        EventBus.getDefault().post(event);
                        ToastUtils.MyToastCenter(getString(R.string.tv_save_suc));
                    } else {
                        // Redrawing with the old index undoes the tapped selection in the list.
                        adapter.upDataList(zones, 0, zoneIndex);
                        ToastUtils.MyToastCenter(getString(R.string.settings_failed));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This is set on every stop, not only when the screen is closed.
        Constants.ISCLICK = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without unregistering, tunnel replies would keep reaching this destroyed activity.
        MNEtsTtunelProcessor.getInstance().unregister(this);
        loadingDialog.dismiss();
    }
}
