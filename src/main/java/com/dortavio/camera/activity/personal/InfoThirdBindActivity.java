/*
 * Shows which of four third-party accounts (QQ, WeChat, Facebook, TikTok) are linked to the user
 * and lets the user bind or unbind each one. onCreate takes the starting bound flags from the
 * launching Intent, chooses which platform rows to show from the stored login server domain, and
 * sets each row's right-hand label. Tapping an unbound row starts that platform's SDK
 * authorization. The resulting token (Facebook callback, QQ listener) goes to
 * MeDoPlatformPresenter, and String events posted on EventBus (WeChat, TikTok) go straight to
 * onBindSucc. typeTip records the platform of the last tap so the presenter callbacks know which
 * row and flag to update, and the four flags go back to the caller with result code 101 when the
 * user leaves.
 */
package com.dortavio.camera.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.open.tiktok.TikTokOpenApiFactory;
import com.bytedance.sdk.open.tiktok.api.TikTokOpenApi;
import com.bytedance.sdk.open.tiktok.authorize.model.Authorization;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.prilalix.views.SettingItemViewPic;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.dialog.ThreePlatFormLogoutDilog;
import com.dortavio.camera.presenter.threelogin.helper.MeDoPlatformPresenter;
import com.dortavio.camera.presenter.threelogin.viewinface.PlatFormView;
import com.dortavio.camera.tools.ThirdLoginManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.Utils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the presenter's PlatFormView, which receives bind and unbind results, and as the title
 * bar's back listener.
 */
public class InfoThirdBindActivity extends BaseActivity implements PlatFormView, BaseActivity.OnBackClickListener {

    private String TAG = InfoThirdBindActivity.class.getSimpleName();
    @BindView(R.id.qq)
    SettingItemViewPic qq;
    @BindView(R.id.wechat)
    SettingItemViewPic wechat;
    @BindView(R.id.facebook)
    SettingItemViewPic facebook;

    @BindView(R.id.tiktok)
    SettingItemViewPic tiktok;

    /**
     * Local copy of each platform's bound state: seeded from Intent extras, flipped by the bind
     * and unbind callbacks, and returned to the caller on back.
     */
    boolean isQQ, isWechat, isFacebook, isTiktok;
    private int typeTip;    //1-qq  2-微信  3-Facebook  4-Tiktok
    /**
     * Unbind confirmation dialogs, each created the first time its row is tapped while bound and
     * shown again on later taps.
     */
    private ThreePlatFormLogoutDilog threePlatFormLogoutDilog, threePlatFormLogoutDilog1, threePlatFormLogoutDilog2;
    private MeDoPlatformPresenter meDoPlatformPresenter;
    private IWXAPI wxapi;
    /**
     * Static and only created in the domestic-domain branch of onCreate; the QQ click path and
     * initOpenidAndToken both dereference it.
     */
    public static Tencent mTencent;
    private CallbackManager mCallbackManager;    //facebook
    private TikTokOpenApi tiktokOpenApi;
    /**
     * Set to 0 in onResume and 1 in onPause; every bind branch of onViewClicked breaks out early
     * while it is 1, so a tap arriving between pause and resume starts no authorization.
     */
    int wechatTip = 0;
    /**
     * Reused for the results built from EventBus strings, so only its code field is meaningful
     * when it reaches onBindSucc.
     */
    BaseBean baseBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTvTitle(getString(R.string.me_third_bind));
        setView(R.layout.activity_info_thirdbind);
        // Registration is needed for eventBUsToBindWeChat to receive WeChat and TikTok results;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        // Incoming keys are "QQ", "wechat", "facebook" and "tikTok", while results go back under
        // "isQQ", "isWechat", "isFacebook" and "isTiktok", so the caller must use both sets.
        isQQ = intent.getBooleanExtra("QQ", false);
        isWechat = intent.getBooleanExtra("wechat", false);
        isFacebook = intent.getBooleanExtra("facebook", false);
        isTiktok = intent.getBooleanExtra("tikTok", false);

