/*
 * Lets the user switch backlight compensation on or off for one device, and reports the last
 * confirmed state back to the caller. onCreate draws the switch from the isOpen extra. A tap asks
 * LightCompensationManager for the opposite state, and the callback redraws the switch only after
 * the device answers. The result carries openTip: -1 if nothing was confirmed, otherwise 1 or 0
 * for the last confirmed state.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.config.DevSetInterface;
import com.dev.config.LightCompensationManager;
import com.dev.config.bean.LightCompensationBean;
import com.prilalix.views.SettingItemSwitch;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.utils.ToastUtils;

import java.lang.ref.WeakReference;

public class DevLightCompensationActivity extends BaseActivity implements
    BaseActivity.OnBackClickListener {

  @BindView(R.id.breathing_lamp) SettingItemSwitch breathingLamp;

  /**
   * The callback holds this activity weakly, so a reply that arrives after the activity is gone is
   * dropped instead of keeping the activity alive.
   */
  LightCompenCallBack lightCompenCallBack = new LightCompenCallBack(this);
  /**
   * The state requested by the last tap; the callback reads it to know which state a success
   * confirms.
   */
  boolean isTip;
  /**
   * Starts at -1 so the caller can tell "no confirmed change" apart from an explicit off (0) or on
   * (1).
   */
  int openTip = -1;
  String devSn;
  int lightSensitive;
  private LightCompensationManager lightCompensationManager;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setView(R.layout.activity_lightcompensation);
    setTvTitle(getString(R.string.backlight));
    Intent intent = getIntent();
    boolean isOpen = intent.getBooleanExtra("isOpen", false);
    devSn = intent.getStringExtra("devSn");
    // Defaults to 50 when the caller passes no value, and is sent unchanged with every request.
    lightSensitive = intent.getIntExtra("LightSensitive", 50);
    if (isOpen) {
      breathingLamp.setTag("on");
      breathingLamp.setRightImg(R.mipmap.st_switch_on);
    } else {
      breathingLamp.setTag("off");
      breathingLamp.setRightImg(R.mipmap.st_switch_off);
    }
    lightCompensationManager = new LightCompensationManager(lightCompenCallBack);
    setBackClickListener(this);
  }

  /**
   * The tag is not flipped here, only after a successful reply, so a failed request leaves the
   * switch as it was. For example, with the tag at off, a tap sets isTip to true and requests
   * enabling; only a reply then shows on and sets openTip to 1.
   */
  @OnClick(R.id.breathing_lamp) public void onClick() {
    if ("off".equals(breathingLamp.getTag())) {
      isTip = true;
      lightCompensationManager.setLightCompensationConfig(devSn, true, lightSensitive);
    } else {
      isTip = false;
      lightCompensationManager.setLightCompensationConfig(devSn, false, lightSensitive);
    }
  }

  @Override public void onBackClick() {
    Intent intent = new Intent();
    intent.putExtra("openTip", openTip);
    setResult(50, intent);
    finish();
  }

  /**
   * The back key returns the same result as onBackClick, and the event is still handed on to
   * super.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      Intent intent = new Intent();
      intent.putExtra("openTip", openTip);
      setResult(50, intent);
      finish();
    }
    return super.onKeyDown(keyCode, event);
  }


  public static class LightCompenCallBack
      implements DevSetInterface.LightCompensationConfigCallBack {
    WeakReference<DevLightCompensationActivity> activityWeakReference;

    private LightCompenCallBack(DevLightCompensationActivity activity) {
      this.activityWeakReference = new WeakReference<>(activity);
    }

    /**
     * A null bean is ignored, which leaves the switch and openTip unchanged.
     */
    @Override public void onLightCompensationConConfigCallBack(LightCompensationBean bean) {
      if (bean != null) {
        if (activityWeakReference != null && activityWeakReference.get() != null) {
          if (activityWeakReference.get().isTip) {
            activityWeakReference.get().breathingLamp.setTag("on");
            activityWeakReference.get().breathingLamp.setRightImg(R.mipmap.st_switch_on);
            activityWeakReference.get().openTip = 1;
          } else {
            activityWeakReference.get().breathingLamp.setTag("off");
            activityWeakReference.get().breathingLamp.setRightImg(R.mipmap.st_switch_off);
            activityWeakReference.get().openTip = 0;
          }
        }
      }
    }

    /**
     * On error only a toast is shown; the tag and openTip stay as they were.
     */
    @Override public void onLightCompensationConfigBackErr() {
      if (activityWeakReference.get() != null) {
        ToastUtils.MyToastCenter(activityWeakReference.get().getString(R.string.backlight_error));
      }
    }
  }
}
