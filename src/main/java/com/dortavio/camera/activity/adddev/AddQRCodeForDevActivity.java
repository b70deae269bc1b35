/*
 * Shows a QR code that carries the phone's Wi-Fi credentials and login details for a camera to
 * scan, then waits for the binding SDK to report back and routes to the success, warning or
 * failure screen. onCreate sizes the QR view and builds the code in initData, then registers this
 * activity with MNBindDevProcessor so that OnRequestToBindDevice receives the device's bind
 * request. That callback either hands off to AddDevHelper, whose result comes back through onSucc
 * or onError, or posts a message to MyHandler, which starts the next screen. Tapping the code
 * toggles an enlarged view, and vertical swipes on the background step the window brightness.
 */
package com.dortavio.camera.activity.adddev;

import RENVERA.MNBindDevProcessor;
import RENVERA.MNJni;
import RENVERA.inface.IMNBindDeviceFace;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mining.zxing.encoding.EncodingHandler;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.BindDevBeean;
import com.dortavio.camera.bean.InviteBindUserBean;
import com.dortavio.camera.dialog.CustomDialog;
import com.dortavio.camera.presenter.AddDevHelper;
import com.dortavio.camera.presenter.viewinface.AddDevView;
import com.dortavio.camera.tools.UMenEventManager;
import com.dortavio.camera.utils.BrightnessTools;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.StatusBarUtil;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.TranslateUtil;
import com.dortavio.camera.utils.Utils;
import com.dortavio.camera.widget.RuleAlertDialog;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

/**
 * 二维码添加设备绑定设备
 * 思路代码
 * 1.生成二维码，调用二维码工具类生成二维码显示
 * 2.点击下一步，跳转到声波等待页面
 * 3.SDK把解析的按照声波等待拿到的数据，然后请求到成功绑定设备
 * 4.跳转到成功添加绑定设备页面或者跳转到通用错误页面
 */
public class AddQRCodeForDevActivity extends AppCompatActivity implements Animation.AnimationListener, IMNBindDeviceFace, AddDevView {

