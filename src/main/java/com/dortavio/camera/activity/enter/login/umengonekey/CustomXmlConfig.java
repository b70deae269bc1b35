/*
 * Builds the custom one-key phone-number login page on the Umeng verify helper and wires up the
 * other login routes. The constructor prepares the WeChat and Tencent SDK handles, each only when
 * its app id is non-empty. configAuthPage clears any earlier registrations and installs an XML
 * layout whose view delegate binds the carrier slogan, the area selector, a hidden server switch
 * and the login buttons. It then sets the SDK's page UI config. The static areaCountry label and
 * updates() let other code push a country name into the open page, and the logo tap counter
 * switches the backend domain.
 */
package com.dortavio.camera.activity.enter.login.umengonekey;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.AppConfig;
import com.dortavio.camera.R;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.activity.enter.CountryCodeActivity;
import com.dortavio.camera.activity.enter.login.LoginByCodeActivity;
import com.dortavio.camera.activity.enter.login.LoginByPhoneActivity;
import com.dortavio.camera.activity.enter.login.LoginByPwdActivity;
import com.dortavio.camera.activity.enter.login.LoginQQEmptyActivity;
import com.dortavio.camera.bean.CountryCodeBean;
import com.dortavio.camera.tools.DisplayDomainUtils;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.Utils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

public class CustomXmlConfig extends BaseUIConfig {
    /**
     * An empty id skips WeChat setup in initThirdLogin and hides the WeChat button in
     * onViewCreated, so wxapi is only touched when it was created.
     */
    private static final String WX_APP_ID = "";
    private static final String TENCENT_APP_ID = "YOUR_TENCENT_APP_ID";
    /**
     * Static so that updates() can reach the label from the most recently built page without
     * holding a config instance.
     */
    public static TextView areaCountry;
    private LoadingDialog loadingDialog;
    private IWXAPI wxapi;
    /**
     * Shared by all instances: createInstance runs only on the first construction, using that
     * first activity, and later configs reuse the same handle.
     */
    public static Tencent mTencent;
    public CustomXmlConfig(Activity activity, UMVerifyHelper mHelper) {
        super(activity, mHelper);
        initThirdLogin(activity);
    }
    private void initThirdLogin(Activity activity){
        //微信
        if (!TextUtils.isEmpty(WX_APP_ID)){
            wxapi = WXAPIFactory.createWXAPI(activity, WX_APP_ID, false);
            wxapi.registerApp(WX_APP_ID);
        }
        //腾讯
        if (!TextUtils.isEmpty(TENCENT_APP_ID)){
            if (mTencent == null) {
                // Marks permission consent as granted before the instance is created.
                Tencent.setIsPermissionGranted(true);
                mTencent = Tencent.createInstance(TENCENT_APP_ID, activity);
            }
        }
    }

