/*
 * Shows the failure screen at the end of an add-device attempt, with a reason text and the choice
 * to retry or give up. onCreate records the failed bind through PointBindHelper using the tipCode
 * extra and Constants.sn, then picks the message from the netTip extra and the device mode
 * reported by AddDeviceTypeManager. The retry button reopens the first step that fits the device's
 * mode, while giving up or Back call resetDeviceSnTip and close. Constants.ISCLICK is shared
 * static state: a retry clears it and onStop sets it back.
 */
package com.dortavio.camera.activity.adddev;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.presenter.PointBindHelper;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.StatusUtils;
import com.zenlaria.wifi.cfg.utils.WifiUtils;

public class AddDeviceFailedActivity extends Activity {

    /**
     * Passed to setPaddingSmart so the header is padded after the full-screen status bar setup.
     */
    @BindView(R.id.receive_top)
    RelativeLayout receiveTop;
    @BindView(R.id.goHomeBtn)
    Button goHomeBtn;


    @BindView(R.id.goto_time_msg_time)
    TextView gotoTimeMsgTime;
    private PointBindHelper pointBindHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_failed);
        ButterKnife.bind(this);
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this, true);
        StatusUtils.setPaddingSmart(this, receiveTop);
        // Registered on the shared activity stack so other screens can act on it by class name;
        // onDestroy removes it again.
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        // Both extras default to 0 when absent; only netTip 2 selects a message on its own.
        int enterType = getIntent().getIntExtra("netTip",0);
        int pointTip = getIntent().getIntExtra("tipCode", 0);
        pointBindHelper = new PointBindHelper();
        pointBindHelper.setPointBindData(false, pointTip, Constants.sn);
        // A netTip of 2 wins over every mode check; otherwise AP mode is tested before P1 and then
        // P2, so a device matching several takes the first message, and if none match the layout's
        // own text stays.
        if (enterType==2){
            gotoTimeMsgTime.setText(getString(R.string.ptwo_failed_text));
        } else  if (AddDeviceTypeManager.getInstance().isContainApMode()) {
            gotoTimeMsgTime.setText(getString(R.string.is_failed_msg_detail_ap));
        } else if (AddDeviceTypeManager.getInstance().isP1Device()) {
            gotoTimeMsgTime.setText(getString(R.string.is_failed_msg_detail_ytz));
        } else if (AddDeviceTypeManager.getInstance().isP2Device()){
            if (enterType==2){
                gotoTimeMsgTime.setText(getString(R.string.ptwo_failed_text));
            }else {
                gotoTimeMsgTime.setText(getString(R.string.is_failed_msg_detail_ytz));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the class names of three earlier add-device steps to the shared stack each time
        // this screen comes to the front.
        BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(AddMultiDevActivity.class.getName());
        BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(AddSoundWaveActivity.class.getName());
        BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(AddPTwoNetWorkActivity.class.getName());
        // Runs on every resume, not only the first, while the flow is in AP mode.
        if (AddDeviceTypeManager.getInstance().isContainApMode()) {
            WifiUtils.removeSensorWifi(this);
        }
    }

    @OnClick({R.id.goHomeBtn, R.id.no_thanks})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goHomeBtn:
                // ISCLICK is a one-shot gate: the first tap clears it, so a second tap before this
                // screen stops cannot start another retry screen.
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    // AP mode and a non-zero getDeviceHasApAndNetAbility both lead to
                    // AddApWifiBindStep1Activity, isBindfiedToConfig leads to AddCheckDevActivity,
                    // and every other case to AddMultiDevActivity.
                    if (AddDeviceTypeManager.getInstance().isContainApMode()) {
                        startActivity(new Intent(AddDeviceFailedActivity.this, AddApWifiBindStep1Activity.class));
                    } else if (AddDeviceTypeManager.getInstance().isBindfiedToConfig()) {
                        startActivity(new Intent(AddDeviceFailedActivity.this, AddCheckDevActivity.class));
                    } else {
                        if (AddDeviceTypeManager.getInstance().getDeviceHasApAndNetAbility()!= 0) {
                            startActivity(new Intent(AddDeviceFailedActivity.this, AddApWifiBindStep1Activity.class));
                        } else {
                            startActivity(new Intent(AddDeviceFailedActivity.this, AddMultiDevActivity.class));
                        }
                    }
                    // Finishing after startActivity takes this failure screen off the back stack.
                    finish();
                }
                break;
            case R.id.no_thanks:
                // Same reset as the Back key path, so either way of leaving calls resetDeviceSnTip
                // before finish.
                AddDeviceTypeManager.getInstance().resetDeviceSnTip();
                finish();
                break;

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //按返回键触发的方法
            AddDeviceTypeManager.getInstance().resetDeviceSnTip();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        // Re-arms the retry gate whenever the screen leaves the foreground, including after a
        // retry has opened the next screen.
        Constants.ISCLICK = true;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
    }
}
