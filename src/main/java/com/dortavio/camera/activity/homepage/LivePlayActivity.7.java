package com.dortavio.camera.activity.homepage;

import RENVERA.MNJni;
import RENVERA.inface.IMNAPPIDMFace;
import RENVERA.inface.IMNEtsTunnelFace;
import RENVERA.inface.IMNRingFace;
import RENVERA.inface.IMNlowPowerDeviceFace;
import android.Manifest;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnTouch;
import com.dev.config.DevSetInterface;
import com.dev.config.MNDevConfigManager;
import com.dev.config.bean.DeviceBatteryBean;
import com.dev.config.bean.TFStateBean;
import com.dev.config.bean.TFStateConfigBean;
import com.google.gson.Gson;
import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.BatteryView;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.Tab_LightView;
import com.prilalix.views.Tab_LocationView;
import com.prilalix.views.Tab_TimeVideoView;
import com.prilalix.views.Tab_TurationStorageView;
import com.dortavio.camera.DevApi;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.adddev.mvp.ap.ApHostpotNameBean;
import com.dortavio.camera.activity.adddev.mvp.ap.ApHostpotView;
import com.dortavio.camera.base.AppStatusManager;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.DevBatteryPowerBean;
import com.dortavio.camera.bean.PrePositionBean;
import com.dortavio.camera.bean.PrePositionDelBean;
import com.dortavio.camera.bean.PrePositionGetBean;
import com.dortavio.camera.bean.WifiSignBean;
import com.dortavio.camera.fragment.live.LivePopDialogFragment;
import com.dortavio.camera.presenter.ShakingPrePositionDelHelper;
import com.dortavio.camera.presenter.ShakingPrePositionListHelper;
import com.dortavio.camera.presenter.viewinface.DevIsOnlineView;
import com.dortavio.camera.presenter.viewinface.DoorWakeUpView;
import com.dortavio.camera.presenter.viewinface.ShakingPrePositionDelView;
import com.dortavio.camera.presenter.viewinface.ShakingPrePositionListView;
import com.dortavio.camera.tools.GetTFCardManager;
import com.dortavio.camera.tools.GlobalBatteryManager;
import com.dortavio.camera.tools.GlobalSignalManager;
import com.dortavio.camera.tools.UMenEventManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.TFCardUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.PermissionUtil;
import com.dortavio.camera.widget.RuleAlertDialog;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Live view screen for one device (mDevice). It receives callbacks from many sources: presets, TF
 * card state, device tunnel messages, low-power and call-out events, signal info and battery.
 * Several callbacks read mDevice without a null check, so it must be set before they can fire.
 */
public class LivePlayActivity extends AppCompatActivity implements ShakingPrePositionListView, ShakingPrePositionDelView, GetTFCardManager.OnTfCardInfoListener, DevSetInterface.TFStorageCallBack, IMNEtsTunnelFace, DevIsOnlineView, DoorWakeUpView, IMNRingFace, LivePopDialogFragment.NoticeDialogListener, Tab_TimeVideoView.TimeVideoListener, IMNlowPowerDeviceFace, IMNAPPIDMFace, ApHostpotView, GlobalSignalManager.OnGlobalSignalListener, Tab_TurationStorageView.OnTurationClickListener {
    private String TAG = LivePlayActivity.class.getSimpleName();
    LoadingDialog zProgressHUD;
    private List<String> userPostion = new ArrayList<>();
    private PrePositionGetBean perPosTion = null;
    private int maxPositionId = 0;
    private boolean isCollection = false;
    private ShakingPrePositionListHelper shakingListHelper;
    private ShakingPrePositionDelHelper shakingDelHelper;
    private DevicesBean mDevice;
    private int linkMode;
    private int wifiSignal;
    private int signalQuality;
    boolean isCurrentResume;

    @BindView(R.id.batteryView)
    BatteryView batteryView;
    @BindView(R.id.btnCot)
    ImageView btnCot;
    @BindView(R.id.mn_play_control)
    PrilaLixPlayControl mnPlayControl;
    @BindView(R.id.tab_LightControlView)
    Tab_LightView tabLightView;
    @BindView(R.id.tab_LocationView)
    Tab_LocationView tabLocationView;
    @BindView(R.id.tv_tab_light)
    TextView tvTabLight;
    @BindView(R.id.ll_electricity_lay)
    LinearLayout llElectricityLay;
    @BindView(R.id.tv_electricity)
    TextView tvElectricity;

