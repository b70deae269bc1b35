/*
 * Runs a device firmware upgrade screen. It takes package and version details from the launching
 * intent, sends the upgrade request over the native message tunnel, then asks the device for
 * status on each poll of a shared per-device timer task. Tunnel replies go through OnEtsTunnel
 * into refreshUi2 on the UI thread, which switches the display by state and ends in goUpSucc or
 * goFial. In the "Upgrading" state a once-per-second Timer drives a simulated progress toward 90%
 * of the bar, blended with the real value; if it runs out the upgrade counts as failed. After ten
 * silent polls while upgrading, the firmware version is checked with a server query instead.
 */
package com.dortavio.camera.activity.devconfig_old;

import RENVERA.MNEtsTtunelProcessor;
import RENVERA.MNJni;
import RENVERA.inface.IMNEtsTunnelFace;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.prilalix.views.SaundProgressBar;
import com.dortavio.camera.DevApi;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.homepage.LivePlayActivity;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.bean.FirmwareVerBean;
import com.dortavio.camera.bean.UpFirmCallbackBean;
import com.dortavio.camera.dialog.FirmWaitFourGDialog;
import com.dortavio.camera.presenter.GetFirmwareVerHelper;
import com.dortavio.camera.presenter.viewinface.GetFirmwareVerView;
import com.dortavio.camera.tools.DevListMapTimerTaskManager;
import com.dortavio.camera.tools.TipClickDevListMapTools;
import com.dortavio.camera.tools.TipDevListMapTools;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.CountDownTimerUtils;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.PointDevUpFirmManager;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.MTimerTask;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 描述：   设备固件升级界面
 */
