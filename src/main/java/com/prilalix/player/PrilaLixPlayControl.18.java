package com.prilalix.player;
import RENVERA.MNJni;
import RENVERA.inface.IMNDownloadFace;
import RENVERA.inface.IMNEncryptedFace;
import RENVERA.inface.IMNVideoFace;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.prilalix.decrypt.AlarmDownloader;
import com.prilalix.decrypt.DecryptDialog;
import com.prilalix.decrypt.EncryptedDeviceManager;
import com.prilalix.decrypt.EncryptedLinstener;
import com.prilalix.decrypt.EncryptedManager;
import com.prilalix.decrypt.SecretLayout;
import com.prilalix.player.audio.OnAudioObserver;
import com.prilalix.player.audio.OnVolumeListener;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.player.video.OnVideoObserver;
import com.prilalix.player.video.VideoRunable;
import com.prilalix.views.StartdevLive;
import com.prilalix.views.StreamCodeSwitchPopH;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.GlideApp;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.alarm.CloudPlayActivity;
import com.dortavio.camera.base.AppStatusManager;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.MTimer;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class PrilaLixPlayControl extends FrameLayout implements
		MNMediaInterface,View.OnClickListener,
		OnAudioObserver,View.OnTouchListener,OnVideoObserver,OnVolumeListener,CVideoAuthorizationInterface, IMNVideoFace, MTimer.OnMTimerListener,
		StreamCodeSwitchPopH.OnStreamCodeChangedListener, IMNDownloadFace, PopupWindow.OnDismissListener, IMNEncryptedFace, SecretLayout.OnDecryptLinstener, EncryptedLinstener {

	private SecretLayout rlSecretLayout;
	private FrameLayout mainFrameToolLay;
	private ImageView toolPlay;
	private ImageView mn_videoTapeView;
	private ImageView tv_phoneTalkScreen;
	private TextView tvTipMsg;
	private ImageView ivLiveImage;

	final String TAG = PrilaLixPlayControl.class.getSimpleName();

	private Context mContext;
	private VideoRunable mVideoRunable;
	DevicesBean mDevice;
	private MNControlAction.MN_VIDEO VIDEO_MODEL = MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE;
	private Lock mVideoTaskLock = new ReentrantLock();
	private long lVideoTaskContext = 0;
	private long lVoiceTalkTaskContext = 0;
	private AlarmsBean mCloudAlarm = null;

	private String mDevSn = "";
	private int mDevChannelId = 0;
	int mStream = 0;
	private boolean isDestroy;

	private boolean isLinkSucc;
	private MNgMoudleLinstener mNgMoudleLinstener;

	MNPlayControlLinstener mnPlayControlLinstener;
	MNWakeUpControlLinstener mnWakeUpControlLinstener;
	private MainHandler myHandler = new MainHandler(this);
	private ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
	private boolean isRecordPlayChange = false;
	String download4GPicId = "";

	private boolean isFristPlayLive = true;
	DecryptDialog decryptDialog;

	private String mOnlyId = null;
	private String mShowUrl = null;
	List<AlarmDownloader.DownloadBean> downloadBeanList = new ArrayList<>();
	private String errRecordId = null;

	// 视频解密
	@Override
	public void OnDecryptStatus(long taskContext, final String deviceSn, int errCode, long extraId, final String password, final int status) {
		LogUtil.i(TAG, "视频解密 ：deviceSn :" + deviceSn + " , password :  , status : " + status);
		myHandler.post(() -> {
			if (lVideoTaskContext == taskContext && deviceSn.equals(mDevSn)) {
				rlSecretLayout.setDevSn(deviceSn);
				// Status 0 means the stream is encrypted and the password is missing or wrong. The
				// secret layout replaces the tool layer, and record, talk and audio are stopped.
				if (status == 0) {
					stopProgressTimer();
					rlSecretLayout.setVisibility(View.VISIBLE);

					mainFrameToolLay.setVisibility(View.GONE);
					// A dialog already showing means the user just submitted a password, so this
					// result is a failed attempt and not the first prompt.
					if (decryptDialog != null && decryptDialog.isShowing()) {
						decryptDialog.loadFinished(false);
						decryptDialog.setTvResultFailed(getContext().getString(R.string.tv_password_not_crect))
								.setResultVisibility(!TextUtils.isEmpty(password));
						ToastUtils.MyToastCenter(this.getContext().getString(R.string.tv_decrypt_password_failed));
						if (mnPlayControlLinstener != null) {
							mnPlayControlLinstener.OnDecryptStatus(deviceSn, password, -1);
						}

					} else {
						// On the first live play the dialog opens once automatically. Later
						// status-0 results in live mode keep the secret layout without reopening
						// it.
						if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE && isFristPlayLive) {
							// 首次播放实时直接查询密码
							isFristPlayLive = false;
							onDecryptClick(deviceSn, deviceSn, null, SecretLayout.EncryptedType.Encrypted_LINE);

						} else if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {

							if (mCloudAlarm != null) {
								// For cloud playback the dialog's record key is the alarm id
								// followed by the password. For example, alarm "A1" with password
								// "p" gives onlyId "A1p", and onDecryptClick compares ssid plus
								// that key with errRecordId.
								onDecryptClick(mCloudAlarm.getDeviceSn(), mCloudAlarm.getAlarmId() + password, null, SecretLayout.EncryptedType.Encrypted_CLOUD_VIDEO);
							}

						}
					}
					EncryptedDeviceManager.getInstance().notifyEncryption(deviceSn, true, 1);
					stopRecord();
					stopPhoneTalk();
					stopAudio();

				} else if (status == 2) {
					if (decryptDialog != null) {
						decryptDialog.setTvResultFailed("").setResultVisibility(false);
					}

					EncryptedDeviceManager.getInstance().notifyEncryption(deviceSn, false, 0);

				} else {

					String currentPassword = EncryptedDeviceManager.getInstance().getCurrentPassword(deviceSn);
					// The success toast shows when the password is new or changed, or on the first
					// live play. In cloud mode it shows on every success.
					if (TextUtils.isEmpty(currentPassword) || !currentPassword.equals(password) || isFristPlayLive) {
						ToastUtils.MyToastCenter(getContext().getString(R.string.tv_decrypt_password_suc));

					} else if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {
						ToastUtils.MyToastCenter(getContext().getString(R.string.tv_decrypt_password_suc));
					}

					//解密成功时记录首次请求视频值，表示已经请求过视频解密
					if (isFristPlayLive) {
						isFristPlayLive = false;
					}

					rlSecretLayout.setVisibility(View.GONE);
					mainFrameToolLay.setVisibility(View.VISIBLE);
					EncryptedDeviceManager.getInstance().notifyEncryption(deviceSn, false, 1);
					// The accepted password is stored per device, so later calls to
					// getCurrentPassword(deviceSn) return it.
					EncryptedDeviceManager.getInstance().setPassword(deviceSn, password);

					if (decryptDialog != null) {
						decryptDialog.dismiss();
					}

				}

				if (mnPlayControlLinstener != null) {
					mnPlayControlLinstener.OnDecryptStatus(deviceSn, password, status);
				}
			} else {
				if (mnPlayControlLinstener != null) {
					mnPlayControlLinstener.OnDecryptStatus(deviceSn, password, status);
				}
			}

		});
	}

	/**
	 * The dialog is created only once and its callbacks capture the first call's ssid, onlyId, url
	 * and type. A later call with different arguments reuses those captured values when the user
	 * submits.
	 */
	@Override
	public void onDecryptClick(final String ssid, final String onlyId, final String dowanloadUrl, SecretLayout.EncryptedType encryptedType) {
		LogUtil.i(TAG, "视频解密 onDecryptClick（）：ssid :" + ssid + " , onlyId : " + onlyId + " , mOnlyId : " + this.mOnlyId + " , dowanloadUrl : " + dowanloadUrl);
		mOnlyId = onlyId;
		if (decryptDialog == null) {
			decryptDialog = new DecryptDialog(getContext(), new DecryptDialog.OnClickLinstener() {
				@Override
				public void onDecryptClicked(final String password, final String deviceSn) {
					// The native password call and the download enqueue run off the UI thread.
					cachedThreadPool.execute(() -> {
						if (SecretLayout.EncryptedType.Encrypted_CLOUD_IMAGE == encryptedType) {
							downloadBeanList.clear();
							downloadBeanList.add(new AlarmDownloader.DownloadBean(ssid, onlyId, dowanloadUrl));
							EncryptedManager.getInstance().insertCurrents(downloadBeanList);

						} else {
							setTaskCryptorPassword(password, deviceSn);
						}
					});
				}

				@Override
				public void onDecryptCanceled(String ssid) {
					// Clearing errRecordId on cancel or self-dismiss means the next open of the
					// same record shows no failure text.
					errRecordId = null;
				}

				@Override
				public void OnSelfDismiss(String ssid) {
					errRecordId = null;
				}

			});
		}

		// decryptType is 0 only for live playback of a device that
		// isAbilityTools.isReceivedDevices does not report as received. With no device at all,
		// setDeviceInfo still gets true.
		int decryptType = VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE && !AbilityTools.isReceivedDevices(mDevice) ? 0 : 1;
		if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {
			String recordKey = ssid + onlyId;
			// Opening the dialog again for the same ssid plus onlyId means the previous attempt
			// failed, so the failure text stays visible.
			if (errRecordId != null && errRecordId.equals(recordKey)) {
				decryptDialog.setResultVisibility(true);
			} else {
				decryptDialog.setResultVisibility(false);
			}

			errRecordId = recordKey;
		}

		decryptDialog.setDeviceInfo(ssid, mDevice == null || decryptType != 0);
		if (!decryptDialog.isShowing()) {
			decryptDialog.show();
		}

	}

	/**
	 * The password always applies to the current video task context, whichever task raised the
	 * request.
	 */
	public void setTaskCryptorPassword(String pwd, String deviceSn) {
		MNJni.SetTaskCryptorPassword(lVideoTaskContext, pwd,deviceSn);
	}

	/**
	 * Handles decrypted image results. Only the id most recently passed to onDecryptClick is acted
	 * on.
	 */
	@Override
	public void onEncryptedDataNotify(final String onlyId, final String url, final int state) {
		myHandler.post(() -> {
			try {
				if (isDestroy) {
					return;
				}

				if(mOnlyId != null && onlyId != null && mOnlyId.equals(onlyId)) {

					String password = EncryptedDeviceManager.getInstance().getCurrentPassword(mDevSn);

					LogUtil.i(TAG, "=== onEncryptedDataNotify === : " + onlyId + " , " + url);
					LogUtil.i(TAG, "视频解密  图片解密 onEncryptedDataNotify（" + onlyId + " , " + url + " , " + state + "）");

					// A cloud alarm that has a record or video URL is decrypted through the video
					// path, so its image result is ignored here.
					if (mCloudAlarm != null && onlyId.equals(mCloudAlarm.getAlarmId()) && (!TextUtils.isEmpty(mCloudAlarm.getRecordUrl()) || !TextUtils.isEmpty(mCloudAlarm.getVideoUrl()))) {
						return;
					}

					// A state below -1 is treated as a decrypt failure. For a cloud alarm that has
					// only an image, the dialog reopens in image mode.
					if (state < -1) {
						mainFrameToolLay.setVisibility(View.GONE);
						rlSecretLayout.setVisibility(View.VISIBLE);
						if (mnPlayControlLinstener != null) {
							mnPlayControlLinstener.OnDecryptStatus(mDevSn, password, -1);
						}

						if (decryptDialog != null && decryptDialog.isShowing()) {
							decryptDialog.setTvResultFailed(getContext().getString(R.string.tv_password_not_crect))
									.setResultVisibility(!TextUtils.isEmpty(password));
							decryptDialog.loadFinished(false);
						}

						if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS && mCloudAlarm != null
								&& TextUtils.isEmpty(mCloudAlarm.getVideoUrl()) && TextUtils.isEmpty(mCloudAlarm.getRecordUrl())) {
							onDecryptClick(mDevSn, onlyId, url, SecretLayout.EncryptedType.Encrypted_CLOUD_IMAGE);
						}


					} else {

						// An empty URL on a non-failure state leaves the UI unchanged.
						if (!TextUtils.isEmpty(url)) {
							mShowUrl = url;
							mainFrameToolLay.setVisibility(View.VISIBLE);
							rlSecretLayout.setVisibility(View.GONE);


							if (toolPlay.getVisibility() != View.GONE) {
								LogUtil.i(TAG, "=== toolPlay.setVisibility(GONE) 11 ===");
								toolPlay.setVisibility(View.GONE);
							} else {
								LogUtil.i(TAG, "=== toolPlay.setVisibility(GONE) 22 ===");
							}

							try {
								// The cast assumes mContext is an Activity. Glide is skipped for a
								// finishing or destroyed Activity, and any exception is caught.
								if (mContext == null || (((Activity) mContext).isFinishing()) || ((Activity) mContext).isDestroyed()) {
									return;
								}
								if (isDestroy) {
									return;
								}
								GlideApp.with(mContext).load(mShowUrl).
										dontAnimate().
										placeholder(R.mipmap.pl_img_home).
										into(ivLiveImage);
							} catch (Exception e) {
								e.printStackTrace();
								LogUtil.d("hjzhjz","GlideApp====>" + e.getMessage());
							}


							if (mnPlayControlLinstener != null) {
								LogUtil.i(TAG, "视频解密 : onEncryptedDataNotify()");
								mnPlayControlLinstener.OnDecryptStatus(mDevSn, password, 1);
							}

							if (decryptDialog != null) {
								decryptDialog.dismiss();
							}
						}
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		});

	}


	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		Log.i(TAG, "=== onWindowFocusChanged(" + hasWindowFocus + ") ===");
		// Regaining focus clears the destroy flag set on detach, so the notifications above are
		// handled again.
		if (hasWindowFocus) {
			isDestroy = false;
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		Log.i(TAG, "=== onDetachedFromWindow() ===");
		isDestroy = true;
	}


	/**
	 * Holds the view weakly so pending messages do not keep it alive. Message 3000 hides the
	 * screen tools. Message 4000 downloads an alarm picture.
	 */
	public static class MainHandler extends Handler {

		private WeakReference<PrilaLixPlayControl> weakReference;

		public MainHandler(PrilaLixPlayControl clazz){
			weakReference = new WeakReference<>(clazz);
		}

		@Override
		public void handleMessage(Message msg) {
			if (weakReference != null && weakReference.get() != null) {

				if (msg.what == 3000) {
					weakReference.get().hideScreenTools();
				} else if (msg.what == 4000 && msg.getData() != null) {
					try {
						// When the device link has succeeded, the fallback picture download is
						// skipped.
						if(weakReference.get().isLinkSucc){
							return;
						}

						AlarmsBean alarmsBean3 = (AlarmsBean) msg.getData().getSerializable("downlaodAlarm");

						weakReference.get().download4GPicId = alarmsBean3.getAlarmId();
						int code = MNJni.DownloadAlarmPicData(alarmsBean3.getDeviceSn(), 0, alarmsBean3.getDevImagePath(), alarmsBean3.getAlarmId());

						// A failure toast is shown only when CloudPlayActivity is the top
						// activity.
						if(code == -1 && BaseApplication.getInstance().mCropActivityStack.isLastActivity(CloudPlayActivity.class)){
							ToastUtils.MyToastCenter(BaseApplication.getInstance().getString(R.string.tv_download_failed_and_check_devices));
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			super.handleMessage(msg);
		}
	}

	public static interface OnVideoComeLinstener{
		public void onVideoComeTimeBack(long msec);
	}

	// 计算两点连线相对水平方向的角度（0~360度）
	public double getAngle(float x1,float y1,float x2,float y2){
		float dx1=x1-x2;
		float dy1=y1-y2;
		float c=(float) Math.sqrt(dx1*dx1+dy1*dy1);

		double temp = Math.round(Math.acos(dx1/c)*(y1<y2?-1:1)/Math.PI*180);
		if(!(temp>=0)) {
			temp = 360 + temp;
		}

		return temp;
	}

	public void setMNgMoudleLinstener(MNgMoudleLinstener mNgMoudleLinstener) {
		this.mNgMoudleLinstener = mNgMoudleLinstener;
	}

	public void setMNWakeUpControlLinstener(MNWakeUpControlLinstener mnWakeUpControlLinstener) {
		this.mnWakeUpControlLinstener = mnWakeUpControlLinstener;
	}

	public String getTipTagTip(){
		return tvTipMsg.getVisibility() == View.VISIBLE? tvTipMsg.getText().toString() : "";
	}

	public String getPhoneTagTip(){
		// Throws if no tag has been set on the talk view.
		return tv_phoneTalkScreen.getTag().toString();
	}

	public String getRecordTagTip(){
		return mn_videoTapeView.getTag().toString();
	}


	public void initCallout(){
		// Relinks in order on a worker thread: release the task, destroy the link, reconnect, then
		// start the live and speaker tasks while holding the lock. The previous contexts are
		// passed back in.
		cachedThreadPool.execute(new Runnable() {
			@Override
			public void run() {
				releaseTask();
				MNJni.DestroyLink(mDevice.getSn());
				StartdevLive.goLink(mDevice.getSn(), mDevice.getAuthority() != 0);
				mVideoTaskLock.lock();
				isRecordPlayChange = true;
				// The 4G flag is true only when the support ability, its 4G ability and
				// fourgEnable == 1 are all present.
				lVideoTaskContext = LiveTaskManager.startLiveTask(mDevSn, mDevChannelId, mStream,mDevice.getType(), mDevice.getSupport_ability() != null && mDevice.getSupport_ability().getFourgAbility() != null
						&& mDevice.getSupport_ability().getFourgAbility().getFourgEnable() == 1,
						lVideoTaskContext);
				if(!mVideoRunable.isRunning()){
					mVideoRunable.startRun();
				}
				lVoiceTalkTaskContext = LiveTaskManager.startSpeakerTask(mDevSn, mDevChannelId, lVoiceTalkTaskContext);
				// This unlock is not in a finally block, so an exception in the start calls leaves
				// mVideoTaskLock held.
				mVideoTaskLock.unlock();
			}
		});
	}

	@Override
	public void stopLive() {

	}

	boolean isRunningLOW;
	public void setDestory(){
		AppStatusManager.isUpdateUIState = false;
		isRunningLOW = true;
		// Removes this device from the native online map.
		MNJni.devOnlinehashMap.remove(mDevSn);
	}

	public void setWakeUpTip() {

	}
}
