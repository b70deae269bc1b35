/*
 * Reads the device's motion push sensitivity over the message tunnel when the screen opens, shows
 * it on a seek bar snapped to three positions, and sends a new value when the user lets go of the
 * bar. Replies come back asynchronously through OnEtsTunnel and are filtered by serial and reply
 * id, so the activity registers with the shared tunnel processor in onCreate and must unregister
 * in onDestroy. The bar works in levels 1, 50 and 100, while the device uses sensitivities 1 to 3;
 * toLevel and toSensitivity convert between the two. A value being set is held in pendingLevel and
 * only becomes level once the device confirms it.
 */
package com.dortavio.camera.activity.devconfig_old;

import RENVERA.MNEtsTtunelProcessor;
import RENVERA.MNJni;
import RENVERA.inface.IMNEtsTunnelFace;

import android.content.Intent;
import android.os.Bundle;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.DevApi;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.databinding.ActivitySmartItemBinding;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 老协议移动侦测灵敏度: 经消息隧道读取 MotionPushLevel (id 501), 设置 (id 502);
 * 设备灵敏度 1 高 / 2 中 / 3 低, 返回上页以 resultCode 20 带回 "level" (100 / 50 / 1)
 */
public class Old_DevSetSmartActivity extends BaseActivity implements IMNEtsTunnelFace, SeekBar.OnSeekBarChangeListener {

    private ActivitySmartItemBinding binding;
    private LoadingDialog loadingDialog;
    private String devSn;
    /**
     * -1 means no reading has arrived yet. After that it holds the last level the device
     * confirmed, which is used to roll the bar back after a failed set.
     */
    private int level = -1;
    /**
     * Holds the level just sent until reply 502 says whether the device accepted it.
     */
    private int pendingLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySmartItemBinding.inflate(getLayoutInflater());
        setView(binding.getRoot());
        setTvTitle(getString(R.string.name_smart_4));
        devSn = getIntent().getStringExtra("devSn");
        loadingDialog = new LoadingDialog(this).setTimeOut(15000);
        binding.sbSeekBar.setOnSeekBarChangeListener(this);
        MNEtsTtunelProcessor.getInstance().register(this);
        loadingDialog.show();
        BaseApplication.threadPool.execute(() -> MNJni.RequestWithMsgTunnel(devSn, DevApi.getDynicPushLevel));
    }

    /**
     * Any value other than 1 or 2 maps to 1, so 3 and any unexpected value both show as low.
     */
    private static int toLevel(int sensitivity) {
        return sensitivity == 1 ? 100 : sensitivity == 2 ? 50 : 1;
    }

    /**
     * Any level other than 100 or 50 maps to sensitivity 3.
     */
    private static int toSensitivity(int level) {
        return level == 100 ? 1 : level == 50 ? 2 : 3;
    }

    private void showLevel(int lv) {
        // Level 1 is drawn at progress 0 so that low sits at the far left. onProgressChanged is
        // then called directly so the labels and image refresh even when the progress value did
        // not change.
        binding.sbSeekBar.setProgress(lv == 1 ? 0 : lv);
        onProgressChanged(null, binding.sbSeekBar.getProgress(), false);
    }

    @Override
    public void OnEtsTunnel(String sn, String reply, int status) {
        // The tunnel processor is shared, so replies for other devices are ignored here.
        if (devSn == null || !devSn.equals(sn)) {
            return;
        }
        // Switches to the UI thread before touching views and the level fields.
        runOnUiThread(() -> {
            try {
                JSONObject json = new JSONObject(reply);
                int id = json.getInt("id");
                // Replies with any other id are ignored and leave the loading dialog up until its
                // 15 s timeout.
                if (id == 501) {
                    loadingDialog.dismiss();
                    JSONObject table = json.getJSONObject("params").getJSONObject("table");
                    level = toLevel(table.getInt("Sensitivity"));
                    showLevel(level);
                } else if (id == 502) {
                    loadingDialog.dismiss();
                    // A missing result counts as a failure, since optBoolean falls back to false.
                    if (json.optBoolean("result")) {
                        level = pendingLevel;
                        Intent data = new Intent();
                        // Each confirmed set replaces the result, so the previous page receives
                        // the last confirmed level.
                        data.putExtra("level", level);
                        setResult(20, data);
                    } else {
                        showLevel(level);
                        ToastUtils.MyToastCenter(getString(R.string.settings_failed));
                    }
                }
            } catch (JSONException e) {
                // A malformed reply is only logged; the dialog stays up until its timeout.
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The thresholds are 0–33 low, 34–66 moderate, and 67 and up high. For example, progress
        // 50 colours the moderate label and picks the medium image.
        int gray = ContextCompat.getColor(this, R.color.style_gray_2_text_color);
        binding.tvLow.setTextColor(progress <= 33 ? ContextCompat.getColor(this, R.color.style_blue_2_color) : gray);
        binding.tvModerate.setTextColor(progress > 33 && progress <= 66 ? ContextCompat.getColor(this, R.color.style_green_1_color) : gray);
        binding.tvHeight.setTextColor(progress > 66 ? ContextCompat.getColor(this, R.color.style_yellow_1_color) : gray);
        binding.addSmartSetImg.setImageResource(progress > 66 ? R.mipmap.add_set_img_high
                : progress > 33 ? R.mipmap.add_set_img_medium : R.mipmap.add_set_img_low);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        // Snaps using the same thresholds as the colours: released at 70 gives 100, at 40 gives
        // 50, and at 20 gives 1, which is drawn back at 0.
        pendingLevel = progress > 66 ? 100 : progress > 33 ? 50 : 1;
        seekBar.setProgress(pendingLevel == 1 ? 0 : pendingLevel);
        loadingDialog.show();
        // The command is built on the UI thread from the snapped value, so the pool task sends
        // exactly what pendingLevel holds.
        String cmd = DevApi.setOldPushLevel(toSensitivity(pendingLevel));
        BaseApplication.threadPool.execute(() -> MNJni.RequestWithMsgTunnel(devSn, cmd));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 上页用 isAbout 防止重复打开
        Constants.isAbout = false;
        // Without unregistering, tunnel replies would keep reaching this destroyed activity.
        MNEtsTtunelProcessor.getInstance().unregister(this);
        loadingDialog.dismiss();
    }
}
