/*
 * Shows the settings hub for one device, read from the "newDevice" extra, and lets the user remove
 * that device. On create it fills in the name and cover image and, when the device is online and
 * supports storage, asks the device config manager for the memory card state asynchronously; the
 * answer sets the status text, a view tag and a per-serial "waiting for formatting" preference.
 * Taps on items open sub-screens carrying the same device bean, guarded by the shared
 * Constants.ISCLICK flag, which onStop re-arms. Unbinding picks a shared-user or owner path, and
 * both success callbacks clear cached per-device data and close the screen.
 */
package com.dortavio.camera.activity.devconfiguration;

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
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.adddev.AddNvrIpcActivity;
import com.dortavio.camera.activity.h5.ShopH5Activity;
import com.dortavio.camera.activity.homepage.LivePlayActivity;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.ShareInviteUnBindHelper;
import com.dortavio.camera.presenter.UnbindDevHelper;
import com.dortavio.camera.presenter.viewinface.ShareInviteUnBindView;
import com.dortavio.camera.presenter.viewinface.UnbindDevView;
import com.dortavio.camera.tools.UMenEventManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.FileUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.MMKVUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.TFCardUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.Utils;
import com.dortavio.camera.widget.DevUnBindDialog;
import com.dortavio.camera.widget.RuleAlertDialog;

/**
 * Receives results from two helpers: UnbindDevView for the owner unbind and ShareInviteUnBindView
 * for removing a shared device.
 */
