/*
 * Links an account that arrived through a third-party sign-in (its platform type comes in the
 * starting intent) to a phone number or email verified by a one-time code, then signs the user in.
 * Tapping the get-code button queries the registration helper. A 2000 reply starts a 60-second
 * countdown, and a 7006 reply fetches a captcha app id through LoginViewModel; the LiveData
 * observer then shows the captcha dialog, and its success repeats the query with ticket and
 * randstr. Tapping bind sends platform type, code, country code and account to the bind helper; a
 * 2000 result chains into the code-login helper, and a 2000 login result stores tokens, starts the
 * native login and opens HomeActivity. The shared fields user and mCountryCode are set on each
 * click, by the country pickers or by the domain listener, and are read later by the asynchronous
 * callbacks.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.enter.login.LoginByOverSeaActivity;
import com.dortavio.camera.activity.enter.login.LoginByPhoneActivity;
import com.dortavio.camera.activity.enter.login.LoginCaptchaDialogFragment;
import com.dortavio.camera.activity.enter.login.LoginUMPhoneActivity;
import com.dortavio.camera.activity.enter.login.response.CaptchaResponse;
import com.dortavio.camera.activity.enter.login.viewmodel.LoginViewModel;
import com.dortavio.camera.activity.enter.utils.LoginPageManager;
import com.dortavio.camera.activity.h5.ShopH5Activity;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.bean.CountryCodeBean;
import com.dortavio.camera.dialog.CoutryOneKeyDiffDialog;
import com.dortavio.camera.presenter.threelogin.bean.ThirdLoginBean;
import com.dortavio.camera.presenter.threelogin.bean.ThirdUserIsRistedBean;
import com.dortavio.camera.presenter.threelogin.helper.ThreeBindMnUserHelper;
import com.dortavio.camera.presenter.threelogin.helper.ThreeLoginbyCodeHelper;
import com.dortavio.camera.presenter.threelogin.helper.ThreeMNuserIsRegistHelper;
import com.dortavio.camera.presenter.threelogin.viewinface.ThirdMNBindUserCallBack;
import com.dortavio.camera.presenter.threelogin.viewinface.ThirdMNLoginCallBack;
import com.dortavio.camera.presenter.threelogin.viewinface.ThirdMNUserCallBack;
import com.dortavio.camera.push.HuaWeiPushClickManager;
import com.dortavio.camera.tools.DisplayDomainUtils;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.CountDownTimerUtils;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.Utils;
import com.dortavio.camera.utils.spannable.ClickLineSpan;
import com.dortavio.camera.utils.spannable.ClickLineSpanListener;
import com.dortavio.camera.utils.spannable.SpannableStringUtils;

import me.devilsen.czxing.compat.ContextCompat;

//三方登录输入验证码
public class ThreeInputCodeActivity extends AppCompatActivity implements ThirdMNBindUserCallBack, ThirdMNLoginCallBack, ThirdMNUserCallBack
        , LoginCaptchaDialogFragment.NoticeDialogListener {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.login_area_country)
    TextView loginAreaCountry;
    @BindView(R.id.register_getcode)
    TextView registerGetcode;
    @BindView(R.id.terms_privacy)
    TextView termsPrivacy;
    @BindView(R.id.register_check)
    ImageView registerCheck;
    @BindView(R.id.register_loginbind)
    Button registerLoginbind;
    /**
     * Holds either an email or a phone number; every request path treats the trimmed text as an
     * email when it contains "@", otherwise as a phone number.
     */
    @BindView(R.id.et_phone)
    EditText inputNumber;
    @BindView(R.id.login_code)
    TextView loginCode;//区号
    /**
     * Despite its name, etPwd holds the verification code; its text is sent as the code on bind,
     * and its length gates the bind button.
     */
    @BindView(R.id.et_vn)
    EditText etPwd;
    ThreeBindMnUserHelper threeBindMnUserHelper;
    ThreeLoginbyCodeHelper threeLoginbyCodeHelper;
    private ThreeMNuserIsRegistHelper threeMNuserIsRegistHelper;
    /**
     * Compared later against "WeChat", "QQ", "FaceBook" and "Tiktok" to choose the already-bound
     * message; any other value, including null, gets no message there.
     */
    String third_party_type;//微信 QQ
    private int user_type;
    /**
     * Dial code without the plus sign, sent with every request; replaced by the dial-code picker
     * result or by onAcAndNcChanged.
     */
    String mCountryCode = "86";
    /**
     * Trimmed account text, refreshed at the start of every onClick and read by the asynchronous
     * callbacks, so they see the value from the most recent click.
     */
    String user = "";
    /**
     * Mirrors the registerCheck tag; it starts false, so get-code and bind are refused until the
     * agreement box has been tapped once.
     */
    private boolean isCheck = false;

    /**
     * Shown before each request and dismissed by the callbacks; the 2000 and 5005 login paths also
     * null it, so later handlers test for null before using it.
     */
    private LoadingDialog loadingDialog;

    private LoginViewModel loginViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds this screen to the app-wide activity stack, the same stack that goLoginSuccHomeSucc
        // later asks to close the other login screens.
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        setContentView(R.layout.activity_three_input_code);
        // Must follow setContentView so the @BindView fields are populated before the status-bar
        // and text setup below touches them.
        ButterKnife.bind(this);
        //设置沉浸式状态栏
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this, true);

        // 全面屏下沉兼容处理
        StatusUtils.setPaddingSmart(this, loginAreaCountry);
        StatusUtils.setPaddingSmart(this, back);
        StatusUtils.setPaddingSmart(this, title);

        // The country label is chosen by system language; when nothing is stored yet, the defaults
        // "中国" or "China" are shown.
        if (Constants.system_language.equals("zh_CN")) {
            String name = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincnname", "中国");
            loginAreaCountry.setText(name);
        } else {
            String name = SharedPreferUtils.read(Constants.LOGINFILENAME, "loginenname", "China");
            loginAreaCountry.setText(name);
        }

        //输入验证码后才可登录绑定
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables bind only when the trimmed code has at least two characters: "5" keeps
                // the button disabled with the cannot background, "52" enables it with the normal
                // background.
                if ((etPwd.getText().toString().trim().length()) > 1) {
                    registerLoginbind.setEnabled(true);
                    registerLoginbind.setBackgroundResource(R.mipmap.btn_normal);
                } else {
                    registerLoginbind.setEnabled(false);
                    registerLoginbind.setBackgroundResource(R.mipmap.btn_cannot);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Defaults to 0 when the starting intent carries no user_type extra.
        user_type = getIntent().getIntExtra("user_type", 0);
        // Null when the intent has no such extra; the value is passed unchanged to the bind and
        // code-login helpers.
        third_party_type = getIntent().getStringExtra("third_party_type");
        //切换服务器
        DisplayDomainUtils.getInstance().registerListener(mBaseDomainlistener);
        // Each helper is given this activity, which implements the callback interfaces through
        // which their results come back.
        threeBindMnUserHelper = new ThreeBindMnUserHelper(this);
        threeLoginbyCodeHelper = new ThreeLoginbyCodeHelper(this);
        loadingDialog = new LoadingDialog(this);
        threeMNuserIsRegistHelper = new ThreeMNuserIsRegistHelper(this);

        setPrivacyText();


        // Scoped to this activity, so the captcha LiveData survives configuration changes and is
        // observed only while the activity is alive.
        loginViewModel = new ViewModelProvider(ThreeInputCodeActivity.this).get(LoginViewModel.class);
        LiveData<CaptchaResponse> captchaResponseLiveData = loginViewModel.getLoginCaptchaAppIdLiveData();

        // Dismisses the loader first; code 2000 opens the captcha dialog with the returned app
        // key, and any other code toasts message and code together, e.g. "fail" with 4001 gives
        // "fail4001". Exceptions, such as a missing oauth block, are only printed.
        captchaResponseLiveData.observe(ThreeInputCodeActivity.this, response -> {
            try {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                if (response.getCode() == 2000) {
                    // LoginCaptchaDialogFragment is reached through its Kotlin companion object; a
                    // successful check comes back through onDialogSucc.
                    LoginCaptchaDialogFragment loginCaptchaDialogFragment = LoginCaptchaDialogFragment.Companion.newInstance();
                    loginCaptchaDialogFragment.showDialog(getSupportFragmentManager(), response.getOauth().getApp_key());
                } else {
                    ToastUtils.MyToast(response.getMsg() + response.getCode());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onDialogSucc(String ticket, String randstr) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog.show();
                if (user.contains("@")) {
                    if (threeMNuserIsRegistHelper != null) {
                        threeMNuserIsRegistHelper.getMNUserisRegisterdData(mCountryCode, user, null, ticket, randstr);
                    }
                } else {
                    if (threeMNuserIsRegistHelper != null) {
                        threeMNuserIsRegistHelper.getMNUserisRegisterdData(mCountryCode, null, user, ticket, randstr);
                    }
                }

            }
        });

    }

    /**
     * 用户协议 隐私政策拼装
     * userAgreement 用户协议
     * privacyPolicy 隐私政策
     */
    public SpannableString getUsePrivacyPolicy() {
        final String loginAgreePolicy = getString(R.string.tv_login_agree_policy);
        final String userAgreement = getString(R.string.tv_user_agreement);
        final String privacyPolicy = getString(R.string.tv_privacy_policy);
        return new SpannableStringUtils().formatSpannable( //组装文本，整个span的结构是按照格式化进去的先后顺序来的，越早被格式化进去的在span的跨度树上越深，其它以此类推，最后附加格式化的在跨度树的最上层
                new ClickLineSpan(ContextCompat.getColor(this, R.color.style_blue_2_color), false, new ClickLineSpanListener() {
                    /**
                     * 隐私政策的点击
                     * @param widget
                     * @param content
                     */
                    @Override
                    public void ClickLineSpan(View widget, String content) {
                        // The comparison is by reference, so the terms page opens only when the
                        // span passes back the very same String instance as userAgreement; any
                        // other content opens the privacy policy.
                        if (userAgreement == content) {
                            ShopH5Activity.gotoTermsOfService(ThreeInputCodeActivity.this);
                        } else {
                            ShopH5Activity.gotoPrivacyPolicy(ThreeInputCodeActivity.this);
                        }
                    }
                }),
                loginAgreePolicy,
                userAgreement,
                privacyPolicy
        )

                .build();
    }

    /**
     * Without LinkMovementMethod the TextView would show the spans but would not deliver taps to
     * ClickLineSpan.
     */
    public void setPrivacyText() {
        // 设置点击的字体
        termsPrivacy.setText(getUsePrivacyPolicy());
        // 当TextView需要实现滚动或者响应点击事件的时候，可以使用MovementMethod这个类，通过它设置方式的改变，然后可以达到你的这种效果。
        // 用setMovementMethod()指定LinkMovementMethod，TextView
        // 就可以支持超文本内容的点击。
        termsPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * user is read before the fast-click check, so even a swallowed tap refreshes the account text
     * that the callbacks will use.
     */
    @OnClick({R.id.back, R.id.login_area_country, R.id.register_loginbind, R.id.register_getcode, R.id.register_check, R.id.login_code})
    public void onClick(View view) {
        user = this.inputNumber.getText().toString().trim();

        // When Utils.isFastClick reports true, the tap is dropped without any action.
        if (Utils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.login_area_country://国家

                // Request code 1 together with intype 1 asks for a country; onActivityResult uses
                // code 1 only to update the country label.
                Intent intent = new Intent(this, CountryCodeActivity.class);
                intent.putExtra("intype", 1);
                startActivityForResult(intent, 1);
                break;
            case R.id.login_code://国际代码

                // Request code 9 together with intype 9 asks for a dial code, which
                // onActivityResult turns into mCountryCode.
                Intent intent2 = new Intent(this, CountryCodeActivity.class);
                intent2.putExtra("intype", 9);
                startActivityForResult(intent2, 9);
                break;
            case R.id.register_check:

                // The view tag holds the toggle state: any tag other than "on", including none,
                // counts as unchecked, so the first tap checks the box and switches to the
                // selected icon.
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

                if (!isCheck) {//检查未选中
                    ToastUtils.MyToastCenter(getString(R.string.enter_to_agree));
                    return;
                }

                // The loader stays up until onSucc(ThirdUserIsRistedBean) or onError dismisses it;
                // on code 7006 it stays until the captcha observer runs.
                loadingDialog.show();
                // The account goes in the second argument slot when it contains "@" and in the
                // third slot otherwise; the two null values are the ticket and randstr that
                // onDialogSucc supplies.
                if (user.contains("@")) {
                    if (threeMNuserIsRegistHelper != null) {
                        threeMNuserIsRegistHelper.getMNUserisRegisterdData(mCountryCode, user, null, null, null);
                    }
                } else {
                    if (threeMNuserIsRegistHelper != null) {
                        threeMNuserIsRegistHelper.getMNUserisRegisterdData(mCountryCode, null, user, null, null);
                    }
                }

                break;
            case R.id.register_loginbind://登录绑定

                if (!isCheck) {//检查未选中
                    ToastUtils.MyToastCenter(getString(R.string.enter_to_agree));
                    return;
                }

                // The code is trimmed again at send time, so leading or trailing spaces typed by
                // the user are never sent.
                loadingDialog.show();
                if (user.contains("@")) {
                    if (threeBindMnUserHelper != null) {
                        threeBindMnUserHelper.setThridBindMnUser(third_party_type, etPwd.getText().toString().trim(), mCountryCode, user, null, null, null);
                    }
                } else {
                    if (threeBindMnUserHelper != null) {
                        threeBindMnUserHelper.setThridBindMnUser(third_party_type, etPwd.getText().toString().trim(), mCountryCode, null, user, null, null);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, as when the picker is backed out of, leaves both the label and the
        // dial code unchanged.
        if (requestCode == 1 && data != null) {
            String cnsname = data.getStringExtra("cns_name");
            String ensname = data.getStringExtra("ens_name");
            String ac = data.getStringExtra("ac");
            if ("zh_CN".equals(Constants.system_language)) {
                loginAreaCountry.setText(cnsname);
            } else {
                loginAreaCountry.setText(ensname);
            }

        } else if (requestCode == 9 && data != null) {

            String ac = data.getStringExtra("ac");
            loginCode.setText(ac);
            String threepartyBean = loginCode.getText().toString();
            // Drops the first character of the picked code, so "+852" becomes mCountryCode "852".
            mCountryCode = threepartyBean.substring(1, threepartyBean.length());
        }
    }


    @Override
    public void onSucc(BaseBean baseBean) {

        // Code 2000 keeps the loader open and goes straight on to code login; every other code
        // dismisses the loader, shows a message chosen by code and is logged.
        if (baseBean != null) {
            if (baseBean.getCode() == 2000) {
                if (threeLoginbyCodeHelper != null) {
                    threeLoginbyCodeHelper.getMNUserbyCodeData(third_party_type);
                }
            } else {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // 5000 means a wrong code, and 3003 means the third-party account is already
                // bound, with a message per platform type.
                if (baseBean.getCode() == 5000) {
                    ToastUtils.MyToastCenter(getString(R.string.securitycode_Error));
                } else if (baseBean.getCode() == 3003) {
                    if ("WeChat".equals(third_party_type)) {
                        ToastUtils.MyToastCenter(getString(R.string.third_code_isbinded));
                    } else if ("QQ".equals(third_party_type)) {
                        ToastUtils.MyToastCenter(getString(R.string.third_code_isbinded_qq));
                    } else if ("FaceBook".equals(third_party_type)) {
                        ToastUtils.MyToastCenter(getString(R.string.third_code_isbinded_facebook));
                    } else if ("Tiktok".equals(third_party_type)) {
                        ToastUtils.MyToastCenter(getString(R.string.third_code_isbinded_Tiktok));
                    }

                } else if (baseBean.getCode() == 5005) {
                    //需要进入安全验证
                    Intent intent = new Intent(ThreeInputCodeActivity.this, ClientCheckActivity.class);
                    // Unlike the 5005 branch of onSuccLoginData, this one passes user0 to
                    // ClientCheckActivity without setting Constants.userName.
                    intent.putExtra("user0", user);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.MyToastCenter("error:" + baseBean.getCode());
                }
                LogUtil.i("ThreeInputCodeActivity", "error code" + baseBean.getCode());
            }

        }


    }

    @Override
    public void onSuccLoginData(ThirdLoginBean thirdLogin) {
        if (thirdLogin != null) {
            int code = thirdLogin.getCode();
            switch (code) {

                case 2000://access_token

                    // The loader is nulled here, so a later default-code response finds it null
                    // and shows no toast.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }

                    // The account saved by the last successful login, read from Info_Login, or
                    // empty when none was saved.
                    String workUser0 = SharedPreferUtils.read("Info_Login", "user0", "");
                    //两步验证登录的跨账号提示
                    if (Constants.intExtraForAutoError == 2
                            && !TextUtils.isEmpty(workUser0)
                            && !workUser0.equals(user)) {

                        CoutryOneKeyDiffDialog coutryOneKeyDiffDialog = new CoutryOneKeyDiffDialog(ThreeInputCodeActivity.this, new CoutryOneKeyDiffDialog.OnCallback() {
                            @Override
                            public void onCurrentAccount() {
                                //当前新账号登录
                                goLoginSuccHomeSucc(thirdLogin);
                            }

                            @Override
                            public void onLastAccount() {
                                //使用上一次账号
                                finish();
                            }
                        });
                        // Made non-cancelable so the user must pick one of the two accounts;
                        // setAccount supplies the saved and the current account after show.
                        coutryOneKeyDiffDialog.show();
                        coutryOneKeyDiffDialog.setCanceledOnTouchOutside(false);
                        coutryOneKeyDiffDialog.setCancelable(false);
                        coutryOneKeyDiffDialog.setAccount(workUser0, user);
                    } else {
                        goLoginSuccHomeSucc(thirdLogin);
                    }

                    break;
                case 5005:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    //需要进入安全验证
                    Intent intent = new Intent(ThreeInputCodeActivity.this, ClientCheckActivity.class);
                    // Stores the account globally before leaving for ClientCheckActivity, which
                    // also receives it as the user0 extra.
                    Constants.userName = user;
                    intent.putExtra("user0", user);
                    startActivity(intent);
                    finish();

                    break;
                // The error toast is shown only while the loader still exists; the code is logged
                // in either case.
                default:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        ToastUtils.MyToastCenter("error" + code);
                    }
                    LogUtil.i("ThreeInputCodeActivity", "onSuccLoginData default code==>" + code);
                    break;
            }

        }

    }

    /**
     * 登录成功跳转到主页面
     */
    private void goLoginSuccHomeSucc(ThirdLoginBean thirdLogin) {
        // Assumes getData() is present for a 2000 response; its tokens and user id are copied into
        // Constants before anything reads them.
        ThirdLoginBean.DataBean data = thirdLogin.getData();
        String access_token = data.getAccess_token();
        String idm_token = data.getIdm_token();
        String refresh_code = data.getRefresh_code();
        String user_id = data.getUser_id();

        Constants.access_token = access_token;
        Constants.idm_token = idm_token;
        Constants.USER_ID = user_id;
        Constants.userid = user_id;
        Constants.userName = user;

        //登录
        new Thread(() -> {
            LogUtil.WriteLog("ThreeInputCodeActivity", "", "........ 自动登陆成功"
                    + "  MNJni.Login:"
                    + Constants.USER_ID
                    + " | " + (SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN) + " | " +
                    SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC)));

            MNJni.Login(Constants.USER_ID, Constants.idm_token,
                    SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN)
                    , SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC));
        }).start();

        //保存存储 Info_Login
        SharedPreferences.Editor editor = SharedPreferUtils.getEditor("Info_Login");
        editor.putString("idm_token", idm_token);
        editor.putString("access_token", access_token);
        editor.putString("user_id", user_id);
        editor.putString("USER_ID", user_id);
        editor.putString("refresh_id", "");
        editor.putString("refresh_code", refresh_code);
        editor.putString("user0", user);
        editor.putString("pwd0", "");
        editor.commit();

        // Records type 4 as the remembered way of logging in.
        LoginPageManager.setLoginRememberType(4);

        HuaWeiPushClickManager.getInstance().notAotulogin();

        //main
        startActivity(new Intent(ThreeInputCodeActivity.this, HomeActivity.class));
        // Closes the other login screens still held in the app-wide stack, so that after finish()
        // Back from HomeActivity does not return to any of them.
        BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(LoginUMPhoneActivity.class.getName());
        BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(LoginByPhoneActivity.class.getName());
        BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(LoginByOverSeaActivity.class.getName());
        finish();
    }

    @Override
    public void onErrorLoginData(String msg) {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastUtils.MyToastCenter(getString(R.string.net_err));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSucc(ThirdUserIsRistedBean baseBean) {
        if (baseBean != null) {
            try {
                int errorCode = baseBean.getCode();
                if (errorCode == 2000) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if (countDownTimer != null) {
                        registerGetcode.setEnabled(false);
                        countDownTimer.start();
                    }
                } else if (errorCode == 7006) {
                    loginViewModel.getCaptchaAppId();//智能验证
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    registerGetcode.setEnabled(true);
                    ToastUtils.MyToast(baseBean.getMsg()+baseBean.getCode());
                    LogUtil.i("ThreeInputCodeActivity","errorCode:" + errorCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String msg) {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                registerGetcode.setEnabled(true);
            }
            ToastUtils.MyToastCenter(getString(R.string.net_err));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 验证码的倒计时
    private final CountDownTimerUtils countDownTimer = new CountDownTimerUtils(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Text is updated only while the activity is not finishing; once it is, the timer
            // cancels itself.
            if (!isFinishing()) {
                registerGetcode.setText(String.valueOf(millisUntilFinished / 1000) + "s");
            }
            if (isFinishing()) {
                cancel();
            }

        }

        @Override
        public void onFinish() {
            registerGetcode.setEnabled(true);
            registerGetcode.setText(getResources().getString(R.string.rister_getcall));
        }
    };

    /**
     * The same instance is registered with DisplayDomainUtils in onCreate.
     */
    private BaseDomainChangeListener mBaseDomainlistener = new BaseDomainChangeListener();

    private class BaseDomainChangeListener implements DisplayDomainUtils.DomainChangeListener {

        @Override
        public void onDomainChanged(CountryCodeBean.AreasBean areasBean) {
            if ("zh_CN".equals(Constants.system_language)) {
                loginAreaCountry.setText(areasBean.getCn_name());
            } else {
                loginAreaCountry.setText(areasBean.getEn_name());
            }
        }

        @Override
        public void onAcAndNcChanged(String ac, String nc) {
            // An empty or null ac is ignored; otherwise mCountryCode gets the bare code and the
            // label shows it with a plus, e.g. "44" shows "+44".
            if (!TextUtils.isEmpty(ac)) {
                mCountryCode = ac;
                loginCode.setText("+" + ac);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Constants.ISCLICK = true;
    }

    @Override
    protected void onDestroy() {
        // Dismisses the loader and releases the registration and code-login helpers so that their
        // results no longer reach a destroyed activity.
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (threeLoginbyCodeHelper != null) {
            threeLoginbyCodeHelper.onDestory();
        }
        if (threeMNuserIsRegistHelper != null) {
            threeMNuserIsRegistHelper.onDestory();
        }
    }
}
