/*
 * Personal-settings screen with two toggles and a link to PriManagerActivity. The large-font
 * "elder mode" is stored as a float under the MMKV key "father". Its dialog rewrites the live
 * Configuration's fontScale, saves the value and restarts the app process. The push switch flips
 * the enable field, sends the new state through UserPushconfigHelper, and redraws its icon from
 * enable on success. The initial push state is fetched in onCreate and applied in
 * onGetPushConfigSuc.
 */
package com.dortavio.camera.activity.personal;

import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.bean.UserPushconfigBean;
import com.dortavio.camera.presenter.UserPushconfigHelper;
import com.dortavio.camera.presenter.viewinface.UserPushconfigView;
import com.dortavio.camera.push.MyPreferences;
import com.dortavio.camera.utils.MMKVUtil;
import com.dortavio.camera.utils.Utils;
import com.dortavio.camera.widget.RuleAlertDialog;

public class SetPriActivity extends BaseActivity implements UserPushconfigView {
    private LoadingDialog loadingDialog;
    private ComponentName componentName;
    private UserPushconfigHelper pushCfgHelper;
    /**
     * Mirrors the push switch. It is flipped before the request is sent, and the icon is redrawn
     * from it only in onSetPushConfigSuc.
     */
    boolean enable;
    private ImageView switchBt;
    /**
     * Font-mode switch icon, set once in onCreate from the stored value.
     */
    private ImageView ig;
    private RuleAlertDialog customDialog;
    Configuration configuration;

    /**
     * Shows nothing until the privacy agreement is accepted. The stored value defaults to 1.0f
     * when unset, and this screen writes only 1.45f or 1.0f, so exact float equality tells the two
     * modes apart.
     */
    private void  initDialog() {
        if (!MyPreferences.getInstance(this).hasAgreePrivacyAgreement()) {
            return;
        }
        String tip = "";
        // The stored mode ("father" is 1.45 when on) decides: off offers to turn the large font on,
        // on offers to turn it off.
        if (MMKVUtil.getGlobalSFloat("father", 1.0f) != 1.45f) {
            tip = "开启长辈模式 需要重启app才生效";
        } else {
            tip = "退出长辈模式 需要重启app才生效";
        }
        new RuleAlertDialog(this)
                .builder()
                .setCancelable(false)
                .setTitle("长辈模式设置")
                .setTitleAlignStyle(3)
                .setMsg(tip)
                .setMsgAlignStyle(3)
                .setPositiveButton(getString(R.string.go_to_settings), view -> {
                    // The stored mode is read again at click time to pick the direction, instead
                    // of reusing the choice made for the tip.
                    if (MMKVUtil.getGlobalSFloat("father", 1.0f) != 1.45f) {
                        configuration.fontScale = (float) 1.45;//1.45为放大1.45倍
                        DisplayMetrics metrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        // scaledDensity drives sp text sizes. With a density of 2.0 it becomes 2.9
                        // at scale 1.45 and 2.0 at scale 1.0.
                        metrics.scaledDensity = configuration.fontScale * metrics.density;
                        getBaseContext().getResources().updateConfiguration(configuration, metrics);
                        // The value is written only after the new configuration has been applied.
                        MMKVUtil.putGlobalFloat("father", (float)1.45);
                    } else {
                        configuration.fontScale = (float) 1.0;//1是正常大小
                        DisplayMetrics metrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        metrics.scaledDensity = configuration.fontScale * metrics.density;
                        getBaseContext().getResources().updateConfiguration(configuration, metrics);
                        MMKVUtil.putGlobalFloat("father", (float) 1.0);
                    }

                    // 重启app
                    Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                    // makeRestartActivityTask builds a new task for the launcher activity, and
                    // exit(0) ends this process right after, so the relaunch happens in a new
                    // process.
                    ComponentName restart = intent.getComponent();
                    Intent mainIntent = Intent.makeRestartActivityTask(restart);
                    startActivity(mainIntent);
                    Runtime.getRuntime().exit(0);
                })
                .setNegativeButton(getString(R.string.next_time_say), null).show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_set_pri);

        setTvTitle(getString(R.string.penson_pri_set));
        // This is the live Configuration of the Resources, so the dialog writes into the current
        // font scale.
        configuration = getResources().getConfiguration();
        ig = findViewById(R.id.iv_human_radar_switch1);
        // The icon reflects the stored mode, and an unset value shows off.
        if (MMKVUtil.getGlobalSFloat("father", 1.0f) != 1.45f) {
            ig.setImageResource(R.mipmap.st_switch_off);
        } else {
            ig.setImageResource(R.mipmap.st_switch_on);
        }
        // The ingo_fa row opens the font-mode dialog.
        findViewById(R.id.ingo_fa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initFontScale();
            }
        });
        findViewById(R.id.dev_model_eye).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result drops this tap, so PriManagerActivity is not started by it.
                if (Utils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(SetPriActivity.this, PriManagerActivity.class));
            }
        });

        // loadingDialog is assigned further down in onCreate; this works because a click can only
        // arrive after onCreate returns.
        findViewById(R.id.user_personal_push).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                if (enable == false) {
                    enable = true;
                    // The first argument carries the new state, 1 for on and 0 for off, matching
                    // the getPushenable values read in onGetPushConfigSuc.
                    pushCfgHelper.setPushConfig(1, 0, null);
                } else {
                    enable = false;
                    pushCfgHelper.setPushConfig(0, 0, null);
                }
            }
        });


        // Built before getPushConfig is sent, but the fetch itself does not show the dialog.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingAVColor(R.color.style_blue_2_color);
        switchBt = (ImageView) findViewById(R.id.iv_human_radar_switch);
        pushCfgHelper = new UserPushconfigHelper(this);
        // The result sets enable and the push icon in onGetPushConfigSuc.
        pushCfgHelper.getPushConfig();
    }

    private void initFontScale() {
        initDialog();
    }

    /**
     * Draws the icon from the already flipped enable and asks HomeActivity, when an instance
     * exists, to refresh its push state.
     */
    @Override
    public void onSetPushConfigSuc() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if(enable){
            switchBt.setImageResource(R.mipmap.st_switch_on);
        }else{
            switchBt.setImageResource(R.mipmap.st_switch_off);
        }
        if(HomeActivity.getInstance()!=null){
            HomeActivity.getInstance().refreshUserPushEnable();
        }
    }

    /**
     * Only the dialog is dismissed; enable keeps its flipped value and the icon is left unchanged.
     */
    @Override
    public void onSetPushConfigFailed(String errMsg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * A null bean or config changes nothing. pushenable 0 means off, and any other value means on.
     */
    @Override
    public void onGetPushConfigSuc(UserPushconfigBean userPushconfigBean) {
        if(userPushconfigBean==null ||userPushconfigBean.getPushconfig()==null ){
            return;
        }
        if(userPushconfigBean.getPushconfig().getPushenable()==0){
            enable = false;
            switchBt.setImageResource(R.mipmap.st_switch_off);
        }else{
            enable = true;
            switchBt.setImageResource(R.mipmap.st_switch_on);
        }
    }
    /**
     * On failure enable stays at its initial false, so the next tap sends 1.
     */
    @Override
    public void onGetPushConfigFailed(String errMsg) {
    }
}
