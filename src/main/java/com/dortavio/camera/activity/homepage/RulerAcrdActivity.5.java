package com.dortavio.camera.activity.homepage;

import RENVERA.MNJni;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;
import com.vallavel.ruler.bean.TimeSectionBean;
import com.vallavel.ruler.utils.DateUtils;
import com.vallavel.ruler.utils.RulerCardCacheUtils;
import com.kotlin.presenter.playback.TfCardBackStateViewModel;
import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.views.BackPlayNoCardView;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.SelectNvrChannelWindow2;
import com.prilalix.views.SpeedAdjustPopWindow;
import com.prilalix.views.TimeSelectPopWindow;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.alarm.TimeSelectActivity;
import com.dortavio.camera.activity.devconfiguration.DevSetTFActivity;
import com.dortavio.camera.activity.h5.ShopH5Activity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.AlarmTypeBean;
import com.dortavio.camera.tools.AuthorityManager;
import com.dortavio.camera.tools.UMenEventManager;
import com.dortavio.camera.utils.ClickEventFrequency;
import com.dortavio.camera.utils.CloudRecordManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.LocalRecordManager;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.MTimer;
import com.dortavio.camera.widget.PermissionUtil;
import com.dortavio.camera.widget.QuickBrowseDialog;
import com.dortavio.camera.widget.RuleAlertDialog;
import java.util.ArrayList;

/**
 * Playback screen for one device that switches between two sources: view id 0 is memory-card
 * playback and view id 1 is cloud playback. Record, voice and download actions all go through the
 * shared play control, and most of them first check that a task is running.
 */
