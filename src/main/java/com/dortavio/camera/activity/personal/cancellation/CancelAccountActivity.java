/*
 * Runs the account-cancellation check with a one-time code, then signs the user out. onCreate
 * builds one JSON body that names the account by email or phone, and every code request reuses it.
 * A successful code reply disables the code button and starts a 60-second countdown. Confirming in
 * the dialog sends the typed code through the presenter, and a 2000 reply starts the SDK logout;
 * its success callback posts a push-token unregister request. Whether that request succeeds or
 * fails, or the loading dialog's 10-second timeout fires first, initGoLogin clears stored
 * credentials, closes the activity stack and opens the login page.
 */
package com.dortavio.camera.activity.personal.cancellation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.decrypt.EncryptedDeviceManager;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.SdkLogin;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.activity.enter.utils.LoginPageManager;
import com.dortavio.camera.activity.personal.cancellation.mvp.code.LogoutgetCodePresenter;
import com.dortavio.camera.activity.personal.cancellation.mvp.code.LogoutgetCodePresenterImpl;
import com.dortavio.camera.activity.personal.cancellation.mvp.code.LogoutgetCodeView;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.modules.login.models.UserDatas;
import com.dortavio.camera.presenter.viewinface.SignoutView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.CountDownTimerUtils;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.Utils;
import com.dortavio.camera.widget.RuleAlertDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CancelAccountActivity extends BaseActivity implements LogoutgetCodeView, SdkLogin.OnSdkLogoutListener, SignoutView {
    private LogoutgetCodePresenter logoutgetCodePresenter;
    /**
     * Fields for the code request, filled once in onCreate.
     */
    private HashMap<String, String> bodyMap;
    /**
     * Serialized from bodyMap once and reused on every tap of the code button, so a later change
     * to Constants.userName does not reach the request.
     */
    private RequestBody requestBody;
    @BindView(R.id.input_number)
    TextView inputNumber;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.register_getcode)
    TextView registerGetcode;
    @BindView(R.id.register_loginbind)
    Button registerLoginbind;
    @BindView(R.id.account_tip)
    TextView accountTip;

    /**
     * Shown before each request and dismissed by the callbacks. onDestroy sets it to null, which
     * is why every callback checks it for null first.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_cancel_account);
        setTvTitle(getString(R.string.client_verify));
        bodyMap = new HashMap<>();
        bodyMap.put("locale", Constants.system_language);
        // An '@' in the user name marks an email account. Only then does the tip text change, and
        // the account is sent as "email" instead of "phone". Both branches send the country code
        // saved under "loginac", which defaults to "86".
        if (Constants.userName.contains("@")) {
            accountTip.setText(getString(R.string.cancel_v_y));
            bodyMap.put("country_code", SharedPreferUtils.read(Constants.LOGINFILENAME, "loginac", "86"));
            bodyMap.put("email", Constants.userName);
        } else {
            bodyMap.put("country_code", SharedPreferUtils.read(Constants.LOGINFILENAME, "loginac", "86"));
            bodyMap.put("phone", Constants.userName);
        }
        inputNumber.setText(Constants.userName);
        Gson gson = new Gson();
        String bodyJsonString = gson.toJson(bodyMap);
        LogUtil.i("HJZ-PRILALIX-IOT", "bodyJsonString==》" + bodyJsonString);
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyJsonString);
        loadingDialog = new LoadingDialog(this);
        // The presenter gets this activity as its view, so results come back through
        // onSuccessLogoutGetCode, onSuccessLogout and their error methods.
        logoutgetCodePresenter = new LogoutgetCodePresenterImpl(this);

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The confirm button is enabled only when the trimmed code has at least two
                // characters: "7" keeps it disabled, while "72" enables it.
                if (etPwd.getText().toString().trim().length() > 1) {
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
    }


    /**
     * 60s倒计时
     **/
    private final CountDownTimerUtils countDownTimer = new CountDownTimerUtils(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division shows whole seconds, so 59400 ms left displays "59s". Once the
            // activity is finishing, the label is no longer updated and the timer cancels itself.
            if (!isFinishing()) {
                registerGetcode.setText(millisUntilFinished / 1000 + "s");
            }
            if (isFinishing()) {
                cancel();
            }
        }

        @Override
        public void onFinish() {
            // Re-enables the code button that onSuccessLogoutGetCode disabled when the countdown
            // started.
            registerGetcode.setEnabled(true);
            registerGetcode.setText(getResources().getString(R.string.rister_getcall));
        }
    };

    @OnClick({R.id.register_getcode, R.id.register_loginbind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_getcode:
                // The dialog stays up until onSuccessLogoutGetCode or onErrorLogoutGetCode
                // dismisses it.
                loadingDialog.show();
                logoutgetCodePresenter.getLogoutgetCodeAction(requestBody);
                break;
            case R.id.register_loginbind:
                // An empty code is refused with a toast, then Utils.isFastClick drops rapid repeat
                // taps before the confirmation dialog is built.
                if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                    ToastUtils.MyToastCenter(getString(R.string.cancel_y_empty));
                    return;
                }
                if (Utils.isFastClick()) {
                    return;
                }
                // The dialog cannot be cancelled from outside its buttons. The positive button
                // sends the trimmed code as "active_code" in a fresh body, and the negative button
                // only closes the dialog.
                RuleAlertDialog dialog = new RuleAlertDialog(this).builder();
                dialog.setCancelable(false)
                        .setTitle(getString(R.string.tip_tips))
                        .setMsg(getString(R.string.cancel_y_notify))
                        .setPositiveButton(getString(R.string.cancel_y_un), v -> {
                            loadingDialog.show();
                            HashMap<String, String> reqMap = new HashMap<>();
                            reqMap.put("active_code", etPwd.getText().toString().trim());
                            Gson gson = new Gson();
                            String bodyJsonString = gson.toJson(reqMap);
                            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyJsonString);
                            logoutgetCodePresenter.setLogoutAction(requestBody);
                        }).setNegativeButton(getString(R.string.label_cancel), null).show();
                break;
        }
    }


    @Override
    public void onSuccessLogoutGetCode(BaseBean baseBean) {
        if (baseBean != null) {
            // Only 2000 counts as sent. Any other code is shown with its number and the countdown
            // does not start, so the user can ask again at once.
            if (baseBean.getCode() != 2000) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.MyToastCenter(baseBean.getCode() + " 发送失败，请稍后重试");
            } else {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Disabled so the button cannot be tapped during the 60 seconds; onFinish
                // re-enables it.
                registerGetcode.setEnabled(false);
                countDownTimer.start();
                ToastUtils.MyToastCenter(getString(R.string.code_send));
            }
        }
    }

    @Override
    public void onErrorLogoutGetCode(String error) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.MyToastCenter(getString(R.string.net_err));
    }

    @Override
    public void onSuccessLogout(BaseBean baseBean) {
        if (baseBean != null) {
            // 5004, 5001 and 5003 each map to their own message, and unknown codes show the raw
            // number. Each of these dismisses the dialog; only 2000 goes on to sign-out.
            switch (baseBean.getCode()) {
                case 5004:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    ToastUtils.MyToastCenter(getString(R.string.add_errorcode));
                    break;
                case 5001:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    ToastUtils.MyToastCenter(getString(R.string.cancel_y_exited));
                    break;
                case 5003:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    ToastUtils.MyToastCenter(getString(R.string.cancel_y_emptys));
                    break;
                // On success the dialog stays on screen with a 10-second timeout that falls back
                // to initGoLogin. The user then reaches the login page even if onSdklogoutSuc does
                // not arrive.
                case 2000:
                    if (!isDestroyed()) {
                        if (loadingDialog != null) {
                            loadingDialog.setTimeOut(10 * 1000);
                            loadingDialog.setReqTimeOutLintener(new LoadingDialog.OnTimerOutListener() {
                                @Override
                                public void OnReqTimerOut() {
                                    if (!isDestroyed()) {
                                        initGoLogin();
                                    }
                                }
                            });
                        }
                    }
                    // SdkLogout receives this activity, which implements
                    // SdkLogin.OnSdkLogoutListener. EncryptedDeviceManager's logout runs as soon
                    // as that call returns.
                    new SdkLogin().SdkLogout(this);
                    EncryptedDeviceManager.getInstance().logout();
                    break;
                default:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    ToastUtils.MyToastCenter("code：" + baseBean.getCode());
                    break;
            }
        }
    }

    @Override
    public void onErrorLogout(String error) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.MyToastCenter(getString(R.string.net_err));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from reporting to a destroyed view. Setting loadingDialog
        // to null makes late callbacks skip their dismiss.
        if (logoutgetCodePresenter != null) {
            logoutgetCodePresenter.unAttachView();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog.onDestory();
            loadingDialog = null;
        }
    }

    /*
     * 登出回调
     * */
    @Override
    public void onSdklogoutSuc() {
        // Makes unregister run on the UI thread, whatever thread the SDK uses to deliver this
        // callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                unregister();
            }
        });
    }

    /**
     * Posts the push token (an empty string if none was saved), the access token and the device ID
     * to the push unregister endpoint. The result is not inspected: both error and response lead
     * to initGoLogin, so sign-out finishes even when the server cannot be reached. A destroyed
     * activity skips the request, and its callbacks skip navigation.
     */
    public void unregister() {
        if (isDestroyed()) {
            return;
        }
        String pushToken = SharedPreferUtils.read("push_token_file", "token", "");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("app_key", "YOUR_APP_KEY");
        jsonObject.put("app_secret", "YOUR_APP_SECRET");
        jsonObject.put("access_token", Constants.access_token);
        jsonObject.put("push_token", pushToken);
        jsonObject.put("unique_id", Utils.getUniqueDeviceID());
        OkHttpUtils.postString().mediaType(ServerApi.jsonType)
                .url(ServerApi.HOST + "/api/v1/push/unregister")
                .content(jsonObject.toJSONString())
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!isDestroyed()) {
                            initGoLogin();
                        }
                    }

                    @Override
                    public void onResponse(BaseBean baseBean, int id) {
                        if (!isDestroyed()) {
                            initGoLogin();
                        }
                    }
                });
    }

    /**
     * Last step of sign-out, reached from the push-unregister callbacks, the loading dialog
     * timeout and onSignError. delPassword must run before the "Info_Login" entries are blanked,
     * because it reads the saved user name from "user0".
     */
    private void initGoLogin() {
        ToastUtils.MyToastCenter(getString(R.string.cancel_y_exit));
        delPassword();
        SharedPreferences.Editor editor = SharedPreferUtils.getEditor("Info_Login");
        editor.putString("user0", "");
        editor.putString("pwd0", "");
        editor.putString("refresh_code", "");
        editor.putString("refresh_id", "");
        editor.commit();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Every activity in the app stack is finished before the login intent starts, so back
        // cannot return to signed-in screens.
        BaseApplication.getInstance().mCropActivityStack.finishAllActivity();
        // The saved "logincode", or Constants.NC when none is stored, chooses the page
        // LoginPageManager opens. The intent also carries "netispoor" set to "relogin".
        String logincode = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC);
        Intent intent = LoginPageManager.goLoinPage(logincode, this, 1);
        intent.putExtra("netispoor", "relogin");
        startActivity(intent);
        BaseApplication.isDown = true;
        if (HomeActivity.getInstance() != null) {
            HomeActivity.getInstance().finish();
        }
        finish();
    }

    /**
     * Left empty; of this interface, only the failure path navigates.
     */
    @Override
    public void onSignSucc(BaseBean baseBean) {

    }

    @Override
    public void onSignError(String error) {
        initGoLogin();
    }

    /**
     * Blanks the saved password for the current account in both the "pwd0" preference and the
     * serialized UserDatas list, after reloading Constants.userName from "user0". The matching
     * entry is removed and re-added with an empty password, so it moves to the end of the list.
     * The list is then written back and the method returns, so only the first match changes. With
     * no saved UserDatas or no match, nothing in the list changes.
     */
    public void delPassword() {
        UserDatas userDatas = UserDatas.readSerializableObject();
        if (Objects.isNull(userDatas)) {
            return;
        }
        Constants.userName = SharedPreferUtils.read("Info_Login", "user0", "");
        SharedPreferUtils.write("Info_Login", "pwd0", "");
        List<UserDatas.UserData> userDataList = userDatas.getUserDatas();
        for (int i = 0; i < userDataList.size(); i++) {
            UserDatas.UserData dt = userDataList.get(i);
            if (Constants.userName.equals(dt.userName)) {
                userDataList.remove(i);
                UserDatas.UserData userData = new UserDatas.UserData();
                userData.userName = Constants.userName;
                userData.password = "";
                userDataList.add(userData);
                userDatas.setUserDatas(userDataList);
                UserDatas.writeSerializableObject(userDatas);
                return;
            }
        }
    }
}