        // The stored domain (default Constants.SEVERDOMAIN) is read once per comparison; a match
        // with any of the three listed hosts shows only QQ and WeChat, and any other value shows
        // only Facebook and TikTok.
        if (SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN).equals("cn.cloud-server.example") ||
                SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN).equals("ts.cloud-server.example") ||
                SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN).equals("ds.cloud-server.example")) {   //国内域名有QQ和Wechat
            // The QQ row is shown only when its app id string is non-empty; in that case the
            // permission flag is set before Tencent.createInstance, and mTencent stays null
            // otherwise.
            if (TextUtils.isEmpty("YOUR_QQ_APP_ID")) {
                qq.setVisibility(View.GONE);
            } else {
                Tencent.setIsPermissionGranted(true);
                qq.setVisibility(View.VISIBLE);
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
            }

            // WeChat follows the same rule: the API object is created and registered with the same
            // id only when the row is shown, and a hidden row cannot be tapped, so the click path
            // does not reach a null wxapi.
            if (TextUtils.isEmpty("")) {
                wechat.setVisibility(View.GONE);
            } else {
                wechat.setVisibility(View.VISIBLE);
                wxapi = WXAPIFactory.createWXAPI(this, "", false);
                wxapi.registerApp("");
            }

            facebook.setVisibility(View.GONE);
            tiktok.setVisibility(View.GONE);
        } else {//其它域名
            qq.setVisibility(View.GONE);
            wechat.setVisibility(View.GONE);

            // The Facebook row is hidden only when the app id resource is empty and
            // ThirdLoginManager reports no Facebook; otherwise the login callback is registered
            // now, before any tap.
            if (TextUtils.isEmpty(getString(R.string.facebook_app_id)) && !ThirdLoginManager.hadFacebook()) {   //没有使用Facebook平台
                facebook.setVisibility(View.GONE);
            } else {
                facebook.setVisibility(View.VISIBLE);   //使用Facebook平台
                initFacebookSdk();
            }

            // TikTok uses the same two-part test, and tiktokOpenApi is created only when the row
            // is shown.
            if (TextUtils.isEmpty(getString(R.string.tiktok_app_id)) && !ThirdLoginManager.hadTiktok()) {   //没有使用Tiktok平台
                tiktok.setVisibility(View.GONE);
            } else {    //使用Tiktok平台
                tiktok.setVisibility(View.VISIBLE);
                initTiktok();
            }

        }

        // Each row's right text shows the unbind label in the dark colour when bound and the
        // not-bound label in gray otherwise; onBindSucc and onunBindDSucc switch between these
        // same two states.
        if (isQQ) {
            qq.setRightText(getString(R.string.me_third_unbind));
            qq.setRightTextColor(ContextCompat.getColor(this, R.color.style_dark_text_color));
        } else {
            qq.setRightText(getString(R.string.me_third_nohavebind));
            qq.setRightTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
        }

        if (isWechat) {
            wechat.setRightText(getString(R.string.me_third_unbind));
            wechat.setRightTextColor(ContextCompat.getColor(this, R.color.style_dark_text_color));
        } else {
            wechat.setRightText(getString(R.string.me_third_nohavebind));
            wechat.setRightTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
        }

        if (isFacebook) {
            facebook.setRightText(getString(R.string.me_third_unbind));
            facebook.setRightTextColor(ContextCompat.getColor(this, R.color.style_dark_text_color));
        } else {
            facebook.setRightText(getString(R.string.me_third_nohavebind));
            facebook.setRightTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
        }

        if (isTiktok) {
            tiktok.setRightText(getString(R.string.me_third_unbind));
            tiktok.setRightTextColor(ContextCompat.getColor(this, R.color.style_dark_text_color));
        } else {
            tiktok.setRightText(getString(R.string.me_third_nohavebind));
            tiktok.setRightTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
        }
        // The presenter is created after initFacebookSdk has registered its callback, which is why
        // that callback and initOpenidAndToken check it for null.
        meDoPlatformPresenter = new MeDoPlatformPresenter(this);
        setBackClickListener(this);
    }

    //region----------------------------------Facebook配置
    private void initFacebookSdk() {
        // One CallbackManager per activity; onActivityResult must forward to it or the Facebook
        // login result never reaches onSuccess.
        if (mCallbackManager == null) {
            mCallbackManager = CallbackManager.Factory.create();
        }

        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                LogUtil.i("InfoThirdBindActivity", "registerCallback::onSuccess()");
                // The access token is stored in Constants.code and sent to the presenter as
                // "FaceBook"; the presenter's reply reaches onBindSucc, where typeTip 3 (set on
                // the tap) selects the Facebook row.
                String authToken = loginResult.getAccessToken().getToken();
                Constants.code = authToken;
                LogUtil.i("InfoThirdBindActivity", "----需要去绑定facebook平台");
                if (meDoPlatformPresenter != null) {
                    meDoPlatformPresenter.ThoughBindPlatformPresenter(InfoThirdBindActivity.this, authToken, "FaceBook");
                }
            }

            // A cancelled Facebook login is dropped without any message.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                LogUtil.i("InfoThirdBindActivity", "registerCallback::onError ==> " + error.getMessage());
                ToastUtils.MyToast(getString(R.string.facebook_login_authorization_failed));
            }
        });
    }
    //endregion

    //region----------------------------------Tiktok配置
    private void initTiktok() {
        tiktokOpenApi = TikTokOpenApiFactory.create(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook receives every result before the null-data check below, so its callback still
        // runs when data is null.
        if (mCallbackManager != null) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The Tencent handler is only given results that carry an Intent.
        if (data == null) {
            return;
        }
        // QQ login / app bar request codes
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
    }

    /**
     * QQ login listener: on success it shows a toast and passes the returned JSON to
     * initOpenidAndToken, which starts the server bind.
     */
    IUiListener loginListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            LogUtil.i("BaseUiListener", "doComplete==>");
            ToastUtils.MyToastCenter(getString(R.string.third_code_succ));
            initOpenidAndToken(values);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        wechatTip = 0;
    }

    @Override
    protected void onPause() {
        super.onPause();
        wechatTip = 1;
    }

    @Override
    protected void onStop() {
        // Sets the shared Constants.ISCLICK flag before the superclass handles the stop.
        Constants.ISCLICK = true;
        super.onStop();
    }

    /**
     * Runs on the main thread because it updates views through onBindSucc. Each recognised string
     * becomes a code and a platform, e.g. "tiktokbindhased" sets code 3003 and typeTip 4, which
     * gives the delayed toast; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBUsToBindWeChat(String tip) {
        LogUtil.i(TAG, "@Subscribe(threadMode = ThreadMode.MAIN) ---threadMode = ThreadMode.MAIN==>" + tip);
        if ("wechatbindSucc".equals(tip)) {
            LogUtil.i(TAG, "----wechatbindSucc----");
            if (baseBean == null) {
                baseBean = new BaseBean();
            }
            baseBean.setCode(2000);
            typeTip = 2;
            onBindSucc(baseBean);
        } else if ("wechatbindhased".equals(tip)) {
            LogUtil.i(TAG, "----wechatbindhased----");
            if (baseBean == null) {
                baseBean = new BaseBean();
            }
            baseBean.setCode(3003);
            typeTip = 2;
            onBindSucc(baseBean);
        } else if ("tiktokbindSucc".equals(tip)) {
            LogUtil.i(TAG, "----tiktokbindSucc----");
            if (baseBean == null) {
                baseBean = new BaseBean();
            }
            baseBean.setCode(2000);
            typeTip = 4;
            onBindSucc(baseBean);
        } else if ("tiktokbindhased".equals(tip)) {
            LogUtil.i(TAG, "----tiktokbindhased----");
            if (baseBean == null) {
                baseBean = new BaseBean();
            }
            baseBean.setCode(3003);
            typeTip = 4;
            onBindSucc(baseBean);
        }
    }

    /**
     * Result of a bind request, from the presenter or from eventBUsToBindWeChat. Code 2000 marks
     * the row chosen by typeTip as bound; 3003 shows a toast after 800 ms; any other code is shown
     * as its number; exceptions are printed and swallowed.
     */
    @Override
    public void onBindSucc(BaseBean baseBean) {
        try {
            if (baseBean.getCode() == 2000) {
                if (typeTip == 1) {
                    isQQ = true;
                    ToastUtils.MyToastCenter(getString(R.string.me_third_qq_succ));
                    qq.setRightText(getString(R.string.me_third_unbind));
                    qq.setRightTextColor(ContextCompat.getColor(this, R.color.style_dark_text_color));
                    Intent intent = new Intent();
                    intent.putExtra("isQQ", isQQ);
                    // This result carries only the one flag just set; onBackClick and onKeyDown
                    // replace it with all four flags when the user leaves.
                    setResult(101, intent);
                } else if (typeTip == 2) {
                    isWechat = true;
                    ToastUtils.MyToastCenter(getString(R.string.me_third_wechat_succ));
                    wechat.setRightText(getString(R.string.me_third_unbind));
                    wechat.setRightTextColor(ContextCompat.getColor(this, R.color.style_dark_text_color));
                    Intent intent = new Intent();
                    intent.putExtra("isWechat", isWechat);
                    setResult(101, intent);
                } else if (typeTip == 3) {
                    isFacebook = true;
                    ToastUtils.MyToastCenter(getString(R.string.add_dev_suc_title));
                    facebook.setRightText(getString(R.string.me_third_unbind));
                    facebook.setRightTextColor(ContextCompat.getColor(this, R.color.style_dark_text_color));
                    Intent intent = new Intent();
                    intent.putExtra("isFacebook", isFacebook);
                    setResult(101, intent);
                } else if (typeTip == 4) {  //Tiktok绑定成功
                    isTiktok = true;
                    ToastUtils.MyToastCenter(getString(R.string.add_dev_suc_title));
                    tiktok.setRightText(getString(R.string.me_third_unbind));
                    tiktok.setRightTextColor(ContextCompat.getColor(this, R.color.style_dark_text_color));
                    Intent intent = new Intent();
                    intent.putExtra("isTiktok", isTiktok);
                    setResult(101, intent);
                }
            } else if (baseBean.getCode() == 3003) {
                LogUtil.i("MeDoPlatformPresenter", "InfoThirdBindActivity baseBean.getCode() == 3003");

                // new Handler() binds to the calling thread's Looper, so this path needs a caller
                // that has one, such as the main thread used by the EventBus subscriber.
                new Handler().postDelayed(() -> {
                    ToastUtils.MyToastCenter(getString(R.string.me_third_has_other_coount));
                }, 800);

            } else {
                // For example, a code of 4001 shows the toast text "4001".
                ToastUtils.MyToastCenter(baseBean.getCode() + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unbind result: baseBean's code is not checked, so any call flips the row chosen by typeTip
     * to unbound. All four platforms use the same toast string, and no setResult is made, so the
     * caller learns of the change only through the back paths.
     */
    @Override
    public void onunBindDSucc(BaseBean baseBean) {
        try {
            if (typeTip == 1) {
                isQQ = false;
                ToastUtils.MyToastCenter(getString(R.string.me_third_qq_unbind_succ));
                qq.setRightText(getString(R.string.me_third_nohavebind));
                qq.setRightTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
            } else if (typeTip == 2) {
                isWechat = false;
                ToastUtils.MyToastCenter(getString(R.string.me_third_qq_unbind_succ));
                wechat.setRightText(getString(R.string.me_third_nohavebind));
                wechat.setRightTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
            } else if (typeTip == 3) {
                isFacebook = false;
                ToastUtils.MyToastCenter(getString(R.string.me_third_qq_unbind_succ));
                facebook.setRightText(getString(R.string.me_third_nohavebind));
                facebook.setRightTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
            } else if (typeTip == 4) {
                isTiktok = false;
                ToastUtils.MyToastCenter(getString(R.string.me_third_qq_unbind_succ));
                tiktok.setRightText(getString(R.string.me_third_nohavebind));
                tiktok.setRightTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Presenter errors produce no feedback on this screen.
     */
    @Override
    public void onError(String msg) {

    }

    /**
     * Title-bar back: returns all four current flags with code 101 and closes the screen.
     */
    @Override
    public void onBackClick() {
        Intent intent = new Intent();
        intent.putExtra("isQQ", isQQ);
        intent.putExtra("isWechat", isWechat);
        intent.putExtra("isFacebook", isFacebook);
        intent.putExtra("isTiktok", isTiktok);
        setResult(101, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key sets the same four-flag result, then the superclass handles the
        // key, which finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("isQQ", isQQ);
            intent.putExtra("isWechat", isWechat);
            intent.putExtra("isFacebook", isFacebook);
            intent.putExtra("isTiktok", isTiktok);
            setResult(101, intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Adapts Tencent's IUiListener so subclasses only override doComplete; onComplete casts the
     * response to JSONObject and throws ClassCastException for any other type.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            LogUtil.i("BaseUiListener", "onComplete==>");
            doComplete((JSONObject) response);
        }

        protected void doComplete(JSONObject values) {
        }

        @Override
        public void onError(UiError e) {
            // Errors show a toast of "onCancel" followed by the SDK's error message, and log both
            // message and code.
            ToastUtils.MyToastCenter("onCancel" + e.errorMessage);
            LogUtil.i("BaseUiListener", "onError==>" + e.errorMessage + ",,,," + e.errorCode);
        }

        @Override
        public void onCancel() {
            ToastUtils.MyToastCenter(getString(R.string.third_code_cancel));
            LogUtil.i("BaseUiListener", "onCancel==>");
        }

        @Override
        public void onWarning(int warningCode) {
        }

    }

    /**
     * Takes the QQ login JSON. A missing "access_token", "expires_in" or "openid" key makes
     * getString throw, and the empty catch then ends the flow with no bind request. The Tencent
     * session is updated only when all three values are non-empty, but the openid is saved and the
     * token sent to the presenter as "QQ" either way.
     */
    public void initOpenidAndToken(JSONObject jsonObject) {
        try {
            LogUtil.i("BaseUiListener", "initOpenidAndToken==>");
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            LogUtil.i("InfoThirdBindActivity", "doComplete initOpenidAndToken==>expires--》" + expires + ",,,,openId===>" + openId);
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
            SharedPreferUtils.writeApply("Info_Login", "qq_open_id", openId);
            Constants.code = token;
            LogUtil.i("BaseUiListener", "----与云服务器交互,进行第三方直接绑定");
            if (meDoPlatformPresenter != null) {
                meDoPlatformPresenter.ThoughBindPlatformPresenter(this, token, "QQ");
            }
        } catch (Exception err) {
        }
    }

    /**
     * For each row: when bound, typeTip is set and the unbind confirmation dialog is shown, and
     * confirming calls the presenter with that platform's name; when not bound, authorization
     * starts unless wechatTip shows the activity has been paused.
     */
    @OnClick({R.id.qq, R.id.wechat, R.id.facebook, R.id.tiktok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qq:
                if (isQQ) {
                    typeTip = 1;
                    if (threePlatFormLogoutDilog == null) {
                        threePlatFormLogoutDilog = new ThreePlatFormLogoutDilog(this, R.style.ActionSheet, () -> {
                            if (meDoPlatformPresenter != null) {
                                meDoPlatformPresenter.unVBindPlatFormData("QQ");
                            }
                        });
                    }
                    threePlatFormLogoutDilog.show();
                } else {
                    if (wechatTip == 1) {
                        break;
                    }
                    typeTip = 1;
                    // mTencent is only non-null when the QQ row was made visible in onCreate,
                    // which is also the only case in which this row can be tapped.
                    if (mTencent.isQQInstalled(this)) {
                        ToastUtils.MyToastCenter(getString(R.string.third_code_startqq));
                        mTencent.login(this, "all", loginListener);
                        LogUtil.i(TAG, " mTencent.login(this, all, loginListener);");
                    } else {
                        ToastUtils.MyToastCenter(getString(R.string.third_code_noqq));
                    }
                }
                break;
            case R.id.wechat:
                if (isWechat) {
                    typeTip = 2;
                    if (threePlatFormLogoutDilog1 == null) {
                        threePlatFormLogoutDilog1 = new ThreePlatFormLogoutDilog(this, R.style.ActionSheet, () -> {
                            if (meDoPlatformPresenter != null) {
                                meDoPlatformPresenter.unVBindPlatFormData("WeChat");
                            }
                        });
                    }
                    threePlatFormLogoutDilog1.show();
                } else {
                    if (wechatTip == 1) {
                        break;
                    }
                    typeTip = 2;
                    if (wxapi.isWXAppInstalled()) {
                        // Sets the shared WECHATBINDtIP flag to 1 before the request is sent.
                        Constants.WECHATBINDtIP = 1;
                        ToastUtils.MyToastCenter(getString(R.string.third_code_startwechat));
                        final SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";//表示应用只能够获取微信用户的个人信息（昵称，头像，地区）
                        // WeChat returns this state value unchanged in its auth response, so the
                        // response handler can match it to this request.
                        req.state = "prilalix_wechat_sdk_callback";
                        wxapi.sendReq(req);
                    } else {
                        ToastUtils.MyToastCenter(getString(R.string.third_code_nowechat));
                    }
                }
                break;
            case R.id.facebook:
                if (isFacebook) {
                    typeTip = 3;
                    if (threePlatFormLogoutDilog1 == null) {
                        threePlatFormLogoutDilog1 = new ThreePlatFormLogoutDilog(this, R.style.ActionSheet, () -> {
                            if (meDoPlatformPresenter != null) {
                                meDoPlatformPresenter.unVBindPlatFormData("FaceBook");
                            }
                        });
                    }
                    threePlatFormLogoutDilog1.show();
                } else {
                    if (wechatTip == 1) {
                        break;
                    }
                    typeTip = 3;
                    // typeTip is already 3 when the fast-click check breaks out, so a debounced
                    // tap still changes which row later callbacks update.
                    if (Utils.isFastClick()) {
                        break;
                    }
                    if (wechatTip == 1) {
                        break;
                    }

                    // NATIVE_WITH_FALLBACK uses the installed Facebook app and falls back to a web
                    // login; the result comes through onActivityResult, the CallbackManager and
                    // onSuccess.
                    LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
                    LoginManager.getInstance().logInWithReadPermissions(
                            this, Arrays.asList("email", "public_profile", "user_friends"));
                }
                break;
            case R.id.tiktok:
                if (isTiktok) {
                    typeTip = 4;
                    if (threePlatFormLogoutDilog2 == null) {
                        threePlatFormLogoutDilog2 = new ThreePlatFormLogoutDilog(this, R.style.ActionSheet, () -> {
                            if (meDoPlatformPresenter != null) {
                                meDoPlatformPresenter.unVBindPlatFormData("Tiktok");
                            }
                        });
                    }
                    threePlatFormLogoutDilog2.show();
                } else {
                    if (wechatTip == 1) {
                        break;
                    }
                    typeTip = 4;
                    if (Utils.isFastClick()) {
                        break;
                    }
                    // No result for this request is handled in this activity other than the
                    // "tiktokbind..." strings received in eventBUsToBindWeChat.
                    Authorization.Request request = new Authorization.Request();
                    request.scope = "user.info.basic";
                    request.state = "nn";
                    tiktokOpenApi.authorize(request);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter and unregisters from EventBus, so events are no longer delivered
        // to a destroyed activity.
        super.onDestroy();
        if (meDoPlatformPresenter != null) {
            meDoPlatformPresenter.onDestory();
        }
        EventBus.getDefault().unregister(this);
    }
}
