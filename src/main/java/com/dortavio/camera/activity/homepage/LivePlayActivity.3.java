package com.dortavio.camera.activity.homepage;
import RENVERA.MNJni;
import RENVERA.inface.IMNAPPIDMFace;
import RENVERA.inface.IMNEtsTunnelFace;
import RENVERA.inface.IMNRingFace;
import RENVERA.inface.IMNlowPowerDeviceFace;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import com.dev.config.DevSetInterface;
import com.google.gson.Gson;
import com.kongqw.rockerlibrary.view.RockerView;
import com.prilalix.decrypt.EncryptedDeviceManager;
import com.prilalix.player.MNPlayControlLinstener;
import com.prilalix.player.MNPremissionLinstener;
import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.PerLocalModifyWindow;
import com.prilalix.views.StreamCodeSwitchPopWindow;
import com.prilalix.views.Tab_AlarmControlView;
import com.prilalix.views.Tab_LocationView;
import com.prilalix.views.Tab_TimeVideoView;
import com.prilalix.views.Tab_TurationStorageView;
import com.prilalix.views.Tab_ZTPControlView;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.adddev.mvp.ap.ApHostpotView;
import com.dortavio.camera.activity.personal.AlbumActivity;
import com.dortavio.camera.adapter.AlarmsFrgAdapter;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.bean.PrePositionBean;
import com.dortavio.camera.bean.PrePositionGetBean;
import com.dortavio.camera.bean.PtzBaseBean;
import com.dortavio.camera.fragment.live.LivePopDialogFragment;
import com.dortavio.camera.presenter.AlarmModifyStateHelper;
import com.dortavio.camera.presenter.ShakingPrePositionDelHelper;
import com.dortavio.camera.presenter.ShakingPrePositionListHelper;
import com.dortavio.camera.presenter.viewinface.DevIsOnlineView;
import com.dortavio.camera.presenter.viewinface.DoorWakeUpView;
import com.dortavio.camera.presenter.viewinface.ShakingPrePositionDelView;
import com.dortavio.camera.presenter.viewinface.ShakingPrePositionListView;
import com.dortavio.camera.tools.GetTFCardManager;
import com.dortavio.camera.tools.GlobalSignalManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.VibratorUtil;
import com.dortavio.camera.widget.RuleAlertDialog;
import com.dortavio.camera.widget.media.PlayCloudAlarmDlg;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 直播页面
 */
