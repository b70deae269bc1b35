/*
 * Lets the user choose how many times the device siren plays, from 1 to 5. The current count and
 * alarm flags arrive in the intent, and the row matching the count shows its check mark. Tapping a
 * row stores the choice in timesTip and sends an alarm-mode request with that count. The success
 * callback then moves the check mark and shows a toast. On back, the chosen count is returned to
 * the caller under result code 999.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.config.AlartModeManager;
import com.dev.config.DevSetInterface;
import com.dev.config.bean.AlartBean;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.utils.ToastUtils;

public class DevPlayAudioTimesActivity extends BaseActivity implements DevSetInterface.AlartConfigCallBack , BaseActivity.OnBackClickListener {

    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.rl_3)
    RelativeLayout rl3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.rl_4)
    RelativeLayout rl4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.rl_5)
    RelativeLayout rl5;
    /**
     * The count passed in. Values other than 1 to 5 leave every check mark at its layout default.
     */
    private int playCount;
    /**
     * These three flags are sent back unchanged on every request, so only the play count differs.
     */
    private boolean audioEnable;
    private boolean whiteLightFlash;
    private boolean policeLight;
    private AlartModeManager alartModeManager;
    private String devSn;
    private LoadingDialog loadingDialog;
    /**
     * Stays -1 until a row is tapped, so leaving without a tap returns -1 as playCount.
     */
    private int timesTip = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_dev_play_audio_time);
        setTvTitle(getString(R.string.dev_siren_times));
        loadingDialog = new LoadingDialog(this);
        playCount = getIntent().getIntExtra("playCount", 0);
        audioEnable = getIntent().getBooleanExtra("audioEnable", false);
        whiteLightFlash = getIntent().getBooleanExtra("whiteLightFlash", false);
        policeLight = getIntent().getBooleanExtra("policeLight", false);
        devSn = getIntent().getStringExtra("devSn");
        // Exactly one of iv1 to iv5 is made visible, matching the incoming count.
        if (playCount == 1) {
            iv1.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.GONE);
            iv3.setVisibility(View.GONE);
            iv4.setVisibility(View.GONE);
            iv5.setVisibility(View.GONE);
        }else if (playCount == 2){
            iv1.setVisibility(View.GONE);
            iv2.setVisibility(View.VISIBLE);
            iv3.setVisibility(View.GONE);
            iv4.setVisibility(View.GONE);
            iv5.setVisibility(View.GONE);
        }else if (playCount == 3){
            iv1.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            iv3.setVisibility(View.VISIBLE);
            iv4.setVisibility(View.GONE);
            iv5.setVisibility(View.GONE);
        }else if (playCount == 4){
            iv1.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            iv3.setVisibility(View.GONE);
            iv4.setVisibility(View.VISIBLE);
            iv5.setVisibility(View.GONE);
        }else if (playCount == 5){
            iv1.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            iv3.setVisibility(View.GONE);
            iv4.setVisibility(View.GONE);
            iv5.setVisibility(View.VISIBLE);
        }
        alartModeManager = new AlartModeManager(this);
        setBackClickListener(this);
    }

    /**
     * Every row follows the same steps: record its count, show the dialog, and send the mode with
     * that count as the last argument.
     */
    @OnClick({R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.rl_5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_1:
                timesTip = 1;
                loadingDialog.show();
                alartModeManager.setAlartModeCallBack(devSn, 4, audioEnable, whiteLightFlash, policeLight, 1);
                break;
            case R.id.rl_2:
                timesTip = 2;
                loadingDialog.show();
                alartModeManager.setAlartModeCallBack(devSn, 4, audioEnable, whiteLightFlash, policeLight, 2);
                break;
            case R.id.rl_3:
                timesTip = 3;
                loadingDialog.show();
                alartModeManager.setAlartModeCallBack(devSn, 4, audioEnable, whiteLightFlash, policeLight, 3);
                break;
            case R.id.rl_4:
                timesTip = 4;
                loadingDialog.show();
                alartModeManager.setAlartModeCallBack(devSn, 4, audioEnable, whiteLightFlash, policeLight, 4);
                break;
            case R.id.rl_5:
                timesTip = 5;
                loadingDialog.show();
                alartModeManager.setAlartModeCallBack(devSn, 4, audioEnable, whiteLightFlash, policeLight, 5);
                break;
        }
    }

    @Override
    public void onAlartConfigCallBack(AlartBean alartBean) {
        // The dialog is closed before the check marks change.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        try {
            // The mark follows timesTip, the last row tapped. The returned alartBean is not read.
            if (timesTip == 1) {
                iv1.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.GONE);
                iv4.setVisibility(View.GONE);
                iv5.setVisibility(View.GONE);
            }else if (timesTip == 2){
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.VISIBLE);
                iv3.setVisibility(View.GONE);
                iv4.setVisibility(View.GONE);
                iv5.setVisibility(View.GONE);
            }else if (timesTip == 3){
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.VISIBLE);
                iv4.setVisibility(View.GONE);
                iv5.setVisibility(View.GONE);
            }else if (timesTip == 4){
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.GONE);
                iv4.setVisibility(View.VISIBLE);
                iv5.setVisibility(View.GONE);
            }else if (timesTip == 5){
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.GONE);
                iv4.setVisibility(View.GONE);
                iv5.setVisibility(View.VISIBLE);
            }
            // This toast appears whenever the callback fires, whatever the bean contains.
            ToastUtils.MyToastCenter(getString(R.string.set_camera_succ));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAlartConfigBackErr() {

    }

    @Override
    protected void onDestroy() {
        // The manager is released before super.onDestroy.
        if (alartModeManager != null) {
            alartModeManager.onRelease();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set first, and super then handles the back key as usual.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            initFinish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initFinish() {
        Intent intent = new Intent();
        // Returns the last tapped count, or -1 if nothing was tapped.
        intent.putExtra("playCount", timesTip);
        // The caller must check for result code 999 to read playCount.
        setResult(999, intent);
    }

    @Override
    public void onBackClick() {
        initFinish();
        finish();
    }

}
