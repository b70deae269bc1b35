/*
 * Receives the result of a WeChat authorization request through the WeChat open SDK and turns its
 * one-time code into either an account binding or a login. onCreate and onNewIntent hand the
 * launching intent to IWXAPI.handleIntent, which calls back onResp. A success code is stored in
 * Constants.code and then either passed to MeDoPlatformPresenter when Constants.WECHATBINDtIP is
 * 1, or posted to the third-party user-info endpoint. That reply decides the next step:
 * ThreeInputCodeActivity, a dialog about a differing saved account or server domain, or
 * getMNUserbyCodeData, which posts the login, saves the returned tokens and opens HomeActivity.
 */
package com.dortavio.camera.wxapi;

import RENVERA.MNJni;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.activity.enter.ClientCheckActivity;
import com.dortavio.camera.activity.enter.ThreeInputCodeActivity;
import com.dortavio.camera.activity.enter.utils.LoginPageManager;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.bean.CountryCodeBean;
import com.dortavio.camera.dialog.CoutryOneKeyDiffDialog;
import com.dortavio.camera.dialog.CoutryTipDialog;
import com.dortavio.camera.presenter.threelogin.bean.ThirdLoginBean;
import com.dortavio.camera.presenter.threelogin.bean.ThirdUserInfoBran;
import com.dortavio.camera.presenter.threelogin.helper.MeDoPlatformPresenter;
import com.dortavio.camera.presenter.threelogin.viewinface.PlatFormView;
import com.dortavio.camera.push.HuaWeiPushClickManager;
import com.dortavio.camera.tools.DisplayDomainUtils;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.Utils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements IWXAPIEventHandler so that handleIntent can deliver the SDK's request and response
 * objects back to onReq and onResp on this same instance.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created in onCreate and used again by onNewIntent, so a new intent is dispatched through the
     * instance built when the activity was first created.
     */
    IWXAPI wxapi;
    /**
     * Spinner shown while a network call runs. It is created only on the ERR_OK path and set to
     * null after some dismissals, so every use checks it for null first.
     */
    private LoadingDialog loadingDialog;
    /**
     * Created lazily by initPopDominDialog and then kept, so a second call reuses the first
     * dialog, whose callbacks captured the domain and user values of that first call.
     */
    CoutryTipDialog coutryTipDialog;
    /**
     * Replaced by a newly built dialog on every call to initCoutryOneKeyDiffDialog.
     */
    CoutryOneKeyDiffDialog coutryOneKeyDiffDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i("WXEntryActivity", "BaseResp:::" + " onCreate");
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxapi = WXAPIFactory.createWXAPI(this, "", false);
        // handleIntent reads the extras that the WeChat client placed in the intent and calls
        // onReq or onResp. Any exception it throws is only printed.
        try {
            Intent intent = getIntent();
            wxapi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.i("WXEntryActivity", "BaseResp:::" + "      eonStop");
    }

    /**
     * 用于结束该Activity时，Presenter的资源回收；
     */
    MeDoPlatformPresenter meDoPlatformPresenter;

    @Override
    protected void onDestroy() {
        // Only the bind path creates the presenter, so after a login-path authorization it is
        // still null here and nothing is released.
        if (meDoPlatformPresenter != null) {
            meDoPlatformPresenter.onDestory();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent so later getIntent calls see this new authorization
        // result rather than the first one. handleIntent then dispatches it to onResp again.
        setIntent(intent);
        wxapi.handleIntent(intent, this);
    }

    /**
     * Requests sent from the WeChat client to this app are ignored; only responses are acted on.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Dispatches on the SDK error code. The three listed failure codes each show their own
        // toast and close, ERR_OK continues the flow, and any other code shows the third_code_wei
        // toast and closes.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                ToastUtils.MyToastCenter(getString(R.string.third_code_error));
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtils.MyToastCenter(getString(R.string.third_code_refuse));
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtils.MyToastCenter(getString(R.string.third_code_cancel));
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // The spinner is created before branching so that both the bind callbacks and the
                // login callbacks can dismiss it when their request ends.
                loadingDialog = new LoadingDialog(this);
                loadingDialog.setLoadingAVColor(R.color.style_blue_2_color);
                // The cast assumes the response came from a SendAuth request, whose code field
                // carries the one-time authorization code used below.
                SendAuth.Resp sendResp = (SendAuth.Resp) baseResp;
                String code = sendResp.code;
                // Kept in a static so getMNUserbyCodeData can send the same code later, even after
                // a dialog choice, without it being passed through every intermediate method.
                Constants.code = code;
                LogUtil.i("WXEntryActivity", "BaseResp.ErrCode.ERR_OK:::" + code);
                loadingDialog.show();
                // The flag is reset before the bind starts, so a later authorization goes down the
                // login branch unless the caller sets the flag to 1 again.
                if (Constants.WECHATBINDtIP == 1) {// 微信绑定第三方
                    Constants.WECHATBINDtIP = 0;
                    // The presenter is built once per activity. Its view callbacks dismiss the
                    // spinner and close this activity, and onDestroy releases it.
                    if (meDoPlatformPresenter == null) {
                        meDoPlatformPresenter = new MeDoPlatformPresenter(new PlatFormView() {
                            @Override
                            public void onunBindDSucc(BaseBean baseBean) {

                            }

                            @Override
                            public void onBindSucc(BaseBean accept) {
                                if (loadingDialog != null)
                                    loadingDialog.dismiss();
                                // Only reply codes 2000 and 3003 post an EventBus string for other
                                // screens to receive; any other code closes the activity without
                                // posting anything.
                                if (accept.getCode() == 2000) {
                                    EventBus.getDefault().post("wechatbindSucc");
                                } else if (accept.getCode() == 3003) {
                                    EventBus.getDefault().post("wechatbindhased");
                                }
                                LogUtil.i("MeDoPlatformPresenter", "-綁定微信成功---bindObservable  accept==>" + accept.getMsg());
                                finish();
                            }

                            @Override
                            public void onError(String msg) {
                                if (loadingDialog != null)
                                    loadingDialog.dismiss();
                                finish();
                            }
                        });
                    }
                    // The second argument names the platform with the same literal that the login
                    // requests send as third_party_type.
                    meDoPlatformPresenter.ThoughBindPlatformPresenter(code, "WeChat");
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.third_code_succ));
                    // The user-info request sends the platform, the authorization code and the
                    // saved area code, which falls back to Constants.NC when none was stored.
                    JSONObject params = new JSONObject();
                    params.put("third_party_type", "WeChat");

                    params.put("code", code);
                    params.put("area_code", SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC));

                    String requestBody = params.toJSONString();
                    // Asynchronous POST with a JSON body. The reply is parsed into
                    // ThirdUserInfoBran through JsonGenericsSerializator before onResponse runs,
                    // and network or parse failures reach onError.
                    OkHttpUtils.postString()
                            .mediaType(ServerApi.jsonType)
                            .url(ServerApi.THIRD_GET_MNUSER_INFO)
                            .addHeader("app_key", "YOUR_APP_KEY")
                            .addHeader("app_secret", "YOUR_APP_SECRET")
                            .content(requestBody)
                            .build()
                            .execute(new GenericsCallback<ThirdUserInfoBran>(new JsonGenericsSerializator()) {

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // The try block means any exception while dismissing the
                                    // spinner, reading the string or toasting is only printed and
                                    // does not escape the callback.
                                    try {
                                        LogUtil.i("WXEntryActivity", "onError===>" + e.getMessage());
                                        if (loadingDialog != null) {
                                            loadingDialog.dismiss();
                                            loadingDialog = null;
                                        }
                                        ToastUtils.MyToastCenter(getString(R.string.net_err));
                                        finish();
                                    } catch (Exception E) {
                                        E.printStackTrace();
                                    }
                                }

                                @Override
                                public void onResponse(ThirdUserInfoBran response, int id) {
                                    onMNUser(response);
                                }

                                // Routes on the user-info reply. A null reply just closes, and a
                                // code other than 2000 shows that code and closes. A 2000 reply
                                // with data picks the next step from last_domain_name and the
                                // locally saved account.
                                private void onMNUser(ThirdUserInfoBran response) {
                                    if (response != null) {
                                        LogUtil.i("WXEntryActivity", "onMNUser onResponse===>" + new Gson().toJson(response));
                                        int code = response.getCode();
                                        if (code == 2000) {
                                            if (response.getData() != null) {
                                                String last_domain_name = "";
                                                String phone = "";
                                                String email = "";
                                                ThirdUserInfoBran.DataBean data = response.getData();
                                                last_domain_name = data.getLast_domain_name();
                                                // An empty last domain saves the open id and sends
                                                // the user to ThreeInputCodeActivity with the
                                                // platform type, instead of logging in here.
                                                if (TextUtils.isEmpty(last_domain_name)) {
                                                    if (loadingDialog != null) {
                                                        loadingDialog.dismiss();
                                                        loadingDialog = null;
                                                    }
                                                    SharedPreferUtils.writeApply("Info_Login", "wechat_open_id", data.getOpen_id());
                                                    Intent intent = new Intent(WXEntryActivity.this, ThreeInputCodeActivity.class);
                                                    intent.putExtra("third_party_type", "WeChat");
                                                    WXEntryActivity.this.startActivity(intent);
                                                    finish();
                                                } else {
                                                    // The saved logincounty value, defaulting to an
                                                    // empty string, is compared with the account's last
                                                    // domain to choose between the same-domain path and
                                                    // the cross-domain path.
                                                    String logincounty = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", "");
                                                    if (logincounty.equals(last_domain_name)) {//相同网域
                                                        phone = data.getPhone();
                                                        email = data.getEmail();
                                                        // user0 is the locally remembered account name.
                                                        // goLoginWxOne and goLoginDiffDomin write it, and so
                                                        // does a successful login.
                                                        String string = SharedPreferUtils.read("Info_Login", "user0", "");
                                                        // On the same domain the mismatch dialog appears
                                                        // only when Constants.intExtraForAutoError is 2.
                                                        // Phone is tested before email, so with user0 "u1",
                                                        // phone "u2" and email "u1", the phone test alone
                                                        // opens the dialog even though the email matches.
                                                        if (Constants.intExtraForAutoError == 2 && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(string) && !phone.equals(string)) {
                                                            // Type 1 makes the dialog resume through
                                                            // goLoginWxOne when the user keeps the WeChat
                                                            // account.
                                                            initCoutryOneKeyDiffDialog(string, phone, 1, data);
                                                        } else if (Constants.intExtraForAutoError == 2 && !TextUtils.isEmpty(email) && !TextUtils.isEmpty(string) && !email.equals(string)) {
                                                            initCoutryOneKeyDiffDialog(string, email, 1, data);
                                                        } else {
                                                            goLoginWxOne(data, phone, email);
                                                        }
                                                    } else {//不相同网域
                                                        // The cross-domain path runs the same
                                                        // phone-then-email comparison without the
                                                        // intExtraForAutoError condition, and its type 2
                                                        // resumes through goLoginDiffDomin.
                                                        phone = data.getPhone();
                                                        email = data.getEmail();
                                                        String string = SharedPreferUtils.read("Info_Login", "user0", "");
                                                        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(string) && !phone.equals(string)) {
                                                            initCoutryOneKeyDiffDialog(string, phone, 2, data);
                                                        } else if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(string) && !email.equals(string)) {
                                                            initCoutryOneKeyDiffDialog(string, email, 2, data);
                                                        } else {
                                                            goLoginDiffDomin(data, phone, email);
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // The raw reply code is shown to the user directly
                                            // after the literal prefix.
                                            ToastUtils.MyToastCenter("errorCode" + response.getCode());
                                            finish();
                                        }
                                    } else {
                                        finish();
                                    }

                                }
                            });
                }
                break;
            default:
                ToastUtils.MyToastCenter(getString(R.string.third_code_wei));
                finish();
                break;
        }
    }

    /**
     * 跨网域使用微信快速登录
     */
    private void goLoginDiffDomin(ThirdUserInfoBran.DataBean data, String phone, String email) {
        // Saves the phone as user0, or the email when the phone is empty, and stores the open id.
        // It then looks up the account's last area code in the bundled area list and opens the
        // server-switch dialog with that area's names and ac value.
        if (!TextUtils.isEmpty(phone)) {
            SharedPreferUtils.write("Info_Login", "user0", phone);
        } else if (!TextUtils.isEmpty(email)) {
            SharedPreferUtils.write("Info_Login", "user0", email);
        }
        SharedPreferUtils.writeApply("Info_Login", "wechat_open_id", data.getOpen_id());
        String last_area_code = data.getLast_area_code();
        String last_domain_name = data.getLast_domain_name();
        CountryCodeBean.AreasBean areas = null;
        CountryCodeBean countryCodeBean = readJsonData();
        List<CountryCodeBean.AreasBean> areasList = countryCodeBean.getAreas();
        String cnName = "";
        String enName = "";
        String ac = "";
        // Linear search that stops at the first area whose nc equals last_area_code. If none
        // matches, ac and both names stay empty strings and are passed to the dialog that way.
        for (int i = 0; i < areasList.size(); i++) {
            CountryCodeBean.AreasBean areasBean = areasList.get(i);
            if (last_area_code.equals(areasBean.getNc())) {
                areas = areasBean;
                enName = areas.getEn_name();
                ac = areas.getAc();
                cnName = areas.getCn_name();
                break;
            }
        }
        // The user handed on is the phone, or the email when the phone is empty, matching what was
        // just saved as user0.
        initPopDominDialog(last_domain_name, last_area_code, ac, cnName, enName,
                TextUtils.isEmpty(phone) ? email : phone);
    }

    /**
     * 使用微信快速登录
     */
    private void goLoginWxOne(ThirdUserInfoBran.DataBean data, String phone, String email) {
        // Does the same user0 and open-id bookkeeping as goLoginDiffDomin, but logs in at once
        // without changing domain and without showing a dialog.
        if (!TextUtils.isEmpty(phone)) {
            SharedPreferUtils.write("Info_Login", "user0", phone);
        } else if (!TextUtils.isEmpty(email)) {
            SharedPreferUtils.write("Info_Login", "user0", email);
        }
        SharedPreferUtils.writeApply("Info_Login", "wechat_open_id", data.getOpen_id());
        getMNUserbyCodeData("WeChat", TextUtils.isEmpty(phone) ? email : phone);
    }

    /**
     * Builds an AreasBean from the given values and passes it to DisplayDomainUtils.domainChanged,
     * the same steps onOldLoginDomainSate performs inline, then logs ServerApi.HOST.
     */
    private void initLoginSeverDada(String last_domain_name, String last_area_code, String cn_name, String en_name, String ac) {
        CountryCodeBean.AreasBean areas = new CountryCodeBean.AreasBean();
        areas.setDomain(last_domain_name);
        areas.setAc(ac);
        areas.setCn_name(cn_name);
        areas.setEn_name(en_name);
        areas.setNc(last_area_code);
        DisplayDomainUtils.getInstance().domainChanged(areas);
        LogUtil.i("", "  第一次ServerApi.setHost():" + ServerApi.HOST);
    }

    /**
     * Reads an asset file line by line and joins the lines without separators, so line breaks are
     * dropped. On IOException the text read so far is returned, and a missing file yields an empty
     * string.
     */
    public String getJson(String fileName, Context context) {
        // 将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // 获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            // 通过管理器打开文件并读取
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Returns null when the asset text is null or empty; otherwise Gson maps the whole file onto
     * CountryCodeBean.
     */
    private CountryCodeBean readJsonData() {
        //获取assets目录下的json文件数据
        String JsonData = getJson("json/code_json.json", this);
        if (null == JsonData || "".equals(JsonData)) {
            return null;
        }
        //Gson解析
        Gson gson = new Gson();
        return gson.fromJson(JsonData, CountryCodeBean.class);
    }

    /**
     * 使用第三方token 获取 MN 登陆用户信息
     */
    public void getMNUserbyCodeData(String third_party_type, String user) {
        // Posts the login request with the stored Constants.code, the saved area code and device
        // details. The user argument is not sent: it is only remembered as user0 on success or
        // handed to ClientCheckActivity.
        JSONObject params = new JSONObject();
        params.put("third_party_type", third_party_type);
        params.put("area_code", SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC));
        params.put("code", Constants.code);
        params.put("app_type", "Android");
        params.put("app_version", "5.1.1");
        params.put("system_version", Build.VERSION.RELEASE);
        params.put("model", Build.BRAND + " " + Build.MODEL);
        params.put("uuid", Utils.getUniqueDeviceID());
        String requestBody = params.toJSONString();
        OkHttpUtils.postString()
                .mediaType(ServerApi.jsonType)
                .url(ServerApi.THIRD_PARTY_LOGIN)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .content(requestBody)
                .build()
                .execute(new GenericsCallback<ThirdLoginBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Dismisses the spinner and closes. The catch also calls finish, so the
                        // activity closes even if dismissing or logging throws.
                        try {
                            LogUtil.i("WXEntryActivity", "onError===>" + e.getMessage());
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                                loadingDialog = null;
                            }
                            finish();
                        } catch (Exception E) {
                            E.printStackTrace();
                            finish();
                        }
                    }

                    @Override
                    public void onResponse(ThirdLoginBean response, int id) {
                        // The spinner is dismissed for every reply before the code is examined. A
                        // null reply does nothing further.
                        LogUtil.i("WXEntryActivity", "onResponse===>" + (response == null ? null : response.getCode()));
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                        if (response != null) {
                            int code = response.getCode();
                            switch (code) {
                                case 2000:
                                    // The tokens and user id are copied into static Constants
                                    // fields for use elsewhere in the process, and they are also
                                    // persisted to Info_Login below.
                                    ThirdLoginBean.DataBean data = response.getData();
                                    String access_token = data.getAccess_token();
                                    String idm_token = data.getIdm_token();
                                    String refresh_code = data.getRefresh_code();
                                    String user_id = data.getUser_id();
                                    Constants.access_token = access_token;
                                    Constants.idm_token = idm_token;
                                    Constants.USER_ID = user_id;
                                    Constants.userid = user_id;
                                    Constants.userName = user;
                                    Constants.LOGOUTTIME = data.getLogout_time();
                                    // MNJni.Login runs on a new thread so it does not hold up the
                                    // main thread while HomeActivity starts. It reads USER_ID and
                                    // idm_token from Constants, which were set just above.
                                    new Thread(() -> {
                                        String StrLog = Constants.USER_ID + " | " + SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN) + " | " + SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC);
                                        LogUtil.WriteLog("ThreeInputCodeActivity", "", "........ 自动登陆成功  MNJni.Login:" + StrLog);
                                        MNJni.Login(Constants.USER_ID, Constants.idm_token
                                                , SharedPreferUtils
                                                        .read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN),
                                                SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC));
                                    }).start();
                                    // commit writes synchronously, so the tokens and user0 are
                                    // stored before HomeActivity starts. pwd0 and refresh_id are
                                    // stored as empty strings for this login.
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
                                    LoginPageManager.setLoginRememberType(4);
                                    HuaWeiPushClickManager.getInstance().notAotulogin();
                                    Intent intent = new Intent(WXEntryActivity.this, HomeActivity.class);
                                    WXEntryActivity.this.startActivity(intent);
                                    finish();
                                    break;
                                // Reply code 5005 opens ClientCheckActivity with the account name
                                // instead of the home screen.
                                case 5005:
                                    Intent intentcheck = new Intent(WXEntryActivity.this, ClientCheckActivity.class);
                                    intentcheck.putExtra("user0", user);
                                    WXEntryActivity.this.startActivity(intentcheck);
                                    finish();
                                    break;
                                default:
                                    // Unknown codes show the code with an "error" prefix, log it
                                    // and close the activity.
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                    ToastUtils.MyToastCenter("error" + code);
                                    LogUtil.i("ThreeInputCodeActivity", "onSuccLoginData default code==>" + code);
                                    finish();
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * 切换服务器 弹出框
     */
    private void initPopDominDialog(String last_domain_name, String last_area_code, String ac, String cn_name, String en_name, String user) {
        // Dialog type 2 offers two ways on. onLoginDomainSucc logs in without changing domain,
        // while onOldLoginDomainSate first switches to the account's last domain through
        // DisplayDomainUtils and then logs in. onSucc does nothing here.
        if (coutryTipDialog == null) {
            coutryTipDialog = new CoutryTipDialog(this, 2, new CoutryTipDialog.OnSuccCallback() {
                @Override
                public void onLoginDomainSucc() {
                    LogUtil.i("WXEntryActivity", "当前手机的选择记录进行登录");
                    getMNUserbyCodeData("WeChat", user);
                }

                @Override
                public void onOldLoginDomainSate() {
                    LogUtil.i("WXEntryActivity", "选择上次登录记录进行登录操作");
                    CountryCodeBean.AreasBean areasBean = new CountryCodeBean.AreasBean();
                    areasBean.setDomain(last_domain_name);
                    areasBean.setAc(ac);
                    areasBean.setCn_name(cn_name);
                    areasBean.setEn_name(en_name);
                    areasBean.setNc(last_area_code);
                    DisplayDomainUtils.getInstance().domainChanged(areasBean);
                    getMNUserbyCodeData("WeChat", user);
                }

                @Override
                public void onSucc(CountryCodeBean.AreasBean areasBean) {

                }
            });
        }
        // The setters run after show. Back presses and outside touches are disabled, so the
        // dialog's callbacks are the only way it proceeds.
        coutryTipDialog.show();
        coutryTipDialog.setBtnTxt();
        coutryTipDialog.setCanceledOnTouchOutside(false);
        coutryTipDialog.setCancelable(false);
        //当前代表登录的域名
        if ("zh_CN".equals(Constants.system_language)) {
            coutryTipDialog.setSeverDataLogin(cn_name, SharedPreferUtils.read(Constants.LOGINFILENAME, "logincnname", getString(R.string.coun_china)));
        } else {
            coutryTipDialog.setSeverDataLogin(en_name, SharedPreferUtils.read(Constants.LOGINFILENAME, "loginenname", getString(R.string.coun_china)));
        }
    }

    /**
     * 一键登录和本地登录的用户信息不一致的提示
     */
    private void initCoutryOneKeyDiffDialog(String localStr, String oneKeyStr, int type, ThirdUserInfoBran.DataBean data) {
        // Hides the spinner while the user chooses. localStr is the saved user0, and oneKeyStr is
        // the WeChat account's phone or email that differed from it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        coutryOneKeyDiffDialog = new CoutryOneKeyDiffDialog(this, new CoutryOneKeyDiffDialog.OnCallback() {
            @Override
            public void onCurrentAccount() {
                // Keeping the WeChat account resumes the branch given by type, using the account's
                // own phone and email, and shows the spinner again if it still exists. Choosing
                // the last account closes without logging in.
                if (type == 1) {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    goLoginWxOne(data, data.getPhone(), data.getEmail());
                } else if (type == 2) {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    goLoginDiffDomin(data, data.getPhone(), data.getEmail());
                }
            }

            @Override
            public void onLastAccount() {
                finish();
            }
        });
        // Shown before the account texts are set, and it cannot be cancelled by back or outside
        // touch, so one of the two callbacks decides what happens next.
        coutryOneKeyDiffDialog.show();
        coutryOneKeyDiffDialog.setCanceledOnTouchOutside(false);
        coutryOneKeyDiffDialog.setCancelable(false);
        coutryOneKeyDiffDialog.setAccount(localStr, oneKeyStr);
    }

}
