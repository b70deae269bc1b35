/*
 * Shows a device's video encryption setting and lets the user change it. On creation it reads the
 * device from the launching intent, shows a loading dialog and asks VideoEncryptionConfigManager
 * for the current config. The manager answers through the two callback methods, which close the
 * dialog. The read callback then sets the switch image, an "on"/"off" tag on the switch and
 * whether the change-password block is shown. Clicking the switch opens either the close-password
 * or the set-password screen for a result, and onActivityResult applies the same state when that
 * screen reports success.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.config.DevSetInterface;
import com.dev.config.VideoEncryptionConfigManager;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.VideoEncryptionConfigBean;
import com.prilalix.decrypt.EncryptedDeviceManager;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.NoteDialog;
import com.prilalix.views.SettingItemSwitch;
import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.h5.LoadImageH5Activity;
import com.dortavio.camera.activity.h5.bean.LoadH5UrlBean;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.RuleAlertDialog;

/**
 * Receives the manager's get and set replies through
 * DevSetInterface.VideoEncryptionConfigCallBack; both replies may be null.
 */
public class VideoEncryptActivity extends BaseActivity implements DevSetInterface.VideoEncryptionConfigCallBack  {

    @BindView(R.id.sis_video_encrypt_switch)
    SettingItemSwitch sisVideoEncryptSwitch;
    @BindView(R.id.ll_change_password_lay)
    LinearLayout llChangePasswordLay;
    @BindView(R.id.set_password_validation)
    SettingItemView setPasswordValidation;
    @BindView(R.id.set_sms_validation)
    SettingItemView setSmsValidation;
    @BindView(R.id.tv_know_more)
    TextView tvKnowMore;
    @BindView(R.id.set_clear_password)
    SettingItemView setClearPassword;


    VideoEncryptionConfigManager encryptionConfigManager;
    VideoEncryptionConfigBean encryptionConfigBean = null;

    DevicesBean deviceBean;
    LoadingDialog loadingDialog;

    /**
     * Built the first time the clear-password item is clicked, then kept and shown again on later
     * clicks.
     */
    private RuleAlertDialog clearPasswordDialog;

