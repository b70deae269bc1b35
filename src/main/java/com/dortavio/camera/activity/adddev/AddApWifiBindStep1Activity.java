/*
 * First screen of the AP Wi-Fi binding flow. It shows a tip image and optional preparation text
 * taken from the shared AddDeviceTypeManager, and offers a tag-based toggle, a help link and a
 * Next button. On Android O and later, Next requires fine-location permission: an explanatory
 * dialog comes before the system request, and the result callback resumes the same goNext path.
 * goNext chooses the following screen from the device's ability value and finishes this one. Back,
 * from the toolbar or the key, opens a confirmation dialog instead of leaving directly.
 */
package com.dortavio.camera.activity.adddev;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.prilalix.views.CustomTextView;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.adddev.mvp.DataBean;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.dialog.CustomDialog;
import com.dortavio.camera.dialog.LocationDlg;
import com.dortavio.camera.tools.UMenEventManager;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.Utils;
import com.dortavio.camera.widget.PermissionUtil;
import com.dortavio.camera.widget.RuleAlertDialog;

public class AddApWifiBindStep1Activity extends BaseActivity implements BaseActivity.OnBackClickListener {
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ap_dev_logo)
    ImageView apDevLogo;//设备配网提示样图
    @BindView(R.id.tv_add_step1)
    TextView tvAddStep1;
    @BindView(R.id.tv_add_step2)
    TextView tvAddStep2;
    @BindView(R.id.yellow_tip)
    CustomTextView yellowTip;
    /**
     * Copy of tvSelected's tag as the string "true" or "false", refreshed at the start of every
     * click.
     */
    private String tag;
    /**
     * Created on the first back press and reused for later ones.
     */
    private CustomDialog customDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_add_sensor_step1);
        setTvTitle(getString(R.string.tv_initial_configuration));
        setBackClickListener(this);

        // The tip image is only loaded when the manager supplies a non-empty value; otherwise the
        // layout's own image stays.
        String image_path = AddDeviceTypeManager.getInstance().getBackTipImageUrl();
        if (!TextUtils.isEmpty(image_path)) {
            Glide.with(this).load(image_path).into(apDevLogo);
        }
        // The device info and its product config may each be absent, so both are null-checked
        // before the preparation text is read.
        DataBean dataBean = AddDeviceTypeManager.getInstance().getDevInfoStateBean();
        if (dataBean != null) {
            DataBean.ProductConfigBean productConfigBean = dataBean.getProduct_config();
            if (productConfigBean != null) {
                String prepare_text = productConfigBean.getPrepare_text();
                // 有准备说明文字时用它替换默认步骤说明
                if (!TextUtils.isEmpty(prepare_text)) {
                    tvAddStep1.setText(prepare_text);
                    tvAddStep2.setVisibility(View.GONE);
                }
            }
        }

        UMenEventManager.setClickAddDeviceInitPre();

    }


    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.yellow_tip,R.id.btn_next, R.id.tv_selected})
    public void onViewClicked(View view) {
        // The tag is read for every click, although only the tv_selected case uses it.
        tag = tvSelected.getTag().toString();
        Intent intent;
        switch (view.getId()) {
            case R.id.yellow_tip://相关问题
                // Any exception while reading the product config, for example when no device info
                // is set, is printed and the help page is not opened.
                try {
                    if (Utils.isFastClick()) return;
                    UMenEventManager.setClickAddDeviceInitNoVoice();
                    intent = new Intent(this, HelpTipWebActivity.class);
                    LogUtil.d("hjzhjz", "wifi_demand==>" + AddDeviceTypeManager.getInstance().getDevInfoStateBean().getProduct_config().getWarning_tone());
                    intent.putExtra("wifi_demand", AddDeviceTypeManager.getInstance().getDevInfoStateBean().getProduct_config().getWarning_tone());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case R.id.tv_selected://灯光提示见
                // Only the exact tag "false" switches to checked; any other tag, including "true",
                // switches to unchecked. The drawable is swapped each time so the icon matches the
                // tag.
                if ("false".equals(tag)) {
                    tvSelected.setTag("true");
                    tvSelected.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.add_setout_btn_check_pre, 0, 0, 0);
                } else {
                    tvSelected.setTag("false");
                    tvSelected.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.add_setout_btn_check, 0, 0, 0);
                }
                break;
            case R.id.btn_next://下一步

                if (Utils.isFastClick()) return;

                // Below Android O the location check is skipped and the flow continues at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //如果没有权限，就去申请权限，如果有权限，就进入下一步
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Only the dialog's confirm button triggers the system request, using code
                        // 100, which onRequestPermissionsResult matches. Cancel does nothing, so
                        // the user stays on this screen and can tap Next again.
                        LocationDlg devShareDlg = new LocationDlg(this).setOnPrivacyPolicyLinstener(new LocationDlg.OnPrivacyPolicyLinstener() {
                            @Override
                            public void onPrivacyPolicyOk() {
                                ActivityCompat.requestPermissions(AddApWifiBindStep1Activity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
                            }

                            @Override
                            public void onPrivacyPolicyCancel() {

                            }
                        });
                        devShareDlg.show();
                    } else {
                        goNext();
                    }
                } else {
                    goNext();
                }

                break;
            default:
                break;

        }
    }

    private void goNext() {
        UMenEventManager.setClickAddDeviceInitNext();
        // An ability value of 2 leads to AddPTwoNetWorkActivity; every other value leads to
        // AddWifiLoginActivity.
        if (AddDeviceTypeManager.getInstance().getDeviceHasApAndNetAbility() == 2) {
            startActivity(new Intent(this, AddPTwoNetWorkActivity.class));
        } else {
            Intent intent = new Intent(this, AddWifiLoginActivity.class);
            startActivity(intent);
        }
        // This screen is finished, so pressing back on the next screen does not return here.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the location request's code is handled here; other codes go straight to the
        // superclass call at the end.
        if (requestCode == 100) {
            // An empty result array, as after an interrupted request, is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goNext();
            } else {
                // When the request was interrupted or the rationale can still be shown, the denial
                // is only logged and the user can tap Next again.
                if (permissions.length == 0 || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    LogUtil.i("AddCheckDevActivity", "被禁止");
                } else {
                    // Permanent denial: a non-cancelable dialog offers either the app's settings
                    // page or closing this screen.
                    LogUtil.i("AddCheckDevActivity", "被禁止且点了不再询问按钮");
                    new RuleAlertDialog(this).builder().setCancelable(false).setTitle(null)
                            .setMsg(getString(R.string.permission_ACCESS_COARSE_LOCATION))
                            .setPositiveButton(getString(R.string.go_to_settings), view -> {
                                PermissionUtil.toPermissionSetting(this);
                            })
                            .setNegativeButton(getString(R.string.next_time_say), view -> {
                                finish();
                            }).show();
                }
            }
        }
        // The superclass is called for every request code, after this screen's own handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onBackClick() {
        initDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to the same dialog as the toolbar back button, so it
        // never finishes the activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initDialog() {
        // The dialog's cancel callback both dismisses the dialog and finishes the activity, so
        // confirming leaves the add-device flow from this step.
        if (customDialog == null) {
            customDialog = new CustomDialog(this, 3,
                    new CustomDialog.onBtnCancelListener() {
                        @Override
                        public void onCancel() {
                            customDialog.dismiss();
                            finish();
                        }
                    });
            // Showing is skipped while the activity is finishing, since a dialog cannot be
            // attached to a window that is going away.
            if (!isFinishing()) customDialog.show();
        } else {
            if (!isFinishing()) customDialog.show();
        }
    }

}