    private String TAG = AddQRCodeForDevActivity.class.getSimpleName();
    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.bind_other)
    TextView bindOther;
    @BindView(R.id.ll_bottom_lay)
    LinearLayout llBottomLay;
    @BindView(R.id.iv_tip)
    ImageView ivTip;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ctv_help)
    TextView ctvHelp;
    @BindView(R.id.rl_back_lay)
    RelativeLayout rlBackLay;
    /**
     * Wi-Fi credentials from the launching intent; they are encoded into the QR code and forwarded
     * unchanged to the sound-wave and AP screens.
     */
    private String ssid;
    private String password;
    /**
     * Set from the parsed bind callback; MyHandler, goRestHttp and onSucc read it later to label
     * the result screens.
     */
    private String deviceSn;
    private String dm;
    private String rc;
    private String userid;
    /**
     * QR side length in pixels, 75% of the display width; initData renders the bitmap at this size
     * and setScaleTranslateView scales relative to it.
     */
    private float defQrWidth;
    private float screenWidth;
    /**
     * isDefQr is true while the code is at normal size; isSizeChanging blocks new toggles until
     * onAnimationEnd clears it.
     */
    private boolean isDefQr = true;
    private boolean isSizeChanging = false;
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Bind state from the last callback, kept here so that message 4 can pass it on to the failure
     * screen.
     */
    private int bindState;
    private AddDevHelper addDevHelper;
    CustomDialog customDialog;
    /**
     * Holds the activity only weakly, so a queued message does not keep a destroyed activity
     * alive; it is created during activity construction, so messages are handled on the main
     * looper.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<AddQRCodeForDevActivity> mActivity;

        public MyHandler(AddQRCodeForDevActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the activity has already been collected, the message is dropped.
            if (mActivity.get() != null) {
                // 0: the failure screen with code 0; 1: only a log; 2: the warning screen with the
                // serial; 3: the success screen; 4: the failure screen with the stored bind state.
                if (msg.what == 0) {
                    Intent intent = new Intent(new Intent(mActivity.get(), AddDeviceOtherFailedActivity.class));
                    intent.putExtra("codeTip", 0);
                    intent.putExtra("code", 0);
                    mActivity.get().startActivity(intent);
                    mActivity.get().finish();
                } else if (msg.what == 1) {
                    LogUtil.i("OnRequestToBindDevice", "111");
                } else if (msg.what == 2) {
                    Intent intent = new Intent(new Intent(mActivity.get(), AddDeviceExclamationActivity.class));
                    intent.putExtra("devSn", mActivity.get().deviceSn);
                    mActivity.get().startActivity(intent);
                    mActivity.get().finish();
                } else if (msg.what == 3) {
                    // The success screen is not given the serial in its intent, so it is published
                    // through Constants.sn before it starts.
                    Constants.sn = mActivity.get().deviceSn;
                    mActivity.get().startActivity(new Intent(mActivity.get(), AddDeviceSucActivity.class));
                    mActivity.get().finish();
                } else if (msg.what == 4) {
                    Intent intent = new Intent(new Intent(mActivity.get(), AddDeviceOtherFailedActivity.class));
                    intent.putExtra("codeTip", mActivity.get().bindState);
                    intent.putExtra("code", mActivity.get().bindState);
                    mActivity.get().startActivity(intent);
                    mActivity.get().finish();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_qr_code_for_dev);
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        ButterKnife.bind(this);
        StatusUtils.setFullScreenStatur(this);//设置全屏
        StatusUtils.setLightStatusBarIcon(AddQRCodeForDevActivity.this, true);
        StatusUtils.setPaddingSmart(this, rlTitleLay);
        // For example, a 1080-pixel-wide display gives an 810 by 810 QR view; this must run before
        // initData, which renders the bitmap at defQrWidth.
        screenWidth = DensityUtil.getDisplayWidth(this);
        defQrWidth = 0.75f * screenWidth;//二维码占用屏幕占比75%
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivQrCode.getLayoutParams();
        layoutParams.width = (int) defQrWidth;
        layoutParams.height = (int) defQrWidth;
        ivQrCode.setLayoutParams(layoutParams);
        initData();
        addDevHelper = new AddDevHelper(this);
        //注册回调接口（需要在请求之前注册，否则会取不到回调）
        MNBindDevProcessor.getInstance().register(this);
        // The switch to AP binding is shown only when the device type supports AP mode.
        if (AddDeviceTypeManager.getInstance().isContainApMode()) {
            bindOther.setVisibility(View.VISIBLE);
        }
        //上下滑动调节屏幕亮度
        rlBackLay.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // startY is fixed at ACTION_DOWN and is not updated on MOVE, so each MOVE event
                // adds another step for as long as the finger stays more than 0.5 px above or
                // below that point.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:

                        float moveY = event.getY();
                        float fl = startY - moveY;
                        // An upward drag makes fl positive and brightens; the second test is true
                        // only for fl < -0.5, which is a downward drag, and dims.
                        if (fl > 0.5 && Math.abs(fl) > 0.5) {
                            setBrightness(10f);
                        }
                        if (fl < 0.5 && Math.abs(fl) > 0.5) {
                            setBrightness(-10f);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    default:
                        break;
                }
                // Returning true claims the gesture, so the later MOVE events keep coming to this
                // listener.
                return true;
            }
        });
    }

    /**
     * 设置亮度
     */
    public void setBrightness(float brightness) {
        // Get the current Window object, window is the interface of the top-level window, it can set the properties of the top-level window
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Adjust the percentage value dynamically according to the brightness parameters passed in
        float current = lp.screenBrightness;
        // A negative screenBrightness means the window follows the system setting, so the setting
        // (0–255, default 255) is scaled to 0–1 as the starting point.
        if (current < 0) {
            current = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255) / 255.0f;
        }
        // Each step is brightness/255; for example, 0.5 + 10/255 ≈ 0.539. The result is clamped to
        // [0.1, 1] so that dimming never blanks the screen.
        lp.screenBrightness = current + brightness / 255.0f;
        if (lp.screenBrightness > 1) {
            lp.screenBrightness = 1;
        } else if (lp.screenBrightness < 0.1) {
            lp.screenBrightness = (float) 0.1;
        }
        // Using a new brightness value to set the brightness of the window
        getWindow().setAttributes(lp);
    }

    float toYValue = 80;
    private float startY = 0;
    private float startX = 0;

    /**
     * 生成二维码并显示
     */
    private void initData() {
        // Both extras must be present: ssid.getBytes and password.length dereference them.
        ssid = getIntent().getStringExtra("ssid");
        password = getIntent().getStringExtra("password");
        userid = SharedPreferUtils.read("Info_Login", "user_id", Constants.userid);
        String logincodename = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC);
        String server = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN);
        StringBuilder qrBuffer = new StringBuilder();

        // QR content: "#", login code, first segment of the server domain,
        // then user id, SSID and password, each preceded by its length
        // (a digit up to 9, above that a letter starting with 'A' for 10)
        String logincounty = server.split("\\.")[0];
        qrBuffer.append("#");
        qrBuffer.append(logincodename);
        qrBuffer.append(logincounty);
        // The length prefixes for userid and password count chars, but the SSID prefix counts
        // UTF-8 bytes. For example, userid "12345" adds "512345", and a 12-character password adds
        // "C" and then the password.
        int key1Len = userid.length();
        if (key1Len > 9) {
            qrBuffer.append(transLenTh(key1Len));
        } else {
            qrBuffer.append(key1Len);
        }
        qrBuffer.append(userid);
        byte[] ssidBytes = ssid.getBytes(StandardCharsets.UTF_8);
        int keySsidLen = ssidBytes.length;
        if (keySsidLen > 9) {
            qrBuffer.append(transLenTh(keySsidLen));
        } else {
            qrBuffer.append(keySsidLen);
        }
        qrBuffer.append(new String(ssidBytes, StandardCharsets.UTF_8));

        int key2Len = password.length();
        if (key2Len > 9) {
            qrBuffer.append(transLenTh(key2Len));
        } else {
            qrBuffer.append(key2Len);
        }
        qrBuffer.append(password);
        LogUtil.d(TAG, "ssidBytes qrStrContent length ===>" + qrBuffer.length());
        try {
            String content = qrBuffer.toString();
            // Re-decoding the UTF-8 bytes as ISO-8859-1 maps each byte to one char, so the encoder
            // receives the raw UTF-8 bytes, and the logged length is the byte count.
            String qrStrContent = new String(content.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
            LogUtil.d(TAG, "ssidBytes total length ===>" + qrStrContent.length());
            Bitmap bitmap = EncodingHandler.createQRCode(qrStrContent, (int) defQrWidth);
            if (bitmap != null) {
                ivQrCode.setImageBitmap(bitmap);
            }
            LogUtil.i(TAG, "defQrWidth = " + defQrWidth + " , width = " + bitmap.getWidth() + " , height = " + ivQrCode.getHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }
        BrightnessTools.setAutoBrightness(AddQRCodeForDevActivity.this);
    }

    /**
     * Left-pads each value to at least two digits and joins the four values; for example, (9, 5,
     * 30, 7) gives "09053007". Values of 100 or more keep all their digits.
     */
    private String covertString(int hour, int minute, int second, int miliseconds) {
        String strCode = "";
        if (hour < 10) {
            strCode += "0" + hour;
        } else {
            strCode += hour;
        }
        if (minute < 10) {
            strCode += "0" + minute;
        } else {
            strCode += minute;
        }
        if (second < 10) {
            strCode += "0" + second;
        } else {
            strCode += second;
        }
        if (miliseconds < 10) {
            strCode += "0" + miliseconds;
        } else {
            strCode += miliseconds;
        }
        return strCode;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so that later bind callbacks no longer reach
        // this activity.
        MNBindDevProcessor.getInstance().unregister(this);
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
    }

    /**
     * Returns the width and height in pixels, with the navigation bar height added to the longer
     * side.
     */
    public int[] getScreenSize() {
        int[] size = new int[2];
        DisplayMetrics dm = new DisplayMetrics();


        //获取屏幕信息
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int navigationBarHeight = StatusBarUtil.getNavigationBarHeight(this);
        size[0] = dm.widthPixels;
        size[1] = dm.heightPixels;
        //横屏时导航栏高度加到宽度上，否则加到高度上
        if (size[0] > size[1]) {
            size[0] = size[0] + navigationBarHeight;
        } else {
            size[1] = size[1] + navigationBarHeight;
        }
        return size;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // This activity is passed as the listener to TranslateUtil.setScaleView, so the end of the
        // scale animation unlocks the next tap.
        isSizeChanging = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    public void setScaleTranslateView(boolean isBigSize) {
        // The factor that makes the code 50 px narrower than the screen; for example, (1080 − 50)
        // / 810 ≈ 1.27.
        float curScale = (screenWidth - 50) / defQrWidth;
        LogUtil.i(TAG, "toYValue => " + toYValue);
        // Enlarging fades out the surrounding views and disables their buttons so that hidden
        // controls cannot be tapped; shrinking reverses both.
        if (isBigSize) {
            LogUtil.i(TAG, screenWidth + " / " + defQrWidth + " ==> " + screenWidth / defQrWidth);
            TranslateUtil.setScaleView(ivQrCode, 1.0f,
                    curScale, 1.0f, curScale,
                    this);
            TranslateUtil.setAlpha(bindOther, 1.0f, 0, 500, true);
            TranslateUtil.setAlpha(ivTip, 1.0f, 0, 500, true);
            TranslateUtil.setAlpha(rlTitleLay, 1.0f, 0, 500, true);
            TranslateUtil.setAlpha(tvTip, 1.0f, 0, 500, true);
            TranslateUtil.setAlpha(llBottomLay, 1.0f, 0, 500, true);
            ivBack.setEnabled(false);
            bindOther.setEnabled(false);
            ctvHelp.setEnabled(false);
            btnNext.setEnabled(false);
        } else {
            TranslateUtil.setScaleView(ivQrCode, curScale, 1f, curScale, 1f, this);
            TranslateUtil.setAlpha(bindOther, 0, 1.0f, 500, true);
            TranslateUtil.setAlpha(ivTip, 0, 1.0f, 500, true);
            TranslateUtil.setAlpha(rlTitleLay, 0, 1.0f, 500, true);
            TranslateUtil.setAlpha(tvTip, 0, 1.0f, 500, true);
            TranslateUtil.setAlpha(llBottomLay, 0, 1.0f, 500, true);
            ivBack.setEnabled(true);
            bindOther.setEnabled(true);
            ctvHelp.setEnabled(true);
            btnNext.setEnabled(true);
        }
    }

    @OnClick({R.id.iv_qr_code, R.id.iv_back, R.id.ctv_help, R.id.bind_other, R.id.rl_back_lay, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.btn_next: {
                if (Utils.isFastClick()) {
                    return;
                }
                UMenEventManager.setClickAddDeviceQrCodeNext();
                // Moves to the sound-wave waiting screen only after the user confirms, passing the
                // same credentials with isQR set; this screen then closes.
                new RuleAlertDialog(AddQRCodeForDevActivity.this).builder().setTitle(getString(R.string.add_wifi_tip))
                        .setMsg(getString(R.string.bind_qr_tip_user)).setCancelable(false)
                        .setPositiveButton(getString(R.string.ok_text), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(AddQRCodeForDevActivity.this, AddSoundWaveActivity.class);
                                intent.putExtra("ssid", ssid);
                                intent.putExtra("password", password);
                                intent.putExtra("isQR", true);
                                startActivity(intent);
                                finish();
                            }
                        }).setNegativeButton(getString(R.string.cancel_text), null).show();
                break;
            }
            case R.id.iv_qr_code: {
                // Only the return is guarded by the if; the analytics call runs on every tap that
                // gets past it.
                if (isSizeChanging)
                    return;
                    UMenEventManager.setClickAddDeviceQrCodeBig();
                isSizeChanging = true;
                // Toggles between the normal and enlarged code. isSizeChanging stays true until
                // onAnimationEnd.
                if (isDefQr) {
                    isDefQr = false;
                    setScaleTranslateView(true);
                } else {
                    isDefQr = true;
                    setScaleTranslateView(false);
                }
            }
            break;
            case R.id.rl_back_lay:
                LogUtil.i(TAG, "isDefQr = " + isDefQr + " , isSizeChanging = " + isSizeChanging + " , R.id.ll_bottom_lay = " + R.id.ll_bottom_lay + " , getId() => view.getId()");
                // A background tap only shrinks an enlarged code, and only when no animation is
                // running.
                if (!isDefQr && !isSizeChanging) {
                    isSizeChanging = true;
                    isDefQr = true;
                    setScaleTranslateView(false);
                }
                break;
            case R.id.ctv_help:
                if (Utils.isFastClick()) {
                    return;
                }
                UMenEventManager.setClickAddDeviceQrCodeNoVoice();
                //点击听不到提示音跳转到帮助
                Intent intent = new Intent(this, HelpTipWebActivity.class);
                LogUtil.d(TAG, AddDeviceTypeManager.getInstance().getDevInfoStateBean().getProduct_config().getVoice_prompt());
                // The help page receives the product config's voice_prompt value as "wifi_demand".
                intent.putExtra("wifi_demand", AddDeviceTypeManager.getInstance().getDevInfoStateBean().getProduct_config().getVoice_prompt());
                startActivity(intent);
                break;
            case R.id.bind_other:
                if (Utils.isFastClick()) {
                    return;
                }
                UMenEventManager.setClickAddDeviceQrCodeSwitch();
                // Switches to AP-mode binding with the same Wi-Fi credentials and closes this
                // screen.
                Intent intent2 = new Intent(AddQRCodeForDevActivity.this, AddApWifiBindStep2Activity.class);
                intent2.putExtra("ssid", ssid);
                intent2.putExtra("password", password);
                startActivity(intent2);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through the same confirmation as the back icon instead of
        // closing the screen at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void goBack() {
        // The dialog is built once and reused. isFinishing stops it from being shown on a window
        // that is closing.
        if (customDialog == null) {
            customDialog = new CustomDialog(AddQRCodeForDevActivity.this, 3, new CustomDialog.SinglOnCallXml() {
                @Override
                public void CallBackYes() {
                    customDialog.dismiss();
                    finish();
                }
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

    /**
     * 设备请求绑定的回调
     *
     * @param deviceSecret 绑定信息（JSON）
     */
    @Override
    public void OnRequestToBindDevice(String deviceSecret, int i) {
        LogUtil.i(TAG, "OnRequestToBindDevice H: " + deviceSecret);
        //防止重复回调
        if (!Constants.isSDKETSCallBack)
            return;
        Constants.isSDKETSCallBack = false;
        if (addDevHelper == null) {
            addDevHelper = new AddDevHelper(this);
        }
        // An empty or null secret posts message 0, the failure screen, and stops here.
        if (deviceSecret == null || "".equals(deviceSecret)) {
            // Results are posted to MyHandler rather than starting screens directly; messages 0
            // and 1 are the empty and the received cases.
            myHandler.sendEmptyMessage(0);
            return;
        } else {
            myHandler.sendEmptyMessage(1);
        }
        BindDevBeean devBeean = new Gson().fromJson(deviceSecret, BindDevBeean.class);
        if (devBeean != null && devBeean.getDeviceSn() != null && !"".equals(devBeean.getDeviceSn())) {
            //发送绑定设备的回调信息
            MNJni.ResponseBindDevice(devBeean.getDeviceSn(), "{\"bindUser\":{\"name\":\"" + Constants.USER_ID + "\"}}", 0);
            deviceSn = devBeean.getDeviceSn();
            bindState = devBeean.getBindState();
            // A state of 0 or 3000 goes on to server-side adding through goRestHttp. 3001 and 3002
            // post messages 2 and 3, and any other state posts message 4 with bindState.
            if (bindState == 0) {
                goRestHttp(devBeean);
            } else {
                switch (bindState) {
                    case 3000:
                        goRestHttp(devBeean);
                        break;
                    case 3001:
                        myHandler.sendEmptyMessage(2);
                        break;
                    case 3002:
                        myHandler.sendEmptyMessage(3);
                        break;
                    default://其他绑定异常
                        myHandler.sendEmptyMessage(4);
                        break;
                }
            }
        } else {
            myHandler.sendEmptyMessage(0);
        }
    }

    private void goRestHttp(BindDevBeean bindDevBeean) {
        // The serial is published before the request so that onSucc's success branch finds it. The
        // result arrives through onSucc or onError.
        Constants.sn = deviceSn;
        String vn = bindDevBeean.getVn();
        LogUtil.i(TAG, "goRestHttp deviceSn : " + deviceSn + " , vn : " + vn);
        addDevHelper.addDeviceData(deviceSn, vn, 2);
    }


    @Override
    public void onSucc(InviteBindUserBean inviteBindUserBean) {
        LogUtil.i(TAG, "bindSuc " + new Gson().toJson(inviteBindUserBean));
        // A null bean leaves the user on this screen. Code 2000 leads to success and 5001 to the
        // warning screen; any other code goes to the failure screen and is passed along as its
        // tip.
        if (inviteBindUserBean != null) {
            int errorCode = inviteBindUserBean.getCode();
            if (errorCode == 2000) {//邀请成功
                Constants.sn = deviceSn;
                startActivity(new Intent(this, AddDeviceSucActivity.class));
                finish();
            } else if (errorCode == 5001) {
                Intent intent = new Intent(this, AddDeviceExclamationActivity.class);
                intent.putExtra("devSn", deviceSn);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(new Intent(this, AddDeviceOtherFailedActivity.class));
                intent.putExtra("codeTip", errorCode);
                intent.putExtra("code", errorCode);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void onError(String e) {
        //添加设备失败
        ToastUtils.MyToastCenter(getString(R.string.add_addfaiue));
        // Any request error goes to the failure screen with the fixed code 404.
        Intent intent = new Intent(new Intent(this, AddDeviceOtherFailedActivity.class));
        intent.putExtra("codeTip", 404);
        intent.putExtra("code", 404);
        startActivity(intent);
        finish();
    }

    /**
     * Maps lengths of 10 and above to letters from 'A'; for example, 12 gives 'A' + 2 = 'C'.
     * Callers only call it when the length is above 9, so the default 'A' is not reached through
     * them.
     */
    private char transLenTh(int len) {
        char value = 'A';
        if (len > 9) {
            int number = len - 10;
            value = (char) ('A' + number);
        }
        return value;
    }
}
