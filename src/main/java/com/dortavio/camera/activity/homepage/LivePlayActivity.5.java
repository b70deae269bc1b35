package com.dortavio.camera.activity.homepage;
import RENVERA.MNJni;
import RENVERA.inface.IMNAPPIDMFace;
import RENVERA.inface.IMNEtsTunnelFace;
import RENVERA.inface.IMNRingFace;
import RENVERA.inface.IMNlowPowerDeviceFace;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import com.dev.config.DevSetInterface;
import com.google.gson.Gson;
import com.kotlin.presenter.playback.StorageCardInfoManager;
import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.player.autoplayer.MNLablePlayerManager;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.StreamCodeSwitchPopWindow;
import com.prilalix.views.Tab_AlarmControlView;
import com.prilalix.views.Tab_CuriseView;
import com.prilalix.views.Tab_DeviceVoice_View;
import com.prilalix.views.Tab_LightView;
import com.prilalix.views.Tab_LocationView;
import com.prilalix.views.Tab_TimeVideoView;
import com.prilalix.views.Tab_TurationStorageView;
import com.prilalix.views.Tab_ZTPControlView;
import com.torvera.reactlib.ReactMainSettingsActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.adddev.mvp.ap.ApHostpotView;
import com.dortavio.camera.activity.devconfiguration.BatteryPowerActivity;
import com.dortavio.camera.activity.devconfiguration.DevWifiInfoActivity;
import com.dortavio.camera.activity.personal.ShareMeToFriendsActivity;
import com.dortavio.camera.activity.personal.ShareOtherToMeActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.fragment.live.LivePopDialogFragment;
import com.dortavio.camera.presenter.PointVideoHelper;
import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.dortavio.camera.presenter.viewinface.DevIsOnlineView;
import com.dortavio.camera.presenter.viewinface.DoorWakeUpView;
import com.dortavio.camera.presenter.viewinface.ShakingPrePositionDelView;
import com.dortavio.camera.presenter.viewinface.ShakingPrePositionListView;
import com.dortavio.camera.tools.AuthorityManager;
import com.dortavio.camera.tools.GetTFCardManager;
import com.dortavio.camera.tools.GlobalSignalManager;
import com.dortavio.camera.tools.UMenEventManager;
import com.dortavio.camera.utils.ClickEventFrequency;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.Utils;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Live view screen for one device. It drives the player control, the bottom feature tabs and the
 * jumps to settings, battery, signal, sharing and playback screens.
 */
public class LivePlayActivity extends AppCompatActivity implements ShakingPrePositionDelView, ShakingPrePositionListView, DevSetInterface.TFStorageCallBack, GetTFCardManager.OnTfCardInfoListener, IMNEtsTunnelFace, DevIsOnlineView, DoorWakeUpView, IMNRingFace, LivePopDialogFragment.NoticeDialogListener, Tab_TimeVideoView.TimeVideoListener, IMNlowPowerDeviceFace, IMNAPPIDMFace, ApHostpotView, GlobalSignalManager.OnGlobalSignalListener, Tab_TurationStorageView.OnTurationClickListener {
    private String TAG = LivePlayActivity.class.getSimpleName();

    public static boolean isDestory = false;
    private boolean isGotoRulerPlay = false;
    private int[] location = new int[2];

    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    private MyHandler myHandler = new MyHandler(this);

