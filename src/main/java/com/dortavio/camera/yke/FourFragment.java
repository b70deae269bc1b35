/*
 * Runs the "Me" tab, which in retry mode (host launched with comeType 2) becomes a reconnect
 * screen that logs the user back in from saved credentials. A tap on loginGo reads the saved user,
 * password and refresh code, then asks DomainAreaHelper for the account's domain. If the saved
 * domain differs from the last one, a country dialog appears before login. initPage then logs in
 * with the refresh code if one is saved, or else with user and password. Success stores tokens in
 * preferences and Constants, starts the native login on a new thread, opens HomeActivity and
 * finishes the host. The user and pwd fields are set in goNextLogin and read by the later
 * callbacks, so that method must run first.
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
import com.dortavio.camera.activity.personal.AboutActivity;
import com.dortavio.camera.bean.AutoRefreshBean;
import com.dortavio.camera.bean.CountryCodeBean;
import com.dortavio.camera.bean.DomainAreaBean;
import com.dortavio.camera.bean.LoginBeanInfo;
import com.dortavio.camera.databinding.FragmentPreviewSelfBinding;
import com.dortavio.camera.dialog.CoutryTipDialog;
import com.dortavio.camera.presenter.DomainAreaHelper;
import com.dortavio.camera.presenter.LoginPhoneAutoRefreshHelper;
import com.dortavio.camera.presenter.viewinface.AutoRefreshToLoginView;
import com.dortavio.camera.presenter.viewinface.DomainAreaView;
import com.dortavio.camera.tools.DisplayDomainUtils;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.ToastUtils;

/**
 * The presenters and helpers built here report back through these three view interfaces, so each
 * request ends in one of the onSucc/onError/onLogin callbacks below.
 */
public class FourFragment extends Fragment implements DomainAreaView, AutoRefreshToLoginView, LoginView {

    FragmentPreviewSelfBinding mBinding;
    /**
     * Filled by goNextLogin and read later by initPage and as Constants.userName on success; they
     * stay null until the first tap.
     */
    String user;
    String pwd;
    /**
     * Only created in retry mode, which is why every dismiss call below checks for null first.
     */
    private LoadingDialog loadingDialog;
    private DomainAreaHelper domainAreaHelper;
    private LoginPhoneAutoRefreshHelper loginPhoneAutoRefreshHelper;
    private CoutryTipDialog coutryTipDialog;
    private LoginPresenter loginPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = FragmentPreviewSelfBinding.inflate(inflater, container, false);

        // 将根视图从其父视图中分离出来
        ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent();
        // A view can have only one parent, so a root that already has one is detached before the
        // framework attaches the returned view.
        if (parent != null) {
            parent.removeView(mBinding.getRoot());
        }


        // 初始化loadingDialog等
        if (MainYkeActivity.comeType == 2) {
            // Retry mode hides the profile tip, name and sc views, relabels loginGo as refresh and
            // shows the rlPoor network notice.
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.setLoadingAVColor(R.color.style_blue_2_color);
            mBinding.personImgTip.setVisibility(View.GONE);
            mBinding.infoname.setVisibility(View.GONE);
            mBinding.loginGo.setText(getText(R.string.dy_refresh));
            // 网络显示
            mBinding.rlPoor.setVisibility(View.VISIBLE);

            mBinding.sc.setVisibility(View.GONE);
            mBinding.personImgTip.setVisibility(View.GONE);
            mBinding.infoname.setVisibility(View.GONE);
        }

        initListener();

