/*
 * Shows and changes a device's speaker settings: output volume, a voice reminder switch and an
 * offline prompt switch, for the device serial passed in the intent. onCreate sends one multicall
 * request with id 20000. Replies reach OnEtsTunnel, which splits a multicall into child replies
 * and hands each id to refreshUi, where the UI thread updates the matching control. Volume goes
 * out when a drag ends. The voice reminder switch flips only on reply 602, while the offline
 * switch flips at once.
 */
package com.dortavio.camera.activity.devconfig_old;

import RENVERA.MNEtsTtunelProcessor;
import RENVERA.MNJni;
import RENVERA.inface.IMNEtsTunnelFace;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.SettingItemSwitch;
import com.dortavio.camera.DevApi;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.tools.ConfigManager;
import com.dortavio.camera.utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//喇叭设置
public class Old_DevSetVolumeActivity extends BaseActivity implements
    SeekBar.OnSeekBarChangeListener, IMNEtsTunnelFace {

  @BindView(R.id.sb_volume)
  SeekBar volumeSeekBar;
  @BindView(R.id.volume_ig)
  ImageView volumeIg;
  @BindView(R.id.volume_tv)
  TextView volumeTv;
  @BindView(R.id.sis_voice_reminder)
  SettingItemSwitch sisVoiceReminder;
  @BindView(R.id.sis_dev_offline)
  SettingItemSwitch sisDevOffline;
  /**
   * Device serial from the intent extra "sn"; every request here is sent to it.
   */
  String sn;
  private final String TAG = Old_DevSetVolumeActivity.class.getSimpleName();
  private LoadingDialog loadingDialog;
  /**
   * -1 until the voice reminder switch is tapped; 0 records a request for sound on and 1 for sound
   * off, read when the 602 reply arrives.
   */
  int isSet = -1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registers for tunnel replies before any request goes out, so the first reply is not missed;
    // unregistered in onPause and registered again in onResume.
    MNEtsTtunelProcessor.getInstance().register(this);
    setView(R.layout.activity_devset_volume);
    setTvTitle(getString(R.string.set_volume));
    sn = getIntent().getStringExtra("sn");
    volumeSeekBar.setOnSeekBarChangeListener(this);

    loadingDialog = new LoadingDialog(this);
    loadingDialog.setLoadingAVColor(R.color.style_blue_2_color);

    // Devices for which AbilityTools.isFourGEnable returns true get neither switch, though their
    // values are still requested below.
    if (AbilityTools.isFourGEnable(
        (DevicesBean) getIntent().getSerializableExtra("device"))) {
      sisDevOffline.setVisibility(View.GONE);
      sisVoiceReminder.setVisibility(View.GONE);
    }

    // The three DevApi strings are joined with commas inside the params array, so each must
    // already be a full JSON value for the multicall to parse.
    String methods = DevApi.getVolume + "," + DevApi.getVoiceSwitch + "," + DevApi.getOfflineVolume;

    // Id 20000 is what OnEtsTunnel checks to know a reply holds several child replies.
    String multicall =
        "{\"id\":20000,\"method\":\"system.multicall\",\"params\":[ " + methods + "]}";

    loadingDialog.show();
    // The tunnel request runs on a new thread instead of the UI thread; its reply comes back
    // through OnEtsTunnel.
    new Thread(new Runnable() {
      @Override
      public void run() {
        MNJni.RequestWithMsgTunnel(sn, multicall);
      }
    }).start();
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {

  }

  /**
   * Runs for user drags and also for setProgress in refreshUi, so the label and icon follow the
   * loaded volume too; e.g. progress 0 shows 0% with the small icon.
   */
  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    volumeTv.setText(progress + "%");


    if (progress == 0) {
      volumeIg.setImageResource(R.mipmap.set_sound_icon_s);
    } else {
      volumeIg.setImageResource(R.mipmap.set_sound_icon_big);
    }

  }

  /**
   * Volume is sent only when a drag ends, not on each step, and setProgress from a reply does not
   * trigger this, so loading never writes back.
   */
  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {

    // The progress becomes the one-element table, e.g. 35 gives "table":[35] with id 192; no
    // refreshUi case handles id 192, so that reply only closes the dialog.
    String setVolume = "{\"method\":\"configManager.setConfig\",\"params\":"
        + "{\"name\":\"AudioOutputVolume\",\"table\":"
        + "[" + Math.round(volumeSeekBar.getProgress()) + "],\"options\":\"\"},\"id\":192}";

    LogUtil.d(TAG, setVolume);
    new Thread(new Runnable() {
      @Override
      public void run() {
        MNJni.RequestWithMsgTunnel(sn, setVolume);
      }
    }).start();
  }

  /**
   * Any reply closes the loading dialog first; sn and type are not checked, so replies are matched
   * only by id.
   */
  @Override
  public void OnEtsTunnel(String sn, String json, int type) {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }

    LogUtil.i(TAG, "OnEtsTunnel" + json);
    JSONObject jsonObject = null;
    try {
      int id = 0;

      jsonObject = new JSONObject(json);
      id = jsonObject.getInt("id");

      // A multicall reply carries params as an array of JSON strings, each parsed on its own and
      // routed by its own id, e.g. a child with id 187 moves the seek bar.
      if (id == 20000) {
        JSONArray array = jsonObject.getJSONArray("params");
        for (int j = 0; j < array.length(); j++) {
          String msg = array.getString(j);
          JSONObject params = new JSONObject(msg);
          int childId = params.getInt("id");
          refreshUi(childId, params);
        }
      } else {
        refreshUi(id, jsonObject);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Posts the work to the UI thread so it can touch views whatever thread OnEtsTunnel runs on; ids
   * with no case are ignored.
   */
  public void refreshUi(final int id, final JSONObject jsonObject) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        try {
          switch (id) {
            case 187:
              // params is parsed again as JSON and table as an array whose first entry is the
              // volume, e.g. table [60] sets the bar to 60.
              String volumeParams = jsonObject.getString("params");
              JSONObject volumeParamsJson = new JSONObject(volumeParams);
              JSONArray volumeTable = new JSONArray(volumeParamsJson.getString("table"));
              int progress = volumeTable.getInt(0);
              volumeSeekBar.setProgress(progress);
              break;
            case 601:
              String params = jsonObject.getString("params");
              JSONObject paramsJson = new JSONObject(params);
              boolean silent;
              // The device may send table as a boolean or as 0/1; true or 1 means silent mode,
              // shown as the switch off.
              try {
                silent = paramsJson.getBoolean("table");
              } catch (Exception e) {
                silent = paramsJson.getInt("table") == 1;
              }

              if (silent) {
                sisVoiceReminder.setTag("off");
                sisVoiceReminder.setRightImg(R.mipmap.st_switch_off);
              } else {
                sisVoiceReminder.setTag("on");
                sisVoiceReminder.setRightImg(R.mipmap.st_switch_on);
              }

              break;
            case 602:
              // 用户手动 去设置声音开关
              if (isSet == 0) {
                sisVoiceReminder.setTag("on");
                sisVoiceReminder.setRightImg(R.mipmap.st_switch_on);
              } else if (isSet == 1) {
                sisVoiceReminder.setTag("off");
                sisVoiceReminder.setRightImg(R.mipmap.st_switch_off);
              }
              break;
            case 302:
              // 掉线提示音 开关
              if (jsonObject.has("params")) {

                String offlineParams = jsonObject.getString("params");
                JSONObject offlineParamsJson = new JSONObject(offlineParams);
                boolean offlinePrompt;
                try {
                  offlinePrompt = offlineParamsJson.getBoolean("table");
                } catch (Exception e) {
                  offlinePrompt = offlineParamsJson.getInt("table") == 1;
                }

                if (offlinePrompt) {
                  sisDevOffline.setTag("on");
                  sisDevOffline.setRightImg(R.mipmap.st_switch_on);
                } else {
                  sisDevOffline.setTag("off");
                  sisDevOffline.setRightImg(R.mipmap.st_switch_off);
                }
              } else {
                sisDevOffline.setTag("off");
                sisDevOffline.setRightImg(R.mipmap.st_switch_off);
              }

              break;
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    });
  }

  @Override
  protected void onPause() {
    super.onPause();
    MNEtsTtunelProcessor.getInstance().unregister(this);
    if (loadingDialog != null) {
      loadingDialog.dismiss();
      // The dialog is dropped here and rebuilt in onResume before onClick can show it again.
      loadingDialog = null;

    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    MNEtsTtunelProcessor.getInstance().register(this);
    if (loadingDialog == null) {
      loadingDialog = new LoadingDialog(this);
      loadingDialog.setLoadingAVColor(R.color.style_blue_2_color);
    }
  }

  /**
   * The offline switch flips at once and the change goes through ConfigManager, while the voice
   * reminder request is sent here and the switch waits for reply 602.
   */
  @OnClick({R.id.sis_dev_offline, R.id.sis_voice_reminder})
  public void onClick(View view) {
    switch (view.getId()) {

      case R.id.sis_dev_offline:
        // A tag that is not "off", including no tag before any reply, counts as on, so the first
        // tap then turns the prompt off.
        if ("off".equals(sisDevOffline.getTag())) {
          sisDevOffline.setTag("on");
          sisDevOffline.setRightImg(R.mipmap.st_switch_on);
          loadingDialog.show();
          ConfigManager.setCamOfflinePrompt(sn, true);
        } else {
          sisDevOffline.setTag("off");
          sisDevOffline.setRightImg(R.mipmap.st_switch_off);
          loadingDialog.show();
          ConfigManager.setCamOfflinePrompt(sn, false);
        }

        break;


      case R.id.sis_voice_reminder:
        // 声音提醒功能
        if ("off".equals(sisVoiceReminder.getTag())) {
          isSet = 0;
          setVoiceReminderSwitch(false);
        } else {
          isSet = 1;
          setVoiceReminderSwitch(true);
        }
        break;
    }
  }


  /**
   * isOpen is the Sound.SilentMode value, so true silences the device; e.g. true sends
   * "params":{"name":"Sound.SilentMode","table":true} with id 602.
   */
  public void setVoiceReminderSwitch(boolean isOpen) {
    loadingDialog.show();
    String name = "Sound.SilentMode";
    String table = "" + isOpen;

    String setVoiceReminder =
        "{\"id\":602,\"method\":\"configManager.setConfig\",\"params\":"
            + "{\"name\":\""
            + name
            + "\",\"table\":"
            + table
            + "}}";
    new Thread(new Runnable() {
      @Override
      public void run() {
        MNJni.RequestWithMsgTunnel(sn, setVoiceReminder);
      }
    }).start();
  }
}