public class LivePlayActivity extends AppCompatActivity implements ShakingPrePositionDelView, ShakingPrePositionListView
        , DevSetInterface.TFStorageCallBack, GetTFCardManager.OnTfCardInfoListener, IMNEtsTunnelFace, DevIsOnlineView
        , DoorWakeUpView, IMNRingFace, LivePopDialogFragment.NoticeDialogListener, Tab_TimeVideoView.TimeVideoListener
        , IMNlowPowerDeviceFace, IMNAPPIDMFace, ApHostpotView, GlobalSignalManager.OnGlobalSignalListener, Tab_TurationStorageView.OnTurationClickListener {
    @BindView(R.id.btn_phone)
    ImageView btnPhone;
    @BindView(R.id.btnVideoTape)
    ImageView btnVideoTape;
    @BindView(R.id.btnVoice)
    ImageView btnVoice;
    private long click_time;
    private PlayCloudAlarmDlg cloudAlarmDlg;
    private boolean isFiveArrived;
    @BindView(R.id.iv_switch_stream)
    ImageView ivSwitchStream;
    @BindView(R.id.ll_bottom_lay)
    LinearLayout llBottomLay;
    private PerLocalModifyWindow localModifyWindow;
    private DevicesBean mDevice;
    @BindView(R.id.mn_play_control)
    PrilaLixPlayControl mnPlayControl;
    private AlarmModifyStateHelper modifyStateHelper;
    private ShakingPrePositionDelHelper shakingDelHelper;
    private ShakingPrePositionListHelper shakingListHelper;
    private StreamCodeSwitchPopWindow streamSwitchPopWindow;
    @BindView(R.id.tab_AlarmControlView)
    Tab_AlarmControlView tabAlarmControlView;
    @BindView(R.id.tab_LocationView)
    Tab_LocationView tabLocationView;
    @BindView(R.id.tab_time_video_View)
    Tab_TimeVideoView tabTimeVideoView;
    @BindView(R.id.tv_all_flow)
    TextView tvAllFlow;
    @BindView(R.id.tv_flow)
    TextView tvFlow;
    @BindView(R.id.tv_hold_and_talk)
    ImageView tvHoldAndTalk;
    LoadingDialog zProgressHUD;
    @BindView(R.id.ztp_control_view)
    Tab_ZTPControlView ztpControlView;
    private String TAG = LivePlayActivity.class.getSimpleName();
    private List<String> userPostion = new ArrayList<>();
    private PrePositionGetBean perPosTion = null;
    private int maxPositionId = 0;
    private boolean isCollection = false;
    private MyHandler myHandler = new MyHandler(this);
    boolean isTimeVidoCapture;

    private void initLinstener(){
        // 播放控件回调
        mnPlayControl.setPlayControlLinstener(new MNPlayControlLinstener() {
            @Override
            public void onSceenExpand() {// 进入横屏
                LivePlayActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                Constants.isClickLancespace = true;


            }
            @Override
            public void onSceenShrink() {// 退出横屏
                LivePlayActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Constants.isClickLancespace = true;

            }
            @Override
            public void onRecordStat() {// 开始录像
                ToastUtils.MyToastCenter(getString(R.string.task_videoing));
                btnVideoTape.setImageResource(R.mipmap.live_list_btn_video_pre);
                btnVideoTape.setTag("on");
            }
            @Override
            public void onRecordEnd(String path) {// 结束录像
                if (path != null)
                    ToastUtils.MyToastCenter(getString(R.string.task_videosucc));
                else
                    ToastUtils.MyToastCenter(getString(R.string.task_videofailed));
                btnVideoTape.setImageResource(R.mipmap.live_list_btn_video);
                btnVideoTape.setTag("off");
            }
            @Override
            public void onToborder() {// 移动到边界
                VibratorUtil.Vibrate(LivePlayActivity.this, 200);
            }
            @Override
            public void onCaptureEnd(File current) {
                if (current == null){
                    if (isCollection){
                        isCollection = false;
                        ToastUtils.MyToastCenter(getString(R.string.failed_set_presets));
                        if (zProgressHUD != null)
                            zProgressHUD.dismiss();
                    }else
                        ToastUtils.MyToastCenter(getString(R.string.cot_image_failed));
                }else {
                    LogUtil.i(TAG,isCollection+" , "+isTimeVidoCapture+" , 截图路径："+current.getPath());
                    if (isTimeVidoCapture){
                        // 回播截图
                        if (tabTimeVideoView != null)
                            tabTimeVideoView.setCurrentScreenCapture(current.getPath());
                    } else {
                        if (isCollection){
                            mnPlayControl.setPrePosition(userPostion.get(0),current.getPath());
                        }else
                            ToastUtils.MyToastCenter(getString(R.string.screenshot_success));
                        //播放界面截图
                    }

                    isTimeVidoCapture = false;
                }

            }

            @Override
            public void OnDecryptStatus(String deviceSn, String notice, int taskType) {// 设备密码是否发生改变
                int  MNTASK_TYPE_DECRYPTION  = 1;
                if (taskType == MNTASK_TYPE_DECRYPTION){
                    setAlarmRefesh();
                }
                if (taskType == 0){
                    setRecordOpen(false);
                    setVoiceOpen(false);
                    mnPlayControl.stopPhoneTalk();
                }

            }

            @Override
            public void onSetSessionCtrl(String sessionName, int reqid, String content, boolean correct,String path,PtzBaseBean.PositionBean bean) {// 云台控制返回回调
                if (!isCollection)
                    return;
                isCollection = false;
                if (zProgressHUD != null)
                    zProgressHUD.dismiss();
                if (!correct) {
                    ToastUtils.MyToastCenter(getString(R.string.has_been_collected));
                }else {
                    if (path != null && !"".equals(path)){
                        if ("on".equals(btnVideoTape.getTag())) {
                            ToastUtils.MyToastCenter(getString(R.string.tv_recording_please_stop_and_try));
                            return;
                        }
                        gotoOtherActivity();
                        LogUtil.d("ptzdebug","onSetSessionCtrl positionBean===> "+new Gson().toJson(bean));
                        Intent intent = new Intent(LivePlayActivity.this, SetPerPositionNameActivity.class);
                        intent.putExtra("fileName",path);
                        intent.putExtra("positionId",content);
                        intent.putExtra("maxPositionId",maxPositionId);
                        intent.putExtra("devId",mDevice.getId());
                        intent.putExtra("ptzPositionBean",bean);
                        intent.putExtra("device",mDevice);
                        startActivityForResult(intent,1000);
                    }else
                        ToastUtils.MyToastCenter(getString(R.string.net_noperfect));

                }
            }
            @Override
            public void onGotoSessionCtrl(String sessionName, int reqid, String content, boolean correct) {// 云台控制返回回调

            }
            @Override
            public void onDelSessionCtrl(String sessionName, int reqid, String content, boolean correct) {// 云台控制返回回调

            }
            @Override
            public void onCardAlarmTaskStart() {//T卡告警启动
            }

            @Override
            public void onSdCardVideos(String sessionName, String content) {
                LogUtil.i(TAG, "= onSdCardVideos = " + content);
            }

            @Override
            public void onHadTfCard(boolean addIcon) {// 是否有T卡
            }
            @Override
            public void onStreamModeChanged(int streamMode) {// 码流切换回调
                LogUtil.i(TAG,"== 码流切换 == "+streamMode);
                if (streamMode == 0){
                    ivSwitchStream.setTag("0");
                    ivSwitchStream.setImageResource(R.mipmap.live_list_btn_hd);
                }else {
                    ivSwitchStream.setTag("1");
                    ivSwitchStream.setImageResource(R.mipmap.live_list_btn_flu);
                }
            }

            @Override
            public void runSpeed(int kind, int level, int grade, int type, int staType, int subType, long currentSpeed, long totalSpeed) {// 流量速度回调
                tvFlow.setText(String.format(Locale.CHINA, "%.1fKB/s", (currentSpeed / 1024f)));
                if (mDevice != null && AbilityTools.isFourGEnable(mDevice)) {// 4G发送总流量
                    tvAllFlow.setText(String.format(Locale.CHINA, "%.2fMB", (totalSpeed / 1024f / 1024f)));
                }
            }
            @Override
            public void playFinished(int exception) {// 播放结束回调

            }
            @Override
            public void onAudioSwitchChanged(boolean open) {// 扬声器开启/关闭回调
                if (open) {
                    btnVoice.setImageResource(R.mipmap.live_list_btn_sound_pre);
                    btnVoice.setTag("on");
                }else {
                    btnVoice.setImageResource(R.mipmap.live_list_btn_sound);
                    btnVoice.setTag("off");
                }
            }
            @Override
            public void onHoldTalkSwitchChanged(boolean open) {// 对讲开启/关闭回调
                if (open) {
                    tvHoldAndTalk.setImageResource(R.mipmap.live_list_btn_voice_pre);
                } else {
                    tvHoldAndTalk.setImageResource(R.mipmap.live_list_btn_voice);
                }
            }
            @Override
            public void onPhoneTalkSwitchChanged(boolean open) {// 接听电话开启/关闭回调
                if (open) {
                    btnPhone.setTag("on");
                    btnPhone.setImageResource(R.mipmap.live_list_btn_call_pre);
                }else { // 底部功能按钮
                    btnPhone.setTag("off");
                    btnPhone.setImageResource(R.mipmap.live_list_btn_call);
                }
            }
            @Override
            public void onClickScreenshot(String path) {// 跳转到相册界面
                if ("on".equals(btnVideoTape.getTag())) {
                    ToastUtils.MyToastCenter(getString(R.string.tv_recording_please_stop_and_try));
                    return;
                }
                gotoOtherActivity();
                Intent intent = new Intent(LivePlayActivity.this, AlbumActivity.class);
                intent.putExtra("screenshot", path);
                startActivity(intent);
            }

            @Override
            public void onDownloadTaskStatus(boolean start, int state, float percent, String totalSize) {// 下载状态改变回调

            }

            @Override
            public void onCloudAlarmTaskStart() {// 云告警启动回调

            }
            @Override
            public void onSetFiveOnResume() {
                click_time = System.currentTimeMillis();
                isFiveArrived = false;
                myHandler.removeMessages(9000);
                myHandler.sendEmptyMessageDelayed(9000,5*60*1000);
            }
        });

        mnPlayControl.setMnPremissionLinstener(new MNPremissionLinstener() {

            @Override
            public void onRecordVideoAction() {
                if ("on".equals(btnVideoTape.getTag())) {
                    setRecordOpen(false);
                } else {
                    if (!mnPlayControl.isRunning()) {
                        ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                        return;
                    }
                    setRecordOpen("off".equals(btnVideoTape.getTag()));
                }
            }

            @Override
            public void onPlaySoundAction() {
                if (!mnPlayControl.isRunning()) {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                boolean isOn = "off".equals(btnVoice.getTag());
                setVoiceOpen(isOn);
            }

            @Override
            public void onPhoneTalkAction() {
                if (!mnPlayControl.isRunning()) {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                boolean isOpen = "off".equals(btnPhone.getTag());
                requestPhoneRecordAudio(isOpen);
            }

            @Override
            public void onScreenshotAction() {
                if (!mnPlayControl.isRunning()) {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                requestScreenshotPremission();
            }

            @Override
            public void onIntercomAction(boolean _24k) {// 实时对讲
                if (!mnPlayControl.isRunning()) {
                    return;
                }
                setRecordAudio(_24k);

            }
        });

        // 摇头机控制
        ztpControlView.setOnZTPControlLinstener(new Tab_ZTPControlView.OnZTPControlLinstener() {
            @Override
            public void onZTPControl(RockerView.Direction direction) {
                if (direction == RockerView.Direction.DIRECTION_CENTER && "on".equals(btnVoice.getTag())){
                    startYTZTimerTask();
                }
                mnPlayControl.ptzControl(direction);
            }

            @Override
            public void onZTPStart() {
                if ("on".equals(btnVoice.getTag())){
                    cancelYTZTimerTask();
                    mnPlayControl.stopPTZAudio();
                }
            }

            @Override
            public void onZoom(float scale) {
                if (mnPlayControl != null)
                    mnPlayControl.zoom(scale);
            }

            @Override
            public void onResetAngle() {
                if(mnPlayControl.getTaskStatus()== MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal() && mnPlayControl.isRunning()){
                    if (mnPlayControl.LIVE_STATE != 0){
                        ToastUtils.MyToastCenter(getString(R.string.local_video));
                        return;
                    }
                    ToastUtils.MyToastCenter(getString(R.string.head_reset));
                    mnPlayControl.ptzResetAngle();
                }else
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));

            }

            @Override
            public void onGoCollection() {
                selectTab(2);
            }

            @Override
            public void onCollection() {// 开始预置点设置
                LogUtil.i(TAG,"-- 开始 isCollection --"+isCollection);
                if (isCollection){
                    return ;
                }

                if (mnPlayControl.getTaskStatus()== MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal() && mnPlayControl.isRunning()){
                    if (mnPlayControl.LIVE_STATE != 0){
                        ToastUtils.MyToastCenter(getString(R.string.local_video));
                        return;
                    }
                    if (perPosTion != null && userPostion.size() == 0) {
                        ToastUtils.MyToastCenter(getString(R.string.preset_point_full));
                        return;
                    }

                    if (zProgressHUD != null && !isFinishing())
                        zProgressHUD.show();
                    isCollection = true;
                    if (perPosTion == null){
                        LogUtil.i(TAG,"-- perPosTion == null  getShakingPrePositionList()--");
                        shakingListHelper.getShakingPrePositionList(mDevice.getId());
                    }else {
                        LogUtil.i(TAG,"-- perPosTion != null  mnPlayControl.screenCapture(true)--");
                        if (!mnPlayControl.screenCapture(true)){
                            isCollection = false;
                        }
                    }

                }else {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                }

            }
        });

        // 预置点控制
        tabLocationView.setOnLocationListener(new Tab_LocationView.OnLocationListener() {

            @Override
            public void onLocalRefresh() {
                isCollection = false;
                shakingListHelper.getShakingPrePositionList(mDevice.getId());
            }

            @Override
            public void onLocalMobile(boolean mobile) {
                // 预置点上下移
            }

            @Override
            public void onLocalModify() {
                localModifyWindow.showAtLocation(llBottomLay, Gravity.BOTTOM, 0, 0);
            }

            @Override
            public void onLocalModifyCancel() {
                localModifyWindow.dismiss();
            }

            @Override
            public void onGotoCollection(PrePositionBean bean) {
                if (mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal() && mnPlayControl.isRunning()) {
                    if (Constants.LIVE_STATE != 0){
                        ToastUtils.MyToastCenter(getString(R.string.local_video));
                        return;
                    }
                    VibratorUtil.Vibrate(LivePlayActivity.this, 200);
                    ToastUtils.MyToastCenter(getString(R.string.goto_preset_point));
                    // 跳转到指定的预置点标识,坐标信息
                    mnPlayControl.gotoPrePosition(bean.getPostion_id(),bean.getCoord_x(), bean.getCoord_y(), bean.getCoord_z());
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                }
            }

            @Override
            public void onGoPTZ() {// 控制云台是摇头机
                selectTab(1);
            }
        });

        ArrayList<String> posIds = new ArrayList<>();
        localModifyWindow.setOnPerPointDelLinstener(new PerLocalModifyWindow.OnPerPointDelLinstener() {
            @Override
            public void onDelPerPoint() {
                ArrayList<PrePositionBean> selectPoint = tabLocationView.getSelectPoint();
                if (selectPoint.size() == 0)
                    return;
                posIds.clear();
                new RuleAlertDialog(LivePlayActivity.this).builder().setCancelable(false)
                        .setTitle(getString(R.string.delete_collection))
                        .setPositiveButton(getString(R.string.label_ok), view -> {
                            localModifyWindow.dismiss();
                            if (zProgressHUD != null)
                                zProgressHUD.show();

                            for (PrePositionBean bean : selectPoint) {
                                mnPlayControl.delPrePosition(bean.getPostion_id(), "0");
                                posIds.add(bean.getId());
                            }
                            shakingDelHelper.delShakingPrePosition(posIds);

                        }).setNegativeButton(getString(R.string.label_cancel), null).show();
            }

            @Override
            public void onPerPointPopDismiss() {
                tabLocationView.cancelSeletState();
            }
        });

        // 码流切换监听
        streamSwitchPopWindow.setOnStreamCodeChangedListener(streamCode -> {
            if (streamCode == 0) {  // 高清
                mnPlayControl.setStream(0);
            } else if (streamCode == 2) {
                mnPlayControl.setStream(2);
            } else if (streamCode == 1) {  // 流畅
                mnPlayControl.setStream(1);
            }
        });

        tabAlarmControlView.setOnClickAlarmItemListener(new AlarmsFrgAdapter.OnClickAlarmItemListener() {
            boolean cloudAlarmDlgShow = false;
            boolean videoDecrypted = false;
            @Override
            public void OnAlarmItemClick(AlarmsBean data, int position) {
                    if(!"/null".equals(data.getImageUrl()) && !TextUtils.isEmpty(data.getImageUrl())
                            || !TextUtils.isEmpty(data.getDevImagePath()) && !"/null".equals(data.getDevImagePath())
                            || !TextUtils.isEmpty(data.getRecordUrl()) || !TextUtils.isEmpty(data.getVideoUrl())){

                        mnPlayControl.stopRecord();
                        mnPlayControl.stopPhoneTalk();
                        mnPlayControl.stopAudio();
                        mnPlayControl.mnts_Paused();
                        LogUtil.i(TAG, "== data.getStatus() =="+data.getStatus());
                        modifyStateHelper.modifyState(data.getAlarmId(),1);
                        videoDecrypted = false;
                        if (cloudAlarmDlgShow) {
                            LogUtil.i(TAG, "== cloudAlarmDlgShow ==");
                            return;
                        }
                        cloudAlarmDlgShow = true;
                        cloudAlarmDlg = new PlayCloudAlarmDlg(LivePlayActivity.this);
                        cloudAlarmDlg.setOwnerActivity(LivePlayActivity.this);
                        cloudAlarmDlg.setCloudPlayDlgDismissListener(() -> {
                            cloudAlarmDlgShow = false;
                            if (videoDecrypted){
                                LogUtil.i(TAG, "== 解密视频 ==");
                                String devPassword = EncryptedDeviceManager.getInstance().getCurrentPassword(mDevice.getSn());
                                mnPlayControl.setTaskCryptorPassword(mDevice.getSn(), devPassword);
                            }
                            mnPlayControl.mnts_Resume();
                        });
                        cloudAlarmDlg.setOnDecryptListener(new PlayCloudAlarmDlg.OnDecryptListener() {
                            @Override
                            public void OnDecryptSuc() {
                                LogUtil.i(TAG, "== 消息成功 ==");
                                videoDecrypted = true;
                                tabAlarmControlView.setRfresh();
                            }

                            @Override
                            public void On4GImageDownloadSuc() {
                                tabAlarmControlView.setRfresh();
                            }
                        });
                        cloudAlarmDlg.showAlarmPlay(data);
                }else{
                    ToastUtils.MyToastCenter(getString(R.string.no_alarm_picture));
                }
            }

            @Override
            public void OnAlarmItemSelectClick(AlarmsBean model, int position) {

            }

            @Override
            public void OnNotAllowedClick() {

            }
        });
    }


}
