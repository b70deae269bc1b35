/*
 * Verifies the account before removing other logged-in clients. The account name comes from stored
 * login info. A tap on the code button asks LoginGetCodeHelper to send a code, to the email when
 * the name contains @ and to the phone otherwise; on success a 60-second countdown blocks
 * resending. The delete button posts the entered code and the ids list from the launching intent
 * through Retrofit and RxJava. On server code 2000 it sets RESULT_OK and finishes. Subscriptions
 * sit in a CompositeDisposable that is cleared in onDestroy.
 */
package com.dortavio.camera.activity.personal;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.R;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.databinding.ActivityMultideleteClientBinding;
import com.dortavio.camera.network.NetWorkManager;
import com.dortavio.camera.network.request.PrilaLixAPI;
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager;
import com.dortavio.camera.presenter.LoginGetCodeHelper;
import com.dortavio.camera.presenter.viewinface.LoginGetCodeView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 删除其它登录手机前的验证：向本账号发验证码，输入后带验证码删除 "ids" 中的客户端，成功后返回
 */
public class MultideleteClientActivity extends BaseActivity implements LoginGetCodeView {
    private ActivityMultideleteClientBinding bind;
    private LoginGetCodeHelper loginGetCodeHelper;
    private LoadingDialog loadingDialog;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private ArrayList<String> ids;
    private String userName;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityMultideleteClientBinding.inflate(getLayoutInflater());
        setView(bind.getRoot());
        setTvTitle(getString(R.string.uuid_delete_dev));
        ids = getIntent().getStringArrayListExtra("ids");
        // A missing extra becomes an empty list, so the request still carries an ids field.
        if (ids == null) ids = new ArrayList<>();
        // Login name stored under user0. When none is stored it is empty, has no @, and is
        // therefore sent as a phone value.
        userName = SharedPreferUtils.read("Info_Login", "user0", "");
        bind.inputNumber.setText(userName);
        loginGetCodeHelper = new LoginGetCodeHelper(this);
        loadingDialog = new LoadingDialog(this);
        // 60 000 ms in total with 1-second ticks. Integer division shows whole seconds, so 59 500
        // ms reads 59s.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                bind.registerGetcode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // The only place the button is enabled again; onSuccGetPhoneCodeData disables it.
                bind.registerGetcode.setEnabled(true);
                bind.registerGetcode.setText(getString(R.string.multi_get_code));
            }
        };

        bind.registerGetcode.setOnClickListener(v -> {
            loadingDialog.show();
            if (userName.contains("@")) {
                loginGetCodeHelper.getVerificationNewCodeData(null, userName, Constants.system_language);
            } else {
                loginGetCodeHelper.getVerificationNewCodeData(userName, null, Constants.system_language);
            }
        });
        bind.registerLoginbind.setOnClickListener(v -> deleteClients());
    }

    private void deleteClients() {
        String code = bind.etPwd.getText().toString().trim();
        // An empty code is rejected locally and no request is sent.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.MyToastCenter(getString(R.string.cancel_y_empty));
            return;
        }
        loadingDialog.show();
        PrilaLixAPI retrofitService = NetWorkManager.getInstance().getRequestRetrofitService();
        HttpUrl httpUrl = RetrofitUrlManager.getInstance().getGlobalDomain();
        // Switches the shared Retrofit client's global domain back to the base host whenever
        // another one is set. This also affects later requests that use the global domain.
        if (httpUrl == null || !httpUrl.toString().equals(ServerApi.getBaseHOST())) {
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        }
        Map<String, String> params = new HashMap<>();
        params.put("app_key", "YOUR_APP_KEY");
        params.put("app_secret", "YOUR_APP_SECRET");
        params.put("access_token", Constants.access_token);
        JSONObject jsonObject = new JSONObject();
        if (userName.contains("@")) {
            jsonObject.put("email", userName);
        } else {
            jsonObject.put("phone", userName);
        }
        jsonObject.put("active_code", code);
        jsonObject.put("ids", ids);
        // The fastjson object is serialized by Gson as a map into a UTF-8 JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(jsonObject));
        mCompositeDisposable.add(retrofitService.setDeleteMultiClient(params, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBean -> {
                    loadingDialog.dismiss();
                    // 2000 is the success code, as in the code-send callback. Every other code
                    // shows the same failure text and the screen stays open.
                    if (baseBean.getCode() == 2000) {
                        ToastUtils.MyToastCenter(getString(R.string.deleted_successfully));
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.MyToastCenter(getString(R.string.cancel_y_emptys));
                    }
                }, throwable -> {
                    loadingDialog.dismiss();
                    ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
                }));
    }

    @Override
    public void onSuccGetPhoneCodeData(BaseBean data) {
        loadingDialog.dismiss();
        // The countdown starts only after the server accepts. A non-2000 reply toasts the raw
        // numeric code, and a null reply shows nothing.
        if (data != null && data.getCode() == 2000) {
            bind.registerGetcode.setEnabled(false);
            countDownTimer.start();
        } else if (data != null) {
            ToastUtils.MyToastCenter(String.valueOf(data.getCode()));
        }
    }

    @Override
    public void onErrorGetPhoneCodeData(String http_error) {
        loadingDialog.dismiss();
        ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so its ticks do not write to views after destroy.
        countDownTimer.cancel();
        mCompositeDisposable.clear();
        if (loginGetCodeHelper != null) loginGetCodeHelper.onDestory();
        if (loadingDialog != null) loadingDialog.dismiss();
    }
}