    private NoteDialog noteDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_video_encrypt);
        setTvTitle(getString(R.string.tv_video_encrypt));

        // The intent must carry a DevicesBean under "deviceBean". Without it, getSn() below throws
        // NullPointerException, and every child screen opened from here receives the same bean.
        deviceBean = (DevicesBean) getIntent().getSerializableExtra("deviceBean");

        loadingDialog = new LoadingDialog(VideoEncryptActivity.this);
        // Shown before the request goes out. Either callback dismisses it, and onDestroy dismisses
        // it too if no reply arrived.
        loadingDialog.show();

        encryptionConfigManager = new VideoEncryptionConfigManager(this);
        //获取设备的视频加密数据
        encryptionConfigManager.getDevVideoEncryptionConfig(deviceBean.getSn());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request codes match those used in onViewClicked: 1000 for the set-password screen
        // and 2000 for the close-password screen. Only result code 200 changes the switch; any
        // other result, including a back press, leaves it as it was.
        if (requestCode == 1000 && resultCode == 200) {//视频加密功能开启时
            llChangePasswordLay.setVisibility(View.VISIBLE);
            sisVideoEncryptSwitch.setRightImg(R.mipmap.st_switch_on);
            sisVideoEncryptSwitch.setTag("on");
        }else if (requestCode==2000 && resultCode == 200){//视频加密功能关闭时
            llChangePasswordLay.setVisibility(View.GONE);
            sisVideoEncryptSwitch.setRightImg(R.mipmap.st_switch_off);
            sisVideoEncryptSwitch.setTag("off");
        }
    }


    /**
     * 获取设备的视频加密的配置信息
     * @param editVideEncryptionConfigBean
     */
    @Override
    public void onGetVideoEncryptionConfigBack(VideoEncryptionConfigBean editVideEncryptionConfigBean) {
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
        boolean encryptionFunciton = false;
        // A null bean, a false result or missing params all count as disabled and show the
        // network-error toast. The screen therefore always ends in a definite on or off state.
        if (editVideEncryptionConfigBean != null && editVideEncryptionConfigBean.isResult()
                && editVideEncryptionConfigBean.getParams() != null){
            encryptionFunciton = editVideEncryptionConfigBean.getParams().isEnable();
        } else {
            encryptionFunciton = false;
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }

        // The tag string written here is what onViewClicked compares against to choose which
        // screen to open.
        if (encryptionFunciton){
            llChangePasswordLay.setVisibility(View.VISIBLE);
            sisVideoEncryptSwitch.setRightImg(R.mipmap.st_switch_on);
            sisVideoEncryptSwitch.setTag("on");
        }else {
            llChangePasswordLay.setVisibility(View.GONE);
            sisVideoEncryptSwitch.setRightImg(R.mipmap.st_switch_off);
            sisVideoEncryptSwitch.setTag("off");
        }

    }

    /**
     * 设置设备的视频加密功能返回的数据
     * @param editVideEncryptionConfigBaseBean
     */
    @Override
    public void onSetVideoEncryptionConfigBack(DevSetBaseBean editVideEncryptionConfigBaseBean) {
        if (loadingDialog !=null){
            loadingDialog.dismiss();
        }
        // Only failures give feedback; a successful result just closes the loading dialog. Codes
        // 423, 424 and 425 each get their own message. Every other failure, including a null bean,
        // falls back to the generic network-error toast.
        if (editVideEncryptionConfigBaseBean == null || !editVideEncryptionConfigBaseBean.isResult()){  //失败
            if (editVideEncryptionConfigBaseBean != null && editVideEncryptionConfigBaseBean.getCode() == 423){ //验证码错误
                ToastUtils.MyToastCenter(getString(R.string.verify_code_err));
            }else if (editVideEncryptionConfigBaseBean != null && editVideEncryptionConfigBaseBean.getCode() == 424){  //验证码失效
                ToastUtils.MyToastCenter(getString(R.string.verify_code_expired));
            }else if (editVideEncryptionConfigBaseBean != null && editVideEncryptionConfigBaseBean.getCode() == 425){  //旧密码错误
                ToastUtils.MyToastCenter(getString(R.string.old_password_err));
            }else {
                ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
            }
        }

    }


    @Override
    protected void onStop() {
        super.onStop();
        // Sets the shared static flag in Constants every time this screen leaves the foreground.
        Constants.ISCLICK = true;
    }


    @OnClick({R.id.sis_video_encrypt_switch, R.id.set_password_validation, R.id.set_sms_validation,
            R.id.tv_know_more, R.id.set_clear_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sis_video_encrypt_switch: //视频加密开关
                // The comparison uses equals on the literal, so a null tag counts as off. A null
                // tag occurs before the config reply has arrived, and in that case the
                // set-password screen opens.
                if ("on".equals(sisVideoEncryptSwitch.getTag())){ //视频加密功能已开启，需要先关闭密码加密后才可设置成功
                    Intent intent = new Intent(this, VideoClosePwdActivity.class);
                    intent.putExtra("deviceBean",deviceBean);
                    startActivityForResult(intent,2000);
                }else{//在没有开启视频加密的功能下，先设置视频的加密密码
                    Intent intent = new Intent(this, VideoSetPwdActivity.class);
                    intent.putExtra("deviceBean",deviceBean);
                    startActivityForResult(intent,1000);
                }
                break;
            case R.id.set_password_validation://修改加密密码
                // Both validation items open the same screen with the same device. They differ
                // only in the changeType extra, 1 here and 2 below.
                Intent intent = new Intent(this, VideoChangePasswordActivity.class);
                intent.putExtra("deviceBean",deviceBean);
                intent.putExtra("changeType", 1);
                startActivity(intent);
                break;
            case R.id.set_sms_validation://修改密保手机
                Intent intent1 = new Intent(this, VideoChangePasswordActivity.class);
                intent1.putExtra("deviceBean", deviceBean);
                intent1.putExtra("changeType", 2);
                startActivity(intent1);
                break;
            case R.id.tv_know_more://了解更多
                Intent intent2 = new Intent(this, LoadImageH5Activity.class);
                // The page title and URL both come from string resources, so the link can change
                // without a code change.
                LoadH5UrlBean loadH5UrlBean2 = new LoadH5UrlBean(getString(R.string.tv_video_encrypt), getString(R.string.tv_video_encrypt_h5_url));
                intent2.putExtra("LoadH5UrlBean", loadH5UrlBean2);
                startActivity(intent2);
                break;
            case R.id.set_clear_password: //清除视频的密码
               // The builder chain runs only once. The positive listener reads the deviceBean
               // field each time it is clicked.
               if (clearPasswordDialog == null){
                   clearPasswordDialog = new RuleAlertDialog(this).builder()
                           .setCancelable(false)
                           .setTitle(getString(R.string.clear_password_cache))
                           .setMsg(getString(R.string.clear_password_cache_tip))
                           .setMsgAlignStyle(3)
                           .setPositiveButton(getString(R.string.label_ok), v -> {
                               // Removes the locally cached password for this device's serial
                               // number. The switch, its tag and the block's visibility are left
                               // as they are.
                               EncryptedDeviceManager.getInstance().delete(deviceBean.getSn());
                               ToastUtils.MyToastCenter(getString(R.string.clear_password_cache_suc));
                           })
                           .setNegativeButton(getString(R.string.label_cancel), null);
               }
               clearPasswordDialog.show();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Releases the manager and closes the dialog before super.onDestroy, in case a request is
        // still pending when the screen closes.
        if (encryptionConfigManager != null){
            encryptionConfigManager.onRelease();
        }
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }


}
