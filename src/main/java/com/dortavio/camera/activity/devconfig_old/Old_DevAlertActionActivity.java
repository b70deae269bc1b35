/*
 * Shows and changes a camera's alarm-linkage switches (white light flash, police light, siren) and
 * turns a manual siren on or off, by exchanging JSON messages with the device named by the devSn
 * extra. onCreate registers with MNEtsTtunelProcessor and sends one system.multicall request,
 * which bundles DevApi.getPoliceLight and DevApi.getVw, from a pool thread. Replies reach
 * OnEtsTunnel, which dismisses the loading dialog, splits multicall replies into their inner
 * replies and passes each one by id to refreshUi on the UI thread. A click stores the wanted value
 * in isOne, iswo or isThree and sends a setConfig request; the reply with the matching id redraws
 * that switch from the stored value.
 */
package com.dortavio.camera.activity.devconfig_old;

import RENVERA.MNEtsTtunelProcessor;
import RENVERA.MNJni;
import RENVERA.inface.IMNEtsTunnelFace;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilalix.views.LoadingDialog;
import com.prilalix.views.SettingItemSwitch;
import com.prilalix.views.SettingItemView;
import com.dortavio.camera.DevApi;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.utils.LogUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each switch's view tag holds "on" or "off" to mirror what it shows, and onClick reads that tag
 * to decide which value to send next.
 */
