/*
 * Sets a device cover in one of two ways: the device takes a fresh capture, or the local logo file
 * is uploaded. A successful save returns result code 21. Captures go through CapturePictureManager
 * and return to onGetCapturePictureBack or onGetCapturePictureErr. Uploads go through UpPicHelper
 * and return to onUpDataSuc or onUpDataFailed. The autoCapture flag, set by tapping either frame,
 * decides which path save() takes. captureUrl and saveAfterCapture let a save pressed before any
 * capture finish once the capture result arrives.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.dev.config.CapturePictureManager;
import com.dev.config.DevSetInterface;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.CoverBean;
import com.dortavio.camera.bean.UpPicBean;
import com.dortavio.camera.databinding.ActivityCloudCoverBinding;
import com.dortavio.camera.presenter.UpPicHelper;
import com.dortavio.camera.presenter.viewinface.UpPicView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.ToastUtils;

import java.io.File;

/**
 * 设置设备封面: 自动 = 设备抓拍 (MNJni.SdkCapturePicture, 设备把抓图作为封面), 自定义 = 上传本地截图
 * (/api/v1/devices/{sn}/logo/upload); 完成时以 resultCode 21 返回
 */
public class DevSetCoverActivity extends AppCompatActivity implements DevSetInterface.CapturePictureCallBack, UpPicView {

    private ActivityCloudCoverBinding binding;
    private DevicesBean device;
    private CapturePictureManager captureManager;
    private UpPicHelper upPicHelper;
    private LoadingDialog loadingDialog;
    /** true: 自动抓拍封面, false: 自定义 (本地截图) */
    private boolean autoCapture = true;
    /**
     * Null until the first capture result arrives, and never null afterwards (an empty string when
     * no URL came back); save() uses null to mean that no capture has happened yet.
     */
    private String captureUrl;
    /** 保存时尚未抓拍: 抓拍完成后直接返回 */
    private boolean saveAfterCapture = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCloudCoverBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The "device_info" extra is required: getLocalLogo() is called on it without a null
        // check.
        device = (DevicesBean) getIntent().getSerializableExtra("device_info");
        binding.tvTitle.setText(getString(R.string.tv_set_dev_cover));
        binding.tvRights.setText(getString(R.string.save));
        binding.ivBack.setOnClickListener(v -> finish());
        loadingDialog = new LoadingDialog(this).setTimeOut(15000);
        captureManager = new CapturePictureManager(this);
        upPicHelper = new UpPicHelper(this);

        // The preview prefers the local logo path; otherwise it loads the device logo through
        // setEncryptedData with the sn and id, falling back to pl_img_home.
        String local = device.getLocalLogo();
        if (!TextUtils.isEmpty(local)) {
            binding.selfCapture.setImageResource(local);
        } else {
            binding.selfCapture.setEncryptedData(device.getSn(), device.getId(), device.getLogo(), R.mipmap.pl_img_home);
        }
        // Automatic mode is preselected, so saving without tapping either frame takes the capture
        // path.
        selectMode(true);
        binding.autoCaptureFrame.setOnClickListener(v -> {
            selectMode(true);
            loadingDialog.show();
            // A capture started from the frame leaves saveAfterCapture unchanged, so its result
            // normally just updates the preview.
            captureManager.getCapturePicture(device.getSn());
        });
        binding.selfCaptureFrame.setOnClickListener(v -> selectMode(false));
        binding.tvRights.setOnClickListener(v -> save());
    }

    private void selectMode(boolean auto) {
        autoCapture = auto;
        binding.autoCaptureFrame.setSelected(auto);
        binding.selfCaptureFrame.setSelected(!auto);
    }

    private void save() {
        if (autoCapture) {
            // With no capture yet, one is requested and onGetCapturePictureBack finishes the
            // screen when it arrives; once captureUrl is set, even to "", save finishes at once.
            if (captureUrl == null) {
                saveAfterCapture = true;
                loadingDialog.show();
                captureManager.getCapturePicture(device.getSn());
            } else {
                finishWithCover();
            }
            return;
        }
        String local = device.getLocalLogo();
        // Custom mode needs the local logo file to still exist; otherwise only a toast is shown.
        if (TextUtils.isEmpty(local) || !new File(local).exists()) {
            ToastUtils.MyToastCenter(getString(R.string.tv_no_local_cover));
            return;
        }
        loadingDialog.show();
        upPicHelper.upDataPic(new File(local), device.getSn(), 0);
    }

    @Override
    public void onGetCapturePictureBack(CoverBean pBean) {
        loadingDialog.dismiss();
        captureUrl = pBean.getImgUrl();
        // The single imgUrl wins; when it is empty the first entry of imgUrls is used, if there is
        // one.
        if (TextUtils.isEmpty(captureUrl) && pBean.getImgUrls() != null && pBean.getImgUrls().size() > 0) {
            captureUrl = pBean.getImgUrls().get(0).getUrl();
        }
        if (!TextUtils.isEmpty(captureUrl)) {
            device.setLogo(captureUrl);
            binding.selfCapture.setEncryptedData(device.getSn(), device.getId(), captureUrl, R.mipmap.pl_img_home);
        }
        // Storing "" instead of null records that a result came back, so a later save() finishes
        // instead of capturing again.
        captureUrl = captureUrl == null ? "" : captureUrl;
        if (saveAfterCapture) {
            ToastUtils.MyToastCenter(getString(R.string.tv_save_suc));
            finishWithCover();
        }
    }

    @Override
    public void onGetCapturePictureErr() {
        loadingDialog.dismiss();
        // Cleared so that a later capture started from the frame does not close the screen.
        saveAfterCapture = false;
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    @Override
    public void onUpDataSuc(UpPicBean upPicBean, int location) {
        loadingDialog.dismiss();
        ToastUtils.MyToastCenter(getString(R.string.tv_save_suc));
        finishWithCover();
    }

    @Override
    public void onUpDataFailed(String msg, int location) {
        loadingDialog.dismiss();
        ToastUtils.MyToastCenter(TextUtils.isEmpty(msg) ? getString(R.string.net_err_and_try) : msg);
    }

    private void finishWithCover() {
        // Result code 21 is sent without any data Intent.
        setResult(21);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Constants.ISCLICK = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onRelease();
        upPicHelper.onDestory();
        loadingDialog.dismiss();
    }
}
