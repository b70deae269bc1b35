/*
 * Runs the last guide page, whose start button tries to log the user in from saved credentials. A
 * tap first tries a stored refresh code through LoginPhoneAutoRefreshHelper; without one it tries
 * a stored user name and password through LoginHelper; without those it opens the login page. Both
 * success callbacks copy the returned tokens into Constants statics and shared preferences, call
 * MNJni.Login on a new thread, then start HomeActivity and finish the host activity. Failures and
 * non-2000 codes fall back to the login page. The static Constants.ISCLICK flag blocks repeated
 * taps until a callback or onStop sets it back to true.
 */
package com.dortavio.camera.fragment.guide;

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

import androidx.fragment.app.Fragment;

import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.enter.utils.LoginPageManager;
import com.dortavio.camera.bean.AutoRefreshBean;
import com.dortavio.camera.bean.LoginBeanInfo;
import com.dortavio.camera.presenter.LoginHelper;
import com.dortavio.camera.presenter.LoginPhoneAutoRefreshHelper;
import com.dortavio.camera.presenter.viewinface.AutoRefreshToLoginView;
import com.dortavio.camera.presenter.viewinface.LoginView;
import com.dortavio.camera.push.HuaWeiPushClickManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;

public class GuideThreeeFragment extends Fragment implements View.OnClickListener, LoginView, AutoRefreshToLoginView {
    private View view;

    /**
     * The tip image, page dots and start button are all looked up from the shared guide layout.
     */
    private ImageView ivTip, ivPoint;
    private Button btnGo;
    /**
     * Created only when the password path is taken, so it can still be null in onDestroy.
     */
    private LoginHelper loginHelper;
    private LoginPhoneAutoRefreshHelper loginPhoneAutoRefreshHelper;

    public GuideThreeeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view is cached, so the listener and refresh helper are set up only once per fragment
        // instance.
        if (view == null) {
            view = inflater.inflate(R.layout.three_guide, null);
            ivTip = (ImageView) view.findViewById(R.id.guide_img);
            btnGo = (Button) view.findViewById(R.id.guide_btn_start);
            ivPoint = (ImageView) view.findViewById(R.id.guide_point);

            ivTip.setImageResource(R.mipmap.guide_3);
            // On this page the dots are hidden and the start button is shown in their place.
            ivPoint.setVisibility(View.GONE);
            btnGo.setVisibility(View.VISIBLE);

            btnGo.setOnClickListener(this);
            loginPhoneAutoRefreshHelper = new LoginPhoneAutoRefreshHelper(this);
        }