    private MyHandler myHandler = new MyHandler(this);
    private BatteryObserver batteryObserver;

    @OnTouch({R.id.tv_hold_and_talk, R.id.btnCot})
    public boolean onTouchView(View view, MotionEvent event) {
        if (view.getId() == R.id.tv_hold_and_talk) {
            // Talk is only allowed while the stream is running. Returning false lets the touch go
            // to the view's normal handling.
            if (!mnPlayControl.isRunning())
                return false;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                LogUtil.i(TAG, "== ACTION_DOWN ==");
                //长按按钮
                //开始对讲
                voiceSetDev();
                setRecordAudio(true);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                LogUtil.i(TAG, "== ACTION_UP ==");
                //松开按钮
                //停止对讲
                setRecordAudio(false);

                UMenEventManager.setClickLiveSingleSpeak(this);
            }
        } else if (view.getId() == R.id.btnCot) {

            // Returning false on a stopped stream also skips the pressed-image change, so the
            // button never looks pressed.
            if (!mnPlayControl.isRunning()) {
                ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                btnCot.setImageResource(R.mipmap.live_list_btn_screenshot_pre);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                requestScreenshotPremission();
                btnCot.setImageResource(R.mipmap.live_list_btn_screenshot);

                UMenEventManager.setClickLiveCutPic(this);
            }
        }
        return true;
    }

    private boolean isPermissionRequestComplete;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        try {
            // Only the first result is checked, because each request here asks for a single
            // permission. An empty result, such as a cancelled request, counts as complete.
            if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                RuleAlertDialog mPermissionDialog = new RuleAlertDialog(this).builder().setCancelable(false)
                        .setTitle(getString(R.string.tv_access_request))
                        .setMsg(PermissionUtil.convertPermissionsMsg(LivePlayActivity.this, permissions))
                        .setMsgAlignStyle(Gravity.CENTER)
                        .setPositiveButton(getString(R.string.go_to_settings), v -> {
                            LogUtil.i(TAG, "去此应用的应用信息界面");
                            // Both dialog buttons mark the request flow as finished, so later code
                            // does not wait on it.
                            isPermissionRequestComplete = true;
                            PermissionUtil.toPermissionSetting(LivePlayActivity.this);
                        }).setNegativeButton(getString(R.string.tv_neglect), v -> {
                            isPermissionRequestComplete = true;
                        });
                mPermissionDialog.show();
            } else {
                isPermissionRequestComplete = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void setVoiceOpen(boolean mIsOpen) {
        if (mIsOpen) {
            mnPlayControl.startAudio();
        } else {
            mnPlayControl.stopAudio();
        }
    }

    /**
     * The system prompt is only shown after the user accepts this explanation dialog. "Next time"
     * drops the action silently.
     */
    private void requestPremissions(int mRequestCode, String... permissions) {
        RuleAlertDialog mPermissionDialog = new RuleAlertDialog(this).builder().setCancelable(false)
                .setTitle(getString(R.string.tv_access_request))
                .setMsg(PermissionUtil.convertPermissionsMsg(LivePlayActivity.this, permissions))
                .setPositiveButton(getString(R.string.go_to_open), v -> ActivityCompat.requestPermissions(this, permissions, mRequestCode))
                .setNegativeButton(getString(R.string.next_time_say), null);
        mPermissionDialog.show();
    }

    public void requestScreenshotPremission() {
        //动态申请权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            isPermissionRequestComplete = false;
            // Request code 3000 is storage and 3001 is microphone. Neither code is checked when
            // the result comes back.
            requestPremissions(3000, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            isPermissionRequestComplete = true;
            // A plain screenshot clears the collect flag, so the capture is not treated as a
            // preset snapshot.
            isCollection = false;
            mnPlayControl.showScreenshotAnimation(true);
            mnPlayControl.screenCapture(false);
        }
    }


    public void setRecordOpen(boolean isOpen) {
        //动态申请权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            isPermissionRequestComplete = false;
            if (isOpen) {
                // Without storage permission, only a start request asks for it. A stop request
                // does nothing, since no recording could have started.
                requestPremissions(3000, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } else {
            isPermissionRequestComplete = true;
            if (isOpen) {
                mnPlayControl.startRecord();
            } else {
                mnPlayControl.stopRecord();
            }
        }
    }


    public void setRecordAudio(boolean isOpen) {
        //动态申请权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            isPermissionRequestComplete = false;
            // A release without microphone permission does nothing, because talk never started.
            if (isOpen) {
                requestPremissions(3001, Manifest.permission.RECORD_AUDIO);
            }
        } else {
            isPermissionRequestComplete = true;
            if (isOpen) {
                mnPlayControl.startTalk();
            } else {
                mnPlayControl.stopTalk();
            }
        }
    }

    public void requestPhoneRecordAudio(boolean isOpen) {
        //动态申请权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            isPermissionRequestComplete = false;
            if (isOpen) {
                requestPremissions(3001, Manifest.permission.RECORD_AUDIO);
            }
        } else {
            isPermissionRequestComplete = true;
            if (isOpen) {
                mnPlayControl.startPhoneTalk();
            } else {
                mnPlayControl.stopPhoneTalk();
            }
        }
    }


    @Override
    public void delPrePositionSuc(PrePositionDelBean vrInfo) {
        if (zProgressHUD != null) {
            zProgressHUD.dismiss();
        }
        // The test is on shakingDelHelper, but the call goes through shakingListHelper, so both
        // must be set before a delete result arrives.
        if (shakingDelHelper != null) {
            shakingListHelper.getShakingPrePositionList(mDevice.getId());
        }
    }

    @Override
    public void delPrePositionFailed(Object msg) {
        if (zProgressHUD != null) {
            zProgressHUD.dismiss();
        }
        ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
    }

    @Override
    public void getPrePositionSuc(PrePositionGetBean mPrePositionGetBean) {
        // While a collect flow is running, the progress dialog stays open past the list refresh.
        // It is left for the screenshot step that follows.
        if (!isCollection) {
            if (zProgressHUD != null) {
                zProgressHUD.dismiss();
            }
        }
        perPosTion = mPrePositionGetBean;
        tabLocationView.setData(mPrePositionGetBean.getList());
        userPostion.clear();

        // Preset slots 0 to 5 are checked. Any slot id not in the returned list goes into
        // userPostion as free, in ascending order. For example, if ids "0" and "2" exist,
        // userPostion becomes [1,3,4,5] and maxPositionId becomes at least 2. maxPositionId only
        // ever grows and is never reset here, so it can keep a value from an earlier list.
        for (int i = 0; i < 6; i++) {
            boolean isFined = false;
            for (PrePositionBean bean : mPrePositionGetBean.getList()) {
                // Ids are compared as strings, so a stored id such as "01" would not match slot 1.
                if (bean.getPostion_id().equals(String.valueOf(i))) {
                    isFined = true;
                    if (maxPositionId < i)
                        maxPositionId = i;
                }
            }
            if (!isFined)
                userPostion.add(String.valueOf(i));
        }
        // The list refresh is followed by a capture with screenCapture(true). If the capture
        // cannot start, the collect flag is cleared so later list refreshes close the dialog
        // again.
        if (isCollection) {
            LogUtil.i(TAG, " == getPrePositionSuc == + isCollection " + isCollection);
            if (!mnPlayControl.screenCapture(true)) {
                isCollection = false;
            }
        }
    }

    @Override
    public void getPrePositionFailed(String msg) {
        tabLocationView.setData(null);
    }

    @Override
    public void OnEtsTunnel(String uuid, String stringWState, int Sn) {
        try {
            LogUtil.i("stringWState", "直播间 ----》" + stringWState + "uuid<<" + uuid + "<<Sn<<");
            // Messages for other devices are dropped. When mDevice is null, every message is
            // processed.
            if (mDevice != null && !uuid.equals(mDevice.getSn())) {
                return;
            }
            final JSONObject dataJson = new JSONObject(stringWState);
            final int id = dataJson.getInt("id");
            // Id 20000 carries a "params" array of JSON strings. Each entry is parsed on its own
            // and dispatched by its inner "id". An entry that fails to parse stops the rest of the
            // array, because the whole loop sits inside one try.
            if (id == 20000) {
                JSONArray jsonArray = dataJson.getJSONArray("params");
                for (int i = 0; i < jsonArray.length(); i++) {
                    String jsonObject = jsonArray.getString(i);
                    JSONObject dataobj = new JSONObject(jsonObject);
                    int messagetypeone = dataobj.getInt("id");
                    refreshUi(messagetypeone, dataobj);

                }
            } else if (id == 3333) {
                // Tunnel callbacks may arrive off the UI thread, so all view work is posted to the
                // handler or to runOnUiThread.
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtil.i("stringWState", "3333 声光模式" + String.valueOf(dataJson));
                            String params = dataJson.getString("params");
                            JSONObject jsonObject = new JSONObject(params);
                            String table = jsonObject.getString("table");
                            JSONObject jsonObjectModer = new JSONObject(table);
                            int mode = jsonObjectModer.getInt("Mode");

                            if (mode == 2) {
                                mnPlayControl.setMeauState(2, false);
                            } else if (mode == 1) {
                                mnPlayControl.setMeauState(1, false);
                            } else if (mode == 0) {
                                mnPlayControl.setMeauState(0, false);
                            } else if (mode == 4) {
                                mnPlayControl.setMeauState(4, false);
                            } else {
                                mnPlayControl.setMeauState(3, false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else if (id == 1001) {
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtil.i(TAG, "OnEtsTunnel :1001:" + uuid + ",," + stringWState);
                            boolean result = dataJson.getBoolean("result");
                            if (result) {
                                DevBatteryPowerBean mDevBatteryPowerBean = new Gson().fromJson(stringWState, DevBatteryPowerBean.class);
                                if (null != batteryView && mDevBatteryPowerBean != null && mDevBatteryPowerBean.getParams() != null && mDevBatteryPowerBean.getParams().getState() != null && mDevBatteryPowerBean.getParams().getState().getBattery() != null && mDevBatteryPowerBean.getParams().getState().getBattery().size() != 0) {
                                    LogUtil.i(TAG, "DevBatteryPowerBean ;;;" + mDevBatteryPowerBean.getParams().getState().getBattery().get(0).getPercent());
                                    DevBatteryPowerBean.ParamsBean.StateBean.BatteryBean mBatteryBean = mDevBatteryPowerBean.getParams().getState().getBattery().get(0);
                                    int percent = mBatteryBean.getPercent();
                                    boolean charging = mBatteryBean.isCharging();
                                    batteryView.setPower(percent, charging);
                                    llElectricityLay.setVisibility(View.VISIBLE);
                                    tvElectricity.setText(percent + "%");
                                    DeviceBatteryBean.BatteryBean mBatteryBeanNew = new DeviceBatteryBean.BatteryBean();
                                    mBatteryBeanNew.setPercent(percent);
                                    mBatteryBeanNew.setCharging(charging);
                                    GlobalBatteryManager.getInstance().setBatteryStateForId(mDevice.getId(), mBatteryBeanNew);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


            } else if (id == 301) { //设置成功
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.MyToastCenter(getString(R.string.settings_suc));
                    }
                });
            } else if (id == 617) {
                refreshUi(id, dataJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only id 617 (alert mode) is acted on; other ids are ignored. The light tab label is only
     * shown when "definition" is true and is never hidden here. The old light view only gets the
     * device when the device is not on the new protocol.
     */
    public void refreshUi(int id, JSONObject obj) {
        final JSONObject dataJson = obj;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = null;
                    switch (id) {
                        case 617:  //警戒模式
                            LogUtil.i(TAG, "警戒模式617：" + String.valueOf(dataJson));
                            String params = dataJson.getString("params");
                            jsonObject = new JSONObject(params);
                            boolean definition = jsonObject.getBoolean("definition");
                            if (definition) {
                                tvTabLight.setVisibility(View.VISIBLE);
                                if (!AbilityTools.isNewProtocol(mDevice)) {
                                    tabLightView.setDeviceInfo(mDevice);
                                }
                            }
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }


            }
        });

    }

    @Override
    public void OnCallOut(String sn) {
        // The shared UI update flag is cleared before the link check, so it stays false even when
        // no reconnection follows.
        AppStatusManager.isUpdateUIState = false;
        // Reconnection for a call-out is started only when the session is neither linked nor
        // linking. This avoids tearing down a link that is already up or in progress. It also
        // happens only while this screen is resumed.
        if (MNJni.GetDeviceLinkStatus(mDevice.getSn()) != MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKED.ordinal()
                && MNJni.GetDeviceLinkStatus(mDevice.getSn()) != MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKING.ordinal()) {
            LogUtil.WriteLog(DevApi.LogHjzConfig, "", "OnCallOut来到直播----进行销毁任务，销毁链接，进行链接，和开启任务....");
            if (mnPlayControl != null && isCurrentResume) {
                mnPlayControl.initCallout();
            }
        } else {
            LogUtil.WriteLog(DevApi.LogHjzConfig, "", "OnCallOut来到直播----但是状态 是 MNP2P_SESSION_STATUS_LINKED  MNP2P_SESSION_STATUS_LINKING");
        }
    }

    @Override
    public void OnIDMServerLoginStatus(int plStatus) {
        if (mDevice != null) {
            LogUtil.WriteLog(DevApi.LogHjzConfig, "", "OnIDMServerLoginStatus... 直播页面中，app idm上线了");
            // When the IDM server login status changes, the live stream is restarted, but only
            // while this screen is in the foreground. The plStatus value itself is not checked.
            if (mnPlayControl != null && isCurrentResume) {
                gotoLive(mDevice, 0);
            }
        }
    }

    @Override
    public void getApHostpotNameInfo(ApHostpotNameBean mApHostpotNameBean) {
        if (mApHostpotNameBean == null)
            return;
        // Code 2000 with a general config updates the global SWIPE_VERIFY_VISIBLE. Values of zero
        // or below leave it unchanged. A non-numeric conf_value throws NumberFormatException, and
        // nothing here catches it.
        if (mApHostpotNameBean.getCode() == 2000 && null != mApHostpotNameBean.getGeneral_config()) {
            Integer mServiceValue = Integer.valueOf(mApHostpotNameBean.getGeneral_config().getConf_value());
            if (mServiceValue > 0)
                Constants.SWIPE_VERIFY_VISIBLE = mServiceValue;
        }
    }

    @Override
    public void OnGlobalDevSignalInfo(String sn, WifiSignBean mWifiSignBean) {
        if (mWifiSignBean == null)
            return;
        if (mDevice == null)
            return;
        // Signal reports for other devices are ignored. A valid report also marks this device as
        // online before the signal display is refreshed.
        if (!sn.equals(mDevice.getSn()))
            return;
        LogUtil.i(TAG, "onWifiSignalBack : " + new Gson().toJson(mWifiSignBean));
        if (mWifiSignBean != null && mWifiSignBean.isResult() && mWifiSignBean.getParams() != null) {
            mDevice.setOnline(1);
            wifiSignal = mWifiSignBean.getParams().getWifiSignal();
            linkMode = mWifiSignBean.getParams().getLinkMode();
            signalQuality = mWifiSignBean.getParams().getSignalQuality();
            setDevSingle(1, linkMode, wifiSignal);
            checkWifiDialogShow(mWifiSignBean);
        }
    }


    public void getDevSignalInfo() {
        if (mDevice == null)
            return;
        GlobalSignalManager.getInstance().getSignalInfoForSn(mDevice.getSn(), true);
    }


    /**
     * 获取低功耗的电量
     */
    public void getBatteryPowerState() {
        if (mDevice != null && AbilityTools.isBatteryDev(mDevice)) {
            MNDevConfigManager.getPowerState(this, mDevice.getSn(), batteryObserver);
        }
    }

    @Override
    public void onGetTFStateConfigCallBack(TFStateConfigBean tfStateConfigBean) {
        String tfCardState = TFCardUtils.getTFCardState(tfStateConfigBean);
        onTfCardInfoBack(tfCardState);
    }

    @Override
    public void onGetTFStateCallBack(TFStateBean tfStateBean) {
        String tfCardState = TFCardUtils.getTFCardState(tfStateBean);
        onTfCardInfoBack(tfCardState);
    }

    @Override
    public void onTfCardInfoBack(String tfCardState) {
        // Only "NeedFormat" marks the card as waiting for format and starts formatting. Every
        // other state, including unknown ones, writes "NO" under the device serial.
        if ("NULL".equals(tfCardState) || "Reinsert".equals(tfCardState)) {
            SharedPreferUtils.write("tf_card_waiting_for_formatting", mDevice.getSn(), "NO");
        } else if ("Normal".equals(tfCardState) || "AutoFormat".equals(tfCardState)) {
            SharedPreferUtils.write("tf_card_waiting_for_formatting", mDevice.getSn(), "NO");
        } else if ("NeedFormat".equals(tfCardState)) {
            SharedPreferUtils.write("tf_card_waiting_for_formatting", mDevice.getSn(), "YES");
            formatTfCard();
        } else {
            SharedPreferUtils.write("tf_card_waiting_for_formatting", mDevice.getSn(), "NO");
        }

    }
}
