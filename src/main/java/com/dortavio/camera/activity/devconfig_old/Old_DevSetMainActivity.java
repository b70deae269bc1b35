/*
 * Drives a device settings screen: the device comes in through the launching Intent, and the
 * screen shows its name, cover picture and memory-card state, and sends each tap to a sub-screen
 * or to an unbind flow. Memory-card state comes from the MNDevConfigManager callback in
 * requestTFStorage, which writes a marker tag on the card row; gotoTfCardInfo reads that tag
 * later. Tunnel replies arrive in OnEtsTunnel and pass through refreshUi to parseTFJson, which
 * updates alarmStatus. unbindDev picks the shared-device or owner unbind path; the success
 * callbacks clear the device's stored preferences on threadPool and close the screen. The
 * processor registrations made while the screen is set up are undone in onDestroy, and the static
 * setMain and device fields hold this screen and its device outside the instance.
 */
package com.dortavio.camera.activity.devconfig_old;

import RENVERA.MNEtsTtunelProcessor;
import RENVERA.MNJni;
import RENVERA.MNRingProcessor;
import RENVERA.inface.IMNEtsTunnelFace;
import RENVERA.inface.IMNRingFace;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.config.MNDevConfigManager;
import com.dev.config.bean.TFStateBean;
import com.dev.config.observer.BaseObserver;
import com.prilalix.decrypt.EncryptedDeviceManager;
import com.prilalix.decrypt.EncryptedImageView;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.SettingItemView;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.DevApi;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfiguration.DevNvrCameraSetAcctivity;
import com.dortavio.camera.activity.devconfiguration.DevQRCodebySnActivity;
import com.dortavio.camera.activity.devconfiguration.DevServiceActivity;
import com.dortavio.camera.activity.devconfiguration.DevSetAlarmActivity;
import com.dortavio.camera.activity.devconfiguration.DevSetCoverActivity;
import com.dortavio.camera.activity.devconfiguration.DevSetNameActivity;
import com.dortavio.camera.activity.devconfiguration.DevSetTFActivity;
import com.dortavio.camera.activity.devconfiguration.DevWifiInfoActivity;
import com.dortavio.camera.activity.face.FaceInfoActivity;
import com.dortavio.camera.activity.h5.ShopH5Activity;
import com.dortavio.camera.activity.homepage.LivePlayActivity;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.DoorWakeUpHeper;
import com.dortavio.camera.presenter.ShareInviteUnBindHelper;
import com.dortavio.camera.presenter.UnbindDevHelper;
import com.dortavio.camera.presenter.viewinface.ShareInviteUnBindView;
import com.dortavio.camera.presenter.viewinface.UnbindDevView;
import com.dortavio.camera.tools.UMenEventManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.FileUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.TFCardUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.Utils;
import com.dortavio.camera.widget.DevUnBindDialog;
import com.dortavio.camera.widget.RuleAlertDialog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备配置
 */
