package com.dortavio.camera.activity.homepage;
import RENVERA.MNJni;
import RENVERA.inface.IMNAPPIDMFace;
import RENVERA.inface.IMNEtsTunnelFace;
import RENVERA.inface.IMNRingFace;
import RENVERA.inface.IMNlowPowerDeviceFace;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import com.dev.config.DevSetInterface;
import com.dev.config.bean.DeviceBatteryBean;
import com.dev.config.bean.GraphicsModeBean;
import com.dev.config.observer.BaseObserver;
import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.Tab_LightView;
import com.prilalix.views.Tab_TimeVideoView;
import com.prilalix.views.Tab_TurationStorageView;
import com.dortavio.camera.DevApi;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.adddev.mvp.ap.ApHostpotView;
import com.dortavio.camera.activity.devconfiguration.DurationCloudStrageSettingActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.fragment.live.LivePopDialogFragment;
import com.dortavio.camera.presenter.DoorWakeUpHeper;
import com.dortavio.camera.presenter.PointVideoHelper;
import com.dortavio.camera.presenter.viewinface.DevIsOnlineView;
import com.dortavio.camera.presenter.viewinface.DoorWakeUpView;
import com.dortavio.camera.presenter.viewinface.ShakingPrePositionDelView;
import com.dortavio.camera.presenter.viewinface.ShakingPrePositionListView;
import com.dortavio.camera.tools.AuthorityManager;
import com.dortavio.camera.tools.GetTFCardManager;
import com.dortavio.camera.tools.GlobalBatteryManager;
import com.dortavio.camera.tools.GlobalSignalManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivePlayActivity extends AppCompatActivity implements
        ShakingPrePositionDelView,
        ShakingPrePositionListView,
        DevSetInterface.TFStorageCallBack,
        GetTFCardManager.OnTfCardInfoListener, IMNEtsTunnelFace,
        DevIsOnlineView, DoorWakeUpView,
        IMNRingFace, LivePopDialogFragment.NoticeDialogListener,
        Tab_TimeVideoView.TimeVideoListener,
        IMNlowPowerDeviceFace,
        IMNAPPIDMFace, ApHostpotView,
        GlobalSignalManager.OnGlobalSignalListener,
        Tab_TurationStorageView.OnTurationClickListener {

    @BindView(R.id.btn_phone)
    ImageView btnPhone;
    @BindView(R.id.btnVideoTape)
    ImageView btnVideoTape;
    @BindView(R.id.ll_touch_layout)
    RelativeLayout llTouchLayout;
    @BindView(R.id.mn_play_control)
    PrilaLixPlayControl mnPlayControl;
    @BindView(R.id.rl_istalk_tip_lay)
    RelativeLayout rlIstalkTipLay;
    @BindView(R.id.tab_LightControlView)
    Tab_LightView tabLightView;

    /**
     * Refreshes the light tab's graphics-mode config on the main thread when the event arrives.
     * Events are skipped before the view is bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GraphicsModeChanged(GraphicsModeBean graphicsModeBean) {
        if (graphicsModeBean != null && tabLightView != null) {
            tabLightView.getGraphicsModeConfig();
        }
    }


    private DoorWakeUpHeper doorWakeUpHeper;
    private PointVideoHelper pointVideoHelper;
    private long click_time;
    private int wifiSignal;
    private int signalQuality;
    private boolean isFiveArrived;
    private DevicesBean mDevice;
    private String TAG = LivePlayActivity.class.getSimpleName();

    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    private MyHandler myHandler = new MyHandler(this);
    private int link_way = -1;
    String sdkCmds = "";
    boolean isTimeVidoCapture;

    @Override
    public void onTimeVideoStartRecord() {
        LogUtil.i(TAG, "\u7acb\u5373\u5f00\u59cb\u5f55\u5236\u65f6\u5149\u89c6\u9891\u3002\u3002\u3002\u3002");
        // Skips the capture when playback is not running. isTimeVidoCapture is set before the
        // capture so the result can be told apart from a normal screenshot.
        if (!mnPlayControl.isRunning()) {
            return;
        }
        isTimeVidoCapture = true;
        mnPlayControl.showScreenshotAnimation(false);
        mnPlayControl.screenCapture(false);
    }

    @Override
    public void gotoBuyDurationStrag(DevicesBean bean) {
        Intent intent = new Intent(this, DurationCloudStrageSettingActivity.class);
        intent.putExtra("device", bean);
        // Both entry points open the same settings screen with request code 2022, so results from
        // either are handled in one place.
        startActivityForResult(intent, 2022);
    }

    @Override
    public void gotoDurationStrageSetting(DevicesBean bean) {
        Intent intent = new Intent(this, DurationCloudStrageSettingActivity.class);
        intent.putExtra("device", bean);
        startActivityForResult(intent, 2022);
    }

    public void setVoiceVisibleOrGone(boolean visible) {
        if (rlIstalkTipLay == null) {
            return;
        }
        if (visible) {
            // Visibility is changed only when it differs, which avoids redundant layout passes.
            if (rlIstalkTipLay.getVisibility() != View.VISIBLE) {
                rlIstalkTipLay.setVisibility(View.VISIBLE);
            }
        } else if (rlIstalkTipLay.getVisibility() == View.VISIBLE) {
            rlIstalkTipLay.setVisibility(View.GONE);
        }
    }

    public void onViewClicked() {
        // 4G设备在每次触摸后重新计时，5分钟无操作则暂停视频流
        llTouchLayout.setOnTouchListener((view, event) -> {
            // Only 4G devices whose signal model is not 2 are timed, and only until the
            // five-minute pause has fired once.
            if (mDevice != null && AbilityTools.isFourGEnable(mDevice) && mDevice.getSignalModel() != 2
                    && !isFiveArrived) {
                // Removing before re-posting keeps at most one pending pause, so every touch
                // restarts the full 300000 ms (5 minute) countdown rather than stacking timers.
                myHandler.removeMessages(9000);
                myHandler.sendEmptyMessageDelayed(9000, 300000L);
            }
            // Returning false leaves the touch unconsumed, so the views under the layout still get
            // the event.
            return false;
        });
    }

    @Override
    public void OnRingCall(String content, int code) {}

    @Override
    public void onError(String error) {}

    /**
     * Holds the activity weakly so delayed messages, such as the five-minute pause, do not keep a
     * finished activity alive. Every message is dropped once the activity has been collected.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<LivePlayActivity> mActivity;

        public MyHandler(LivePlayActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final LivePlayActivity activity = mActivity.get();
            if (activity != null) {
                if (msg.what == 1300) {
                    if (activity != null) {
                        activity.getDevSignalInfo();
                        activity.getBatteryPowerState();
                    }
                    // The server-info lookup and tunnel request run on the cached pool rather than
                    // the main thread that handles this message. link_way and sdkCmds are written
                    // from that pool thread.
                    activity.cachedThreadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                LogUtil.i(DevApi.HJZLOG, " GetDeviceServerInfo link_way request request");
                                MNJni.MNServerInfo mnServerInfo = new MNJni.MNServerInfo();
                                // mDevice is read here without a null check; a
                                // NullPointerException is caught below and only printed, leaving
                                // link_way unchanged.
                                activity.link_way = MNJni.GetDeviceServerInfo(activity.mDevice.getSn(), mnServerInfo).P2pType;
                                LogUtil.i(DevApi.HJZLOG, " GetDeviceServerInfo link_way type :" + activity.link_way);

                                if (AbilityTools.isFourGEnable(activity.mDevice)) {

                                    // Authority 0, or an authority that passes the device-config
                                    // check, is needed before the alert mode is requested.
                                    if (activity.mDevice.getAuthority() == 0 || AuthorityManager.hadDeviceConfigAuthority(activity.mDevice.getAuthority())) {
                                        // Records which command was sent, so the tunnel reply can
                                        // be matched to it.
                                        activity.sdkCmds = DevApi.getAlertMode;
                                        MNJni.RequestWithMsgTunnel(activity.mDevice.getSn(), DevApi.getAlertMode);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } else if (msg.what == 9000) {
                    LogUtil.i(DevApi.HJZLOG, "fourPouseMsgWhat ");
                    // Rechecks the 4G conditions when the timer fires, because the device or its
                    // signal model may have changed during the five-minute wait.
                    if (activity.mDevice != null && AbilityTools.isFourGEnable(activity.mDevice) && activity.mDevice.getSignalModel() != 2) {
                        LogUtil.i(DevApi.HJZLOG, " fourPouseMsgWhat come");
                        if (activity.btnVideoTape != null && "on".equals(activity.btnVideoTape.getTag())) {
                            if (activity.getString(R.string.task_finished).equals(activity.mnPlayControl.getTipTagTip()))
                                return;
                            if (activity.getString(R.string.task_offline).equals(activity.mnPlayControl.getTipTagTip()))
                                return;
                            // Priority order: an active recording is stopped first, else an active
                            // talk, else the live stream alone is paused. Only one branch runs.
                            activity.mnPlayControl.stopRecordAndPouseTasked();
                            activity.btnVideoTape.setTag("off");
                        } else if (activity.btnPhone != null && "on".equals(activity.btnPhone.getTag())) {
                            if (activity.getString(R.string.task_finished).equals(activity.mnPlayControl.getTipTagTip()))
                                return;
                            if (activity.getString(R.string.task_offline).equals(activity.mnPlayControl.getTipTagTip()))
                                return;
                            activity.mnPlayControl.stopPhoneTalkAndPoused();
                            // Both stop calls are made and the tag is reset to "off" so the button
                            // state matches the stopped talk.
                            activity.mnPlayControl.stopPhoneTalk();
                            activity.btnPhone.setTag("off");
                        } else {
                            if (activity.getString(R.string.task_finished).equals(activity.mnPlayControl.getTipTagTip()))
                                return;
                            if (activity.getString(R.string.task_offline).equals(activity.mnPlayControl.getTipTagTip()))
                                return;
                            LogUtil.i(DevApi.HJZLOG, " activity.mnPlayControl.mnts_FivePaused();");
                            // 暂停视频流并累计验证计数
                            Constants.SWIPE_VERIFY_COUNT++;
                            // Runs only when neither recording nor talk is active and the tip
                            // shows neither task_finished nor task_offline; any of those returns
                            // early and skips the flow report below.
                            activity.mnPlayControl.mnts_FivePaused();
                        }
                        // Without a pointVideoHelper, no report is sent and isFiveArrived stays
                        // false, so later touches keep re-arming the pause timer.
                        if (activity.pointVideoHelper != null) {
                            // getTotalFlow() is cumulative and CutentFlowTip holds the total
                            // already reported, so the difference is this session's flow. Example:
                            // total 5000, tip 3000 reports 2000. If the total is lower than the
                            // tip, the whole total is reported instead of a negative number.
                            if (activity.mnPlayControl.getTotalFlow() - PointVideoHelper.CutentFlowTip >= 0) {
                                activity.pointVideoHelper.setPointVideoData(activity.mDevice.getSn(), activity.click_time, activity.mnPlayControl.getVideoOpenTime(), System.currentTimeMillis(), activity.mnPlayControl.getTotalFlow() - PointVideoHelper.CutentFlowTip, activity.wifiSignal, activity.signalQuality, activity.link_way, 1);
                            } else {
                                activity.pointVideoHelper.setPointVideoData(activity.mDevice.getSn(), activity.click_time, activity.mnPlayControl.getVideoOpenTime(), System.currentTimeMillis(), activity.mnPlayControl.getTotalFlow(), activity.wifiSignal, activity.signalQuality, activity.link_way, 1);
                            }
                            // Store the total just reported so the next report only counts flow
                            // since this point. This is static, so it is shared by every instance
                            // of this activity.
                            PointVideoHelper.CutentFlowTip=activity.mnPlayControl.getTotalFlow();
                            activity.mnPlayControl.setVideoOpenFalse();
                            // Once set, the touch listener no longer re-arms the 9000 timer, so
                            // the stream is not paused again until this flag is cleared.
                            activity.isFiveArrived=true;
                        }
                    }

                } else if (msg.what == 50) {
                    if (activity.doorWakeUpHeper != null) {
                        activity.doorWakeUpHeper.setDoorWakeUpData(activity.mDevice.getSn());
                        // Sends the wake-up data three times in a chain, at 50, then 100 ms later,
                        // then 150 ms after that. Each step runs only while doorWakeUpHeper is
                        // set.
                        sendEmptyMessageDelayed(100, 100);
                    }
                } else if (msg.what == 100) {
                    if (activity.doorWakeUpHeper != null) {
                        activity.doorWakeUpHeper.setDoorWakeUpData(activity.mDevice.getSn());
                        sendEmptyMessageDelayed(150, 150);
                    }
                } else if (msg.what == 150) {
                    if (activity.doorWakeUpHeper != null) {
                        activity.doorWakeUpHeper.setDoorWakeUpData(activity.mDevice.getSn());
                    }
                }
            }
        }
    }


    private static class BatteryObserver extends BaseObserver<DeviceBatteryBean> {
        private WeakReference<LivePlayActivity> weakReference;

        public BatteryObserver(LivePlayActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void result(boolean isSucceed, DeviceBatteryBean beans) {
            // The activity may already be gone when the async battery result arrives, so the
            // result is ignored then.
            if (weakReference == null || weakReference.get() == null) {
                return;
            }
            // Only the first battery entry is used, and empty or failed results leave the state
            // untouched.
            if (beans != null && beans.isResult() && beans.getParams() != null && beans.getParams().size() > 0) {
                DeviceBatteryBean.BatteryBean bean = beans.getParams().get(0);
                weakReference.get().setPowerSignal(bean);
                if (weakReference != null && weakReference.get() != null && weakReference.get().mDevice != null) {
                    // Caches the battery state by device id in the global manager so it is shared
                    // outside this screen.
                    GlobalBatteryManager.getInstance().setBatteryStateForId(weakReference.get().mDevice.getId(), bean);
                }
            }
        }
    }

}
