/*
 * Runs a screen where the user types an account (a phone number, or any text containing '@') and a
 * received code, ticks an agreement box, and then asks for a code or logs in. The get-code button
 * sends the account to LoginGetCodeHelper, and the login button sends the account and code to
 * LoginPhoneCodeToLoginHelper. Each helper reports back through its pair of callback methods
 * below, and every callback first dismisses the shared loading dialog. On result code 2000, login
 * copies the tokens into the static Constants fields, saves them to the "Info_Login" preferences,
 * and calls MNJni.Login on a background thread. It then opens HomeActivity and finishes the
 * earlier login screens and itself. The isCheck flag gates both requests, so nothing is sent until
 * the box is ticked.
 */
package com.dortavio.camera.activity.enter;

import RENVERA.MNJni;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.enter.login.LoginByOverSeaActivity;
import com.dortavio.camera.activity.enter.login.LoginByPhoneActivity;
import com.dortavio.camera.activity.enter.login.LoginUMPhoneActivity;
import com.dortavio.camera.activity.enter.mvp.clientuuid.LoginUuidVerifyView;
import com.dortavio.camera.activity.enter.mvp.clientuuid.bean.ClientVerifyBean;
import com.dortavio.camera.activity.enter.mvp.clientuuid.gologin.UuidtoLoginPresenter;
import com.dortavio.camera.activity.enter.mvp.clientuuid.gologin.UuidtoLoginPresenterImpl;
import com.dortavio.camera.activity.enter.mvp.clientuuid.gologin.UuidtoLoginView;
import com.dortavio.camera.activity.enter.utils.LoginPageManager;
import com.dortavio.camera.activity.h5.ShopH5Activity;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.LoginGetCodeHelper;
import com.dortavio.camera.presenter.LoginPhoneCodeToLoginHelper;
import com.dortavio.camera.presenter.viewinface.CodeToLoginBean;
import com.dortavio.camera.presenter.viewinface.CodeToLoginView;
import com.dortavio.camera.presenter.viewinface.LoginGetCodeView;
import com.dortavio.camera.push.HuaWeiPushClickManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.CountDownTimerUtils;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.spannable.ClickLineSpan;
import com.dortavio.camera.utils.spannable.ClickLineSpanListener;
import com.dortavio.camera.utils.spannable.SpannableStringUtils;

import me.devilsen.czxing.compat.ContextCompat;

import okhttp3.RequestBody;

public class ClientCheckActivity extends BaseActivity implements LoginUuidVerifyView, UuidtoLoginView, LoginGetCodeView, CodeToLoginView {

    @BindView(R.id.rigster_countyname)
    TextView rigsterCountyname;

