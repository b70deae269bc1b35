/*
 * Moves a user whose old login is a phone number or an email to a new account. onCreate picks
 * phone mode (userTip 0) when the "intentUser" extra is non-empty, and email mode (userTip 1)
 * otherwise. The get-code button validates the entered phone or email and asks AutoNewUserHelper
 * for a code; the reply comes back through onSuccGetCode or onError, and a successful send starts
 * a 60-second lockout of that button. The submit button sends the country code, phone, email and
 * etPwd text to serNewUserBindData, and onSuccToNewUser handles the reply. On success,
 * onSuccToNewUser saves the new name, sets the result for the caller and finishes.
 */
package com.dortavio.camera.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.enter.CountryCodeActivity;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.AutoNewUserHelper;
import com.dortavio.camera.presenter.viewinface.AutoOldToNewUserView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.CountDownTimerUtils;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.PatternVerify;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.ToastUtils;

import java.util.Locale;

/**
 * 老用户 转 新账号
 */
public class OldUserToNewUserActivity extends BaseActivity implements AutoOldToNewUserView {

    @BindView(R.id.rigster_countyname)
    TextView rigsterCountyname;  //国家名称
    @BindView(R.id.country_code)
    TextView countryCode;   // 国家码
    @BindView(R.id.code_ll)   //国家码布局
    RelativeLayout codeLl;
    @BindView(R.id.et_phone)
    EditText etPhone;    //手机号输入框
    @BindView(R.id.reg_clear)
    ImageView regClear;
    @BindView(R.id.register_by_mobile_username_lay)
    LinearLayout registerByMobileUsernameLay;
    @BindView(R.id.et_pwd)   //密码
    EditText etPwd;
    @BindView(R.id.register_getcode)
    TextView registerGetcode;  // 获取验证码
    @BindView(R.id.register_login)
    Button registerLogin;
    @BindView(R.id.account_current)
    TextView account_current;
    @BindView(R.id.account_title_tip)
    TextView accountTitleTip; // 帐号迁移提示一
    @BindView(R.id.account_hint_tip)
    TextView accountHintTip; // 帐号迁移提示二
    @BindView(R.id.line_code)
    TextView lineCode;
    @BindView(R.id.phone_code)
    TextView phoneCode;
    /**
     * Only one of phone and email is filled from etPhone, depending on userTip; the other keeps
     * its last value, which starts as null, and both are passed to every helper call.
     */
    String phone;  //手机
    String email;  //邮箱
    String userName;  //账号;
    /**
     * Starts at "86"; in phone mode onCreate sets it to the saved "loginac" value, and it changes
     * again when a country is picked in onActivityResult.
     */
    String country_code = "86", language;
    private LoadingDialog loadingDialog;
    int userTip;//0登录手机 1登录邮箱
    private String savedCountryCode;//存储常用国家码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_old_new);
        setTvTitle(getString(R.string.account_ja_rep));
        // The language code decides whether the Chinese ("logincnname") or English ("loginenname")
        // stored country name labels the screen.
        language = Locale.getDefault().getLanguage();
        // Shown as the phone prefix label and, in phone mode, used as country_code until a
        // country is picked.
        savedCountryCode = SharedPreferUtils.read(Constants.LOGINFILENAME, "loginac", "86"); //初始默认
        if (language.equals("zh")) {
            String logincname = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincnname", "中国"); //初始默认
            rigsterCountyname.setText(logincname);
        } else {
            String loginename = SharedPreferUtils.read(Constants.LOGINFILENAME, "loginenname", "China"); //初始默认
            rigsterCountyname.setText(loginename);
        }
        // The helper is created before any click can reach onClick, and its callbacks come back to
        // this activity through AutoOldToNewUserView.
        autoNewUserHelper = new AutoNewUserHelper(this);
        Intent intent = getIntent();
        intentUser = intent.getStringExtra("intentUser");  //当前用户在登录界面的手机号
        // TextUtils.isEmpty treats a missing extra (null) the same as "", so without "intentUser"
        // the screen falls into email mode.
        if (!TextUtils.isEmpty(intentUser)) {
            userTip = 0;
            etPhone.setHint(getString(R.string.account_new_user));
            account_current.setText(getString(R.string.account_current) + intentUser);
            phoneCode.setText("+" + savedCountryCode);
            // In phone mode the saved country code is used until the user picks another one.
            country_code = savedCountryCode;
        } else {
            // Email mode hides the country-code row and its divider, but country_code keeps its
            // initial "86" and is still passed to both helper calls.
            userTip = 1;
            codeLl.setVisibility(View.GONE);
            lineCode.setVisibility(View.GONE);

            etPhone.setHint(getString(R.string.account_new_user_email));
            accountTitleTip.setText(getString(R.string.account_new_user_email_tip));
            accountHintTip.setText(getString(R.string.account_old_nextlogin_tip));
            // In email mode intentUser is replaced by the "intentUserEmail" extra, so later uses
            // of intentUser (the picker guard and the head_image key) see the email.
            intentUser = intent.getStringExtra("intentUserEmail");  //邮箱
            account_current.setText(getString(R.string.account_current_email) + intentUser);
            phoneCode.setText(getString(R.string.login_acc));
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingAVColor(R.color.style_blue_2_color);
        // Both fields get the same check, so a change to either one re-evaluates whether the
        // submit button may be pressed.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled only while both the account field and the etPwd field hold
                // at least one character; otherwise it is disabled and given the greyed
                // background.
                if (etPhone.getText().toString().length() > 0 && etPwd.getText().toString().length() > 0) {
                    registerLogin.setEnabled(true);
                    registerLogin.setBackgroundResource(R.mipmap.btn_normal);
                } else {
                    registerLogin.setEnabled(false);
                    registerLogin.setBackgroundResource(R.mipmap.btn_cannot);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etPhone.getText().toString().length() > 0 && etPwd.getText().toString().length() > 0) {
                    registerLogin.setEnabled(true);
                    registerLogin.setBackgroundResource(R.mipmap.btn_normal);
                } else {
                    registerLogin.setEnabled(false);
                    registerLogin.setBackgroundResource(R.mipmap.btn_cannot);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Focus is requested at once and the keyboard is asked for 200 ms later through a posted
        // runnable; any exception is only printed.
        try {
            etPhone.setFocusable(true);
            etPhone.setFocusableInTouchMode(true);
            etPhone.requestFocus();
            etPhone.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager inputManager = (InputMethodManager) OldUserToNewUserActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(etPhone, 0);
                }
            }, 200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * code_ll is bound here but has no case below, so its clicks reach the default branch and do
     * nothing.
     */
    @OnClick({R.id.phone_code, R.id.code_ll, R.id.register_getcode, R.id.register_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.phone_code: //选择国家
                // Constants.ISCLICK is a shared flag that blocks a second picker launch until
                // onStop sets it back to true; the picker opens only while intentUser is
                // non-empty.
                if (!TextUtils.isEmpty(intentUser) && Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    Intent intent = new Intent(this, CountryCodeActivity.class);
                    // Request code 1 and "intype" 9 identify this caller to CountryCodeActivity;
                    // onActivityResult checks only the result code.
                    intent.putExtra("intype", 9);
                    startActivityForResult(intent, 1);
                }

                break;
            case R.id.register_getcode:
                if (autoNewUserHelper != null) {
                    if (userTip == 0) {
                        phone = etPhone.getText().toString().trim();
                        if (codeValidPhone()) {
                            // The dialog is shown and the button disabled before the request, so a
                            // second tap cannot send again; onSuccGetCode or onError re-enables it
                            // unless the send succeeded.
                            loadingDialog.show();
                            registerGetcode.setEnabled(false);
                            autoNewUserHelper.getAutoCode(country_code, phone, email);  //获取验证码
                        }
                    } else if (userTip == 1) {
                        //email 判断
                        email = etPhone.getText().toString().trim();
                        if (codeValidEmail()) {
                            loadingDialog.show();
                            registerGetcode.setEnabled(false);
                            autoNewUserHelper.getAutoCode(country_code, phone, email);  //获取验证码
                        }
                    }
                }
                break;
            // Unlike the get-code path, submit does not run codeValidPhone or codeValidEmail, and
            // sends whatever the fields hold, trimmed.
            case R.id.register_login:
                if (autoNewUserHelper != null) {

                    if (userTip == 0) {
                        phone = etPhone.getText().toString().trim();
                    } else if (userTip == 1) {
                        //email 判断
                        email = etPhone.getText().toString().trim();
                    }
                    loadingDialog.show();
                    registerLogin.setEnabled(false);
                    // The shared flag is set before the bind request is sent and is not reset in
                    // this class.
                    Constants.isChangePassword = true;
                    autoNewUserHelper.serNewUserBindData(country_code, phone, email, etPwd.getText().toString().trim());
                }
                break;
            default:
                break;

        }
    }

    private boolean codeValidPhone() {
        userName = etPhone.getText().toString().trim();
        if (userName != null) {
            if (userName.contains("@")) { //邮箱
                ToastUtils.MyToastCenter(getResources().getString(R.string.registe_nona));
                return false;
            }
        }
        if (!TextUtils.isEmpty(userName)) {
            if (PatternVerify.verifyMobile(userName.trim())) {
                return true;
            } else {
                ToastUtils.MyToastCenter(getResources().getString(R.string.registe_nona));
                return false;
            }
        } else {
            ToastUtils.MyToastCenter(getResources().getString(R.string.info_no_userphone));
            return false;
        }

    }

    /**
     * An email must contain "@" and then pass PatternVerify.verifyEmial. An empty value has no
     * "@", so it reaches the outer else and shows the empty-email toast, the same toast used when
     * a non-empty value lacks "@".
     */
    private boolean codeValidEmail() {
        userName = etPhone.getText().toString().trim();
        if (userName != null) {
            if (userName.contains("@")) { //邮箱
                if (!TextUtils.isEmpty(userName)) {
                    if (PatternVerify.verifyEmial(userName.trim())) {
                        return true;
                    } else {
                        ToastUtils.MyToastCenter(getResources().getString(R.string.register_email_invalid));
                        return false;
                    }
                } else {
                    ToastUtils.MyToastCenter(getResources().getString(R.string.register_emptyemail));
                    return false;
                }
            } else {
                ToastUtils.MyToastCenter(getResources().getString(R.string.register_emptyemail));
                return false;
            }
        } else {
            ToastUtils.MyToastCenter(getResources().getString(R.string.register_emptyemail));
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 with a non-empty "ac" extra changes anything; other results leave the
        // country code as it was.
        if (resultCode == 1 && !TextUtils.isEmpty(data.getStringExtra("ac"))) {
            phoneCode.setText(data.getStringExtra("ac"));
            final String _mCountryCode = phoneCode.getText().toString();
            // The first character is dropped, so a returned "+44" shows "+44" on the label and
            // sets country_code to "44".
            country_code = _mCountryCode.substring(1, _mCountryCode.length());
            LogUtil.d("OldUserToNewUser", "onActivityResult  _mCountryCode:" + _mCountryCode);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the flag on stop lets the picker open again once this screen is back in front.
        Constants.ISCLICK = true;
    }

    private void closePro() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Every code except 2000 re-enables the get-code button so the user can retry. 2000 keeps it
     * disabled and starts the countdown, which re-enables it in onFinish. A null bean only closes
     * the dialog and leaves the button disabled.
     */
    @Override
    public void onSuccGetCode(BaseBean bean) {
        try {
            closePro();
            if (bean != null) {
                int code = bean.getCode();
                switch (code) {
                    case 2000:
                        registerGetcode.setEnabled(false);
                        countDownTimer.start();
                        ToastUtils.MyToastCenter(getString(R.string.code_send));
                        break;
                    case 4000:
                        registerGetcode.setEnabled(true);
                        ToastUtils.MyToastCenter("error code:" + bean.getCode());
                        break;
                    case 6002:
                        registerGetcode.setEnabled(true);
                        ToastUtils.MyToastCenter("error code:" + bean.getCode());
                        break;
                    case 6003:
                        registerGetcode.setEnabled(true);
                        ToastUtils.MyToastCenter("error code:" + bean.getCode());
                        break;
                    // 5001 and 5002 share the "already migrated" message, while the other failures
                    // show the raw code.
                    case 5001:
                    case 5002:
                        registerGetcode.setEnabled(true);
                        ToastUtils.MyToastCenter(getString(R.string.account_ja_reped));
                        break;
                    default:
                        registerGetcode.setEnabled(true);
                        ToastUtils.MyToastCenter("error code:" + bean.getCode());
                        break;

                }
                return;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * A network failure re-enables both buttons, whichever request was pending.
     */
    @Override
    public void onError(String msg) {
        try {
            closePro();
            ToastUtils.MyToastCenter(getString(R.string.net_err));
            registerGetcode.setEnabled(true);
            registerLogin.setEnabled(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * On 2000 the trimmed etPhone text is stored as "user0" and under USER_ID plus "phone" or
     * "email", and returned as "newuser" with result 1001 for phone mode or 1002 for email mode.
     * The stored head image for the old intentUser key is then set to "" and the screen finishes.
     */
    @Override
    public void onSuccToNewUser(BaseBean bean) {
        try {
            closePro();
            if (bean != null) {
                int code = bean.getCode();
                switch (code) {
                    case 2000:
                        ToastUtils.MyToastCenter(getString(R.string.account_ja_succ));
                        SharedPreferUtils.writeApply("Info_Login", "user0", etPhone.getText().toString().trim());
                        if (userTip == 0) {
                            SharedPreferUtils.writeApply("Info_Login", Constants.USER_ID + "phone", etPhone.getText().toString().trim());
                            setResult(1001, getIntent().putExtra("newuser", etPhone.getText().toString().trim()));
                        } else if (userTip == 1) {
                            SharedPreferUtils.writeApply("Info_Login", Constants.USER_ID + "email", etPhone.getText().toString().trim());
                            setResult(1002, getIntent().putExtra("newuser", etPhone.getText().toString().trim()));
                        }
                        SharedPreferUtils.writeApply("Info_Login", intentUser + "head_image", "");  //清空不是当前的登录的登录头像
                        finish();
                        break;
                    // 5001 re-enables only the get-code button. The submit button stays disabled
                    // until an edit in either field runs the text watchers again.
                    case 5001:
                        registerGetcode.setEnabled(true);
                        ToastUtils.MyToastCenter(getString(R.string.login_error_code));
                        break;
                    case 5002:
                        registerLogin.setEnabled(true);
                        ToastUtils.MyToastCenter(getString(R.string.third_code_inputac_error));
                        break;
                    default:
                        registerLogin.setEnabled(true);
                        ToastUtils.MyToastCenter("error code:" + bean.getCode());

                        break;
                }
                return;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 60000 ms in 1000 ms steps gives about sixty ticks. Integer division turns 59400 ms left into
     * "59s".
     */
    private final CountDownTimerUtils countDownTimer = new CountDownTimerUtils(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Label updates stop once the activity is finishing, and the timer cancels itself on
            // the next tick.
            if (!isFinishing()) {
                registerGetcode.setText(String.valueOf(millisUntilFinished / 1000) + "s");
            }
            if (isFinishing()) {
                cancel();
            }
        }

        @Override
        public void onFinish() {
            // When the countdown ends the button is re-enabled and given back its get-code text.
            registerGetcode.setEnabled(true);
            registerGetcode.setText(getResources().getString(R.string.rister_getcall));
        }
    };
    private AutoNewUserHelper autoNewUserHelper;
    /**
     * Starts as "" so the picker guard works before onCreate reads the extra; onCreate may set it
     * to null when the extra is missing.
     */
    private String intentUser = "";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (autoNewUserHelper != null) {
            // The helper is released when the activity is destroyed, so its callbacks stop
            // targeting this screen.
            autoNewUserHelper.onDestory();
        }
    }
}
