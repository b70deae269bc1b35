/*
 * Shows a tab page that either sends the user to phone login or, when MainYkeActivity.comeType is
 * 2, retries a silent login from stored credentials. A tap in refresh mode runs goNextLogin, which
 * asks DomainAreaHelper for the user's domain. onSuccDomainAreaData then calls initPage, either
 * directly or after a CoutryTipDialog choice when the stored country domain differs from the
 * server's last one. initPage prefers the stored refresh code (LoginPhoneAutoRefreshHelper) over
 * user and password (LoginPresenterImpl). Either success callback writes tokens to preferences and
 * Constants, starts MNJni.Login on a worker thread and opens HomeActivity; failure codes fall back
 * to LoginByPhoneActivity, while network errors only toast and close the loading dialog.
 */
package com.dortavio.camera.yke;

import RENVERA.MNJni;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.DevApi;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.enter.login.LoginByPhoneActivity;
import com.dortavio.camera.activity.enter.mvp.LoginPresenter;
import com.dortavio.camera.activity.enter.mvp.LoginPresenterImpl;
import com.dortavio.camera.activity.enter.mvp.LoginView;
import com.dortavio.camera.bean.AutoRefreshBean;
import com.dortavio.camera.bean.CountryCodeBean;
import com.dortavio.camera.bean.DomainAreaBean;
import com.dortavio.camera.bean.LoginBeanInfo;
import com.dortavio.camera.dialog.CoutryTipDialog;
import com.dortavio.camera.presenter.DomainAreaHelper;
import com.dortavio.camera.presenter.LoginPhoneAutoRefreshHelper;
import com.dortavio.camera.presenter.viewinface.AutoRefreshToLoginView;
import com.dortavio.camera.presenter.viewinface.DomainAreaView;
import com.dortavio.camera.tools.DisplayDomainUtils;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.utils.ToastUtils;

public class ThreeFragment extends Fragment implements DomainAreaView, AutoRefreshToLoginView, LoginView {

