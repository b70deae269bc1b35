/*
 * Drives a tab that either opens the phone-login screen or, when MainYkeActivity.comeType is 2,
 * retries an automatic login from values saved in the "Info_Login" preferences. The button starts
 * goNextLogin, which asks DomainAreaHelper for the user's last domain; onSuccDomainAreaData either
 * goes straight to initPage or first shows CoutryTipDialog when that domain differs from the
 * stored one. initPage then logs in with the saved refresh code through
 * LoginPhoneAutoRefreshHelper, or with the saved user and password through LoginPresenter. A
 * success callback stores the returned tokens in preferences and Constants, calls MNJni.Login on a
 * new thread and opens HomeActivity. A rejected answer opens the login screen, and a network error
 * shows a toast.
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

/**
 * Registers itself as the view for the domain, refresh-code and password-login helpers, so their
 * results come back through the callbacks below.
 */
public class TwoFragment extends Fragment implements DomainAreaView, AutoRefreshToLoginView, LoginView {
    /**
     * Kept across onCreateView calls so the layout is inflated once and reused when the fragment's
     * view is created again.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_yk_nomal, container, false);
            TextView tv_title = view.findViewById(R.id.tv_title);
            tv_title.setText(getString(R.string.tab_2_context));
            rlTitleLay = view.findViewById(R.id.rl_title_lay);
            Button btn = view.findViewById(R.id.login_go);
            // Only in this mode is loadingDialog created, so it stays null otherwise; that is why
            // the error callbacks check it before dismissing.
            if (MainYkeActivity.comeType == 2) {
                btn.setText(getText(R.string.dy_refresh));
                ImageView ynImage = view.findViewById(R.id.image);
                ynImage.setImageResource(R.mipmap.blank_img_network);
                TextView tips = view.findViewById(R.id.title);
                tips.setVisibility(View.VISIBLE);
                loadingDialog = new LoadingDialog(getContext());
                loadingDialog.setLoadingAVColor(R.color.style_blue_2_color);
            }
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Re-reads comeType on each click instead of using the value seen at
                    // inflation, and in mode 2 shows the spinner before the asynchronous login
                    // chain starts.
                    if (MainYkeActivity.comeType == 2) {
                        loadingDialog.show();
                        goNextLogin();
                    } else {
                        // Unlike goLogin, this passes isYk as true and leaves the host activity
                        // running.
                        Intent intent = new Intent(getActivity(), LoginByPhoneActivity.class);
                        intent.putExtra("isYk", true);
                        startActivity(intent);
                    }
                }
            });

        }
        // The cached view may still be attached to the container of an earlier creation, and
        // Android throws if a view that has a parent is added again, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Runs on every creation, not only the first, so the title bar padding is applied each
        // time the view is returned.
        StatusUtils.setPaddingSmart(getActivity(), rlTitleLay);
        return view;
    }

    private DomainAreaHelper domainAreaHelper;
    /**
     * Filled by goNextLogin and read later by initPage and by both success callbacks, which copy
     * user into Constants.userName.
     */
    String user, pwd;
    private LoginPhoneAutoRefreshHelper loginPhoneAutoRefreshHelper;
    private LoginPresenter loginPresenter;
    private CoutryTipDialog coutryTipDialog;
    private RelativeLayout rlTitleLay;
    private LoadingDialog loadingDialog;

    /**
     * 登录过程
     */
    private void goNextLogin() {
        // Missing keys read as empty strings, which the TextUtils.isEmpty checks below treat as
        // absent.
        user = SharedPreferUtils.read("Info_Login", "user0", "");
        pwd = SharedPreferUtils.read("Info_Login", "pwd0", "");
        String refresh_code = SharedPreferUtils.read("Info_Login", "refresh_code", "");
        // With a refresh code the domain lookup runs even if user is empty. Without one, both user
        // and pwd must be present, otherwise the login screen opens and the host activity
        // finishes.
        if (!TextUtils.isEmpty(refresh_code)) {
            domainAreaHelper = new DomainAreaHelper(this);
            domainAreaHelper.getUserDomainData(user);
        } else {
            if (TextUtils.isEmpty(user) || TextUtils.isEmpty(pwd)) {
                goLogin(false);
            } else {
                domainAreaHelper = new DomainAreaHelper(this);
                domainAreaHelper.getUserDomainData(user);
            }
        }

    }

