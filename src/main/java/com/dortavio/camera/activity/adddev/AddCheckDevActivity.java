/*
 * Runs the device-preparation step of adding a device. It shows a hint image and preparation text
 * taken from AddDeviceTypeManager's DevInfoStateBean, and plays a voice prompt unless the device
 * is net-only. The next button stops the prompt and routes to QR scanning, AddPTwoNetWorkActivity
 * or AddWifiLoginActivity. On Android O and later, the non-net-only paths first need fine
 * location, requested through LocationDlg and request code 100, and onRequestPermissionsResult
 * continues the same routing. Both the back key and the back icon show a confirmation dialog
 * instead of closing.
 */
package com.dortavio.camera.activity.adddev;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.prilalix.views.CustomTextView;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.adddev.mvp.DataBean;
import com.dortavio.camera.activity.h5.LoadImageH5Activity;
import com.dortavio.camera.activity.h5.bean.LoadH5UrlBean;
import com.dortavio.camera.dialog.CustomDialog;
import com.dortavio.camera.dialog.LocationDlg;
import com.dortavio.camera.tools.UMenEventManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.utils.Utils;
import com.dortavio.camera.widget.PermissionUtil;
import com.dortavio.camera.widget.RuleAlertDialog;

public class AddCheckDevActivity extends AppCompatActivity {

