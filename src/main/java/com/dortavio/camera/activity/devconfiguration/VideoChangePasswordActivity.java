/*
 * Lets the user change the password that encrypts a device's video, proving identity either with
 * the old password or with an SMS code, as chosen by the "changeType" intent extra. onCreate shows
 * one of the two verification layouts and registers the activity as text watcher on every input,
 * so afterTextChanged keeps the confirm button enabled only while the needed fields hold six
 * characters. The code button asks ReqEncryptionCodeHelper for a code and starts a 60-second
 * countdown. Confirm validates the fields and calls
 * VideoEncryptionConfigManager.setDevVideoEncryptionConfig. Results return through the callback
 * methods, which close the loading dialog and report success or the specific error.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.dortavio.camera.presenter.ReqEncryptionCodeHelper;
import com.dortavio.camera.presenter.viewinface.ReqEncryptionCode;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.CountDownTimerUtils;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;

/**
 * 加密视频修改/设置密码
 */
public class VideoChangePasswordActivity extends BaseActivity
        implements DevSetInterface.VideoEncryptionConfigCallBack, ReqEncryptionCode, TextWatcher {
    private String TAG = VideoChangePasswordActivity.class.getSimpleName();
    @BindView(R.id.ed_hint)
    EditText edHint;
    @BindView(R.id.iv_hint_clear)
    ImageView ivHintClear;
    @BindView(R.id.iv_user_name)
    ImageView ivUserName;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ed_verify_code)
    EditText edVerifyCode;
    @BindView(R.id.bt_getCerify_code)
    Button btGetCerifyCode;
    @BindView(R.id.rl_msm_verify_lay)
    LinearLayout rlMsmVerifyLay;
    @BindView(R.id.ed_pwd_verify_old)
    EditText edPwdVerifyOld;
    @BindView(R.id.iv_pwd_verify_old_show)
    ImageView ivPwdVerifyOldShow;
    @BindView(R.id.rl_pwd_verify_lay)
    RelativeLayout rlPwdVerifyLay;
    @BindView(R.id.ed_pwd_code_1)
    EditText edPwdCode1;
    @BindView(R.id.iv_show_pwd_code_1)
    ImageView ivShowPwdCode1;
    @BindView(R.id.ed_pwd_code_2)
    EditText edPwdCode2;
    @BindView(R.id.iv_show_code_2)
    ImageView ivShowCode2;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Read once in onCreate. A value of 1 uses the old password, and any other value uses the SMS
     * code. onViewClicked and afterTextChanged both branch on it.
     */
    private int changeType;//2短信  1原密码
    private String password = null;

    private DevicesBean deviceBean;
    private VideoEncryptionConfigManager encryptionConfigManager;
    private LoadingDialog loadingDialog;

    /**
     * Sixty-second countdown for the code button, ticking each second. The button is disabled when
     * the countdown starts and only onFinish enables it again.
     */
    private final CountDownTimerUtils timerUtils = new CountDownTimerUtils(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (!isFinishing()) {
                // Integer division truncates, so 45,700 ms remaining shows as "(45s)".
                int seconds = (int) (millisUntilFinished / 1000);
                LogUtil.i("VideoChangePasswordActivity", "== onTick ==" + millisUntilFinished);
                btGetCerifyCode.setText(getString(R.string.resend_code) + "(" + seconds + "s)");
            }
            // Once the activity is finishing, the label is left alone and cancel() is called on
            // the countdown instead.
            if (isFinishing()) {
                cancel();
            }
        }

        @Override
        public void onFinish() {
            LogUtil.i("VideoChangePasswordActivity", "== onFinish ==");
            // Undoes the disabled state and grey background set when the code was requested.
            btGetCerifyCode.setEnabled(true);
            btGetCerifyCode.setBackground(ContextCompat.getDrawable(VideoChangePasswordActivity.this, R.drawable.btn_start_shape));
            btGetCerifyCode.setText(getString(R.string.rister_getcall));
        }
    };

    private ReqEncryptionCodeHelper codeHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_video_change_password);
        setTvTitle(getString(R.string.modify_pwd));
        tvUserName.setText(Constants.userName);
        // deviceBean supplies the id for the code request and the serial number (getSn) for the
        // save and for the success notification.
        deviceBean = (DevicesBean) getIntent().getSerializableExtra("deviceBean");
        // The default of 2 sends a launch without this extra into the SMS branch.
        changeType = getIntent().getIntExtra("changeType", 2);
        if (changeType == 1) {//密码验证(修改密码)
            rlMsmVerifyLay.setVisibility(View.GONE);
            rlPwdVerifyLay.setVisibility(View.VISIBLE);
        } else {//短信验证(修改密码||重置密码)
            rlPwdVerifyLay.setVisibility(View.GONE);
            rlMsmVerifyLay.setVisibility(View.VISIBLE);
        }

        // One watcher serves all five fields, and afterTextChanged reads every field itself.
        // Watching the hint field is what enforces its 15-character limit while the user types.
        edVerifyCode.addTextChangedListener(this);
        edPwdVerifyOld.addTextChangedListener(this);
        edPwdCode1.addTextChangedListener(this);
        edPwdCode2.addTextChangedListener(this);
        edHint.addTextChangedListener(this);

        loadingDialog = new LoadingDialog(this);
        // The manager receives this activity, which implements VideoEncryptionConfigCallBack, so
        // save results arrive in onSetVideoEncryptionConfigBack.
        encryptionConfigManager = new VideoEncryptionConfigManager(this);
        codeHelper = new ReqEncryptionCodeHelper(this);
    }

    @Override
    protected void onDestroy() {
        edVerifyCode.removeTextChangedListener(this);
        edPwdCode1.removeTextChangedListener(this);
        edPwdCode2.removeTextChangedListener(this);
        // Releases the config manager and the code helper, and closes a dialog that may still be
        // showing, before the base class teardown.
        if (encryptionConfigManager != null) {
            encryptionConfigManager.onRelease();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (codeHelper != null) {
            codeHelper.onDestory();
        }
        super.onDestroy();

    }

    @Override
    protected void onStop() {
        super.onStop();
        Constants.ISCLICK = true;
    }

    @OnClick({R.id.iv_hint_clear, R.id.iv_pwd_verify_old_show, R.id.bt_getCerify_code, R.id.btn_confirm,
            R.id.iv_show_pwd_code_1, R.id.iv_show_code_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_hint_clear:
                edHint.setText("");
                break;
            case R.id.iv_pwd_verify_old_show:
                // The icon's tag records the toggle state. The layout starts it at "hint" (masked),
                // so the first tap shows the password.
                if ("hint".equals(ivPwdVerifyOldShow.getTag())) {
                    ivPwdVerifyOldShow.setTag("show");
                    ivPwdVerifyOldShow.setImageResource(R.mipmap.login_icon_open);
                    edPwdVerifyOld.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivPwdVerifyOldShow.setTag("hint");
                    ivPwdVerifyOldShow.setImageResource(R.mipmap.login_icon_close);
                    edPwdVerifyOld.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.bt_getCerify_code:
                // The button is disabled and the countdown started at once, without waiting for
                // the request result. On failure, OnGetEncryptionCodeFailed only closes the
                // dialog, so the button stays disabled until the 60 seconds run out.
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                codeHelper.getEncryptionCode(deviceBean.getId(), Constants.system_language);

                btGetCerifyCode.setEnabled(false);
                btGetCerifyCode.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_disenable_shape));
                timerUtils.start();
                break;
            case R.id.btn_confirm:
                // Both paths apply the same six-character checks. They differ only in which field
                // is sent as proof and in the mode number passed to the manager.
                if (changeType == 1) {
                    gotoPwdVerify();//密码验证
                } else {
                    gotoMsmVerify();//短信验证
                }
                break;
            case R.id.iv_show_pwd_code_1:
                // Same tag-driven toggle as the old-password icon, applied to the new-password
                // field; the next case does the same for the confirmation field.
                if ("hint".equals(ivShowPwdCode1.getTag())) {
                    ivShowPwdCode1.setTag("show");
                    ivShowPwdCode1.setImageResource(R.mipmap.login_icon_open);
                    edPwdCode1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivShowPwdCode1.setTag("hint");
                    ivShowPwdCode1.setImageResource(R.mipmap.login_icon_close);
                    edPwdCode1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.iv_show_code_2:
                if ("hint".equals(ivShowCode2.getTag())) {
                    ivShowCode2.setTag("show");
                    ivShowCode2.setImageResource(R.mipmap.login_icon_open);
                    edPwdCode2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivShowCode2.setTag("hint");
                    ivShowCode2.setImageResource(R.mipmap.login_icon_close);
                    edPwdCode2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
        }

    }

    /**
     * 密码验证(修改密码)
     */
    private void gotoPwdVerify() {
        String pwdVerifyOld = edPwdVerifyOld.getText().toString();//原密码
        String pwdCode1 = edPwdCode1.getText().toString();//输入密码
        String pwdCode2 = edPwdCode2.getText().toString();//确认密码
        String hint = edHint.getText().toString();//提示

        // All three fields must be exactly six characters, or the length toast appears; only after
        // that are the two new entries compared. Example: "123456" and "123465" pass the length
        // check but show the mismatch toast and send nothing.
        if (!TextUtils.isEmpty(pwdVerifyOld) && pwdVerifyOld.length() == 6 && !TextUtils.isEmpty(pwdCode1) &&
                pwdCode1.length() == 6 && !TextUtils.isEmpty(pwdCode2) && pwdCode2.length() == 6) {
            if (pwdCode1.equals(pwdCode2)) {//两次密码一样
                if (loadingDialog != null) {
                    loadingDialog.show();
                }

                password = pwdCode1;
                // Arguments are the device serial, encryption on, mode 1, the old password as
                // proof, the new password and the hint.
                encryptionConfigManager.setDevVideoEncryptionConfig(deviceBean.getSn(), true, 1,
                        pwdVerifyOld, pwdCode1, hint);
            } else {
                ToastUtils.MyToastCenter(getString(R.string.tv_passwords_are_inconsistent));
            }
        } else {
            ToastUtils.MyToastCenter(getString(R.string.tv_tip_pwd_len));
        }

        LogUtil.i(TAG, "密码验证");
    }

    /**
     * 短信验证(修改密码|重置密码)
     */
    private void gotoMsmVerify() {
        String userName = Constants.USER_ID;
        String verifyCode = edVerifyCode.getText().toString();//验证码
        String pwdCode1 = edPwdCode1.getText().toString();//输入密码
        String pwdCode2 = edPwdCode2.getText().toString();//确认密码
        String hint = edHint.getText().toString();//提示
        LogUtil.i(TAG, "短信验证 : " + userName);

        // Same six-character rule, with the SMS code taking the place of the old password.
        if (!TextUtils.isEmpty(verifyCode) && verifyCode.length() == 6 && !TextUtils.isEmpty(pwdCode1) &&
                pwdCode1.length() == 6 && !TextUtils.isEmpty(pwdCode2) && pwdCode2.length() == 6) {
            if (pwdCode1.equals(pwdCode2)) {//两次密码一样
                if (loadingDialog != null) {
                    loadingDialog.show();
                }

                password = pwdCode1;
                // Mode 0 with the SMS code as proof; otherwise this matches the password path.
                // Constants.USER_ID above is only logged.
                encryptionConfigManager.setDevVideoEncryptionConfig(deviceBean.getSn(), true, 0,
                        verifyCode, pwdCode1, hint);
            } else {
                ToastUtils.MyToastCenter(getString(R.string.tv_passwords_are_inconsistent));
            }
        } else {
            ToastUtils.MyToastCenter(getString(R.string.tv_tip_pwd_len));
        }
    }

    @Override
    public void onGetVideoEncryptionConfigBack(VideoEncryptionConfigBean config) {
        // Only closes the loading dialog; the config passed in is not read.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onSetVideoEncryptionConfigBack(DevSetBaseBean bean) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // On success the EncryptedDeviceManager is told the device is encrypted, result code 200
        // goes back to the caller, and the screen closes.
        if (bean != null && bean.isResult()) {
            ToastUtils.MyToastCenter(getString(R.string.settings_suc));
            EncryptedDeviceManager.getInstance().notifyEncryption(deviceBean.getSn(), true, 1);
            setResult(200);
            finish();
        } else {
            // Failure codes map to toasts: 423 is a wrong verification code, 424 an expired code
            // and 425 a wrong old password. A null bean or any other code shows the generic
            // network error.
            if (bean != null && bean.getCode() == 423) {
                ToastUtils.MyToastCenter(getString(R.string.verify_code_err));
            } else if (bean != null && bean.getCode() == 424) {
                ToastUtils.MyToastCenter(getString(R.string.verify_code_expired));
            } else if (bean != null && bean.getCode() == 425) {
                ToastUtils.MyToastCenter(getString(R.string.old_password_err));
            } else {
                ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
            }
        }
    }

    @Override
    public void OnGetEncryptionCodeFailed(String error) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // The error text is not shown; the user sees the generic network toast.
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    @Override
    public void OnGetEncryptionCodeSuc(BaseBean baseBean) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        ToastUtils.MyToastCenter(getString(R.string.send_success));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every field is read on each change because the Editable argument does not say which
        // field changed.
        String verifyCodeContent = edVerifyCode.getText().toString();
        String pwdVerifyOldContent = edPwdVerifyOld.getText().toString();
        String pwdCode1 = edPwdCode1.getText().toString();
        String pwdCode2 = edPwdCode2.getText().toString();
        String content = edHint.getText().toString();

        if (changeType == 1) {//密码验证(修改密码)
            // Only lengths are checked here; whether the two new passwords match is checked when
            // confirm is tapped.
            if (pwdVerifyOldContent.length() == 6 && pwdCode1.length() == 6 && pwdCode2.length() == 6) {
                btnConfirm.setBackgroundResource(R.mipmap.btn_normal);
                btnConfirm.setEnabled(true);
            } else {
                btnConfirm.setBackgroundResource(R.mipmap.btn_cannot);
                btnConfirm.setEnabled(false);
            }
        } else {//短信验证(修改密码||重置密码)
            if (verifyCodeContent.length() == 6 && pwdCode1.length() == 6 && pwdCode2.length() == 6) {
                btnConfirm.setBackgroundResource(R.mipmap.btn_normal);
                btnConfirm.setEnabled(true);
            } else {
                btnConfirm.setBackgroundResource(R.mipmap.btn_cannot);
                btnConfirm.setEnabled(false);
            }
        }

        // 提示最多15个字符
        if (content.length() > 15) {
            content = content.substring(0, 15);
            edHint.setText(content);
            edHint.setSelection(content.length());
            ToastUtils.MyToastCenter(getString(R.string.tv_password_hint));
        }
    }

}
