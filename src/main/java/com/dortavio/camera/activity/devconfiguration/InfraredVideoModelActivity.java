/*
 * Lets the user switch a device's infrared image mode between two values, Auto and Color, through
 * MNDevConfigManager. onCreate labels the two rows and reads the current mode once. Both reads and
 * writes reply through a BaseObserver whose result flag decides what is shown. showMode is the
 * only place the tick marks change, and it runs only after a successful read or write. A
 * successful write also sets RESULT_OK so the calling screen knows something changed.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.os.Bundle;
import android.view.View;

import com.dev.config.MNDevConfigManager;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.GraphicsModeBean;
import com.dev.config.observer.BaseObserver;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.databinding.ActivityInfraredvideomodelBinding;
import com.dortavio.camera.utils.ToastUtils;

/**
 * 红外图像模式: 第一行 "Auto" (夜间红外, 显示 set_sw_0), 第二行 "Color" (夜间彩色, 显示 set_sw_1),
 * 经 MNDevConfigManager (RequestGraphicsModeConfig) 读取与设置; 返回后设置页重新读取
 */
public class InfraredVideoModelActivity extends BaseActivity {

    private static final String MODE_AUTO = "Auto";
    private static final String MODE_COLOR = "Color";

    private ActivityInfraredvideomodelBinding binding;
    private DevicesBean device;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInfraredvideomodelBinding.inflate(getLayoutInflater());
        setView(binding.getRoot());
        setTvTitle(getString(R.string.tv_infrared_image_model));
        device = (DevicesBean) getIntent().getSerializableExtra("device");
        binding.t1.setText(getString(R.string.set_sw_0));
        binding.t2.setText(getString(R.string.set_sw_1));
        binding.tT1.setText(getString(R.string.tv_infrared_image_auto_tip));
        binding.tT2.setText(getString(R.string.tv_infrared_image_color_tip));
        loadingDialog = new LoadingDialog(this).setTimeOut(15000);
        // Each row and its label send the same mode, so a tap anywhere on a row counts.
        binding.rlLay1.setOnClickListener(v -> setMode(MODE_AUTO));
        binding.rlLay2.setOnClickListener(v -> setMode(MODE_COLOR));
        binding.t1.setOnClickListener(v -> setMode(MODE_AUTO));
        binding.t2.setOnClickListener(v -> setMode(MODE_COLOR));

        loadingDialog.show();
        MNDevConfigManager.getGraphicsModeConfig(this, device.getSn(), new BaseObserver<GraphicsModeBean>() {
            @Override
            public void result(boolean result, GraphicsModeBean bean) {
                loadingDialog.dismiss();
                // A failed read, or one without params, leaves both ticks as laid out and shows no
                // message.
                if (result && bean.getParams() != null) {
                    showMode(bean.getParams().getType());
                }
            }
        });
    }

    private void showMode(String type) {
        // Anything other than exactly Color, including null or a different letter case, ticks the
        // Auto row; for example, Auto leaves row one ticked and row two hidden.
        boolean color = MODE_COLOR.equals(type);
        binding.ivSelect1.setVisibility(color ? View.INVISIBLE : View.VISIBLE);
        binding.ivSelect2.setVisibility(color ? View.VISIBLE : View.INVISIBLE);
    }

    private void setMode(String type) {
        // There is no check against the current mode, so tapping the ticked row sends the same
        // value again.
        loadingDialog.show();
        MNDevConfigManager.setGraphicsModeConfig(this, device.getSn(), type, new BaseObserver<DevSetBaseBean>() {
            @Override
            public void result(boolean result, DevSetBaseBean data) {
                loadingDialog.dismiss();
                if (result) {
                    showMode(type);
                    setResult(RESULT_OK);
                    ToastUtils.MyToastCenter(getString(R.string.set_camera_succ));
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.settings_failed));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadingDialog.dismiss();
    }
}
