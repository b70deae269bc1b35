package com.dortavio.camera.activity.homepage;

import RENVERA.MNAPPIDMProcessor;
import RENVERA.MNEtsTtunelProcessor;
import RENVERA.MNJni;
import RENVERA.MNRingProcessor;
import RENVERA.MNlowPowerOnLineProcessor;
import RENVERA.inface.IMNAPPIDMFace;
import RENVERA.inface.IMNEtsTunnelFace;
import RENVERA.inface.IMNRingFace;
import RENVERA.inface.IMNlowPowerDeviceFace;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import com.dev.config.DevSetInterface;
import com.dev.config.TFStorageManager;
import com.prilalix.decrypt.EncryptedDeviceManager;
import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.Tab_AlarmControlView;
import com.prilalix.views.Tab_DeviceVoice_View;
import com.prilalix.views.Tab_LightView;
import com.prilalix.views.Tab_TimeVideoView;
import com.prilalix.views.Tab_TurationStorageView;
import com.prilalix.views.Tab_ZTPControlView;
import com.prilalix.views.WifiDialog;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.DevApi;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.adddev.mvp.ap.ApHostpotView;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.WifiSignBean;
import com.dortavio.camera.fragment.live.LivePopDialogFragment;
import com.dortavio.camera.presenter.AlarmModifyStateHelper;
import com.dortavio.camera.presenter.DevIsOnlineHelper;
import com.dortavio.camera.presenter.DoorWakeUpHeper;
import com.dortavio.camera.presenter.PointVideoHelper;
import com.dortavio.camera.presenter.ShakingPrePositionDelHelper;
import com.dortavio.camera.presenter.ShakingPrePositionListHelper;
import com.dortavio.camera.presenter.viewinface.DevIsOnlineView;
import com.dortavio.camera.presenter.viewinface.DoorWakeUpView;
import com.dortavio.camera.presenter.viewinface.ShakingPrePositionDelView;
import com.dortavio.camera.presenter.viewinface.ShakingPrePositionListView;
import com.dortavio.camera.tools.GetTFCardManager;
import com.dortavio.camera.tools.GlobalSignalManager;
import com.dortavio.camera.tools.LiveTimingTaskManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.widget.MTimerTask;
import com.dortavio.camera.widget.media.PlayCloudAlarmDlg;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class LivePlayActivity extends AppCompatActivity implements ShakingPrePositionDelView, ShakingPrePositionListView,
		DevSetInterface.TFStorageCallBack,
		GetTFCardManager.OnTfCardInfoListener,
		IMNEtsTunnelFace, DevIsOnlineView, DoorWakeUpView, IMNRingFace, LivePopDialogFragment.NoticeDialogListener,
		Tab_TimeVideoView.TimeVideoListener, IMNlowPowerDeviceFace, IMNAPPIDMFace, ApHostpotView, GlobalSignalManager.OnGlobalSignalListener,
		Tab_TurationStorageView.OnTurationClickListener {
	
	private String TAG = LivePlayActivity.class.getSimpleName();
	public static LivePlayActivity Instance;
	public static boolean isDestory = false;
	
	private boolean isGotoRulerPlay = false;
	private boolean isFristPlay = true;
	private boolean isCollection = false;
	private boolean isFiveArrived;
	boolean isCurrentResume;
	private boolean isPermissionRequestComplete;
	
	@BindView(R.id.tv_title)
	TextView tvTitle;
	
	@BindView(R.id.mn_play_control)
	PrilaLixPlayControl mnPlayControl;// 视频播放器
	@BindView(R.id.btnVideoTape)
	ImageView btnVideoTape;
	@BindView(R.id.btnVoice)
	ImageView btnVoice;
	@BindView(R.id.btn_phone)
	ImageView btnPhone;
	@BindView(R.id.tab_LightControlView)
	Tab_LightView tabLightView;
	@BindView(R.id.tab_AlarmControlView)
	Tab_AlarmControlView tabAlarmControlView;
	@BindView(R.id.tab_device_voice_view)
	Tab_DeviceVoice_View tab_deviceVoice_view;
	@BindView(R.id.tab_time_video_View)
	Tab_TimeVideoView tabTimeVideoView;
	@BindView(R.id.ztp_control_view)
	Tab_ZTPControlView ztpControlView;

	@BindView(R.id.tab_turation_storage_view)
	Tab_TurationStorageView tabTurationStorageView;

	private MyHandler myHandler = new MyHandler(this);
	
	WifiDialog wifiDialog;
	// 设备
	private DevicesBean mDevice;

	private long click_time;

	private OrientationEventListener mOrientationListener;

	private TFStorageManager storageManager;

	LoadingDialog zProgressHUD;

	private AlarmModifyStateHelper modifyStateHelper;
	private ShakingPrePositionDelHelper shakingDelHelper;
	private ShakingPrePositionListHelper shakingListHelper;
	private DevIsOnlineHelper devIsOnlineHelper;
	private DoorWakeUpHeper doorWakeUpHeper;
	private PointVideoHelper pointVideoHelper;
	private int linkMode;
	private PlayCloudAlarmDlg cloudAlarmDlg;

	@BindView(R.id.iv_switch_stream)
	ImageView ivSwitchStream;
	
	public void setAlarmRefesh() {
		if (tabAlarmControlView != null) {
			tabAlarmControlView.setRfresh();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 2022 refreshes the storage view whatever the result code is.
		if(2022 == requestCode) {
			tabTurationStorageView.setDeviceInfo(mDevice);
		}else if(requestCode == 1000&&resultCode==200 ) {
			isCollection=false;
			shakingListHelper.getShakingPrePositionList(mDevice.getId());// 获取预置点列表
		}else if(requestCode == 2000) {
			isCurrentResume  = true;
			isFiveArrived =false;
			click_time = System.currentTimeMillis();
			mnPlayControl.setFourGGone();
			if(mDevice != null && AbilityTools.isFourGEnable(mDevice)){
				ivSwitchStream.setTag(String.valueOf(1));
				ivSwitchStream.setImageResource(R.mipmap.live_list_btn_flu);
				mnPlayControl.startLive(1);
			} else {
				ivSwitchStream.setTag(String.valueOf(0));
				ivSwitchStream.setImageResource(R.mipmap.live_list_btn_hd);
				mnPlayControl.startLive(0);
			}
			if(mDevice != null && AbilityTools.isSupportTimeMachine(mDevice)) {
				if(tabTimeVideoView != null)
				tabTimeVideoView.setDeviceInfo(mDevice);
			}
		}else if(requestCode == 888) {
			if(Constants.devNameTipMap != null && Constants.devNameTipMap.containsKey(mDevice.getSn())) {
				tvTitle.setText(Constants.devNameTipMap.get(mDevice.getSn()));
				mDevice.setDev_name(Constants.devNameTipMap.get(mDevice.getSn()));
				Constants.devNameTipMap.remove(mDevice.getSn());
			}
			setDoubletalk(SharedPreferUtils.getBoolean("isDoubletalk", mDevice.getSn(), AbilityTools.isSupportTalk(mDevice)));
			if (ztpControlView != null)
			ztpControlView.setDeviceInfo(mDevice);
		}else if (requestCode == 8081) {
			if(mDevice != null && AbilityTools.isSupportTimeMachine(mDevice)) {
				if(tabTimeVideoView != null)
					tabTimeVideoView.setDeviceInfo(mDevice);
			}
		}else if (resultCode == 10) {
			int Whitetip = data.getIntExtra("Whitetip", -1);
			tabLightView.setReptRefresh(Whitetip);
		}
	}

	public void setRept(int status) {
		tabLightView.setReptRefresh(status);
	}

	public void setVoiceReset() {
		if (tab_deviceVoice_view != null && mDevice != null) {
				tab_deviceVoice_view.getVoice(mDevice);
		}
	}
	
	// -----------生命周期-----------//
	// 显示当前Activity
	// 获取到焦点时调用
	@Override
	protected void onResume() {
		super.onResume();
	    // A swipe verification dialog left open from before the pause is dropped, and its attempt
	    // counter starts again from zero.
	    if (mnPlayControl.prineToDialog != null){
			mnPlayControl.prineToDialog.dismiss();
			Constants.SWIPE_VERIFY_COUNT = 0;

		}
	    LogUtil.i(TAG, "startLinkToDevice ==== onResume ==="+isFristPlay+" , "+isGotoRulerPlay+" , "+isPermissionRequestComplete);
		// Only a return to this page resumes the stream: never on the first resume, not after
		// coming back from ruler playback, and not before permission handling has finished.
		if (!isFristPlay && !isGotoRulerPlay &&  isPermissionRequestComplete) {
			// While the cloud alarm dialog is showing, the live task is left paused.
			if( cloudAlarmDlg == null || cloudAlarmDlg != null  && !cloudAlarmDlg.isShowing()) {
				LogUtil.i(TAG, "==== onResume ===");
				click_time = System.currentTimeMillis();
				String pwd = EncryptedDeviceManager.getInstance().getCurrentPassword(mDevice.getSn());
				// An encrypted device with no stored password gets the fixed value "_1" set on the
				// video task before the task resumes.
				if(mDevice.getEncryption() == 1 &&  TextUtils.isEmpty(pwd)) {
					pwd = "_1";
					MNJni.SetTaskCryptorPassword(mnPlayControl.getVideoTaskContext(), mDevice.getSn(), pwd);
				}
				mnPlayControl.setVideoOpenFalse();
				// This flag is used once. A low-power device without 4G that is coming back to the
				// foreground clears the flag and skips mnts_Resume here.
				if (AbilityTools.isLowPowerDev(mDevice) && !AbilityTools.isFourGEnable(mDevice) && Constants.isLowBackToForGroundComing) {//低功耗非4G设备走检测不播放直播了
					LogUtil.i(TAG, "==== onResume isLowBackToForGroundComing ===");
					Constants.isLowBackToForGroundComing = false;
				} else {
					mnPlayControl.mnts_Resume();
				}
			}
		}
		mnPlayControl.setRender();
		// These flags are reset after the checks above, so the next resume counts as an ordinary
		// return.
		isFristPlay = false;
		isGotoRulerPlay = false;
		isFiveArrived =false;
		// A 4G device whose signal model is not 2 also starts the destroy-task looper.
		if(AbilityTools.isFourGEnable(mDevice) && mDevice.getSignalModel() != 2 ) {
			setDestoryTaskLooper();
		}
	}

	// 退出当前Activity(不一定是完全退出
	// 失去焦点时候调用
	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.i(TAG, "onPause isGotoRulerPlay : " + isGotoRulerPlay + " , isClickTalk : " + isPermissionRequestComplete+" ,isDestory : "+isDestory);
		// No pause or flow report is made when leaving for ruler playback, before permissions are
		// settled, while the page is being destroyed, or when isFiveArrived is set.
		if (!isGotoRulerPlay && isPermissionRequestComplete && !isDestory && !isFiveArrived) {
			LogUtil.i(TAG, "==== onPause ===");
			if (mDevice.getType() != 4) {
				if (mDevice.getLogo_type() == 0 && mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal() ) {
					mnPlayControl.setDevPic();
				}
			}

			mnPlayControl.mnts_Paused();
			if (mDevice != null && pointVideoHelper != null) {
				// The flow reported is the amount since the last snapshot. With a snapshot of 500
				// and a total of 1200 it reports 700. If the total has dropped below the snapshot
				// (for example 300), the whole total, 300, is reported instead of a negative
				// value.
				if ((mnPlayControl.getTotalFlow() - pointVideoHelper.CutentFlowTip) >= 0) {
					pointVideoHelper.setPointVideoData(mDevice.getSn(), click_time, mnPlayControl.getVideoOpenTime(), System.currentTimeMillis(), mnPlayControl.getTotalFlow() - pointVideoHelper.CutentFlowTip, wifiSignal, signalQuality, link_way, 1);
				}else{
					pointVideoHelper.setPointVideoData(mDevice.getSn(), click_time, mnPlayControl.getVideoOpenTime(), System.currentTimeMillis(), mnPlayControl.getTotalFlow(), wifiSignal, signalQuality, link_way, 1);
				}
				LogUtil.i("PointVideoHelper HJZ",mnPlayControl.getTotalFlow()+",,,,,"+ pointVideoHelper.CutentFlowTip);
					// The snapshot moves to the current total so the next report covers only new
					// traffic.
					pointVideoHelper.CutentFlowTip = mnPlayControl.getTotalFlow();

				mnPlayControl.setVideoOpenFalse();

			}

			Constants.SWIPE_VERIFY_COUNT = 0;

		}
	}



	// 退出当前Activity
	// 不可见的时候调用
	@Override
	protected void onStop() {
		// ISCLICK is set before super.onStop().
		Constants.ISCLICK = true;
		super.onStop();
		Constants.isVideoing = false;
		LogUtil.i(TAG, "--- onStop ---");
		
	}
	
	// 退出当前Activity
	@Override
	protected void onDestroy() {
		// Pending handler work is removed before teardown, so no queued message runs against
		// released views.
		if (myHandler != null) {
		myHandler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
		if (mOrientationListener != null) {
			mOrientationListener.disable();
		}
		if (tabLightView != null) {
			tabLightView.stopStateTimer();
		}
		DevApi.devOnlineIsLiveHashMap.remove("keySn");
		LiveTimingTaskManager.getInstance().destory();
		MNlowPowerOnLineProcessor.getInstance().unregister(this);
		MNAPPIDMProcessor.getInstance().unregister(this);
		GlobalSignalManager.getInstance().unsubscribe(this);
		EventBus.getDefault().unregister(this);
		MNEtsTtunelProcessor.getInstance().unregister(this);
		// MNRingProcessor is unregistered only for low-power devices.
		if (AbilityTools.isLowPowerDev(mDevice)) {
			MNRingProcessor.getInstance().unregister(this);
		}
		if (mTimer != null){
			mTimer.stopPostDelay();
		}
		if (myHandler != null){
			myHandler.removeMessages(1300);
		}
		if(tabTimeVideoView != null) {
			tabTimeVideoView.release();
		}

		// The final flow report uses the same delta rule as onPause. The snapshot is then zeroed
		// and the helper dropped, so no later report is sent.
		if (pointVideoHelper != null && !isFiveArrived) {
			if ((mnPlayControl.getTotalFlow() - pointVideoHelper.CutentFlowTip) >= 0) {
				pointVideoHelper.setPointVideoData(mDevice.getSn(), click_time, mnPlayControl.getVideoOpenTime(), System.currentTimeMillis(), mnPlayControl.getTotalFlow() - pointVideoHelper.CutentFlowTip, wifiSignal, signalQuality, link_way, 1);
			}else{
				pointVideoHelper.setPointVideoData(mDevice.getSn(), click_time, mnPlayControl.getVideoOpenTime(), System.currentTimeMillis(), mnPlayControl.getTotalFlow(), wifiSignal, signalQuality, link_way, 1);
			}
			mnPlayControl.setVideoOpenFalse();
			pointVideoHelper.CutentFlowTip = 0.0;
			pointVideoHelper = null;
		}

		if(storageManager != null) {
			storageManager.onRelease();
			storageManager = null;
		}
		if (modifyStateHelper != null) {
			modifyStateHelper = null;
		}
		if (shakingDelHelper != null) {
			shakingDelHelper = null;
		}
		if (shakingListHelper != null) {
			shakingListHelper = null;
		}
		if (zProgressHUD != null) {
			zProgressHUD.dismiss();
			zProgressHUD = null;
		}
		if (devIsOnlineHelper != null) {
			devIsOnlineHelper.onDestory();
			devIsOnlineHelper = null;
		}
		if (doorWakeUpHeper != null) {
			doorWakeUpHeper.onDestory();
			doorWakeUpHeper = null;
		}
		if (ztpControlView != null) {
			ztpControlView.onDestroy();
		}

		LogUtil.WriteLog(TAG, "", "ANDROID 离开直播页面");
		cancelWifiTimerTask();
		if (myHandler != null) {
			myHandler.removeMessages(9000);
		}
		// Clearing Instance last keeps the static reference valid through the rest of the
		// teardown.
		BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
		Instance = null;
	}

	// 离开直播页前停止录像、通话与音频
	public void gotoOtherActivity() {
		// Recording, talk and audio are stopped according to the "on" tags on their buttons.
		if ("on".equals(btnVideoTape.getTag())) {
			mnPlayControl.stopRecord();
		}
		// During a phone talk only the talk is stopped. Otherwise the voice output is switched off
		// if it is on, and talk is paused.
		if ("on".equals(btnPhone.getTag())) {
			mnPlayControl.stopPhoneTalk();
		} else {
			if ("on".equals(btnVoice.getTag())) {
				setVoiceOpen(false);
			}
			mnPlayControl.talkPause();
		}
		if (mTimer != null) {
			mTimer.stopPostDelay();
		}
	}

	/**
	 * 延迟开启音频的定时器
	 **/
	Timer m_timeSr;
	TimerTask m_timeTasSk;
	/**
	 * Schedules startAudio 600 ms from now. Any earlier pending request is cancelled first, so at
	 * most one is ever waiting.
	 */
	public void startYTZTimerTask() {
		try {
			cancelYTZTimerTask();
			if (m_timeSr == null) {
				m_timeSr = new Timer();
			}
			if (m_timeTasSk == null) {
				m_timeTasSk = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(() -> {
							// The voice tag is read again when the task fires, so switching voice
							// off during the delay stops audio from starting. The work runs on the
							// UI thread because it touches views.
							if ("on".equals((String) btnVoice.getTag()) && mnPlayControl != null) {
								mnPlayControl.startAudio();
							}
						});
					}
				};
			}
			m_timeSr.schedule(m_timeTasSk, 600);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A cancelled Timer or TimerTask cannot be scheduled again. Both are therefore nulled here and
	 * built fresh on the next start.
	 */
	public void cancelYTZTimerTask() {
		try {
			if (m_timeSr != null) {
				m_timeSr.cancel();
				m_timeSr = null;
			}
			if (m_timeTasSk != null) {
				m_timeTasSk.cancel();
				m_timeTasSk = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

//	判断WiFi弹窗是否已经显示
	boolean hasBeenShown = false;
	//获取是否开启WiFi不佳给出弹窗提示
	private String readDevWifi;
	//存储WiFi信号
	List<WifiSignBean> listWifi = new ArrayList<>();
	private int wifiSignal;
	private int signalQuality;
	private int link_way = -1;
	/**
	 * Shows the weak WiFi dialog at most once per page instance. It is skipped for link modes 2, 3
	 * and 4, when the signal is 80 or higher, for 4G devices, and unless readDevWifi is "on".
	 */
	private void checkWifiDialogShow(WifiSignBean wifiSignBean){
		// The dialog object is created before the early return, so it exists even when it is not
		// shown.
		if (wifiDialog == null){
			wifiDialog = new WifiDialog(this, mDevice.getSn());
			wifiDialog.setOwnerActivity(this);
		}
		if (linkMode == 2 || linkMode == 3 || linkMode == 4 || hasBeenShown || wifiSignal >= 80){
			return;
		}
		// The list only ever holds the latest sample.
		listWifi.clear();
		listWifi.add(wifiSignBean);
		if("on".equals(readDevWifi)) {
			if (!AbilityTools.isFourGEnable(mDevice) && wifiDialog != null && !isFinishing()) {
				Activity owner = wifiDialog.getOwnerActivity();
				// The dialog is shown only if its owner activity is still alive, since showing it
				// on a finished activity would throw.
				if (owner != null && !owner.isDestroyed() && !owner.isFinishing()) {
					try {
						// The flag is set before show(), so a failed show is not retried.
						hasBeenShown = true;
						wifiDialog.show();
						wifiDialog.setData(listWifi);
					}catch (Exception ex){
						ex.printStackTrace();
					}
				}
			}
		}
	}
	
	//----------当前网络状态和WiFi信号强度弱时判断--------------//

	TimerTask m_timeWifiTask;
	Timer m_timeWifi;
	MTimerTask mTimer;

	/**
	 * wifi获取-- 定时器
	 **/
	public void startWifiTimerTask() {
		try {
			cancelWifiTimerTask();
			if (m_timeWifi == null) {
				m_timeWifi = new Timer();
			}
			if (m_timeWifiTask == null) {
				m_timeWifiTask = new TimerTask() {
					@Override
					public void run() {
						myHandler.post(() -> getDevSignalInfo());// 获取设备信号
					}
				};
			}
			m_timeWifi.schedule(m_timeWifiTask, 8000, 20000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void cancelWifiTimerTask() {
		try {
			if (m_timeWifi != null) {
				m_timeWifi.cancel();
				m_timeWifi = null;
			}
			if (m_timeWifiTask != null) {
				m_timeWifiTask.cancel();
				m_timeWifiTask = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