public class Old_DevUpFirmActivity extends BaseActivity implements IMNEtsTunnelFace, MTimerTask.OnTimerListener,
        BaseActivity.OnBackClickListener, GetFirmwareVerView, SaundProgressBar.onLoadingCallBackListener {
    private String TAG = getClass().getSimpleName();
    /**
     * Display texts read from the intent in onCreate; _devlatestVer is also the target that
     * GetFirmwareVerSuc compares against.
     */
    private String _devName, _devCurrentVer, _devlatestVer, _devDesc;
    /**
     * Package URL, MD5 and size are passed unchanged to MNJni.FirmwareUpgradeRequest in onClick.
     */
    private String pPkgUrl;
    private String pszPkgMD5;
    private long lPkgSize;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.dev_firm_old)
    TextView devFirmOld;
    @BindView(R.id.dev_firm_future)
    TextView devFirmFuture;
    @BindView(R.id.dev_goup)
    Button devGoup;
    @BindView(R.id.dev_up_pro)
    SaundProgressBar devUpPro;
    @BindView(R.id.dev_loading_tip)
    TextView devLoadingTip;
    @BindView(R.id.dev_loading)
    LinearLayout devLoading;
    @BindView(R.id.dev_tip_up)
    ScrollView devTipUp;
    @BindView(R.id.dev_loading_content)
    TextView devLoadingContent;
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.iv_up_1)
    ImageView ivUp1;
    @BindView(R.id.iv_complete)
    ImageView ivComplete;

    /**
     * Every native tunnel call is run on this pool so none blocks the UI thread.
     */
    ExecutorService threadPool = Executors.newCachedThreadPool();
    /**
     * Drives ProgressTickTask once the "Upgrading" state first arrives; cancelled in goUpSucc and
     * onDestroy, and a cancelled Timer rejects any later schedule.
     */
    private final Timer timer = new Timer();
    /**
     * Seconds of simulated time: one per ProgressTickTask run, counted from the first "Upgrading"
     * reply.
     */
    private int timeCount = 0;

    /**
     * Created on the main thread with the no-argument constructor, so it handles ticks on the main
     * looper and may touch views. Each tick advances timeCount and redraws with the last real
     * progress; once timeCount passes updateTime the tick task is cancelled.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            timeCount++;
            if (timeCount <= updateTime) {
                setUpdateUIProgress(staProgress, timeCount);
            } else {
                task.cancel();
            }
        }
    };

    /**
     * sn keys every tunnel request, reply filter and shared map entry for the device; keeplive
     * starts periodic keep-alive requests only when it equals "keeplive".
     */
    private String sn, keeplive;
    MTimerTask mTimerTask, mRingTimerTask;
    /**
     * Latest device progress times ten, so a device value of 0 to 100 becomes 0 to 1000.
     */
    int staProgress;
    private TimerTask task;
    /**
     * Length of the simulated upgrade in ticks, and in seconds for the timeout countdown; it is
     * declared before countDownTimerUtils so that initializer sees 500 and not 0.
     */
    int updateTime = 500;
    /**
     * Changed only by stepSpeed.
     */
    private double stepTotal = 900.0;
    /**
     * 假数据时间总步长
     */
    double timeCurrentStepProcess;
    PointDevUpFirmManager.UpdateStatusUser updateStatusUser;

    long Click_upgrade_now_time;//点击更新的当前时间戳
    /**
     * Per-device record of upgrade times, versions and result, kept by PointDevUpFirmManager and
     * filled in as states arrive.
     */
    PointDevUpFirmManager.DetailBean snToDevFirmPointBean;

    @BindView(R.id.activity_gif_giv)
    ImageView activityGifGiv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.dev_firm_up_old);
        setTvTitle(getString(R.string.st_volume_update));
        // From here the tunnel processor delivers device replies to OnEtsTunnel; onDestroy
        // unregisters.
        MNEtsTtunelProcessor.getInstance().register(this);
        // The dialog cannot be dismissed by the user, and its owner is set because goUpSucc and
        // onDestroy touch it only when getOwnerActivity() is non-null.
        firmWaitFourGDialog = new FirmWaitFourGDialog(Old_DevUpFirmActivity.this);
        firmWaitFourGDialog.setCanceledOnTouchOutside(false);
        firmWaitFourGDialog.setCancelable(false);
        firmWaitFourGDialog.setOwnerActivity(this);
        if (getIntent() != null) {
            Intent intent = getIntent();
            _devName = intent.getStringExtra("dev_name");
            _devCurrentVer = intent.getStringExtra("ver");
            _devlatestVer = intent.getStringExtra("upver");
            _devDesc = intent.getStringExtra("file_desc");
            pPkgUrl = intent.getStringExtra("pPkgUrl");
            pszPkgMD5 = intent.getStringExtra("md");
            // Read as an int extra, so the size passed on is limited to int range and is 0 when
            // absent.
            lPkgSize = intent.getIntExtra("size", 0);
            sn = intent.getStringExtra("uuid");
            keeplive = intent.getStringExtra("keeplive");
            LogUtil.i(TAG, sn + "," + pPkgUrl + "," + pszPkgMD5 + "," + lPkgSize);
            // The description may carry the four characters backslash, r, backslash, n as text;
            // they are turned into real line breaks.
            if (_devDesc != null && _devDesc.contains("\\r\\n")) {
                tvDesc.setText(_devDesc.replace("\\r\\n", "\n"));
            } else {
                tvDesc.setText(_devDesc);
            }
            devFirmOld.setText(getString(R.string.current_ver) + _devCurrentVer);
            devFirmFuture.setText(getString(R.string.last_ver) + _devlatestVer);
            // The record and the poll task are created before they are fetched, so both lookups
            // find an entry for sn. This activity then becomes the listener of the shared poll
            // task.
            DevListMapTimerTaskManager.getInstance().addTimerTask(sn);
            String Click_upgrade_position = intent.getStringExtra("Click_upgrade_position");

            /**
             * 升级时间
             */
            PointDevUpFirmManager.getInstance().addDevFirmPointBean(sn);
            snToDevFirmPointBean = PointDevUpFirmManager.getInstance().getSnToDevFirmPoint(sn);
            mTimerTask = DevListMapTimerTaskManager.getInstance().getTimerTask(sn, snToDevFirmPointBean);
            mTimerTask.setOnTimerListener(this);

            /**
             * 重新进来的
             */
            if (intent.getBooleanExtra("dev_uping", false)) {
                //显示进度条
                devGoup.setVisibility(View.GONE);
                devTipUp.setVisibility(View.GONE);
                devLoading.setVisibility(View.VISIBLE);
                /**
                 * 主动去请求升级进度
                 */
                threadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        MNJni.RequestWithMsgTunnel(sn, DevApi.getUpdateStatus);
                    }
                });
            } else {
                // First entry: records where and when the upgrade was offered, and presets the
                // post-upgrade version to the target.
                snToDevFirmPointBean.setClick_upgrade_position(Click_upgrade_position);
                snToDevFirmPointBean.setClick_upgrade_time(System.currentTimeMillis());
                snToDevFirmPointBean.setOld_version(_devCurrentVer);
                snToDevFirmPointBean.setTarget_version(_devlatestVer);
                snToDevFirmPointBean.setAfter_upgrade_version(_devlatestVer);

            }
            /**
             * 序列化 上来
             */
            updateStatusUser = PointDevUpFirmManager.getInstance().getUpdateStatusUser(sn, snToDevFirmPointBean);
            // The bar starts empty, and its loading callback moves the animation view along with
            // it.
            devUpPro.setProgress(0);
            devUpPro.setOnLoadingCallBackListener(this);
            // One keep-alive is sent now and more through mRingTimerTask, started with 5000 ms,
            // until onClick or onDestroy stops it.
            if (keeplive != null && "keeplive".equals(keeplive)) {
                threadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        MNJni.RequestWithMsgTunnel(sn, DevApi.keeplives);
                    }
                });
                mRingTimerTask = new MTimerTask(new MTimerTask.OnTimerListener() {
                    @Override
                    public void OnTimerRun() {
                        threadPool.execute(new Runnable() {
                            @Override
                            public void run() {
                                MNJni.RequestWithMsgTunnel(sn, DevApi.keeplives);
                            }
                        });
                    }

                    @Override
                    public void OnTimerFinished() {

                    }
                });
                mRingTimerTask.postDelayed(5000, 0);
            }
            setBackClickListener(this);
        }

        firmwareVerHelper = new GetFirmwareVerHelper(this);
        // Re-queries the firmware version. GetFirmwareVerSuc and GetFirmwareVerFailed re-arm it
        // with 15000 ms until the reported version equals the target.
        stopGetFirmTask = new MTimerTask(new MTimerTask.OnTimerListener() {
            @Override
            public void OnTimerRun() {
                if (firmwareVerHelper != null) {
                    firmwareVerHelper.getFirmwareVer(sn, pal, lang, 1, 0);
                }
            }

            @Override
            public void OnTimerFinished() {

            }
        });

        //设置加载动画
        Glide.with(this).load(R.drawable.loading_firm).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(activityGifGiv);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Like onBackClick, returns result code 1000 with the device serial so the caller can tell
        // which device was open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("devSn", sn);
            setResult(1000, intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Stops the tick Timer, the version re-query and the keep-alive, and dismisses the dialog
        // only while it still has an owner.
        if (timer != null)
            timer.cancel();
        if (stopGetFirmTask != null) {
            stopGetFirmTask.stopPostDelay();
            stopGetFirmTask = null;
        }
        if (mRingTimerTask != null) {
            mRingTimerTask.stopPostDelay();
        }
        if (firmWaitFourGDialog != null && firmWaitFourGDialog.getOwnerActivity() != null) {
            firmWaitFourGDialog.dismiss();
        }
        super.onDestroy();
        // Unregistered after super.onDestroy, so replies stop reaching this screen.
        MNEtsTtunelProcessor.getInstance().unregister(this);
    }


    @OnClick(R.id.dev_goup)
    public void onClick() {
        // 点击过
        TipClickDevListMapTools.getInstance().add(sn, sn);
        setTvTitle(getString(R.string.st_volume_update));
        devGoup.setVisibility(View.GONE);
        devTipUp.setVisibility(View.GONE);
        devLoading.setVisibility(View.VISIBLE);
        Click_upgrade_now_time = System.currentTimeMillis();
        /**
         * 点击升级时间
         */
        if (snToDevFirmPointBean != null) {
            snToDevFirmPointBean.setClick_upgrade_now_time(Click_upgrade_now_time);
        }
        // Both calls run in order on one worker, so status is asked only after the upgrade request
        // has been sent.
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                MNJni.FirmwareUpgradeRequest(sn, pPkgUrl, lPkgSize, pszPkgMD5);
                MNJni.RequestWithMsgTunnel(sn, DevApi.getUpdateStatus);
            }
        });
        if (updateStatusUser != null) {
            updateStatusUser.getOldUpdateStatusData();
        }
        // Keep-alive stops once the upgrade has started.
        if (mRingTimerTask != null) {
            mRingTimerTask.stopPostDelay();
        }
        mTimerTask.postDelayed(1300, 0);//每1.3秒钟获取升级状态
        // Closes the camera settings, device settings and live-play screens while the upgrade
        // runs.
        destroyActivitys();
    }


    @Override
    public void OnEtsTunnel(String sn, final String jsonData, int len) {
        LogUtil.i(TAG, "PointFirmHelper 固件升级onReq OnEtsTunnel data | " + jsonData + "," + sn + ";" + len);
        try {
            // Replies for other devices, or whose id is not 192, are dropped. A reply with result
            // false leaves the UI unchanged: it clears the clicked mark and re-adds the device to
            // TipDevListMapTools under its id.
            if (sn.equals(this.sn)) {
                // 转换成对象读取信息
                UpFirmCallbackBean info = new Gson().fromJson(jsonData, UpFirmCallbackBean.class);
                if (info.getId() != 192) {
                    return;
                }
                if (!info.isResult()) {
                    TipClickDevListMapTools.getInstance().removeSn(this.sn);
                    String id = TipDevListMapTools.getId(this.sn);
                    TipDevListMapTools.getInstance().add(id, this.sn);
                    return;
                }
                refreshUi2(info);
            }

        } catch (Exception e) {
            // Parse errors and missing fields are caught here and only logged.
            e.printStackTrace();
        }
    }

    /**
     * 设置当前进度
     * 假的进度条走满仍未完成，按升级失败处理
     *
     * @param progress 真实进度
     * @param time     假时间
     */
    public void setUpdateUIProgress(double progress, double time) {
        LogUtil.d("HJZ-PRILALIX-IOT", "进度条 ==>" + staProgress + "真实数据==>" + progress + ",,假时间==>" + time);
        // Time has run out while the real progress never finished: the bar is fixed at 90% and the
        // upgrade is treated as failed.
        if (time >= updateTime) {// 假的进度条走到了updateTime秒，真实进度还没到
            LogUtil.d("HJZ-PRILALIX-IOT", "假的进度条真的走到了" + updateTime + "s了");
            devUpPro.setProgress((int) (devUpPro.getMax() * 0.90));
            goFial();
        } else {
            double falseProgressTime = devUpPro.getMax() * 0.90 / updateTime; //求得假数据步长
            timeCurrentStepProcess += falseProgressTime;//当前时间步长
            LogUtil.i("HJZ-PRILALIX-IOT", "进度条 ==>" + staProgress + "真实数据总步长==>" + progress + ",,假数据总步长==>" + timeCurrentStepProcess);
            // Real 500 against simulated 180 shows 500. After ten silent polls while upgrading,
            // the simulated value instead jumps to the real one, shown only while it stays within
            // 90%.
            if (progress >= timeCurrentStepProcess) {
                LogUtil.d("HJZ-PRILALIX-IOT", "真实数据大于假数据步长 ，真步长==》" + progress + "假步长==》" + timeCurrentStepProcess);
                // 真实数据的进度>假数据的进度
                if (tipCount == 10 && "Upgrading".equals(TipUpGrade)) {
                    LogUtil.d("HJZ-PRILALIX-IOT", "说明设备可能没获取到，这个时候假的进度条要定位到当前在真实数据");
                    timeCurrentStepProcess = progress;
                    if (timeCurrentStepProcess <= devUpPro.getMax() * 0.90) {
                        devUpPro.setProgress((int) (Math.ceil(timeCurrentStepProcess))); //真实数据的进度都比90%小，设置给它
                    }
                } else {
                    LogUtil.d("HJZ-PRILALIX-IOT", "设置真实数据");
                    devUpPro.setProgress((int) (Math.ceil(progress)));// 设置真实数据进度
                }
            } else {
                // 真实数据的进度<假数据的进度
                LogUtil.d("HJZ-PRILALIX-IOT", "真数据步长小于假的步长真步长==》" + progress + "假步长==》" + timeCurrentStepProcess);
                // Real 100 against simulated 180 shows 180. Past 90% the bar stops moving until a
                // real value or success moves it on.
                if (timeCurrentStepProcess <= devUpPro.getMax() * 0.90) {
                    devUpPro.setProgress((int) (Math.ceil(timeCurrentStepProcess)));
                }
            }
        }
    }

    /**
     * 计算 升级进度条缓慢增加
     *
     * @param progress 真实进度
     * @return 步长总数
     */
    private double stepSpeed(double progress) {
        if (0 <= progress && progress <= 180) {
            stepTotal = 300;
        } else if (180 < progress && progress <= 600) {
            stepTotal = 667;
        }
        return stepTotal;
    }

    /**
     * 升级失败
     **/
    private void goFial() {
        TipClickDevListMapTools.getInstance().removeSn(sn);
        String id = TipDevListMapTools.getId(sn);
        TipDevListMapTools.getInstance().add(id, sn);
        mTimerTask.stopPostDelay();//停止获取升级进度
        LogUtil.i(TAG, "st_device_update_prompt_fail refreshUi2 failStatus(status) 升级失败" + getString(R.string.st_device_update_prompt_fail));
        devLoadingTip.setText(getString(R.string.ver_fail));
        snToDevFirmPointBean.setResult(false);
        finish();
    }

    /**
     * tipCount counts polls since the last reply. TipUpGrade holds "Upgrading" once that state is
     * seen. isUp makes the "Upgrading" setup run only once.
     */
    int tipCount = 0;
    private String TipUpGrade = "";
    boolean isUp = true;
    /**
     * 根据升级状态刷新界面
     *
     * @param info
     */
    private void refreshUi2(UpFirmCallbackBean info) {
        // Runs on the UI thread because replies arrive through the tunnel callback.
        runOnUiThread(() -> {
            tipCount = 0;//清空超时时间
            staProgress = info.getParams().getProgress();
            String status = info.getParams().getState();
            // A device progress of 37 becomes 370 here, and 100 becomes 1000.
            staProgress *= 10; //放大十倍，最终值1000
            LogUtil.i("HJZ-PRILALIX-IOT", "PointFirmHelper 固件升级onReq OnEtsTunnel data | " + staProgress);
            // "Preparing" and "Downloading" show the real scaled progress directly and reveal the
            // progress panel if it is hidden.
            if ("Preparing".equals(status)) {// 升级准备
                devUpPro.setProgress(staProgress);
                if (devLoading != null && devLoading.getVisibility() == View.GONE) {
                    devGoup.setVisibility(View.GONE);
                    devTipUp.setVisibility(View.GONE);
                    devLoading.setVisibility(View.VISIBLE);
                }
                devLoadingTip.setText(getString(R.string.ver_pre));
            } else if ("Downloading".equals(status)) {// 下载固件
                devUpPro.setProgress(staProgress);
                if (devLoading != null && devLoading.getVisibility() == View.GONE) {
                    devGoup.setVisibility(View.GONE);
                    devTipUp.setVisibility(View.GONE);
                    devLoading.setVisibility(View.VISIBLE);
                }
                devLoadingTip.setText(getString(R.string.ver_load));
            } else if ("Upgrading".equals(status)) {// 升级中
                // Each "Upgrading" reply also advances the simulated progress by one step.
                setUpdateUIProgress(staProgress, timeCount);
                if (devLoading != null && devLoading.getVisibility() == View.GONE) {
                    devGoup.setVisibility(View.GONE);
                    devTipUp.setVisibility(View.GONE);
                    devLoading.setVisibility(View.VISIBLE);
                }
                // On the first "Upgrading" reply, the 1-second tick task starts after 1000 ms, the
                // record gets its download time, the step images light up and the
                // updateTime-second timeout countdown begins.
                if (isUp) {
                    isUp = false;
                    task = new ProgressTickTask(this);
                    timer.schedule(task, 1000, 1000);
                    if (snToDevFirmPointBean != null) {
                        snToDevFirmPointBean.setDownload_firmware_time(System.currentTimeMillis());
                    }
                    ivUp.setImageResource(R.mipmap.set_firmware_img_dot_pre);
                    ivUp1.setImageResource(R.mipmap.set_firmware_img_wire_pre);
                    devLoadingTip.setText(getString(R.string.ver_up));
                    TipUpGrade = status;
                    if (countDownTimerUtils != null) {
                        countDownTimerUtils.start();
                    }
                }
            } else if ("Succeeded".equals(status)) {// 升级成功
                devUpPro.setProgress(staProgress);
                LogUtil.i(TAG, "staProgress |Succeeded ");
                if (snToDevFirmPointBean != null) {
                    snToDevFirmPointBean.setUpgrade_total_time(System.currentTimeMillis());
                    snToDevFirmPointBean.setResult(true);
                }
                devLoadingTip.setText(getString(R.string.ver_succ_wait));
                ivComplete.setImageResource(R.mipmap.set_firmware_img_dot_pre);
                goUpSucc();
                return;
            }

            // An "Upgrading" reply at 1000, a device value of 100, is handled the same as
            // "Succeeded".
            if ("Upgrading".equals(status) && staProgress == 1000) {
                devUpPro.setProgress(staProgress);
                LogUtil.i(TAG, "Upgrading staProgress ==== 100,,,," + staProgress);
                devLoadingTip.setText(getString(R.string.ver_succ_wait));
                ivComplete.setImageResource(R.mipmap.set_firmware_img_dot_pre);
                // 更新总时间戳
                if (snToDevFirmPointBean != null) {
                    snToDevFirmPointBean.setUpgrade_total_time(System.currentTimeMillis());
                    snToDevFirmPointBean.setResult(true);
                }
                goUpSucc();
                return;
            }

            // No state in the reply: only the clicked mark is cleared.
            if (status == null) {
                TipClickDevListMapTools.getInstance().removeSn(sn);
                return;
            }

            // Any state not handled above and not in failStatus leaves the screen as it is.
            if (failStatus(status)) {// 失败了
                goFial();
            }

        });
    }

    // 升级成功
    private void goUpSucc() {
        // Cancelling the Timer stops the simulated ticks. The 5-second countdown then closes the
        // screen.
        if (timer != null) {
            timer.cancel();
        }
        LogUtil.d("PointFirmHelper", "jsonData===>goUpSucc");
        countDownTimer.start();
        TipClickDevListMapTools.getInstance().removeSn(sn);
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Tells the device over the tunnel that the finished status has been read.
                MNJni.RequestWithMsgTunnel(sn, DevApi.getUpdateStatusDone);
            }
        });


        if (firmWaitFourGDialog.getOwnerActivity() != null) {
            firmWaitFourGDialog.setContextMsg(getString(R.string.update_success));
        }

        // Stops polling, moves the device back to the tip map and asks the home screen, if
        // present, to refresh.
        mTimerTask.stopPostDelay();
        String id = TipDevListMapTools.getId(sn);
        TipDevListMapTools.getInstance().add(id, sn);
        if (HomeActivity.getInstance() != null) {
            HomeActivity.getInstance().refresh(0);
        }


    }

    /**
     * 升级失败状态
     *
     * @param status
     * @return
     */
    private boolean failStatus(String status) {
        // Exact, case-sensitive match against these five state names; callers pass a non-null
        // status.
        String[] failedStatus = {"Invalid", "Failed",
                "Cancelled", "NotEnoughMemory", "FileUnmatch"};
        for (int i = 0; i < failedStatus.length; i++) {
            if (status.equals(failedStatus[i])) {
                return true;
            }
        }
        return false;
    }


    /**
     * Shows the seconds left before closing after success: 4999 ms left shows "4" plus the text.
     * It cancels itself once the activity is finishing.
     */
    private final CountDownTimerUtils countDownTimer = new CountDownTimerUtils(5 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (!isFinishing()) {
                devLoadingContent.setText((String.valueOf(millisUntilFinished / 1000)) + getString(R.string.ver_fives));
            }
            if (isFinishing()) {
                cancel();
            }
        }

        @Override
        public void onFinish() {
            finish();
        }
    };

    /**
     * Upgrade timeout of updateTime seconds, started on the first "Upgrading" reply, with the
     * remaining seconds shown in the title bar's right slot. When it runs out it shows a failure
     * toast, does the same map clean-up as goFial, refreshes home and closes.
     */
    private final CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(updateTime * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (!isFinishing()) {
                String text = String.valueOf(millisUntilFinished / 1000);
                setRight(text);
            }
            if (isFinishing()) {
                cancel();
            }
        }

        @Override
        public void onFinish() {
            ToastUtils.MyToastCenter(getResources().getString(R.string.st_device_update_prompt_fail));
            TipClickDevListMapTools.getInstance().removeSn(sn);//已经超时了，移除该模块
            if (mTimerTask != null) {
                mTimerTask.stopPostDelay();
            }
            String id = TipDevListMapTools.getId(sn);
            TipDevListMapTools.getInstance().add(id, sn);
            if (HomeActivity.getInstance() != null) {
                HomeActivity.getInstance().refresh(0);
            }
            finish();//失败了
        }
    };

    /**
     * Each screen is closed through its static instance, and only when that instance is non-null.
     */
    private void destroyActivitys() {
        if (Old_DevCameraSetActivity.getInstance() != null) {
            Old_DevCameraSetActivity.getInstance().finish();
        }
        if (Old_DevSetMainActivity.getInstance() != null) {
            Old_DevSetMainActivity.getInstance().finish();
        }
        if (LivePlayActivity.Instance != null) {
            LivePlayActivity.Instance.finish();
        }
    }


    /**
     * Runs on each poll of the shared task: requests status and counts the poll. Since every reply
     * resets tipCount, a reply arriving within ten polls means no version query.
     */
    @Override
    public void OnTimerRun() {
        LogUtil.d("Old_DevUpFirmActivity", "========PointFirmHelper AAAAAAAA   间隔1.3秒钟查询一次   =================");
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                MNJni.RequestWithMsgTunnel(sn, DevApi.getUpdateStatus);
            }
        });
        tipCount++;
        // Matches only at exactly 10, so a silent streak starts one version query; stopGetFirmTask
        // repeats it after that.
        if (tipCount == 10 && "Upgrading".equals(TipUpGrade)) {
            // 连续多次没有收到升级状态，查询固件版本
            getDeNewFirm();
        }
    }

    /**
     * Defaults used by stopGetFirmTask; getDeNewFirm replaces them with the per-device values
     * stored under "PAL"+sn and "LANG"+sn.
     */
    String pal = "PAL", lang = "SimpChinese";
    private FirmWaitFourGDialog firmWaitFourGDialog;
    GetFirmwareVerHelper firmwareVerHelper;
    MTimerTask stopGetFirmTask;

    private void getDeNewFirm() {
        pal = SharedPreferUtils.read("PAL", "PAL" + sn, "");
        lang = SharedPreferUtils.read("LANG", "LANG" + sn, "");
        // Missing stored values read as empty strings, which still pass this check.
        if (pal != null && lang != null) {
            if (firmwareVerHelper != null) {
                firmwareVerHelper.getFirmwareVer(sn, pal, lang, 1, 0);
            }
        }
    }

    @Override
    public void onBackClick() {
        Intent intent = new Intent();
        intent.putExtra("devSn", sn);
        setResult(1000, intent);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sets the shared click flag each time this screen stops.
        Constants.ISCLICK = true;
    }

    @Override
    public void GetFirmwareVerSuc(FirmwareVerBean bean, int position) {
        if (bean != null) {
            try {
                String version = bean.getCurrentVersion();
                if (!TextUtils.isEmpty(_devlatestVer)) {
                    if (_devlatestVer.equals(version)) {
                        // 升级成功
                        if (stopGetFirmTask != null) {
                            stopGetFirmTask.stopPostDelay();
                        }
                        goUpSucc();
                    } else {
                        if (stopGetFirmTask != null) {
                            stopGetFirmTask.postDelayed(15000L, 1L);
                        }
                    }
                } else {
                    LogUtil.i(TAG, "getCode::| " + bean.getCode());
                    if (stopGetFirmTask != null) {
                        stopGetFirmTask.postDelayed(15000L, 1L);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void GetFirmwareVerFailed(String msg) {
        if (stopGetFirmTask != null) {
            stopGetFirmTask.postDelayed(15000L, 1L);
        }
    }


    @Override
    public void OnTimerFinished() {
    }


    @Override
    public void onFinish(ProgressBar progressbar) {
    }

    @Override
    public void onLoadingCallBack(ProgressBar progressbar, int x) {
        LogUtil.i(TAG, "onLoadingCallBack() dx = " + x);
        if (activityGifGiv!=null) {
            activityGifGiv.setTranslationX(x);
        }
    }

}