    CustomDialog customDialog;
    /**
     * Null when devInfoStateBean is null; playMySound treats that case like an unknown audio type.
     */
    DataBean.ProductConfigBean product_config;
    DataBean devInfoStateBean;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.light_tip)
    TextView lightTip;
    @BindView(R.id.yellow_tip)
    CustomTextView yellowTip;
    @BindView(R.id.add_tip_net)
    TextView addTipNet;
    @BindView(R.id.yellow_check)
    TextView yellowCheck;
    @BindView(R.id.yellow_next)
    Button yellowNext;
    @BindView(R.id.activity_check_yellow_light)
    RelativeLayout activityCheckYellowLight;
    @BindView(R.id.yellow_back)
    ImageView yellowBack;
    @BindView(R.id.add_blue)
    LinearLayout addBlue;
    /**
     * The prompt currently loaded; stopPlay releases it and sets it back to null.
     */
    private MediaPlayer mp;
    @BindView(R.id.yellow_top)
    RelativeLayout yellowTop;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.yellow_title)
    LinearLayout yellowTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_yellow_light);
        ButterKnife.bind(this);
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this, true);
        StatusUtils.setPaddingSmart(this, yellowTop);
        // Registered on the shared activity stack so other screens can finish it by class name;
        // onDestroy removes it.
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        initData();
        BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(AddQRcodeActivity.class.getName());
        UMenEventManager.setClickAddDeviceInitPre();
    }

    private void initData() {
        // The hint image is loaded only for a non-empty URL; otherwise the layout's default image
        // stays.
        String backTipImageUrl = AddDeviceTypeManager.getInstance().getBackTipImageUrl();
        devInfoStateBean = AddDeviceTypeManager.getInstance().getDevInfoStateBean();
        if (!TextUtils.isEmpty(backTipImageUrl)) {
            Glide.with(this).load(backTipImageUrl).into(ivType);
        }
        if (devInfoStateBean != null) {
            product_config = devInfoStateBean.getProduct_config();
        }
        if (product_config != null) {
            yellowCheck.setText(product_config.getPrepare_text());
        }
        // Net-only devices get a different title and button text and play no sound.
        if (AddDeviceTypeManager.getInstance().isDeviceHasNetOnly()) {
            tvTitle.setText(getString(R.string.bind_type_net));
            yellowNext.setText(getString(R.string.next_step));
        } else {
            playMySound();
        }
    }

    /**
     * The previous player is stopped first, so only one prompt plays at a time. audio_type 1 picks
     * check_blue_light and 3 picks check_red_light. Any other value, such as 2, or a missing bean
     * or config, picks raise_volume.
     */
    private void playMySound() {
        stopPlay();
        if (devInfoStateBean != null && product_config != null) {
            if (product_config.getAudio_type() == 1) {
                mp = MediaPlayer.create(this, R.raw.check_blue_light);
            } else if (product_config.getAudio_type() == 3) {
                mp = MediaPlayer.create(this, R.raw.check_red_light);
            } else {
                mp = MediaPlayer.create(this, R.raw.raise_volume);
            }
        } else {
            mp = MediaPlayer.create(this, R.raw.raise_volume);
        }
        mp.start();
        // Each player releases itself on error or on completion.
        mp.setOnErrorListener((mp, what, extra) -> {
            mp.release();
            return false;
        });
        mp.setOnCompletionListener(mp -> mp.release());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPlay();
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
    }

    private void stopPlay() {
        // Calls on the player are wrapped, so an exception here is printed and ignored rather than
        // thrown to onDestroy or goNext.
        try {
            if (mp != null) {
                if (mp.isPlaying()) {
                    mp.stop();
                }
                mp.release();
                mp = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Constants.ISCLICK = true;
    }

    @OnClick({R.id.yellow_back,R.id.yellow_next,R.id.yellow_tip})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yellow_back:
                initDialog();
                break;
            case R.id.yellow_next:
                goNext();
                break;
            case R.id.yellow_tip:
                try {
                    // A tap that Utils.isFastClick reports as too soon after the previous one is
                    // dropped.
                    if (Utils.isFastClick()) {
                        return;
                    }
                    UMenEventManager.setClickAddDeviceInitNoVoice();
                    Intent intent = new Intent(AddCheckDevActivity.this, LoadImageH5Activity.class);
                    // The H5 page gets a fixed title and the warning-tone URL from the product
                    // config. If the bean or config is null, the exception is caught and nothing
                    // opens.
                    intent.putExtra("LoadH5UrlBean", new LoadH5UrlBean(getString(R.string.new_set_dev), AddDeviceTypeManager.getInstance().getDevInfoStateBean().getProduct_config().getWarning_tone()));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    private void goNext() {
        UMenEventManager.setClickAddDeviceInitNext();
        // The button is disabled so the step cannot be started twice. It is enabled again on the
        // permission-denied paths, when the location dialog is cancelled, or after the user is
        // sent to settings.
        yellowNext.setEnabled(false);
        // The prompt is stopped on a worker thread first. Routing is then posted to the UI thread,
        // because it touches views, shows dialogs and starts activities.
        new Thread(() -> {
            if (mp != null) {
                stopPlay();
            }
            runOnUiThread(() -> {
                // Net-only devices go straight to goDoubleAc. Other devices with a network need
                // location on O and later, then take goDoubleAc. Devices without a network need
                // the same check, then open AddWifiLoginActivity.
                if (AddDeviceTypeManager.getInstance().isDeviceHasNet()) {
                    if (AddDeviceTypeManager.getInstance().isDeviceHasNetOnly()) {
                        goDoubleAc();
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED) {
                                // The explanatory dialog comes before the system request. OK
                                // triggers request 100, and cancel enables the button again so the
                                // user can retry.
                                new LocationDlg(this).setOnPrivacyPolicyLinstener(new LocationDlg.OnPrivacyPolicyLinstener() {
                                    @Override
                                    public void onPrivacyPolicyOk() {
                                        ActivityCompat.requestPermissions(AddCheckDevActivity.this,
                                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
                                    }

                                    @Override
                                    public void onPrivacyPolicyCancel() {
                                        yellowNext.setEnabled(true);
                                    }
                                }).show();
                            } else {
                                goDoubleAc();
                            }
                        } else {
                            goDoubleAc();
                        }
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED) {
                            new LocationDlg(this).setOnPrivacyPolicyLinstener(new LocationDlg.OnPrivacyPolicyLinstener() {
                                @Override
                                public void onPrivacyPolicyOk() {
                                    ActivityCompat.requestPermissions(AddCheckDevActivity.this,
                                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
                                }

                                @Override
                                public void onPrivacyPolicyCancel() {
                                    yellowNext.setEnabled(true);
                                }
                            }).show();
                        } else {
                            goAddWifiLoginAC();
                        }
                    } else {
                        goAddWifiLoginAC();
                    }
                }
            });
        }).start();

    }

    /**
     * The net-only check is repeated here, so net-only devices open AddQRcodeActivity with
     * isScanBind set and the rest open AddPTwoNetWorkActivity. Either way this screen finishes.
     */
    private void goDoubleAc() {
        if (AddDeviceTypeManager.getInstance().isDeviceHasNetOnly()) {
            Intent apIntent = new Intent(AddCheckDevActivity.this, AddQRcodeActivity.class);
            apIntent.putExtra("isScanBind", true);
            startActivity(apIntent);
            finish();
        } else {
            startActivity(new Intent(AddCheckDevActivity.this, AddPTwoNetWorkActivity.class));
            finish();
        }
    }

    private void goAddWifiLoginAC() {
        startActivity(new Intent(this, AddWifiLoginActivity.class));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request 100 is handled here. A grant resumes the routing of goNext: devices with a
        // network reach goDoubleAc and, since net-only devices never ask, open
        // AddPTwoNetWorkActivity; others open AddWifiLoginActivity.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (AddDeviceTypeManager.getInstance().isDeviceHasNet()) {
                    goDoubleAc();
                } else {
                    LogUtil.i("AddCheckDevActivity", "允许");
                    goAddWifiLoginAC();
                }
            } else {
                // If the request was interrupted or a rationale can still be shown, this was an
                // ordinary denial, so the button is enabled again to allow another try. Otherwise
                // the permission is blocked permanently and the dialog offers the settings screen
                // or leaves this screen.
                if (permissions.length == 0 || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    LogUtil.i("AddCheckDevActivity", "被禁止");
                    yellowNext.setEnabled(true);
                } else {
                    LogUtil.i("AddCheckDevActivity", "被禁止且点了不再询问按钮");
                    // The dialog cannot be cancelled. Its positive button enables the button again
                    // and opens the app's permission settings, and its negative button leaves this
                    // screen.
                    new RuleAlertDialog(AddCheckDevActivity.this).builder().setCancelable(false)
                            .setTitle(null)
                            .setMsg(getString(R.string.permission_ACCESS_COARSE_LOCATION))
                            .setPositiveButton(getString(R.string.go_to_settings), v -> {
                                yellowNext.setEnabled(true);
                                PermissionUtil.toPermissionSetting(AddCheckDevActivity.this);
                            })
                            .setNegativeButton(getString(R.string.next_time_say), v -> finish()).show();
                }
            }
        }
        // The base class is called for every request code, after this screen's own handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity is not closed directly; only the
        // dialog's confirm callback finishes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            initDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The dialog is created once and reused on later presses. Its callback dismisses it and
     * finishes the activity. Showing is skipped once the activity has begun finishing.
     */
    private void initDialog() {
        if (customDialog == null) {
            customDialog = new CustomDialog(AddCheckDevActivity.this, 3, () -> {
                customDialog.dismiss();
                finish();
            });
            if (!isFinishing()) {
                customDialog.show();
            }
        } else {
            if (!isFinishing()) {
                customDialog.show();
            }
        }
    }
}
