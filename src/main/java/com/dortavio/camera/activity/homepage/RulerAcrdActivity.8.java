package com.dortavio.camera.activity.homepage;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import com.vallavel.ruler.RulerView;
import com.vallavel.ruler.bean.TimeSlot;
import com.vallavel.ruler.utils.RulerCardCacheUtils;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.BackPlayNoCardView;
import com.prilalix.views.RulerCardPlayStateView;
import com.prilalix.views.SelectNvrChannelWindow2;
import com.prilalix.views.SpeedAdjustPopWindow;
import com.prilalix.views.TimeSelectPopWindow;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.CloudRecordManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.LocalRecordManager;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.widget.MTimer;
import com.dortavio.camera.widget.QuickBrowseDialog;
import java.util.ArrayList;

public class RulerAcrdActivity extends AppCompatActivity implements SpeedAdjustPopWindow.OnPlaySpeedChangedListener, QuickBrowseDialog.OnQucikListener, MTimer.OnMTimerListener, SelectNvrChannelWindow2.OnChannelSelectedListener, LocalRecordManager.OnLocalRecordLinstener, TimeSelectPopWindow.OnTimeSelectedListener, BackPlayNoCardView.OnBuyCloudServiceListener {

    private static boolean isFinished = false;
    private String TAG = RulerAcrdActivity.class.getSimpleName();

    // 这个视图在哪个下面 0 -> tf卡界面，1-> 云存界面
    private int currentViewId = -1;
    private boolean stopToGoTime = true;
    private boolean isChannelLocalRecordTime = true;
    //TF卡目前状态
    public enum TFState{
        TF_Store_Requesting,    //TF卡未知
        TF_Store_Req_Timeout,   //TF卡查询超时
        TF_Store_Req_DevOffline,   //TF卡查询时设备离线
        TF_Store_Req_No_Card,   //TF卡无卡
        TF_Store_Req_Normal_Card,   //TF卡有卡
        TF_Store_Req_NeedFormat_Card,   //TF卡有卡但是需要格式化
        TF_Store_Req_UnSupport_Card,   //TF卡有卡，不支持的卡
        TF_Store_Req_UnSupported_Card,
        TF_Store_Req_ProtocolRequestFailed,
        TF_Store_Req_Failed,
        TF_Store_Req_Exception,
    }
    private TFState mTfStore = TFState.TF_Store_Requesting;
    //TF卡目前录像状态
    private enum TFRecordState{
        TF_Record_Requesting,    //TF卡录像未知
        TF_Record_Req_Timeout,   //TF卡录像超时
        TF_SRecord_Req_Finished
    }
    private TFRecordState mTfRecordStore = TFRecordState.TF_Record_Requesting;
    //每天请求后 是否有 存在 存在则 为true
    private boolean hadTfLocalRecordToday = true;
    private boolean returnVideoResults = false;
    private boolean isFristCardPlay = true;
    private int isFristCardReqTimes = 0;
    private CloudRecordManager.CloudState mCloudStore = CloudRecordManager.CloudState.Cloud_Store_State_Ready;
    boolean enableShowBuyCloudService = false;

    @BindView(R.id.linear_card)
    RelativeLayout linearCard;
    @BindView(R.id.linear_cloud)
    RelativeLayout linearCloud;
    @BindView(R.id.ruler_card_state_view)
    RulerCardPlayStateView rulerCardStateView;
    @BindView(R.id.rl_no_tfcard_view)
    BackPlayNoCardView rlNoTfcardView;
    @BindView(R.id.iv_no_permission)
    ImageView ivNoPermission;
    @BindView(R.id.tv_no_permission)
    TextView tvNoPermission;
    @BindView(R.id.tl_no_permission_lay)
    RelativeLayout tlNoPermissionLay;