public class Old_DevAlertActionActivity extends BaseActivity implements IMNEtsTunnelFace {
    @BindView(R.id.arert_one)
    SettingItemSwitch arertOne;
    @BindView(R.id.arert_two)
    SettingItemSwitch arertTwo;
    @BindView(R.id.arert_three)
    SettingItemSwitch arertThree;
    @BindView(R.id.arert_ttip)
    SettingItemView arertTtip;
    @BindView(R.id.arert_ttipoff)
    SettingItemView arertTtipoff;
    private LoadingDialog loadingDialog;
    /**
     * Device id from the launching intent; it filters incoming tunnel messages and is the target
     * of every request.
     */
    String devSn;
    String sdkCmds = "";
    /**
     * Batched status request, sent once from onCreate; its id 20000 is how OnEtsTunnel recognises
     * the combined reply.
     */
    String multicall;
    /**
     * All tunnel requests go through this pool, so MNJni.RequestWithMsgTunnel is never called on
     * the UI thread.
     */
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_dev_alertaction);
        setTvTitle(getString(R.string.dev_alart));
        MNEtsTtunelProcessor.getInstance().register(this);
        sdkCmds = DevApi.getPoliceLight + "," + DevApi.getVw;
        multicall = "{\"id\":" + 20000 + ",\"method\":\"system.multicall\",\"params\":[ " + sdkCmds + "]}";
        devSn = getIntent().getStringExtra("devSn");
        loadingDialog = new LoadingDialog(this);
        // With no devSn, no status request is sent and the switches keep their layout state.
        if (devSn != null) {
            cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    MNJni.RequestWithMsgTunnel(devSn, multicall);
                }
            });
        }
    }

    /**
     * Last value requested for each switch (1 = on, 0 = off). They are set in onClick and read
     * back in refreshUi when the reply arrives, so the redraw uses the requested value, not
     * anything parsed from the reply.
     */
    int isOne;
    int isThree;
    int iswo;

    @Override
    public void OnEtsTunnel(String szDevId, String szAlarmInfo, int nType) {
        // Messages for other devices are ignored; a null szDevId would throw here before the try
        // block.
        if (szDevId.equals(devSn)) {
            LogUtil.i("DevAlertActionActivity", "OnEtsTunnel:::" + szAlarmInfo);
            try {
                // This runs before parsing, so any message for this device closes the dialog, even
                // one that fails to parse.
                checkReqFinish();
                JSONObject cmdJsonObject = new JSONObject(szAlarmInfo);
                LogUtil.i("DevAlertActionActivity","命令返回"+cmdJsonObject);
                int id = cmdJsonObject.getInt("id");
                // A multicall reply carries its inner replies in "params" as JSON strings. Each
                // has its own id, such as 3333 or 618, and is handled as if it had arrived alone.
                if (id == 20000) {
                    LogUtil.i("DevAlertActionActivity","20000,,"+szAlarmInfo);
                    JSONArray jsonArray = cmdJsonObject.getJSONArray("params");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String subReply=jsonArray.getString(i);
                        JSONObject jsonObject = new JSONObject(subReply);
                        int reqId = jsonObject.getInt("id");
                        refreshUi(reqId, jsonObject);
                    }
                } else {
                    // Replies to single requests, such as 3336 from a switch click, are dispatched
                    // by their own id; 3400 matches no case in refreshUi.
                    refreshUi(id, cmdJsonObject);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts to the UI thread because tunnel callbacks arrive on another thread. A parse error in
     * any case is caught below and stops the rest of that case's updates.
     */
    public void refreshUi(int id, JSONObject rspObj) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    switch (id) {
                        // Full state reply: "params" holds a string whose "table" holds a string,
                        // and that string's "AlertLink" object gives the three switch values.
                        case 3333: {
                            LogUtil.i("DevAlertActionActivity","声光设置获取333"+String.valueOf(rspObj));
                            String params = rspObj.getString("params");
                            JSONObject paramsJson = new JSONObject(params);
                            String table = paramsJson.getString("table");
                            JSONObject jsonObject = new JSONObject(table);
                            jsonObject.getInt("Mode");
                            String szAlertModeConfig = jsonObject.getString("AlertLink");
                            JSONObject jsonObjectLinke = new JSONObject(szAlertModeConfig);
                            int PoliceLight = 0;
                            // PoliceLight is optional. If it is missing, the police-light row is
                            // hidden and, since the value stays 0, it is drawn off.
                            try {
                                PoliceLight = jsonObjectLinke.getInt("PoliceLight");
                            } catch (Exception e) {
                                arertTwo.setVisibility(View.GONE);
                            }

                            // WhiteLightFlash and Siren are required. If either is missing, the
                            // outer catch skips every switch update below.
                            int WhiteLightFlash = jsonObjectLinke.getInt("WhiteLightFlash");
                            int Siren = jsonObjectLinke.getInt("Siren");
                            if (WhiteLightFlash == 1) {
                                arertOne.setRightImg(R.mipmap.st_switch_on);
                                arertOne.setTag("on");
                            } else {
                                arertOne.setRightImg(R.mipmap.st_switch_off);
                                arertOne.setTag("off");
                            }
                            if (PoliceLight == 1) {
                                arertTwo.setRightImg(R.mipmap.st_switch_on);
                                arertTwo.setTag("on");
                            } else {
                                arertTwo.setRightImg(R.mipmap.st_switch_off);
                                arertTwo.setTag("off");
                            }
                            if (Siren == 1) {
                                arertThree.setRightImg(R.mipmap.st_switch_on);
                                arertThree.setTag("on");
                            } else {
                                arertThree.setRightImg(R.mipmap.st_switch_off);
                                arertThree.setTag("off");
                            }

                        }
                        break;
                        // Setting replies only confirm the request: for example, tag "off", then
                        // click, then isOne = 1, then reply 3336, then the switch is drawn on and
                        // tagged "on".
                        case 3336://白光灯
                        {
                            LogUtil.i("DevAlertActionActivity","白光灯 3336：：："+String.valueOf(rspObj));
                            if (isOne == 1) {
                                arertOne.setRightImg(R.mipmap.st_switch_on);
                                arertOne.setTag("on");
                            } else {
                                arertOne.setRightImg(R.mipmap.st_switch_off);
                                arertOne.setTag("off");
                            }

                        }
                        break;
                        case 3337://警灯
                        {
                            LogUtil.i("DevAlertActionActivity","警灯 3337：：："+String.valueOf(rspObj));
                            if (iswo == 1) {
                                arertTwo.setRightImg(R.mipmap.st_switch_on);
                                arertTwo.setTag("on");
                            } else {
                                arertTwo.setRightImg(R.mipmap.st_switch_off);
                                arertTwo.setTag("off");
                            }
                        }
                        break;
                        case 3338://警笛
                        {
                            LogUtil.i("DevAlertActionActivity","警笛 3338：：："+String.valueOf(rspObj));
                            if (isThree == 1) {
                                arertThree.setRightImg(R.mipmap.st_switch_on);
                                arertThree.setTag("on");
                            } else {
                                arertThree.setRightImg(R.mipmap.st_switch_off);
                                arertThree.setTag("off");
                            }
                        }
                        break;
                        // Capability reply: the police-light row stays visible only if
                        // "definition" is true.
                        case 618://获取是否具备红蓝灯能力
                        { LogUtil.i("DevAlertActionActivity","是否具备红蓝灯能力 618：：："+String.valueOf(rspObj));
                            String szParams = rspObj.getString("params");
                            JSONObject jsonObject = new JSONObject(szParams);
                            // A missing or non-boolean "definition" hides the row, the same as
                            // false.
                            try {
                                boolean Siren = jsonObject.getBoolean("definition");
                                if (Siren) {
                                    arertTwo.setVisibility(View.VISIBLE);
                                }else{
                                    arertTwo.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                arertTwo.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Safe to call on every reply and again on destroy, because it only dismisses when a dialog
     * exists.
     */
    public void checkReqFinish() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Unregistering stops tunnel callbacks from reaching this finished activity; dismissing avoids
     * leaving the dialog attached to a destroyed window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MNEtsTtunelProcessor.getInstance().unregister(this);
        checkReqFinish();
    }


    /**
     * Every click shows the loading dialog, which stays up until the next tunnel message for this
     * device.
     */
    @OnClick({R.id.arert_one, R.id.arert_three, R.id.arert_two, R.id.arert_ttip, R.id.arert_ttipoff})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.arert_one: {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                // Sends the opposite of the current tag. If the tag is anything other than "off"
                // (for example, not yet set by a reply), 0 is sent.
                if ("off".equals(arertOne.getTag())) {
                    isOne = 1;
                } else {
                    isOne = 0;
                }

                // The command string is built on the pool thread, so it reads isOne at run time; a
                // second quick click can change it before the first command is built.
                cachedThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        String cmd = "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"AcoustoopticMode.AlertLink.WhiteLightFlash\",\"table\":" + isOne + "},\"id\":3336}";
                        MNJni.RequestWithMsgTunnel(devSn, cmd);
                    }
                });
            }
            break;
            case R.id.arert_three: {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                if ("off".equals(arertThree.getTag())) {
                    isThree = 1;
                } else {
                    isThree = 0;
                }
                cachedThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        String cmd = "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"AcoustoopticMode.AlertLink.Siren\",\"table\":" + isThree + "},\"id\":3338}";
                        MNJni.RequestWithMsgTunnel(devSn, cmd);
                    }
                });
            }
            break;
            case R.id.arert_two: {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                if ("off".equals(arertTwo.getTag())) {
                    iswo = 1;
                } else {
                    iswo = 0;
                }
                cachedThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        String cmd = "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"AcoustoopticMode.AlertLink.PoliceLight\",\"table\":" + iswo + "},\"id\":3337}";
                        MNJni.RequestWithMsgTunnel(devSn, cmd);
                    }
                });
            }
            break;

            // Manual siren on and off share request id 3400 and differ only in the boolean "table"
            // value; neither reply changes any view.
            case R.id.arert_ttip://手动警笛开
            {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                cachedThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        String cmd = "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"AcoustoopticMode.ManualAlert\",\"table\":true},\"id\":3400}";
                        MNJni.RequestWithMsgTunnel(devSn, cmd);
                    }
                });
            }
            break;
            case R.id.arert_ttipoff://手动警笛关
            {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                cachedThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        String cmd = "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"AcoustoopticMode.ManualAlert\",\"table\":false},\"id\":3400}";
                        MNJni.RequestWithMsgTunnel(devSn, cmd);
                    }
                });
            }
            break;
        }
    }
}
