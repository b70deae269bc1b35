/*
 * Runs the waiting step of adding a device. It sets the device's protocol flag, repeatedly asks
 * the device to redirect its domain, and polls the device's language configuration until a valid
 * reply shows the device answering. That reply starts a bind through AddDevHelper, whose outcome
 * arrives in onSucc or onError and picks the success, exclamation or failure screen. A 30 second
 * countdown drives the progress bar and opens the failure screen if no outcome arrives first.
 * onCreate starts the timers, countdown, language manager and helper, and onDestroy releases them.
 */
package com.dortavio.camera.activity.adddev;

import RENVERA.MNJni;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dev.config.DevSetInterface;
import com.dev.config.LanguageManager;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.LanguageBean;
import com.prilalix.views.SaundProgressBar;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfiguration.DevStandardBean;
import com.dortavio.camera.bean.InviteBindUserBean;
import com.dortavio.camera.presenter.AddDevHelper;
import com.dortavio.camera.presenter.viewinface.AddDevView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.CountDownTimerUtils;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.StatusBarUtil;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.MTimerTask;

public class AddPTwoSetNetActivity extends Activity implements MTimerTask.OnTimerListener, AddDevView {

    /**
     * Serial number read from the starting intent's devSn extra; used for every native call,
     * language query and bind request.
     */
    String devSn;
    /**
     * Repeats the language query every 3 s until the first valid language reply or onDestroy stops
     * it.
     */
    MTimerTask etsTask;
    MTimerTask receiverTask;
    /**
     * Counts resends by receiverTask; the task stops itself when this reaches 5.
     */
    int receiverNum;
    @BindView(R.id.iv_whait)
    ImageView ivWhait;
    @BindView(R.id.pro)
    SaundProgressBar pro;
    @BindView(R.id.add_tip_img)
    LinearLayout addTipImg;
    @BindView(R.id.wifi_top)
    RelativeLayout wifiTop;
    private LanguageManager languageManager;
    private LanguageCallBack languageCallBack = new LanguageCallBack();


    /**
     * Counts down 30000 ms in 1000 ms ticks and sets progress to 31 minus the whole seconds left,
     * so a tick with 29500 ms left gives 29 and progress 2, rising as time runs out.
     */
    private final CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(30000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (!AddPTwoSetNetActivity.this.isFinishing()) {
                // The cast applies to millisUntilFinished before the division, which gives the
                // same result here because 30000 fits in an int.
                int times = (int) millisUntilFinished / 1000;
                pro.setProgress(31 - times);
            }
            // Stops the countdown once the activity is finishing.
            if (isFinishing())
                cancel();
        }

