/*
 * Screen shown when a bind fails with code 5001. On create it joins the app's activity stack,
 * shows the serial and reports the failed bind through PointBindHelper. On every resume it closes
 * the add-flow screens still open, so finishing it returns past them. It leaves the stack in
 * onDestroy.
 */
package com.dortavio.camera.activity.adddev;

import android.app.Activity;
import android.os.Bundle;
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
import com.dortavio.camera.utils.StatusBarUtil;
import com.dortavio.camera.utils.StatusUtils;

/**
 * 绑定失败 (5001): 设备已被其它账号绑定; 显示设备序列号, 两个按钮都结束添加流程回到首页
 */
public class AddDeviceExclamationActivity extends Activity {
    @BindView(R.id.goHomeBtn)
    Button goHomeBtn;
    @BindView(R.id.receive_top)
    RelativeLayout receiveTop;
    @BindView(R.id.tv_binduser)
    TextView tvBinduser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_hasbind);
        ButterKnife.bind(this);
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this, true);
        // Pads the top bar by the status-bar height, because the full-screen call above lets
        // content draw under the status bar.
        StatusBarUtil.setPaddingSmart(this, receiveTop);
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        String devSn = getIntent().getStringExtra("devSn");
        // A missing serial shows only the message, with no empty second line.
        tvBinduser.setText(getString(R.string.dev_binded) + (devSn == null ? "" : "\n" + devSn));
        // Reported as a failed bind (false) with code 5001 and this serial.
        new PointBindHelper().setPointBindData(false, 5001, devSn);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 关掉添加流程里还开着的界面
        BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(AddSoundWaveActivity.class.getName());
        BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(AddPTwoNetWorkActivity.class.getName());
        BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(AddQRcodeActivity.class.getName());
    }

    @OnClick({R.id.goHomeBtn, R.id.goHomeBtns})
    public void onClick(View view) {
        // Both buttons only finish, because the screens below were already closed in onResume.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the add in onCreate, so the stack keeps no destroyed activity.
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
    }
}
