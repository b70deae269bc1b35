/*
 * Lets the user pick one of two installation images and sends the matching video setting to the
 * device at Constants.sn before moving on to AddSmartActivity. Tapping an image records the choice
 * in flipRequestId and swaps both images to mark it, and the continue button shows a toast until a
 * choice exists. setVideoInOptionsConfig sets flip and mirror both off for the top image and both
 * on for the bottom one. When AddDeviceTypeManager reports the newer path, it sends them through
 * VideoInfoManager; otherwise it sends a JSON multicall on a background thread through MNJni.
 */
package com.dortavio.camera.activity.adddev;

import RENVERA.MNJni;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.config.VideoInfoManager;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.bean.SetVideoInOptBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.ToastUtils;

public class AddDeviceInstallActivity extends BaseActivity {
  @BindView(R.id.dialog_img_top)
  ImageView dialogImgTop;
  @BindView(R.id.dialog_img_down)
  ImageView dialogImgDown;
  @BindView(R.id.goHomeBtn)
  Button goHomeBtn;
  private LoadingDialog loadingDialog;
  /**
   * Created lazily the first time the newer path is used and released in onDestroy.
   */
  VideoInfoManager videoInfoManager;
  /**
   * Four configManager.setConfig bodies for channel 0: topOne and setP set VideoInOptions[0].Flip
   * and .Mirror with table false, downOne and setP1 with table true; setVideoInOptionsConfig joins
   * one pair into a multicall.
   */
  String topOne = "{\"id\":411,\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"VideoInOptions" +
      "[0].Flip\",\"table\":false,\"options\":\"\"}}", setP = "{\"id\":158," +
      "\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"VideoInOptions[0].Mirror\",\"table\":false}}"
      , downOne = "{\"id\":412,\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"VideoInOptions" +
      "[0].Flip\",\"table\":true,\"options\":\"\"}}", setP1 = "{\"id\":158," +
      "\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"VideoInOptions[0].Mirror\",\"table\":true}}";
  /**
   * Starts at 10000, which matches neither choice, so continue shows the bind_install_type toast
   * until an image is tapped; the top image sets 40000 and the bottom one 50000.
   */
  int flipRequestId=10000;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setView(R.layout.activity_add_devinstall);
    setTvTitle(getString(R.string.add_install));
    dialogImgTop.setImageResource(R.mipmap.add_install_img_up);
    dialogImgDown.setImageResource(R.mipmap.add_install_img_down);
    loadingDialog = new LoadingDialog(this).setTimeOut(5000).setCancelEnable(false);
  }

  @OnClick({R.id.dialog_img_top, R.id.dialog_img_down, R.id.goHomeBtn})
  public void onClick(View view) {
    switch (view.getId()){
      case R.id.dialog_img_top:
        flipRequestId=40000;
        dialogImgTop.setImageResource(R.mipmap.add_install_img_pre);
        dialogImgDown.setImageResource(R.mipmap.add_install_img_down);
        // Restyles the continue button once either image has been chosen.
        goHomeBtn.setBackgroundResource(R.mipmap.btn_normal);
        break;
      case R.id.dialog_img_down:
        flipRequestId=50000;
        dialogImgTop.setImageResource(R.mipmap.add_install_img_up);
        dialogImgDown.setImageResource(R.mipmap.add_install_img_down_pre);
        goHomeBtn.setBackgroundResource(R.mipmap.btn_normal);
        break;
      case R.id.goHomeBtn:
          // The button is disabled before sending so a second tap cannot send the setting twice;
          // the top choice passes false and the bottom choice true.
          if(flipRequestId==40000){
              goHomeBtn.setEnabled(false);
              setVideoInOptionsConfig(false);
              startActivity(new Intent(this, AddSmartActivity.class));
              finish();
          }else if(flipRequestId==50000){
              goHomeBtn.setEnabled(false);
              setVideoInOptionsConfig(true);
              startActivity(new Intent(this, AddSmartActivity.class));
              finish();
          }
          else{
              ToastUtils.MyToastCenter(getString(R.string.bind_install_type));
          }
        break;

    }
  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // May still be null when the multicall path was taken or nothing was sent.
    if (videoInfoManager != null) {
      videoInfoManager.onRelease();
      videoInfoManager = null;
    }
  }

  public void setVideoInOptionsConfig(final boolean isUpDown){
    // If the manager has a device ability record, isContainDevAbilityToNewPro decides; otherwise
    // isSupportToNewSdk does. Either way, true selects the VideoInfoManager path.
    if (AddDeviceTypeManager.getInstance().isHasDeviceAbility() ? AddDeviceTypeManager.getInstance().isContainDevAbilityToNewPro() : AddDeviceTypeManager.getInstance().isSupportToNewSdk()){
      // Flip and Mirror both follow isUpDown, while channel 0 and DayNightColor 1 are sent the
      // same for either choice.
      SetVideoInOptBean setVideoInOptBean = new SetVideoInOptBean();
      setVideoInOptBean.setChannel(0);
      setVideoInOptBean.setDayNightColor(1);
      setVideoInOptBean.setFlip(isUpDown);
      setVideoInOptBean.setMirror(isUpDown);
      if (videoInfoManager == null) {
        videoInfoManager = new VideoInfoManager(null);
      }
      videoInfoManager.setVideoInOptionsConfig(Constants.sn,setVideoInOptBean);
    }else {
      String multicall = "";
      String config1;
      // For example, isUpDown false gives topOne + "," + setP, and true replaces them with downOne
      // and setP1, so the params array always holds exactly two requests.
      config1 = topOne + "," + setP;
      if(isUpDown){
        config1 = downOne + "," + setP1;
      }
      multicall = "{\"id\":30000,\"method\":\"system.multicall\",\"params\":[ "+config1+"]}";
      final String finalMulticall = multicall;
      // The native request runs on its own thread so it stays off the main thread; the activity
      // finishes right after this call returns.
      new Thread(new Runnable() {
        @Override
        public void run() {
          MNJni.RequestWithMsgTunnel(Constants.sn, finalMulticall);
        }
      }).start();
    }

  }
}
