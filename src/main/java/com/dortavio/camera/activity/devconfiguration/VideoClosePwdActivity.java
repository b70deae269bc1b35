/*
 * Turns video encryption off for one device after the user proves identity, either with the
 * current six-character password or with an SMS code requested through ReqEncryptionCodeHelper.
 * The forget-password link toggles between the two input panels, the code button asks the helper
 * for a code, and confirm sends the request through VideoEncryptionConfigManager, whose callback
 * reports the outcome. The loading dialog is shown before each network call and dismissed in every
 * callback. On success EncryptedDeviceManager is told the device is unencrypted and the activity
 * finishes with result code 200.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dev.config.DevSetInterface;
import com.dev.config.VideoEncryptionConfigManager;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.VideoEncryptionConfigBean;
import com.prilalix.decrypt.EncryptedDeviceManager;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.databinding.ActivityVideoClosePwdBinding;
import com.dortavio.camera.presenter.ReqEncryptionCodeHelper;
import com.dortavio.camera.presenter.viewinface.ReqEncryptionCode;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.ToastUtils;

/**
 * 关闭视频加密: 默认以当前密码验证 (CheckType 1), "忘记密码" 改用短信验证码 (CheckType 0);
 * 成功以 resultCode 200 返回
 */
public class VideoClosePwdActivity extends BaseActivity implements DevSetInterface.VideoEncryptionConfigCallBack, ReqEncryptionCode {

    private ActivityVideoClosePwdBinding binding;
    private DevicesBean deviceBean;
    private VideoEncryptionConfigManager encryptionConfigManager;
    private ReqEncryptionCodeHelper codeHelper;
    private LoadingDialog loadingDialog;
    /** true: 短信验证 */
    private boolean smsVerify = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoClosePwdBinding.inflate(getLayoutInflater());
        setView(binding.getRoot());
        setTvTitle(getString(R.string.tv_video_encrypt));
        // Key "deviceBean"; the id is used for the SMS code request and the serial number for the
        // encryption setting.
        deviceBean = (DevicesBean) getIntent().getSerializableExtra("deviceBean");
        binding.tvUserName.setText(Constants.userName);
        loadingDialog = new LoadingDialog(this);
        encryptionConfigManager = new VideoEncryptionConfigManager(this);
        codeHelper = new ReqEncryptionCodeHelper(this);
        // Starts in password mode, so the SMS panel stays hidden until the link is tapped.
        showVerify(false);
        // Each tap flips the mode; showVerify also updates smsVerify, which confirm reads to pick
        // the input field and the check type.
        binding.tvForgetPwd.setOnClickListener(v -> showVerify(!smsVerify));
        binding.btGetCerifyCode.setOnClickListener(v -> {
            loadingDialog.show();
            // The button stays disabled until one of the two code callbacks re-enables it, so a
            // second request cannot start while one is pending.
            binding.btGetCerifyCode.setEnabled(false);
            codeHelper.getEncryptionCode(deviceBean.getId(), Constants.system_language);
        });
        binding.btnConfirm.setOnClickListener(v -> confirm());
    }

    /**
     * Keeps exactly one verification panel visible and records which one, so the visible panel and
     * smsVerify always agree.
     */
    private void showVerify(boolean sms) {
        smsVerify = sms;
        binding.rlMsmVerifyLay.setVisibility(sms ? View.VISIBLE : View.GONE);
        binding.rlPwdVerifyLay.setVisibility(sms ? View.GONE : View.VISIBLE);
    }

    private void confirm() {
        // Reads only the field of the active mode; whatever is typed in the hidden field is
        // ignored.
        String code = smsVerify ? binding.edVerifyCode.getText().toString() : binding.edPwd.getText().toString();
        // Both modes need exactly six characters, e.g. a five-character password shows the length
        // tip here and nothing is sent.
        if (TextUtils.isEmpty(code) || code.length() != 6) {
            ToastUtils.MyToastCenter(getString(R.string.tv_tip_pwd_len));
            return;
        }
        loadingDialog.show();
        // false asks for encryption off, check type is 0 for SMS and 1 for password, and the two
        // empty strings fill the new-password and hint positions that only enabling uses.
        encryptionConfigManager.setDevVideoEncryptionConfig(deviceBean.getSn(), false, smsVerify ? 0 : 1, code, "", "");
    }

    @Override
    public void onGetVideoEncryptionConfigBack(VideoEncryptionConfigBean config) {
        // No get request is made on this screen; a get reply only closes the dialog.
        loadingDialog.dismiss();
    }

    @Override
    public void onSetVideoEncryptionConfigBack(DevSetBaseBean bean) {
        loadingDialog.dismiss();
        // A null reply falls through every branch to the generic network error.
        if (bean != null && bean.isResult()) {
            ToastUtils.MyToastCenter(getString(R.string.settings_suc));
            // Records this serial number as unencrypted (false, 0) in EncryptedDeviceManager
            // before returning to the caller.
            EncryptedDeviceManager.getInstance().notifyEncryption(deviceBean.getSn(), false, 0);
            // 200 is the caller's success signal; backing out leaves the default result.
            setResult(200);
            finish();
        } else if (bean != null && bean.getCode() == 423) {
            ToastUtils.MyToastCenter(getString(R.string.verify_code_err));
        } else if (bean != null && bean.getCode() == 424) {
            ToastUtils.MyToastCenter(getString(R.string.verify_code_expired));
        } else if (bean != null && bean.getCode() == 425) {
            ToastUtils.MyToastCenter(getString(R.string.old_password_err));
        } else {
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }
    }

    @Override
    public void OnGetEncryptionCodeSuc(BaseBean baseBean) {
        loadingDialog.dismiss();
        // Re-enables the code button that the click handler disabled.
        binding.btGetCerifyCode.setEnabled(true);
        ToastUtils.MyToastCenter(getString(R.string.send_success));
    }

    @Override
    public void OnGetEncryptionCodeFailed(String msg) {
        loadingDialog.dismiss();
        // The helper's message is not shown; the generic network error is used instead.
        binding.btGetCerifyCode.setEnabled(true);
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sets the shared Constants.ISCLICK flag on every stop, whether or not encryption changed.
        Constants.ISCLICK = true;
    }

    @Override
    protected void onDestroy() {
        // Releases the manager and the helper and closes the dialog before the superclass
        // teardown, so no dialog stays attached to a destroyed window.
        encryptionConfigManager.onRelease();
        codeHelper.onDestory();
        loadingDialog.dismiss();
        super.onDestroy();
    }
}
