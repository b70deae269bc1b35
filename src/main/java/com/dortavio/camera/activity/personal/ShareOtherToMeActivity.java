/*
 * Shows a device that another user has shared with the current user, including who shared it and
 * how long the share lasts, and lets the user leave the share. On creation it reads the device id,
 * serial and name from the intent, shows a loading dialog, and asks DeviceSharerViewModel for the
 * sharer. The observed result fills in the sharer's name, avatar and remaining time. Confirming
 * removal records the device in Constants and calls ShareInviteUnBindHelper, which reports back
 * through the ShareInviteUnBindView callbacks. On success the screen posts a DelDevEvent, sets
 * result 200, clears the device's local data on a background thread and finishes.
 */
package com.dortavio.camera.activity.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.kotlin.presenter.share.DeviceSharerViewModel;
import com.prilalix.decrypt.EncryptedDeviceManager;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.GlideApp;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.homepage.LivePlayActivity;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.bean.devices.DeviceSharerBean;
import com.dortavio.camera.event.DelDevEvent;
import com.dortavio.camera.presenter.ShareInviteUnBindHelper;
import com.dortavio.camera.presenter.viewinface.ShareInviteUnBindView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.FileUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.MMKVUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.RuleAlertDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ShareOtherToMeActivity extends BaseActivity implements ShareInviteUnBindView {
    @BindView(R.id.iv_head_image)
    CircleImageView ivHeadImage;
    @BindView(R.id.tv_uerName)
    TextView tvUerName;
    @BindView(R.id.tv_dev_name)
    TextView tvDevName;
    @BindView(R.id.bt_del_share)
    Button btDelShare;
    @BindView(R.id.rl_name_lay)
    RelativeLayout rlNameLay;
    @BindView(R.id.tv_remaining_time)
    TextView tvRemainingTime;
    /**
     * initListener replaces this with the intent extra, which is null when the extra is absent.
     */
    String device_id = "";
    String device_sn = "";
    private ShareInviteUnBindHelper unBindHelper;
    private DeviceSharerViewModel sharerViewModel;
    private LoadingDialog loadingDialog;
    DeviceSharerBean sharer = null;
    /**
     * Read from the "tipcome" extra and 0 when absent. Only the value 1 triggers the
     * LivePlayActivity call after a successful unbind.
     */
    private int tipCome;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_share_other_to_me);
        setTvTitle(getString(R.string.tv_other_share_dev));
        // Created before initListener, which shows it while the sharer request runs.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingAVColor(R.color.style_blue_2_color);
        unBindHelper = new ShareInviteUnBindHelper(this);
        initListener();
    }

    private void initListener() {
        device_id = getIntent().getStringExtra("device_id");
        device_sn = getIntent().getStringExtra("device_sn");
        String device_name = getIntent().getStringExtra("device_name");
        tipCome = getIntent().getIntExtra("tipcome", 0);
        if (!TextUtils.isEmpty(device_name))
            tvDevName.setText(device_name);
        else
            tvDevName.setText(getString(R.string.tv_device_not_named));

        sharerViewModel = new ViewModelProvider(this).get(DeviceSharerViewModel.class);
        // The observer is tied to this activity's lifecycle. A null result or any code other than
        // 2000 only shows a network-error toast and leaves the sharer views empty.
        sharerViewModel.sharerResultModel.observe(this, (sharer) -> {
            if (loadingDialog != null) loadingDialog.dismiss();
            if (sharer != null && sharer.getCode() == 2000) {
                this.sharer = sharer;
                setSharerUI(sharer);
            } else {
                ToastUtils.MyToast(getString(R.string.net_err_and_try));
            }
        });

        if (loadingDialog != null) loadingDialog.show();
        sharerViewModel.getDeviceSharer(ShareOtherToMeActivity.this, device_id);

    }

    private void setSharerUI(DeviceSharerBean sharer) {
        tvUerName.setText(sharer.getName());
        String sharer_avatar = sharer.getSharer_avatar();
        LogUtil.w("ShareOtherToMeActivity", "sharer_avatar : " + sharer_avatar);
        // A null avatar URL loads the bundled default head image directly. A non-null URL shows
        // that same image as a placeholder while the avatar loads.
        if (sharer_avatar != null) {
            GlideApp.with(ShareOtherToMeActivity.this).load(sharer_avatar).dontAnimate().placeholder(R.mipmap.share_head1).into(ivHeadImage);
        } else {
            GlideApp.with(ShareOtherToMeActivity.this).load(R.mipmap.share_head1).into(ivHeadImage);
        }
        //剩余时间
        long remain_time = sharer.getRemain_time();
        // remain_time is treated as seconds, and -1 has its own text. For example, 45 gives the
        // under-one-minute text, 3600 gives 60 minutes, and 5000 gives 5000/3600 = 1 hour and
        // 5000/60 % 60 = 83 % 60 = 23 minutes.
        if (remain_time == -1) {
            tvRemainingTime.setText(getString(R.string.tv_sharing_time_1));
        } else if (remain_time <= 60) {
            tvRemainingTime.setText(getString(R.string.tv_less_than_1_minute));
        } else if (remain_time <= 3600) {
            // Integer division truncates the minutes, so 119 seconds shows as 1 minute.
            tvRemainingTime.setText(String.format(Locale.CHINA, getString(R.string.tv_remaining_time_minute), (remain_time / 60)));
        } else {
            tvRemainingTime.setText(String.format(Locale.CHINA, getString(R.string.tv_remaining_time_hour_minute), (remain_time / 3600), (remain_time / 60 % 60)));
        }
    }


    @OnClick(R.id.bt_del_share)
    public void onClick() {
        // Nothing is sent until the user confirms. The dialog cannot be cancelled outside its
        // buttons, and its cancel button just closes it.
        new RuleAlertDialog(ShareOtherToMeActivity.this).builder()
                .setCancelable(false)
                .setTitle(getString(R.string.tip_title))
                .setMsg(getString(R.string.tv_opt_out_of_sharing_devices))
                .setPositiveButton(getString(R.string.label_ok), v -> {
                    loadingDialog.show();
                    // These static fields on Constants are set before the request is sent and keep
                    // their values even if the unbind fails.
                    Constants.del_dev_time = System.currentTimeMillis();
                    Constants.changed_dev_sn = device_sn;
                    // Unbinds the user in Constants.USER_ID from the device id. The helper answers
                    // through onGetShareInviteUnBindSuc or onGetShareInviteUnBindFailed.
                    unBindHelper.shareUnBind(device_id, Constants.USER_ID);
                })
                .setNegativeButton(getString(R.string.label_cancel), null).show();
    }


    @Override
    public void onGetShareInviteUnBindSuc() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();

        }
        if (!TextUtils.isEmpty(device_sn) && !TextUtils.isEmpty(device_sn)) {
            // Posts a DelDevEvent carrying the serial and id to EventBus subscribers, but only
            // when the serial is non-empty.
            EventBus.getDefault().post(new DelDevEvent(device_sn, device_id));
        }
        // Result code 200 goes back to the activity that started this one for a result.
        setResult(200);

        if (tipCome == 1) {
            // Passes LivePlayActivity's class name to the application's activity stack, but only
            // when the screen was opened with tipcome 1.
            BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(LivePlayActivity.class.getName());
        }
        // Starts the background cleanup and finishes without waiting for it to complete.
        delDeviceCrach();
        finish();

    }

    @Override
    public void onGetShareInviteUnBindFailed(String error) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // The screen stays open so the user can try the removal again.
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the dialog to null makes the null checks in the observer and the unbind
        // callbacks skip it if they run after destruction.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

    }

    private void delDeviceCrach() {
        try {
            // The catch covers only creating and starting the thread. An exception thrown inside
            // the worker is not caught here.
            new Thread(() -> {
                // read the stored cover picture path before its entry is cleared
                String cutoPic = SharedPreferUtils.read("cutoPic", device_sn, "");
                // Resets this device's preference entries, keyed by serial, to fixed values:
                // signal and lamp on, daylight off, empty language and PAL entries, and definition
                // false.
                SharedPreferUtils.write("devWifiSignal", device_sn, "on");
                SharedPreferUtils.write("isLamp", device_sn, "on");

                SharedPreferUtils.write("isDaylight", device_sn, "off");
                SharedPreferUtils.write("LANG", "LANG" + device_sn, "");
                SharedPreferUtils.write("PAL", "PAL" + device_sn, "");
                SharedPreferUtils.write_bool("definition", device_sn, false);
                SharedPreferUtils.write("cutoPic", device_sn, "");
                // Also clears the device's cached signal object stored in MMKV.
                MMKVUtil.putObject("device_wifi_signal_" + device_sn, null);

                // Deletes the file at the path read above, then removes the device's entry from
                // EncryptedDeviceManager.
                FileUtil.deleteSeletect(cutoPic);
                EncryptedDeviceManager.getInstance().delete(device_sn);

            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
