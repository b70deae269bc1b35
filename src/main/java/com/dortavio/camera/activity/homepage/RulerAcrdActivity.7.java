package com.dortavio.camera.activity.homepage;

import RENVERA.MNJni;
import RENVERA.MNJni.MNDeviceLinkStatusCode;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import com.vallavel.ruler.RulerView;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.BackPlayNoCardView;
import com.prilalix.views.RulerCardPlayStateView;
import com.prilalix.views.SelectNvrChannelWindow2;
import com.prilalix.views.SpeedAdjustPopWindow;
import com.prilalix.views.TimeSelectPopWindow;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.CloudRecordManager;
import com.dortavio.camera.utils.CloudRecordManager.CloudState;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.LocalRecordManager;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.widget.MTimer;
import com.dortavio.camera.widget.QuickBrowseDialog;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RulerAcrdActivity extends AppCompatActivity implements SpeedAdjustPopWindow.OnPlaySpeedChangedListener, QuickBrowseDialog.OnQucikListener, MTimer.OnMTimerListener, SelectNvrChannelWindow2.OnChannelSelectedListener,
        LocalRecordManager.OnLocalRecordLinstener, TimeSelectPopWindow.OnTimeSelectedListener, BackPlayNoCardView.OnBuyCloudServiceListener {

    private String TAG = RulerAcrdActivity.class.getSimpleName();

    /**
     * This flag is static, so its value is shared by every instance of the activity.
     */
    private static boolean isFinished = false;

    private enum TFRecordState {
        TF_Record_Requesting,// 正在查询本地存储卡录像
        TF_Record_Req_Timeout,// 本地存储卡录像查询超时
        TF_SRecord_Req_Finished// 本地存储卡录像已查询结束
    }

    private int currentViewId = -1;
    private DevicesBean mDevice;
    @BindView(R.id.rl__state_layout)
    RelativeLayout rlStateLayout;
    @BindView(R.id.ll_center_state_lay)
    LinearLayout llCenterStateLay;
    @BindView(R.id.tl_no_permission_lay)
    RelativeLayout tlNoPermissionLay;
    @BindView(R.id.tv_alarm_tip)
    TextView tvAlarmTip;
    @BindView(R.id.tv_btn_go)
    TextView tvBtnGo;
    @BindView(R.id.ruler_card_state_view)
    RulerCardPlayStateView rulerCardStateView;
    @BindView(R.id.iv_no_permission)
    ImageView ivNoPermission;
    @BindView(R.id.tv_no_permission)
    TextView tvNoPermission;
    @BindView(R.id.rl_no_tfcard_view)
    BackPlayNoCardView rlNoTfcardView;
    @BindView(R.id.result_text_cloud)
    TextView resultTextCloud;
    @BindView(R.id.ruler_view_cloud)
    RulerView rulerViewCloud;
    @BindView(R.id.linear_card)
    RelativeLayout linearCard;
    @BindView(R.id.linear_cloud)
    RelativeLayout linearCloud;
    CloudRecordManager cloudRecordManager;

    /*
     * 状态 ： TF卡状态
     */
    public enum TFState {
        TF_Store_Requesting,// 正在请求状态
        TF_Store_Req_Timeout,// 请求超时
        TF_Store_Req_DevOffline,// 设备不在线
        TF_Store_Req_No_Card,// 没有内存卡
        TF_Store_Req_Normal_Card,// 设备提供存储
        TF_Store_Req_NeedFormat_Card,// 存储设备需要格式化
        TF_Store_Req_UnSupport_Card,// 存储设备无法使用
        TF_Store_Req_UnSupported_Card,// 存储设备不支持
        TF_Store_Req_ProtocolRequestFailed, // 设备请求ets不在线
        TF_Store_Req_Failed, //设备ets不在线
        TF_Store_Req_Exception;//ts路径异常

    }

    private TFState mTfStore = TFState.TF_Store_Requesting;
    private TFRecordState mTfRecordStore = TFRecordState.TF_Record_Requesting;

    /**
     * Both flags start true, so the permission and no-record views appear only after a result
     * clears them.
     */
    private boolean hadTfLocalViewPermission = true;
    private boolean hadTfLocalRecordToday = true;

    private boolean returnVideoResults = false;
    private boolean isFristCloadPlay = true;
    private CloudState mCloudStore = CloudState.Cloud_Store_State_Ready;
    boolean enableShowBuyCloudService = false;
    /**
     * The pool is only used for the blocking native link-status query in setTfCardView.
     */
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    private boolean tfCloseCloudBuyView = false;
    private boolean cloudCloseCloudBuyView = false;
    private boolean p2pLinked = false;

    /**
     * Draws the cloud tab for the current mCloudStore. It does nothing unless the cloud tab
     * (currentViewId 1) is showing and the activity has not finished.
     */
    private void setCloudPerView() {
        if (currentViewId != 1)
            return;
        if (isFinished)
            return;

        rlNoTfcardView.setVisibility(View.GONE);
        rulerCardStateView.setVisibility(View.GONE);
        llCenterStateLay.setVisibility(View.VISIBLE);

        if (mCloudStore == CloudState.Cloud_Store_State_NoPermission) {// 没有权限

            rlStateLayout.setVisibility(View.VISIBLE);
            tvAlarmTip.setText(getString(R.string.no_viewing_permission_for_alarm_messages_1));
            tvBtnGo.setText(getString(R.string.Err_NoRight));
            tvBtnGo.setVisibility(View.GONE);

            linearCard.setVisibility(View.GONE);
            linearCloud.setVisibility(View.GONE);

            tlNoPermissionLay.setVisibility(View.VISIBLE);
            ivNoPermission.setImageResource(R.mipmap.blank_img_jurisdiction);
            tvNoPermission.setText(getString(R.string.no_viewing_permission_for_alarm_messages));
            loadingDialogDismiss();
            stopReqTime();
        } else if (mCloudStore == CloudState.Cloud_Store_State_Not_Support) {// 云存储不支持
            rlStateLayout.setVisibility(View.VISIBLE);
            tvAlarmTip.setText(getString(R.string.tv_cloudRecordingNotSupported));
            tvBtnGo.setText(getString(R.string.tv_cloudRecordingNotSupported));
            tvBtnGo.setVisibility(View.GONE);

            linearCard.setVisibility(View.GONE);
            linearCloud.setVisibility(View.GONE);

            tlNoPermissionLay.setVisibility(View.VISIBLE);
            ivNoPermission.setImageResource(R.mipmap.blank_img_cloud);
            tvNoPermission.setText(getString(R.string.tv_cloudRecordingNotSupported));
            loadingDialogDismiss();
            stopReqTime();
        } else if (mCloudStore == CloudState.Cloud_Store_State_NoReceived) {//购买流量卡默认服务没有领取
            rlStateLayout.setVisibility(View.VISIBLE);
            tvAlarmTip.setText(getString(R.string.cloud_service_has_received));
            tvBtnGo.setText(getString(R.string.cloud_go_receive));
            tvBtnGo.setVisibility(View.VISIBLE);

            linearCard.setVisibility(View.GONE);
            linearCloud.setVisibility(View.GONE);

            tlNoPermissionLay.setVisibility(View.VISIBLE);
            ivNoPermission.setImageResource(R.mipmap.blank_img_cloud);
            tvNoPermission.setText(getString(R.string.dev_not_cloud_service));
            loadingDialogDismiss();
            stopReqTime();
        } else if (mCloudStore == CloudState.Cloud_Store_State_Image) {// 云存储 -- 图片套餐
            rlStateLayout.setVisibility(View.VISIBLE);
            tvAlarmTip.setText(getString(R.string.only_photo_package));
            tvBtnGo.setText(getString(R.string.cloud_go));
            tvBtnGo.setVisibility(View.VISIBLE);

            linearCard.setVisibility(View.GONE);
            linearCloud.setVisibility(View.GONE);

            tlNoPermissionLay.setVisibility(View.VISIBLE);
            ivNoPermission.setImageResource(R.mipmap.blank_img_cloud);
            tvNoPermission.setText(getString(R.string.only_photo_package));
            loadingDialogDismiss();
            stopReqTime();
        } else if (mCloudStore == CloudState.Cloud_Store_State_Err) {// 网络错误
            rlStateLayout.setVisibility(View.VISIBLE);
            tvAlarmTip.setText(getString(R.string.net_err_and_try));
            tvBtnGo.setText(getString(R.string.dy_refresh));
            tvBtnGo.setVisibility(View.VISIBLE);

            linearCard.setVisibility(View.GONE);
            linearCloud.setVisibility(View.VISIBLE);

            tlNoPermissionLay.setVisibility(View.GONE);
            ivNoPermission.setImageResource(R.mipmap.blank_img_cloud);
            tvNoPermission.setText(getString(R.string.net_err_and_try));
            loadingDialogDismiss();
            stopReqTime();
        } else if (mCloudStore == CloudState.Cloud_Store_State_Expired) {// 云存储已过期
            // An expired plan still plays back clips the ruler already holds, so the refresh
            // layout is hidden only when there is at least one time slot.
            if (rulerViewCloud.getVedioTimeSlot() != null && rulerViewCloud.getVedioTimeSlot().size() > 0) {//过期后还能回放则不显示刷新
                rlStateLayout.setVisibility(View.GONE);
                linearCloud.setVisibility(View.VISIBLE);
                //判断是不是第一次播放云录像
                if (isFristCloadPlay) {
                    LogUtil.i(TAG, "========  云录像回放首次进入播放最后一条=========");
                    isFristCloadPlay = false;
                    cloudRecordManager.playLastVideo();
                } else {
                    // With no alarm clips there is nothing to seek, so the displayed time is only
                    // parsed when the list is non-empty.
                    if (cloudRecordManager.getmAllAlarmList().size() != 0) {//有录像文件时定位到当前显示的时间
                        // The seek target is read back from the time label, so its text must stay
                        // in DateUtil.DEFAULT_FORMAT.
                        long endTime = DateUtil.convertString2Time(resultTextCloud.getText().toString().trim(), DateUtil.DEFAULT_FORMAT);
                        cloudRecordManager.setChangedTheTime(endTime);
                    }
                }
            } else {
                rlStateLayout.setVisibility(View.VISIBLE);
                linearCloud.setVisibility(View.GONE);
            }

            // cloudCloseCloudBuyView keeps the buy-service panel hidden once it has been closed,
            // even though the plan is still expired.
            if (cloudCloseCloudBuyView) {
                rlNoTfcardView.setVisibility(View.GONE);
            } else {
                rlNoTfcardView.setVisibility(View.VISIBLE);
                rlNoTfcardView.isCloudBackView();
            }

            tvAlarmTip.setText(getString(R.string.cloud_service_has_expired));
            tvBtnGo.setText(getString(R.string.tv_renewal_now));
            tvBtnGo.setVisibility(View.VISIBLE);

            linearCard.setVisibility(View.GONE);

            tlNoPermissionLay.setVisibility(View.GONE);
            ivNoPermission.setImageResource(R.mipmap.blank_img_cloud);
            tvNoPermission.setText(getString(R.string.dev_cloud_service_has_expired));
            loadingDialogDismiss();
            stopReqTime();
        } else if (mCloudStore == CloudState.Cloud_Store_State_Using) {// 云存储可用
            rlStateLayout.setVisibility(View.GONE);
            linearCard.setVisibility(View.GONE);
            linearCloud.setVisibility(View.VISIBLE);
            tlNoPermissionLay.setVisibility(View.GONE);
            //判断是不是第一次播放云录像
            if (isFristCloadPlay) {
                LogUtil.i(TAG, "========  云录像回放首次进入播放最后一条=========");
                isFristCloadPlay = false;
                cloudRecordManager.playLastVideo();
            } else {
                if (cloudRecordManager.getmAllAlarmList().size() != 0) {//有录像文件时定位到当前显示的时间
                    long endTime = DateUtil.convertString2Time(resultTextCloud.getText().toString().trim(), DateUtil.DEFAULT_FORMAT);
                    cloudRecordManager.setChangedTheTime(endTime);
                }
            }
            loadingDialogDismiss();
            stopReqTime();
        } else if (mCloudStore == CloudState.Cloud_Store_State_NoData) {// 没有云录像
            // stopReqTime runs before the early return so the request timer is stopped on both
            // paths.
            stopReqTime();
            // If the state layout is already showing and the button tag holds the cloud_go text,
            // this returns early so that a later NoData result does not replace that prompt.
            if (rlStateLayout.getVisibility() == View.VISIBLE && getString(R.string.cloud_go).equals(tvBtnGo.getTag())) {
                return;
            }
            rlStateLayout.setVisibility(View.VISIBLE);
            tvAlarmTip.setText(getString(R.string.tv_no_videos_uploaded_that_day));
            tvBtnGo.setVisibility(View.GONE);

            linearCard.setVisibility(View.GONE);
            linearCloud.setVisibility(View.VISIBLE);
            tlNoPermissionLay.setVisibility(View.GONE);
            loadingDialogDismiss();
        } else {
            LogUtil.i(TAG, "mCloudStore : " + mCloudStore);
            loadingDialogShow();
            linearCard.setVisibility(View.GONE);
            rlStateLayout.setVisibility(View.GONE);
            tvBtnGo.setVisibility(View.GONE);
            linearCloud.setVisibility(View.VISIBLE);
            tlNoPermissionLay.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the TF card tab (currentViewId 0) from mTfStore, mTfRecordStore, the permission flags
     * and p2pLinked. It may start a background link check when no card state is known yet.
     */
    private void setTfCardView() {
        if (currentViewId != 0)
            return;
        if (isFinished)
            return;
        LogUtil.i(TAG, "setTfCardView tfCardCode : " + mTfRecordStore + " | " + mTfStore + " | " + returnVideoResults + " | " + hadTfLocalRecordToday);
        rulerCardStateView.setVisibility(View.GONE);
        // The branch order sets priority: offline wins over a missing view permission, which wins
        // over every card state, so a card problem is never shown for an offline device.
        if (mTfStore == TFState.TF_Store_Req_DevOffline) {// 设备不在线
            LogUtil.i(TAG, "setTfCardView() 设备不在线 => ");
            devIsOffline();
            dismissTfCardLoading();
        } else if (!hadTfLocalViewPermission) {
            LogUtil.i(TAG, "setTfCardView() 没有查看本地录像的权限 => ");
            noLocalVideoPermission();
            dismissTfCardLoading();
        } else if (mTfStore == TFState.TF_Store_Req_No_Card) {//存储卡不存在
            LogUtil.i(TAG, "setTfCardView() 没有卡 => ");
            noMemoryCardInserted();
            dismissTfCardLoading();
        } else if (mTfStore == TFState.TF_Store_Req_UnSupported_Card || mTfStore == TFState.TF_Store_Req_Exception) {//不支持的存储卡或存储异常
            LogUtil.i(TAG, "setTfCardView() 不支持的存储卡 => ");
            tfCardException();
            dismissTfCardLoading();
        } else if (mTfStore == TFState.TF_Store_Req_UnSupport_Card) {//不兼容的存储卡
            LogUtil.i(TAG, "setTfCardView() 不兼容的存储卡 => ");
            notCompatibleTfCard();
            dismissTfCardLoading();
        } else if (mTfStore == TFState.TF_Store_Req_NeedFormat_Card) {//存储卡需要格式化
            LogUtil.i(TAG, "setTfCardView() 需要格式化 => ");
            memoryCardNeedsBeFormatted();
            dismissTfCardLoading();
        } else if (mTfStore == TFState.TF_Store_Req_Timeout || mTfRecordStore == TFRecordState.TF_Record_Req_Timeout) {// 请求超时
            LogUtil.i(TAG, "setTfCardView() 请求超时 => ");
            getTfInfoTimeout();
            dismissTfCardLoading();
        } else if (mTfStore == TFState.TF_Store_Req_Failed) {  //设备ets不在线
            LogUtil.i(TAG, "setTfCardView() 设备ets不在线 => ");
            etsNotOnline();
            dismissTfCardLoading();
        } else if (mTfStore == TFState.TF_Store_Req_Normal_Card) {// 设备提供存储
            LogUtil.i(TAG, "setTfCardView() TF_Store_Req_Normal_Card => ");
            LogUtil.i(TAG, "TFState.TF_Store_Req_Normal_Card returnVideoResults -> " + returnVideoResults + " , " + hadTfLocalRecordToday);
            // With a normal card nothing is shown until the record query has returned; until then
            // the loading state stays and the request timer keeps running.
            if (returnVideoResults) {
                if (!hadTfLocalRecordToday) {// 今天没有录像记录
                    noLocalVideos();
                } else {
                    tfCardUsing();
                }
                stopReqTime();
                dismissTfCardLoading();
            }
        } else if (p2pLinked) {
            // p2p已连接，无需处理
        } else { // 检查设备p2p连接状态
            LogUtil.i(TAG, "=== setTfCardView() MNJni.GetDeviceLinkStatus(mDevice.getSn()) != MNP2P_SESSION_STATUS_LINKED.ordinal() ====" + p2pLinked);
            // The link query runs on the pool thread because GetDeviceLinkStatus is a native call;
            // only the offline UI update is posted back to the UI thread.
            cachedThreadPool.execute(() -> {
                int p2pStatus = MNJni.GetDeviceLinkStatus(mDevice.getSn());
                // A linked session only sets p2pLinked so that later calls to setTfCardView take
                // the no-op branch instead of querying again; no UI changes here.
                if (p2pStatus == MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKED.ordinal()) {
                    p2pLinked = true;
                } else if (p2pStatus != MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKING.ordinal()) {
                    runOnUiThread(() -> {
                        // This flag and mTfStore are written inside runOnUiThread so that the
                        // state change and devIsOffline happen together on the UI thread.
                        p2pLinked = false;
                        mTfStore = TFState.TF_Store_Req_DevOffline;
                        devIsOffline();
                        dismissTfCardLoading();
                    });
                }

            });
        }
    }

    /**
     * 设备ets不在线
     */
    private void etsNotOnline() {
        if (currentViewId != 0)
            return;
        // Callers can come from background callbacks, so the view changes are posted to the UI
        // thread; the currentViewId check runs before posting, on the caller's thread.
        runOnUiThread(() -> {
            try {
                rlStateLayout.setVisibility(View.VISIBLE);
                llCenterStateLay.setVisibility(View.VISIBLE);
                tvAlarmTip.setText(getString(R.string.poor_network_check));
                tvBtnGo.setText(getString(R.string.poor_network_check));
                tvBtnGo.setVisibility(View.GONE);

                linearCard.setVisibility(View.GONE);
                linearCloud.setVisibility(View.GONE);

                tlNoPermissionLay.setVisibility(View.VISIBLE);
                ivNoPermission.setImageResource(R.mipmap.blank_img_network);
                tvNoPermission.setText(getString(R.string.poor_network_check));
                rlNoTfcardView.setVisibility(View.GONE);
                stopReqTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 正在查询SD卡状态
     */
    private void hadMemoryCardInserted() {
        // Unlike the other state views this one touches views directly, so it must be called on
        // the UI thread.
        if (currentViewId != 0)
            return;
        rlStateLayout.setVisibility(View.VISIBLE);
        tvAlarmTip.setText(getString(R.string.querying_SD_card_information));
        tvBtnGo.setText(getString(R.string.dy_refresh));
        tvBtnGo.setVisibility(View.GONE);

        linearCard.setVisibility(View.VISIBLE);
        linearCloud.setVisibility(View.GONE);
        tlNoPermissionLay.setVisibility(View.GONE);
    }

    /**
     * 回放查询超时
     */
    private void getTfInfoTimeout() {
        if (currentViewId != 0)
            return;
        runOnUiThread(() -> {
            try {
                LogUtil.i("hjzRu", "dadasdadad");
                rlStateLayout.setVisibility(View.VISIBLE);
                llCenterStateLay.setVisibility(View.VISIBLE);
                tvAlarmTip.setText(getString(R.string.net_err_and_try));
                tvBtnGo.setText(getString(R.string.dy_refresh));
                tvBtnGo.setVisibility(View.VISIBLE);
                rulerCardStateView.setVisibility(View.GONE);

                linearCard.setVisibility(View.VISIBLE);
                linearCloud.setVisibility(View.GONE);
                tlNoPermissionLay.setVisibility(View.GONE);
                rlNoTfcardView.setVisibility(View.GONE);

                LogUtil.i(TAG, "notCompatibleTfCard() ");
                stopReqTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 存储卡需要格式化
     */
    private void memoryCardNeedsBeFormatted() {
        LogUtil.i(TAG, "存储卡需要格式化。。。。start");
        if (currentViewId != 0)
            return;
        LogUtil.i(TAG, "存储卡需要格式化。。。。end");

        runOnUiThread(() -> {
            try {
                rlStateLayout.setVisibility(View.VISIBLE);
                llCenterStateLay.setVisibility(View.VISIBLE);
                rulerCardStateView.setVisibility(View.GONE);
                // Device type 4 gets the hard-disk text; all other types get the TF card text.
                if (mDevice.getType() == 4) {
                    tvAlarmTip.setText(getString(R.string.tv_hard_disk_formatted_for_normal_use));
                    tvNoPermission.setText(getString(R.string.tv_hard_disk_formatted_for_normal_use));
                } else {
                    tvAlarmTip.setText(getString(R.string.tv_tf_formatted_for_normal_use));
                    tvNoPermission.setText(getString(R.string.tv_tf_formatted_for_normal_use));

                }

                tvBtnGo.setText(getString(R.string.tv_tf_backplay_tf_format));
                tvBtnGo.setVisibility(View.VISIBLE);

                linearCard.setVisibility(View.GONE);
                linearCloud.setVisibility(View.GONE);

                ivNoPermission.setImageResource(R.mipmap.blank_img_card);
                // The buy-cloud panel replaces the no-permission layout only when it is enabled
                // and the device either lacks 4G, or has 4G with cloud storage supported and
                // Constants.ISSUPPORTSTORAGE set.
                if (enableShowBuyCloudService && (!AbilityTools.isFourGEnable(mDevice) || (AbilityTools.isFourGEnable(mDevice) && AbilityTools.isSupportCloudStorage(mDevice) && Constants.ISSUPPORTSTORAGE))) {
                    tlNoPermissionLay.setVisibility(View.GONE);


                    // tfCloseCloudBuyView keeps the panel hidden after it has been closed on the
                    // card tab; the cloud tab uses its own flag for this.
                    if (tfCloseCloudBuyView) {
                        rlNoTfcardView.setVisibility(View.GONE);
                    } else {
                        rlNoTfcardView.setVisibility(View.VISIBLE);
                    }
                } else {
                    rlNoTfcardView.setVisibility(View.GONE);
                    tlNoPermissionLay.setVisibility(View.VISIBLE);

                }
                stopReqTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 没有权限查看本地录像
     */
    private void noLocalVideoPermission() {
        if (currentViewId != 0)
            return;
        runOnUiThread(() -> {
            try {
                rlStateLayout.setVisibility(View.VISIBLE);
                llCenterStateLay.setVisibility(View.VISIBLE);
                tvAlarmTip.setText(getString(R.string.no_viewing_permission_for_tf_card_1));
                tvBtnGo.setText(getString(R.string.Err_NoRight));
                tvBtnGo.setVisibility(View.GONE);

                linearCard.setVisibility(View.GONE);
                linearCloud.setVisibility(View.GONE);

                tlNoPermissionLay.setVisibility(View.VISIBLE);
                ivNoPermission.setImageResource(R.mipmap.blank_img_jurisdiction);
                tvNoPermission.setText(getString(R.string.no_viewing_permission_for_tf_card));
                rlNoTfcardView.setVisibility(View.GONE);
                stopReqTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

}
