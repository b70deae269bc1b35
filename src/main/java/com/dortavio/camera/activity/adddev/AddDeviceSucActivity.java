/*
 * After a camera has been bound, this screen lets the user pick or type a device name and pushes
 * first-time settings to the device. onCreate fills a three-column grid of preset names. It then
 * runs initData, either directly or after the serial-to-product lookup answers. initData chooses
 * the callback-based managers or raw JSON multicall strings sent through MNJni to set time zone,
 * daylight saving and TF-card recording. It also fetches Wi-Fi signal info and sends a bind point
 * and, for one device kind, a push config. Saving the name, by button or back key, triggers a
 * name-set callback that posts "bindSucc" and moves on to the next add-device step.
 */
package com.dortavio.camera.activity.adddev;

import RENVERA.MNJni;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dev.config.LocalesTimeManager;
import com.dev.config.TFAlarmRecordManager;
import com.dev.config.TimeZoneManager;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.google.gson.Gson;
import com.prilalix.player.tools.AbilityTools;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.adddev.mvp.DataBean;
import com.dortavio.camera.activity.adddev.mvp.qrsn.QrSnPresenter;
import com.dortavio.camera.activity.adddev.mvp.qrsn.QrSnPresenterImpl;
import com.dortavio.camera.activity.adddev.mvp.qrsn.QrSnView;
import com.dortavio.camera.base.MnKitAlarmType;
import com.dortavio.camera.bean.DevpushConfigBean;
import com.dortavio.camera.bean.WifiSignBean;
import com.dortavio.camera.presenter.DevPushconfigHelper;
import com.dortavio.camera.presenter.PointBindHelper;
import com.dortavio.camera.presenter.SETMainHelper;
import com.dortavio.camera.presenter.viewinface.DevPushconfigView;
import com.dortavio.camera.presenter.viewinface.UpdateDevNameView;
import com.dortavio.camera.tools.GlobalSignalManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class AddDeviceSucActivity extends AppCompatActivity implements UpdateDevNameView, DevPushconfigView, QrSnView {
    @BindView(R.id.receive_top)
    RelativeLayout receiveTop;
    @BindView(R.id.add_suc_ok_icon)
    ImageView addSucOkIcon;
    @BindView(R.id.add_succ_edit)
    EditText addSuccEdit;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.add_succ_rv)
    RecyclerView addSuccRv;
    @BindView(R.id.goHomeBtn)
    Button goHomeBtn;

    /**
     * Filled by initDevName from the edit box, or with the default type name when the box is
     * empty.
     */
    String devNameEdit = "";

    BaseRecyclerAdapter<String> baseRecyclerAdapter;
    List<String> list = new ArrayList<>();
    /**
     * Holds the last tapped preset name and drives the grid highlight; typing in the edit box
     * never changes it, so a preset can stay highlighted after the text has been edited.
     */
    String selectTip = "";

    /**
     * Only the GetDeviceBaseInfo call in initData uses this executor, so that blocking native call
     * stays off the main thread.
     */
    private ExecutorService cachedThreadPool = Executors.newSingleThreadExecutor();
    DevPushconfigHelper devPushCfgHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_suc);
        // Keeps the soft keyboard closed when the screen opens, so the preset grid is not covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ButterKnife.bind(this);
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this, true);
        StatusUtils.setPaddingSmart(this, receiveTop);
        // Registered in the shared activity stack here and removed again in onDestroy.
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);

        initDevView();

        LogUtil.i("AddDeviceSucActivity", "MNJni devInfoStr : sn==>" + Constants.sn + ",,,,Constants.IS_BIND_TYPE)==>" + Constants.IS_BIND_TYPE);

        // In bind mode, initData waits until the product lookup for Constants.sn calls back; both
        // onQrSnSuccess and onQrFail run it. Until then setMainHelper is null, so a name save does
        // nothing.
        if (Constants.IS_BIND_TYPE) {
            mQrSnPresenter = new QrSnPresenterImpl(this);
            mQrSnPresenter.getSnToProductAction(Constants.sn);
        } else {
            initData();
        }
    }


    private void initDevView() {
        AddDeviceTypeManager.getInstance().setSuccessToSetTextAndImage(this, addSuccEdit, addSucOkIcon);
        list.add(getString(R.string.dev_defultname_1));
        list.add(getString(R.string.dev_defultname_2));
        list.add(getString(R.string.dev_defultname_3));
        list.add(getString(R.string.dev_defultname_4));
        list.add(getString(R.string.dev_defultname_5));
        list.add(getString(R.string.dev_defultname_6));
        list.add(getString(R.string.dev_defultname_7));
        list.add(getString(R.string.dev_defultname_8));
        list.add(getString(R.string.dev_defultname_9));
        // Each cell shows one preset and uses the pressed frame only when its text equals
        // selectTip, so notifyDataSetChanged is enough to move the highlight.
        baseRecyclerAdapter = new BaseRecyclerAdapter<String>(this, list, R.layout.item_succ_rv) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String presetName) {
                baseViewHolder.setText(R.id.item_succ_text, presetName);
                if (selectTip.equals(presetName)) {
                    baseViewHolder.setBackgroundRes(R.id.pop_item_lay, R.mipmap.screen_frame_pre);
                } else {
                    baseViewHolder.setBackgroundRes(R.id.pop_item_lay, R.mipmap.screen_frame);
                }
            }
        };

        // Three columns, so the nine presets form three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        addSuccRv.setLayoutManager(gridLayoutManager);
        addSuccRv.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.openLoadAnimation(false);
        baseRecyclerAdapter.setOnRecyclerItemClickListener((v, position) -> {
            String presetName = baseRecyclerAdapter.getItem(position);
            addSuccEdit.setText(presetName);
            // Moves the cursor to the end of the inserted preset instead of leaving it at the
            // start.
            addSuccEdit.setSelection(addSuccEdit.getText().toString().length());
            // Tapping the preset that is already selected still rewrites the text but skips the
            // redundant full-list refresh.
            if (selectTip.equals(presetName)) {
                return;
            }
            selectTip = presetName;
            baseRecyclerAdapter.notifyDataSetChanged();
        });
    }

    private void initData() {
        localesTimeManager = new LocalesTimeManager(null);
        tfARecordManager = new TFAlarmRecordManager(null);
        timeZoneManager = new TimeZoneManager(null);

        setMainHelper = new SETMainHelper("AddDeviceSucActivity", this);

        boolean supportToNewSdk = true;
        // When the device's ability data is present, the protocol choice comes from it; otherwise
        // it falls back to the type manager's SDK flag.
        if (AddDeviceTypeManager.getInstance().isHasDeviceAbility()) {
            supportToNewSdk = AddDeviceTypeManager.getInstance().isContainDevAbilityToNewPro();
        } else {
            supportToNewSdk = AddDeviceTypeManager.getInstance().isSupportToNewSdk();
        }
        // The chosen protocol flag is handed to AbilityTools together with the serial before any
        // config is sent.
        AbilityTools.isNewProtocolByTypeHjz(supportToNewSdk, Constants.sn, true);
        if (supportToNewSdk) {
            LogUtil.i("AddDeviceSucActivity", "MNJni devInfoStr : sn==>" + Constants.sn + ",,,,supportToNewSdk==");
            setDeviceStateByCttNew();
        } else {
            LogUtil.i("AddDeviceSucActivity", "MNJNI devInfoStr : setDeviceStateByCttOld" + Constants.sn);
            setDeviceStateByCttOld();
        }

        // Runs on the single worker thread; the device's base info is only stored when it parses
        // into a WifiSignBean whose result is true and whose params are non-null. Parse errors are
        // printed and dropped.
        cachedThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                String devInfoStr = MNJni.GetDeviceBaseInfo(Constants.sn, 10);
                LogUtil.i("AddDeviceSucActivity", "devInfoStr : " + devInfoStr + Constants.sn);
                if (!TextUtils.isEmpty(devInfoStr)) {
                    String trimmedInfo = devInfoStr.trim();
                    try {
                        Gson gson = new Gson();
                        WifiSignBean wifiSignBean = gson.fromJson(trimmedInfo, WifiSignBean.class);
                        if (wifiSignBean != null && wifiSignBean.isResult() && wifiSignBean.getParams() != null) {
                            GlobalSignalManager.getInstance().setSignalInfoForSn(Constants.sn, wifiSignBean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });

        try {
            // Created with the serial whatever the device kind; any exception here or in the
            // push-config block is printed and the rest of initData still runs.
            pointBindHelper = new PointBindHelper();
            pointBindHelper.setPointBindData(true, 2000, Constants.sn);

            // Only devices the type manager reports as 530qj get the V3 push config; the callbacks
            // it produces are the empty DevPushconfigView methods below.
            if (AddDeviceTypeManager.getInstance().is530qjDev()) {
                devPushCfgHelper = new DevPushconfigHelper(this);
                // The push type is AllAlarm_Detection with bit 1 cleared (the helper builds the push
                // list from it). It is sent with an empty sleep-time list.
                int type = MnKitAlarmType.AllAlarm_Detection & ~2;
                int subV2 = 1;
                int trafficEvt = 0;
                ArrayList<DevpushConfigBean.PushconfigBean.SleepTimeRangeBean> mPushListBean = new ArrayList<>();
                devPushCfgHelper.setDevPushV3Config(Constants.sn, 0, type, subV2, trafficEvt, mPushListBean);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Attached only inside initData, so in bind mode the clear icon does not follow the text
        // until the product lookup has answered.
        addSuccEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon whenever the box holds at least one character and hides it
                // when empty.
                if (s.toString().length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume, each earlier add-device screen's class name is passed to the shared
        // stack's isNeedFinishActivity.
        BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(AddQRcodeActivity.class.getName());
        BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(AddMultiDevActivity.class.getName());
        BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(AddSoundWaveActivity.class.getName());
        BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(AddPTwoNetWorkActivity.class.getName());
    }

    @OnClick({R.id.goHomeBtn, R.id.iv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goHomeBtn:
                // Repeated rapid taps are dropped so the name is not sent twice.
                if (Utils.isFastClick()) {
                    return;
                }
                initDevName();
                break;
            case R.id.iv_clear:
                // Also hides the icon directly, because the text watcher may not be attached yet.
                addSuccEdit.setText("");
                ivClear.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 如果点击了跳转 将编辑框内容保存
     */
    private void initDevName() {
        devNameEdit = addSuccEdit.getText().toString();
        // An empty box falls back to the generic device-type name, so a name is always sent.
        if (TextUtils.isEmpty(devNameEdit)) {
            devNameEdit = getString(R.string.dev_type_name);
        }

        // The next screen opens only from the name-set callbacks, so with no helper nothing
        // happens.
        if (setMainHelper != null) {
            setMainHelper.setNewDevNameSucc(Constants.sn, devNameEdit);
        }
    }


    private void setNotify() {
        EventBus.getDefault().post("bindSucc");
    }

    /**
     * A failed rename still moves on; the device stays bound under whatever name it had.
     */
    @Override
    public void onReqSetNameError(String msg) {
        goNextStep();
    }

    @Override
    public void onReqSetNameSuccess(String msg) {
        goNextStep();
    }

    /**
     * Posts the "bindSucc" event before starting the next screen, so listeners learn of the bind
     * even when no next step follows.
     */
    private void goNextStep() {
        setNotify();
        int nextActionStep = AddDeviceTypeManager.getInstance().getBindSuccedToNextActionStep();
        // Step 2 opens the install guide and step 3 the smart-setup screen; any other value only
        // finishes this screen.
        if (nextActionStep == 2) { //安装

            Intent intent = new Intent(this, AddDeviceInstallActivity.class);
            startActivity(intent);
        } else if (nextActionStep == 3) {

            Intent intent = new Intent(this, AddSmartActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Each helper is released and nulled only if it was created; in bind mode initData may
        // never have run.
        if (setMainHelper != null) {
            setMainHelper.onDestory();
            setMainHelper = null;
        }

        if (localesTimeManager != null) {
            localesTimeManager.onRelease();
            localesTimeManager = null;
        }

        if (timeZoneManager != null) {
            timeZoneManager.onRelease();
            timeZoneManager = null;
        }

        if (devPushCfgHelper != null) {
            devPushCfgHelper.onDestory();
            devPushCfgHelper = null;
        }

        if (tfARecordManager != null) {
            tfARecordManager.onRelease();
            tfARecordManager = null;
        }
        // The presenter exists only in bind mode, and only its view is detached.
        if (mQrSnPresenter != null) {
            mQrSnPresenter.unAttachView();
        }

        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not close the screen directly; it saves the name the same way as the home
        // button and lets goNextStep finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            initDevName();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private TimeZoneManager timeZoneManager;
    private LocalesTimeManager localesTimeManager;
    private TFAlarmRecordManager tfARecordManager;

    /**
     * Callback-based path: the time zone and DST flag go through the manager objects, and TF alarm
     * recording is switched on afterwards.
     */
    public void setDeviceStateByCttNew() {
        LogUtil.i("useCttInterface", "使用回调形式的接口");
        try {
            TimeZone tz = TimeZone.getDefault();
            // The short zone name is taken in the simplified-Chinese locale so it can be matched
            // against Constants.timeZoneArray. binarySearch needs that array sorted, and the found
            // index is the value sent as the time zone.
            String name = tz.getDisplayName(false, TimeZone.SHORT, Locale.SIMPLIFIED_CHINESE);
            boolean inDaylight = tz.inDaylightTime(new Date());
            if (inDaylight) {
                isEnable = true;
            } else {
                isEnable = false;
            }
            // A negative index means the zone name is not in the table; then neither DST nor the
            // time zone is sent, but the alarm-record step below still runs.
            int i = Arrays.binarySearch(Constants.timeZoneArray, name);
            if (i >= 0) {
                localesTimeManager.setLocalesConfig(Constants.sn, isEnable);
                timeZoneManager.setTimeZoneConfig(Constants.sn, i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Device type 11 skips the alarm-record setting.
        if (AddDeviceTypeManager.getInstance().getDeviceType() == 11) {
            return;
        }

        tfARecordManager.setAlarmRecord(Constants.sn, true);
    }

    /**
     * Only complete reads this, and it clears the low three bits first: 393216 & ~7 is still
     * 393216.
     */
    private int alarmStatus = 393216;

    /**
     * Raw-protocol path: it builds configManager.setConfig JSON strings for the time zone and DST,
     * bundles them into one system.multicall, and then, unless the device uses AP mode, sends the
     * recording setup in complete.
     */
    public void setDeviceStateByCttOld() {
        try {

            TimeZone tz = TimeZone.getDefault();
            String name = tz.getDisplayName(false, TimeZone.SHORT, Locale.SIMPLIFIED_CHINESE);
            boolean inDaylight = tz.inDaylightTime(new Date());
            if (inDaylight) {
                isEnable = true;
                // When DST is in effect, the start and end are set to 1 January 00:00 and 31
                // December 23:59 of the current year, so the window spans the whole year.
                int year = Calendar.getInstance().get(Calendar.YEAR);
                setMNSummerTimeStart = "{\"id\":103,\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"Locales.DSTStart\",\"table\":{\"Day\":1,\"Minute\":0,\"Year\":"
                        + year + ",\"Hour\":0,\"Week\":0,\"Month\":1}}}";

                setMNSummerTimeEnd = "{\"id\":104,\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"Locales.DSTEnd\",\"table\":{\"Day\":31,\"Minute\":59,\"Year\":"
                        + year + ",\"Hour\":23,\"Week\":0,\"Month\":12}}}";
            } else {
                isEnable = false;
            }
            int i = Arrays.binarySearch(Constants.timeZoneArray, name);
            if (i >= 0) {
                //设置是否开启夏令时
                String sendSetMNSummerTimeEnable = "{\"id\":102,\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"Locales.DSTEnable\",\"table\":" + isEnable + "}}";

                //设置时区
                String setMNTimeZone = "{\"id\":156,\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"NTP.TimeZone\",\"table\":" + i + "}}";

                // With DST the order inside the multicall is time zone, DST start, DST end,
                // enable; without DST only time zone and enable are sent.
                if (isEnable) { //设置是否开启了夏令时
                    multicallReq = setMNTimeZone + "," + setMNSummerTimeStart + "," + setMNSummerTimeEnd + ","
                            + sendSetMNSummerTimeEnable;
                } else {
                    multicallReq = setMNTimeZone + "," + sendSetMNSummerTimeEnable;
                }
                // The setConfig strings become the params array of a multicall with id 30000, sent
                // over the message tunnel on a new thread.
                final String multicall = "{\"id\":30000,\"method\":\"system.multicall\",\"params\":[ " + multicallReq + "]}";
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        MNJni.RequestWithMsgTunnel(Constants.sn, multicall);
                    }
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Devices with AP mode get only the time settings, not the recording schedule.
        if (AddDeviceTypeManager.getInstance().isContainApMode()) {
            return;
        }
        complete();
    }

    /**
     * Shared by the old path; isEnable is also written by setDeviceStateByCttNew, and the DST
     * strings keep their last values if DST is off.
     */
    String multicallReq;
    String setMNSummerTimeStart;
    String setMNSummerTimeEnd;
    boolean isEnable;

    /**
     * Sends the recording setup in two requests: a weekly Record[0].TimeSection table, then one
     * multicall that sets the five RecordStoragePoint Local flags.
     */
    public void complete() {
        LogUtil.i(TAG, "complete");
        StringBuffer sb = new StringBuffer();
        // Bits 1, 2 and 4 come from the timing, video-detect and alarm flags, and the rest come
        // from alarmStatus with its low three bits cleared. With all flags true, 1|2|4|393216
        // gives 393223.
        int mothed = 1 * (timingRecord ? 1 : 0) | 4 * (alarmRecord ? 1 : 0) | alarmStatus & (~7) | 2 * (videoDetectRecord ? 1 : 0);
        LogUtil.i(TAG, "switchAll : " + mothed);
        LogUtil.i(TAG, "selectTime : " + selectTime);
        // Each day row starts with "mothed selectTime", for example "393223 00:00:00-23:59:59",
        // followed by five zeroed time slots.
        String dayRow = preStart + mothed + " " + selectTime + preEnd;
        //设置录像存储机制
        sb.append("{\"id\":163,\"method\":\"configManager.setConfig\",\"params\":{" + "\"channel\":0,\"name\":\"Record[0].TimeSection\",");
        sb.append("\"table\":[");

        // Seven identical day rows are added. end2 then adds an eighth row whose first slot starts
        // with 7, and closes the table, the params and the request.
        for (int i = 0; i < 7; ++i) {
            sb.append(dayRow);
        }
        sb.append(end2);
        final String scheduleRequest = sb.toString();

        LogUtil.i(TAG, "发送TF卡设置请求的字符串==================" + sb);


        // The boolean fields concatenate to the JSON literals true or false, so each table value
        // is valid JSON.
        String N1 = "{\"id\":1711,\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"RecordStoragePoint[0].EventRecord.Local\",\"table\":" + eventRecord + ",\"result\":true,\"session\":905142025}}";
        LogUtil.i(TAG, "设置 EventRecord " + N1);
        String N2 = "{\"id\":1712,\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"RecordStoragePoint[0].ManualRecord.Local\",\"table\":" + manualRecord + ",\"result\":true,\"session\":905142025}}";
        LogUtil.i(TAG, "设置 ManualRecord " + N2);
        String N4 = "{\"id\":1714,\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"RecordStoragePoint[0].VideoDetectRecord.Local\",\"table\":" + videoDetectRecord + ",\"result\":true,\"session\":905142025}}";
        LogUtil.i(TAG, "设置 动检 VideoDetectRecord " + N4);
        String N5 = "{\"id\":171,\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"RecordStoragePoint[0].AlarmRecord.Local\",\"table\":" + alarmRecord + ",\"result\":true,\"session\":905142025}}";
        LogUtil.i(TAG, "设置 人脸识别 AlarmRecord " + N5);
        String N3 = "{\"id\":1713,\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"RecordStoragePoint[0].TimingRecord.Local\",\"table\":" + timingRecord + ",\"result\":true,\"session\":905142025}}";
        LogUtil.i(TAG, "设置 普通24小时录像 TimingRecord " + N3);

        // The multicall order is Event, Manual, VideoDetect, Alarm, then Timing.
        String Nall = N1 + "," + N2 + "," + N4 + "," + N5 + "," + N3;

        final String multicall = "{\"id\":30000,\"method\":\"system.multicall\",\"params\":[ " + Nall + "]}";
        LogUtil.i(TAG, "send_multicall = 30000");
        new Thread(new Runnable() {
            @Override
            public void run() {
                //设置TF卡录像为24小时循环
                MNJni.RequestWithMsgTunnel(Constants.sn, scheduleRequest);
                // Both sends run one after another on the same thread, so the schedule request
                // always goes out before the storage-flag multicall.
                MNJni.RequestWithMsgTunnel(Constants.sn, multicall);
            }
        }).start();

    }

    /**
     * Builds eight entries with alarm types 3, 11, 12, 256, 13, 1, 14 and 2, each with its own
     * list of sub-alarm types. Type 3 has three sub types, 256 has five, 2 has only 12, and the
     * rest have only 1.
     */
    public List<DevpushConfigBean.PushconfigBean.PushListBean> getPushListBean() {
        List<DevpushConfigBean.PushconfigBean.PushListBean> mPushListBean = new ArrayList<>();

        DevpushConfigBean.PushconfigBean.PushListBean bean = new DevpushConfigBean.PushconfigBean.PushListBean();
        List<Integer> subAlarmType = new ArrayList<>();
        subAlarmType.add(3);
        subAlarmType.add(4);
        subAlarmType.add(5);
        bean.setAlarmType(3);
        bean.setSubAlarmType(subAlarmType);
        mPushListBean.add(bean);

        List<Integer> subAlarmType2 = new ArrayList<>();
        DevpushConfigBean.PushconfigBean.PushListBean pushListBean2 = new DevpushConfigBean.PushconfigBean.PushListBean();
        pushListBean2.setAlarmType(11);
        subAlarmType2.add(1);
        pushListBean2.setSubAlarmType(subAlarmType2);
        mPushListBean.add(pushListBean2);


        List<Integer> subAlarmType3 = new ArrayList<>();
        DevpushConfigBean.PushconfigBean.PushListBean pushListBean3 = new DevpushConfigBean.PushconfigBean.PushListBean();
        pushListBean3.setAlarmType(12);
        subAlarmType3.add(1);
        pushListBean3.setSubAlarmType(subAlarmType3);
        mPushListBean.add(pushListBean3);


        List<Integer> subAlarmType4 = new ArrayList<>();
        DevpushConfigBean.PushconfigBean.PushListBean pushListBean4 = new DevpushConfigBean.PushconfigBean.PushListBean();
        subAlarmType4.add(1);
        subAlarmType4.add(2);
        subAlarmType4.add(3);
        subAlarmType4.add(4);
        subAlarmType4.add(5);
        pushListBean4.setAlarmType(256);
        pushListBean4.setSubAlarmType(subAlarmType4);
        mPushListBean.add(pushListBean4);

        List<Integer> subAlarmType5 = new ArrayList<>();
        DevpushConfigBean.PushconfigBean.PushListBean pushListBean5 = new DevpushConfigBean.PushconfigBean.PushListBean();
        subAlarmType5.add(1);
        pushListBean5.setAlarmType(13);
        pushListBean5.setSubAlarmType(subAlarmType5);
        mPushListBean.add(pushListBean5);

        List<Integer> subAlarmType1 = new ArrayList<>();
        subAlarmType1.add(1);
        DevpushConfigBean.PushconfigBean.PushListBean pushListBean1 = new DevpushConfigBean.PushconfigBean.PushListBean();
        pushListBean1.setAlarmType(1);
        pushListBean1.setSubAlarmType(subAlarmType1);
        mPushListBean.add(pushListBean1);

        List<Integer> subAlarmType6 = new ArrayList<>();
        DevpushConfigBean.PushconfigBean.PushListBean pushListBean6 = new DevpushConfigBean.PushconfigBean.PushListBean();
        subAlarmType6.add(1);
        pushListBean6.setAlarmType(14);
        pushListBean6.setSubAlarmType(subAlarmType6);
        mPushListBean.add(pushListBean6);

        List<Integer> subAlarmType7 = new ArrayList<>();
        DevpushConfigBean.PushconfigBean.PushListBean pushListBean7 = new DevpushConfigBean.PushconfigBean.PushListBean();
        subAlarmType7.add(12);
        pushListBean7.setAlarmType(2);
        pushListBean7.setSubAlarmType(subAlarmType7);
        mPushListBean.add(pushListBean7);
        return mPushListBean;
    }

    /**
     * preStart and preEnd wrap one day row; preEnd ends with a comma because more rows always
     * follow in complete.
     */
    private String preStart = "[\"";
    private String preEnd = "\",\"0 00:00:00-00:00:00\",\"0 00:00:00-00:00:00\",\"0 00:00:00-00:00:00\",\"0 00:00:00-00:00:00\",\"0 00:00:00-00:00:00\"],";
    private String end2 = "[\"7 00:00:00-00:00:00\",\"0 00:00:00-00:00:00\",\"0 00:00:00-00:00:00\",\"0 00:00:00-00:00:00\",\"0 00:00:00-00:00:00\",\"0 00:00:00-00:00:00\"]],\"options\":\"\"}}";
    /**
     * One slot covering the whole day, used as the first slot of every day row.
     */
    private String selectTime = "00:00:00-23:59:59";
    /**
     * All five recording flags start true and nothing shown changes them, so complete always
     * enables every storage point.
     */
    private boolean alarmRecord = true;
    private boolean eventRecord = true;
    private boolean manualRecord = true;
    private boolean timingRecord = true;
    private boolean videoDetectRecord = true;
    private final String TAG = AddDeviceSucActivity.class.getSimpleName();
    private PointBindHelper pointBindHelper;
    private QrSnPresenter mQrSnPresenter;
    private SETMainHelper setMainHelper;

    @Override
    public void onQrSnSuccess(DataBean bean) {
        // A non-null result is copied into the type manager before initData, so the protocol and
        // device checks there see the looked-up product; a null result proceeds with the existing
        // data.
        if (bean != null) {
            AddDeviceTypeManager.getInstance().copyObject(bean);
        }
        initData();
    }

    /**
     * The push-config results are ignored; this screen does not wait for or retry the 530qj push
     * setup.
     */
    @Override
    public void onGetDevCfgV3Suc(DevpushConfigBean.PushconfigBean pushconfigBean) {

    }

    @Override
    public void onGetDevCfgFailed(String msg) {

    }

    @Override
    public void onSetDevCfgSuc() {

    }

    @Override
    public void onSetDevCfgFailed(String msg) {

    }

    /**
     * A failed lookup still runs initData with whatever device-type data the manager already
     * holds.
     */
    @Override
    public void onQrFail(String msg) {
        initData();
    }

}
