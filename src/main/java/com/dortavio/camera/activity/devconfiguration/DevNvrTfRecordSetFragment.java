/*
 * Shows and changes the TF-card recording mode of one device, or of one channel when the device's
 * type is 4 (the NVR path). The fragment reads its device and channel from the arguments, hooks
 * its views, and registers three callbacks on a TFRecordManager. onRefresh then asks the manager
 * for the current mode. Each answer updates the shared fields recordMode and isNullRecord, and
 * setTfCardVideoState redraws the check marks from them. Taps set recordMode and send it through
 * setAlarmRecord, and the UI is redrawn only when the set callback reports success. The loading
 * dialog is shown before each request and dismissed in the callbacks.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dev.config.DevSetInterface;
import com.dev.config.TFRecordManager;
import com.dev.config.bean.AlarmTimeRecordBean;
import com.dev.config.bean.AlarmTimeRecordNvrBean;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.DevSetMoreBaseBean;
import com.dev.config.bean.DevStreamBean;
import com.dev.config.bean.SetAlarmRecordBean;
import com.google.gson.Gson;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfiguration.tfrecordplan.TFVideoPlanActivity;
import com.dortavio.camera.base.BaseFragment;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.event.RefreshNvrIpcExistEvent;
import com.dortavio.camera.tools.UMenEventManager;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Also acts as the click listener for every tappable row, so onClick dispatches on the view id.
 */
public class DevNvrTfRecordSetFragment extends BaseFragment implements View.OnClickListener  {
    private String TAG = getClass().getSimpleName();
    private TFRecordManager tfARecordManager;

    RelativeLayout tfStorgeConfig;
    TextView tvViright,tvEventRecord,tv24hourRecord,tv24,tvRefreshDevExist;
    ImageView ivEventAlarm,ivContinuous,ivCustomize;
    private DevicesBean mDevicesBean;
    /**
     * Channel sent in NVR requests; defaults to 0 until initView reads the argument.
     */
    private int mChannelId = 0;
    private LoadingDialog loadingDialog;
    RelativeLayout rlEventAlarmLay,rlContinuousAlarmLay,rlRecordingTimeLay,rlAdvancedSettingsLay;
    RelativeLayout rlCustomizeLay,rlNoDevLay;
    /**
     * True when the last read gave no usable mode, or when NVR channels disagreed; it only affects
     * the UI when recordMode is outside 0 to 2.
     */
    private boolean isNullRecord = true;
    LinearLayout llRecordLay;
    /**
     * Changed from outside through setDeviceIsExist and setDeviceNotExistOrUnsupport; onRefresh
     * checks it before an NVR request.
     */
    private boolean mIpcIsExist = true;
    private int recordMode = -1;  //  录像模式 1 全天录像 0报警录像   2自定义 -1显示'录像模式尚未设置'
    /**
     * Stream value from the device's stream config, passed on to the advanced settings screen;
     * stays -1 if no config has arrived.
     */
    private int mStream = -1;
    /**
     * Set only by setAlarmRecordAndFormat, so the next single-device set reply can post the format
     * event once.
     */
    private boolean isFormatTfCard = false;
    LinearLayout llCustomizeLay,llAdvancedSettingsLay;
    /**
     * Created on the first refresh tap and reused for every later post.
     */
    private RefreshNvrIpcExistEvent existEvent;

    /**
     *  创建一个新的实例
     */

