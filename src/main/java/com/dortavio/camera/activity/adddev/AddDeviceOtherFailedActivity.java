/*
 * Shows a failure message chosen from the integer "code" extra, records the failed bind through
 * PointBindHelper with the "codeTip" extra and Constants.sn, and offers a retry button that
 * restarts adding a device at a step chosen by AddDeviceTypeManager. The activity adds itself to
 * the application's activity stack in onCreate and removes itself in onDestroy. On each resume it
 * passes the sound-wave and P-two network screens to that stack. The shared Constants.ISCLICK flag
 * blocks a second retry tap until onStop sets it back.
 */
package com.dortavio.camera.activity.adddev;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.presenter.PointBindHelper;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.StatusBarUtil;
import com.dortavio.camera.utils.StatusUtils;

public class AddDeviceOtherFailedActivity extends Activity {
    @BindView(R.id.back)
    ImageView ivBack;
    @BindView(R.id.goHomeBtn)
    Button goHomeBtn;
    @BindView(R.id.no_thanks)
    Button noThanks;
    @BindView(R.id.receive_top)
    RelativeLayout receiveTop;
    @BindView(R.id.goto_time_msg_time)
    TextView gotoTimeMsgTime;
    private PointBindHelper pointBindHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_otherfailed);
        ButterKnife.bind(this);
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this,true);
           // Runs after the full-screen and light-icon calls, so the padding is applied to the top
           // bar under the final status-bar setup.
           StatusBarUtil.setPaddingSmart(this, receiveTop);
        //添加到堆栈中
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        Constants.isSDKETSCallBack = true;
        // Both extras default to 0 when absent, so a missing code falls through to the last branch
        // and shows "0".
        int code = getIntent().getIntExtra("code", 0);
        int codeTip = getIntent().getIntExtra("codeTip", 0);
        if (code == 5003) {
            gotoTimeMsgTime.setText(getString(R.string.bind_error_qr));
        } else if (code == 404) {
            gotoTimeMsgTime.setText(getString(R.string.net_err));
        } else if (code == 5002) {
            gotoTimeMsgTime.setText(getString(R.string.bind_error_notexit));
        } else {
            // Any other code is shown as its plain number; for example, code 5001 shows the text
            // "5001".
            gotoTimeMsgTime.setText("" + code);
        }
        pointBindHelper = new PointBindHelper();
        if (pointBindHelper != null) {
            // Passes false together with codeTip and the current Constants.sn to the helper.
            pointBindHelper.setPointBindData(false, codeTip, Constants.sn);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //退出AddSoundWaveActivity
        BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(AddSoundWaveActivity.class.getName());
        //退出AddPTwoNetWorkActivity
        BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(AddPTwoNetWorkActivity.class.getName());
    }

    @OnClick({R.id.back, R.id.goHomeBtn, R.id.no_thanks})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // No thanks does the same as back: it only closes this screen and starts nothing.
            case R.id.no_thanks:
                finish();
                break;
            case R.id.goHomeBtn:
                // The flag is cleared before any screen is started, so a second tap before onStop
                // starts nothing.
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    //如果是或ap模式 跳到ap模式
                    if (AddDeviceTypeManager.getInstance().isContainApMode()) {
                        startActivity(new Intent(AddDeviceOtherFailedActivity.this, AddApWifiBindStep1Activity.class));
                    } else { //其他
                        // Order matters: AP mode is checked first, then bind-to-config, then AP
                        // and network ability; for example, no AP mode, no bind-to-config and
                        // ability 0 lead to AddMultiDevActivity.
                        if (AddDeviceTypeManager.getInstance().isBindfiedToConfig()) {
                            startActivity(new Intent(AddDeviceOtherFailedActivity.this, AddCheckDevActivity.class));
                        } else {
                            //设备具备AP能力时走AP模式
                            if (AddDeviceTypeManager.getInstance().getDeviceHasApAndNetAbility() != 0)
                                startActivity(new Intent(AddDeviceOtherFailedActivity.this, AddApWifiBindStep1Activity.class));
                            else
                                startActivity(new Intent(AddDeviceOtherFailedActivity.this, AddMultiDevActivity.class));
                        }
                    }
                    // Closes this screen on every retry path, after the next activity has been
                    // started.
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        // Resets the shared flag each time this screen leaves view, including after finish, so the
        // next screen that checks it accepts a tap.
        Constants.ISCLICK = true;
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //删除维护的Activity栈
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
    }
}
