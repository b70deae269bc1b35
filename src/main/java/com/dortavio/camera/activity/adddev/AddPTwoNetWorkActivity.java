/*
 * Runs the network-setup step of adding a camera. The user picks Wi-Fi or wired mode, enters an
 * SSID and password, and the Next button routes to a follow-up activity chosen from
 * AddDeviceTypeManager flags: QR code, AP hotspot, sound wave, or set-net by serial. The chosen
 * mode is held in netTip, which selectBindType, the Next handler and the failure screen all read.
 * When the device supports AP mode, onCreate registers a WifiReceiver and an EventBus subscription
 * and asks the presenter for the hotspot name prefix, and onDestroy checks the same flag to
 * unregister. The SSID field is filled from the current connection on resume, from the picker
 * result or from Wi-Fi broadcast events, and each time a password saved in MMKVUtil under that
 * SSID is restored.
 */
package com.dortavio.camera.activity.adddev;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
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
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.adddev.mvp.ap.ApHostpotNameBean;
import com.dortavio.camera.activity.adddev.mvp.ap.ApHostpotPresenter;
import com.dortavio.camera.activity.adddev.mvp.ap.ApHostpotPresenterImpl;
import com.dortavio.camera.activity.adddev.mvp.ap.ApHostpotView;
import com.dortavio.camera.dialog.CustomDialog;
import com.dortavio.camera.receiver.WifiReceiver;
import com.dortavio.camera.tools.UMenEventManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.MMKVUtil;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.Utils;
import com.dortavio.camera.utils.WiFiUtils;
import com.dortavio.camera.widget.RuleAlertDialog;
import com.zenlaria.wifi.cfg.activity.ZenlaRiaWifiMainActivity;
import com.zenlaria.wifi.cfg.utils.WifiUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 2.4wifi
 */

public class AddPTwoNetWorkActivity extends Activity implements ApHostpotView {
    /**
     * Log tag built from the runtime class name; the password watcher's log line uses it.
     */
    private String TAG = this.getClass().getSimpleName();
    @BindView(R.id.wifi_back)
    ImageView wifiBack;
    @BindView(R.id.wifi_title)
    LinearLayout wifiTitle;
    @BindView(R.id.wifi_users)
    EditText wifiUsers;
    @BindView(R.id.wifi_name_hint)
    ImageView wifiNameHint;
    @BindView(R.id.p2_wifi_c)
    ImageView p2WifiC;
    @BindView(R.id.p2_wired_c)
    ImageView p2WiredC;
    /**
     * Used by onKeyDown to turn the volume keys into music-stream volume changes.
     */
    AudioManager audio;
    @BindView(R.id.p2_wifi)
    LinearLayout p2Wifi;
    @BindView(R.id.p2_wired)
    LinearLayout p2Wired;
    @BindView(R.id.wifi_pwds)
    EditText wifiPwds;
    @BindView(R.id.wifi_pwd_hint)
    ImageView wifiPwdHint;
    @BindView(R.id.wifi_tips)
    TextView wifiTips;
    @BindView(R.id.wifi_tip)
    CustomTextView wifiTip;
    @BindView(R.id.wifi_go)
    Button wifiGo;
    /**
     * Static handle to the current instance, set in onCreate and reset to null in onDestroy.
     */
    public static AddPTwoNetWorkActivity instance = null;
    /**
     * Created lazily by initDialog on the first back request and reused after that.
     */
    CustomDialog customDialog;
    Dialog dialog;
    LoadingDialog loadingDialog;
    /**
     * Stays null if the system-service lookup in onCreate throws, so every hideSoftInputFromWindow
     * call is wrapped in a try/catch.
     */
    InputMethodManager imm;

    @BindView(R.id.wifi_top)
    RelativeLayout wifiTop;
    /**
     * Created only when the device supports AP mode and null otherwise, which is why onDestroy
     * checks it before detaching.
     */
    private ApHostpotPresenter apHostpotPresenter;