        return view;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while the fragment is detached, because both login paths end by
        // starting an activity from it.
        if (getActivity() != null) {
            // The flag is cleared before any login starts, so a second tap does nothing until a
            // callback or onStop sets it back to true.
            if (Constants.ISCLICK) {
                Constants.ISCLICK = false;
                String refresh_code = SharedPreferUtils.read("Info_Login", "refresh_code", "");
                // A stored refresh code takes priority over any stored user name and password.
                if (!TextUtils.isEmpty(refresh_code)) {
                    loginPhoneAutoRefreshHelper.AutoRefreshToLoginData(SharedPreferUtils.read("Info_Login", "refresh_code", ""), SharedPreferUtils.read("Info_Login", "refresh_id", ""));
                } else {
                    String user = SharedPreferUtils.read("Info_Login", "user0", "");
                    String pwd = SharedPreferUtils.read("Info_Login", "pwd0", "");
                    // Both the user name and the password must be non-empty; if either is missing,
                    // the login page opens instead.
                    if (!"".equals(user) && !"".equals(pwd)) {
                        loginHelper = new LoginHelper(this);
                        loginHelper.getLogin(user, pwd);
                    } else {
                        initGoLogin();
                    }
                }
            }
        }
    }

    private void initGoLogin() {
        // The login page is chosen by the saved "logincode" value, which defaults to Constants.NC.
        Intent intent = LoginPageManager.goLoinPage(SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC), getActivity(), 0);
        intent.putExtra("netispoor", "null");
        startActivity(intent);
        // Finishing the host activity keeps the user from returning to the guide with Back.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Re-arms the start button whenever the page stops, which also covers the refresh-code
        // path, whose callbacks leave the flag false.
        Constants.ISCLICK = true;
    }

    /**
     * 登陆失败
     */
    @Override
    public void onErrorLogin(String login_err) {
        // The button is re-enabled before the fallback navigation.
        Constants.ISCLICK = true;
        initGoLogin();
    }

    /**
     * 登陆成功
     */
    @Override
    public void onSucc(LoginBeanInfo loginBeanInfo) {
        Constants.ISCLICK = true;
        // A null result changes nothing beyond the flag reset above.
        if (loginBeanInfo != null) {
            int code = loginBeanInfo.getCode();
            // Only code 2000 counts as success; any other code sends the user to the login page.
            if (code == 2000) {
                String access_token = loginBeanInfo.getAccess_token();
                // A null token becomes "" so the stored value and Constants.access_token are never
                // null. The user id and idm token are stored as returned.
                if (access_token == null) {
                    access_token = "";
                }

                String user_id = loginBeanInfo.getUser_id();
                // The statics are set before the thread starts, so the MNJni.Login call reads the
                // new values.
                Constants.access_token = access_token;
                Constants.idm_token = loginBeanInfo.getIdm_token();
                Constants.USER_ID = user_id;
                Constants.userid = Constants.USER_ID;
                // The native login runs without being waited on; navigation to HomeActivity
                // continues at once.
                new Thread(() -> {
                    MNJni.Login(Constants.USER_ID, Constants.idm_token, SharedPreferUtils.read(Constants.LOGINFILENAME,
                            "logincounty", Constants.SEVERDOMAIN), SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode",
                            Constants.NC));
                    LogUtil.i("Info_Login", SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty",
                            Constants.SEVERDOMAIN) + ";;" + SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC));
                }).start();
                SharedPreferUtils.write("Info_Login", "access_token", access_token);
                SharedPreferUtils.write("Info_Login", "user_id", user_id);
                // The user id is written under both "user_id" and "USER_ID".
                SharedPreferUtils.write("Info_Login", "USER_ID", user_id);
                Constants.userName = SharedPreferUtils.read("Info_Login", "user0", "");
                if (getActivity() != null) {
                    // Remember type 3 marks a password login; the refresh-code path uses 2.
                    LoginPageManager.setLoginRememberType(3);
                    HuaWeiPushClickManager.getInstance().notAotulogin();
                    startActivity(new Intent(getActivity(), HomeActivity.class));
                    getActivity().finish();
                }
            } else {
                initGoLogin();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both helpers are checked for null: loginHelper exists only after a password attempt, and
        // the refresh helper only after the view was created.
        if (loginHelper != null) {
            loginHelper.onDestory();
        }
        if (loginPhoneAutoRefreshHelper != null) {
            loginPhoneAutoRefreshHelper.onDestory();
        }
    }


    /**
     * 快速登录
     */
    @Override
    public void onSuccAutoRefreshToLoginData(AutoRefreshBean autoRefreshBean) {
        // Unlike onSucc, this path does not reset Constants.ISCLICK.
        if (autoRefreshBean != null) {
            int code = autoRefreshBean.getCode();
            if (code == 2000) {
                String access_token = autoRefreshBean.getAccess_token();
                String idm_token = autoRefreshBean.getIdm_token();
                String refresh_code = autoRefreshBean.getRefresh_code();
                String refresh_id = autoRefreshBean.getRefresh_id();
                String user_id = autoRefreshBean.getUser_id();
                // All six values go through one editor and a synchronous commit. The refresh code
                // and id returned here replace the ones used for this request before the next
                // launch reads them.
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
                Constants.userid = Constants.USER_ID;

                // The log line shows "***" in place of the idm token.
                new Thread(() -> {

                    LogUtil.WriteLog("GuidePageActivity", "", "........ 自动登陆成功  MNJni.Login:" +
                            Constants.USER_ID
                            + " | ***"
                            + " | " + SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN)
                            + " | " + SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC));
                    MNJni.Login(Constants.USER_ID, Constants.idm_token, SharedPreferUtils.read(Constants.LOGINFILENAME,
                            "logincounty", Constants.SEVERDOMAIN), SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode",
                            Constants.NC));
                }).start();


                Constants.userName = SharedPreferUtils.read("Info_Login", "user0", "");
                if (getActivity() != null) {
                    // Remember type 2 marks a login through the stored refresh code.
                    LoginPageManager.setLoginRememberType(2);
                    HuaWeiPushClickManager.getInstance().notAotulogin();
                    startActivity(new Intent(getActivity(), HomeActivity.class));
                    getActivity().finish();
                }
            } else {
                initGoLogin();
            }
        }
    }

    @Override
    public void onErrorAutoRefreshToLoginData(String err) {
        // Any refresh error falls back to the manual login page.
        initGoLogin();
    }
}