    @BindView(R.id.country_code)
    TextView countryCode;
    @BindView(R.id.code_ll)
    RelativeLayout codeLl;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.reg_clear)
    ImageView regClear;
    @BindView(R.id.register_by_mobile_username_lay)
    LinearLayout registerByMobileUsernameLay;

    @BindView(R.id.et_pwd)
    EditText etPwd;

    @BindView(R.id.register_getcode)
    TextView registerGetcode;
    @BindView(R.id.register_login)
    Button registerLogin;
    @BindView(R.id.activity_register)
    LinearLayout activityRegister;
    /**
     * Shown before each request and dismissed in every callback. onDestroy sets it to null, which
     * is why each callback checks it for null first.
     */
    private LoadingDialog progressHUD;
    private RequestBody requestBody, requestBody1;
    private String country_code = "86";
    private UuidtoLoginPresenter uuidtoLoginPresenter;
    private LoginGetCodeHelper loginGetCodeHelper;
    private LoginPhoneCodeToLoginHelper loginPhoneCodeToLoginHelper;
    @BindView(R.id.terms_privacy)
    TextView termsPrivacy;
    @BindView(R.id.register_check)
    ImageView registerCheck;

    /**
     * Mirrors the "on"/"off" tag on registerCheck. It starts false, so both buttons only toast a
     * hint until the box is tapped once.
     */
    private boolean isCheck = false;
    /**
     * Sixty seconds with one-second ticks. It is started only after a code request returns 2000,
     * while registerGetcode is disabled.
     */
    private final CountDownTimerUtils countDownTimer = new CountDownTimerUtils(60000, 1000) {
        public void onTick(long millisUntilFinished) {
            // Integer division shows whole seconds. For example, 42999 ms left gives 42 and the
            // label reads "42s".
            if (!isFinishing())
                registerGetcode.setText(millisUntilFinished / 1000 + "s");
            // Stops ticking once the activity is closing, so later ticks do not keep updating a
            // view that is being destroyed.
            if (isFinishing()) {
                cancel();
            }

        }

        // Re-enables the button and restores the original label so the user can ask for another
        // code.
        public void onFinish() {
            registerGetcode.setEnabled(true);
            registerGetcode.setText(getResources().getString(R.string.rister_getcall));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_client_check);
        setTvTitle(getString(R.string.client_verify));
        progressHUD = new LoadingDialog(ClientCheckActivity.this);
        // Prefills the account from the "user0" extra. A missing extra gives null, which an
        // EditText shows as empty.
        etPhone.setText(getIntent().getStringExtra("user0"));
        uuidtoLoginPresenter = new UuidtoLoginPresenterImpl(this);
        //获取手机验证码
        loginGetCodeHelper = new LoginGetCodeHelper(this);
        loginPhoneCodeToLoginHelper = new LoginPhoneCodeToLoginHelper(this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Each field must hold at least two non-blank characters after trimming. For
                // example, "12" and "3" keep the button disabled, while "12" and "34" enable it.
                if (etPhone.getText().toString().trim().length() > 1 && etPwd.getText().toString().trim().length() > 1) {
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
        // Repeats the same rule for the code field, so editing either field re-evaluates the login
        // button.
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                if (etPhone.getText().toString().trim().length() > 1 && etPwd.getText().toString().trim().length() > 1) {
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
        setPrivacyText();
    }

    public void setPrivacyText() {
        termsPrivacy.setText(getUsePrivacyPolicy());
        // Without LinkMovementMethod the clickable spans in the text would not receive taps.
        termsPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds the agreement sentence from three string resources, with one clickable, blue span
     * style shared by both link parts. The listener gets back the text of the tapped part. It
     * opens the terms page when that text is the user_agreement string, and the privacy page for
     * anything else.
     */
    public SpannableString getUsePrivacyPolicy() {
        String login_agree_policy = getString(R.string.tv_login_agree_policy);
        String user_agreement = getString(R.string.tv_user_agreement);
        String privacy_policy = getString(R.string.tv_privacy_policy);
        return new SpannableStringUtils().formatSpannable(
                new ClickLineSpan(ContextCompat.getColor(ClientCheckActivity.this, R.color.style_blue_2_color), false, new ClickLineSpanListener() {
                    @Override
                    public void ClickLineSpan(View view, String url) {
                        if (user_agreement == url) {
                            ShopH5Activity.gotoTermsOfService(ClientCheckActivity.this);
                        } else {
                            ShopH5Activity.gotoPrivacyPolicy(ClientCheckActivity.this);
                        }
                    }
                }), login_agree_policy, user_agreement, privacy_policy).build();
    }


    /**
     * One handler serves all three bound buttons and switches on the view id.
     */
    @OnClick({R.id.register_getcode, R.id.register_login, R.id.register_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_check:
                // "on".equals also handles a null tag, so the first tap on an untagged view always
                // turns the box on.
                if ("on".equals((String) registerCheck.getTag())) {
                    isCheck = false;
                    registerCheck.setTag("off");
                    registerCheck.setImageResource(R.mipmap.login_btn_check);
                } else {
                    isCheck = true;
                    registerCheck.setTag("on");
                    registerCheck.setImageResource(R.mipmap.login_btn_check_pre);
                }
                break;
            case R.id.register_getcode:
                // Returns before any request or dialog, so an unticked box only shows a hint.
                if (!isCheck) {
                    ToastUtils.MyToastCenter(getString(R.string.enter_to_agree));
                    return;
                }
                if (!TextUtils.isEmpty(etPhone.getText())) {

                    progressHUD.show();

                    if (etPhone.getText().toString().contains("@")) {
                        loginGetCodeHelper.getVerificationNewCodeData(null, etPhone.getText().toString(), Constants.system_language);

                    } else {
                        loginGetCodeHelper.getVerificationNewCodeData(etPhone.getText().toString(), null, Constants.system_language);
                    }

                } else {
                    ToastUtils.MyToastCenter(getResources().getString(R.string.register_enpty));
                }
                break;
            case R.id.register_login:
                if (!isCheck) {
                    ToastUtils.MyToastCenter(getString(R.string.enter_to_agree));
                    return;
                }
                // This guard only rejects completely empty fields. The watchers above have already
                // disabled the button for shorter input.
                if (!TextUtils.isEmpty(etPhone.getText()) && !TextUtils.isEmpty(etPwd.getText())) {

                    progressHUD.show();
                    // Uses the same '@' routing as the get-code branch, but trims the account and
                    // code first.
                    if (etPhone.getText().toString().trim().contains("@")) {
                        loginPhoneCodeToLoginHelper.setPhoneCodeToLoginNewData(null, etPhone.getText().toString().trim(), etPwd.getText().toString().trim());

                    } else {
                        loginPhoneCodeToLoginHelper.setPhoneCodeToLoginNewData(etPhone.getText().toString().trim(), null, etPwd.getText().toString().trim());
                    }
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.no_empty));
                }
                break;
            default:
                break;
        }


    }


    @Override
    public void onClientVerifySuccess(BaseBean data) {
        if (progressHUD != null) {
            progressHUD.dismiss();
        }
        if (data != null) {
            if (data.getCode() == 2000) {

                registerGetcode.setEnabled(false);
                countDownTimer.start();

                ToastUtils.MyToastCenter(getString(R.string.code_send));

            } else {
                ToastUtils.MyToastCenter(String.valueOf(data.getCode()));
            }
        }

    }

    @Override
    public void onClientVerifyFail(String err) {

        if (progressHUD != null) {
            progressHUD.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressHUD != null) {
            progressHUD.dismiss();
            progressHUD = null;
        }
        if (loginGetCodeHelper != null) {
            loginGetCodeHelper.onDestory();
        }
        if (loginPhoneCodeToLoginHelper != null) {
            loginPhoneCodeToLoginHelper.onDestory();
        }
        if (uuidtoLoginPresenter != null) {
            uuidtoLoginPresenter.unAttachView();
        }

    }

    @Override
    public void onUuidLoginSuccess(ClientVerifyBean clientVerifyBean) {


        if (clientVerifyBean != null) {

            if (clientVerifyBean.getCode() == 2000) {

                if (clientVerifyBean.getData() != null) {

                    String access_token = clientVerifyBean.getData().getAccess_token();
                    // A null token becomes "", so the saved access_token preference is never null.
                    // idm_token and user_id are stored as received.
                    if (access_token == null) {
                        access_token = "";
                    }
                    String user_id = clientVerifyBean.getData().getUser_id();

                    Constants.access_token = access_token;
                    Constants.idm_token = clientVerifyBean.getData().getIdm_token();
                    Constants.USER_ID = user_id;
                    // Both USER_ID and userid get the same value, and the native login below reads
                    // USER_ID.
                    Constants.userid = user_id;

                    Constants.userName = etPhone.getText().toString().trim();
                    // MNJni.Login runs off the UI thread. It reads the Constants fields set just
                    // above, so those assignments must stay before this thread starts. Its last
                    // two arguments come from saved preferences and fall back to
                    // Constants.SEVERDOMAIN and Constants.NC when nothing is saved.
                    Thread thread = new Thread(() -> {
                        MNJni.Login(Constants.USER_ID, Constants.idm_token, SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN), SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC));

                    });
                    thread.start();
                    SharedPreferences.Editor infoFile = SharedPreferUtils.getEditor("Info_Login");
                    infoFile.putString("idm_token", clientVerifyBean.getData().getIdm_token());
                    infoFile.putString("access_token", access_token);
                    infoFile.putString("user_id", user_id);
                    infoFile.putString("USER_ID", user_id);
                    // A non-empty "pwd0" extra is saved and clears the refresh code, with remember
                    // type 3. Otherwise pwd0 is cleared, the server refresh code is kept, and the
                    // type is 2.
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("pwd0"))) {
                        infoFile.putString("pwd0", getIntent().getStringExtra("pwd0"));
                        infoFile.putString("refresh_id", "");
                        infoFile.putString("refresh_code", "");
                        LoginPageManager.setLoginRememberType(3);
                    } else {
                        infoFile.putString("pwd0", "");
                        infoFile.putString("refresh_id", "");
                        infoFile.putString("refresh_code", clientVerifyBean.getData().getRefresh_code());
                        LoginPageManager.setLoginRememberType(2);
                    }
                    infoFile.putString("user0", Constants.userName);

                    // Also stores the account under a key equal to its own text, so each account
                    // used here leaves its own entry.
                    infoFile.putString(etPhone.getText().toString().trim(), Constants.userName);

                    // commit() writes the file synchronously, so the data is saved before
                    // HomeActivity starts.
                    infoFile.commit();
                    if (progressHUD != null) {
                        progressHUD.dismiss();
                    }
                    HuaWeiPushClickManager.getInstance().notAotulogin();
                    startActivity(new Intent(ClientCheckActivity.this, HomeActivity.class));
                    //销毁指定界面
                    BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(ThreeInputCodeActivity.class.getName());
                    BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(LoginByPhoneActivity.class.getName());
                    BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(LoginByOverSeaActivity.class.getName());
                    BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(LoginUMPhoneActivity.class.getName());


                    // This screen closes last, after HomeActivity has been started.
                    ClientCheckActivity.this.finish();

                }
            } else if (clientVerifyBean.getCode() == 5000 || clientVerifyBean.getCode() == 5002) {
                ToastUtils.MyToastCenter(getString(R.string.verify_code_err));
                if (progressHUD != null) {
                    progressHUD.dismiss();
                }
            } else if (clientVerifyBean.getCode() == 5001) {
                if (progressHUD != null) {
                    progressHUD.dismiss();
                }
            } else {
                if (progressHUD != null) {
                    progressHUD.dismiss();
                }
                ToastUtils.MyToastCenter("error" + clientVerifyBean.getCode());
            }
        }
    }

    @Override
    public void onUuidLoginFail(String err) {
        // Dismissing and toasting are wrapped so that an exception here is printed instead of
        // crashing the app.
        try {
            if (progressHUD != null) {
                progressHUD.dismiss();
            }
            ToastUtils.MyToastCenter(getString(R.string.net_err));
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onSuccGetPhoneCodeData(BaseBean data) {

        if (data != null) {
            if (progressHUD != null) {
                progressHUD.dismiss();
            }
            if (data != null) {
                if (data.getCode() == 2000) {

                    registerGetcode.setEnabled(false);
                    countDownTimer.start();

                    ToastUtils.MyToastCenter(getString(R.string.code_send));

                } else if (data.getCode() == 5002) {
                    ToastUtils.MyToastCenter(getString(R.string.verify_code_err));
                } else {
                    ToastUtils.MyToastCenter(String.valueOf(data.getCode()));
                }
            }
        }
    }

    @Override
    public void onErrorGetPhoneCodeData(String err) {
        // The toast is inside the null check, so after onDestroy has cleared the dialog a network
        // error shows no message.
        try {
            if (progressHUD != null) {
                progressHUD.dismiss();
                ToastUtils.MyToastCenter(getString(R.string.net_err));
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onSuccCodeToLoginData(CodeToLoginBean data) {
        try {
            if (progressHUD != null) {
                progressHUD.dismiss();
            }
            if (data != null) {
                if (data.getCode() == 2000) {

                    String access_token = data.getAccess_token();
                    if (access_token == null) {
                        access_token = "";
                    }
                    String user_id = data.getUser_id();

                    Constants.access_token = access_token;
                    Constants.idm_token = data.getIdm_token();
                    Constants.USER_ID = user_id;
                    Constants.userid = user_id;
                    Constants.userName = etPhone.getText().toString().trim();
                    Thread thread = new Thread(() -> {
                        MNJni.Login(Constants.USER_ID, Constants.idm_token, SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN), SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC));

                    });
                    thread.start();
                    SharedPreferences.Editor infoFile = SharedPreferUtils.getEditor("Info_Login");
                    infoFile.putString("idm_token", data.getIdm_token());
                    infoFile.putString("access_token", access_token);
                    infoFile.putString("user_id", user_id);
                    infoFile.putString("USER_ID", user_id);
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("pwd0"))) {
                        infoFile.putString("pwd0", getIntent().getStringExtra("pwd0"));
                        infoFile.putString("refresh_id", "");
                        infoFile.putString("refresh_code", "");
                    } else {
                        infoFile.putString("pwd0", "");
                        infoFile.putString("refresh_id", "");
                        infoFile.putString("refresh_code", data.getRefresh_code());
                    }
                    infoFile.putString("user0", Constants.userName);

                    infoFile.putString(etPhone.getText().toString().trim(), Constants.userName);

                    infoFile.commit();
                    if (progressHUD != null) {
                        progressHUD.dismiss();
                    }
                    HuaWeiPushClickManager.getInstance().notAotulogin();
                    startActivity(new Intent(ClientCheckActivity.this, HomeActivity.class));
                    //销毁指定界面
                    BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(ThreeInputCodeActivity.class.getName());
                    BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(LoginByPhoneActivity.class.getName());
                    BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(LoginByOverSeaActivity.class.getName());
                    BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(LoginUMPhoneActivity.class.getName());


                    ClientCheckActivity.this.finish();


                } else if (data.getCode() == 5000) {
                    ToastUtils.MyToastCenter(getString(R.string.verify_code_err));

                } else if (data.getCode() == 5001) {
                    ToastUtils.MyToastCenter(getString(R.string.tv_user_does_not_exist));
                } else if (data.getCode() == 5002) {
                    ToastUtils.MyToastCenter(getString(R.string.verify_code_err));
                } else {
                    ToastUtils.MyToastCenter("error" + data.getCode());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onErrorCodeToLoginData(String err) {
        try {
            if (progressHUD != null) {
                progressHUD.dismiss();

            }
            ToastUtils.MyToastCenter(getString(R.string.net_err));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
