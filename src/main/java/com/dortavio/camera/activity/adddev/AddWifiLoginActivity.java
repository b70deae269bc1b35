/*
 * Collects the Wi-Fi name and password that a device should join, then hands both to the next
 * device-adding screen. On first resume it fills in the name from the phone's current connection
 * and recalls a password saved under that name in MMKV; if the phone is on a 5 GHz network, it
 * shows a warning instead. The user can replace the name through a network-list activity started
 * for result 2000, and that activity's reply refills both fields. In AP mode, onCreate asks the
 * presenter for a hotspot name prefix, which arrives in getApHostpotNameInfo and replaces
 * conf_value; goNext then refuses any name containing that prefix. goNext chooses the QR code, AP
 * bind or sound wave screen, passes ssid and password extras, and finishes this one.
 */
package com.dortavio.camera.activity.adddev;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalix.views.CustomTextView;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.adddev.mvp.ap.ApHostpotNameBean;
import com.dortavio.camera.activity.adddev.mvp.ap.ApHostpotPresenter;
import com.dortavio.camera.activity.adddev.mvp.ap.ApHostpotPresenterImpl;
import com.dortavio.camera.activity.adddev.mvp.ap.ApHostpotView;
import com.dortavio.camera.activity.personal.MobileWifiInfoActivity;
import com.dortavio.camera.dialog.CustomDialog;
import com.dortavio.camera.receiver.WifiReceiver;
import com.dortavio.camera.tools.UMenEventManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.MMKVUtil;
import com.dortavio.camera.utils.StatusBarUtil;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.Utils;
import com.dortavio.camera.widget.RuleAlertDialog;
import com.zenlaria.wifi.cfg.activity.ZenlaRiaWifiMainActivity;
import com.zenlaria.wifi.cfg.utils.WifiUtils;

import java.util.List;

public class AddWifiLoginActivity extends Activity implements ApHostpotView  {
    private static String TAG = "AddWifiLoginActivity";
    @BindView(R.id.wifi_back)
    ImageView wifiBack;
    @BindView(R.id.wifi_users)
    EditText wifiUsers;
    @BindView(R.id.wifi_name_hint)
    ImageView wifiNameHint;
    @BindView(R.id.wifi_name_ll)
    LinearLayout wifiNameLl;
    @BindView(R.id.wifi_pwds)
    EditText wifiPwds;
    @BindView(R.id.wifi_pwd_hint)
    ImageView wifiPwdHint;
    @BindView(R.id.wifi_pwd_ll)
    LinearLayout wifiPwdLl;
    @BindView(R.id.wifi_go)
    Button wifiGo;
    @BindView(R.id.wifi_title)
    LinearLayout wifiTitle;
    @BindView(R.id.wifi_top)
        RelativeLayout wifiTop;
    @BindView(R.id.wifi_check)
    LinearLayout wifiCheck;
    @BindView(R.id.wifi_tip)
    CustomTextView wifiTip;
    @BindView(R.id.activity_wifi_login)
    RelativeLayout activityWifiLogin;
    @BindView(R.id.wifi_net)
    TextView wifiNet;
    /**
     * Controls whether onResume fills the fields. It is cleared when the user opens the network
     * list, so the returned choice is not overwritten, and set again before system Wi-Fi settings
     * are opened from the prefix warning.
     */
    private Boolean isFrist = true;
    /**
     * True while the password is masked; the eye icon toggles it.
     */
    private Boolean isHidden = true;

