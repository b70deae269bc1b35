/*
 * Runs the change-password screen: it checks the three typed passwords, sends the change through
 * ModifyPwdHelper, and on success signs the user back in with the new password. The success path
 * is a chain of callbacks. OnSucc saves the new password as "pwd0", unregisters push and calls
 * SdkLogout. onSdklogoutSuc then logs in again with "user0"/"pwd0", and onSucc(LoginBeanInfo)
 * saves the new tokens and clears the activity stack. Any failed login or auto-refresh ends in
 * goLoginNext, which opens the login page instead. State is shared through the "Info_Login"
 * preferences and static Constants fields, which other screens read.
 */
package com.dortavio.camera.activity.personal;

import RENVERA.MNJni;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.SdkLogin;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.activity.enter.ForgotActivity;
import com.dortavio.camera.activity.enter.utils.LoginPageManager;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.bean.AutoRefreshBean;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.bean.LoginBeanInfo;
import com.dortavio.camera.presenter.LoginHelper;
import com.dortavio.camera.presenter.ModifyPwdHelper;
import com.dortavio.camera.presenter.SignoutHelper;
import com.dortavio.camera.presenter.viewinface.AutoRefreshToLoginView;
import com.dortavio.camera.presenter.viewinface.LoginView;
import com.dortavio.camera.presenter.viewinface.ModifyPwdView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.Utils;
import com.dortavio.camera.utils.Validate;

import okhttp3.Call;