    //	获取账号域名缓存
    @Override
    public void onSuccDomainAreaData(DomainAreaBean domainAreaBean) {
        try {
            // Only code 2000 continues; any other code sends the user to the login screen.
            if (domainAreaBean.getCode() == 2000) {
                LogUtil.d(DevApi.HJZLOG, "Start 直接登录 域名响应===》" + System.currentTimeMillis());
                String last_domain_name = domainAreaBean.getLast_domain_name();
                if (last_domain_name == null || "".equals(last_domain_name)) {
                    LogUtil.i(DevApi.HJZLOG, "上次域名：null");
                    initPage();
                } else {
                    String domainName = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", "");
                    LogUtil.i(DevApi.HJZLOG, "当前域名:" + domainName + "上次域名：" + last_domain_name);
                    // The dialog appears only when a current domain is stored and differs from the
                    // last one. For example, a stored "" or equal names go to initPage, while a
                    // stored value that differs from last_domain_name opens the dialog.
                    if (!"".equals(domainName) && !last_domain_name.equals(domainName)) {
                        initPopDominDialog(domainAreaBean);
                    } else {
                        initPage();
                    }
                }
            } else {
                goLogin(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //    初始化自动登录弹窗
    private void initPopDominDialog(DomainAreaBean domainAreaBean) {
        // The dialog is built once, so its callbacks keep the domainAreaBean from the call that
        // first created it, even when later calls pass a new bean.
        if (coutryTipDialog == null) {
            coutryTipDialog = new CoutryTipDialog(getContext(), 2, new CoutryTipDialog.OnSuccCallback() {
                @Override
                public void onSucc(CountryCodeBean.AreasBean areas) {

                }

                @Override
                public void onLoginDomainSucc() {
                    initPage();
                }

                @Override
                public void onOldLoginDomainSate() {
                    LogUtil.i(DevApi.HJZLOG, "选择上次登录记录进行登录操作");
                    // Without area details there is nothing to switch to, so the login proceeds
                    // with the current domain.
                    if (domainAreaBean == null || domainAreaBean.getArea() == null) {
                        initPage();
                    } else {
                        // Copies the server's area fields into the bean that DisplayDomainUtils
                        // expects, so the domain is switched before initPage sends any login
                        // request.
                        CountryCodeBean.AreasBean areas = new CountryCodeBean.AreasBean();
                        areas.setDomain(domainAreaBean.getArea().getDomain());
                        areas.setAc(domainAreaBean.getArea().getAc());
                        areas.setCn_name(domainAreaBean.getArea().getCn_name());
                        areas.setEn_name(domainAreaBean.getArea().getEn_name());
                        areas.setNc(domainAreaBean.getArea().getNc());
                        DisplayDomainUtils.getInstance().domainChanged(areas);
                        initPage();
                    }
                }
            });
        }
        coutryTipDialog.show();
        coutryTipDialog.setBtnTxt();
        // Because back and outside touches are disabled, the flow only moves on through the dialog
        // callbacks; onSucc does nothing, so only the other two continue to initPage.
        coutryTipDialog.setCanceledOnTouchOutside(false);
        coutryTipDialog.setCancelable(false);
        // With no area the dialog is still shown, just without the server-side name.
        if (domainAreaBean.getArea() != null) {
            // Chooses the Chinese or English area name by system language; the stored local name
            // falls back to the coun_china string when nothing is saved.
            if ("zh_CN".equals(Constants.system_language)) {
                coutryTipDialog.setSeverDataLogin(domainAreaBean.getArea().getCn_name(), SharedPreferUtils.read(Constants.LOGINFILENAME, "logincnname", getString(R.string.coun_china)));
            } else {
                coutryTipDialog.setSeverDataLogin(domainAreaBean.getArea().getEn_name(), SharedPreferUtils.read(Constants.LOGINFILENAME, "loginenname", getString(R.string.coun_china)));
            }
        }
    }

    @Override
    public void onErrorDomainArea(String msg) {
        try {
            // getString needs an attached fragment, so a late failure after the fragment is
            // detached is silently ignored.
            if (isAdded()) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                ToastUtils.MyToastCenter(getString(R.string.auto_login_error_net));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * The refresh code is read again here rather than passed in, so a code saved between the
     * domain lookup and this call is used.
     */
    private void initPage() {
        String refresh_code = SharedPreferUtils.read("Info_Login", "refresh_code", "");
        if (!TextUtils.isEmpty(refresh_code)) {
            LogUtil.d(DevApi.HJZLOG, "AutoRefreshToLoginData==>" + System.currentTimeMillis());
            loginPhoneAutoRefreshHelper = new LoginPhoneAutoRefreshHelper(this);
            loginPhoneAutoRefreshHelper.AutoRefreshToLoginData(SharedPreferUtils.read("Info_Login", "refresh_code", ""), SharedPreferUtils.read("Info_Login", "refresh_id", ""));
        } else {
            // Repeats the goNextLogin check because initPage is also reached from the dialog
            // callbacks.
            if (TextUtils.isEmpty(user) || TextUtils.isEmpty(pwd)) {
                goLogin(false);
            } else {
                LogUtil.i(DevApi.HJZLOG, "Start 直接登录 登录请求===》" + System.currentTimeMillis());
                loginPresenter = new LoginPresenterImpl(this);
                loginPresenter.onLoginAction(user, pwd);
            }
        }
    }

    /**
     * Finishes the host activity so that returning from the login screen does not come back to
     * this tab.
     */
    private void goLogin(boolean status) {
        Intent intent = new Intent(getActivity(), LoginByPhoneActivity.class);
        intent.putExtra("isYk", status);
        startActivity(intent);
        requireActivity().finish();
    }

    /**
     * 刷新凭证后保存登录信息 并跳转页面
     */
    @Override
    public void onSuccAutoRefreshToLoginData(AutoRefreshBean autoRefreshBean) {
        try {
            if (autoRefreshBean == null) {
                goLogin(false);
                return;
            }
            // Only code 2000 stores the new credentials; any other code, like a null bean above,
            // falls back to the login screen.
            switch (autoRefreshBean.getCode()) {
                case 2000:
                    String access_token = autoRefreshBean.getAccess_token();
                    String idm_token = autoRefreshBean.getIdm_token();
                    String refresh_code = autoRefreshBean.getRefresh_code();
                    String refresh_id = autoRefreshBean.getRefresh_id();
                    String user_id = autoRefreshBean.getUser_id();
                    // The server sends a new refresh_code and refresh_id, and both replace the old
                    // ones so the next automatic login uses them; commit writes synchronously
                    // before HomeActivity starts.
                    SharedPreferences.Editor edt = SharedPreferUtils.getEditor("Info_Login");
                    edt.putString("idm_token", idm_token);
                    edt.putString("access_token", access_token);
                    edt.putString("user_id", user_id);
                    edt.putString("USER_ID", user_id);
                    edt.putString("refresh_id", refresh_id);
                    edt.putString("refresh_code", refresh_code);
                    edt.commit();
                    // The same values go into Constants fields, which other code reads without
                    // going back to preferences.
                    Constants.access_token = access_token;
                    Constants.idm_token = idm_token;
                    Constants.USER_ID = user_id;
                    Constants.userid = user_id;
                    Constants.userName = user;
                    Constants.LOGOUTTIME = autoRefreshBean.getLogout_time();
                    // Runs on its own thread, so goHome does not wait for it; it reads the
                    // Constants values set just above, with the preference values falling back to
                    // Constants.SEVERDOMAIN and Constants.NC.
                    new Thread(() -> {
                        MNJni.Login(Constants.USER_ID, Constants.idm_token, SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN), SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC));
                    }).start();
                    goHome();
                    break;
                default:
                    goLogin(false);
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Opens HomeActivity with a fade animation and Home_Current_Auto set to 1, then finishes the
     * host activity so back does not return here.
     */
    private void goHome() {
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(requireContext(), R.anim.activity_from_alpha, R.anim.activity_from_alpha_exit);
        Intent intent = new Intent(getContext(), HomeActivity.class);
        intent.putExtra(Constants.Home_Current_Auto, 1);
        ActivityCompat.startActivity(requireContext(), intent, optionsCompat.toBundle());
        requireActivity().finish();
    }

    @Override
    public void onErrorAutoRefreshToLoginData(String msg) {
        try {
            // loadingDialog exists only in mode 2, hence the null check; a toast is shown either
            // way.
            if (loadingDialog != null)
                loadingDialog.dismiss();
            ToastUtils.MyToastCenter(getString(R.string.auto_login_error_net));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 账号登录验证
     */
    @Override
    public void onLoginSuccess(LoginBeanInfo loginBeanInfo) {
        // A null result is ignored, and the loading dialog stays on screen.
        if (loginBeanInfo != null) {
            try {
                LogUtil.d(DevApi.HJZLOG, "Start 直接登录 登录响应===》" + System.currentTimeMillis());
                switch (loginBeanInfo.getCode()) {
                    case 2000: {
                        String access_token = loginBeanInfo.getAccess_token();
                        String user_id = loginBeanInfo.getUser_id();
                        Constants.access_token = access_token;
                        Constants.idm_token = loginBeanInfo.getIdm_token();
                        Constants.USER_ID = user_id;
                        Constants.userid = user_id;
                        Constants.userName = user;
                        Constants.LOGOUTTIME = loginBeanInfo.getLogout_time();
                        SharedPreferences.Editor editor = SharedPreferUtils.getEditor("Info_Login");
                        // The thread starts before the editor commits, but it reads Constants,
                        // which were already set above, not the preferences being written.
                        new Thread(() -> MNJni.Login(Constants.USER_ID, Constants.idm_token, SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN), SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC))).start();
                        editor.putString("idm_token", loginBeanInfo.getIdm_token());
                        editor.putString("access_token", Constants.access_token);
                        editor.putString("user_id", user_id);
                        editor.putString("USER_ID", user_id);
                        // Unlike the refresh path, this stores no refresh_code or refresh_id, so
                        // any saved ones are left as they were.
                        editor.commit();
                        goHome();
                    }
                    break;
                    default:
                        goLogin(false);
                        break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onLoginFail(String msg) {
        try {
            if (loadingDialog != null)
                loadingDialog.dismiss();
            ToastUtils.MyToastCenter(getString(R.string.auto_login_error_net));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Releases the helpers and detaches the presenter so results that arrive after destruction are
     * not delivered to this fragment; each check skips helpers never created because that login
     * path was not taken.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (domainAreaHelper != null)
            domainAreaHelper.onDestory();
        if (loginPhoneAutoRefreshHelper != null) loginPhoneAutoRefreshHelper.onDestory();
        if (loginPresenter != null) loginPresenter.unAttachView();
    }
}