    private RuleAlertDialog ruleAlertDialog;
     /**
      * getSSid stores the absolute RSSI here, so a reading of -60 dBm is stored as 60.
      */
     private int    mRssi; //WIFI 强度
    private String mWifiName;
    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null when no instance is
     * alive.
     */
    private static AddWifiLoginActivity addWifiLoginActivity;
    AudioManager audio;
    CustomDialog customDialog;
    Dialog dialog;
    private WifiReceiver wifiReceiver;
    private ApHostpotPresenter apHostpotPresenter;
    /**
     * Default hotspot name prefix. In AP mode, a non-empty value from the server replaces it, and
     * goNext rejects any Wi-Fi name containing it.
     */
    String conf_value="Smart_";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_login);
        // Binding must happen before the following lines, which read wifiTop.
        ButterKnife.bind(this);
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this,true);
        StatusBarUtil.setPaddingSmart(this, wifiTop);
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        addWifiLoginActivity = this;
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Only in AP mode is the hotspot name prefix requested; the reply is delivered through
        // getApHostpotNameInfo, and conf_value keeps its default until then.
        if(AddDeviceTypeManager.getInstance().isContainApMode()) {
            apHostpotPresenter =new ApHostpotPresenterImpl(this);
            apHostpotPresenter.getApHostpotData(Constants.AP_HOSTPOT_NAME_KEY,0);
        }
    }
    public static AddWifiLoginActivity getInstance(){
        return addWifiLoginActivity;
    }

    /**
     * 获取当前wifi名称
     *
     */
    private String getSSid() {
        // Returns the SSID with the surrounding quotes the platform adds removed: a quoted "Home"
        // becomes Home, while an unquoted SSID, such as the unknown-SSID placeholder, is returned
        // as is. Yields an empty string when no WifiManager or connection info is available, and
        // records signal strength in mRssi as a side effect.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                mRssi = Math.abs(wifiInfo.getRssi());
                String ssid = wifiInfo.getSSID();
                // Requiring more than two characters means a bare pair of quotes is returned
                // unchanged rather than turned into an empty name.
                if (ssid.length() > 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    LogUtil.i(TAG, ssid.substring(1, ssid.length() - 1));
                    return ssid.substring(1, ssid.length() - 1);
                } else {
                    LogUtil.i(TAG, ssid);
                    return ssid;
                }
            }
        }
        return "";
    }

    /**
     * Reports whether the connection is in the 5 GHz band, meaning a frequency in MHz strictly
     * between 4900 and 5900. For example, 5180 gives true and 2437 gives false. A frequency left
     * at 0 because nothing matched also gives false.
     */
    public boolean isWifi5G() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        int frequency = 0;
        if (wifiManager == null) {
            return false;
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // Above Lollipop the connection info supplies the frequency directly; otherwise it is
        // looked up among scan results by the unquoted SSID, taking the first match.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            frequency = wifiInfo.getFrequency();
        } else {
            // 从扫描结果中查找当前 SSID 的频率
            String ssid = wifiInfo.getSSID();
            if (ssid != null && ssid.length() > 2) {
                String ssidTemp = ssid.substring(1, ssid.length() - 1);
                List<ScanResult> scanResults = wifiManager.getScanResults();
                for (ScanResult scanResult : scanResults) {
                    if (scanResult.SSID.equals(ssidTemp)) {
                        frequency = scanResult.frequency;
                        break;
                    }
                }
            }
        }
        if (frequency > 4900 && frequency < 5900) {
            return true;
        }
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Skipped after the user picks a network from the list, which keeps that choice. On a 5
        // GHz connection the fields are left untouched and only a toast is shown.
        if (isFrist) {
            if (isWifi5G()) {
                ToastUtils.MyToastCenter(getString(R.string.connected_5g_wifi));
            } else {
                String wifiName = getSSid();
                // The platform reports <unknown ssid> when the SSID is unavailable; in that case
                // both fields keep their current contents.
                if (!"<unknown ssid>".equals(wifiName)) {
                    wifiUsers.setText(wifiName);
                    String password;
                    // A saved non-empty password for this SSID fills the field; if none is saved,
                    // or the saved one is empty, the field is cleared.
                    if (MMKVUtil.containKey(wifiName)) {
                        password = MMKVUtil.getGlobalString(wifiName, "");
                        if (!"".equals(password)) {
                            wifiPwds.setText(password);
                        } else {
                            wifiPwds.setText("");
                        }
                    } else {
                        wifiPwds.setText("");
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter exists only in AP mode, hence the null check.
        if(apHostpotPresenter!=null){
            apHostpotPresenter.unAttachView();
        }
        super.onDestroy();
        // Cleared so that getInstance stops returning a destroyed activity.
        if (!(addWifiLoginActivity == null)) {
            addWifiLoginActivity = null;
        }

        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
    }

    @OnClick({R.id.wifi_back, R.id.wifi_tip, R.id.wifi_go, R.id.wifi_pwd_hint, R.id.wifi_users, R.id.wifi_name_hint,R.id.wifi_net})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wifi_back:
                // The back arrow behaves like the back key: both go through the exit confirmation.
                initDialog();
                break;
            case R.id.wifi_tip:
                if (Utils.isFastClick()) {
                    return;
                }
                UMenEventManager.setClickAddDeviceNetConfigQuest();
                Intent intent = new Intent(this, HelpTipWebActivity.class);
                // The wifi_demand extra is added only when the device info carries a product
                // config.
                if(AddDeviceTypeManager.getInstance().getDevInfoStateBean().getProduct_config()!=null) {
                    intent.putExtra("wifi_demand", AddDeviceTypeManager.getInstance().getDevInfoStateBean().getProduct_config().getWifi_demand());
                }
                startActivity(intent);
                break;
            case R.id.wifi_go:
                if (Utils.isFastClick()) {
                    return;
                }
                UMenEventManager.setClickAddDeviceNetConfigNext();
                // The password is saved under the trimmed SSID before any check, so it is recalled
                // the next time this name appears even if the user goes no further.
                MMKVUtil.putGlobalString(wifiUsers.getText().toString().trim(), wifiPwds.getText().toString().trim());
                if (TextUtils.isEmpty(wifiUsers.getText().toString().trim())) {
                    ToastUtils.MyToastCenter(getString(R.string.chect_wifi));
                    return;
                }
                // An empty password is accepted only after the user confirms in a dialog. The
                // dialog is built once and reused, and its positive button calls goNext.
                if (TextUtils.isEmpty(wifiPwds.getText().toString().trim())) {
                    if (ruleAlertDialog == null) {
                        ruleAlertDialog = new RuleAlertDialog(this)
                                .builder()
                                .setCancelable(false)
                                .setTitle(getString(R.string.add_wifi_tip))
                                .setMsg(getString(R.string.add_wifi_title))
                                .setPositiveButton(getString(R.string.add_widi_ok), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        goNext();
                                    }
                                })
                                .setNegativeButton(getString(R.string.label_cancel), null);
                    }
                    ruleAlertDialog.show();
                } else {
                    goNext();
                }
                break;
            case R.id.wifi_pwd_hint:
                if (isHidden) {
                    isHidden = false;
                    //显示文本
                    wifiPwds.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    wifiPwdHint.setBackgroundResource(R.mipmap.login_icon_open);
                } else {
                    isHidden = true;
                    //隐藏文本
                    wifiPwds.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    wifiPwdHint.setBackgroundResource(R.mipmap.login_icon_close);
                }
                //光标所在位置
                Editable etable = wifiPwds.getText();
                // Switching the transformation method can move the cursor, so it is put back at
                // the end of the text.
                wifiPwds.setSelection(etable.toString().length());
                break;
            case R.id.wifi_users:
            case R.id.wifi_name_hint:
                // The analytics event is sent before the fast-click check, so it is counted even
                // for a tap that is then ignored.
                UMenEventManager.setClickAddDeviceNetConfigSwitch();
                if (Utils.isFastClick()) {
                    return;
                }
                // With Wi-Fi connected, the network list opens with selectAll, and its result
                // returns to onActivityResult under request 2000; isFrist is cleared so onResume
                // will not overwrite the pick. Without Wi-Fi, a toast shows and, 300 ms later, the
                // system network picker opens.
                boolean wiffiActive = isWiFiActive(AddWifiLoginActivity.this);
                if (wiffiActive) {
                    isFrist = false;
                    Intent wifiIntent = new Intent(this, ZenlaRiaWifiMainActivity.class);
                    wifiIntent.putExtra("selectAll", true);
                    startActivityForResult(wifiIntent, 2000);
                } else {
                    ToastUtils.MyToastCenter(getResources().getString(R.string.add_nowifi));
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Intent intent = new Intent();
                            intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
                            startActivity(intent);
                        }
                    }, 300);
                }
                break;
            case R.id.wifi_net:
                if (Utils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(this,MobileWifiInfoActivity.class));
                break;
        }

    }

    /**
     * Chooses the next screen, passes the untrimmed ssid and password as extras, and finishes this
     * activity. In AP mode the SSID is checked first: a name containing conf_value, such as
     * Smart_1234 with the default prefix, opens a dialog that leads to system Wi-Fi settings
     * instead, and an empty name shows a toast.
     */
    private void goNext() {
        if(AddDeviceTypeManager.getInstance().isContainApMode()) {
            MMKVUtil.putGlobalString(wifiUsers.getText().toString().trim(), wifiPwds.getText().toString().trim());
            if(!TextUtils.isEmpty(wifiUsers.getText().toString())&&wifiUsers.getText().toString().contains(conf_value)){
                new RuleAlertDialog(this)
                        .builder()
                        .setCancelable(false)
                        .setTitle(getString(R.string.tip_tips))
                        .setMsg(getString(R.string.tv_ap_haveap))
                        .setPositiveButton(getString(R.string.add_widi_ok),new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Set so that onResume refills the fields from whichever network
                                // the user joins in settings.
                                isFrist = true;
                                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                            }
                        })
                        .setNegativeButton(getString(R.string.label_cancel), null)
                        .show();
                return;
            }
            if (TextUtils.isEmpty(wifiUsers.getText().toString().trim())) {
                ToastUtils.MyToastCenter(getString(R.string.chect_wifi));
                return;
            }
            // An AP-and-network ability value of 3 routes to the QR code screen; any other value
            // goes to AP bind step 2.
            if(AddDeviceTypeManager.getInstance().getDeviceHasApAndNetAbility()==3){
                Intent intent = new Intent(this, AddQRCodeForDevActivity.class);
                intent.putExtra("ssid", wifiUsers.getText().toString());
                intent.putExtra("password", wifiPwds.getText().toString());
                startActivity(intent);
                finish();
            }else {
                Intent intent = new Intent(this, AddApWifiBindStep2Activity.class);
                intent.putExtra("ssid", wifiUsers.getText().toString());
                intent.putExtra("password", wifiPwds.getText().toString());
                startActivity(intent);
                finish();
            }
        }
        else if(AddDeviceTypeManager.getInstance().isDeviceHasQrCode()){
            Intent intent = new Intent(this, AddQRCodeForDevActivity.class);
            intent.putExtra("ssid", wifiUsers.getText().toString());
            intent.putExtra("password", wifiPwds.getText().toString());
            startActivity(intent);
            finish();
        } else{
            Intent intent = new Intent(this, AddSoundWaveActivity.class);
            intent.putExtra("ssid", wifiUsers.getText().toString());
            intent.putExtra("password", wifiPwds.getText().toString());
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick counts only when the result code is 200 and data is present; any other reply,
        // including a cancel, leaves the fields unchanged. The chosen name replaces the SSID, and
        // its saved password fills the password field if non-empty; otherwise that field is
        // cleared.
        if (requestCode == 2000) {
            if (resultCode == 200) {
                if (data != null) {
                    mWifiName = data.getStringExtra("wifiName");
                    wifiUsers.setText(mWifiName);
                    String wifiPwd;
                    if (MMKVUtil.containKey(mWifiName)) {
                        wifiPwd = MMKVUtil.getGlobalString(mWifiName, "");
                        if (!"".equals(wifiPwd)) {
                            wifiPwds.setText(wifiPwd);
                        } else {
                            wifiPwds.setText("");
                        }
                    } else {
                        wifiPwds.setText("");
                    }
                }

            }
        }
    }

    /**
     * Back opens the exit confirmation instead of closing the screen, and the volume keys adjust
     * the music stream with sound and on-screen UI. These keys are consumed by returning true; all
     * other keys fall through.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                initDialog();
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Creates the exit dialog once and reuses it. Its cancel callback calls
     * WifiUtils.removeSensorWifi in AP mode and then finishes. Showing is skipped while the
     * activity is finishing.
     */
    private void initDialog() {
        if (customDialog == null) {
            customDialog = new CustomDialog(this, 3, new CustomDialog.onBtnCancelListener() {
                @Override
                public void onCancel() {
                    if(AddDeviceTypeManager.getInstance().isContainApMode()) {
                        WifiUtils.removeSensorWifi(AddWifiLoginActivity.this);
                    }
                    customDialog.dismiss();
                    finish();
                }
            });
            if (!this.isFinishing()) {
                customDialog.show();
            }
        } else {
            if (!this.isFinishing()) {
                customDialog.show();
            }
        }
    }
    /**
     * 判断WiFi
     */
    public boolean isWiFiActive(Context context) {
        // True if any network of Wi-Fi type is connected; false when the service or its network
        // list is missing.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] infos = connectivity.getAllNetworkInfo();
            if (infos != null) {
                for (NetworkInfo info : infos) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        if (info.isConnected()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void getApHostpotNameInfo(ApHostpotNameBean apHostpotNameBean) {
        if(apHostpotNameBean!=null){
            // Code 2000 carries the prefix. Only a non-empty value is stored in conf_value and
            // copied to Constants.AP_HOSTPOT_NAME; otherwise the default prefix is kept.
            // Code 3006 and all other codes are only logged.
            if(apHostpotNameBean.getCode() == 2000){
                ApHostpotNameBean.GeneralConfigBean general_config = apHostpotNameBean.getGeneral_config();
                if(general_config!=null){
                    String value = general_config.getConf_value();
                    if(!TextUtils.isEmpty(value)) {
                        conf_value = value;
                        // Constants.AP_HOSTPOT_NAME is static, so the received prefix is also
                        // visible outside this activity.
                        Constants.AP_HOSTPOT_NAME = conf_value;
                    }
                }
            }else if(apHostpotNameBean.getCode() ==3006){
                LogUtil.d("HJZ-PRILALIX-IOT","code==>"+apHostpotNameBean.getCode());
            }else {
                LogUtil.d("HJZ-PRILALIX-IOT", apHostpotNameBean.getMsg());
            }

        }
    }

    @Override
    public void onError(String errorMsg) {

    }
}