    /**
     * Username and password read from the Info_Login preferences by goNextLogin; initPage reuses
     * them, and both success callbacks copy user into Constants.userName.
     */
    String user;
    String pwd;
    /**
     * Root view inflated once and kept for the fragment's lifetime, so later onCreateView calls
     * return the same tree with its click listener and title layout already set.
     */
    private View view;
    private RelativeLayout rlTitleLay;
    /**
     * Created only in refresh mode (comeType 2); in the other mode it stays null, which is why the
     * error callbacks null-check it.
     */
    private LoadingDialog loadingDialog;
    private DomainAreaHelper domainAreaHelper;
    private LoginPhoneAutoRefreshHelper loginPhoneAutoRefreshHelper;
    private LoginPresenter loginPresenter;
    private CoutryTipDialog coutryTipDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (view == null) {
            view = inflater.inflate(R.layout.fragment_yk_nomal, container, false);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setText(getString(R.string.tab_3_context));
            rlTitleLay = view.findViewById(R.id.rl_title_lay);
            Button goBtn = view.findViewById(R.id.login_go);
            // comeType 2 turns the page into a retry screen: a refresh label, a network image, a
            // visible title and a loading dialog shown while the automatic login runs.
            if (MainYkeActivity.comeType == 2) {
                goBtn.setText(getText(R.string.dy_refresh));
                ((ImageView) view.findViewById(R.id.image)).setImageResource(R.mipmap.blank_img_network);
                ((TextView) view.findViewById(R.id.title)).setVisibility(View.VISIBLE);
                loadingDialog = new LoadingDialog(getContext());
                loadingDialog.setLoadingAVColor(R.color.style_blue_2_color);
            }
            goBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MainYkeActivity.comeType == 2) {
                        loadingDialog.show();
                        goNextLogin();
                    } else {
                        // Outside refresh mode the phone login opens with isYk true and this
                        // activity stays on the back stack, unlike goLogin, which passes false and
                        // finishes the activity.
                        Intent intentLogin = new Intent(getActivity(), LoginByPhoneActivity.class);
                        intentLogin.putExtra("isYk", true);
                        startActivity(intentLogin);
                    }
                }
            });

        }
        // The cached view is reused, so detach it from any previous parent first
        ViewGroup vp = (ViewGroup) view.getParent();
        if (vp != null) {
            vp.removeView(view);
        }
        // Title padding is reapplied on every call, including when the cached view is returned.
        StatusUtils.setPaddingSmart(getActivity(), rlTitleLay);
        return view;
    }

    private void goNextLogin() {
        // These are the same preference file and keys that the refresh success path writes back
        // after a login.
        user = SharedPreferUtils.read("Info_Login", "user0", "");
        pwd = SharedPreferUtils.read("Info_Login", "pwd0", "");
        String refresh_code = SharedPreferUtils.read("Info_Login", "refresh_code", "");
        // && binds tighter than ||, so this reads: refresh code present, or user and password both
        // present. Example: an empty refresh_code with user set and pwd empty gives false and goes
        // to goLogin. A set refresh_code with no user still proceeds, and getUserDomainData then
        // receives an empty user.
        if (!TextUtils.isEmpty(refresh_code) || !TextUtils.isEmpty(user) && !TextUtils.isEmpty(pwd)) {
            domainAreaHelper = new DomainAreaHelper(this);
            domainAreaHelper.getUserDomainData(user);
        } else {
            goLogin(false);
        }
    }

    @Override
    public void onSuccDomainAreaData(DomainAreaBean domainAreaBean) {
        try {
            // 2000 is the success code checked by every callback here; any other code abandons
            // auto login and opens the phone login screen.
            if (domainAreaBean.getCode() == 2000) {
                LogUtil.d(DevApi.HJZLOG, "Start \u76f4\u63a5\u767b\u5f55 \u57df\u540d\u54cd\u5e94===\u300b" + System.currentTimeMillis());
                String lastDomainName = domainAreaBean.getLast_domain_name();


                // With no previous domain from the server there is nothing to compare, so login
                // continues on the current domain.
                if (lastDomainName == null || "".equals(lastDomainName)) {
                    LogUtil.i(DevApi.HJZLOG, "\u4e0a\u6b21\u57df\u540d\uff1a" + "null");
                    initPage();
                } else {
                    String logincounty = SharedPreferUtils.read(
                            Constants.LOGINFILENAME, "logincounty", "");
                    LogUtil.i(DevApi.HJZLOG, "\u5f53\u524d\u57df\u540d:" + logincounty + "\u4e0a\u6b21\u57df\u540d\uff1a" + lastDomainName);
                    // An empty stored country counts as a match, so only two non-empty, different
                    // domains make the user choose in CoutryTipDialog. Example: stored "a" with
                    // server "a" logs in directly, while stored "a" with server "b" shows the
                    // dialog.
                    if ("".equals(logincounty) || lastDomainName.equals(logincounty)) {
                        initPage();
                    } else if (!lastDomainName.equals(logincounty)) {
                        initPopDominDialog(domainAreaBean);
                    }
                }
            } else {
                goLogin(false);
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed; no navigation or toast follows them.
            e.printStackTrace();
        }
    }

    private void initPopDominDialog(final DomainAreaBean domainAreaBean) {
        // The dialog and its callback are built on the first call and reused afterwards, so the
        // callback keeps the bean passed on that first call.
        if (coutryTipDialog == null) {
            coutryTipDialog = new CoutryTipDialog(getContext(), 2, new CoutryTipDialog.OnSuccCallback() {
                @Override
                public void onSucc(CountryCodeBean.AreasBean data) {
                }

                @Override
                public void onLoginDomainSucc() {
                    initPage();
                }

                @Override
                public void onOldLoginDomainSate() {
                    LogUtil.i(DevApi.HJZLOG, "\u9009\u62e9\u4e0a\u6b21\u767b\u5f55\u8bb0\u5f55\u8fdb\u884c\u767b\u5f55\u64cd\u4f5c");
                    // Without the earlier area the domain cannot be switched, so login goes ahead
                    // on the current domain.
                    if (domainAreaBean == null || domainAreaBean.getArea() == null) {
                        initPage();
                    } else {
                        // Copies the server's last area into an AreasBean so DisplayDomainUtils
                        // can switch to that domain before initPage starts the login.
                        CountryCodeBean.AreasBean areasBean = new CountryCodeBean.AreasBean();
                        areasBean.setDomain(domainAreaBean.getArea().getDomain());
                        areasBean.setAc(domainAreaBean.getArea().getAc());
                        areasBean.setCn_name(domainAreaBean.getArea().getCn_name());
                        areasBean.setEn_name(domainAreaBean.getArea().getEn_name());
                        areasBean.setNc(domainAreaBean.getArea().getNc());
                        DisplayDomainUtils dis = DisplayDomainUtils.getInstance();
                        dis.domainChanged(areasBean);
                        initPage();
                    }
                }
            });
        }
        coutryTipDialog.show();
        coutryTipDialog.setBtnTxt();
        // Outside taps and the back key are disabled, so the flow continues only through the
        // dialog's callbacks.
        coutryTipDialog.setCanceledOnTouchOutside(false);
        coutryTipDialog.setCancelable(false);
        // The dialog sets the server's area name against the stored country name, in Chinese when
        // system_language is zh_CN and in English otherwise. The stored name falls back to the
        // coun_china string, and with no server area neither text is set.
        if (domainAreaBean.getArea() != null) {
            if ("zh_CN".equals(Constants.system_language)) {
                coutryTipDialog.setSeverDataLogin(domainAreaBean.getArea().getCn_name(),
                        SharedPreferUtils.read(Constants.LOGINFILENAME, "logincnname",
                                getString(R.string.coun_china)));
            } else {
                coutryTipDialog.setSeverDataLogin(domainAreaBean.getArea().getEn_name(),
                        SharedPreferUtils.read(Constants.LOGINFILENAME, "loginenname",
                                getString(R.string.coun_china)));
            }
        }
    }

    @Override
    public void onErrorDomainArea(String error) {
        try {
            // getString needs the fragment attached to its activity, so the toast is skipped after
            // detachment.
            if (isAdded()) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.MyToastCenter(getString(R.string.auto_login_error_net));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initPage() {
        // A stored refresh code wins over user and password; with neither, the phone login screen
        // opens.
        if (!TextUtils.isEmpty(SharedPreferUtils.read("Info_Login", "refresh_code", ""))) {
            LogUtil.d(DevApi.HJZLOG, "AutoRefreshToLoginData==>" + System.currentTimeMillis());
            loginPhoneAutoRefreshHelper = new LoginPhoneAutoRefreshHelper(this);
            loginPhoneAutoRefreshHelper.AutoRefreshToLoginData(
                    SharedPreferUtils.read("Info_Login", "refresh_code", ""),
                    SharedPreferUtils.read("Info_Login", "refresh_id", ""));
        } else if (!TextUtils.isEmpty(user) && !TextUtils.isEmpty(pwd)) {
            LogUtil.i(DevApi.HJZLOG, "Start \u76f4\u63a5\u767b\u5f55 \u767b\u5f55\u8bf7\u6c42===\u300b" + System.currentTimeMillis());
            loginPresenter = new LoginPresenterImpl(this);
            loginPresenter.onLoginAction(user, pwd);
        } else {
            goLogin(false);
        }
    }


    /**
     * Finishing the host activity removes it from the back stack, so pressing back on the login
     * screen does not return here.
     */
    private void goLogin(boolean isYk) {
        Intent intentLogin = new Intent(getActivity(), LoginByPhoneActivity.class);
        intentLogin.putExtra("isYk", isYk);
        startActivity(intentLogin);
        requireActivity().finish();
    }


    @Override
    public void onSuccAutoRefreshToLoginData(AutoRefreshBean bean) {
        try {
            if (bean != null) {
                if (bean.getCode() == 2000) {
                    String access_token = bean.getAccess_token();
                    String idm_token = bean.getIdm_token();
                    String refresh_code = bean.getRefresh_code();
                    String refresh_id = bean.getRefresh_id();
                    String user_id = bean.getUser_id();
                    // Stores the rotated refresh code and id along with the new tokens. commit
                    // writes synchronously, so the next auto login reads these values. user_id is
                    // kept under both the user_id and USER_ID keys.
                    SharedPreferences.Editor editor = SharedPreferUtils.getEditor("Info_Login");
                    editor.putString("idm_token", idm_token);
                    editor.putString("access_token", access_token);
                    editor.putString("user_id", user_id);
                    editor.putString("USER_ID", user_id);
                    editor.putString("refresh_id", refresh_id);
                    editor.putString("refresh_code", refresh_code);
                    editor.commit();
                    // Static Constants fields carry the session to the rest of the app.
                    // Constants.userName is set from the user read in goNextLogin, which may be
                    // empty on this refresh-code path.
                    Constants.access_token = access_token;
                    Constants.idm_token = idm_token;
                    Constants.USER_ID = user_id;
                    Constants.userid = user_id;
                    Constants.userName = user;
                    Constants.LOGOUTTIME = bean.getLogout_time();
                    // The native login runs on a separate thread, and goHome does not wait for it.
                    // It reads the stored country domain and code, falling back to
                    // Constants.SEVERDOMAIN and Constants.NC.
                    new Thread(() -> {
                        MNJni.Login(Constants.USER_ID, Constants.idm_token,
                                SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty",
                                        Constants.SEVERDOMAIN),
                                SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC));

                    }).start();
                    goHome();
                } else {
                    goLogin(false);
                }
            } else {
                goLogin(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void goHome() {
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeCustomAnimation(requireContext(), R.anim.activity_from_alpha, R.anim.activity_from_alpha_exit);
        Intent go = new Intent(getContext(), HomeActivity.class);
        // The same fade animation resource pair is used here, and Home_Current_Auto is set to 2 on
        // the intent.
        go.putExtra(Constants.Home_Current_Auto, 2);
        ActivityCompat.startActivity(requireContext(), go, options.toBundle());
        // finish removes this screen, so pressing back on the home screen does not return to it.
        requireActivity().finish();
    }


    @Override
    public void onErrorAutoRefreshToLoginData(String error) {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastUtils.MyToastCenter(getString(R.string.auto_login_error_net));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoginSuccess(LoginBeanInfo data) {
        // A null result does nothing.
        if (data != null) {
            try {
                LogUtil.d(DevApi.HJZLOG, "Start \u76f4\u63a5\u767b\u5f55 \u767b\u5f55\u54cd\u5e94===\u300b" + System.currentTimeMillis());
                if (data.getCode() == 2000) {
                    String access_token = data.getAccess_token();
                    String user_id = data.getUser_id();
                    Constants.access_token = access_token;
                    Constants.idm_token = data.getIdm_token();
                    Constants.USER_ID = user_id;
                    Constants.userid = user_id;
                    Constants.userName = user;
                    Constants.LOGOUTTIME = data.getLogout_time();
                    // Unlike the refresh path, this stores no refresh code or id. The native login
                    // thread starts before the editor commits, and it reads the Constants fields
                    // set just above.
                    SharedPreferences.Editor editor = SharedPreferUtils.getEditor("Info_Login");
                    new Thread(() -> {
                        MNJni.Login(Constants.USER_ID, Constants.idm_token,
                                SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty",
                                        Constants.SEVERDOMAIN),
                                SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC));

                    }).start();
                    editor.putString("idm_token", data.getIdm_token());
                    editor.putString("access_token", Constants.access_token);
                    editor.putString("user_id", user_id);
                    editor.putString("USER_ID", user_id);
                    editor.commit();
                    goHome();
                } else {
                    goLogin(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLoginFail(String error) {
        try {
            // On a network failure the user stays on this page with a toast, so the button can be
            // tapped again.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastUtils.MyToastCenter(getString(R.string.auto_login_error_net));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each helper and presenter exists only if its step of the login chain ran, hence the null
        // checks.
        if (domainAreaHelper != null) {
            domainAreaHelper.onDestory();
        }

        if (loginPhoneAutoRefreshHelper != null) {
            loginPhoneAutoRefreshHelper.onDestory();
        }

        if (loginPresenter != null) {
            loginPresenter.unAttachView();
        }
    }
}
