/*
 * Turns video encryption on for one device. The user requests an SMS code, then enters it together
 * with a six-character password typed twice and an optional hint, and confirm sends them through
 * VideoEncryptionConfigManager. ReqEncryptionCodeHelper handles the code request and answers
 * through the ReqEncryptionCode callbacks, while the manager reports the set result through
 * onSetVideoEncryptionConfigBack. The loading dialog spans each request, and a confirmed change
 * updates EncryptedDeviceManager and returns result code 200.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.os.Bundle;
import android.text.TextUtils;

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
import com.dortavio.camera.databinding.ActivityVideoSetPwdBinding;
import com.dortavio.camera.presenter.ReqEncryptionCodeHelper;
import com.dortavio.camera.presenter.viewinface.ReqEncryptionCode;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.ToastUtils;

/**
 * 开启视频加密: 短信验证码 + 6 位密码 (两次一致) + 提示, 经 VideoEncryptionConfigManager
 * (RequestVideoEncryptionConfig) 下发; 成功以 resultCode 200 返回
 */
public class VideoSetPwdActivity extends BaseActivity implements DevSetInterface.VideoEncryptionConfigCallBack, ReqEncryptionCode {

    private ActivityVideoSetPwdBinding binding;
    private DevicesBean deviceBean;
    private VideoEncryptionConfigManager encryptionConfigManager;
    private ReqEncryptionCodeHelper codeHelper;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoSetPwdBinding.inflate(getLayoutInflater());
        setView(binding.getRoot());
        setTvTitle(getString(R.string.tv_video_encrypt));
        // Key "deviceBean"; the id goes to the SMS code request and the serial number to the
        // encryption setting.
        deviceBean = (DevicesBean) getIntent().getSerializableExtra("deviceBean");
        binding.tvUserName.setText(Constants.userName);
        loadingDialog = new LoadingDialog(this);
        encryptionConfigManager = new VideoEncryptionConfigManager(this);
        codeHelper = new ReqEncryptionCodeHelper(this);
        // Clears only the hint, which is optional and is sent as typed, even when empty.
        binding.ivHintClear.setOnClickListener(v -> binding.edHint.setText(""));
        binding.btGetCerifyCode.setOnClickListener(v -> {
            loadingDialog.show();
            // Stays disabled until OnGetEncryptionCodeSuc or OnGetEncryptionCodeFailed runs, so
            // repeated taps cannot queue more code requests.
            binding.btGetCerifyCode.setEnabled(false);
            codeHelper.getEncryptionCode(deviceBean.getId(), Constants.system_language);
        });
        binding.btnConfirm.setOnClickListener(v -> confirm());
    }

    private void confirm() {
        String verifyCode = binding.edVerifyCode.getText().toString();
        String pwdCode1 = binding.edPwdCode1.getText().toString();
        String pwdCode2 = binding.edPwdCode2.getText().toString();
        String hint = binding.edHint.getText().toString();
        // The SMS code and both password entries must each be exactly six characters, e.g. a
        // four-character second entry stops here before the entries are compared.
        if (TextUtils.isEmpty(verifyCode) || verifyCode.length() != 6 || pwdCode1.length() != 6 || pwdCode2.length() != 6) {
            ToastUtils.MyToastCenter(getString(R.string.tv_tip_pwd_len));
            return;
        }
        // The match is checked only after the length test, so two entries of the wrong length show
        // the length tip rather than the mismatch tip.
        if (!pwdCode1.equals(pwdCode2)) {
            ToastUtils.MyToastCenter(getString(R.string.tv_passwords_are_inconsistent));
            return;
        }
        // The dialog stays up until the manager answers through one of its two callbacks.
        loadingDialog.show();
        // 短信验证 (CheckType 0)
        encryptionConfigManager.setDevVideoEncryptionConfig(deviceBean.getSn(), true, 0, verifyCode, pwdCode1, hint);
    }

    @Override
    public void onGetVideoEncryptionConfigBack(VideoEncryptionConfigBean config) {
        // No get request is made here; this only closes the dialog.
        loadingDialog.dismiss();
    }

    @Override
    public void onSetVideoEncryptionConfigBack(DevSetBaseBean bean) {
        loadingDialog.dismiss();
        // Unlike the close screen there is no 425 branch, so codes other than 423 and 424, and a
        // null reply, show the generic error.
        if (bean != null && bean.isResult()) {
            ToastUtils.MyToastCenter(getString(R.string.settings_suc));
            // Records this serial number as encrypted (true, 1) in EncryptedDeviceManager before
            // returning 200.
            EncryptedDeviceManager.getInstance().notifyEncryption(deviceBean.getSn(), true, 1);
            setResult(200);
            finish();
        } else if (bean != null && bean.getCode() == 423) {
            ToastUtils.MyToastCenter(getString(R.string.verify_code_err));
        } else if (bean != null && bean.getCode() == 424) {
            ToastUtils.MyToastCenter(getString(R.string.verify_code_expired));
        } else {
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }
    }

    @Override
    public void OnGetEncryptionCodeSuc(BaseBean baseBean) {
        loadingDialog.dismiss();
        // Re-enables the button disabled in the click handler, then shows the sent message.
        binding.btGetCerifyCode.setEnabled(true);
        ToastUtils.MyToastCenter(getString(R.string.send_success));
    }

    @Override
    public void OnGetEncryptionCodeFailed(String msg) {
        loadingDialog.dismiss();
        // The failure text from the helper is not shown; the generic network error is used
        // instead.
        binding.btGetCerifyCode.setEnabled(true);
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sets the shared Constants.ISCLICK flag on every stop.
        Constants.ISCLICK = true;
    }

    @Override
    protected void onDestroy() {
        // Releases the manager and the helper and closes the dialog before the superclass
        // teardown.
        encryptionConfigManager.onRelease();
        codeHelper.onDestory();
        loadingDialog.dismiss();
        super.onDestroy();
    }
}