    @BindView(R.id.ll_center_state_lay)
    LinearLayout llCenterStateLay;
    @BindView(R.id.tv_alarm_tip)
    TextView tvAlarmTip;
    @BindView(R.id.tv_btn_go)
    TextView tvBtnGo;
    @BindView(R.id.rl__state_layout)
    RelativeLayout rlStateLayout;
    @BindView(R.id.result_text_cloud)
    TextView resultTextCloud;

    @BindView(R.id.ruler_view)
    RulerView rulerView;
    @BindView(R.id.result_text)
    TextView resultText;

    CloudRecordManager cloudRecordManager;
    private MTimer rulerTimer;

    private boolean tfCloseCloudBuyView = false;

    //设备数据
    private DevicesBean mDevice;
    private int mChannelId = 0;
    private RulerCardCacheUtils rulerCache;

    private void noLocalVideos() {
        // Each state handler below only paints the TF card page. It returns at once when the cloud
        // page or no page (-1) is current.
        if (currentViewId != 0) {
            return;
        }

        runOnUiThread(() -> {
            try {
                rlStateLayout.setVisibility(View.VISIBLE);
                llCenterStateLay.setVisibility(View.VISIBLE);
                tvAlarmTip.setText(getString(R.string.tv_no_card_recording_information_on_the_day));
                tvBtnGo.setVisibility(View.GONE);
                linearCard.setVisibility(View.VISIBLE);
                linearCloud.setVisibility(View.GONE);
                tlNoPermissionLay.setVisibility(View.GONE);

                // The buy-cloud banner is hidden when the feature is off, or when a 4G device
                // lacks cloud storage support. Otherwise it is shown unless the user closed it,
                // which tfCloseCloudBuyView records.
                if (!enableShowBuyCloudService || (AbilityTools.isFourGEnable(mDevice) && (!(AbilityTools.isSupportCloudStorage(mDevice) && Constants.ISSUPPORTSTORAGE)))) {
                    rlNoTfcardView.setVisibility(View.GONE);
                } else {
                    if (tfCloseCloudBuyView)
                        rlNoTfcardView.setVisibility(View.GONE);
                    else
                        rlNoTfcardView.setVisibility(View.VISIBLE);
                }
                // A final state has been reached, so the pending request timeout is cancelled to
                // keep 7002 from overriding this view.
                stopReqTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    //设备离线情况
    private void devIsOffline() {
        if (currentViewId != 0) {
            return;
        }

        runOnUiThread(() -> {
            try {
                rlStateLayout.setVisibility(View.VISIBLE);
                llCenterStateLay.setVisibility(View.VISIBLE);
                rulerCardStateView.setVisibility(View.GONE);
                tvAlarmTip.setText(getString(R.string.tv_dev_offline));
                tvBtnGo.setText(getString(R.string.tv_dev_offline));
                tvBtnGo.setVisibility(View.GONE);
                linearCard.setVisibility(View.GONE);
                linearCloud.setVisibility(View.GONE);
                tlNoPermissionLay.setVisibility(View.VISIBLE);
                ivNoPermission.setImageResource(R.mipmap.blank_img_network);
                tvNoPermission.setText(getString(R.string.tv_dev_offline));
                rlNoTfcardView.setVisibility(View.GONE);
                stopReqTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    //无内存卡插入
    private void noMemoryCardInserted() {
        if (currentViewId != 0) {
            return;
        }
        runOnUiThread(() -> {
            try {
                rlStateLayout.setVisibility(View.VISIBLE);
                llCenterStateLay.setVisibility(View.GONE);
                rulerCardStateView.setVisibility(View.VISIBLE);

                if (AbilityTools.isSupportStorage(mDevice)) {
                    rulerCardStateView.isNoMemoryCard();
                }


                // Device type 4 gets the hard-disk wording instead of the TF card wording.
                if (mDevice.getType() == 4) {
                    tvAlarmTip.setText(getString(R.string.tv_tf_not_inserted_hard_disk));
                } else {
                    tvAlarmTip.setText(getString(R.string.tv_tf_not_been_inserted));
                }

                tvBtnGo.setText(getString(R.string.pay_mon));
                tvBtnGo.setVisibility(View.GONE);
                linearCard.setVisibility(View.GONE);
                linearCloud.setVisibility(View.GONE);

                ivNoPermission.setImageResource(R.mipmap.blank_img_card);
                tvNoPermission.setText(getString(R.string.tv_dev_tf_not_been_inserted));

                // With the banner hidden, the full-screen no-card panel takes its place. With the
                // banner shown, that panel is hidden so the two never appear together.
                if (!enableShowBuyCloudService || (AbilityTools.isFourGEnable(mDevice) && (!(AbilityTools.isSupportCloudStorage(mDevice) && Constants.ISSUPPORTSTORAGE)))) {
                    rlNoTfcardView.setVisibility(View.GONE);
                    tlNoPermissionLay.setVisibility(View.VISIBLE);
                } else {
                    tlNoPermissionLay.setVisibility(View.GONE);
                    if (tfCloseCloudBuyView)
                        rlNoTfcardView.setVisibility(View.GONE);
                    else
                        rlNoTfcardView.setVisibility(View.VISIBLE);
                }
                stopReqTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    //不支持的tf卡
    private void unSupportedTfCard() {
        if (currentViewId != 0) {
            return;
        }

        runOnUiThread(() -> {
            try {

                rlStateLayout.setVisibility(View.VISIBLE);
                llCenterStateLay.setVisibility(View.GONE);
                rulerCardStateView.setVisibility(View.VISIBLE);
                rulerCardStateView.isMemoryCardException();

                tvAlarmTip.setText(getString(R.string.tv_unsupported_memory_card));

                tvBtnGo.setText(getString(R.string.tv_feedback));
                tvBtnGo.setVisibility(View.GONE);
                linearCard.setVisibility(View.GONE);
                linearCloud.setVisibility(View.GONE);
                ivNoPermission.setImageResource(R.mipmap.blank_img_card);
                tvNoPermission.setText(getString(R.string.tv_unsupported_memory_card));

                if (!enableShowBuyCloudService || (AbilityTools.isFourGEnable(mDevice) && (!(AbilityTools.isSupportCloudStorage(mDevice) && Constants.ISSUPPORTSTORAGE)))) {
                    rlNoTfcardView.setVisibility(View.GONE);
                    tlNoPermissionLay.setVisibility(View.VISIBLE);
                } else {
                    tlNoPermissionLay.setVisibility(View.GONE);
                    if (tfCloseCloudBuyView)
                        rlNoTfcardView.setVisibility(View.GONE);
                    else
                        rlNoTfcardView.setVisibility(View.VISIBLE);
                }
                LogUtil.i(TAG, "unSupportedTfCard() ");
                stopReqTime();
            } catch (Exception e) {
                e.printStackTrace();
            }


        });
    }

    //tf卡异常
    private void tfCardException() {
        if (currentViewId != 0) {
            return;
        }

        runOnUiThread(() -> {
            try {

                rlStateLayout.setVisibility(View.VISIBLE);
                llCenterStateLay.setVisibility(View.GONE);
                rulerCardStateView.setVisibility(View.VISIBLE);
                rulerCardStateView.isMemoryCardException();

                tvAlarmTip.setText(getString(R.string.tv_tfcard_exception));

                tvBtnGo.setText(getString(R.string.pay_mon));
                tvBtnGo.setVisibility(View.GONE);
                linearCard.setVisibility(View.GONE);
                linearCloud.setVisibility(View.GONE);
                ivNoPermission.setImageResource(R.mipmap.blank_img_card);
                tvNoPermission.setText(getString(R.string.tv_tfcard_exception));

                if (!enableShowBuyCloudService || (AbilityTools.isFourGEnable(mDevice) && (!(AbilityTools.isSupportCloudStorage(mDevice) && Constants.ISSUPPORTSTORAGE)))) {
                    rlNoTfcardView.setVisibility(View.GONE);
                    tlNoPermissionLay.setVisibility(View.VISIBLE);
                } else {
                    tlNoPermissionLay.setVisibility(View.GONE);
                    if (tfCloseCloudBuyView)
                        rlNoTfcardView.setVisibility(View.GONE);
                    else
                        rlNoTfcardView.setVisibility(View.VISIBLE);
                }
                LogUtil.i(TAG, "tfCardException() ");
                stopReqTime();
            } catch (Exception e) {
                e.printStackTrace();
            }


        });
    }

    //不兼容的tf卡
    private void notCompatibleTfCard() {
        if (currentViewId != 0) {
            return;
        }

        runOnUiThread(() -> {
            try {
                rlStateLayout.setVisibility(View.VISIBLE);
                llCenterStateLay.setVisibility(View.VISIBLE);
                rulerCardStateView.setVisibility(View.GONE);
                tvAlarmTip.setText(getString(R.string.tv_tf_card_not_compatible));
                tvBtnGo.setText(getString(R.string.tv_feedback));
                tvBtnGo.setVisibility(View.VISIBLE);
                linearCard.setVisibility(View.GONE);
                linearCloud.setVisibility(View.GONE);
                ivNoPermission.setImageResource(R.mipmap.blank_img_card);
                tvNoPermission.setText(getString(R.string.tv_tf_card_not_compatible));

                LogUtil.i(TAG, "notCompatibleTfCard() ");

                if (!enableShowBuyCloudService || (AbilityTools.isFourGEnable(mDevice) && (!(AbilityTools.isSupportCloudStorage(mDevice) && Constants.ISSUPPORTSTORAGE)))) {
                    rlNoTfcardView.setVisibility(View.GONE);
                    tlNoPermissionLay.setVisibility(View.VISIBLE);
                } else {
                    tlNoPermissionLay.setVisibility(View.GONE);
                    if (tfCloseCloudBuyView)
                        rlNoTfcardView.setVisibility(View.GONE);
                    else
                        rlNoTfcardView.setVisibility(View.VISIBLE);
                }
                stopReqTime();

            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    private void tfCardUsing() {
        if (currentViewId != 0) {
            return;
        }

        runOnUiThread(() -> {
            try {
                rlStateLayout.setVisibility(View.GONE);
                linearCloud.setVisibility(View.GONE);
                tlNoPermissionLay.setVisibility(View.GONE);
                linearCard.setVisibility(View.VISIBLE);
                if (!enableShowBuyCloudService || (AbilityTools.isFourGEnable(mDevice) && (!(AbilityTools.isSupportCloudStorage(mDevice) && Constants.ISSUPPORTSTORAGE)))) {
                    rlNoTfcardView.setVisibility(View.GONE);
                } else {
                    if (tfCloseCloudBuyView)
                        rlNoTfcardView.setVisibility(View.GONE);
                    else
                        rlNoTfcardView.setVisibility(View.VISIBLE);
                    rlNoTfcardView.hadCardView();

                }

                if (currentViewId == 0) {
                    //根据查询本地录像的结果来设置回放状态和当前播放的视频
                    if (rulerCache != null) {
                        // Only the first call goes through the cached-time branch. Later calls
                        // resume from the time shown in resultText, because the counter keeps
                        // growing and is never reset in this class.
                        if (++isFristCardReqTimes < 2) {
                            //第一次进入时按之前选择的时间播放，没有则播放最后一段
                            String currentTimeKey = resultText.getText().toString().split(" ")[0];
                            String befYMdhms = rulerCache.getBeforeChangedTime(currentTimeKey, mChannelId);
                            LogUtil.i(TAG, "befYMdhms : " + befYMdhms);

                            if (TextUtils.isEmpty(befYMdhms)) {
                                // When no earlier time is stored, playLast runs at most once per
                                // activity, because isFristCardPlay is cleared here and never set
                                // back to true in this class.
                                if (isFristCardPlay) {
                                    isFristCardPlay = false;
                                    LogUtil.WriteLog(TAG, mDevice.getSn(), "befYMdhms is null, playLast ....");
                                    rulerCache.playLast();
                                }
                            } else {
                                if (rulerCache != null && rulerCache.localVideoSize() != 0) {
                                    long timeParseLong = DateUtil.convertString2Time(befYMdhms, DateUtil.DEFAULT_FORMAT);
                                    LogUtil.i(TAG, "befYMdhms is " + befYMdhms + " , play on the time");
                                    rulerCache.playLocalVideo(timeParseLong);
                                }
                            }
                        } else {
                            if (rulerCache != null && rulerCache.localVideoSize() != 0) {
                                LogUtil.i(TAG, "befYMdhms is invalid , play on the local time : " + resultText.getText().toString());
                                long localTimeParseLong = DateUtil.convertString2Time(resultText.getText().toString(), DateUtil.DEFAULT_FORMAT);
                                // A time parsed from the label that lies in the future has no
                                // recording yet, so playback falls back to the last segment
                                // instead of seeking past the end.
                                if (localTimeParseLong < System.currentTimeMillis()) {
                                    LogUtil.i(TAG, "befYMdhms is invalid , playLocalVideo");
                                    rulerCache.playLocalVideo(localTimeParseLong);
                                } else {
                                    LogUtil.i(TAG, "befYMdhms is invalid , playLast");
                                    rulerCache.playLast();
                                }
                            }
                        }
                    }


                }


            } catch (Exception e) {
                e.printStackTrace();
            }


        });
    }

    //停止请求计时器
    private void stopReqTime() {
        if (reqTimer != null) {
            reqTimer.stopTimer();
        }
    }

    //请求计时器
    private MTimer reqTimer;
    //步进延时计时器
    private MTimer stepGoTime;
    //停止标尺计时器
    private void stopRulerTime() {
        if (rulerTimer != null) {
            rulerTimer.stopTimer();
        }

    }
    //开启标尺计时器
    private void startRulerTime() {
        // The timer is stopped before starting so that only one 500 ms run is ever pending.
        // Calling this again restarts the countdown rather than stacking timers.
        if (rulerTimer != null) {
            rulerTimer.stopTimer();
            rulerTimer.startTimer(500L);
        }
    }

    private void stopStepTime() {
        if (stepGoTime != null) {
            stepGoTime.stopTimer();
        }

    }

    private void startStepTime() {
        if (stepGoTime != null) {
            stopToGoTime = true;
            stepGoTime.stopTimer();
            stepGoTime.startTimer(1500L);
        }
    }

    @Override
    public void OnMTimerFinished(int timerCode) {
        runOnUiThread(() -> {
            //已经退出界面了，这里直接退出了
            if (isFinished) {
                return;
            }

            //请求超时
            if (timerCode == 7002) {
                if (currentViewId == 0) {
                    mTfRecordStore = TFRecordState.TF_Record_Req_Timeout;
                    setTfCardView();
                } else {
                    mCloudStore = CloudRecordManager.CloudState.Cloud_Store_State_Err;
                    setCloudPerView();
                }

                stopReqTime();
                loadingDialogDismiss();
            } else if (timerCode == 123456) {
                //标尺停止移动后按当前时间播放
                if (currentViewId == 0) {

                    String currentTime = resultText.getText().toString().trim();
                    long timeParseLong = DateUtil.convertString2Time(currentTime, DateUtil.DEFAULT_FORMAT);

                    // Local seeking only happens when the card is known to be usable. In any other
                    // state the move does nothing on the TF side.
                    if (mTfStore == TFState.TF_Store_Req_Normal_Card) {
                        if (rulerCache != null) {
                            LogUtil.WriteLog(TAG, mDevice.getSn(), "== onBarMoveFinish OnMTimerFinished()  playLocalVideo(" + currentTime + ")");
                            rulerCache.playLocalVideo(timeParseLong);
                        }
                    }
                } else {
                    if (cloudRecordManager != null) {
                        long timeParseLong = DateUtil.convertString2Time(resultTextCloud.getText().toString().trim(), DateUtil.DEFAULT_FORMAT);
                        cloudRecordManager.setChangedTheTime(timeParseLong);
                    }
                }

            } else if (timerCode == 10000) {
                stopToGoTime = false;
            }
        });

    }

    //清空标尺上的录像时间段
    @Override
    public void OnShowSearchRecordLoading() {
        runOnUiThread(() -> {
            // An empty list wipes the slots from the previous query while a new search is loading.
            ArrayList<TimeSlot> listDate = new ArrayList<>();
            rulerView.setVedioTimeSlot(listDate);
        });
    }

    @Override
    public void OnFristLocalRecordBack(ArrayList<TimeSlot> list, int channel, String dayString, boolean isTimeOut) {
        String fristYMD = resultText.getText().toString().trim().split(" ")[0];

        LogUtil.i(TAG, "==== OnFristLocalRecordBack === currentTimeKey => " + fristYMD + " , ymd => " + dayString);
        //获取到的此次视频是开始查询时的
        if (!fristYMD.equals(dayString) || channel != mChannelId) {
            stopReqTime();
            dismissTfCardLoading();
            return;
        }

        isChannelLocalRecordTime = true;
        mTfRecordStore = TFRecordState.TF_SRecord_Req_Finished;

        runOnUiThread(() -> {
            // These card states already decide what the view shows. The record list is ignored and
            // the card view is redrawn from the stored state.
            if (mTfStore == TFState.TF_Store_Req_No_Card ||
                    mTfStore == TFState.TF_Store_Req_UnSupported_Card ||
                    mTfStore == TFState.TF_Store_Req_DevOffline ||
                    mTfStore == TFState.TF_Store_Req_NeedFormat_Card) {

                setTfCardView();
                return;
            }
            if (list != null && list.size() > 0) {
                mTfStore = TFState.TF_Store_Req_Normal_Card;
                LogUtil.i(TAG, "=== OnLocalFristRecordBack tfCardCode ===" + mTfStore);
                rulerCache.setFristLocalRecord(list);
                stopReqTime();
                returnVideoResults = true;
            } else {
                LogUtil.i(TAG, "===    size = 0 ===");

                // An empty list after a timeout means the query did not finish. It is marked as a
                // timeout rather than recording that the day has no footage.
                if (isTimeOut) {
                    mTfRecordStore = TFRecordState.TF_Record_Req_Timeout;
                } else {
                    hadTfLocalRecordToday = false;

                }

                // The empty list is still passed to the cache so that any slots from an earlier
                // day are replaced.
                rulerCache.setFristLocalRecord(list);
                returnVideoResults = true;

                // The request timer is only stopped here when the card is already known to be
                // normal. Otherwise it keeps running, so a later 7002 timeout can still move the
                // view out of the requesting state.
                if (mTfStore == TFState.TF_Store_Req_Normal_Card) {
                    stopReqTime();
                    dismissTfCardLoading();
                }
                setTfCardView();
            }
        });
    }

    @Override
    public void OnOtherLocalRecordBack(ArrayList<TimeSlot> list, int channel, String dayString) {
        String currentTime = resultText.getText().toString().trim();
        String currentYMD = currentTime.split(" ")[0];

        LogUtil.i(TAG, "==== OnOtherLocalRecordBack === currentTimeKey => " + currentYMD + " , ymd => " + dayString);
        isChannelLocalRecordTime = true;

        //获取到的此次视频是开始查询时的
        if (!currentYMD.equals(dayString)) {
            return;
        }

        runOnUiThread(() -> {
            // Here list is used without a null check, unlike OnFristLocalRecordBack. Only a
            // non-empty result promotes the card to normal and refreshes the slots.
            if (list.size() > 0) {
                mTfStore = TFState.TF_Store_Req_Normal_Card;

                if (currentYMD.equals(dayString)) {
                    rulerCache.setAllLocalRecord(list);
                    rulerView.setVedioTimeSlot(list);
                }

            }

        });
    }

}
