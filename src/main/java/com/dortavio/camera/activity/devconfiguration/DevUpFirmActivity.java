/*
 * Runs the firmware-upgrade screen for one device, identified by sn. It reads the version,
 * description and package details from the launching Intent. When the upgrade button is pressed,
 * it sends the package to the device through DevSetConfigManager. Upgrade reports arrive in
 * onGetUpgradeStateBeanBack, which updates the progress bar, step icons and tip text, and fills
 * the tracking bean. The wait is bounded in two ways: a five-minute countdown timer, and a
 * matching delayed Runnable posted on the application's main handler. On timeout the device is put
 * back in the tip list and the home screen is refreshed. On success, initGosucc removes the
 * Runnable and starts a five-second countdown that closes the screen.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dev.config.DevSetConfigManager;
import com.dev.config.DevSetInterface;
import com.dev.config.DevUpgradeManager;
import com.dev.config.bean.UpgradeStateBean;
import com.prilalix.views.SaundProgressBar;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.homepage.LivePlayActivity;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.presenter.PointFirmHelper;
import com.dortavio.camera.tools.TipClickDevListMapTools;
import com.dortavio.camera.tools.TipDevListMapTools;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.CountDownTimerUtils;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.PointDevUpFirmManager;
import com.dortavio.camera.utils.ToastUtils;

/**
 * Receives back clicks, upgrade-state reports and progress-bar position callbacks; views are bound
 * by DevUpFirmActivity_ViewBinding.
 */