public class Old_DevSetMainActivity extends BaseActivity implements IMNEtsTunnelFace, UnbindDevView, ShareInviteUnBindView, IMNRingFace {
    private final String TAG = "Old_DevSetMainActivity";
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.set_camera)
    SettingItemView setCamera;
    @BindView(R.id.set_devnet)
    SettingItemView setDevnet;
    @BindView(R.id.set_pay)
    SettingItemView setPay;
    @BindView(R.id.set_dynamic)
    SettingItemView setDynamic;

    @BindView(R.id.set_unbind)
    RelativeLayout setUnbind;
    @BindView(R.id.rl_SecretLayout)
    EncryptedImageView rlSecretLayout;
    /**
     * Device read from the "newDevice" extra. When it is null, onCreate stops early and the screen
     * stays mostly uninitialised.
     */
    DevicesBean newdevice;
    private UnbindDevHelper unbindDevHelper;
    private ShareInviteUnBindHelper unBindHelper;
    /**
     * Static copy of the device. requestTFStorage, tfFormatComplete, unbindDev and set_dynamic
     * read it instead of newdevice. onDestroy does not clear it, so the last device set here stays
     * in the field.
     */
    public static DevicesBean device;
    private LoadingDialog loadingDialog;
    /**
     * Set in onCreate and nulled in onDestroy, so getInstance returns null once no screen is
     * alive.
     */
    public static Old_DevSetMainActivity setMain;

    @BindView(R.id.set_face_info)
    SettingItemView setFaceInfo;
    /**
     * When true, a successful unbind also passes LivePlayActivity to the activity stack in
     * goSuccBack.
     */
    private boolean fromLive;
    @BindView(R.id.rl_tfcard_state)
    RelativeLayout rlTfcardState;
    @BindView(R.id.tv_tf_state)
    TextView tvTfState;
    int logo_type;
    @BindView(R.id.tv_tfcard_left)
    TextView tvTfcardLeft;
    @BindView(R.id.view_tf_format_point)
    View viewTfFormatPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_devset_main);
        setTvTitle(getString(R.string.set_setting));
        // Registered before the early return, so the unregister in onDestroy always has a matching
        // register.
        MNEtsTtunelProcessor.getInstance().register(this);
        setMain = this;
        newdevice = (DevicesBean) getIntent().getSerializableExtra("newDevice");
        fromLive = getIntent().getBooleanExtra("fromLive", false);
        // Returning here leaves unbindDevHelper, unBindHelper and loadingDialog null. onDestroy
        // null-checks all three.
        if (newdevice == null) return;
        // An empty or null name shows the "not named" string instead.
        String devName = TextUtils.isEmpty(newdevice.getDev_name()) ? getString(R.string.tv_device_not_named) : newdevice.getDev_name();
        tvRight.setText(devName);
        // Must be assigned before requestTFStorage runs, because that method reads the static
        // field, not newdevice.
        device = newdevice;
        initPicOpen();
        // Type 14 devices get the face-info row and have the memory-card row hidden.
        if (device.getType() == 14) {
            setFaceInfo.setVisibility(View.VISIBLE);
            rlTfcardState.setVisibility(View.GONE);
        } else {
            setFaceInfo.setVisibility(View.GONE);
        }
        unbindDevHelper = new UnbindDevHelper(this);
        unBindHelper = new ShareInviteUnBindHelper(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingAVColor(R.color.style_blue_2_color);

        // Online value 0 is treated as offline: no storage query is sent and the format dot stays
        // hidden.
        if (newdevice.getOnline() == 0) {
            ToastUtils.MyToastCenter(getString(R.string.dev_unline));
            viewTfFormatPoint.setVisibility(View.GONE);
        } else {
            // Low-power devices are skipped here because initFourGLowData decides their query by
            // wake state. This keeps the request from being sent twice.
            if (!AbilityTools.isLowPowerDev(newdevice)) {
                requestTFStorage();
            }
        }
        initFourGLowData();
    }

    /**
     * Shows the loading dialog, asks for the card's simple state, then updates the card row and
     * the per-device "tf_card_waiting_for_formatting" preference.
     */
    private void requestTFStorage() {
        if (loadingDialog != null)
            loadingDialog.show();

        String local_sn = Old_DevSetMainActivity.device.getSn();

        MNDevConfigManager.getTFSimpleState(this, local_sn, new BaseObserver<TFStateBean>() {
            @Override
            public void result(boolean success, TFStateBean tfStateBean) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();

                tvTfState.setText("");
                // Default marker for a reply. It is replaced only when the card is reported
                // missing.
                rlTfcardState.setTag("Has_Tf_Card");

                String tf_state = TFCardUtils.getTFCardState(tfStateBean);
                LogUtil.i(TAG, "MNDevConfigManager requestTFStorage( " + tf_state + " )");
                if ("NeedFormat".equals(tf_state)) {// 没有格式化SD卡
                    // Stores "YES" for this serial, which tfFormatComplete later reads to keep the
                    // format prompt visible.
                    SharedPreferUtils.write("tf_card_waiting_for_formatting", local_sn, "YES");
                    tvTfState.setText(getString(R.string.tv_tf_backplay_tf_format));
                    viewTfFormatPoint.setVisibility(View.VISIBLE);
                } else {
                    viewTfFormatPoint.setVisibility(View.GONE);
                    SharedPreferUtils.write("tf_card_waiting_for_formatting", local_sn, "NO");
                    // Missing or needs-reinsert states set the "ON_Tf_Card" tag, which
                    // gotoTfCardInfo maps to state 1.
                    if ("NULL".equals(tf_state) || "Reinsert".equals(tf_state)) {
                        rlTfcardState.setTag("ON_Tf_Card");
                        tvTfState.setText(getString(R.string.tv_tf_not_inserted_1));
                        tvTfState.setTextColor(ContextCompat.getColor(Old_DevSetMainActivity.this, R.color.style_gray_1_text_color));
                    } else if ("TimeOut".equals(tf_state) || "Failed".equals(tf_state) || "EtsNotOnline".equals(tf_state)
                            || "ProtocolRequestFailed".equals(tf_state) || "Normal".equals(tf_state)
                            || "AutoFormat".equals(tf_state)
                            || "UnSupport".equals(tf_state) || "UnSupported".equals(tf_state)) {
                    }
                }
            }
        });
    }


    /**
     * Applies only to low-power devices: it registers for ring callbacks and sets up the wake
     * helper, then waits or queries depending on the online value.
     */
    private void initFourGLowData() {

        if (AbilityTools.isLowPowerDev(newdevice)) {
            MNRingProcessor.getInstance().register(this);
            doorWakeUpHeper = new DoorWakeUpHeper();
            doorWakeUpHeper.setDoorWakeUpData(newdevice.getSn());

            // Online value 2 shows a wake-up loading dialog and sends no query here. OnDevOnline
            // handles the later query.
            if (newdevice.getOnline() == 2) {
                // 60 * 1000 gives 60000, the timeout passed to the dialog.
                loadingDialog.setTimeOut(60 * 1000);
                loadingDialog.show();
                loadingDialog.setLoadingTVText(getString(R.string.dev_iswake));
            } else if (newdevice.getOnline() == 1) {
                // An already-online low-power device is queried at once, because onCreate skipped
                // it.
                requestTFStorage();
            }
        }
    }

    /**
     * Loads the cover picture, preferring a local file path over the remote encrypted logo.
     */
    private void initPicOpen() {
        logo_type = newdevice.getLogo_type();
        imgStr = newdevice.getLocalLogo();
        String imgPath = newdevice.getLocalLogo();
        if (!TextUtils.isEmpty(imgPath)) {
            rlSecretLayout.setImageResource(imgPath);
        } else {
            // With no local path, the serial is passed twice along with the remote logo, and
            // pl_img_home is the fallback picture.
            rlSecretLayout.setEncryptedData(newdevice.getSn(), newdevice.getSn(), newdevice.getLogo(), R.mipmap.pl_img_home);
        }
    }

    /**
     * Most branches use the global Constants.ISCLICK as a one-shot guard. It is cleared before
     * launching a screen and set back only in onStop, so a second tap before this screen stops
     * opens nothing.
     */
    @OnClick({R.id.tv_right, R.id.set_face_info, R.id.set_unbind, R.id.set_dynamic, R.id.set_feedback, R.id.set_devnet,
            R.id.set_pay, R.id.set_camera, R.id.rl_SecretLayout, R.id.rl_tfcard_state, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    Intent intent = new Intent(new Intent(this, DevSetNameActivity.class));
                    intent.putExtra("device_info", newdevice);
                    // Request code 1 is shared with the cover screen. onActivityResult tells them
                    // apart by result code 20 (name) or 21 (cover).
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.iv_right:
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    UMenEventManager.setClickSetDevQr();
                    Intent intent1 = new Intent(this, DevQRCodebySnActivity.class);
                    intent1.putExtra("device", newdevice);
                    startActivity(intent1);
                }
                break;
            case R.id.set_face_info:
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    Intent intent1 = new Intent(new Intent(this, FaceInfoActivity.class));
                    intent1.putExtra("device", newdevice);
                    startActivity(intent1);
                }
                break;
            // No ISCLICK guard: each tap opens a confirmation dialog.
            case R.id.set_unbind:
                UMenEventManager.setClickSetDeviceDelete(this);
                unbindDev();
                break;
            case R.id.set_dynamic:
                if (newdevice == null) return;
                    UMenEventManager.setClickSetAlarmHome();
                    if (Constants.ISCLICK) {
                        Constants.ISCLICK = false;
                        Intent intent1 = new Intent(this, DevSetAlarmActivity.class);
                        // Passes the static device, not newdevice, unlike the other branches.
                        intent1.putExtra("device", device);
                        startActivity(intent1);
                    }
                break;
            case R.id.set_feedback:
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    ShopH5Activity.gotoDeviceHelp(this, newdevice.getSn());
                }
                break;
            case R.id.set_devnet:
                if (newdevice.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    Intent intent1 = new Intent(new Intent(this, DevWifiInfoActivity.class));
                    intent1.putExtra("devicesBean", newdevice);
                    startActivity(intent1);
                }
                break;

            // Uses Utils.isFastClick rather than ISCLICK, and builds the Intent with
            // HomeActivity's instance as the context.
            case R.id.set_pay:
                if (Utils.isFastClick()) return;
                UMenEventManager.setClickSetService();
                Intent intentShop = new Intent(HomeActivity.getInstance(), DevServiceActivity.class);
                intentShop.putExtra("deviceData", newdevice);
                startActivity(intentShop);
                break;
            case R.id.rl_SecretLayout:
                // Type 2 devices ignore taps on the cover picture.
                if (newdevice.getType() == 2) return;
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    Intent intent1 = new Intent(this, DevSetCoverActivity.class);
                    intent1.putExtra("device_info", newdevice);
                    startActivityForResult(intent1, 1);
                }
                break;
            case R.id.rl_tfcard_state:
                UMenEventManager.setClickSetDeviceTF(this);
                if (newdevice.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                gotoTfCardInfo();
                break;

            case R.id.set_camera:
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    UMenEventManager.setClickSetDevice();
                    // Type 4 devices open the NVR camera settings screen. All other types open
                    // Old_DevCameraSetActivity.
                    if (newdevice.getType() == 4) {
                        Intent nvrintent = new Intent(this, DevNvrCameraSetAcctivity.class);
                        nvrintent.putExtra("devicesBean", newdevice);
                        startActivity(nvrintent);
                    } else {
                        Intent intent = new Intent(this, Old_DevCameraSetActivity.class);
                        intent.putExtra("devicesBean", newdevice);
                        startActivity(intent);
                    }


                }
                break;
            default:
                break;
        }
    }

    private void gotoTfCardInfo() {
        // Maps the row's tag to the value sent to DevSetTFActivity. For example, a missing card
        // leaves the tag "ON_Tf_Card", giving 1. "unsupported" gives 2, and any other tag
        // (including "Has_Tf_Card" or no tag) leaves 0.
        int tfCardState = 0;
        if ("no_req_190".equals(rlTfcardState.getTag())
                || "ON_Tf_Card".equals(rlTfcardState.getTag())) {
            tfCardState = 1;
        } else if ("unsupported".equals(rlTfcardState.getTag())) {
            tfCardState = 2;
        }
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;
            Intent intent1 = new Intent(this, DevSetTFActivity.class);
            intent1.putExtra("device", newdevice);
            intent1.putExtra("tfCardState", tfCardState);
            startActivity(intent1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 20 carries the new name in the "name" extra. data is read without a null check on
        // this path.
        if (requestCode == 1 && resultCode == 20) {
            String devName = data.getStringExtra("name");
            tvRight.setText(devName);
        } else if (requestCode == 1 && resultCode == 21) {
            initPicOpen();
        } else if (requestCode == 3000 && resultCode == 200 && data != null) {
            // If the extra is absent, the current alarmStatus is kept as the default.
            alarmStatus = data.getIntExtra("alarmStatus", alarmStatus);
        }
    }

    /**
     * 6 << 16 is 393216. parseTFJson or the result from request 3000 may replace it.
     */
    private int alarmStatus = 6 << 16;

    /**
     * Each tunnel reply dismisses the loading dialog first, whatever its id. Parse failures are
     * only logged.
     */
    @Override
    public void OnEtsTunnel(String sn, String json, int type) {
        try {
            LogUtil.i(TAG, "sdk返回" + json);
            if (null != loadingDialog) {
                loadingDialog.dismiss();
            }
            JSONObject object = new JSONObject(json);
            int id = object.getInt("id");
            // Id 30000 is a batch: each element of "params" is a JSON string whose own "id"
            // decides how refreshUi treats it.
            if (id == 30000) {
                JSONArray paramsList = object.getJSONArray("params");
                for (int i = 0; i < paramsList.length(); i++) {
                    String param = paramsList.getString(i);
                    JSONObject paramsObject = new JSONObject(param);
                    id = paramsObject.getInt("id");
                    refreshUi(id, paramsObject);
                }
            } else {
                refreshUi(id, object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves handling to the UI thread because tunnel replies come from outside it. Only id 1620
     * (storage info) is acted on; other ids are ignored.
     */
    public void refreshUi(final int id, final JSONObject object) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (id == 1620) {// 获取存储信息返回
                        String params = object.getString("params");
                        parseTFJson(params);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 格式化完成
     */
    public void tfFormatComplete() {

        // Restores the format prompt from the stored flag for the static device's serial. A
        // missing flag reads as "NO" and clears the prompt.
        if ("YES".equals(SharedPreferUtils.read("tf_card_waiting_for_formatting", device.getSn(), "NO"))) {
            tvTfState.setText(getString(R.string.tv_tf_backplay_tf_format));
            viewTfFormatPoint.setVisibility(View.VISIBLE);
        } else {
            tvTfState.setText("");
            viewTfFormatPoint.setVisibility(View.GONE);
        }

    }

    /**
     * Reads the first TimeSection entry of the first "table" row and stores its leading number in
     * alarmStatus. Any parse failure leaves alarmStatus unchanged.
     */
    private void parseTFJson(String params) {

        JSONObject jo = null;
        try {
            jo = new JSONObject(params);
            // "table" and "TimeSection" are stored as strings holding JSON arrays, so each is
            // parsed a second time.
            JSONArray arr = new JSONArray(jo.getString("table"));
            JSONObject jo2 = new JSONObject(arr.getString(0));
            JSONArray arr2 = new JSONArray(jo2.getString("TimeSection"));
            LogUtil.i(TAG, "arr2 :" + arr2);
            String str = arr2.getString(0);
            // The first TimeSection entry is split on the "," separator, and the first two
            // characters of the first piece are dropped. Only the text before the first space is
            // then parsed. An entry shorter than two characters throws
            // StringIndexOutOfBoundsException, and a non-numeric token throws
            // NumberFormatException; both are caught and logged below.
            String str1 = str.split("\",\"")[0].substring(2);
            LogUtil.i(TAG, "str1 :" + str1);
            // Worked trace: an entry ["5 a","b"] splits to ["5 a, drops two characters to 5 a, and
            // the first token parses to alarmStatus 5.
            alarmStatus = Integer.parseInt(str1.split(" ")[0]);
            LogUtil.i(TAG, "alarmStatus : " + alarmStatus);
        } catch (JSONException | NumberFormatException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    private void unbindDev() {
        // A non-zero authority takes the shared-device removal. Authority 0 takes the owner
        // unbind.
        if (device.getAuthority() != 0) {
            initShareUnbind();
        } else {
            initUnbind();
        }

    }

    private void initShareUnbind() {
        new RuleAlertDialog(this).builder().setCancelable(false).setTitle(getString(R.string.delete_share_dev))
                .setMsg(getString(R.string.delete_ask) + ":" + device.getDev_name() + "?")
                .setPositiveButton(getString(R.string.label_ok), view -> {
                    // Stores the removal time and serial in global Constants before the request,
                    // for code outside this method to read. The owner path does the same.
                    Constants.del_dev_time = System.currentTimeMillis();
                    Constants.changed_dev_sn = newdevice.getSn();
                    // Removes the share using the device id and the current user id. No loading
                    // dialog is shown on this path.
                    unBindHelper.shareUnBind(device.getId(), Constants.USER_ID);

                }).setNegativeButton(getString(R.string.label_cancel), null).show();
    }

    private void initUnbind() {
        new DevUnBindDialog(this).builder().setPositiveButton(getString(R.string.label_ok), view -> {
            // The dialog is dismissed in onDelDevSucc or onDelDevError.
            loadingDialog.show();
            Constants.del_dev_time = System.currentTimeMillis();
            Constants.changed_dev_sn = newdevice.getSn();
            unbindDevHelper.unBindDEv(newdevice.getSn());
        }).setNegativeButton(getString(R.string.label_cancel), null).show();
    }

    /**
     * May return null before onCreate or after onDestroy.
     */
    public static Old_DevSetMainActivity getInstance() {
        return setMain;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Re-enables the ISCLICK guard, so returning from a child screen lets taps work again.
        Constants.ISCLICK = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MNEtsTtunelProcessor.getInstance().unregister(this);
        if (newdevice != null) {
            // Unregistration checks isBatteryDev, while registration in initFourGLowData checks
            // isLowPowerDev.
            if (AbilityTools.isBatteryDev(newdevice)) {
                MNRingProcessor.getInstance().unregister(this);
            }
        }

        if (unbindDevHelper != null) {
            unbindDevHelper.onDestory();
        }

        if (unBindHelper != null) {
            unBindHelper.onDestory();
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // Cleared last, so getInstance stops returning a destroyed screen.
        setMain = null;
    }

    @Override
    public void onDelDevSucc(BaseBean bean, String sn) {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
        // A null bean only dismisses the dialog, with no toast.
        if (bean != null) {
            switch (bean.getCode()) {
                case 2000:
                    ToastUtils.MyToastCenter(getString(R.string.cloud_deldevsucc));
                    // Cleanup and DestroyLink run off the UI thread. goSuccBack is posted back
                    // only after both finish, so the screen closes after the link is destroyed.
                    threadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            delDeviceCrach();
                            MNJni.DestroyLink(sn);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    goSuccBack();
                                }
                            });
                        }
                    });
                    break;
                // 3000 and 3001 have no break: each logs its own line and then falls into default,
                // so every code except 2000 shows the failure toast.
                case 3000:
                    LogUtil.i("CloudFragment", "unbindtoken无效");
                case 3001:
                    LogUtil.i("CloudFragment", "unbind参数传错了");
                default:
                    ToastUtils.MyToastCenter(getString(R.string.cloud_deldevfailed));
                    break;
            }
        }
    }

    @Override
    public void onDelDevError(String e) {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
        ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
    }

    /**
     * When opened from live play, it first passes LivePlayActivity's class name to the
     * application's activity stack, then closes this screen.
     */
    private void goSuccBack() {
        if (fromLive) {
            BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(LivePlayActivity.class.getName());
        }
        finish();

    }

    /**
     * Resets this serial's stored preferences to their defaults and deletes its cached picture and
     * encrypted-device entry. One catch covers all steps, so an exception skips the steps after
     * it.
     */
    private void delDeviceCrach() {
        try {
            SharedPreferUtils.write("devWifiSignal", newdevice.getSn(), "on");
            SharedPreferUtils.write("isLamp", newdevice.getSn(), "on");
            SharedPreferUtils.write("isDaylight", newdevice.getSn(), "off");
            SharedPreferUtils.write("LANG", "LANG" + newdevice.getSn(), "");
            SharedPreferUtils.write("PAL", "PAL" + newdevice.getSn(), "");
            SharedPreferUtils.write_bool("definition", newdevice.getSn(), false);
            // Talk support is restored from the device's abilities rather than a fixed value.
            SharedPreferUtils.write_bool("isDoubletalk", newdevice.getSn(), AbilityTools.isSupportTalk(newdevice));
            // The picture path is read before the preference is cleared, because afterwards the
            // path could no longer be found.
            String cutoPic = SharedPreferUtils.read("cutoPic", newdevice.getSn(), "");
            SharedPreferUtils.write("cutoPic", newdevice.getSn(), "");
            FileUtil.deleteSeletect(cutoPic);
            EncryptedDeviceManager.getInstance().delete(newdevice.getSn());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnRingCall(String s, int i) {

    }

    /**
     * Unlike the owner path, cleanup is queued and goSuccBack runs at once without waiting for it,
     * and no link is destroyed.
     */
    @Override
    public void onGetShareInviteUnBindSuc() {
        ToastUtils.MyToastCenter(getString(R.string.cloud_deldevsucc));
        if (null != threadPool) {
            threadPool.execute(new Runnable() {
                @Override
                public void run() {
                    delDeviceCrach();
                }
            });
        }
        goSuccBack();
    }

    @Override
    public void onGetShareInviteUnBindFailed(String errMsg) {

    }

    DoorWakeUpHeper doorWakeUpHeper;

    /**
     * When the device comes online, the SD-card query is sent over the message tunnel on a worker
     * thread, and its reply is expected through OnEtsTunnel. The static device is then marked
     * online on the UI thread.
     */
    @Override
    public void OnDevOnline(String did, int state) {
        try {
            if (newdevice != null) {
                // The null checks on newdevice and threadPool skip the query rather than throw.
                if (null != threadPool) {
                    threadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            MNJni.RequestWithMsgTunnel(newdevice.getSn(), DevApi.getHaveSDCard);
                        }
                    });
                }
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (device != null) {
                        device.setOnline(1);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    String imgStr = "";
    /**
     * Cached pool owned by this screen. It carries the tunnel requests and the unbind cleanup off
     * the UI thread.
     */
    ExecutorService threadPool = Executors.newCachedThreadPool();
}
