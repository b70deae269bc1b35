/*
 * Runs a fallback screen whose single button either opens phone login or, when
 * MainYkeActivity.comeType is 2, retries an automatic sign-in from credentials saved in the
 * "Info_Login" preferences. The retry asks DomainAreaHelper for the user's domain and compares it
 * with the locally stored one, asking the user to choose via CoutryTipDialog when they differ.
 * initPage then signs in with the saved refresh code if there is one, or with the saved user and
 * password. A success writes the tokens to preferences and the static Constants fields, starts
 * MNJni.Login on a background thread and opens HomeActivity. Any missing data or non-2000 reply
 * sends the user to LoginByPhoneActivity, and each path that leaves this screen finishes the host
 * activity.
 */
package com.dortavio.camera.yke;

import RENVERA.MNJni;

import android.app.Activity;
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

public class OneFragment extends Fragment implements DomainAreaView, AutoRefreshToLoginView, LoginView {
    private View          view;
    private LoadingDialog loadingDialog;
    private RelativeLayout rlTitleLay;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field and reused on later calls, so the widget lookup and
        // listener setup run only once per fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_yk_nomal, container, false);
            TextView tv_title = view.findViewById(R.id.tv_title);
            rlTitleLay = view.findViewById(R.id.rl_title_lay);
            Button  login_go = view.findViewById(R.id.login_go);
            // comeType is read once here at inflation; loadingDialog is created only in this
            // branch, so it stays null unless comeType was 2 at that moment.
            if (com.dortavio.camera.yke.MainYkeActivity.comeType == 2) {
                login_go.setText(getText(R.string.dy_refresh));
                ImageView iv_loginpage_login_ll_08 = view.findViewById(R.id.image);
                iv_loginpage_login_ll_08.setImageResource(R.mipmap.blank_img_network);
                TextView  title_repair = view.findViewById(R.id.title);
                title_repair.setVisibility(View.VISIBLE);
                loadingDialog = new LoadingDialog(getContext());
                loadingDialog.setLoadingAVColor(R.color.style_blue_2_color);
            }
            login_go.setOnClickListener(new View.OnClickListener() {
                
                
                @Override
                public void onClick(View v) {
                    // comeType is checked again at click time: mode 2 shows the spinner and
                    // retries the automatic login, any other value opens phone login with isYk
                    // true.
                    if (com.dortavio.camera.yke.MainYkeActivity.comeType == 2) {
                        loadingDialog.show();
                        goNextLogin();
                        
                    } else {
                        goLogin(true);
                    }
                }
            });
        }
        // A view can have only one parent, so a reused view must be removed from its old container
        // before the framework attaches it again.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
        StatusUtils.setPaddingSmart(getActivity(), rlTitleLay);
        return view;
    }
    private DomainAreaHelper domainAreaHelper;
    private LoginPhoneAutoRefreshHelper loginPhoneAutoRefreshHelper;
    /**
     * Filled by goNextLogin and read later by initPage and the success callbacks
     * (Constants.userName), so both stay null until the button has been pressed in mode 2.
     */
    String user, pwd;
    private void goNextLogin(){
        user = SharedPreferUtils.read("Info_Login", "user0", "");
        pwd = SharedPreferUtils.read("Info_Login", "pwd0", "");
        // Falls back to manual login only when there is no refresh code and the user or the
        // password is missing. For example, with refresh_code "" and pwd "" it goes to login, but
        // with a refresh code present and user "" it still asks for the domain of an empty user
        // name.
        if (TextUtils.isEmpty(SharedPreferUtils.read("Info_Login", "refresh_code", "")) && (TextUtils.isEmpty(user) || TextUtils.isEmpty(pwd))) {
            goLogin(false);
        } else {
            domainAreaHelper = new DomainAreaHelper(this);
            domainAreaHelper.getUserDomainData(user);
        }
    }
    @Override
    public void onSuccDomainAreaData(DomainAreaBean domainAreabean) {
        // The spinner is dismissed as soon as the domain reply arrives, before initPage sends the
        // actual login request.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (domainAreabean.getCode() == 2000) {
            LogUtil.d(DevApi.HJZLOG, "Start 直接登录 域名响应===》" + System.currentTimeMillis());
            String last_domain_name = domainAreabean.getLast_domain_name();
            // An empty or absent last domain means there is nothing to compare, so the login goes
            // ahead on the current domain.
            if (last_domain_name != null && !"".equals(last_domain_name)) {
                String s_logincounty    = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", "");
                LogUtil.i(DevApi.HJZLOG, "当前域名:" + s_logincounty + "上次域名：" + last_domain_name);
                // No locally stored domain, or a stored domain equal to the server's last one,
                // needs no user decision; only a real mismatch shows the choice dialog.
                if (""
                        .equals(s_logincounty) || last_domain_name.equals(s_logincounty)) {
                    initPage();
                    
                } else {
                    initPopDominDialog(domainAreabean);
                }
            } else {
                LogUtil.i(DevApi.HJZLOG, "上次域名：null");
                initPage();
            }
        } else {
                // Any reply code other than 2000 abandons the automatic path.
                goLogin(false);
        }
        
        
    }
    
    /**
     * Created on first mismatch and reused afterwards, so its callback keeps referring to the
     * DomainAreaBean passed on that first call.
     */
    private com.dortavio.camera.dialog.CoutryTipDialog coutryTipDialog;
    
    private void initPopDominDialog(DomainAreaBean domainAreabean) {
        if (coutryTipDialog == null) {
            // Each callback path below ends in initPage; onSucc is left empty.
            coutryTipDialog = new com.dortavio.camera.dialog.CoutryTipDialog(getContext(), 2, new com.dortavio.camera.dialog.CoutryTipDialog.OnSuccCallback() {
                @Override
                public void onSucc(CountryCodeBean.AreasBean areasBean) {
                }
                
                @Override
                public void onLoginDomainSucc() {
                    initPage();
                }
                
                @Override
                public void onOldLoginDomainSate() {
                    LogUtil.i(DevApi.HJZLOG, "选择上次登录记录进行登录操作");
                    // Without area data there is nothing to switch to, so the login continues on
                    // the current domain.
                    if (domainAreabean == null || domainAreabean.getArea() == null) {
                        initPage();
                        return;
                    }
                    // Copies the server's last-used area into a fresh AreasBean so
                    // DisplayDomainUtils switches to that domain before the login request is sent.
                    final CountryCodeBean.AreasBean areaSelectBean = new CountryCodeBean.AreasBean();
                    areaSelectBean.setDomain(domainAreabean.getArea().getDomain());
                    areaSelectBean.setAc(domainAreabean.getArea().getAc());
                    areaSelectBean.setCn_name(domainAreabean.getArea().getCn_name());
                    areaSelectBean.setEn_name(domainAreabean.getArea().getEn_name());
                    areaSelectBean.setNc(domainAreabean.getArea().getNc());
                    DisplayDomainUtils.getInstance().domainChanged(areaSelectBean);
                    initPage();
                }
            });
        }
        coutryTipDialog.show();
        coutryTipDialog.setBtnTxt();
        // Both cancel paths are disabled so the dialog can only close through one of its own
        // choices, each of which continues the login.
        coutryTipDialog.setCanceledOnTouchOutside(false);
        coutryTipDialog.setCancelable(false);
        // The label pair shows the server's last area against the locally saved area name, and the
        // local name falls back to the coun_china string when none is stored.
        if (domainAreabean.getArea() != null) {
            if ("zh_CN".equals(Constants.system_language)) {
                //中文
                coutryTipDialog.setSeverDataLogin(domainAreabean.getArea().getCn_name(), SharedPreferUtils.read(Constants.LOGINFILENAME, "logincnname", getString(R.string.coun_china)));
            } else {
                //英文
                coutryTipDialog.setSeverDataLogin(domainAreabean.getArea().getEn_name(), SharedPreferUtils.read(Constants.LOGINFILENAME, "loginenname", getString(R.string
                        .coun_china)));
            }
        }
    }
    
    @Override
    public void onErrorDomainArea(String tag) {
        try {
            // The callback can arrive after the fragment is detached, and getString needs an
            // attached fragment, so it returns early instead of throwing.
            if (!isAdded()) {
                return;
            }
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastUtils.MyToastCenter(getString(R.string.auto_login_error_net));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private LoginPresenter loginPresenter;
    private void initPage() {
        // A saved refresh code takes priority over the password, so a stored user and password are
        // not used while refresh_code is non-empty.
        if (!TextUtils.isEmpty(SharedPreferUtils.read("Info_Login", "refresh_code", ""))) {
            LogUtil.d(DevApi.HJZLOG, "AutoRefreshToLoginData==>" + System.currentTimeMillis());
            loginPhoneAutoRefreshHelper = new LoginPhoneAutoRefreshHelper(this);
            loginPhoneAutoRefreshHelper.AutoRefreshToLoginData(SharedPreferUtils.read("Info_Login", "refresh_code", ""), SharedPreferUtils.read("Info_Login", "refresh_id", ""));
        } else {
            if (!TextUtils.isEmpty(user) && !TextUtils.isEmpty(pwd)) {
                LogUtil.i(DevApi.HJZLOG, "Start 直接登录 登录请求===》" + System.currentTimeMillis());
                loginPresenter = new LoginPresenterImpl(this);
                loginPresenter.onLoginAction(user, pwd);
            } else {
                goLogin(false);
            }
        }
    }
    
    /**
     * isYk is true only from the button in non-retry mode and false from every fallback; the host
     * activity is finished so Back does not return here.
     */
    private void goLogin(boolean isYk) {
        Intent it = new Intent(getActivity(), LoginByPhoneActivity.class);
        it.putExtra("isYk", isYk);
        startActivity(it);
        requireActivity().finish();
    }
    
    @Override
    public void onSuccAutoRefreshToLoginData(AutoRefreshBean strData) {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            if (strData != null) {
                // Only code 2000 counts as success, and a null bean or any other code falls back
                // to manual login without a toast.
                if (strData.getCode() == 2000) {
                    String idm_token    = strData.getIdm_token();
                    String access_token = strData.getAccess_token();
                    // The reply carries a new refresh_code and refresh_id, which overwrite the
                    // stored pair so the next automatic login uses them.
                    String refresh_code = strData.getRefresh_code();
                    String refresh_id   = strData.getRefresh_id();
                    String user_id      = strData.getUser_id();
                    SharedPreferences.Editor editor = SharedPreferUtils.getEditor("Info_Login");
                    editor.putString("idm_token", idm_token);
                    editor.putString("access_token", access_token);
                    editor.putString("user_id", user_id);
                    // The user id is written under both "user_id" and "USER_ID", and likewise into
                    // two Constants fields below.
                    editor.putString("USER_ID", user_id);
                    editor.putString("refresh_id", refresh_id);
                    editor.putString("refresh_code", refresh_code);
                    // commit writes synchronously, so the tokens are on disk before HomeActivity
                    // starts and this activity finishes.
                    editor.commit();
                    Constants.access_token = access_token;
                    Constants.idm_token = idm_token;
                    Constants.USER_ID = user_id;
                    Constants.userid = user_id;
                    Constants.userName = user;
                    Constants.LOGOUTTIME = strData.getLogout_time();
                    // The lambda reads Constants when the thread runs, which is why they are
                    // assigned first; stored domain and code fall back to SEVERDOMAIN and NC when
                    // absent.
                    new Thread(() -> MNJni.Login(Constants.USER_ID, Constants.idm_token, SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN), SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC))).start();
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
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(requireContext(), R.anim.activity_from_alpha, R.anim.activity_from_alpha_exit);
        final Intent intent = new Intent(getContext(), HomeActivity.class);
        // Passes 0 as the Home_Current_Auto extra to HomeActivity.
        intent.putExtra(Constants.Home_Current_Auto, 0);
        ActivityCompat.startActivity(requireContext(), intent, compat.toBundle());
        requireActivity().finish();
    }
    
    @Override
    public void onErrorAutoRefreshToLoginData(String msg) {
        // A failed refresh only dismisses the spinner and shows a toast, leaving the user on this
        // screen to press the button again.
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
    public void onLoginSuccess(LoginBeanInfo loginBeanInfo) {
        // A null reply is ignored completely: no navigation, no toast.
        if (loginBeanInfo != null) {
            try {
                LogUtil.d(DevApi.HJZLOG, "Start 直接登录 登录响应===》" + System.currentTimeMillis());
                if (loginBeanInfo.getCode() != 2000) {
                    goLogin(false);
                } else {
                    //数据保存
                    String idm_token    = loginBeanInfo.getIdm_token();
                    String access_token = loginBeanInfo.getAccess_token();
                    String user_id      = loginBeanInfo.getUser_id();
                    Constants.access_token = access_token;
                    Constants.idm_token = idm_token;
                    Constants.USER_ID = user_id;
                    Constants.userid = user_id;
                    Constants.userName = user;
                    Constants.LOGOUTTIME = loginBeanInfo.getLogout_time();
                    SharedPreferences.Editor editor = SharedPreferUtils.getEditor("Info_Login");
                    // The native login starts before the editor commits, but it reads only
                    // Constants and the login-file preferences, which are already set.
                    new Thread(() -> MNJni.Login(Constants.USER_ID, Constants.idm_token, SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN), SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC))).start();
                    // Unlike the refresh path, a password login stores no refresh_code or
                    // refresh_id, so any existing pair in preferences is left as it was.
                    editor.putString("idm_token", idm_token);
                    editor.putString("access_token", Constants.access_token);
                    editor.putString("user_id", user_id);
                    editor.putString("USER_ID", user_id);
                    editor.commit();
                    goHome();
                }
                
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    @Override
    public void onLoginFail(String msg) {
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
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        
        // Each helper and the presenter is created lazily during the login flow, so any step that
        // never ran leaves its field null and is skipped here.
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