public class DevUpFirmActivity extends BaseActivity implements BaseActivity.OnBackClickListener, DevSetInterface.GetUpgradeStateBeanCallBack, SaundProgressBar.onLoadingCallBackListener {
    @BindView(R.id.activity_gif_giv)
    ImageView activityGifGiv;
    @BindView(R.id.dev_firm_old)
    TextView devFirmOld;
    @BindView(R.id.dev_firm_future)
    TextView devFirmFuture;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.dev_tip_up)
    ScrollView devTipUp;
    @BindView(R.id.dev_goup)
    Button devGoup;
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.iv_up_1)
    ImageView ivUp1;
    @BindView(R.id.iv_complete)
    ImageView ivComplete;
    @BindView(R.id.add_limin)
    RelativeLayout addLimin;
    @BindView(R.id.dev_up_pro)
    SaundProgressBar devUpPro;
    @BindView(R.id.dev_loading_tip)
    TextView devLoadingTip;
    @BindView(R.id.dev_loading_content)
    TextView devLoadingContent;
    @BindView(R.id.dev_loading)
    LinearLayout devLoading;
    private String _devDesc;
    private String _devCurrentVer;
    private String _devlatestVer;
    private String sn;
    private String pPkgUrl;
    private String pszPkgMD5;
    /**
     * Filled from an int extra with default 0, so the size passed here never exceeds the int
     * range.
     */
    private long lPkgSize;
    private String TAG = DevUpFirmActivity.class.getSimpleName();
    /**
     * Stays true until the first "Upgrading" report, so the download time and step icons change
     * only once.
     */
    boolean isUp = true;
    //数据埋点结构体参数
    PointDevUpFirmManager.DetailBean snToDevFirmPointBean;
    //数据埋点
    PointDevUpFirmManager.UpdateStatusUser updateStatusUser;
    /**
     * Set to true each time initGosucc runs.
     */
    boolean isUpStateSucc;
    /**
     * Five-second close timer with one-second ticks, started by initGosucc. With 4000 ms left, a
     * tick shows "4" followed by the ver_fives text; when it finishes, the activity closes.
     */
    private final CountDownTimerUtils countDownTimer = new CountDownTimerUtils(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (!isFinishing()) {
                String countdown = String.valueOf(millisUntilFinished / 1000);
                devLoadingContent.setText(countdown + getString(R.string.ver_fives));
            }
            // Stops further ticks once the activity is finishing, so views are not updated during
            // teardown.
            if (isFinishing()) {
                this.cancel();
            }
        }

        @Override
        public void onFinish() {
            finish();

        }
    };
    /**
     * Five-minute upgrade timer, 300000 ms in one-second ticks. Each tick puts the remaining whole
     * seconds in the title bar through setRight, so 299500 ms shows "299".
     */
    private final CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(5 * 60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (!isFinishing()) {
                String countdown = String.valueOf(millisUntilFinished / 1000);
                setRight(countdown);
            }
            if (isFinishing()) {
                this.cancel();
            }
        }

        // On timeout: unmark the device as clicked, show the failure toast, re-add sn to
        // TipDevListMapTools under its id, refresh the home screen, release the manager and close.
        @Override
        public void onFinish() {
            //超时 退回设备列表
            TipClickDevListMapTools.getInstance().removeSn(sn);
            ToastUtils.MyToastCenter(getResources().getString(R.string.st_device_update_prompt_fail));
            String id = TipDevListMapTools.getId(sn);
            TipDevListMapTools.getInstance().add(id, sn);
            if (HomeActivity.getInstance() != null) {
                HomeActivity.getInstance().refresh(0);
            }
            if (upgradeManager != null) {
                upgradeManager.onRelease();
                upgradeManager = null;
            }
            finish();
        }
    };
    /**
     * Released and set to null on timeout, on success and in onDestroy; the null checks keep each
     * release to at most once.
     */
    private DevUpgradeManager upgradeManager;
    /**
     * Created in onClick and removed in initGosucc, so a successful upgrade cancels the timeout
     * report.
     */
    private Runnable upgradeTimeoutRunnable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.dev_firm_up);
        setTvTitle(getString(R.string.st_volume_update));
        // All setup, including listeners and the animation, happens only when a launching Intent
        // is present.
        if (getIntent() != null) {
            Intent intent = getIntent();
            _devCurrentVer = intent.getStringExtra("ver");
            _devlatestVer = intent.getStringExtra("upver");
            _devDesc = intent.getStringExtra("file_desc");
            pPkgUrl = intent.getStringExtra("pPkgUrl");
            pszPkgMD5 = intent.getStringExtra("md");
            lPkgSize = intent.getIntExtra("size", 0);
            sn = intent.getStringExtra("uuid");
            String click_upgrade_position = intent.getStringExtra("Click_upgrade_position");
            LogUtil.i("DevUpFirmActivity", sn + "," + pPkgUrl + "," + pszPkgMD5 + "," + lPkgSize);
            // The description may contain literal backslash-r-backslash-n text rather than real
            // line breaks; these are turned into newlines before display.
            if (_devDesc != null && _devDesc.contains("\\r\\n")) {
                tvDesc.setText(_devDesc.replace("\\r\\n", "\n"));
            } else {
                tvDesc.setText(_devDesc);
            }
            //数据埋点
            long click_upgrade_time = System.currentTimeMillis();
            // Registers a tracking bean for sn and then fetches it; the bean is shared with
            // updateStatusUser and the timeout report.
            PointDevUpFirmManager.getInstance().addDevFirmPointBean(sn);
            snToDevFirmPointBean = PointDevUpFirmManager.getInstance().getSnToDevFirmPoint(sn);
            // When dev_uping is true, an upgrade is already running. The button and tip are hidden
            // and the five-minute countdown starts at once, but no timeout Runnable is posted on
            // this path. Otherwise the click details are recorded, with after_upgrade_version set
            // to the target version in advance.
            boolean uping = intent.getBooleanExtra("dev_uping", false);
            if (uping) {
                devGoup.setVisibility(View.GONE);
                devTipUp.setVisibility(View.GONE);
                devLoading.setVisibility(View.VISIBLE);
                if (countDownTimerUtils != null) {
                    countDownTimerUtils.start();
                }
            } else {
                snToDevFirmPointBean.setClick_upgrade_position(click_upgrade_position);
                snToDevFirmPointBean.setClick_upgrade_time(click_upgrade_time);
                snToDevFirmPointBean.setOld_version(_devCurrentVer);
                snToDevFirmPointBean.setTarget_version(_devlatestVer);
                snToDevFirmPointBean.setAfter_upgrade_version(_devlatestVer);
            }

            //数据埋点
            updateStatusUser = PointDevUpFirmManager.getInstance().getUpdateStatusUser(sn, snToDevFirmPointBean, this);
            // Each label is the resource prefix joined with the raw version string; a missing
            // extra shows as "null".
            devFirmOld.setText(getString(R.string.current_ver) + _devCurrentVer);
            devFirmFuture.setText(getString(R.string.last_ver) + _devlatestVer);
            devUpPro.setProgress(0);
            devUpPro.setOnLoadingCallBackListener(this);
            setBackClickListener(this);
            // Loads the loading animation into the image that onLoadingCallBack slides along the
            // progress bar.
            Glide.with(this).load(R.drawable.loading_firm).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(activityGifGiv);
        }
    }

    /**
     * Steps run in order: stamp the click time, mark sn as clicked, send the upgrade command,
     * switch to the loading view, start status polling, close other screens for the device, post
     * the timeout, then start the countdown.
     */
    @OnClick(R.id.dev_goup)
    public void onClick() {
        if (snToDevFirmPointBean != null) {
            //数据埋点
            snToDevFirmPointBean.setClick_upgrade_now_time(System.currentTimeMillis());
        }
        // Marking sn here lets onGetUpgradeStateBeanBack show "Preparing" reports; without it
        // those reports are ignored.
        TipClickDevListMapTools.getInstance().add(sn, sn);
        DevSetConfigManager.upgradeFirmware(sn, pPkgUrl, lPkgSize, pszPkgMD5);
        devGoup.setVisibility(View.GONE);
        devTipUp.setVisibility(View.GONE);
        devLoading.setVisibility(View.VISIBLE);
        if(updateStatusUser!=null){
            updateStatusUser.getNewUpdateStatusData(sn);
        }
        // Closes the settings and live-view screens so they are not reopened during the upgrade.
        if (DevCameraSetActivity.getInstance() != null) {
            DevCameraSetActivity.getInstance().finish();
        }
        if (DevSetMainActivity.getInstance() != null) {
            DevSetMainActivity.getInstance().finish();
        }

        if (LivePlayActivity.Instance != null) {
            LivePlayActivity.Instance.finish();
        }
        // 5 分钟后标记为升级失败并上报埋点
        upgradeTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                TipClickDevListMapTools.getInstance().removeSn(sn);
                String id = TipDevListMapTools.getId(sn);
                TipDevListMapTools.getInstance().add(id, sn);
                if (HomeActivity.getInstance() != null) {
                    HomeActivity.getInstance().refresh(0);
                }
                if (snToDevFirmPointBean != null) {
                    snToDevFirmPointBean.setResult(false);
                    //数据埋点
                    PointFirmHelper pointFirmHelper = new PointFirmHelper();
                    pointFirmHelper.setPointFirmData(sn, snToDevFirmPointBean);
                }

            }
        };
        // The handler belongs to the application, so this Runnable still runs after the screen
        // closes unless initGosucc removes it first.
        BaseApplication.mainHandler.postDelayed(upgradeTimeoutRunnable, 5 * 60 * 1000);
        if (countDownTimerUtils != null) {
            countDownTimerUtils.start();

        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    /**
     * Back finishes the activity and still passes the key to the superclass, which returns the
     * result.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Any exception, such as missing params, is caught and printed, so a malformed report only
     * loses that update.
     */
    @Override
    public void onGetUpgradeStateBeanBack(UpgradeStateBean upgradeStateBean, String uid) {
        try {
            int progress = upgradeStateBean.getParams().getProgress();
            String status = upgradeStateBean.getParams().getState();
            LogUtil.i(TAG, "PointFirmHelper getUpgradeState : " + status + " , " + progress);
            if (devUpPro == null) {
                return;
            }
            // Progress is applied before the state is checked, so every report, including a
            // failure, moves the bar.
            devUpPro.setProgress(progress);
            // "Preparing" and empty states go to the else branch; named states are handled there,
            // and any other value only updates progress.
            if (!status.equals("Preparing") && !status.equals("")) {
                if (status.equals("Downloading")) {//正在下载
                    if (devLoading != null) {
                        if (devLoading.getVisibility() == View.GONE) {
                            devGoup.setVisibility(View.GONE);
                            devTipUp.setVisibility(View.GONE);
                            devLoading.setVisibility(View.VISIBLE);
                        }
                    }
                    devLoadingTip.setText(getString(R.string.ver_load));
                } else if (status.equals("Upgrading")) {//正在升级
                    if (devLoading != null) {
                        if (devLoading.getVisibility() == View.GONE) {
                            devGoup.setVisibility(View.GONE);
                            devTipUp.setVisibility(View.GONE);
                            devLoading.setVisibility(View.VISIBLE);
                        }
                    }
                    devLoadingTip.setText(getString(R.string.ver_up));
                    // An "Upgrading" report at 100 is treated as success, the same as "Succeeded".
                    if (progress == 100) {
                        initGosucc();
                    }
                    if (isUp) {
                        //数据埋点
                        if (snToDevFirmPointBean != null) {
                            snToDevFirmPointBean.setDownload_firmware_time(System.currentTimeMillis());
                        }
                        isUp = false;
                        ivUp.setImageResource(R.mipmap.set_firmware_img_dot_pre);
                        ivUp1.setImageResource(R.mipmap.set_firmware_img_wire_pre);
                        devLoadingTip.setText(getString(R.string.ver_up));
                    }
                } else if (status.equals("Succeeded")) {//升级成功
                    ivComplete.setImageResource(R.mipmap.set_firmware_img_dot_pre);
                    devUpPro.setProgress(100);
                    initGosucc();
                } else if (failStatus(status)) {//升级失败
                    //   status = Invalid  Failed Cancelled  NotEnoughMemory  FileUnmatch
                    LogUtil.i(TAG, "st_device_update_prompt_fail " + "refreshUi2 failStatus(status) " + "升级失败" + getString(R.string.st_device_update_prompt_fail));
                    ToastUtils.MyToastCenter(getResources().getString(R.string.st_device_update_prompt_fail));
                    snToDevFirmPointBean.setResult(false);
                    finish();
                }
            } else {

                // Preparing reports are shown only for a uid that onClick marked as clicked.
                if (TipClickDevListMapTools.getInstance().getSn(uid) == null) {
                    return;
                }
                if (devLoading != null) {
                    if (devLoading.getVisibility() == View.GONE) {
                        devGoup.setVisibility(View.GONE);
                        devTipUp.setVisibility(View.GONE);
                        devLoading.setVisibility(View.VISIBLE);
                    }
                }
                devLoadingTip.setText(getString(R.string.ver_pre));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetUpgradeStateBeanBackErr(String uid) {
        try {
            // Errors are only logged; the upgrade timers keep running.
            LogUtil.i(TAG, "getUpgradeState : " + "onGetUpgradeStateBeanBackErr");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the upgrade manager and stops status polling; timers are not cancelled here.
        super.onDestroy();
        if (upgradeManager != null) {
            upgradeManager.onRelease();
            upgradeManager = null;
        }
        if(updateStatusUser!=null){
            updateStatusUser.onDestroy();
        }
    }

    //升级成功初始化操作
    private void initGosucc() {
        // Can be reached from both an "Upgrading" report at 100 and a "Succeeded" report, so it
        // may run more than once.
        devLoadingTip.setText(getString(R.string.ver_succ_wait));
        isUpStateSucc = true;
        if (upgradeTimeoutRunnable != null) {
            BaseApplication.mainHandler.removeCallbacks(upgradeTimeoutRunnable);
        }
        countDownTimer.start();
        if (upgradeManager != null) {
            upgradeManager.onRelease();
            upgradeManager = null;
        }
    }

    /**
     * 升级失败的状态
     */
    private boolean failStatus(String status) {
        // Exact, case-sensitive match against five state names; the loop bound 5 equals the array
        // length.
        String[] failStatus = {"Invalid", "Failed", "Cancelled", "NotEnoughMemory", "FileUnmatch"};
        for (int i = 0; i < 5; i++) {
            if (status.equals(failStatus[i])) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sets the shared Constants.ISCLICK flag each time this screen stops.
        Constants.ISCLICK = true;
    }

    /**
     * No action when the progress bar reports completion.
     */
    @Override
    public void onFinish(ProgressBar progressBar) {

    }

    @Override
    public void onLoadingCallBack(ProgressBar progressBar, int lastX) {
        if (activityGifGiv != null) {
            activityGifGiv.setTranslationX(lastX);
        }
    }
}