    public static DevNvrTfRecordSetFragment newInstance(DevicesBean devicesBean,int channelId) {
        // The device bean travels as a Serializable, so DevicesBean must stay serializable or the
        // argument cannot be stored.
        Bundle args = new Bundle();
        args.putSerializable("devicesBean", devicesBean);
        args.putInt("channelId", channelId);
        DevNvrTfRecordSetFragment fragment = new DevNvrTfRecordSetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getViewLayoutId() {
        return R.layout.fragment_dev_nvr_tf_record_set;
    }

    /**
     * Reads the arguments before any view logic, because the type-4 label choice below depends on
     * mDevicesBean.
     */
    @Override
    protected void initView() {
        mDevicesBean = (DevicesBean) getArguments().getSerializable("devicesBean");
        mChannelId = getArguments().getInt("channelId");
        tvViright = (TextView) thisView.findViewById(R.id.tv_Viright);
        tfStorgeConfig = (RelativeLayout) thisView.findViewById(R.id.tf_storge_config);
        tvEventRecord = (TextView) thisView.findViewById(R.id.tv_event_record);
        ivEventAlarm = (ImageView) thisView.findViewById(R.id.iv_event_alarm);
        rlEventAlarmLay = (RelativeLayout) thisView.findViewById(R.id.rl_event_alarm_lay);
        tv24 = (TextView) thisView.findViewById(R.id.tv_24);
        tv24hourRecord = (TextView) thisView.findViewById(R.id.tv_24hour_record);
        ivContinuous = (ImageView) thisView.findViewById(R.id.iv_continuous);
        rlContinuousAlarmLay = (RelativeLayout) thisView.findViewById(R.id.rl_continuous_alarm_lay);
        rlNoDevLay = (RelativeLayout) thisView.findViewById(R.id.rl_no_dev_lay);
        llRecordLay = (LinearLayout) thisView.findViewById(R.id.ll_record_lay);
        tvRefreshDevExist = (TextView) thisView.findViewById(R.id.tv_refresh_devExist);
        llCustomizeLay = (LinearLayout) thisView.findViewById(R.id.ll_customize_lay);
        rlCustomizeLay = (RelativeLayout) thisView.findViewById(R.id.rl_customize_lay);
        ivCustomize = (ImageView) thisView.findViewById(R.id.iv_customize);
        rlRecordingTimeLay = (RelativeLayout) thisView.findViewById(R.id.rl_recording_time_lay);
        rlAdvancedSettingsLay = (RelativeLayout) thisView.findViewById(R.id.rl_advanced_settings_lay);
        llAdvancedSettingsLay = (LinearLayout) thisView.findViewById(R.id.ll_advanced_settings_lay);

        llCustomizeLay.setVisibility(View.GONE);
        rlRecordingTimeLay.setVisibility(View.GONE);

        // Type 4 takes the NVR wording here, matching the NVR branches in onRefresh and
        // setAlarmRecord.
        if (mDevicesBean != null && mDevicesBean.getType() == 4){
            tvEventRecord.setText(getString(R.string.recording_when_saving_alarm_hark));
            tv24hourRecord.setText(getString(R.string.full_day_continuous_recording_hark));
        }else {
            tvEventRecord.setText(getString(R.string.recording_when_saving_alarm));
            tv24hourRecord.setText(getString(R.string.full_day_continuous_recording));
        }

        // Fifteen seconds, the same timeout setAlarmRecord sets again before each write.
        loadingDialog = new LoadingDialog(getContext()).setTimeOut(15 * 1000);
        rlCustomizeLay.setOnClickListener(this);
        rlRecordingTimeLay.setOnClickListener(this);
        rlEventAlarmLay.setOnClickListener(this);
        rlContinuousAlarmLay.setOnClickListener(this);
        tvRefreshDevExist.setOnClickListener(this);
        rlAdvancedSettingsLay.setOnClickListener(this);
        LogUtil.i(TAG, mChannelId + " == initView" + " " + "finished ==" + System.currentTimeMillis());
    }

    /**
     * Creates the manager that onRefresh, setAlarmRecord and onDestroy use, so it has to run
     * before any of them.
     */
    @Override
    protected void initListeners() {
        tfARecordManager = new TFRecordManager();
        tfARecordManager.setCallback(new DevSetInterface.BaseCallback<AlarmTimeRecordBean, DevSetBaseBean>() {
            @Override
            public void onGetDataCallback(AlarmTimeRecordBean bean) {
                LogUtil.i(TAG, "TFRecordManager get() : " + new Gson().toJson(bean));
                // A missing or failed reply leaves recordMode at its old value and only sets
                // isNullRecord. For example, a first read that fails keeps -1, so the fallback
                // branch shows "not set".
                if (bean != null && bean.isResult() && bean.getParams() != null) {
                    recordMode = bean.getParams().getRecordMode();
                    isNullRecord = false;
                }else {
                    isNullRecord = true;
                }

                AbilityTools.isSupportRecodeTimePlan(mDevicesBean);
                llCustomizeLay.setVisibility(View.GONE);
                setTfCardVideoState();

                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
            @Override
            public void onSetDataCallback(DevSetBaseBean bean) {
                if (bean.isResult()) {
                    setTfCardVideoState();
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.settings_failed));
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Only this single-device set reply clears isFormatTfCard and posts
                // "format_event", and it does so whether or not the set succeeded.
                if (isFormatTfCard){
                    isFormatTfCard = false;
                    EventBus.getDefault().post("format_event");
                }
            }
        });

        tfARecordManager.setNvrCallback(new DevSetInterface.BaseNVRCallback<AlarmTimeRecordNvrBean,DevSetMoreBaseBean>(){
            // Kept in the anonymous callback object between replies; each valid reply resets it
            // before the scan.
            AlarmTimeRecordBean lNvrBean = null;
            @Override
            public void onGetNVRDataCallback(AlarmTimeRecordNvrBean bean) {
                if(bean != null && bean.isResult() && bean.getParams() != null && bean.getParams().size() != 0){
                    lNvrBean = null;
                    // The first valid channel supplies recordMode, and any later valid channel
                    // with a different mode marks the result as mixed. For example, modes 0 then 1
                    // give recordMode 0 and isNullRecord true. Modes 0 then 0 give recordMode 0
                    // and isNullRecord false.
                    for(AlarmTimeRecordBean recordBean : bean.getParams()){
                        if(recordBean.isResult() && recordBean.getParams() != null){
                            if(lNvrBean == null){
                                lNvrBean = recordBean;
                                isNullRecord = false;
                                recordMode = recordBean.getParams().getRecordMode();
                            } else {
                                if(lNvrBean.getParams().getRecordMode() != recordBean.getParams().getRecordMode()){
                                    isNullRecord = true;
                                }
                            }
                        }
                    }
                    // Every entry was invalid, so recordMode keeps its earlier value here, unlike
                    // the outer else branch, which resets it to -1.
                    if(lNvrBean == null){
                        isNullRecord = true;
                    }
                }else{
                    isNullRecord = true;
                    recordMode = -1;
                }
                setTfCardVideoState();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
            @Override
            public void onSetNVRDataCallback(DevSetMoreBaseBean bean) {
                if (bean.isResult()) {
                    setTfCardVideoState();
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.settings_failed));
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });

        // Single-device stream config, requested in onRefresh; it decides whether the advanced
        // settings row is shown and what stream value it receives.
        tfARecordManager.setDevStreamChangeCallback(new DevSetInterface.DevStreamChangeCallback<DevStreamBean,DevStreamBean>(){
            @Override
            public void onGetStreamDataCallback(DevStreamBean devStreamBean) {
                try {
                    if (devStreamBean != null) {
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                        // The row is shown only when the reply succeeds and carries params; a null
                        // params hides it again right after it was made visible.
                        if (devStreamBean.getResult()) {
                            llAdvancedSettingsLay.setVisibility(View.VISIBLE);
                            DevStreamBean.Params params = devStreamBean.getParams();
                            if (params != null) {
                                mStream = params.getStream();
                            } else {
                                llAdvancedSettingsLay.setVisibility(View.GONE);
                            }
                        }else {
                            llAdvancedSettingsLay.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onSetStreamDataCallback(DevStreamBean bean) {
            }
        });

        LogUtil.i(TAG, "===========  initListeners()  =========== mDevicesBean : " + mDevicesBean);
    }

    /**
     * Loads data only when a device bean arrived in the arguments, showing the dialog first so the
     * callbacks can dismiss it.
     */
    @Override
    protected void initData() {
        LogUtil.i(TAG, "===========  initData()  =========== mDevicesBean : " + mDevicesBean);
        if (mDevicesBean != null) {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
            onRefresh();
        }
    }

    @Override
    public void initLoadDate() {
        LogUtil.i(TAG, "===========  initLoadDate()  =========== mDevicesBean : " + mDevicesBean);
    }

    @Override
    protected void onViewResume() {
        LogUtil.i(TAG, "===========  onViewResume()  =========== mDevicesBean : " + mDevicesBean);
    }

    /**
     * Type 4 requests only this fragment's channel, and only while mIpcIsExist is true. Other
     * types request both the record mode and the stream config.
     */
    public void onRefresh(){
        LogUtil.i(TAG, "===========  onRefresh()  ===========");
        if (mDevicesBean != null){
            // This branch calls tfARecordManager without a null check, so it relies on
            // initListeners having run and onDestroy not yet.
            if (mDevicesBean.getType() == 4){
                if (mIpcIsExist){
                    int[] chnList = {mChannelId};
                    tfARecordManager.getNvrAlarmRecord(mDevicesBean.getSn(), chnList);
                    llRecordLay.setVisibility(View.VISIBLE);
                    rlNoDevLay.setVisibility(View.GONE);
                }else {
                    llRecordLay.setVisibility(View.GONE);
                    rlNoDevLay.setVisibility(View.VISIBLE);
                    // No request goes out here, so no callback will dismiss the dialog; it is
                    // dismissed directly.
                    if (loadingDialog != null){
                        loadingDialog.dismiss();
                    }
                }
            }else {
                if (tfARecordManager != null){
                    tfARecordManager.getAlarmRecord(mDevicesBean.getSn());
                    tfARecordManager.getTFRecordChangeConfig(mDevicesBean.getSn());
                }else {
                    LogUtil.i(TAG, "== tfARecordManager is null ==" + System.currentTimeMillis());
                }
            }
        }
    }

    /**
     * Releases the manager and drops the reference, after which the non-NVR branch of onRefresh
     * only logs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i(TAG,mChannelId + " ==" + "onDestroy" + " " + "==" + System.currentTimeMillis());
        if (tfARecordManager != null) {
            tfARecordManager.onRelease();
            tfARecordManager = null;
        }
    }

    /**
     * Only updates the flag and the visible layouts; it does not start a new read, so the caller
     * must call onRefresh for fresh data. The llRecordLay null check keeps calls made before
     * initView from touching views.
     */
    public void setDeviceIsExist(){
        mIpcIsExist = true;
        if (llRecordLay != null && mDevicesBean != null && mDevicesBean.getType() == 4){
            llRecordLay.setVisibility(View.VISIBLE);
            rlNoDevLay.setVisibility(View.GONE);
        }
    }

    /**
     * Mirror of setDeviceIsExist, hiding the record options behind the no-device layout for type-4
     * devices.
     */
    public void setDeviceNotExistOrUnsupport(){
        mIpcIsExist = false;
        if (llRecordLay != null && mDevicesBean != null && mDevicesBean.getType() == 4){
            llRecordLay.setVisibility(View.GONE);
            rlNoDevLay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mode 1 checks the continuous row and mode 0 checks the event row, each also sending a
     * UMenEventManager event on every redraw. Mode 2 unchecks all three rows and shows the "not
     * set" text. Any other mode changes the rows only when isNullRecord is true, and otherwise
     * leaves them as they were.
     */
    private void setTfCardVideoState() {
        if (recordMode == 1) {
            UMenEventManager.setClickSetDeviceTFAllDay(getContext());
            tvViright.setText(getString(R.string.full_day_recording));
            tvViright.setVisibility(View.GONE);
            ivEventAlarm.setImageResource(R.mipmap.add_setout_btn_check);
            ivContinuous.setImageResource(R.mipmap.add_setout_btn_check_pre);
            ivCustomize.setImageResource(R.mipmap.add_setout_btn_check);
            rlRecordingTimeLay.setVisibility(View.GONE);
        } else if (recordMode == 0) {
            UMenEventManager.setClickSetDeviceTFAlarm(getContext());
            ivEventAlarm.setImageResource(R.mipmap.add_setout_btn_check_pre);
            ivContinuous.setImageResource(R.mipmap.add_setout_btn_check);
            ivCustomize.setImageResource(R.mipmap.add_setout_btn_check);
            tvViright.setText(getString(R.string.event_recording));
            tvViright.setVisibility(View.GONE);
            rlRecordingTimeLay.setVisibility(View.GONE);
        }else if (recordMode == 2) {
            tvViright.setText(getString(R.string.recording_mode_not_set));
            tvViright.setVisibility(View.VISIBLE);
            ivCustomize.setImageResource(R.mipmap.add_setout_btn_check);
            ivEventAlarm.setImageResource(R.mipmap.add_setout_btn_check);
            ivContinuous.setImageResource(R.mipmap.add_setout_btn_check);
            rlRecordingTimeLay.setVisibility(View.GONE);
            llCustomizeLay.setVisibility(View.GONE);
        }else {
            if (isNullRecord){
                tvViright.setText(getString(R.string.recording_mode_not_set));
                tvViright.setVisibility(View.VISIBLE);
                ivCustomize.setImageResource(R.mipmap.add_setout_btn_check);
                ivEventAlarm.setImageResource(R.mipmap.add_setout_btn_check);
                ivContinuous.setImageResource(R.mipmap.add_setout_btn_check);
            }
            rlRecordingTimeLay.setVisibility(View.GONE);
        }

    }
    /**
     * The three mode rows set recordMode and isNullRecord before sending, and they stay changed
     * even if the device later reports failure.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_refresh_devExist://刷新设备列表
                if (existEvent == null){
                    existEvent = new RefreshNvrIpcExistEvent();
                }
                // Posts the refresh event for another component to handle; nothing here changes
                // mIpcIsExist.
                EventBus.getDefault().post(existEvent);
                break;
            case R.id.rl_event_alarm_lay:
                isNullRecord = false;
                recordMode = 0;
                tfStorgeConfig.setTag("event_alarm");
                setAlarmRecord();
                break;
            case R.id.rl_continuous_alarm_lay:
                isNullRecord = false;
                recordMode = 1;
                tfStorgeConfig.setTag("continuous_alarm");
                setAlarmRecord();
                break;
            case R.id.rl_customize_lay:
                recordMode = 2;
                isNullRecord = false;
                tfStorgeConfig.setTag("customize_alarm");
                setAlarmRecord();
                break;
            case R.id.rl_recording_time_lay:
                intent = new Intent(getContext(), TFVideoPlanActivity.class);
                intent.putExtra("deviceBean", mDevicesBean);
                startActivity(intent);
                break;
            case R.id.rl_advanced_settings_lay://高级设置
                intent = new Intent(getContext(), DevSetTFAdvancedActivity.class);
                intent.putExtra("deviceBean", mDevicesBean);
                // Passes -1 when no stream config reply has set mStream.
                intent.putExtra("stream",mStream);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends the current recordMode as is, so callers must assign it first. Type 4 wraps it in a
     * one-element list for mChannelId, and other types send the bare mode. Uses loadingDialog and
     * mDevicesBean without null checks, so initView must have run and a device bean must be
     * present.
     */
    public void setAlarmRecord() {
        loadingDialog.setTimeOut(15 * 1000);
        loadingDialog.show();
        if (mDevicesBean.getType() == 4) {
            ArrayList<SetAlarmRecordBean> lSetAlarmRecords = new ArrayList<>();
            SetAlarmRecordBean setAlarmRecord = new SetAlarmRecordBean();
            setAlarmRecord.setChannel(mChannelId);
            setAlarmRecord.setRecordMode(recordMode);

            lSetAlarmRecords.add(setAlarmRecord);

            tfARecordManager.setNvrAlarmRecord(mDevicesBean.getSn(), lSetAlarmRecords);
        } else {
            tfARecordManager.setAlarmRecord(mDevicesBean.getSn(), recordMode);
        }
    }

    //格式化 Tf 卡后需要置回默认值
    public void setAlarmRecordAndFormat(){
        // The flag must be set before setAlarmRecord, because the reply checks it to post
        // "format_event". Continuous recording (mode 1) is the value written back.
        isFormatTfCard = true;
        isNullRecord = false;
        recordMode = 1;
        tfStorgeConfig.setTag("continuous_alarm");
        setAlarmRecord();
    }


}