    @Override
    public void configAuthPage() {
        // Removing earlier registrations first means repeated calls to configAuthPage do not stack
        // duplicate layouts or view configs on the helper.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();

        // API 26 时跟随下层页面方向，其余版本随传感器竖屏
        int activityInfo;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            activityInfo = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            activityInfo = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        // The listener only logs the control code, and no click on the SDK's own controls is acted
        // on here.
        mAuthHelper.setUIClickListener((code, context, jsonObj) -> {
            LogUtil.d("LoginUMPhoneActivity", "UMAuthUIControlClickListener" + code);
        });

        mAuthHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_full_port, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        TextView tv_domain = (TextView) findViewById(R.id.slogan);
                        // The carrier name is compared against three codes. Any other value,
                        // including null, leaves the slogan text from the layout unchanged.
                        if ("CMCC".equals(mAuthHelper.getCurrentCarrierName())) {
                            tv_domain.setText(mActivity.getString(R.string.login_one_key_mobile));
                        } else if ("CTCC".equals(mAuthHelper.getCurrentCarrierName())) {
                            tv_domain.setText(mActivity.getString(R.string.login_one_key_telecom));
                        } else if ("CUCC".equals(mAuthHelper.getCurrentCarrierName())) {
                            tv_domain.setText(mActivity.getString(R.string.login_one_key_unicom));
                        }

                        findViewById(R.id.logo).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The counter runs from 1 to 12. The 6th tap switches to the TS
                                // domain and the 12th to the DS domain. On the 13th tap count
                                // becomes 13, is reset to 1, and the cycle restarts without a
                                // switch.
                                count++;
                                if (count>12) {
                                    count=1;
                                }
                                if (count==6) {
                                    //TS服
                                    String app_mn_name = mActivity.getString(R.string.app_mn_name);
                                    // The same suffixed name is passed as both the Chinese and
                                    // English name, so the label shows which server is active in
                                    // either language.
                                    app_mn_name=app_mn_name+"-TS";
                                    initLoginSeverDada("ts.camera-service.example", "TS", app_mn_name, app_mn_name, "86");
                                } else if (count==12) {
                                    //DS服
                                    String app_mn_name = mActivity.getString(R.string.app_mn_name);
                                    app_mn_name=app_mn_name+"-DS";
                                    initLoginSeverDada("ds.camera-service.example", "DS", app_mn_name, app_mn_name, "86");
                                }
                            }
                        });
                        areaCountry = (TextView) findViewById(R.id.login_area_country);
                        // The label starts with the name saved in the login preferences, picking
                        // the Chinese or English entry by system language. It falls back to an
                        // empty string when nothing was saved.
                        if ("zh_CN".equals(Constants.system_language)) {
                            areaCountry.setText(SharedPreferUtils.read(Constants.LOGINFILENAME, "logincnname",""));
                        } else {
                            areaCountry.setText(SharedPreferUtils.read(Constants.LOGINFILENAME, "loginenname",""));
                        }
                        areaCountry.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each button handler returns early when Utils.isFastClick() is
                                // true, before any activity is started.
                                if (Utils.isFastClick()) {
                                    return;
                                }
                                Intent intent = new Intent(mActivity, CountryCodeActivity.class);
                                intent.putExtra("intype", 1);
                                mActivity.startActivity(intent);
                            }
                        });
                        findViewById(R.id.tv_switch_other).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastClick()) {
                                    return;
                                }
                                Intent intent = new Intent(mActivity, LoginByPhoneActivity.class);
                                mActivity.startActivity(intent);
                            }
                        });
                        View wx_login = findViewById(R.id.login_wechat);
                        wx_login.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (Utils.isFastClick()) {
                                    return;
                                }
                                // wxapi can be used here without a null check because this button
                                // is gone whenever WX_APP_ID is empty, and initThirdLogin creates
                                // wxapi in every other case.
                                if (wxapi.isWXAppInstalled()) {
                                    ToastUtils.MyToastCenter(mActivity.getString(R.string.third_code_startwechat));
                                    // The request asks for the user-info scope. The state string
                                    // travels with the request and comes back in WeChat's
                                    // response, so the callback can match it.
                                    SendAuth.Req req = new SendAuth.Req();
                                    req.scope = "snsapi_userinfo";
                                    req.state = "prilalix_wechat_sdk_callback";
                                    wxapi.sendReq(req);
                                } else {
                                    ToastUtils.MyToastCenter(mActivity.getString(R.string.third_code_nowechat));
                                }
                            }
                        });
                        View qq_login = findViewById(R.id.login_qq);
                        qq_login.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The QQ install check runs before the fast-click guard, unlike
                                // the other buttons. mTencent exists whenever TENCENT_APP_ID is
                                // non-empty, which is also the only case in which this button is
                                // visible.
                                boolean qqInstalled = mTencent.isQQInstalled(mActivity);
                                if (qqInstalled) {
                                    if (Utils.isFastClick()) {
                                        return;
                                    }
                                    Intent intent = new Intent(mActivity, LoginQQEmptyActivity.class);
                                    mActivity.startActivity(intent);
                                } else {
                                    ToastUtils.MyToastCenter(mActivity.getString(R.string.third_code_noqq));
                                }
                            }
                        });
                        findViewById(R.id.login_phone_pwd).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (Utils.isFastClick()) {
                                    return;
                                }
                                Intent intent = new Intent(mActivity, LoginByPwdActivity.class);
                                mActivity.startActivity(intent);
                            }
                        });
                        findViewById(R.id.login_phone_sms).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (Utils.isFastClick()) {
                                    return;
                                }
                                Intent intent = new Intent(mActivity, LoginByCodeActivity.class);
                                mActivity.startActivity(intent);
                            }
                        });
                        //微信
                        if (TextUtils.isEmpty(WX_APP_ID)) {
                            wx_login.setVisibility(View.GONE);
                        } else {
                            wx_login.setVisibility(View.VISIBLE);
                        }
                        //腾讯
                        if (TextUtils.isEmpty(TENCENT_APP_ID)) {
                            qq_login.setVisibility(View.GONE);
                        } else {
                            qq_login.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .build());
        // The SDK draws its own parts around the custom layout. Its navigation bar, logo and
        // slogan are hidden. The switch-account text, the number field and the privacy line stay,
        // with the number and privacy placed by fixed Y offsets. The privacy checkbox starts
        // unchecked, and agreement links are wrapped in book-title brackets.
        mAuthHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                //设置协议信息 - 可以不设置使用默认的,也可以参考下面的设置修改协议框文字内容
                .setAppPrivacyOne(mActivity.getString(R.string.login_um_pri), getOneKeyPrivacy())
                //设置协议的颜色
                .setAppPrivacyColor(Color.GRAY, ContextCompat.getColor(mContext, R.color.style_blue_4_color))

                .setStatusBarColor(Color.TRANSPARENT)//状态栏颜色

                .setNavHidden(true) //隐藏导航栏
                .setLogoHidden(true) //隐藏logo

                .setSloganHidden(true)

                .setSwitchAccHidden(false)//显示切换账号的按钮
                //切换账号文案说明
                .setSwitchAccText(mActivity.getString(R.string.onekey_change_phone))

                .setSwitchAccTextColor(ContextCompat.getColor(mContext, R.color.style_blue_4_color))
                .setPrivacyState(false) //设置隐私条款默认点选状态
                .setCheckboxHidden(false) //显示checkbox
                .setLightColor(true)

                //设置协议页面的一些参数
                .setWebNavTextSizeDp(18)
                .setWebNavColor(ContextCompat.getColor(mActivity, R.color.white))
                .setWebNavTextColor(ContextCompat.getColor(mActivity, R.color.black))
                .setWebNavReturnImgPath("btn_back")

                .setNumberSizeDp(22)
                .setNumberColor(0xFF000000)
                .setNumFieldOffsetY(200)

                .setLogBtnText(mActivity.getString(R.string.login_myphone))//设置登录按钮文字

                .setPrivacyOffsetY(390)

                .setPrivacyBefore(mActivity.getString(R.string.login_agree_txt))
                .setCheckedImgDrawable(ContextCompat.getDrawable(mActivity, R.mipmap.add_setout_btn_check_pre))
                .setUncheckedImgDrawable(ContextCompat.getDrawable(mActivity, R.mipmap.add_setout_btn_check))
                .setLogBtnBackgroundPath("button_selectors")//登录按钮背景（主题）
                .setVendorPrivacyPrefix("《")//协议中链接的文字
                .setVendorPrivacySuffix("》")//协议中链接的文字
                .setScreenOrientation(activityInfo)
                .create());
    }


    /**
     * Does nothing until some page has set areaCountry. Otherwise it only replaces the label text
     * and does not write the name to preferences.
     */
    public static void updates(String countryName) {
        if (areaCountry!=null) {
            areaCountry.setText(countryName);
        }
    }
    /**
     * Tap counter for the logo's server switch. It is per instance, starts at 0, and stays in 1 to
     * 12 once tapping begins.
     */
    int count=0;
    /**
     * Builds an area entry from the domain, short code, names and area code and hands it to
     * DisplayDomainUtils to switch servers. It then shows the language-matching name in the label.
     * areaCountry is set by the time this runs, because the only callers are logo clicks, which
     * arrive after onViewCreated has assigned it.
     */
    private void initLoginSeverDada(String url, String nc, String cnname, String enname, String ac) {
        CountryCodeBean.AreasBean countryCodeBean = new CountryCodeBean.AreasBean();
        countryCodeBean.setDomain(url);
        countryCodeBean.setAc(ac);
        countryCodeBean.setCn_name(cnname);
        countryCodeBean.setEn_name(enname);
        countryCodeBean.setNc(nc);

        DisplayDomainUtils.getInstance().domainChanged(countryCodeBean);//切换服务器

        if ("zh_CN".equals(Constants.system_language)) {
            areaCountry.setText(cnname);
        } else {
            areaCountry.setText(enname);
        }
        // ServerApi.HOST is read after domainChanged, so the log shows the host that results from
        // the switch.
        LogUtil.d("LoginUMPhoneActivity","  initLoginSeverDada.setHost():"+ServerApi.HOST);
    }

    /**
     * Supplies the privacy link that setAppPrivacyOne pairs with the agreement title.
     */
    private String getOneKeyPrivacy(){

        return AppConfig.OneKey_Privacy;
    }

}