public class DevSetMainActivity extends BaseActivity implements UnbindDevView, ShareInviteUnBindView {
    private final String TAG = "DevSetMainActivity";
    /**
     * Device bean from the launching intent; every method reads it without a null check, so the
     * "newDevice" extra must be present.
     */
    DevicesBean newdevice;
    @BindView(R.id.set_unbind)
    RelativeLayout setUnbind;
    @BindView(R.id.set_camera)
    SettingItemView setCamera;
    @BindView(R.id.set_dynamic)
    SettingItemView setDynamic;
    @BindView(R.id.set_nvr_add_channel)
    SettingItemView setNvrAddChannel;
    @BindView(R.id.set_devnet)
    SettingItemView setDevnet;
    @BindView(R.id.set_pay)
    SettingItemView setPay;
    @BindView(R.id.rl_tfcard_state)
    RelativeLayout rlTfCardState;
    @BindView(R.id.rl_SecretLayout)
    EncryptedImageView rlSecretLayout;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_tfcard_left)
    TextView tvTfcardLeft;
    @BindView(R.id.tv_tf_state)
    TextView tvTfState;
    @BindView(R.id.view_tf_format_point)
    View viewTfFormatPoint;
    private ShareInviteUnBindHelper unBindHelper;
    private UnbindDevHelper unbindDevHelper;
    private LoadingDialog loadingDialog;
    private boolean fromLive;
    /**
     * Default alarm status, replaced only when a result arrives for request code 3000 with result
     * code 200 and non-null data.
     */
    private int alarmStatus = 393216;
    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy, so getInstance
     * returns null once the screen is destroyed.
     */
    public static DevSetMainActivity setMain;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_devset_main);
        setTvTitle(getString(R.string.set_setting));
        setMain = this;
        newdevice = (DevicesBean) getIntent().getSerializableExtra("newDevice");
        AbilityTools.isNewProtocol(newdevice, true);
        fromLive = getIntent().getBooleanExtra("fromLive", false);
        unbindDevHelper = new UnbindDevHelper(this);
        unBindHelper = new ShareInviteUnBindHelper(this);
        // The loading dialog is created before initView because initView can reach
        // requestTFStorage, which shows it right away.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingAVColor(R.color.style_blue_2_color);
        // Runs last because it needs newdevice and the loading dialog set up above.
        initView();
    }

    /**
     * Fills the header and decides which items show from the device type. Type 4 gets the
     * alternate camera and storage labels and hides add-channel. Type 11 gets a fixed, disabled
     * cover, hides notifications and storage, and sends no card request. Every other type loads
     * the logo and requests the card state.
     */
    private void initView() {
        String deviceName = newdevice.getDev_name();
        if(TextUtils.isEmpty(deviceName)) {
            // An empty or null name falls back to the "not named" string rather than leaving the
            // label blank.
            deviceName = getString(R.string.tv_device_not_named);
        }
        tvRight.setText(deviceName);

        // Hidden here for every type. requestTFData hides it again for online devices that don't
        // support storage.
        if(!AbilityTools.isSupportStorage(newdevice)){
            //不支持TF卡隐藏存储界面
            rlTfCardState.setVisibility(View.GONE);
        }
        if (newdevice.getType() == 4) {
            setNvrAddChannel.setVisibility(View.GONE);
            setCamera.setLeftText(getString(R.string.tv_nvr_settings));
            tvTfcardLeft.setText(getString(R.string.set_storage_management));
            setLogoImage();
            requestTFData();
        } else if(newdevice.getType() == 11){
            rlSecretLayout.setEnabled(false);
            rlSecretLayout.setImageResource(R.mipmap.set_sensor_cover_bg);
            setDynamic.setVisibility(View.GONE);
            setCamera.setLeftText(getString(R.string.tv_device_settings));
            rlTfCardState.setVisibility(View.GONE);
        }else {
            setLogoImage();
            requestTFData();
        }
    }

    /**
     * A locally stored logo path wins. Otherwise the encrypted image view gets the serial, id and
     * remote logo, with pl_img_home as the fallback resource.
     */
    private void setLogoImage(){
        String picUrl = newdevice.getLocalLogo();
        if(!TextUtils.isEmpty(picUrl)){
            rlSecretLayout.setImageResource(picUrl);
        }else{
            rlSecretLayout.setEncryptedData(
                    newdevice.getSn(),
                    newdevice.getId(),
                    newdevice.getLogo(),
                    R.mipmap.pl_img_home
            );
        }
    }

    /**
     * Offline devices (online == 0) get a toast, the format dot is hidden, and no request is sent,
     * so the card status text stays as laid out.
     */
    private void requestTFData(){
        if (newdevice.getOnline() == 0) {
            ToastUtils.MyToastCenter(getString(R.string.dev_unline));
            //离线的时候TF格式化按钮要隐藏
            viewTfFormatPoint.setVisibility(View.GONE);
            return;
        }

        if( AbilityTools.isSupportStorage(newdevice)){
            //显示 TF卡状态
            requestTFStorage();//获取TF卡信息

        }else{
            //不支持TF卡隐藏存储页面
            rlTfCardState.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the loading dialog and queries the card state for this serial. The callback maps the
     * state string from TFCardUtils onto the text, the dot, the view tag and the
     * "tf_card_waiting_for_formatting" preference that tfFormatComplete reads later.
     */
    private void requestTFStorage() {
        if (loadingDialog != null){
            loadingDialog.show();
        }
        String local_sn = newdevice.getSn();
        MNDevConfigManager.getTFSimpleState(this,local_sn, new BaseObserver<TFStateBean>() {
            @Override
            public void result(boolean isSuccess, TFStateBean tfStateBean) {
                // The dialog is dismissed at the start of the callback so it closes whatever the
                // result.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Cleared first, so a Normal state with any code other than 427 leaves the label
                // empty.
                tvTfState.setText("");

                // Default tag. Only the NULL and Reinsert branch below changes it, and
                // gotoTfCardInfo reads it when the row is tapped.
                rlTfCardState.setTag("Has_Tf_Card");
                //TF卡状态 NULL 无SD卡 NeedFormat 需要格式化 Normal 正常
                String tfCardState = TFCardUtils.getTFCardState(tfStateBean);
                LogUtil.i(TAG,"MNDevConfigManager requestTFStorage( " + tfCardState + " )");
                if ("NeedFormat".equals(tfCardState)) {
                    // Stored per serial as YES or NO so that tfFormatComplete can restore the
                    // label without a new request.
                    SharedPreferUtils.write("tf_card_waiting_for_formatting", local_sn,"YES");
                    tvTfState.setText(getString(R.string.tv_tf_backplay_tf_format));
                    viewTfFormatPoint.setVisibility(View.VISIBLE);
                } else {
                    viewTfFormatPoint.setVisibility(View.GONE);
                    SharedPreferUtils.write("tf_card_waiting_for_formatting", local_sn,"NO");
                    // Code 427 is checked before the state string, so with that code the exception
                    // text shows and the tag stays Has_Tf_Card even if the state is NULL.
                    if (tfStateBean.getCode() == 427) {
                        tvTfState.setText(getString(R.string.tv_tfcard_exception));
                        viewTfFormatPoint.setVisibility(View.GONE);
                    } else if ("NULL".equals(tfCardState) || "Reinsert".equals(tfCardState)) {
                        // Example: state Reinsert with code 200 sets tag ON_Tf_Card and gray "not
                        // inserted" text, and a later tap sends tfCardState 1.
                        rlTfCardState.setTag("ON_Tf_Card");
                        tvTfState.setText(getString(R.string.tv_tf_not_inserted_1));
                        tvTfState.setTextColor(ContextCompat.getColor(DevSetMainActivity.this, R.color.style_gray_1_text_color));
                    }
                }
            }
        });


    }

    /**
     * 跳转到详细的TF卡信息
     */
    private void gotoTfCardInfo() {
        // Turns the row tag into the extra for DevSetTFActivity: "no_req_190" or "ON_Tf_Card"
        // gives 1, "unsupported" gives 2, and anything else, including Has_Tf_Card or no tag,
        // gives 0.
        int mCardState = 0;
        if ("no_req_190".equals(rlTfCardState.getTag()) || "ON_Tf_Card".equals(rlTfCardState.getTag())) {
            mCardState = 1;
        }
        if ("unsupported".equals(rlTfCardState.getTag())) {
            mCardState = 2;
        }
        // Shared one-shot guard. It is cleared before starting the activity, so further taps do
        // nothing until onStop sets it back to true.
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;
            Intent mIntent = new Intent(this, DevSetTFActivity.class);
            mIntent.putExtra("device",newdevice);
            mIntent.putExtra("tfCardState", mCardState);
            startActivity(mIntent);
        }

    }

    /**
     * ButterKnife routes all listed views here. Most branches that open a screen first check and
     * clear Constants.ISCLICK. The offline checks return early with a toast before the guard is
     * touched, so the guard stays armed.
     */
    @OnClick({R.id.tv_right,R.id.rl_tfcard_state,R.id.iv_right,R.id.set_unbind,R.id.set_camera,R.id.set_dynamic,R.id.set_devnet,R.id.set_feedback,R.id.set_pay,R.id.rl_SecretLayout,R.id.set_nvr_add_channel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_camera: //设备设置
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    UMenEventManager.setClickSetDevice();
                    // Type 4 opens the alternate camera-settings screen and returns early. Every
                    // other type falls through to DevCameraSetActivity.
                    if (newdevice.getType() == 4) {
                        Intent cameraIntet = new Intent(this, DevNvrCameraSetAcctivity.class);
                        cameraIntet.putExtra("devicesBean", newdevice);
                        this.startActivity(cameraIntet);
                        return;
                    }
                    Intent cameraIntet = new Intent(this, DevCameraSetActivity.class);
                    cameraIntet.putExtra("devicesBean", newdevice);
                    this.startActivity(cameraIntet);
                }
                break;
            case R.id.rl_tfcard_state: //tf卡
                // The click event is logged even when the device is offline and nothing opens.
                UMenEventManager.setClickSetDeviceTF(this);
                if (newdevice.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                gotoTfCardInfo();

                break;
            case R.id.set_devnet: // 设备网络
                if (newdevice.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    if (newdevice.getType() == 4) {
                        Intent cameraIntet = new Intent(this, DevNvrWifiInfoActivity.class);
                        cameraIntet.putExtra("devicesBean", newdevice);
                        this.startActivity(cameraIntet);
                    } else {
                        Intent cameraIntet = new Intent(this, DevWifiInfoActivity.class);
                        cameraIntet.putExtra("devicesBean", newdevice);
                        this.startActivity(cameraIntet);
                    }
                }
                break;
            case R.id.set_dynamic: //notifications
                if (newdevice.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    UMenEventManager.setClickSetAlarmHome();
                    if (newdevice.getType() == 4) {
                        Intent cameraIntet = new Intent(this, DevNvrNotificationsSetAcctivity.class);
                        cameraIntet.putExtra("device", newdevice);
                        this.startActivity(cameraIntet);
                    } else {
                        Intent cameraIntet = new Intent(this, DevSetAlarmActivity.class);
                        cameraIntet.putExtra("device", newdevice);
                        this.startActivity(cameraIntet);
                    }
                }
                break;
            case R.id.set_feedback: //反馈
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    ShopH5Activity.gotoDeviceHelp(this, newdevice.getSn());
                }
                break;
            case R.id.set_pay: //付费
                // Uses a time-based fast-click check instead of ISCLICK, so opening this screen
                // does not disarm the shared flag.
                if (Utils.isFastClick()) return;
                UMenEventManager.setClickSetService();
                // The intent is built with the HomeActivity instance as its context but started
                // from this activity.
                Intent paysettingIntet = new Intent(HomeActivity.getInstance(), DevServiceActivity.class);
                paysettingIntet.putExtra("deviceData", newdevice);
                this.startActivity(paysettingIntet);
                break;
            // Unbinding has no click guard. Repeated taps depend on the dialogs, which block the
            // screen while shown.
            case R.id.set_unbind: //解绑
                UMenEventManager.setClickSetDeviceDelete(this);
                unbindDev();
                break;
            case R.id.iv_right:
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    UMenEventManager.setClickSetDeviceSn();
                    Intent qrCodeIntent = new Intent(this, DevQRCodebySnActivity.class);
                    qrCodeIntent.putExtra("device", newdevice);
                    startActivity(qrCodeIntent);
                }
                break;
            case R.id.tv_right:
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    Intent setNameIntent = new Intent(this, DevSetNameActivity.class);
                    setNameIntent.putExtra("device_info", newdevice);
                    // Request code 1 is shared with the cover screen. onActivityResult tells them
                    // apart by result code 20 or 21.
                    this.startActivityForResult(setNameIntent, 1);
                }
                break;
            case R.id.rl_SecretLayout:
                // Type 4 ignores cover taps, and type 2 also opens nothing. For type 11 the view
                // was disabled in initView.
                if (newdevice.getType() == 4) {
                    return;
                }
                //蒙版
                if (newdevice.getType() != 2){
                    if (Constants.ISCLICK) {
                        Constants.ISCLICK = false;
                        newdevice.getSn();
                        Intent coverIntent = new Intent(this, DevSetCoverActivity.class);
                        coverIntent.putExtra("device_info", newdevice);
                        this.startActivityForResult(coverIntent, 1);
                    }
                }
                break;
            case R.id.set_nvr_add_channel://添加摄像头
                if (newdevice.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    Intent intent = new Intent(this, AddNvrIpcActivity.class);
                    intent.putExtra("device", newdevice);
                    startActivity(intent);
                }
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
         // Result 20 from the name screen updates the label and stores the new name per serial
         // under "devName". This branch reads data without a null check, so that screen must
         // return an intent.
         if (requestCode == 1 && resultCode == 20) {//修改设备名字返回
            String newName = data.getStringExtra("name");
            tvRight.setText(newName);
            SharedPreferUtils.write("devName", newdevice.getSn(), newName);

        } else if (requestCode == 1 && resultCode == 21) {//修改设备封面返回
            // Result 21 reloads the logo, which picks up a newly stored local logo path.
            setLogoImage();
        }else if (requestCode == 3000 && resultCode == 200) {//通知设置返回
            // If the result intent has no alarmStatus extra, the current value is kept as the
            // default.
            if (data != null) {
                alarmStatus = data.getIntExtra("alarmStatus", alarmStatus);
            }
        }
    }

    /**
     * 解绑设备
     */
    private void unbindDev() {
        // A non-zero authority takes the shared-device path keyed by device id and user id. Zero
        // takes the owner path keyed by serial.
        if (newdevice.getAuthority() != 0) {
            initShareUnbind();
        } else {
            initUnbind();
        }

    }

    private void initShareUnbind() {
        new RuleAlertDialog(this).builder().setCancelable(false).setTitle(getString(R.string.delete_share_dev)).setMsg(getString(R.string.delete_ask) + ":" + newdevice.getDev_name() + "?")
                .setPositiveButton(getString(R.string.label_ok), view -> {
                    // The removal time and serial go into global Constants before the request is
                    // sent, so they are set even if the request later fails.
                    Constants.del_dev_time = System.currentTimeMillis();
                    Constants.changed_dev_sn = newdevice.getSn();
                    unBindHelper.shareUnBind(newdevice.getId(), Constants.USER_ID);
                }).setNegativeButton(getString(R.string.label_cancel), null).show();
    }

    private void initUnbind() {
        new DevUnBindDialog(this)
                .builder()
                .setPositiveButton(getString(R.string.label_ok), view -> {
                    // Only the owner path shows the loading dialog, and onDelDevSucc or
                    // onDelDevError dismiss it.
                    loadingDialog.show();
                    Constants.del_dev_time = System.currentTimeMillis();
                    Constants.changed_dev_sn = newdevice.getSn();
                    unbindDevHelper.unBindDEv(newdevice.getSn());
                })
                .setNegativeButton(getString(R.string.label_cancel), null)
                .show();
    }


    /**
     * May return null when no instance exists or after onDestroy.
     */
    public static DevSetMainActivity getInstance() {
        return setMain;
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Re-arms the shared click guard when this screen leaves view, for example under an
        // activity it started, so taps work again on return.
        Constants.ISCLICK = true;
    }


    /**
     * Releases both helpers, closes and drops the dialog, and clears the static handle so
     * getInstance no longer returns this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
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
        setMain = null;
    }

    /**
     * A null bean only closes the dialog, with no toast. Code 2000 counts as success, clears the
     * cache and closes the screen.
     */
    @Override
    public void onDelDevSucc(BaseBean baseBean, String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        if (baseBean != null) {
            switch (baseBean.getCode()) {
                case 2000:
                    ToastUtils.MyToastCenter(getString(R.string.cloud_deldevsucc));
                    delDeviceCrach();
                    goSuccBack();
                    break;
                // 3000 and 3001 have no break, so each logs and then falls into the default
                // failure toast. For example, 3000 logs twice and then shows the toast.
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
    public void onDelDevError(String errMsg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
    }

    /**
     * When opened from live play, the activity stack is asked to finish LivePlayActivity as well,
     * so going back does not return to a removed device.
     */
    private void goSuccBack() {
        if (fromLive) {
            BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(LivePlayActivity.class.getName());
        }
        finish();
    }

    /**
     * Resets this serial's stored preferences to fixed values, empties the screenshot path and the
     * MMKV signal cache, deletes the screenshot file, and removes the serial from
     * EncryptedDeviceManager.
     */
    private void delDeviceCrach() {
        try {
            // The work runs on a new thread, so the caller goes on to goSuccBack and finish
            // without waiting. The try block covers only creating and starting the thread.
            new Thread(() -> {
                SharedPreferUtils.write("devWifiSignal", newdevice.getSn(), "on");
                SharedPreferUtils.write("isLamp", newdevice.getSn(), "on");
                SharedPreferUtils.write("isDaylight", newdevice.getSn(), "off");
                SharedPreferUtils.write("LANG", "LANG" + newdevice.getSn(), "");
                SharedPreferUtils.write("PAL", "PAL" + newdevice.getSn(), "");
                SharedPreferUtils.write_bool("definition", newdevice.getSn(), false);
                SharedPreferUtils.write_bool("isDoubletalk", newdevice.getSn(), AbilityTools.isSupportTalk(newdevice));
                // The old screenshot path is read before the entry is blanked, so the file can
                // still be deleted afterwards.
                String cutoPic = SharedPreferUtils.read("cutoPic", newdevice.getSn(), "");
                SharedPreferUtils.write("cutoPic", newdevice.getSn(), "");
                // 缓存无效化
                MMKVUtil.putObject("device_wifi_signal_" + newdevice.getSn(),null);
                // 清除上次的截屏路径
                FileUtil.deleteSeletect(cutoPic);
                EncryptedDeviceManager.getInstance().delete(newdevice.getSn());
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Success of the shared-device removal runs the same cleanup and exit as code 2000 in
     * onDelDevSucc.
     */
    @Override
    public void onGetShareInviteUnBindSuc() {
        ToastUtils.MyToastCenter(getString(R.string.cloud_deldevsucc));
        delDeviceCrach();
        goSuccBack();
    }

    @Override
    public void onGetShareInviteUnBindFailed(String msg) {

    }

    /**
     * Restores the card label from the stored per-serial flag without contacting the device. YES
     * shows the format text and dot, and anything else, with NO as the default when unset, clears
     * both.
     */
    public void tfFormatComplete() {
        String tf_card_waiting_for_formatting = SharedPreferUtils.read("tf_card_waiting_for_formatting", newdevice.getSn(), "NO");
        if("YES".equals(tf_card_waiting_for_formatting)){
            tvTfState.setText(getString(R.string.tv_tf_backplay_tf_format));
            viewTfFormatPoint.setVisibility(View.VISIBLE);
        }else{
            tvTfState.setText("");
            viewTfFormatPoint.setVisibility(View.GONE);
        }
    }
}