    @BindView(R.id.btnVideoTape)
    ImageView btnVideoTape;
    @BindView(R.id.btnVoice)
    ImageView btnVoice;
    @BindView(R.id.btn_phone)
    ImageView btnPhone;
    @BindView(R.id.ll_real_flow_lay)
    LinearLayout llRealFlowLay;
    @BindView(R.id.iv_switch_stream)
    ImageView ivSwitchStream;
    @BindView(R.id.iv_live_talk_audio_tip)
    ImageView ivLiveTalkAudioTip;
    @BindView(R.id.iv_share_other)
    ImageView ivShareOther;
    @BindView(R.id.tv_tab_ptz)
    TextView tvTabPtz;
    @BindView(R.id.tv_tab_location)
    TextView tvTabLocation;
    @BindView(R.id.tv_tab_live_news)
    TextView tvTabLiveNews;
    @BindView(R.id.tv_tab_live_callback)
    TextView tvTabLiveCallback;
    @BindView(R.id.tv_tab_live_smart)
    TextView tvTabLiveSmart;
    @BindView(R.id.tv_tab_cruise)
    TextView tvTabCruise;
    @BindView(R.id.tv_tab_time)
    TextView tvTabTime;
    @BindView(R.id.tv_tab_light)
    TextView tvTabLight;
    @BindView(R.id.tv_tab_turation)
    TextView tvTabTuration;
    @BindView(R.id.tab_AlarmControlView)
    Tab_AlarmControlView tabAlarmControlView;
    @BindView(R.id.ztp_control_view)
    Tab_ZTPControlView ztpControlView;
    @BindView(R.id.tab_device_voice_view)
    Tab_DeviceVoice_View tab_deviceVoice_view;
    @BindView(R.id.tab_curiseView)
    Tab_CuriseView tabCurseView;
    @BindView(R.id.tab_LightControlView)
    Tab_LightView tabLightView;
    @BindView(R.id.mn_play_control)
    PrilaLixPlayControl mnPlayControl;
    @BindView(R.id.tab_LocationView)
    Tab_LocationView tabLocationView;
    @BindView(R.id.tab_time_video_View)
    Tab_TimeVideoView tabTimeVideoView;
    @BindView(R.id.tab_turation_storage_view)
    Tab_TurationStorageView tabTurationStorageView;
    @BindView(R.id.real_flow)
    LinearLayout realFlow;
    private StreamCodeSwitchPopWindow streamSwitchPopWindow;
    /**
     * -1 until a link way is known. It is passed to the playback screen and the flow report as is.
     */
    private int link_way = -1;
    boolean isCurrentResume;
    private AudioManager audio;
    private int mTabTip, signalQuality, wifiSignal;
    private DevicesBean mDevice;
    LivePopDialogFragment livePopDialogFragment;