    /**
     * Registered only in AP mode; onDestroy unregisters it under the same flag.
     */
    private WifiReceiver wifiReceiver;
    /**
     * True while the password is masked; each tap on wifi_pwd_hint flips it.
     */
    private Boolean isHidden = true;
    /**
     * Absolute value of the RSSI from the last getSSid call; for example, -55 dBm is stored as 55.
     */
    private  int mRssi;
    /**
     * SSID last returned by the Wi-Fi picker in onActivityResult.
     */
    private String mWifiName;

    /**
     * 根据界面，1:wifi联网模式,2:有线联网模式
     */
    private int netTip = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptwo);
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        // Binding must come before any use of the @BindView fields, because setPaddingSmart and
        // the layout listener below both touch bound views.
        ButterKnife.bind(this);
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this, true);
        StatusUtils.setPaddingSmart(this, wifiTop);
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        instance = this;
        //软键盘弹出时切换到wifi联网模式
        wifiPwds.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            wifiPwds.getWindowVisibleDisplayFrame(r);
            int screenHeight = wifiPwds.getRootView().getHeight();
            // The height of the root view below the visible frame is taken as the keyboard height.
            // For example, a 2000 px root with a visible bottom of 1200 gives 800, which is over
            // 200, so Wi-Fi mode is highlighted; small insets such as a navigation bar stay under
            // the threshold.
            int heightDifference = screenHeight - r.bottom;
            if (heightDifference > 200) {
                netTip = 1;
                p2Wifi.setBackgroundResource(R.drawable.bd_ptwo_normal_pre);
                p2Wired.setBackgroundResource(R.drawable.bd_ptwo_normal);
                p2WifiC.setImageResource(R.mipmap.add_setout_btn_check_pre);
                p2WiredC.setImageResource(R.mipmap.add_setout_btn_check);
            }
        });
        // If the lookup throws, the stack trace is printed and imm remains null.
        try {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Only AP-capable devices listen for Wi-Fi and connectivity broadcasts; the receiver
        // reports through EventBus to WifiReceivered.
        if (AddDeviceTypeManager.getInstance().isContainApMode()){
            EventBus.getDefault().register(this);
            wifiReceiver = new WifiReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);//监听wifi连接状态广播,是否连接了一个有效路由
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);//监听wifi是开关变化的状态
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(wifiReceiver, filter);
            // The presenter calls back into this view through getApHostpotNameInfo on a reply or
            // onError on failure.
            apHostpotPresenter = new ApHostpotPresenterImpl(this);
            // The hotspot prefix is requested only with a network available; otherwise a toast is
            // shown and conf_value keeps its default.
            if (WiFiUtils.isNetworkAvailable(this)) {
                apHostpotPresenter.getApHostpotData(Constants.AP_HOSTPOT_NAME_KEY, 0);
            } else {
                ToastUtils.MyToastCenter("当前手机没有网络，请开启网络 ");
            }
        }
        wifiPwds.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Next is enabled for an empty password or one of at least 8 characters. For example,
            // 5 characters disable it. An empty password is later confirmed by a dialog in
            // initWifiConnect.
            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.i(TAG,"afterTextChanged()");
                int length = wifiPwds.getText().length();
                if ((length >= 8 )||(length == 0)){
                    wifiGo.setBackground(getDrawable(R.drawable.button_selector));
                    wifiGo.setEnabled(true);
                }else{
                    wifiGo.setBackground(getDrawable(R.drawable.shape_unselect_22_normal));
                    wifiGo.setEnabled(false);
                }
            }
        });
        // A device without Wi-Fi support gets wired mode only: the Wi-Fi row and tips are hidden,
        // netTip is forced to 2, and selectBindType then enables Next regardless of the password.
        if (!AddDeviceTypeManager.getInstance().isDeviceHasWifiSb()) {
            //只有有线连接方式
            p2Wifi.setVisibility(View.GONE);
            wifiTips.setVisibility(View.GONE);
            // The keyboard is hidden first, because the layout listener in onCreate switches to
            // Wi-Fi mode whenever the keyboard is up.
            try {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); //强制隐藏键盘
            }catch (Exception e){
                e.printStackTrace();
            }
            netTip = 2;
            selectBindType();
            p2Wired.setBackgroundResource(R.drawable.bd_ptwo_normal_pre);
            p2WiredC.setVisibility(View.GONE);
            wifiTip.setVisibility(View.GONE);
        }
    }

    /**
     * Gates the auto-fill in onResume. It is set false before opening the picker so that returning
     * does not overwrite the picked SSID, and set true again before opening the system Wi-Fi
     * settings so the new connection is read on return.
     */
    private Boolean isFrist = true;

    @Override
    protected void onResume() {
        super.onResume();
        // On a 5 GHz connection a toast is shown, unless the device has only one network mode, and
        // the fields are left alone. Otherwise the current SSID and its saved password are filled
        // in.
        if (isFrist) {
            if (isWifi5G()) {
                if (!AddDeviceTypeManager.getInstance().isOnlyOneNet()) {
                    ToastUtils.MyToastCenter(getString(R.string.connected_5g_wifi));
                }
            } else {
                String ssid = getSSid();
               
                // Android reports "<unknown ssid>" when the SSID is not available to the app; in
                // that case the field is not filled. An empty string from getSSid does clear it.
                if(!"<unknown ssid>".equals(ssid)) {
               	  wifiUsers.setText(ssid);
	                // A saved non-empty password is restored; a network that has never been saved,
	                // or one saved with an empty password, leaves the field blank.
	                if (MMKVUtil.containKey(ssid)) {
	                    String value = MMKVUtil.getGlobalString(ssid, "");
	                    if (!"".equals(value)) {
	                        wifiPwds.setText(value);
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
     * Reads the current connection, records the absolute RSSI and strips the surrounding quotes
     * Android adds, so "\"Home\"" becomes Home while an unquoted value passes unchanged. Returns
     * "" when the Wi-Fi manager or connection info is null.
     */
    private String getSSid() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (connectionInfo != null) {
                mRssi = Math.abs(connectionInfo.getRssi());
                String ssid = connectionInfo.getSSID();
                if (ssid.length() > 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    ssid = ssid.substring(1, ssid.length() - 1);
                }
                return ssid;
            }
        }
        return "";
    }
    
    /**
     * Above API 21 the frequency comes straight from WifiInfo. Older versions drop the first and
     * last characters of the SSID and take the frequency of the first scan result with that SSID.
     * The result is true only for 4901–5899 MHz, the 5 GHz band: 2437 gives false, and 0 (no
     * match) gives false.
     */
    public boolean isWifi5G() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int freq = 0;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            freq = wifiInfo.getFrequency();
        } else {
            String ssid = wifiInfo.getSSID();
            if (ssid != null && ssid.length() > 2) {
                ssid = ssid.substring(1, ssid.length() - 1);
                List<ScanResult> scanResults = wifiManager.getScanResults();
                for (ScanResult result : scanResults) {
                    if (result.SSID.equals(ssid)) {
                        freq = result.frequency;
                        break;
                    }
                }
            }
        }
        return freq > 4900 && freq < 5900;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @OnClick({R.id.p2_wifi,  R.id.p2_wifi_c, R.id.p2_wired, R.id.p2_wired_c, R.id.wifi_back, R.id.wifi_pwd_hint,
            R.id.wifi_users,R.id.wifi_go,R.id.wifi_name_hint,R.id.wifi_tip})
    public void onClick(View view) {
        switch (view.getId()) {
            // The Wi-Fi row or its check icon selects Wi-Fi mode. selectBindType re-applies the
            // password-length rule to Next before the row highlight is swapped.
            case R.id.p2_wifi_c:
            case R.id.p2_wifi:
                netTip = 1;
                selectBindType();
                p2Wifi.setBackgroundResource(R.drawable.bd_ptwo_normal_pre);
                p2Wired.setBackgroundResource(R.drawable.bd_ptwo_normal);
                p2WifiC.setImageResource(R.mipmap.add_setout_btn_check_pre);
                p2WiredC.setImageResource(R.mipmap.add_setout_btn_check);
                break;
            case R.id.p2_wired_c:
            case R.id.p2_wired:
                // The keyboard is hidden before switching to wired mode, so the global layout
                // listener does not flip netTip straight back to 1.
                try {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); //强制隐藏键盘
                }catch (Exception e){
                    e.printStackTrace();
                }
                netTip = 2;
                selectBindType();
                p2Wifi.setBackgroundResource(R.drawable.bd_ptwo_normal);
                p2Wired.setBackgroundResource(R.drawable.bd_ptwo_normal_pre);
                p2WifiC.setImageResource(R.mipmap.add_setout_btn_check);
                p2WiredC.setImageResource(R.mipmap.add_setout_btn_check_pre);
                break;
            case R.id.wifi_back:
                // Back opens the same leave-confirmation dialog as the hardware back key.
                initDialog();
                break;
            case R.id.wifi_tip:
                // isFastClick makes a quick repeated tap do nothing.
                if (Utils.isFastClick()) {
                    return;
                }
                UMenEventManager.setClickAddDeviceNetConfigQuest();
                Intent evenLogLauncher = new Intent(this, HelpTipWebActivity.class);
                // The help page receives the product's wifi_demand value from the current device
                // info.
                evenLogLauncher.putExtra("wifi_demand", AddDeviceTypeManager.getInstance().getDevInfoStateBean().getProduct_config().getWifi_demand());
                startActivity(evenLogLauncher);
                break;
            // Tapping the SSID field or its icon also forces Wi-Fi mode. The highlight is applied
            // before the fast-click check, so even a suppressed tap still changes the mode.
            case R.id.wifi_name_hint:
            case R.id.wifi_users:
                UMenEventManager.setClickAddDeviceNetConfigSwitch();
                netTip = 1;
                selectBindType();
                p2Wifi.setBackgroundResource(R.drawable.bd_ptwo_normal_pre);
                p2Wired.setBackgroundResource(R.drawable.bd_ptwo_normal);
                p2WifiC.setImageResource(R.mipmap.add_setout_btn_check_pre);
                p2WiredC.setImageResource(R.mipmap.add_setout_btn_check);
                if (Utils.isFastClick()) {
                    return;
                }
                // When Wi-Fi is connected, the in-app picker is opened for request 2000 and
                // isFrist is cleared. Otherwise a toast is shown, and 300 ms later the system
                // Wi-Fi picker action is launched.
                if (isWiFiActive(this)) {
                    isFrist = false;
                    Intent intent = new Intent(this, ZenlaRiaWifiMainActivity.class);
                    intent.putExtra("selectAll", true);
                    startActivityForResult(intent, 2000);
                } else {
                    ToastUtils.MyToastCenter(getResources().getString(R.string.add_nowifi));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent();
                            intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
                            startActivity(intent);
                        }
                    }, 300);
                }
                break;
            case R.id.wifi_pwd_hint:
                netTip = 1;
                selectBindType();
                p2Wifi.setBackgroundResource(R.drawable.bd_ptwo_normal_pre);
                p2Wired.setBackgroundResource(R.drawable.bd_ptwo_normal);
                p2WifiC.setImageResource(R.mipmap.add_setout_btn_check_pre);
                p2WiredC.setImageResource(R.mipmap.add_setout_btn_check);
                // Flips between plain and masked display and swaps the eye icon to match.
                if (isHidden) {
                    isHidden = false;
                    wifiPwds.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    wifiPwdHint.setBackgroundResource(R.mipmap.login_icon_open);
                } else {
                    isHidden = true;
                    wifiPwds.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    wifiPwdHint.setBackgroundResource(R.mipmap.login_icon_close);
                }
                // Puts the cursor back at the end of the text after the transformation method
                // changes.
                wifiPwds.setSelection(wifiPwds.getText().toString().length());
                break;
            case R.id.wifi_go:
                if (Utils.isFastClick()) {
                    return;
                }
                // The password is stored under the trimmed SSID before any routing, which is what
                // lets onResume, onActivityResult and WifiReceivered restore it later.
                MMKVUtil.putGlobalString(wifiUsers.getText().toString().trim(), wifiPwds.getText().toString().trim());
                UMenEventManager.setClickAddDeviceNetConfigNext();
                // In Wi-Fi mode, initWifiConnect decides the next screen.
                if (netTip == 1) {
                    selectBindType();
                    initWifiConnect();
                } else if (netTip == 2) {
                    selectBindType();
                    // In wired mode, a known serial is copied into Constants.sn and passed to
                    // AddPTwoSetNetActivity, and this screen finishes. Without one, the QR scanner
                    // opens with isScanBind, and this screen stays on the back stack.
                    if (!AddDeviceTypeManager.getInstance().getDevInfoStateBean().getSnTip().equals("")) {
                        Constants.sn  = AddDeviceTypeManager.getInstance().getDevInfoStateBean().getSnTip();
                        Intent intent = new Intent(this,AddPTwoSetNetActivity.class);
                        intent.putExtra("devSn",Constants.sn);
                        startActivity(intent);
                        finish();
                    }else{
                        Intent intent = new Intent(this, AddQRcodeActivity.class);
                        intent.putExtra("isScanBind",true);
                        startActivity(intent);
                    }
                }
                break;
        }
    }
    /**
     * Applies the password-length rule only when netTip is 1; any other value enables Next
     * unconditionally.
     */
    public void selectBindType() {
        if (netTip == 1) {
            int length = wifiPwds.getText().length();
            if ((length >= 8)||(length == 0)){
                wifiGo.setBackground(getDrawable(R.drawable.button_selector));
                wifiGo.setEnabled(true);
            }else {
                wifiGo.setBackground(getDrawable(R.drawable.shape_unselect_22_normal));
                wifiGo.setEnabled(false);
            }
        } else {
            wifiGo.setBackground(getDrawable(R.drawable.button_selector));
            wifiGo.setEnabled(true);
        }
    }

    /**
     * Default prefix used to spot the device's own AP hotspot. It is replaced when the server
     * returns a non-empty value in getApHostpotNameInfo; an empty or missing value keeps the
     * current one.
     */
    String conf_value = "Smart_";
    /**
     * 点击下一步
     */
    private void initWifiConnect() {
        // Branch order: an empty SSID gives a toast. An empty password on a QR-code or non-AP
        // device asks for confirmation. A QR-code device goes to AddQRCodeForDevActivity. An AP
        // device is checked against the hotspot prefix. Any other device calls goNext.
        if (TextUtils.isEmpty(wifiUsers.getText().toString().trim())) {
            ToastUtils.MyToastCenter(getString(R.string.chect_wifi));
        } else if (TextUtils.isEmpty(wifiPwds.getText().toString().trim())
                && (AddDeviceTypeManager.getInstance().isDeviceHasQrCode()
                || !AddDeviceTypeManager.getInstance().isContainApMode())) {
            // The dialog is built once and cached in ruleAlertDialog; confirming continues through
            // goNext, and cancelling leaves the user on this screen.
            if (ruleAlertDialog == null) {
                ruleAlertDialog = new RuleAlertDialog(this)
                        .builder()
                        .setCancelable(false)
                        .setTitle(getString(R.string.add_wifi_tip))
                        .setMsg(getString(R.string.add_wifi_title))
                        .setPositiveButton(getString(R.string.add_widi_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goNext();
                            }
                        })
                        .setNegativeButton(getString(R.string.label_cancel), null);
            }
            ruleAlertDialog.show();
        } else {
            //与这个有公用的地方，要判断清楚自己是不是走这里了
            if (AddDeviceTypeManager.getInstance().isDeviceHasQrCode()){
                // Hands over the untrimmed SSID and password and finishes this screen.
                Intent intent = new Intent(this, AddQRCodeForDevActivity.class);
                intent.putExtra("ssid", wifiUsers.getText().toString());
                intent.putExtra("password", wifiPwds.getText().toString());
                startActivity(intent);
                finish();
            } else {
                //判断ap
                if(AddDeviceTypeManager.getInstance().isContainApMode()) {
                	//有ap模式
                	//进到这个wifi是Smart_情况下，弹提示语，没有ap不用这么走
                	if (!TextUtils.isEmpty(wifiUsers.getText().toString())
                			&& wifiUsers.getText().toString().contains(conf_value)) {
	                	// An SSID containing the hotspot prefix means the phone is joined to the
	                	// device's own hotspot. For example, with prefix "Smart_" the SSID
	                	// "Smart_1234" triggers the dialog. Confirming opens the system Wi-Fi
	                	// settings, with isFrist set back to true so onResume re-reads the
	                	// connection.
	                	new RuleAlertDialog(this)
	                			.builder()
		                        .setCancelable(false)
		                        .setTitle(getString(R.string.tip_tips))
		                        .setMsg(getString(R.string.tv_ap_haveap))
		                        .setPositiveButton(getString(R.string.add_widi_ok), new View.OnClickListener() {
			                        @Override
			                        public void onClick(View v) {
				                        isFrist =true;
			                        	startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
			                        }
		                        })
		                        .setNegativeButton(getString(R.string.label_cancel), null).show();
                	} else {
		                // Text containing the "click to select" placeholder string counts as no
		                // network chosen.
		                if (TextUtils.isEmpty(wifiUsers.getText().toString().trim())
				                || wifiUsers.getText().toString().trim().contains(getString(R.string.click_to_select_WIFI))) {
			                ToastUtils.MyToastCenter(getString(R.string.chect_wifi));
		                } else {
			                //没设置密码
			                if (TextUtils.isEmpty(wifiPwds.getText().toString().trim())) {
				                // With no password the user confirms first; either way the flow
				                // reaches AddApWifiBindStep2Activity through goAcIntent, which
				                // finishes this screen.
				                new RuleAlertDialog(this)
						                .builder()
						                .setCancelable(false)
						                .setTitle(getString(R.string.add_wifi_tip))
						                .setMsg(getString(R.string.add_wifi_title))
						                .setPositiveButton(getString(R.string.add_widi_ok), new View.OnClickListener() {
							                @Override
							                public void onClick(View v) {
								                goAcIntent(AddApWifiBindStep2Activity.class);
							                }
						                })
						                .setNegativeButton(getString(R.string.label_cancel), null).show();
			                } else {
				                goAcIntent(AddApWifiBindStep2Activity.class);
			                }
		                }
	                }
                }else {
                	//没ap
	                goNext();
                }
		        
            }
        }
    }

   /**
    * Saves the password under the trimmed SSID, then goes to AddQRCodeForDevActivity for QR-code
    * devices and to AddSoundWaveActivity for all others.
    */
   private  void goNext(){
       MMKVUtil.putGlobalString(wifiUsers.getText().toString().trim(), wifiPwds.getText().toString().trim());
       if(AddDeviceTypeManager.getInstance().isDeviceHasQrCode()){
           goAcIntent(AddQRCodeForDevActivity.class);
       }else{
           goAcIntent(AddSoundWaveActivity.class);
       }
   }

    /**
     * Passes the SSID and password untrimmed as the "ssid" and "password" extras, while the MMKV
     * key is the trimmed SSID. Finishing removes this screen from the back stack.
     */
    private void goAcIntent(Class finish) {
        Intent intent = new Intent(this, finish);
        intent.putExtra("ssid", wifiUsers.getText().toString());
        intent.putExtra("password", wifiPwds.getText().toString());
        startActivity(intent);
        finish();
    }

    /**
     * Builds the leave dialog once. Its cancel callback removes the sensor Wi-Fi entry in AP mode,
     * dismisses the dialog and finishes. Show is skipped while the activity is finishing, so the
     * dialog is never attached to a window that is going away.
     */
    private void initDialog() {
        if (customDialog == null) {
            customDialog = new CustomDialog(AddPTwoNetWorkActivity.this, 3, new CustomDialog.onBtnCancelListener() {
                @Override
                public void onCancel() {
                	if (AddDeviceTypeManager.getInstance().isContainApMode()) {
                		WifiUtils.removeSensorWifi(AddPTwoNetWorkActivity.this);
                	}
                    customDialog.dismiss();
                    finish();
                }
            });
            if(!this.isFinishing()) {
                customDialog.show();
            }
        } else {
            if(!this.isFinishing()) {
                customDialog.show();
            }
        }
    }

    /**
     * 获取wifi信息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 2000 with result code 200 and non-null data is handled; any other result
        // leaves both fields as they were.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000 && resultCode == 200) {
            if (data != null) {
                LogUtil.i("KLM", data.getStringExtra("wifiName"));
                mWifiName = data.getStringExtra("wifiName");
                wifiUsers.setText(mWifiName);
                // Same restore rule as onResume: a saved non-empty password is filled in, and
                // anything else clears the field.
                if (MMKVUtil.containKey(mWifiName)) {
                    String value = MMKVUtil.getGlobalString(mWifiName, "");
                    if (!"".equals(value)) {
                        wifiPwds.setText(value);
                    } else {
                        wifiPwds.setText("");
                    }
                } else {
                    LogUtil.i("KLM", data.getStringExtra("wifiName"));
                    wifiPwds.setText("");
                }
            }
        }
    }

    /*调节音量key事件*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and opens the leave dialog instead of finishing. The volume keys change
        // the music stream with the system UI and a click sound, and returning true stops the
        // default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                initDialog();
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            default:
                return super.onKeyDown(keyCode, event);

        }
    }

    /**
     * Delivered on the main thread from WifiReceiver. Wi-Fi switched off or not connected clears
     * both fields. A connection with a non-empty SSID fills them as onResume does, except on 5
     * GHz, where the fields are left unchanged. The loading dialog is dismissed on any connected
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WifiReceivered(WifiReceiver.WifiResult wifiResult) {
        boolean isopen = wifiResult.isOpen();
        if (!isopen) { //true 开,false 关
            wifiUsers.setText("");
            wifiPwds.setText("");
        } else {
            if (wifiResult.isConnected()) {    //是否有连接
                if (!TextUtils.isEmpty(wifiResult.getSsid())) {
                    if (!isWifi5G()) {
                            wifiUsers.setText(wifiResult.getSsid());
                        if (MMKVUtil.containKey(wifiResult.getSsid())) {
                            String value = MMKVUtil.getGlobalString(wifiResult.getSsid(), "");
                            if (!"".equals(value)) {
                                wifiPwds.setText(value);
                            } else {
                                wifiPwds.setText("");
                            }
                        } else {
                            wifiPwds.setText("");
                        }
                    }
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            } else {
                wifiUsers.setText("");
                wifiPwds.setText("");
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Checks the same flag as onCreate, so the EventBus and receiver unregistration mirrors
        // the registration.
        if (AddDeviceTypeManager.getInstance().isContainApMode()) {
            EventBus.getDefault().unregister(this);
            unregisterReceiver(wifiReceiver);
        }

        // The presenter exists only in AP mode; this call detaches this view from it.
        if (apHostpotPresenter != null) {
            apHostpotPresenter.unAttachView();
        }
        super.onDestroy();
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // Clears the static handle so it no longer points at a destroyed activity.
        instance = null;
    }


    /**
     * 联网失败处理
     */

    private void initDevLineStateFailed() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
        Intent failLaucher = new Intent(this, AddDeviceFailedActivity.class);
        failLaucher.putExtra("netTip", netTip);
        startActivity(failLaucher);
        finish();
    }


    /**
     * Cached empty-password confirmation used by the QR-code and non-AP branch of initWifiConnect.
     */
    private RuleAlertDialog ruleAlertDialog;


    /**
     * Returns true as soon as any network of Wi-Fi type is connected; returns false when the
     * connectivity service or its network list is null.
     */
    public boolean isWiFiActive(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo anInfo : info) {
                    if (anInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        if (anInfo.isConnected()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void getApHostpotNameInfo(ApHostpotNameBean registerBean) {
        if (registerBean != null) {
            if (registerBean.getCode() == 2000) {
                ApHostpotNameBean.GeneralConfigBean  general_config =  registerBean.getGeneral_config();
                if (general_config!= null) {
                     String confValue = general_config.getConf_value();
                                 if (!TextUtils.isEmpty(confValue)) {
                                     conf_value = confValue;
                                     Constants.AP_HOSTPOT_NAME = conf_value;
                                 }

                }
            } else if (registerBean.getCode() == 3006) {
                LogUtil.d("KLM-ACME-IOT", "code==>" + registerBean.getCode());

            } else {
                LogUtil.d("KLM-ACME-IOT", registerBean.getMsg());
            }
        }
    }

    @Override
    public void onError(String str) {
        // Any presenter error sends the user to the failure screen through initDevLineStateFailed.
        initDevLineStateFailed();

    }
}
