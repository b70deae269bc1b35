/*
 * Shows and changes the device's video frame rate. The current video options come from the intent
 * when the caller passes them, and otherwise from a VideoModelManager fetch. Choosing a rate sends
 * a modified copy, and only a confirmed reply updates the local options, redraws the row and posts
 * VideoFpsChangedEvent. Both replies come back through the BaseCallback methods, and the callback
 * is cleared in onDestroy.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.dev.config.DevSetInterface;
import com.dev.config.VideoModelManager;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.VideoOptionsBean;
import com.google.gson.Gson;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.SetVideoInOptBean;
import com.dortavio.camera.databinding.ActivityAdvancedDevSettingsBinding;
import com.dortavio.camera.event.VideoFpsChangedEvent;
import com.dortavio.camera.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 高级设置: 视频帧率, 经 VideoModelManager (RequestVideoInOptions) 设置, 成功后发 VideoFpsChangedEvent
 */
public class AdvancedDevSettingsActivity extends BaseActivity implements DevSetInterface.BaseCallback<VideoOptionsBean, DevSetBaseBean> {

    private ActivityAdvancedDevSettingsBinding binding;
    private DevicesBean device;
    private SetVideoInOptBean videoModel;
    private VideoModelManager videoModelManager;
    private LoadingDialog loadingDialog;
    /**
     * Dialog row i sends fpsValues[i], so the labels and the values come from the same array.
     */
    private int[] fpsValues;
    private int pendingFps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAdvancedDevSettingsBinding.inflate(getLayoutInflater());
        setView(binding.getRoot());
        setTvTitle(getString(R.string.tv_advanced_settings));
        device = (DevicesBean) getIntent().getSerializableExtra("device_info");
        videoModel = (SetVideoInOptBean) getIntent().getSerializableExtra("video_model");
        fpsValues = getResources().getIntArray(R.array.video_fps_values);
        loadingDialog = new LoadingDialog(this).setTimeOut(15000);
        videoModelManager = new VideoModelManager();
        videoModelManager.setCallback(this);
        binding.sivVideoFpsview.setOnClickListener(v -> chooseFps());
        // When the caller passes the options, no fetch is made. device is only dereferenced for a
        // fetch or a set, so it must be present in those cases.
        if (videoModel != null) {
            showFps();
        } else {
            loadingDialog.show();
            videoModelManager.getVideoModel(device.getSn());
        }
    }

    private void showFps() {
        binding.sivVideoFpsview.setRightText(getString(R.string.tv_video_fps_value, videoModel.getFps()));
    }

    private void chooseFps() {
        // Until the options are loaded, a tap does nothing, since the copy below is built from
        // them.
        if (videoModel == null) {
            return;
        }
        String[] items = new String[fpsValues.length];
        for (int i = 0; i < fpsValues.length; i++) {
            items[i] = getString(R.string.tv_video_fps_value, fpsValues[i]);
        }
        new AlertDialog.Builder(this).setTitle(getString(R.string.tv_video_fps))
                .setItems(items, (dialog, which) -> {
                    pendingFps = fpsValues[which];
                    // 下发一份副本, 设备应答成功后才改当前帧率
                    SetVideoInOptBean params = new Gson().fromJson(new Gson().toJson(videoModel), SetVideoInOptBean.class);
                    params.setFps(pendingFps);
                    loadingDialog.show();
                    videoModelManager.setVideoModel(device.getSn(), params);
                }).show();
    }

    @Override
    public void onGetDataCallback(VideoOptionsBean bean) {
        loadingDialog.dismiss();
        // A failed or empty fetch leaves videoModel null, so the row stays blank and taps stay
        // inert, with no message shown.
        if (bean != null && bean.isResult() && bean.getParams() != null) {
            videoModel = bean.getParams();
            showFps();
        }
    }

    @Override
    public void onSetDataCallback(DevSetBaseBean bean) {
        loadingDialog.dismiss();
        if (bean != null && bean.isResult()) {
            // pendingFps is applied only now, after the device has accepted it.
            videoModel.setFps(pendingFps);
            showFps();
            EventBus.getDefault().post(new VideoFpsChangedEvent(pendingFps));
        } else {
            ToastUtils.MyToastCenter(getString(R.string.settings_failed));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the callback keeps late replies from reaching this destroyed activity.
        videoModelManager.setCallback(null);
        loadingDialog.dismiss();
    }
}