    private PointVideoHelper pointVideoHelper;
    private long click_time;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The volume keys always change the music stream, with the system volume UI and a click
        // sound. They return true so the default handling is skipped. Other keys return false and
        // fall through to normal handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (audio != null) {
                    audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (audio != null) {
                    audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                }
                return true;
            case KeyEvent.KEYCODE_BACK:
               // In landscape, Back only rotates to portrait. A second Back in portrait actually
               // leaves the screen.
               if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){//横屏时先切回竖屏
                   setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

               }else{
                   goBack();
               }
                return true;
            default:
                break;
        }
        return false;
    }

    private void goBack() {
        // Leaving is refused while recording is on, so the recording is never cut off by teardown.
        if ("on".equals(btnVideoTape.getTag())){
            ToastUtils.MyToastCenter(getString(R.string.tv_recording_please_stop_and_try));
            return;
        }
        // Teardown runs on the pool thread rather than the UI thread. finish() is called before
        // the player task is destroyed, so the screen closes while the slower release calls are
        // still running.
        cachedThreadPool.execute(()->{
            LogUtil.i(TAG,"device Logo_type :"+mDevice.getLogo_type());
            // A still picture is captured only when the device type is not 4, its logo type is 0
            // and the play task is still running. It must happen before the task is released
            // below.
            if ((mDevice.getType()!=4)&&mDevice.getLogo_type()==0&&(mnPlayControl.getTaskStatus()==MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal())){
                mnPlayControl.setDevPic();
            }
            // This static flag is set before the players are released, so code elsewhere that
            // reads it sees the screen as going away during teardown.
            isDestory = true;
            MNLablePlayerManager.getInstance().releaseAllPlayer();
            finish();
            LogUtil.WriteLog(TAG, mDevice.getSn(),"准备销毁播放任务");
            mnPlayControl.setDestory();
            mnPlayControl.releaseTask();
            mnPlayControl.finishControl();
            mnPlayControl.destroyCache();
            LogUtil.WriteLog(TAG, mDevice.getSn(),"销毁播放任务结束");
        });
    }

    @OnClick({R.id.live_set, R.id.btnVideoTape, R.id.tv_tab_ptz, R.id.tv_tab_location, R.id.tv_tab_live_news, R.id.tv_tab_live_callback, R.id.tv_tab_live_smart, R.id.btn_phone, R.id.tv_tab_cruise, R.id.iv_switch_stream, R.id.tv_tab_light, R.id.btnVoice, R.id.iv_share_other, R.id.tv_tab_time, R.id.btn_back_video, R.id.tv_back_video_live, R.id.tv_tab_turation, R.id.ll_electricity_lay, R.id.iv_single_type})
    public void onClick(View view) {
        // Taps arriving within 150 ms of the last accepted one are dropped before any case runs.
        if(!ClickEventFrequency.enableClick(150)){return;}
        switch (view.getId()) {
            case R.id.iv_single_type:
                if ((mDevice.getOnline() != 0) && (null != mDevice)) {
                    if (Utils.isFastClick()) {
                        return;
                    }
                    gotoOtherActivity();

                    UMenEventManager.setClickLiveSignal();
                    Intent intent = new Intent(this, DevWifiInfoActivity.class);
                    intent.putExtra("devicesBean", mDevice);
                    // Request code 666 is shared by the signal and battery screens.
                    startActivityForResult(intent, 666);
                }
                break;
            case R.id.live_set:
                if ((null == mDevice) || !Constants.ISCLICK) {
                    return;
                }
                // An authority of 0 skips the permission check. Any other value must carry device
                // config rights, or a toast is shown.
                if (mDevice.getAuthority() != 0 && !AuthorityManager.hadDeviceConfigAuthority(mDevice.getAuthority())) {
                    ToastUtils.MyToastCenter(getString(R.string.Err_NoRight));
                    return;
                }
                // Devices that only support settings go straight to the settings screen with the
                // device passed as JSON. All others get the popup dialog.
                boolean onlySetting = LivePopDialogFragment.isOnlySupportSetting(mDevice);
                LogUtil.i(TAG, "onlySetting : " + onlySetting);
                if (onlySetting) {
                    // The gate is closed before navigating, so a second tap cannot start the
                    // settings screen twice.
                    Constants.ISCLICK = false;
                    gotoOtherActivity();
                    Intent intent = new Intent(LivePlayActivity.this, ReactMainSettingsActivity.class);
                    intent.putExtra("device_Info", new Gson().toJson(mDevice));
                    startActivityForResult(intent, 0x378);
                } else {
                    livePopDialogFragment = LivePopDialogFragment.newInstance();
                    livePopDialogFragment.show(getSupportFragmentManager(), mDevice);
                }
                break;
            case R.id.btn_back_video:
            case R.id.tv_back_video_live:
                goBack();
                break;

            case R.id.ll_electricity_lay:
                if ((mDevice.getOnline() != 0) && (null != mDevice)) {
                    if (Utils.isFastClick()) {
                        return;
                    }
                    gotoOtherActivity();
                    Intent intent = new Intent(LivePlayActivity.this, BatteryPowerActivity.class);
                    intent.putExtra("devicesBean", mDevice);
                    startActivityForResult(intent, 666);
                }
                break;
            case R.id.btnVoice:
                if (!mnPlayControl.isRunning()) {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                // The tag holds the current state, so "off" asks for the sound to be opened and
                // any other value asks for it to be closed.
                setVoiceOpen("off".equals(btnVoice.getTag()));
                UMenEventManager.setClickLiveAudio(this);
                break;
            case R.id.btn_phone:
                if (!mnPlayControl.isRunning()) {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                // The device voice panel is brought up before the talk request is made.
                voiceSetDev();
                requestPhoneRecordAudio("off".equals(btnPhone.getTag()));
                UMenEventManager.setClickLiveDoubleSpeak(this);
                break;
            case R.id.btnVideoTape:
                // Stopping a recording is allowed even when the task is not running. Only starting
                // one requires a running task.
                if ("on".equals(btnVideoTape.getTag())) {
                    setRecordOpen(false);
                } else {
                    if (!mnPlayControl.isRunning()) {
                        ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                        return;
                    }
                    setRecordOpen("off".equals(btnVideoTape.getTag()));
                }
                UMenEventManager.setClickLiveCallPlay(this);
                break;
            case R.id.iv_switch_stream:
                if (!mnPlayControl.isRunning()) {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                // The stream cannot be switched while recording.
                if ("on".equals(btnVideoTape.getTag())){
                    ToastUtils.MyToastCenter(getString(R.string.tv_recording_please_stop_and_try));
                    return;
                }
                // The button tag must hold an integer string, or Integer.valueOf throws.
                String streamCode = (String) ivSwitchStream.getTag();
                streamSwitchPopWindow.setStreamCode(Integer.valueOf(streamCode));
                ivSwitchStream.getLocationInWindow(location);
                // The popup is centred horizontally on the stream button. For example, with the
                // button at x 100 and 40 wide and a popup 200 wide: 100 + 20 - 100 = 20.
                int fox = location[0] + ivSwitchStream.getWidth() / 2 - streamSwitchPopWindow.getPopupWidth() / 2;
                // The popup sits directly above the button. For example, with the button at y 1500
                // and a popup 300 high, the popup top is at 1200.
                int foy = location[1] - streamSwitchPopWindow.getPopupHeight();
                LogUtil.i(TAG, "showAtLocation() : " + new Gson().toJson(location) + ", fox : " + fox + " , foy : " + foy + ", " + ivSwitchStream.getX() + " , " + ivSwitchStream.getY());
                streamSwitchPopWindow.showAtLocation(realFlow, Gravity.NO_GRAVITY, fox, foy);
                UMenEventManager.setClickLiveML(this);
                break;
            case R.id.iv_share_other:
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    gotoOtherActivity();
                    // The "share" tag opens the sharing flow for the device owner. Any other tag
                    // opens the screen for a device shared to this user.
                    if ("share".equals(ivShareOther.getTag())) {
                        Intent intent = new Intent(this, ShareMeToFriendsActivity.class);
                        intent.putExtra("tipcome", 1);
                        intent.putExtra("deviceId", mDevice.getId());
                        intent.putExtra("device", mDevice);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, ShareOtherToMeActivity.class);
                        intent.putExtra("device_id", mDevice.getId());
                        intent.putExtra("device_sn", mDevice.getSn());
                        intent.putExtra("device_name", mDevice.getDev_name());
                        intent.putExtra("tipcome", 1);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_tab_cruise:
                selectTab(6);
                break;
            case R.id.tv_tab_light:
                selectTab(8);
                UMenEventManager.setClickLiveAcousto(this);
                break;
            case R.id.tv_tab_live_callback:
                if ("on".equals(btnVideoTape.getTag())){
                    ToastUtils.MyToastCenter(getString(R.string.tv_recording_please_stop_and_try));
                    return;
                }
                // Constants.ISCLICK is a shared gate. Clearing it here makes further gated taps
                // return early while it stays false.
                if (!Constants.ISCLICK) return;
                Constants.ISCLICK = false;
                // Card video info is preloaded only when the device supports storage and its
                // online state is not 2. The last argument tells the loader whether cloud storage
                // is supported.
                if ((AbilityTools.isSupportStorage(mDevice))&&MnDeviceManager.getInstance().getDevOnline(mDevice.getSn())!=2){
                    StorageCardInfoManager.Companion.get().preloadTfStoreVideoInfo(
                            mDevice.getSn(),
                            mDevice.getId(),
                            0,
                            AbilityTools.isSupportCloudStorage(mDevice));
                }
                gotoOtherActivity();
                isGotoRulerPlay = true;
                // Live playback is paused, not destroyed, so it can continue when the playback
                // screen returns with request code 2000.
                mnPlayControl.mnts_Paused();
                if (pointVideoHelper!=null){
                    // The flow used since the last baseline is reported when that difference is
                    // not negative; otherwise the whole total is reported. Afterwards the baseline
                    // is reset to 0 and the open flag is cleared, so the next report starts fresh.
                    if (((mnPlayControl.getTotalFlow() - PointVideoHelper.CutentFlowTip) >= 0)) {
                        pointVideoHelper.setPointVideoData(mDevice.getSn(),click_time, mnPlayControl.getVideoOpenTime(), System.currentTimeMillis(),
                                ((mnPlayControl.getTotalFlow() - PointVideoHelper.CutentFlowTip)),
                                wifiSignal, signalQuality, link_way, 1);
                    } else {
                        pointVideoHelper.setPointVideoData(mDevice.getSn(),click_time, mnPlayControl.getVideoOpenTime(), System.currentTimeMillis(),
                                ((mnPlayControl.getTotalFlow())),
                                wifiSignal, signalQuality, link_way, 1);
                    }
                    mnPlayControl.setVideoOpenFalse();
                    PointVideoHelper.CutentFlowTip = 0;
                }
                // Pending 9000 messages are dropped and resume is marked false before the playback
                // screen opens, so this screen does no queued work while covered.
                myHandler.removeMessages(9000);
                isCurrentResume =false;
                Intent intent = new Intent(this, RulerAcrdActivity.class);
                intent.putExtra("device_info", mDevice);
                intent.putExtra("wifiSignal", wifiSignal);
                intent.putExtra("signalQuality", signalQuality);
                intent.putExtra("link_type", link_way);
                // Devices of type 4 also receive channel 0.
                if (mDevice.getType()==4){
                    intent.putExtra("channelId", 0);
                }
                startActivityForResult(intent, 2000);
                UMenEventManager.setClickLiveCard(this);
                break;
            case R.id.tv_tab_live_news:
                selectTab(3);
                UMenEventManager.setClickLiveEvent(this);
                break;
            case R.id.tv_tab_live_smart:
                selectTab(5);
                break;
            case R.id.tv_tab_location:
                selectTab(2);
                UMenEventManager.setClickLiveAdvance(this);
                break;
            case R.id.tv_tab_ptz:
                selectTab(1);
                break;
            case R.id.tv_tab_time:
                selectTab(7);
                break;
            case R.id.tv_tab_turation:
                selectTab(9);
                break;
        }
    }

    /**
     * When false, the flow bars are dimmed to 0.35 and 0.7 alpha. When true, both are fully
     * opaque.
     */
    public void setTabBackGround(boolean yes) {
        if (yes) {
            realFlow.setAlpha(1);
            llRealFlowLay.setAlpha(1);
        } else {
            realFlow.setAlpha(0.35f);
            llRealFlowLay.setAlpha(0.7f);
        }
    }
    /**
     * This maps a level to a talk icon. For example, 20 or 33 gives p1, 34 gives p3, and 35 or
     * higher gives p4. Exceptions are only printed, so a bad resource never breaks the caller.
     */
    public void setVoice(int VoiceDb){
        LogUtil.i(TAG,"setVoice() => "+VoiceDb);
        try {
            if (VoiceDb<=33){
                ivLiveTalkAudioTip.setImageResource(R.mipmap.n2s_p1);
            }else if (VoiceDb<34){
                ivLiveTalkAudioTip.setImageResource(R.mipmap.n2s_p2);
            }else if (VoiceDb<35){
                ivLiveTalkAudioTip.setImageResource(R.mipmap.n2s_p3);
            }else if (VoiceDb<36){
                ivLiveTalkAudioTip.setImageResource(R.mipmap.n2s_p4);
            }else{
                ivLiveTalkAudioTip.setImageResource(R.mipmap.n2s_p4);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * This shows the device voice panel, hides every other tab panel and stops the light state
     * timer. It then resets the icon and colour of the tab in mTabTip to the unselected grey. It
     * does nothing if the voice panel is already visible.
     */
    private void voiceSetDev() {
        if (tab_deviceVoice_view.getVisibility() != View.VISIBLE) {
            tab_deviceVoice_view.setVisibility(View.VISIBLE);
            ztpControlView.setVisibility(View.GONE);
            tabLocationView.setVisibility(View.GONE);
            tabCurseView.setVisibility(View.GONE);
            tabAlarmControlView.setVisibility(View.GONE);
            tabTimeVideoView.setVisibility(View.GONE);
            tabTurationStorageView.setVisibility(View.GONE);
            tabLightView.setVisibility(View.GONE);
            tabLightView.stopStateTimer();
            switch (mTabTip) {
                case 1://云台
                    // The PTZ tab shows the plain live icon for devices without PTZ control.
                    if (AbilityTools.isSupportPTZControl(mDevice))
                        tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_ptz, 0, 0);
                    else
                        tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_live, 0, 0);
                    tvTabPtz.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                    break;
                case 2://位置
                    tvTabLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_position, 0, 0);
                    tvTabLocation.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                    break;
                case 3:
                    tvTabLiveNews.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_news, 0, 0);
                    tvTabLiveNews.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                    break;
                case 4:
                    tvTabLiveCallback.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_playback, 0, 0);
                    tvTabLiveCallback.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                    break;
                case 5:
                    tvTabLiveSmart.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_enjoy, 0, 0);
                    tvTabLiveSmart.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                    break;
                case 6:
                    tvTabCruise.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_cruise, 0, 0);
                    tvTabCruise.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                    break;
                case 7:
                    tvTabTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_time, 0, 0);
                    tvTabTime.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                    break;
                case 8:
                    tvTabLight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_light, 0, 0);
                    tvTabLight.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                    break;
                case 9:
                    tvTabTuration.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_duration, 0, 0);
                    tvTabTuration.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                    break;
            }
        }
    }

}