        return mBinding.getRoot();
    }

    private void initListener() {
        mBinding.meRl.setOnClickListener(v -> {
            // Outside retry mode this opens phone login with isYk true and leaves the host
            // running, unlike goLogin, which finishes it.
            if (MainYkeActivity.comeType != 2) {
                Intent intent = new Intent(getActivity(), LoginByPhoneActivity.class);
                intent.putExtra("isYk", true);
                // 进入登录界面
                startActivity(intent);
            }
        });
        // 进入关于界面
        mBinding.infoAbout.setOnClickListener(v -> startActivity(new Intent(getActivity(), AboutActivity.class)));

        /// 重新刷新界面 可能需要手机登录 或者刷新数据
        mBinding.loginGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown before the request chain starts; the domain and login callbacks dismiss
                // it.
                loadingDialog.show();

                goNextLogin();
            }
        });

    }

    private void goNextLogin() {
        user = SharedPreferUtils.read("Info_Login", "user0", "");
        pwd = SharedPreferUtils.read("Info_Login", "pwd0", "");
        String refresh_code = SharedPreferUtils.read("Info_Login", "refresh_code", "");

        // Example: refresh_code "" with user "a" and pwd "" goes straight to the login screen,
        // while refresh_code "x" with an empty user still makes the domain request.
        if (TextUtils.isEmpty(refresh_code) && (TextUtils.isEmpty(user) || TextUtils.isEmpty(pwd))) {
            goLogin(false);
        } else {
            // 先请求域名数据，判断是否有新的能用域名 之后继续
            domainAreaHelper = new DomainAreaHelper(this);
            // The result arrives in onSuccDomainAreaData or onErrorDomainArea.
            domainAreaHelper.getUserDomainData(user);
        }

    }


    @Override
    public void onSuccDomainAreaData(DomainAreaBean domainAreaBean) {
        try {
            // Dismissed whatever the outcome, including when initPage starts another request next.
            if (null != loadingDialog) {
                loadingDialog.dismiss();
            }
            // 2000 is the success code checked by every callback in this class; any other code
            // sends the user to the login screen.
            if (domainAreaBean.getCode() == 2000) {
                LogUtil.d(DevApi.HJZLOG, "Start 直接登录 域名响应===》" + System.currentTimeMillis());
                String last_domain_name = domainAreaBean.getLast_domain_name();

                if (last_domain_name == null || "".equals(last_domain_name)) {
                    LogUtil.i(DevApi.HJZLOG, "上次域名：" + "null");
                    // 如果上次域名null，直接使用当前选中的域名登录；
                    initPage();
                } else {
                    // 获取本次选中的域名
                    String currentDoaminName = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", "");
                    LogUtil.i(DevApi.HJZLOG, "当前域名:" + currentDoaminName + "上次域名：" + last_domain_name);
                    // 判断是否当前登录记录和上次是否一致
                    if (!"".equals(currentDoaminName) && !last_domain_name.equals(currentDoaminName)) {
                        initPopDominDialog(domainAreaBean);
                    } else {
                        // 当前域名为空或与上次域名一致，直接登录；
                        initPage();
                    }

                }
            } else {
                // 域名请求未成功
                goLogin(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The dialog is created once and then reused, so its listener keeps the domainAreaBean passed
     * on the first call.
     */
    private void initPopDominDialog(DomainAreaBean domainAreaBean) {

        if (null == coutryTipDialog) {
            coutryTipDialog = new CoutryTipDialog(getContext(), 2, new CoutryTipDialog.OnSuccCallback() {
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
                    // With no area data there is nothing to switch to, so login continues on the
                    // current domain.
                    if (null == domainAreaBean || null == domainAreaBean.getArea()) {
                        initPage();
                        return;
                    }
                    // Copies the server's area into an AreasBean so DisplayDomainUtils switches to
                    // the last-used domain before login runs.
                    CountryCodeBean.AreasBean mData_ = new CountryCodeBean.AreasBean();
                    mData_.setDomain(domainAreaBean.getArea().getDomain());
                    mData_.setAc(domainAreaBean.getArea().getAc());
                    mData_.setCn_name(domainAreaBean.getArea().getCn_name());
                    mData_.setEn_name(domainAreaBean.getArea().getEn_name());
                    mData_.setNc(domainAreaBean.getArea().getNc());

                    DisplayDomainUtils.getInstance().domainChanged(mData_);
                    initPage();

                }
            });
        }
        coutryTipDialog.show();
        coutryTipDialog.setBtnTxt();
        // The dialog cannot be dismissed by tapping outside or pressing back, so login only
        // continues through one of its callbacks.
        coutryTipDialog.setCanceledOnTouchOutside(false);
        coutryTipDialog.setCancelable(false);

        // Shows the server's name for the area next to the saved one, in Chinese when the system
        // language is zh_CN and in English otherwise; the saved name defaults to the coun_china
        // string.
        if (null != domainAreaBean.getArea()) {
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
            // getString needs an attached fragment, so the toast is skipped if the fragment has
            // been removed.
            if (isAdded()) {
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
                ToastUtils.MyToastCenter(getString(R.string.auto_login_error_net));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void initPage() {
        String refresh_code = SharedPreferUtils.read("Info_Login", "refresh_code", "");
        // 优先使用刷新码登录
        if (!TextUtils.isEmpty(refresh_code)) {

            LogUtil.d(DevApi.HJZLOG, "AutoRefreshToLoginData==>" + System.currentTimeMillis());

            loginPhoneAutoRefreshHelper = new LoginPhoneAutoRefreshHelper(this);
            // Reads refresh_code and refresh_id fresh from preferences; the answer comes back in
            // onSuccAutoRefreshToLoginData or onErrorAutoRefreshToLoginData.
            loginPhoneAutoRefreshHelper.AutoRefreshToLoginData(SharedPreferUtils.read("Info_Login", "refresh_code", ""), SharedPreferUtils.read("Info_Login", "refresh_id", ""));

        } else {
            if (!TextUtils.isEmpty(user) && !TextUtils.isEmpty(pwd)) {

                LogUtil.i(DevApi.HJZLOG, "Start 直接登录 登录请求===》" + System.currentTimeMillis());

                loginPresenter = new LoginPresenterImpl(this);
                // The result comes back in onLoginSuccess or onLoginFail.
                loginPresenter.onLoginAction(user, pwd);

            } else {
                goLogin(false);
            }
        }
    }


    /**
     * Finishing the host means back does not return to this screen; every call in this class
     * passes false.
     */
    private void goLogin(boolean isYk) {
        Intent intent = new Intent(getActivity(), LoginByPhoneActivity.class);
        intent.putExtra("isYk", isYk);
        startActivity(intent);
        requireActivity().finish();
    }


    @Override
    public void onSuccAutoRefreshToLoginData(AutoRefreshBean autoRefreshBean) {
        try {
            if (null != loadingDialog) {
                loadingDialog.dismiss();
            }

            if (autoRefreshBean != null) {
                // 登录成功
                if (autoRefreshBean.getCode() == 2000) {

                    String access_token = autoRefreshBean.getAccess_token();
                    String idm_token = autoRefreshBean.getIdm_token();
                    String refresh_code = autoRefreshBean.getRefresh_code();
                    String refresh_id = autoRefreshBean.getRefresh_id();
                    String user_id = autoRefreshBean.getUser_id();

                    // 更新数据到本地
                    SharedPreferences.Editor editor = SharedPreferUtils.getEditor("Info_Login");
                    editor.putString("idm_token", idm_token);
                    editor.putString("access_token", access_token);
                    editor.putString("user_id", user_id);
                    editor.putString("USER_ID", user_id);
                    editor.putString("refresh_id", refresh_id);
                    editor.putString("refresh_code", refresh_code);
                    editor.commit();

                    // Constants holds the session as static fields, so screens started after this
                    // one read these values directly.
                    Constants.access_token = access_token;
                    Constants.idm_token = idm_token;
                    Constants.USER_ID = user_id;
                    Constants.userid = user_id;
                    Constants.userName = user;
                    Constants.LOGOUTTIME = autoRefreshBean.getLogout_time();

                    // The native login runs on its own thread off the main thread, using the saved
                    // server domain and code or the Constants defaults.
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


    /**
     * Opens HomeActivity with a fade animation and Home_Current_Auto set to 3, then finishes the
     * host.
     */
    private void goHome() {
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(
                requireContext(), R.anim.activity_from_alpha, R.anim.activity_from_alpha_exit);

        Intent intent = new Intent(getContext(), HomeActivity.class);
        intent.putExtra(Constants.Home_Current_Auto, 3);
        ActivityCompat.startActivity(requireContext(), intent, compat.toBundle());
        requireActivity().finish();
    }


    @Override
    public void onErrorAutoRefreshToLoginData(String msg) {

        try {
            if (null != loadingDialog) {
                loadingDialog.dismiss();
            }

            // The user stays on this page and can tap refresh again.
            ToastUtils.MyToastCenter(getString(R.string.auto_login_error_net));


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onLoginSuccess(LoginBeanInfo data) {
        // A null result is ignored.
        if (data != null) {
            try {
                LogUtil.d(DevApi.HJZLOG, "Start 直接登录 登录响应===》" + System.currentTimeMillis());
                if (data.getCode() != 2000) {
                    goLogin(false);
                    return;
                }
                String access_token = data.getAccess_token();
                String user_id = data.getUser_id();

                Constants.access_token = access_token;
                Constants.idm_token = data.getIdm_token();
                Constants.USER_ID = user_id;
                Constants.userid = user_id;
                Constants.userName = user;
                Constants.LOGOUTTIME = data.getLogout_time();

                // This path writes only the tokens and user ids; the refresh_code and refresh_id
                // already in preferences stay as they were.
                SharedPreferences.Editor editor = SharedPreferUtils.getEditor("Info_Login");

                new Thread(() -> MNJni.Login(Constants.USER_ID, Constants.idm_token, SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN), SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC))).start();


                // 更新数据到本地
                editor.putString("idm_token", data.getIdm_token());
                editor.putString("access_token", Constants.access_token);
                editor.putString("user_id", user_id);
                editor.putString("USER_ID", user_id);
                editor.commit();

                goHome();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onLoginFail(String msg) {

        try {
            if (null != loadingDialog) {
                loadingDialog.dismiss();
            }

            ToastUtils.MyToastCenter(getString(R.string.auto_login_error_net));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Detaches the helpers and presenter so responses that arrive after destruction do not call
     * back into this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }

        if (null != domainAreaHelper) {
            domainAreaHelper.onDestory();
        }
        if (null != loginPhoneAutoRefreshHelper) {
            loginPhoneAutoRefreshHelper.onDestory();
        }

        if (null != loginPresenter) {
            loginPresenter.unAttachView();

        }
    }
}
