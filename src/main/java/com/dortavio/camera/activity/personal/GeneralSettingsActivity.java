package com.dortavio.camera.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilalix.views.LoadingDialog;
import com.prilalix.views.SettingItemSwitch;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.enter.CountryCodeActivity;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.bean.UserPushconfigBean;
import com.dortavio.camera.presenter.UserPushconfigHelper;
import com.dortavio.camera.presenter.viewinface.UserPushconfigView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DisplayDomainUtils;
import com.dortavio.camera.utils.MMKVUtil;
import com.dortavio.camera.utils.SharedPreferUtils;

import butterknife.ButterKnife;

/**
 * 通用设置：数据中心 (地区)、推送开关、消息推送管理、列表自动播放 (Wi-Fi / 4G)
 */
public class GeneralSettingsActivity extends BaseActivity implements UserPushconfigView {
    public static final String AUTO_PLAY_KEY = "enable_autoplay";
    public static final String AUTO_PLAY_4G_KEY = "enable_mobile_network_autoplay";

    RelativeLayout rlUerPushEnableLay;
    TextView tvPushEnable;
    RelativeLayout personlArea;
    TextView tvCountry;
    RelativeLayout pushManagerLay;
    SettingItemSwitch sivAutoPlay;
    SettingItemSwitch siv4gAutoPlay;
    LinearLayout llAutoPlayLay;

    private UserPushconfigHelper pushCfgHelper;
    private LoadingDialog loadingDialog;
    /** 云端推送总开关 */
    private boolean pushEnable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_general_settings);
        ButterKnife.bind(this);
        setTvTitle(getString(R.string.general_settings));
        loadingDialog = new LoadingDialog(this);

        Constants.enable_autoplay = MMKVUtil.getGlobalBool(AUTO_PLAY_KEY, Constants.enable_autoplay);
        Constants.enable_mobile_network_autoplay = MMKVUtil.getGlobalBool(AUTO_PLAY_4G_KEY, Constants.enable_mobile_network_autoplay);
        showSwitch(sivAutoPlay, Constants.enable_autoplay);
        showSwitch(siv4gAutoPlay, Constants.enable_mobile_network_autoplay);

        pushCfgHelper = new UserPushconfigHelper(this);
        pushCfgHelper.getPushConfig();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showCountry();
    }

    private void showCountry() {
        String enName = SharedPreferUtils.read(Constants.LOGINFILENAME, DisplayDomainUtils.Country_EN_NAME, "");
        String cnName = SharedPreferUtils.read(Constants.LOGINFILENAME, DisplayDomainUtils.Country_CN_NAME, "");
        tvCountry.setText(!TextUtils.isEmpty(enName) ? enName : cnName);
    }

    private void showSwitch(SettingItemSwitch itemSwitch, boolean on) {
        itemSwitch.setRightImg(on ? R.mipmap.st_switch_on : R.mipmap.st_switch_off);
    }

    private void showPushEnable() {
        tvPushEnable.setText(getString(pushEnable ? R.string.general_push_on : R.string.general_push_off));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_uer_push_enable_lay:
                loadingDialog.show();
                pushCfgHelper.setPushConfig(pushEnable ? 0 : 1, 0, null);
                break;
            case R.id.personl_area: {
                Intent intent = new Intent(this, CountryCodeActivity.class);
                intent.putExtra("intype", 1);
                startActivityForResult(intent, 1);
                break;
            }
            case R.id.push_manager_lay:
                startActivity(new Intent(this, SetPriActivity.class));
                break;
            case R.id.siv_auto_play:
                Constants.enable_autoplay = !Constants.enable_autoplay;
                MMKVUtil.putGlobalBool(AUTO_PLAY_KEY, Constants.enable_autoplay);
                showSwitch(sivAutoPlay, Constants.enable_autoplay);
                break;
            case R.id.siv_4g_auto_play:
                Constants.enable_mobile_network_autoplay = !Constants.enable_mobile_network_autoplay;
                MMKVUtil.putGlobalBool(AUTO_PLAY_4G_KEY, Constants.enable_mobile_network_autoplay);
                showSwitch(siv4gAutoPlay, Constants.enable_mobile_network_autoplay);
                break;
        }
    }

    @Override
    public void onGetPushConfigSuc(UserPushconfigBean userPushconfigBean) {
        if (userPushconfigBean == null || userPushconfigBean.getPushconfig() == null) {
            return;
        }
        pushEnable = userPushconfigBean.getPushconfig().getPushenable() != 0;
        showPushEnable();
    }

    @Override
    public void onGetPushConfigFailed(String msg) {
    }

    @Override
    public void onSetPushConfigSuc() {
        loadingDialog.dismiss();
        pushEnable = !pushEnable;
        showPushEnable();
        if (HomeActivity.getInstance() != null) {
            HomeActivity.getInstance().refreshUserPushEnable();
        }
    }

    @Override
    public void onSetPushConfigFailed(String msg) {
        loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pushCfgHelper != null) pushCfgHelper.onDestory();
        if (loadingDialog != null) loadingDialog.dismiss();
    }
}