public class RulerAcrdActivity extends AppCompatActivity implements SpeedAdjustPopWindow.OnPlaySpeedChangedListener, QuickBrowseDialog.OnQucikListener, MTimer.OnMTimerListener
        , SelectNvrChannelWindow2.OnChannelSelectedListener, LocalRecordManager.OnLocalRecordLinstener, TimeSelectPopWindow.OnTimeSelectedListener, BackPlayNoCardView.OnBuyCloudServiceListener {

    private String TAG = RulerAcrdActivity.class.getSimpleName();
    private DevicesBean mDevice;
    /**
     * Starts at -1 so the first call to setSelectView with 0 or 1 is never taken as a repeat of
     * the current view. The card and cloud playback handlers return early when their id already
     * matches.
     */
    private int currentViewId = -1;
    private boolean isChannelLocalRecordTime = true;
    private boolean hadTfLocalViewPermission = true;
    /**
     * This is false while a storage-permission dialog or system request is pending. It goes back
     * to true once permission is granted or when either button on the denial dialog is pressed.
     */
    private boolean isPermissionRequestComplete = true;
    private boolean isTimeSelectBack = false;
    private CloudRecordManager.CloudState mCloudStore = CloudRecordManager.CloudState.Cloud_Store_State_Ready;
    private ArrayList<AlarmTypeBean> localAlarmTypes = new ArrayList<>();
    private int mChannelId = 0;
    /**
     * The request timeout is in milliseconds, so 50000 gives a refresh fifty seconds before the
     * timer fires.
     */
    private int TIME_OUT = 50000;
    private MTimer reqTimer;
    private LoadingDialog loadingDialog;
    private RulerCardCacheUtils rulerCache;
    SelectNvrChannelWindow2 channelWindow;
    private TimeSelectPopWindow selectDownTimePop;
    CloudRecordManager cloudRecordManager;
    private SpeedAdjustPopWindow speedAdjustPop;
    TfCardBackStateViewModel tfCardBackStateViewModel;
    String quickCloudMp4Path = null;
    private boolean H5_SHOP_ACTIVITY_BACK = false;
    private int[] location = new int[2];


    @BindView(R.id.mn_play_control)
    PrilaLixPlayControl mnPlayControl;
    @BindView(R.id.tv_channel_name)
    TextView tvChannelName;
    @BindView(R.id.tv_quick_view)
    TextView tvQuickView;
    @BindView(R.id.tv_btn_go)
    TextView tvBtnGo;
    @BindView(R.id.btnCot)
    ImageView btnCot;
    @BindView(R.id.btnVideoTape)
    ImageView btnVideoTape;
    @BindView(R.id.btnVoice)
    ImageView btnVoice;
    @BindView(R.id.result_text)
    TextView resultText;
    @BindView(R.id.result_text_cloud)
    TextView resultTextCloud;

    public enum TFState {
        TF_Store_Requesting,
        TF_Store_Req_Timeout,
        TF_Store_Req_DevOffline,
        TF_Store_Req_No_Card,
        TF_Store_Req_Normal_Card,
        TF_Store_Req_NeedFormat_Card,
        TF_Store_Req_UnSupport_Card,
        TF_Store_Req_UnSupported_Card ,
        TF_Store_Req_ProtocolRequestFailed,
        TF_Store_Req_Failed,
        TF_Store_Req_Exception,
    }

    private TFState mTfStore = TFState.TF_Store_Requesting;
    private MyHandler myHandler = new MyHandler(this);

    /**
     * Posts to the UI thread so it can be called from callbacks on other threads. The request
     * timer is stopped before it is started again, so each show restarts the full timeout instead
     * of running a second timer.
     */
    private void loadingDialogShow() {
        runOnUiThread(() -> {
            LogUtil.i(TAG, "loadingDialogShow");
            if (reqTimer != null) {
                reqTimer.stopTimer();
                reqTimer.startTimer(TIME_OUT);
            }
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        });
    }

    private void loadingDialogDismiss() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onSelectTime(String startTime, String endTime) {

        // Takes the date as the part before the first space of the displayed time, for example
        // "2020-01-02" from "2020-01-02 10:00:00". The record JSON is looked up per serial number,
        // date and channel.
        String ymd = resultText.getText().toString().split(" ")[0];
        String recordJson = LocalRecordManager.getInstance().getRecordJson(mDevice.getSn(), ymd, mChannelId);
        LogUtil.i(TAG,"download json :"+recordJson);
        // A new output file name must exist before the download starts, because the download
        // writes to quickCloudMp4Path.
        createDownLoadMp4Name();
        isChannelLocalRecordTime = true;
        mnPlayControl.downLoadTFVideo(recordJson, startTime, endTime, quickCloudMp4Path);
    }

    /**
     * 录像下载
     */
    public void downloadVideo() {
        // Without write-storage permission only a request dialog is shown, and the download does
        // not resume on its own. The user has to press download again after granting permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            isPermissionRequestComplete = false;
            requestPremissions(1000, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            isPermissionRequestComplete = true;
            if (currentViewId == 0) {
                String time = resultText.getText().toString();
                long currentTime = DateUtil.convertString2Time(time, DateUtil.DEFAULT_FORMAT);
                selectDownTimePop.showPopupWindow(currentTime);

            } else if (currentViewId == 1) {
                // Cloud download needs a running task, which is compared by the enum ordinal.
                // Playback is paused before the download begins.
                if (mnPlayControl.getTaskStatus() != MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                mnPlayControl.mnts_Paused();
                mnPlayControl.downCloudAlarmVideo();
            }

        }
    }

    /**
     * 设置视频录制
     */
    public void setRecordOpen(boolean isOpen) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            isPermissionRequestComplete = false;
            // A permission request is raised only when opening. Turning off without permission
            // does nothing more than mark the request as incomplete.
            if (isOpen)
                requestPremissions(1000, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            isPermissionRequestComplete = true;
            if (isOpen) {
                mnPlayControl.startRecord();
            } else {
                mnPlayControl.stopRecord();
            }
        }
    }

    /**
     * 截屏
     */
    public void requestScreenshotPremission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            isPermissionRequestComplete = false;
            requestPremissions(1000, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            isPermissionRequestComplete = true;
            mnPlayControl.showScreenshotAnimation(true);
            mnPlayControl.screenCapture(false);
        }
    }

    /**
     * The system permission dialog appears only after the user accepts this explanation. The
     * negative button just closes it, so isPermissionRequestComplete stays false.
     */
    private void requestPremissions(int code, final String... perms) {
        RuleAlertDialog dialog = new RuleAlertDialog(this).builder().setCancelable(false)
        .setTitle(getString(R.string.tv_access_request))
        .setMsg(PermissionUtil.convertPermissionsMsg(this, perms))
        .setPositiveButton(getString(R.string.go_to_open), view -> ActivityCompat.requestPermissions(this, perms, code))
        .setNegativeButton(getString(R.string.next_time_say),null);
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Only the first result is checked, and an empty result array, which a cancelled
            // request returns, counts as complete.
            if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                new RuleAlertDialog(this).builder().setCancelable(false)
                .setTitle(getString(R.string.tv_access_request))
                .setMsg(PermissionUtil.convertPermissionsMsg(this, permissions))
                .setMsgAlignStyle(3)
                .setPositiveButton(getString(R.string.go_to_settings), view -> {
                    LogUtil.i(TAG, "去此应用的应用信息界面");
                    isPermissionRequestComplete = true;
                    PermissionUtil.toPermissionSetting(this);
                })
                .setNegativeButton(getString(R.string.tv_neglect), view -> isPermissionRequestComplete = true)
                .show();
            } else {
                isPermissionRequestComplete = true;
            }
            LogUtil.i(TAG, " isPermissionRequestComplete :" + isPermissionRequestComplete);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置声音开启或关闭
     */
    public void setVoiceOpen(boolean isOpen) {
        if (isOpen)
            mnPlayControl.startAudio();
        else
            mnPlayControl.stopAudio();
    }

    @OnTouch({R.id.btnCot})
    public boolean onTouchView(View view, MotionEvent event) {
        // The icon changes on press and the capture runs on release. When nothing is playing,
        // ACTION_DOWN returns false, so the later ACTION_UP for that gesture is not delivered here
        // and no capture is attempted.
        switch (view.getId()) {
            case R.id.btnCot:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!mnPlayControl.isRunning()) {
                        ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                        return false;
                    }
                    btnCot.setImageResource(R.mipmap.live_list_btn_screenshot_pre);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    btnCot.setImageResource(R.mipmap.live_list_btn_screenshot);
                    requestScreenshotPremission();
                }
                break;
        }
        return true;
    }
    @OnClick({R.id.btn_back_video, R.id.tv_channel_name, R.id.tv_card_playback, R.id.tv_cloud_playback,
            R.id.tv_quick_view, R.id.tv_quick_view_cloud, R.id.tv_btn_go,2131299369
            , R.id.result_text, R.id.result_text_cloud,R.id.btnDownload,R.id.btnVideoTape,R.id.btnVoice})
    public void onClick(View v) {
        // Clicks that follow the previous accepted click within the ClickEventFrequency window
        // passed as 100 are dropped.
        if(!ClickEventFrequency.enableClick(100))return;
        switch (v.getId()) {
            case R.id.btnVideoTape:
                // The button tag holds the recording state as "on" or "off". A tag that is neither
                // value leads to setRecordOpen(false), so recording is not started.
                if("on".equals(btnVideoTape.getTag())){
                    setRecordOpen(false);
                }else {
                    if(!mnPlayControl.isRunning()){
                        ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                        return;
                    }
                    setRecordOpen("off".equals(btnVideoTape.getTag()));
                }
                UMenEventManager.setClickCallBackVideotape(this);

                break;
            case R.id.btnVoice:
                LogUtil.i(TAG , "音量开关 ： mnPlayControl.getTaskStatus() ： "+mnPlayControl.getTaskStatus() +" , MNTS_RUNNING.ordinal() : "+MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal());

                if(!mnPlayControl.isRunning()){
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                setVoiceOpen("off".equals(btnVoice.getTag()));
                UMenEventManager.setClickCallBackAudio(this);

                break;
            case R.id.btnDownload:
                // && binds tighter than ||. Download is refused in cloud view unless the cloud
                // store is in the Using state, and in card view when there is no ruler cache or it
                // holds no local videos.
                if(currentViewId == 1 && mCloudStore != CloudRecordManager.CloudState.Cloud_Store_State_Using||(currentViewId == 0 && (rulerCache == null || rulerCache.localVideoSize() == 0 ))){
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                // Download, source switching and date picking are all blocked while recording,
                // that is, whenever the tag is anything other than "off".
                if(!"off".equals(btnVideoTape.getTag())){
                    ToastUtils.MyToastCenter(getString(R.string.task_revideoing));
                    return;
                }
                downloadVideo();
                UMenEventManager.setClickCallBackDownloading(this);

                break;
            case R.id.btn_back_video:
                finishActivity();
                break;
            case R.id.tv_channel_name:
                //选择窗口
                if (mDevice.getOnline() != 1 || this.mTfStore == TFState.TF_Store_Req_DevOffline) {
                    this.mTfStore = TFState.TF_Store_Req_DevOffline;
                    ToastUtils.MyToastCenter(getString(R.string.tv_dev_offline));
                    return;

                } else if (mTfStore == TFState.TF_Store_Req_No_Card) {
                    ToastUtils.MyToastCenter(getString(R.string.tv_dev_tf_not_been_inserted));

                } else if (mTfStore == TFState.TF_Store_Req_UnSupported_Card) {
                    ToastUtils.MyToastCenter(getString(R.string.tv_unsupported_memory_card));

                }else if (mTfStore == TFState.TF_Store_Req_NeedFormat_Card) {
                    ToastUtils.MyToastCenter(getString(R.string.tv_tf_formatted_for_normal_use));
                }
                else {
                    // An authority of 0 is not checked. Any other value must grant local-video
                    // access before the channel list is shown.
                    if (mDevice.getAuthority() != 0 && !AuthorityManager.hadLocalVideoAuthority(mDevice.getAuthority())) {
                        hadTfLocalViewPermission = false;
                        ToastUtils.MyToastCenter(getString(R.string.no_viewing_permission_for_tf_card_1));
                        return;
                    }
                    channelWindow.showAsDropDown(tvChannelName,(int) tvChannelName.getX(),0);
                }
                break;
            case R.id.tv_card_playback:
                if (currentViewId == 0) {
                    return;
                }
                if(!"off".equals(btnVideoTape.getTag())){
                    ToastUtils.MyToastCenter(getString(R.string.task_revideoing));
                    return;
                }
                setSelectView(0);
                UMenEventManager.setClickCallBackTF(this);

                break;
            case R.id.tv_cloud_playback:
                if (currentViewId == 1) {
                    return;
                }
                if(!"off".equals(btnVideoTape.getTag())){
                    ToastUtils.MyToastCenter(getString(R.string.task_revideoing));
                    return;
                }
                setSelectView(1);
                UMenEventManager.setClickCallBackYUN(this);

                break;
            case R.id.tv_quick_view:
                tvQuickView.getLocationInWindow(location);
                // Centres the popup horizontally on the button and shifts it 10 px left. For
                // example, a button at x=100 with width 80 and a popup width of 60 gives
                // 100+40-30-10 = 100.
                int currentX = location[0] + tvQuickView.getWidth() / 2 - speedAdjustPop.getPopupWidth() / 2 - 10;
                // Show the speed popup just above the button
                int currentY = location[1] - speedAdjustPop.getPopupHeight();
                // The tag holds the current speed as "1", "0.5" or "2", which is mapped back to
                // the popup's constant. Any other tag leaves the popup's speed unchanged.
                if("1".equals(tvQuickView.getTag())){
                    speedAdjustPop.setPlaySpeed(SpeedAdjustPopWindow.SPEED_1X);
                }else if("0.5".equals(tvQuickView.getTag())){
                    speedAdjustPop.setPlaySpeed(SpeedAdjustPopWindow.SPEED_0_5X);
                }else if("2".equals(tvQuickView.getTag())){
                    speedAdjustPop.setPlaySpeed(SpeedAdjustPopWindow.SPEED_2X);
                }
                speedAdjustPop.showAtLocation(tvQuickView,Gravity.NO_GRAVITY,currentX,currentY);
                tvQuickView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.playback_type_icon_times_down, 0);
                UMenEventManager.setClickCallBackSpeed(this);
                break;
            case R.id.tv_quick_view_cloud:
                if (mCloudStore == CloudRecordManager.CloudState.Cloud_Store_State_NoData) {
                    ToastUtils.MyToastCenter(getString(R.string.tv_no_videos_uploaded_that_day));
                    return;
                }

                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    isPermissionRequestComplete = false;
                    requestPremissions(1000, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    isPermissionRequestComplete = true;
                    // The ruler timer is stopped and a new mp4 name is created before quick
                    // browse, which uses quickCloudMp4Path.
                    stopRulerTime();
                    createDownLoadMp4Name();
                    cloudQuickBrowse();
                }
                UMenEventManager.setClickCallBackQuickView(this);

                break;
            case R.id.tv_btn_go:
                String content = tvBtnGo.getText().toString();
                // The action depends on the button's current text, so these strings must match the
                // label set elsewhere for that state.
                if (getString(R.string.cloud_go).equals(content) || getString(R.string.pay_mon).equals(content) ||
                        getString(R.string.tv_renewal_now).equals(content)) {
                    // Constants.ISCLICK is a shared one-shot flag that keeps one tap from opening
                    // several screens. It is cleared here and has to be set back to true elsewhere
                    // before the next navigation.
                    if (Constants.ISCLICK) {
                        Constants.ISCLICK = false;
                        gotoOtherActivity();
                        try {
                            mnPlayControl.mnts_Paused();
                            // Set so the return from the shop page can be told apart from other
                            // returns.
                            H5_SHOP_ACTIVITY_BACK = true;
                            ShopH5Activity.gotoBuyCloudStorage(RulerAcrdActivity.this, mDevice.getId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                } else if (getString(R.string.dy_refresh).equals(content)) {
                    if (currentViewId == 0) {
                        loadingDialogShow();
                        // loadingDialogShow has already restarted the timer on the UI thread. This
                        // restarts it again from the calling thread.
                        reqTimer.stopTimer();
                        reqTimer.startTimer(TIME_OUT);
                        // The loading dialog and timer are already running when this returns
                        // early, so only the timeout ends them.
                        if (tfCardBackStateViewModel == null || mDevice == null) {
                            return;
                        }
                        String startTime = resultText.getText().toString();
                        // The query runs from the displayed time to the end of that same day.
                        String endTime = DateUtils.getTodayEnd(startTime, DateUtil.DEFAULT_FORMAT);

                        LogUtil.i(TAG, " Refresh() " + startTime + " == " + endTime);
                        tfCardBackStateViewModel.getTfStoreVideoInfo(mDevice.getSn(), mDevice.getId(), startTime, endTime, mChannelId);
                    } else {
                        loadingDialogShow();
                        String currentTime = resultTextCloud.getText().toString().trim();
                        long time = DateUtil.convertString2Time(currentTime, DateUtil.DEFAULT_FORMAT);
                        // The displayed cloud time is mapped to a search section, and the alarms
                        // in that section are fetched with the current alarm-type filter.
                        TimeSectionBean timeSectionBean = cloudRecordManager.getSearchTime(time);
                        cloudRecordManager.getAlarms(timeSectionBean.getStartTime(), timeSectionBean.getEndTime(), localAlarmTypes, false);
                    }

                } else if (getString(R.string.tv_feedback).equals(content)) {
                    if (Constants.ISCLICK) {
                        Constants.ISCLICK = false;
                        gotoOtherActivity();
                        try {
                            mnPlayControl.mnts_Paused();
                            ShopH5Activity.gotoDeviceHelp(this, mDevice.getSn());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else if (getString(R.string.tv_tf_backplay_tf_format).equals(content)) {
                    if (Constants.ISCLICK) {
                        Constants.ISCLICK = false;
                        gotoOtherActivity();
                        try {
                            mnPlayControl.mnts_Paused();
                            Intent intent = new Intent(this, DevSetTFActivity.class);
                            intent.putExtra("device", mDevice);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }else if(getString(R.string.cloud_go_receive).equals(content)){
                    gotoOtherActivity();
                    mnPlayControl.mnts_Paused();
                    // Passes true only when the device reports 24-hour recording ability equal to
                    // 1. Unlike the other branches, this one does not check or clear ISCLICK.
                    if(mDevice != null && mDevice.getSupport_ability() != null && mDevice.getSupport_ability().getH24recordAbility() == 1) {
                        ShopH5Activity.gotoReceiveFreeCloudStorage(this, mDevice.getId(),true);
                    }else {
                        ShopH5Activity.gotoReceiveFreeCloudStorage(this, mDevice.getId(),false);

                    }

                }
                break;
            case R.id.result_text_cloud:
            case R.id.result_text:
                // Card date picking needs the ruler cache. Cloud date picking has no such
                // precondition.
                if(v.getId() == R.id.result_text && rulerCache == null){
                    return;
                }
                if(!"off".equals(btnVideoTape.getTag())){
                    ToastUtils.MyToastCenter(getString(R.string.task_revideoing));
                    return;
                }
                if (!Constants.ISCLICK) {
                    return;
                }
                Constants.ISCLICK = false;
                gotoOtherActivity();
                mnPlayControl.mnts_Paused();
                // The activity is started through the handler, after playback has been paused. The
                // flags are set first so the result handling knows the return came from the time
                // picker.
                myHandler.post(() -> {
                    isTimeSelectBack = true;
                    isChannelLocalRecordTime = true;
                    Intent intent = new Intent(this, TimeSelectActivity.class);
                    intent.putExtra("device_info", mDevice);
                    if(R.id.result_text == v.getId()) {
                        // Only dates that have recordings for this device and channel are passed,
                        // so the picker can mark them.
                        ArrayList<String> localList = LocalRecordManager.getInstance().getHadRecordYmd(mDevice.getSn(), mChannelId);
                        intent.putExtra("current_time", resultText.getText().toString().trim());
                        intent.putExtra("cloud_video", false);
                        intent.putStringArrayListExtra("ymd_keys", localList);
                    }else if(R.id.result_text_cloud == v.getId()){
                        intent.putExtra("current_time", resultTextCloud.getText().toString().trim());
                        intent.putExtra("cloud_video", true);  //云录像
                    }
                    // The time picker uses request code 1000, which is the same value used for the
                    // storage permission requests.
                    startActivityForResult(intent, 1000);
                });
                UMenEventManager.setClickCallBackCalendar(this);

                break;
        }
    }
}
