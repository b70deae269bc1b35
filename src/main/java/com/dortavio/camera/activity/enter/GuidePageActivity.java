/*
 * Sets up a pager over three guide fragments and, when the start button is pressed, signs the user
 * in from whatever login data was saved earlier. A stored refresh code takes priority and goes to
 * the auto-refresh helper; otherwise a saved user and password go to the login helper; with
 * neither, the login page opens. Both helpers report back through the LoginView and
 * AutoRefreshToLoginView callbacks. On code 2000 these store the tokens in Constants and the
 * "Info_Login" preferences, start the native MNJni login on a background thread and open
 * HomeActivity. Any other code or an error falls back to the login page, and the isClick flag
 * ignores further taps while an attempt is pending.
 */
package com.dortavio.camera.activity.enter;

import RENVERA.MNJni;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.enter.utils.LoginPageManager;
import com.dortavio.camera.adapter.FragmentPageAdapter;
import com.dortavio.camera.bean.AutoRefreshBean;
import com.dortavio.camera.bean.LoginBeanInfo;
import com.dortavio.camera.fragment.guide.GuideOneFragment;
import com.dortavio.camera.fragment.guide.GuideThreeeFragment;
import com.dortavio.camera.fragment.guide.GuideTwoFragment;
import com.dortavio.camera.presenter.LoginHelper;
import com.dortavio.camera.presenter.LoginPhoneAutoRefreshHelper;
import com.dortavio.camera.presenter.viewinface.AutoRefreshToLoginView;
import com.dortavio.camera.presenter.viewinface.LoginView;
import com.dortavio.camera.push.HuaWeiPushClickManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends FragmentActivity implements LoginView, AutoRefreshToLoginView {
    FragmentPageAdapter fragmentPageAdapter;
    @BindView(R.id.guide_viewPager)
    ViewPager pager;
    boolean isFirst;
    private LoginHelper loginHelper;
    private LoginPhoneAutoRefreshHelper loginPhoneAutoRefreshHelper;
    @BindView(R.id.activity_guide_lay)
    FrameLayout activityGuideLay;
    private GuideOneFragment guideOneFragment;
    private GuideTwoFragment guideTwoFragment;
    private GuideThreeeFragment guideThreeeFragment;
    private List<Fragment> mFrameList = new ArrayList<>();
    private static final String SHARE_PATH = "isFirst";
    private static final String isNewFirst = "isNewFirst";
    /**
     * Guards onClick: it is cleared when an attempt starts, and set back to true when the flow
     * reaches the login page or a password login result arrives.
     */
    private boolean isClick = true;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        isFirst = SharedPreferUtils.getBoolean(SHARE_PATH, isNewFirst, true);
        setContentView(R.layout.activity_guide);
        // Binding must run before initStatus and initDatas, which use the bound root layout and
        // pager.
        ButterKnife.bind(this);
        initStatus();
        initDatas();
        // Created here so it exists before the start button can trigger an auto-refresh in
        // onClick.
        loginPhoneAutoRefreshHelper = new LoginPhoneAutoRefreshHelper(this);
    }

    private void initStatus() {
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, activityGuideLay);


    }

    private void initDatas() {
        guideOneFragment = new GuideOneFragment();
        guideTwoFragment = new GuideTwoFragment();
        guideThreeeFragment = new GuideThreeeFragment();
        mFrameList.add(guideOneFragment);
        mFrameList.add(guideTwoFragment);
        mFrameList.add(guideThreeeFragment);

        fragmentPageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), mFrameList);
        pager.setAdapter(fragmentPageAdapter);
    }

    @OnClick(R.id.guide_btn_start)
    public void onClick() {
        // Only the first tap proceeds; later taps are ignored until isClick is reset by onSucc or
        // initGoLogin.
        if(isClick ){
            isClick=false;
            // An empty or absent refresh code (read default "") selects the password path; a
            // stored one goes to the auto-refresh branch below.
            if (TextUtils.isEmpty(SharedPreferUtils.read("Info_Login", "refresh_code", ""))) {
                String user0 = SharedPreferUtils.read("Info_Login", "user0","");
                String pwd0 = SharedPreferUtils.read("Info_Login", "pwd0", "");
                // Both saved credentials must be non-empty to try a password login; for example, a
                // saved user with an empty password goes straight to the login page.
                if(!"".equals(user0) && !"".equals(pwd0)){
                    loginHelper = new LoginHelper(this);
                    loginHelper.getLogin(user0, pwd0);
                }
                else
                    initGoLogin();
            } else {
                String refresh_code = SharedPreferUtils.read("Info_Login", "refresh_code", "");
                String refresh_id = SharedPreferUtils.read("Info_Login", "refresh_id", "");
                loginPhoneAutoRefreshHelper.AutoRefreshToLoginData(refresh_code, refresh_id);
            }
        }
    }

    @Override
    public void onErrorLogin(final String error) {
        initGoLogin();
    }

    /**
     * Resets isClick and opens the login page chosen by LoginPageManager from the saved login
     * code, or Constants.NC when none is stored. It then finishes this screen so back does not
     * return to the guide.
     */
    private void initGoLogin() {
        //登录界面
        isClick = true;
        Intent intSina = LoginPageManager.goLoinPage(SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC),GuidePageActivity.this,0);
        // Sets the "netispoor" extra to the literal string "null", not to a null value.
        intSina.putExtra("netispoor","null");
        startActivity(intSina);
        finish();
    }

    @Override
    public void onSucc(final LoginBeanInfo beanInfo) {
        isClick = true;
        // A null result does nothing beyond re-enabling the start button, so the user stays on the
        // guide.
        if (beanInfo != null) {
            // Only code 2000 counts as success; any other code sends the user to the login page.
            if (beanInfo.getCode() != 2000) {
                //登录界面
                initGoLogin();
            } else {
                String access_token = beanInfo.getAccess_token();
                // A missing access token is kept as an empty string for both Constants and the
                // preferences.
                if (access_token == null) {
                    access_token = "";
                }
                String user_id = beanInfo.getUser_id();

                Constants.access_token = access_token;
                Constants.idm_token = beanInfo.getIdm_token();
                Constants.USER_ID = user_id;
                Constants.userid = user_id;
                // The native login runs off the main thread and reads the server domain and login
                // code from preferences there. It uses the Constants user id and idm token set
                // just above.
                new Thread(() -> {
                    MNJni.Login(Constants.USER_ID, Constants.idm_token,
                            SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN),
                            SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC));

                    LogUtil.i("Info_Login",SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN) + ";;" + SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC));
                }).start();
                SharedPreferences.Editor ed = SharedPreferUtils.getEditor("Info_Login");
                ed.putString("idm_token", Constants.idm_token);
                ed.putString("access_token", access_token);
                ed.putString("user_id", user_id);
                // The same user id is stored under both "user_id" and "USER_ID".
                ed.putString("USER_ID", user_id);
                // commit writes synchronously, so the tokens are saved before HomeActivity starts.
                ed.commit();
                LoginPageManager.setLoginRememberType(3);
                Constants.userName = SharedPreferUtils.read("Info_Login", "user0", "");
                HuaWeiPushClickManager.getInstance().notAotulogin();
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes every activity in mCropActivityStack, when one exists, and then falls
        // through to the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (BaseApplication.getInstance().mCropActivityStack != null)
                BaseApplication.getInstance().mCropActivityStack.finishAllActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    //----------------------------自动登录---------------------------------------------------------------------//
    @Override
    public void onSuccAutoRefreshToLoginData(AutoRefreshBean bean) {
        // A null bean leaves the user on the guide page.
        if (bean != null) {
            if (bean.getCode() != 2000) {
                initGoLogin();
            } else {
                String access_token = bean.getAccess_token();
                String idm_token = bean.getIdm_token();
                String refresh_code = bean.getRefresh_code();
                String refresh_id = bean.getRefresh_id();
                String user_id = bean.getUser_id();
                SharedPreferences.Editor ed = SharedPreferUtils.getEditor("Info_Login");
                ed.putString("idm_token", idm_token);
                ed.putString("access_token", access_token);
                ed.putString("user_id", user_id);
                ed.putString("USER_ID", user_id);
                // The new refresh id and code replace the stored ones, so the next start uses them
                // for the next auto-refresh.
                ed.putString("refresh_id", refresh_id);
                ed.putString("refresh_code", refresh_code);

                // Here the preferences are committed before the Constants statics are set. The
                // background thread reads Constants.USER_ID and idm_token, which are both assigned
                // before it starts.
                ed.commit();

                Constants.access_token = access_token;
                Constants.idm_token = idm_token;
                Constants.USER_ID = user_id;
                Constants.userid = user_id;
                new Thread(() -> {
                    String loginArgs = Constants.USER_ID + " | " + SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN) + " | " + SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC);
                    LogUtil.WriteLog("GuidePageActivity", "", "........ 自动登陆成功  MNJni.Login:" + loginArgs);
                    MNJni.Login(Constants.USER_ID, Constants.idm_token,
                            SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN),
                            SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC));
                }).start();

                Constants.userName = SharedPreferUtils.read("Info_Login", "user0", "");
                // Records remember type 2 here, where a password login records 3.
                LoginPageManager.setLoginRememberType(2);
                HuaWeiPushClickManager.getInstance().notAotulogin();
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void onErrorAutoRefreshToLoginData(String error) {
        initGoLogin();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both helpers; loginHelper exists only if a password login was attempted.
        if (loginPhoneAutoRefreshHelper != null) {
            loginPhoneAutoRefreshHelper.onDestory();
        }
        if (loginHelper != null) {
            loginHelper.onDestory();
        }
    }
}
