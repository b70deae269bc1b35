/*
 * Shows a confirmation screen whose texts depend on the isRegister extra, and logs in again with
 * the credentials stored under Info_Login when its button is tapped. onCreate creates the loading
 * dialog and a LoginPresenterImpl that is given this activity as its LoginView. onClick shows the
 * dialog and hands the stored user and password to the presenter, which answers through
 * onLoginSuccess or onLoginFail. On success the session values go into Constants and Info_Login,
 * MNJni.Login runs on a background thread and HomeActivity opens; any failure leads to
 * LoginByPhoneActivity.
 */
package com.dortavio.camera.activity.enter;

import RENVERA.MNJni;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.enter.login.LoginByOverSeaActivity;
import com.dortavio.camera.activity.enter.login.LoginByPhoneActivity;
import com.dortavio.camera.activity.enter.login.LoginByPwdActivity;
import com.dortavio.camera.activity.enter.login.LoginUMPhoneActivity;
import com.dortavio.camera.activity.enter.mvp.LoginPresenter;
import com.dortavio.camera.activity.enter.mvp.LoginPresenterImpl;
import com.dortavio.camera.activity.enter.mvp.LoginView;
import com.dortavio.camera.activity.enter.utils.LoginPageManager;
import com.dortavio.camera.bean.LoginBeanInfo;
import com.dortavio.camera.push.HuaWeiPushClickManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.Utils;

public class UserSuccActivity extends AppCompatActivity implements LoginView {
    private static final String TAG = "UserSuccActivity";
    /**
     * Read once in onCreate from the intent; a missing extra counts as false and selects the
     * second pair of strings.
     */
    boolean isRegister;
    @BindView(R.id.succ_go)
    Button succGo;
    @BindView(R.id.succ_tip)
    TextView succTip;
    private LoadingDialog mLoadingDialog;
    private LoginPresenter loginPresenter;
    /**
     * Filled from Info_Login on each tap; mUser is also copied into Constants.userName on success.
     */
    private String mPwd;
    private String mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usersucc);
        ButterKnife.bind(this);
        this.isRegister = getIntent().getBooleanExtra("isRegister", false);
        if (this.isRegister) {
            this.succTip.setText(getString(R.string.enter_r_succ));
            this.succGo.setText(getString(R.string.enter_go_succ));
        } else {
            this.succTip.setText(getString(R.string.enter_rego_succ));
            this.succGo.setText(getString(R.string.enter_repwd_succ));
        }
        this.mLoadingDialog = new LoadingDialog(this);
        // The presenter is given this activity as its LoginView, so its results come back through
        // onLoginSuccess and onLoginFail.
        this.loginPresenter = new LoginPresenterImpl(this);
    }

    @OnClick({2131298937})
    public void onClick() {
        // Taps that Utils.isFastClick rejects are ignored outright, without showing the dialog or
        // starting a login.
        if (!Utils.isFastClick()) {
            if (this.mLoadingDialog != null) {
                this.mLoadingDialog.show();
            }
            // Missing keys default to empty strings, and the presenter is still called with them.
            this.mUser = SharedPreferUtils.read("Info_Login", "user0", "");
            this.mPwd = SharedPreferUtils.read("Info_Login", "pwd0", "");
            this.loginPresenter.onLoginAction(this.mUser, this.mPwd);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sets the shared flag every time this screen stops, whether or not a login was attempted.
        Constants.ISCLICK = true;
    }

    @Override
    public void onLoginSuccess(LoginBeanInfo loginBeanInfo) {
        // A null result is ignored: the dialog is not dismissed and no screen is opened.
        if (loginBeanInfo != null) {
            if (this.mLoadingDialog != null) {
                this.mLoadingDialog.dismiss();
            }
            // Any code other than 2000 is handled like a failure: the user is sent to
            // LoginByPhoneActivity with the closing animation, as in onLoginFail.
            if (loginBeanInfo.getCode() != 2000) {
                Intent intent = new Intent(this, LoginByPhoneActivity.class);
                BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(LoginByPwdActivity.class.getName());
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.activity_stay, R.anim.activity_close);
                return;
            }
            LogUtil.WriteLog(TAG, "", "........ UserSuccActivity onResponse: code=" + loginBeanInfo.getCode());
            String access_token = loginBeanInfo.getAccess_token();
            String user_id = loginBeanInfo.getUser_id();
            // A null access token is stored as an empty string both here and in the editor below;
            // the user id is copied into both Constants.USER_ID and Constants.userid.
            Constants.access_token = access_token == null ? "" : access_token;
            Constants.idm_token = loginBeanInfo.getIdm_token();
            Constants.USER_ID = user_id;
            Constants.userid = user_id;
            Constants.userName = this.mUser;
            // Log in to the device SDK off the main thread
            new Thread(() -> {
                LogUtil.WriteLog(TAG, "", "........ UserSuccActivity  MNJni.Login:" + (Constants.USER_ID + " | " + SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN) + " | " + SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC)));
                // The Constants fields are assigned before the thread starts, so it reads this
                // login's user id and token; the two stored values fall back to
                // Constants.SEVERDOMAIN and Constants.NC when unset.
                MNJni.Login(Constants.USER_ID, Constants.idm_token, SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN), SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC));
            }).start();
            SharedPreferences.Editor editor = SharedPreferUtils.getEditor("Info_Login");
            editor.putString("idm_token", loginBeanInfo.getIdm_token());
            editor.putString("access_token", access_token == null ? "" : access_token);
            editor.putString("user_id", user_id);
            editor.putString("USER_ID", user_id);
            // commit writes synchronously, so the tokens are saved before HomeActivity starts.
            editor.commit();
            LoginPageManager.setLoginRememberType(3);
            HuaWeiPushClickManager.getInstance().notAotulogin();
            startActivity(new Intent(this, HomeActivity.class));
            // The class names of all four login screens are passed to the stack's
            // isNeedFinishActivity after HomeActivity is launched and before this activity
            // finishes.
            BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(LoginByPwdActivity.class.getName());
            BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(LoginByPhoneActivity.class.getName());
            BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(LoginByOverSeaActivity.class.getName());
            BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(LoginUMPhoneActivity.class.getName());
            finish();
        }
    }

    @Override
    public void onLoginFail(String msg) {
        // Everything is inside a try so that an exception while dismissing or navigating is
        // printed instead of escaping the callback.
        try {
            if (this.mLoadingDialog != null) {
                this.mLoadingDialog.dismiss();
            }
            Intent intent = new Intent(this, LoginByPhoneActivity.class);
            BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(LoginByPwdActivity.class.getName());
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.activity_stay, R.anim.activity_close);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from staying attached to the window of a destroyed
        // activity.
        if (this.mLoadingDialog != null) {
            this.mLoadingDialog.dismiss();
        }
    }
}