        @Override
        public void onFinish() {
            if (!AddPTwoSetNetActivity.this.isFinishing()) {
                // Reaching the end without a bind result counts as failure, and netTip 2 with
                // tipCode 120 go to the failure screen.
                Intent intent = new Intent(AddPTwoSetNetActivity.this, AddDeviceFailedActivity.class);
                intent.putExtra("netTip", 2);
                intent.putExtra("tipCode", 120);
                startActivity(intent);
                AddPTwoSetNetActivity.this.finish();

            }
        }
    };
    private AddDevHelper addDevHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addtwpsetnet);
        ButterKnife.bind(this);
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(AddPTwoSetNetActivity.this, true);
        StatusBarUtil.setPaddingSmart(this, wifiTop);
        Glide.with(this).load(R.drawable.add_wait_img).into(ivWhait);


        devSn = getIntent().getStringExtra("devSn");
        LogUtil.i("HJZ-PRILALIX-IOT", devSn);
        // Picks the SetDeviceVersionType flag: true for 14 devices and for any device that falls
        // through every check, false for P2 and 530qj devices and for those that pass the third
        // test. That test asks isContainDevAbilityToNewPro when isHasDeviceAbility is true and
        // isSupportToNewSdk otherwise.
        if (AddDeviceTypeManager.getInstance().is14Device()) {
            MNJni.SetDeviceVersionType(devSn, true);

        } else if (AddDeviceTypeManager.getInstance().isP2Device()
                || AddDeviceTypeManager.getInstance().is530qjDev()
        ) {
            MNJni.SetDeviceVersionType(devSn, false);

        } else if (AddDeviceTypeManager.getInstance().isHasDeviceAbility()
                ? AddDeviceTypeManager.getInstance().isContainDevAbilityToNewPro()
                : AddDeviceTypeManager.getInstance().isSupportToNewSdk()) {
            MNJni.SetDeviceVersionType(devSn, false);
            LogUtil.d("HJZ-PRILALIX-IOT", "AddPTwoSetNetActivity==>getNewProtocol==1 新协议");

        } else {
            MNJni.SetDeviceVersionType(devSn, true);
            LogUtil.d("HJZ-PRILALIX-IOT", "AddPTwoSetNetActivity==>getNewProtocol==1 老协议");
        }

        // The first redirect message goes out at once, and receiverTask below resends it.
        MNJni.SendRedirectDomainMSG(devSn);
        addDevHelper = new AddDevHelper(this);
        // Resend the redirect message every 5 seconds, at most 5 times
        receiverTask = new MTimerTask(new MTimerTask.OnTimerListener() {
            @Override
            public void OnTimerRun() {
                MNJni.SendRedirectDomainMSG(devSn);
                receiverNum++;
                // Stopping after the fifth timer send makes at most six messages in all, counting
                // the one sent before the timer started.
                if (receiverNum == 5) {
                    if (receiverTask != null) {
                        receiverTask.stopPostDelay();
                    }
                }
            }

            @Override
            public void OnTimerFinished() {

            }
        });
        receiverTask.postDelayed(5000, 0);

        // The activity is its own listener for this task, so its OnTimerRun is the language poll.
        etsTask = new MTimerTask(this);
        etsTask.postDelayed(3000, 0);

        languageManager = new LanguageManager(languageCallBack);
        // One query goes out at once, so a device that is already answering need not wait for the
        // first 3 s poll.
        languageManager.getLanguageConfig(devSn);
        countDownTimerUtils.start();
    }


    @Override
    public void OnTimerRun() {
        if (languageManager != null) {
            languageManager.getLanguageConfig(devSn);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Everything started in onCreate is stopped here, so that none of it calls back into a
        // destroyed activity.
        if (receiverTask != null) {
            receiverTask.stopPostDelay();
        }
        if (etsTask != null) {
            etsTask.stopPostDelay();
        }
        countDownTimerUtils.cancel();
        if (languageManager != null) {
            languageManager.onRelease();
        }
        if (addDevHelper != null) {
            addDevHelper.onDestory();
        }
    }

    @Override
    public void OnTimerFinished() {

    }


    @Override
    public void onSucc(InviteBindUserBean baseBean) {
        if (baseBean != null) {
            // Code 2000 is success: the serial is stored in Constants.IS_BIND_SN before the
            // success screen opens, and resetDeviceSnTip is called.
            if (baseBean.getCode() == 2000) {
                Constants.IS_BIND_SN = devSn;
                ToastUtils.MyToastCenter(getString(R.string.add_addsuccess));
                Intent intent = new Intent(this, AddDeviceSucActivity.class);
                startActivity(intent);
                AddDeviceTypeManager.getInstance().resetDeviceSnTip();
                finish();
            } else if (baseBean.getCode() == 5001) {
                Intent intent = new Intent(this, AddDeviceExclamationActivity.class);
                intent.putExtra("devSn", Constants.sn);
                startActivity(intent);
                AddDeviceTypeManager.getInstance().resetDeviceSnTip();
                finish();

            } else {
                // Any other code opens the failure screen with that code as tipCode, and this path
                // does not call resetDeviceSnTip.
                Intent intent = new Intent(this, AddDeviceFailedActivity.class);
                intent.putExtra("netTip", 2);
                intent.putExtra("tipCode", baseBean.getCode());
                startActivity(intent);
                finish();
            }
        } else {
            // A null result opens the failure screen without a tipCode extra.
            Intent intent = new Intent(this, AddDeviceFailedActivity.class);
            intent.putExtra("netTip", 2);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onError(String message) {
        // A request error shows a toast and then ends on the same failure screen.
        ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
        Intent intent = new Intent(this, AddDeviceFailedActivity.class);
        intent.putExtra("netTip", 2);
        startActivity(intent);
        finish();
    }


    /**
     * Only onLanguageConfigCallBack acts, so an error reply leaves the 3 s poll running and the
     * next tick tries again.
     */
    private class LanguageCallBack implements DevSetInterface.LanguageConfigCallBack {
        @Override
        public void onLanguageConfigBackErr() {

        }

        @Override
        public void onLanguageConfigCallBack(LanguageBean languageBean) {
            // A valid language reply starts a bind through addDeviceData and stops the 3 s poll.
            if (languageBean.isResult() && languageBean.getParams() != null) {
                if (etsTask != null) {
                    etsTask.stopPostDelay();
                }
                if (addDevHelper != null) {
                    // The bind passes Constants.VN and 2, and its result returns through onSucc or
                    // onError.
                    addDevHelper.addDeviceData(devSn, Constants.VN, 2);
                }
            }
        }

        @Override
        public void onSetLanguageConfigCallBack(DevSetBaseBean baseBean) {

        }

        @Override
        public void onSetLanguageConfigCallBackErr() {

        }

        @Override
        public void onStandardConfigCallBack(DevStandardBean devStandardBean) {
            if (devStandardBean.isResult()) {
                devStandardBean.getParams();
            }
        }

        @Override
        public void onStandardConfigBackErr() {

        }
    }

}