public class ModifyPwdActivity extends BaseActivity implements ModifyPwdView, SdkLogin.OnSdkLogoutListener, BaseActivity.OnRightTitleItemClickListener, AutoRefreshToLoginView,LoginView {
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_new_pwd_repeat)
    EditText etNewPwdRepeat;
    @BindView(R.id.show_pwd_hint_old)
    ImageView showPwdHintOld;
    @BindView(R.id.show_pwd_hint_pwd)
    ImageView showPwdHintPwd;
    @BindView(R.id.show_pwd_hint_repeat)
    ImageView showPwdHintRepeat;

    /**
     * Loaded from the "sid" preference in onCreate, defaulting to the empty string.
     */
    String userId;
    private LoadingDialog loadingDialog;
    /**
     * Eye-toggle flags for the old, new and repeat fields: true means that field currently shows
     * plain text.
     */
    boolean isEye1 = false;
    boolean isEye2 = false;
    boolean isEye3 = false;

    private ModifyPwdHelper modifyPwdHelper;
    private SignoutHelper signoutHelper;
    private LoginHelper loginHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_modify_pwd);
        setTvTitle(getString(R.string.modify_pwd));
        // ModifyPwdHelper is built with this activity as its ModifyPwdView, so the change result
        // comes back through OnSucc/OnError. LoginHelper likewise reports to the LoginView
        // callbacks below.
        userId = getSharedPreferences("Info_Login", MODE_PRIVATE).getString("sid", "");
        loadingDialog = new LoadingDialog(this);
        modifyPwdHelper = new ModifyPwdHelper(this);
        signoutHelper = new SignoutHelper();
        if(loginHelper == null)
            loginHelper = new LoginHelper(this);

        try {
            etOldPwd.setFocusable(true);
            etOldPwd.setFocusableInTouchMode(true);
            etOldPwd.requestFocus();
            // The keyboard request runs 200 ms later, after onCreate has returned, rather than
            // while the view is still being built; any exception here is only printed.
            etOldPwd.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                     imm.showSoftInput(etOldPwd, 0);
                }
            }, 200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRightTitleItemClock() {
        if (checkPwd()) {
            String oldPwd = etOldPwd.getText().toString().trim();
            String pwd = etNewPwd.getText().toString().trim();
            modifyPwdHelper.setPwdData(oldPwd, pwd);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (modifyPwdHelper != null) {
            modifyPwdHelper.onDestory();
        }
        if(loginHelper != null){
            loginHelper.onDestory();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing one toast for it.
     * All values are trimmed first. The old password is only checked for emptiness and a minimum
     * length of 6, while the new one must also pass Validate.isNumAndChar. Example: old "abc123",
     * new "abc123", repeat "abc123" passes the empty, format and match checks but fails the
     * identical check (pwd_newidentical).
     */
    public boolean checkPwd() {
        String oldPwd = etOldPwd.getText().toString().trim();
        if (oldPwd.isEmpty()) {
            ToastUtils.MyToastCenter(getResources().getString(R.string.pwd_oldEmpty));
            return false;
        }
        if(oldPwd.length()<6){
            ToastUtils.MyToastCenter(getResources().getString(R.string.set_request));
            return false;
        }

        String pwd = etNewPwd.getText().toString().trim();
        if (pwd.isEmpty()) {
            ToastUtils.MyToastCenter(getResources().getString(R.string.pwd_newEmpty));
            return false;
        }
        if(!Validate.isNumAndChar(pwd)){
            ToastUtils.MyToastCenter(getResources().getString(R.string.set_request));
            return false;
        }

        String pwdRepeat = etNewPwdRepeat.getText().toString().trim();
        // Once the new password has passed the empty check, an empty repeat already fails this
        // equality test, so it shows pwd_confrimNoMatch rather than the pwd_confrimEmpty toast
        // below.
        if (!pwd.equals(pwdRepeat)) {
            ToastUtils.MyToastCenter(getResources().getString(R.string.pwd_confrimNoMatch));
            return false;
        }
        if (oldPwd.equals(pwd)) {
            ToastUtils.MyToastCenter(getResources().getString(R.string.pwd_newidentical));
            return false;
        }
        if (pwdRepeat.isEmpty()) {
            ToastUtils.MyToastCenter(getResources().getString(R.string.pwd_confrimEmpty));
            return false;
        }
        if(!Validate.isNumAndChar(pwdRepeat)){
            ToastUtils.MyToastCenter(getResources().getString(R.string.set_request));
            return false;
        }
        return true;
    }

    @Override
    public void OnSucc(BaseBean baseBean) {
        // Only code 2000 keeps the loading dialog open, since the re-login that follows dismisses
        // it in onSucc(LoginBeanInfo). The listed failure codes close it and show their own
        // message, and any other code changes nothing here.
        switch (baseBean.getCode()) {
            case 2000://修改密码成功
                ToastUtils.MyToastCenter(getString(R.string.pwd_mofiSucc));
                // 修改完重新登陆
                SharedPreferUtils.write("Info_Login", "pwd0", etNewPwd.getText().toString().trim());
                unregister();
                SdkLogin sdkLogin = new SdkLogin();
                sdkLogin.SdkLogout(this);
                break;
            case 3001:
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                ToastUtils.MyToastCenter(getString(R.string.Invalid_app_key_and_app_secret));
                break;
            case 4000:
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                ToastUtils.MyToastCenter(getString(R.string.pwd_so_long));
                break;
            case 5000://旧密码错误
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                ToastUtils.MyToastCenter(getString(R.string.old_pwd_err));
                break;
        }
    }

    @Override
    public void OnError(String e) {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
    }



    /**
     * Sends a push-unregister request for this device with the current access token and the stored
     * push token. It does not wait for the answer: a success response is ignored and an error is
     * only logged, so the logout that follows never depends on it.
     */
    public void unregister() {
        final String push_token = SharedPreferUtils.read("push_token_file", "token", "");
        JSONObject object = new JSONObject();
        //push相关
        object.put("app_key", "YOUR_APP_KEY");
        object.put("app_secret", "YOUR_APP_SECRET");
        object.put("access_token", Constants.access_token);
        object.put("push_token", push_token);
        object.put("unique_id", Utils.getUniqueDeviceID());

        OkHttpUtils.postString().mediaType(ServerApi.jsonType)
                .url(ServerApi.HOST + "/api/v1/push/unregister")
                .content(object.toJSONString()).build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i("unregister", "error");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                    }
                });
    }

    @Override
    public void onSdklogoutSuc() {
        if (loginHelper != null) {
            loginHelper.getLogin(SharedPreferUtils.read("Info_Login", "user0", ""), SharedPreferUtils.read("Info_Login", "pwd0", ""));
        }

        SharedPreferUtils.writeApply("Info_Login", "refresh_code","");
    }

    @OnClick(R.id.et_new_pwd_ok)
    public void onClick() {
        if (checkPwd()) {
            loadingDialog.show();
            String oldpwd = etOldPwd.getText().toString().trim();
            String pwd = etNewPwd.getText().toString().trim();
            Constants.isChangePassword = true;
            modifyPwdHelper.setPwdData(oldpwd, pwd);
        }
    }

    @OnClick({R.id.show_pwd_hint_old, R.id.show_pwd_hint_pwd, R.id.show_pwd_hint_repeat,R.id.et_forgot_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.show_pwd_hint_old:
                // Each eye icon switches its field between masked and plain text and swaps the
                // icon. The cursor is then set back to the end of the text so it stays after the
                // last character.
                if (isEye1) {
                    isEye1 = false;
                    showPwdHintOld.setBackgroundResource(R.mipmap.login_icon_close);
                    etOldPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isEye1 = true;
                    showPwdHintOld.setBackgroundResource(R.mipmap.login_icon_open);
                    etOldPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                etOldPwd.setSelection(etOldPwd.getText().toString().length());
                break;
            case R.id.show_pwd_hint_pwd:
                if (isEye2) {
                    isEye2 = false;
                    showPwdHintPwd.setBackgroundResource(R.mipmap.login_icon_close);
                    etNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isEye2 = true;
                    showPwdHintPwd.setBackgroundResource(R.mipmap.login_icon_open);
                    etNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                etNewPwd.setSelection(etNewPwd.getText().toString().length());
                break;
            case R.id.show_pwd_hint_repeat:
                if (isEye3) {
                    isEye3 = false;
                    showPwdHintRepeat.setBackgroundResource(R.mipmap.login_icon_close);
                    etNewPwdRepeat.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isEye3 = true;
                    showPwdHintRepeat.setBackgroundResource(R.mipmap.login_icon_open);
                    etNewPwdRepeat.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                etNewPwdRepeat.setSelection(etNewPwdRepeat.getText().toString().length());
                break;
            case R.id.et_forgot_tip:
                // Constants.ISCLICK lets only one tap open ForgotActivity. It is cleared here and
                // set again in onStop, so repeated taps before this screen stops do nothing.
                // "isMeTo" marks that the forgot page was opened from here.
                if(Constants.ISCLICK){
                    Constants.ISCLICK = false;
                    Intent intent = new Intent(ModifyPwdActivity.this, ForgotActivity.class);
                    intent.putExtra("isMeTo",true);
                    startActivity(intent);
                }

                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Constants.ISCLICK = true;
    }

    /**
     * 自动登陆返回的信息
     * @param autoRefreshBean
     */
    @Override
    public void onSuccAutoRefreshToLoginData(AutoRefreshBean autoRefreshBean) {
        if(autoRefreshBean!= null){
            if(autoRefreshBean.getCode() == 2000){
                final String access_token = autoRefreshBean.getAccess_token();
                String idm_token = autoRefreshBean.getIdm_token();
                String user_id = autoRefreshBean.getUser_id();
                String refresh_code = autoRefreshBean.getRefresh_code();
                String refresh_id = autoRefreshBean.getRefresh_id();

                //存信息
                SharedPreferences.Editor editor = SharedPreferUtils.getEditor("Info_Login");
                editor.putString("idm_token", idm_token);
                editor.putString("access_token", access_token);
                editor.putString("user_id", user_id);
                editor.putString("USER_ID", user_id);
                editor.putString("refresh_id", refresh_id);
                editor.putString("refresh_code", refresh_code);
                editor.commit();

                Constants.access_token = access_token;
                Constants.idm_token = idm_token;
                Constants.USER_ID = user_id;
                Constants.userid = user_id;
                Constants.IDM_STATUS = 0;
                //login SDK
                new Thread(() -> {
                    String loginInfo = Constants.USER_ID + " | " + SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN) + " | " + SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC);
                    LogUtil.WriteLog("TAG", "","........ 自动登陆成功"+"  MNJni.Login:"+loginInfo);
                    MNJni.Login(Constants.USER_ID, Constants.idm_token, SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN),
                            SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC));
                }).start();

                if(HomeActivity.getInstance()!=null){
                    HomeActivity.getInstance().refresh(0);
                    HomeActivity.getInstance().refresh(1);
                    HomeActivity.getInstance().refresh(2);
                    HomeActivity.getInstance().refresh(3);
                }
                /**
                 * 关闭栈中所有的Activity
                 */
                BaseApplication.getInstance().mCropActivityStack.finishAllActivity();
            }else{
                goLoginNext();
            }
        }

    }

    @Override
    public void onErrorAutoRefreshToLoginData(String e) {
        goLoginNext();
    }

    /**
     * 登陆失败 -- 进入登陆页面
     */
    @Override
    public void onErrorLogin(String msg) {
        goLoginNext();
    }

    /**
     * 登陆返回
     */
    @Override
    public void onSucc(LoginBeanInfo data) {
        if (data != null) {
            if(loadingDialog!=null)
                loadingDialog.dismiss();
            if (data.getCode() == 2000) {
                //登陆成功
                final String access_token = data.getAccess_token();
                String idm_token = data.getIdm_token();
                String user_id = data.getUser_id();

                //存信息
                SharedPreferences.Editor editor = SharedPreferUtils.getEditor("Info_Login");
                editor.putString("idm_token", idm_token);
                editor.putString("access_token", access_token);
                editor.putString("user_id", user_id);
                editor.putString("USER_ID", user_id);
                editor.putString("refresh_id", "");
                editor.putString("refresh_code", "");
                editor.commit();

                // These static fields are what the rest of the app reads for the current session,
                // so they are set along with the saved preferences.
                Constants.access_token = access_token;
                Constants.idm_token = idm_token;
                Constants.USER_ID = user_id;
                Constants.userid = user_id;
                Constants.IDM_STATUS = 0;
                //login SDK
                new Thread(() -> {
                    String loginInfo = Constants.USER_ID + " | " + SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN) + " | " + SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC);
                    LogUtil.WriteLog("TAG", "","........ 更改密码后自动登录成功"+"  MNJni.Login:"+loginInfo);
                    MNJni.Login(Constants.USER_ID, Constants.idm_token, SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN),
                            SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC));
                }).start();

                if(HomeActivity.getInstance()!=null){
                    HomeActivity.getInstance().refresh(0);
                    HomeActivity.getInstance().refresh(1);
                    HomeActivity.getInstance().refresh(2);
                    HomeActivity.getInstance().refresh(3);
                }

                /**
                 * 关闭栈中所有的Activity
                 */
                BaseApplication.getInstance().mCropActivityStack.finishAllActivity();
            }else{
                goLoginNext();
            }
        }
    }

    /**
     * Used for every failed re-login. It closes all stacked activities and opens the login page
     * chosen from the saved login code, marked "relogin". It also sets BaseApplication.isDown and
     * finishes HomeActivity if one exists.
     */
    private void goLoginNext() {
        /**
         * 关闭栈中所有的Activity
         */
        BaseApplication.getInstance().mCropActivityStack.finishAllActivity();
        Intent intent = LoginPageManager.goLoinPage(SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC), ModifyPwdActivity.this,1);
        intent.putExtra("netispoor", "relogin");
        startActivity(intent);
        BaseApplication.isDown = true;
        if(HomeActivity.getInstance()!=null){
            HomeActivity.getInstance().finish();
        }
    }
}
