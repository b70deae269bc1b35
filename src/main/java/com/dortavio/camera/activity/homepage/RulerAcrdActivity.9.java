package com.dortavio.camera.activity.homepage;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.BackPlayNoCardView;
import com.prilalix.views.DownTFVideoDialog;
import com.prilalix.views.SelectNvrChannelWindow2;
import com.prilalix.views.SpeedAdjustPopWindow;
import com.prilalix.views.TimeSelectPopWindow;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.presenter.PointVideoHelper;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LocalRecordManager;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.widget.MTimer;
import com.dortavio.camera.widget.QuickBrowseDialog;
import com.dortavio.camera.widget.RuleAlertDialog;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RulerAcrdActivity extends AppCompatActivity implements
        SpeedAdjustPopWindow.OnPlaySpeedChangedListener,
        QuickBrowseDialog.OnQucikListener, MTimer.OnMTimerListener,
        SelectNvrChannelWindow2.OnChannelSelectedListener,
        LocalRecordManager.OnLocalRecordLinstener,
        TimeSelectPopWindow.OnTimeSelectedListener,
        BackPlayNoCardView.OnBuyCloudServiceListener {

    private String TAG = RulerAcrdActivity.class.getSimpleName();


    private boolean isFiveArrived;

    private int signalQuality;
    private int wifiSignal;


    @BindView(R.id.mn_play_control)
    PrilaLixPlayControl mnPlayControl;

    private DevicesBean mDevice;

    private long click_time;
    private static boolean isFinished = false;

    //下载回放的状态
    private volatile int totalPerAlarm = 0, downloadSucAlarm = 0, downloadFailAlarm = 0,playComplete = 0;

    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    RuleAlertDialog shareDueDlg;

    public void shareDue(String sn) {
        // Notices for other devices are ignored; mDevice must be set or nothing happens.
        if (mDevice != null && mDevice.getSn().equals(sn)) {
            // A recording in progress, marked by the "on" tag, is stopped before the task is
            // released.
            if ("on".equals(btnVideoTape.getTag())) {
                mnPlayControl.stopRecord();
            }

            LogUtil.i(TAG, "==== MNJni shareDue ====");
            mnPlayControl.releaseTask();
            // The dialog is built once and reused, and shown only when not already visible, so
            // repeated expiry notices for the same device do not stack dialogs.
            if (shareDueDlg == null) {
                shareDueDlg = new RuleAlertDialog(this)
                        .builder()
                        .setTitle(getString(R.string.notifyTitle))
                        .setMsg(getString(R.string.tv_share_expired_or_canneled))
                        .setMsgAlignStyle(Gravity.CENTER)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setPositiveButton(getString(R.string.modify_confirm), view -> {
                                    try {
                                        // The finish work runs on the pool thread, not on the
                                        // click thread; isFinished is static, so it stays set
                                        // across instances of this activity.
                                        cachedThreadPool.execute(() -> {
                                            isFinished = true;
                                            // Only one live-play screen is told of the expiry: the
                                            // NVR one wins when both instances exist.
                                            if (LiveNvrPlayActivity.Instance != null) {
                                                LiveNvrPlayActivity.Instance.shareDueFinish();

                                            } else if (LivePlayActivity.Instance != null) {
                                                LivePlayActivity.Instance.shareDueFinish();
                                            }
                                            RulerAcrdActivity.this.finishActivity();
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                        );
            }
            if (!shareDueDlg.isShowing()) {
                shareDueDlg.show();
            }

        }
    }

    @BindView(R.id.btnVideoTape)
    ImageView btnVideoTape;

    private static class MyHandler extends Handler {
        private final WeakReference<RulerAcrdActivity> mActivity;

        public MyHandler(RulerAcrdActivity activity) {
            mActivity = new WeakReference<RulerAcrdActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                // The handler holds the activity only weakly, so every branch checks for null in
                // case the activity has already been collected.
                final RulerAcrdActivity activity = mActivity.get();
                if (activity != null && msg.what == RE_REQUEST_VIDEOS_MSG) {
                    LogUtil.i(activity.TAG, "rlNoTfcardView handleMessage 11 ==>  , RE_REQUEST_VIDEOS_MSG = ");
                    activity.getTfVideosInfo();
                } else if (activity != null && msg.what == GET_P2P_MSG) {
                    LogUtil.i(activity.TAG, "rlNoTfcardView handleMessage 11 ==>  , GET_P2P_MSG = ");
                    activity.getP2pState();
                } else if (activity != null && msg.what == activity.fourPouseMsgWhat) {
                    LogUtil.i("setDestoryTaskLooper", "setDestoryTaskLooper Ruler handleMessage");
                    //4g 暂停或者销毁
                    if (activity.btnVideoTape != null && "on".equals(activity.btnVideoTape.getTag())) {
                        // When the tip already shows the task as finished or offline, nothing is
                        // stopped and the point-video report below is skipped as well, because the
                        // early return leaves the whole handler.
                        if (activity.getString(R.string.task_finished).equals(activity.mnPlayControl.getTipTagTip())
                                || activity.getString(R.string.task_offline).equals(activity.mnPlayControl.getTipTagTip()))
                            return;
                        activity.mnPlayControl.stopRecordAndPouseTasked();
                        // The tag is flipped to "off" so later checks against "on" treat recording
                        // as stopped.
                        activity.btnVideoTape.setTag("off");
                    } else {
                        if (activity.getString(R.string.task_finished).equals(activity.mnPlayControl.getTipTagTip())
                                || activity.getString(R.string.task_offline).equals(activity.mnPlayControl.getTipTagTip())) {
                            return;
                        }
                        LogUtil.i("setDestoryTaskLooper", "setDestoryTaskLooper Ruler ctivity.mnPlayControl.mnts_FivePaused();");
                        activity.mnPlayControl.mnts_FivePaused();
                    }
                    if (activity.pointVideoHelper != null) {
                        activity.pointVideoHelper.setPointVideoData(activity.mDevice.getSn(), activity.click_time,
                                activity.mnPlayControl.getVideoOpenTime(), System.currentTimeMillis(),
                                activity.mnPlayControl.getTotalFlow() - PointVideoHelper.CutentRuldFlowTip
                                , activity.wifiSignal, activity.signalQuality, activity.link_way, 2);
                        PointVideoHelper.CutentRuldFlowTip = activity.mnPlayControl.getTotalFlow();
                        activity.mnPlayControl.setVideoOpenFalse();
                        activity.isFiveArrived = true;
                    }
                } else if (activity != null && msg.what == DOWNLOAD_TF_VIDEOS_FINISH) {
                    if (activity.downTFVideoDialog != null) {
                        activity.downTFVideoDialog.dismiss();
                        // The global videoing flag is cleared only when the download dialog
                        // existed; if it is null the flag is left as it was.
                        Constants.isVideoing = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private static int DOWNLOAD_TF_VIDEOS_FINISH = 4444;
    private DownTFVideoDialog downTFVideoDialog;

    private static int RE_REQUEST_VIDEOS_MSG = 2222;
    private static int GET_P2P_MSG = 3333;
    private int link_way = -1;   //回放连接方式

    public class QuickAlarmRunable implements Runnable {

        private volatile Deque<String> VDeque = new ArrayDeque<>();
        private Thread thread = null;
        private volatile boolean localStatePause = false;

        public void addUrl(String url) {
            // URLs are queued only after startRun has created the worker thread; before that they
            // are dropped.
            if (thread != null)
                VDeque.addLast(url);
        }

        public void clearAll() {
            VDeque.clear();
        }

        /**
         * Synchronized with stopRun so two callers cannot start two worker threads; a second call
         * while running does nothing.
         */
        public synchronized void startRun() {
            if (thread == null) {
                thread = new Thread(this);
                localStatePause = false;
                thread.start();
            }

        }

        /**
         * Clears the thread reference so the loop sees null and exits, and empties the queue so a
         * later startRun does not replay old URLs.
         */
        public synchronized void stopRun() {
            if (thread != null) {
                thread.interrupt();
                thread = null;
            }
            clearAll();
        }

        @Override
        public void run() {
            while (true) {
                // The loop ends once stopRun has cleared the thread or interrupted it; an
                // interrupt during the sleep also breaks out.
                if (thread != null && !thread.isInterrupted()) {
                    // While paused the queue is kept and polled again every 200 ms.
                    if (!localStatePause) {
                        if (!VDeque.isEmpty()) {
                            if (VDeque.size() > 0) {
                                String url = VDeque.pollFirst();
                                progressLoadImage(url);
                                playComplete++;
                                LogUtil.i(TAG, "playComplete( " + playComplete + " ) == downSuc( " + downloadSucAlarm + " ) + downFailed( " + downloadFailAlarm + " )  = " + (downloadSucAlarm + downloadFailAlarm) + " = totalPerAlarm( " + totalPerAlarm + ")");
                                // Playback counts as complete when every successfully downloaded
                                // item has been played and every requested item has either
                                // succeeded or failed, e.g. totalPerAlarm 5 with 4 successes, 1
                                // failure and 4 played.
                                if ((playComplete == downloadSucAlarm) && ((downloadSucAlarm + downloadFailAlarm) == totalPerAlarm)) {
                                    LogUtil.i(TAG, "QuickAlarmRunable playCompleted()");
                                    playCompleted();
                                }
                            }
                        }
                    }
                } else {
                    break;
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }

        public void pause() {
            localStatePause = true;
        }

        public void resume() {
            localStatePause = false;
        }
    }

    private enum TFRecordState {
        TF_Record_Requesting,
        TF_Record_Req_Timeout,
        TF_SRecord_Req_Finished
    }

    public enum TFState {
        TF_Store_Requesting,
        TF_Store_Req_Timeout,
        TF_Store_Req_DevOffline,
        TF_Store_Req_No_Card,
        TF_Store_Req_Normal_Card,
        TF_Store_Req_NeedFormat_Card,
        TF_Store_Req_UnSupport_Card,
        TF_Store_Req_UnSupported_Card,
        TF_Store_Req_ProtocolRequestFailed,
        TF_Store_Req_Failed,
        TF_Store_Req_Exception
    }

    private int fourPouseMsgWhat = 9000;
    private int deLayTime = 300;
    private MyHandler myHandler = new MyHandler(this);
    private PointVideoHelper pointVideoHelper;

    @BindView(R.id.ll_touch_layout)
    RelativeLayout llTouchLayout;

    private void setDestoryTaskLooper() {
        LogUtil.i("setDestoryTaskLooper", "setDestoryTaskLooper Ruler");
        myHandler.removeMessages(fourPouseMsgWhat);
        // Re-arms the idle pause: any pending message is dropped first so only one timer exists,
        // then it fires after deLayTime seconds, 300 * 1000 = 300000 ms, i.e. five minutes with no
        // further activity.
        myHandler.sendEmptyMessageDelayed(fourPouseMsgWhat, deLayTime * 1000);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtil.i(TAG, "onViewClicked ------------ruler 被点了  -------------");
        if (mDevice != null) {
            if (AbilityTools.isFourGEnable(mDevice) && mDevice.getSignalModel() != 2) {
                LogUtil.i(TAG, "onViewClicked ------------ruler 开始  -------------");
                // Each touch on a 4G device (signal model other than 2) restarts the five-minute
                // idle countdown; removing the old message first keeps repeated touches from
                // stacking several pause messages.
                myHandler.removeMessages(fourPouseMsgWhat);
                myHandler.sendEmptyMessageDelayed(fourPouseMsgWhat, deLayTime * 1000);
            }
        }
        return super.onTouchEvent(event);
    }

    public void onViewClicked() {
        // The listener returns false, so touches on this layout are not consumed and still reach
        // other handlers.
        llTouchLayout.setOnTouchListener((v, event) -> {
            return false;
        });
    }
}
