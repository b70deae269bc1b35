/*
 * Shows the state and capacity of a camera's memory card and lets the user change its recording
 * mode or format it, all through JSON requests sent over the device message tunnel. onCreate loads
 * the device's abilities and then calls initView, which sends one batched query. Replies come back
 * in OnEtsTunnel on another thread, are moved to the UI thread and routed by id into refreshUi,
 * which sends the next request in the chain until a card state tag is set. setTfCardStateView
 * shows a state only once both that tag and the cloud-plan check are in, so those two replies may
 * arrive in either order. Device and directory pointers picked up along the way are kept in fields
 * and released by their own requests once the sizes are read or the screen closes. A mode change
 * sends two setConfig requests whose replies are joined in settingRecordReelut, and a format
 * starts only after a continuous-recording save from the format dialog succeeds.
 */
package com.dortavio.camera.activity.devconfig_old;

import RENVERA.MNEtsTtunelProcessor;
import RENVERA.MNJni;
import RENVERA.inface.IMNEtsTunnelFace;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.config.MNDevConfigManager;
import com.dev.config.bean.WorkModeBean;
import com.dev.config.observer.BaseObserver;
import com.google.gson.Gson;
import com.prilalix.player.bean.AblitityDeviceBean;
import com.prilalix.player.tools.AbilitySetListener;
import com.prilalix.player.tools.AbilitySetManager;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.NoMemoryCardView;
import com.prilalix.views.TFFormatDlg;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.DevApi;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfiguration.DevSetCloudActivity;
import com.dortavio.camera.activity.homepage.LivePlayActivity;
import com.dortavio.camera.activity.homepage.RulerAcrdActivity;
import com.dortavio.camera.base.AppStatusManager;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.CloudValityBean;
import com.dortavio.camera.bean.SdFileSystemBean;
import com.dortavio.camera.presenter.CloudValityHelper;
import com.dortavio.camera.presenter.PointFirmHelper;
import com.dortavio.camera.presenter.viewinface.CloudValityView;
import com.dortavio.camera.tools.DevStorageManager;
import com.dortavio.camera.tools.TFCardVideoManager;
import com.dortavio.camera.tools.UMenEventManager;
import com.dortavio.camera.utils.CloudRecordManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.MTimer;
import com.dortavio.camera.widget.MTimerTask;
import com.dortavio.camera.widget.RuleAlertDialog;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for its own timers, the back button, tunnel replies, the format dialog, the
 * buy-cloud button and the cloud-plan check, so all of these callbacks read and write the same
 * fields below.
 */
public class Old_DevSetTFActivity extends BaseActivity implements MTimerTask.OnTimerListener, BaseActivity.OnBackClickListener, MTimer.OnMTimerListener, IMNEtsTunnelFace, TFFormatDlg.OnFormatLinstener, NoMemoryCardView.BuyCloudListener, CloudValityView {

    /**
     * Set at the end of onCreate and cleared in onDestroy, so getInstance returns null before
     * creation and after destruction.
     */
    private static Old_DevSetTFActivity instance;
    @BindView(R.id.iv_msg_view)
    ImageView ivMsgView;
    @BindView(R.id.tv_msg_tip)
    TextView tvMsgTip;
    @BindView(R.id.btn_try_query)
    Button btnTryQuery;
    @BindView(R.id.rl_net_err_lay)
    RelativeLayout rlNetErrLay;
    /**
     * Null when the screen was opened without a "device" extra. The ability lookup in initData
     * then replaces it on success.
     */
    DevicesBean device;
    boolean localStore;
    /**
     * Set from the reply with id 190: false when the device reports no card, true otherwise.
     */
    boolean hasCard;
    @BindView(R.id.btn_format)
    Button btnFormat;
    @BindView(R.id.progress_format)
    ProgressBar progressFormat;
    @BindView(R.id.tv_sd_size)
    TextView tvSdSize;
    @BindView(R.id.hv_sd_size)
    SeekBar hvSdSize;
    @BindView(R.id.tv_sd_size_2)
    TextView tvSdSize2;
    @BindView(R.id.hv_sd_size_2)
    SeekBar hvSdSize2;
    /**
     * True only when the save was started from the format dialog's OK button. It tells
     * settingRecordReelut to begin formatting after a successful continuous-recording save.
     */
    boolean isOnTfDialog;
    /**
     * Created lazily in goResetTF and run for 60 seconds as a guard against a format reply that
     * never arrives.
     */
    MTimer mTimer;
    @BindView(R.id.tf_storge_config)
    RelativeLayout tfStorgeConfig;
    @BindView(R.id.tv_Viright)
    TextView tvViright;
    @BindView(R.id.ll_main_lay)
    LinearLayout llMainLay;
    @BindView(R.id.format_lay)
    RelativeLayout formatLay;
    @BindView(R.id.tf_size_lay)
    LinearLayout tfSizeLay;
    @BindView(R.id.rl_event_alarm_lay)
    RelativeLayout rlEventAlarmLay;
    @BindView(R.id.rl_continuous_alarm_lay)
    RelativeLayout rlContinuousAlarmLay;
    @BindView(R.id.rl_lowpower_lay)
    RelativeLayout rlLowpowerLay;
    @BindView(R.id.iv_continuous)
    ImageView ivContinuous;
    @BindView(R.id.iv_event_alarm)
    ImageView ivEventAlarm;
    @BindView(R.id.tv_should_format)
    TextView tvShouldFormat;
    @BindView(R.id.rl_no_memory_card_lay)
    NoMemoryCardView rlNoMemoryCardLay;
    @BindView(R.id.rl_total_title_lay_1)
    RelativeLayout rlTotalTitleLay1;
    @BindView(R.id.tv_total_title_1)
    TextView tvTotalTitle1;
    @BindView(R.id.rl_total_title_lay_2)
    RelativeLayout rlTotalTitleLay2;
    @BindView(R.id.tv_total_title_2)
    TextView tvTotalTitle2;
    private final String TAG = Old_DevSetTFActivity.class.getSimpleName();
    private final String TIME_TAG = "TIME_TAG";
    /**
     * 15-second query timer. It is started when the card-present reply arrives, stopped in
     * setTfCardStateView, and ends in OnTimerFinished.
     */
    MTimerTask mTimerTask;
    /**
     * Set once the card information chain has ended in any way, so the query timer knows whether
     * to report a timeout.
     */
    boolean checkTFInfoFinish = false;

    /**
     * Kept at 1 unless the intent, preferences or ability lookup supply another type. goResetTF
     * tests it against 5.
     */
    int devType = 1;
    String deviceSn;
    /**
     * Partition totals and free space. They are passed to convertFileSize as byte counts and also
     * used for the usage ratio.
     */
    long mTotal_1 = 0, mTotal_2 = 0;
    long mFree_1 = 0, mFree_2 = 0;
    /**
     * Record switch word read from the TimeSection reply (id 1620) or from a returned intent.
     * complete keeps every bit of it except the low three.
     */
    private int alarmStatus = 0x30000;
    private boolean pushClick = false;
    /**
     * Posts the delayed query for push-opened screens. It holds the activity only weakly.
     */
    private MyHandler myHandler = new MyHandler(this);

    /**
     * Set from the "definition" flag of the 3010 reply. It decides whether showDefView offers a
     * format or asks for the card to be reinserted.
     */
    boolean isSupportFormat = true;
    /**
     * These two flags join the 174 reply that has no partitions with the 3010 reply. Whichever
     * arrives second calls showDefView.
     */
    boolean req174Finished = false;
    boolean req3010Finished = false;
    /**
     * Work mode of low-power devices. Mode 0 hides both recording rows in getLowPowerWorkModel.
     */
    int mWorkModel = 1;
    private LoadingDialog loadingDialog;
    /**
     * Only ever switched on, when the ability set asks for percentages. Otherwise usage is shown
     * as used/total sizes.
     */
    private boolean USE_CAPACITY_PERCENTAGE;

    /**
     * Device pointer returned by reply 173. releaseDec sends it back and nulls it, while dev_Point
     * keeps a copy for formatting until releaseDec(false) clears it.
     */
    String devPoint = "";
    String dev_Point = "";
    /**
     * Directory pointers for the first and second partitions, from replies 175 and 1751. Each is
     * released and nulled by releaseDir1 or releaseDir2.
     */
    String dirPointer = "";
    String dirPointer2 = "";
    /**
     * Finished and result flags for the two save requests (30000 and 30001). complete resets them
     * and settingRecordReelut waits for both.
     */
    boolean setting30000_finished = false;
    boolean setting30000_result = false;
    boolean setting30001_finished = false;
    boolean setting30001_result = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStatusManager.getInstance().setAppStatus(2);
        super.onCreate(savedInstanceState);

        setView(R.layout.activity_tf_card_info);
        setTvTitle(getString(R.string.set_stoge));
        setBackClickListener(this);
        mTimerTask = new MTimerTask(this);
        // Registering routes tunnel replies into OnEtsTunnel until onDestroy unregisters. Replies
        // for other serial numbers are dropped there.
        MNEtsTtunelProcessor.getInstance().register(this);
        loadingDialog = new LoadingDialog(this).setLoadingAVColor(R.color.style_blue_2_color);
        // initData starts an asynchronous ability lookup, and the query itself only starts from
        // its callbacks.
        initData();
        instance = this;

        // The dialog is only shown from the format button. Its OK button lands in OnClickOK.
        tfFormatDlg = new TFFormatDlg(this);
        tfFormatDlg.setOnFormatLinstener(this);
    }

    public static Old_DevSetTFActivity getInstance() {
        return instance;
    }

    /**
     * Takes the serial and type from the intent's device, or from preferences when it has none. It
     * then shows the loading state and asks AbilitySetManager for the device's abilities; both
     * outcomes end in initView.
     */
    private void initData() {
        device = (DevicesBean) getIntent().getSerializableExtra("device");
        pushClick = getIntent().getBooleanExtra("push_click", false);
        if (device == null) {
            // Fallback values come from the "tf_card_waiting_for_formatting" preference group. The
            // type defaults to "1", and Integer.valueOf throws if the stored text is not numeric.
            deviceSn = SharedPreferUtils.read("tf_card_waiting_for_formatting",
                    "tf_card_format_sn", "");
            devType = Integer.valueOf(SharedPreferUtils.read("tf_card_waiting_for_formatting",
                    "tf_card_format_sn_devtype", "1")); //默认1
        } else {
            deviceSn = device.getSn();
            devType = device.getType();
        }

        tvSdSize.setText(getResources().getString(R.string.being_queried));
        // The format button stays disabled until a device pointer arrives in the 173 reply.
        btnFormat.setBackground(getResources().getDrawable(R.drawable.btn_disenable_shape));
        btnFormat.setEnabled(false);
        // Returning true consumes every touch, so the seek bar works as a read-only usage gauge.
        hvSdSize.setOnTouchListener((v, event) -> true);
        llMainLay.setVisibility(View.GONE);
        loadingDialog.setTimeOut(15000);
        loadingDialog.show();
        llMainLay.setVisibility(View.GONE);
        rlNetErrLay.setVisibility(View.GONE);

        // On success the returned bean replaces device and devType. Low-power devices read their
        // work mode first, and that call then runs initView.
        new AbilitySetManager(this, new AbilitySetListener() {
            @Override
            public void onAbilitySetFinished(boolean isOnAbilryOrLocal, DevicesBean devicesBean) {
                LogUtil.i(TAG, "onAbilitySetFinished = " + isOnAbilryOrLocal);
                device = devicesBean;
                devType = devicesBean.getType();

                if (AbilityTools.isTfPercentageDisplay(devicesBean)) //是否显示TF卡百分比
                    USE_CAPACITY_PERCENTAGE = true;
                if (AbilityTools.isLowPowerDev(device)) {
                    getLowPowerWorkModel();
                } else {
                    initView();
                }
            }

            @Override
            public void onAbilitySetFailed(AblitityDeviceBean ablitityDeviceBean) {
                // On failure the intent's device, possibly null, is kept. requestWithMsgTunnel
                // then skips the cloud check when it is null.
                initView();
            }
        }).abilitySetBySn(deviceSn);
    }

    /**
     * A screen opened from a push notification queries after a 1.5 s delay through handler message
     * 11; otherwise it queries at once.
     */
    public void initView() {

        if (pushClick) {
            Message msg = new Message();
            msg.what = 11;
            myHandler.sendMessageDelayed(msg, 1500);
        }else {
            requestWithMsgTunnel();
        }

        rlNoMemoryCardLay.setOnBuyCloudListener(this);
    }

    /**
     * Whatever the reply, initView still runs. A null or failed reply leaves the rows as laid out
     * and mWorkModel at 1.
     */
    public void getLowPowerWorkModel() {
        MNDevConfigManager.getLowPowerWorkModel(this, device.getSn(), new BaseObserver<WorkModeBean>() {
            @Override
            public void result(boolean b, WorkModeBean workModeBean) {
                if (workModeBean != null && workModeBean.isResult() && workModeBean.getParams() != null) {
                    mWorkModel = workModeBean.getParams().getWorkMode();
                    if (mWorkModel == 0) {//workMode为0时,移动侦测和入侵侦测无用
                        rlEventAlarmLay.setVisibility(View.GONE);
                        rlContinuousAlarmLay.setVisibility(View.GONE);
                        rlLowpowerLay.setVisibility(View.VISIBLE);
                    } else {
                        rlEventAlarmLay.setVisibility(View.VISIBLE);
                        rlContinuousAlarmLay.setVisibility(View.VISIBLE);
                        rlLowpowerLay.setVisibility(View.GONE);
                    }
                }

                initView();
            }
        });
    }

    /**
     * Called with the partition count. Exactly 2 relabels the first total and shows the second row
     * with its own read-only bar; any other count hides the second row.
     */
    public void MultiplePartitions(int MatchingMoudle) {
        if (MatchingMoudle == 2) {
            tvTotalTitle1.setText(getString(R.string.capacity_video_tv));
            rlTotalTitleLay2.setVisibility(View.VISIBLE);
            tvSdSize2.setText(getResources().getString(R.string.being_queried));
            hvSdSize2.setOnTouchListener((v, event) -> true);
        } else
            rlTotalTitleLay2.setVisibility(View.GONE);
    }

    //发送短连接
    private void requestWithMsgTunnel() {
        // Restarts the whole query and can be called again through the retry button, the push
        // delay or a return from the cloud screen.
        tvSdSize.setText(getResources().getString(R.string.being_queried));
        loadingDialog.setTimeOut(15000);
        loadingDialog.show();
        llMainLay.setVisibility(View.GONE);
        rlNetErrLay.setVisibility(View.GONE);

        // Clearing the join flags and the tvMsgTip tag makes setTfCardStateView wait for fresh
        // results instead of redrawing a stale state.
        req3010Finished = false;
        req174Finished = false;
        getCloudStateFinished = false;
        tvMsgTip.setTag(null);

        if (cloudValityHelper == null)
            cloudValityHelper = new CloudValityHelper(this);
        // With no device no cloud check is sent, so the check counts as already finished;
        // otherwise one of the cloud callbacks sets this flag.
        getCloudStateFinished = device == null;
        if (device != null)
            cloudValityHelper.getCloudValityData(device.getId(), 1); // 检测套餐可用型

        // Three calls are batched in one system.multicall with id 80000. OnEtsTunnel splits the
        // reply and passes each inner result to refreshUi under its own id.
        String calls = DevApi.getHaveSDCard + "," + DevApi.getTF + "," + DevApi.tfCardInit;
        String bodyString = "{\"id\":80000,\"method\":\"system.multicall\",\"params\":[ " + calls + "]}";
        // The native request runs on the shared pool, off the UI thread. Its reply comes back
        // asynchronously through OnEtsTunnel.
        BaseApplication.threadPool.execute(() -> MNJni.RequestWithMsgTunnel(deviceSn, bodyString));
    }

    /**
     * 字节转字符串
     */
    public static String convertFileSize(long size) {
        // Picks the largest binary unit the size reaches and prints two decimals. For example,
        // 1610612736 gives "1.50 GB", 1536 gives "1.50 KB" and 512 gives "512 B". Negative sizes
        // fall through to the byte branch.
        long kb = 1024;
        long mb = (kb * 1024);
        long gb = (mb * 1024);

        if (size >= gb) {
            return String.format(Locale.CHINA, "%.02f GB", (float) size / gb);
        } else if (size >= mb) {
            float f = (float) size / mb;
            return String.format(Locale.CHINA, f > 100 ? "%.02f MB" : "%.02f MB", f);
        } else if (size >= kb) {
            float f = (float) size / kb;
            return String.format(Locale.CHINA, f > 100 ? "%.02f KB" : "%.02f KB", f);
        } else
            return String.format(Locale.CHINA, "%d B", size);
    }


    @Override
    protected void onPause() {
        super.onPause();
        Constants.ISCLICK = true;
    }


    /**
     * 界面销毁
     */
    @Override
    protected void onDestroy() {
        // Unregisters first so no late reply reaches refreshUi. It then releases both directories
        // and the device, and releaseDec(false) also clears dev_Point and disables the format
        // button.
        super.onDestroy();

        MNEtsTtunelProcessor.getInstance().unregister(this);
        releaseDir1();
        releaseDir2();
        releaseDec(false);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (mTimerTask != null)
            mTimerTask.stopPostDelay();
        instance = null;
    }

    /**
     * 释放设备
     */

    private synchronized void releaseDec(boolean status) {
        if (dirPointer != null || devPoint != null) {
            LogUtil.i(TAG, "\n\n ============================== releaseDec  ==============================\n\n");
        }
        //释放设备
        if (!TextUtils.isEmpty(devPoint)) {
            // The pointer is copied to a local and the field nulled before the thread starts. A
            // second call, such as after both partition replies, then finds nothing left to
            // release. The 179 reply is only logged.
            final String devPoint = this.devPoint;
            this.devPoint = null;
            Thread thread = new Thread(() -> {
                String bodyString = "{\"method\":\"devStorage.releaseDevice\",\"params\":{\"pointer\":" + devPoint + "},\"id\":179}";
                LogUtil.i(TAG, "releaseDevice : " + bodyString);
                MNJni.RequestWithMsgTunnel(deviceSn, bodyString);
            });
            thread.start();
        }

        // True keeps dev_Point and re-enables the format button so a card whose information was
        // read can still be formatted. False disables the button and forgets the pointer.
        if (!TextUtils.isEmpty(dev_Point)) {
            if (status) {
                btnFormat.setBackground(getResources().getDrawable(R.drawable.btn_start_shape));
                btnFormat.setEnabled(true);
            } else {
                btnFormat.setBackground(getResources().getDrawable(R.drawable.btn_disenable_shape));
                btnFormat.setEnabled(false);
                dev_Point = null;
            }
        }
    }

    /**
     * 释放目录
     */
    private synchronized void releaseDir1() {
        //释放目录
        if (!TextUtils.isEmpty(dirPointer)) {
            // Same copy-then-null pattern as releaseDec, so each directory pointer is sent back at
            // most once. Its 178 reply is only logged.
            final String dirPointer = this.dirPointer;
            this.dirPointer = null;
            Thread thread = new Thread(() -> {
                String bodyString = "{\"method\":\"workDirectory.releaseDirectory\",\"params\":{\"pointer\":" + dirPointer + "},\"id\":178}";
                LogUtil.i(TAG, "releaseDirectory : " + bodyString);
                MNJni.RequestWithMsgTunnel(deviceSn, bodyString);
            });
            thread.start();
        }
    }

    /**
     * 释放目录
     */
    private synchronized void releaseDir2() {
        // Uses request id 1781, which matches no branch of refreshUi, so its reply is ignored.
        if (!TextUtils.isEmpty(dirPointer2)) {
            final String dirPointer2 = this.dirPointer2;
            this.dirPointer2 = null;
            Thread thread = new Thread(() -> {
                String bodyString = "{\"method\":\"workDirectory.releaseDirectory\",\"params\":{\"pointer\":" + dirPointer2 + "},\"id\":1781}";
                LogUtil.i(TAG, "releaseDirectory : " + bodyString);
                MNJni.RequestWithMsgTunnel(deviceSn, bodyString);
            });
            thread.start();
        }
    }

    /**
     * Returns until both the cloud check and a state tag are in, so it can be called by either
     * reply. Each tag maps to one layout.
     */
    private void setTfCardStateView() {
        if (!getCloudStateFinished || tvMsgTip.getTag() == null)
            return;
        String tag = tvMsgTip.getTag().toString();
        // Resets the preference to "NO" for every state. The NeedFormat branch writes "YES"
        // afterwards.
        SharedPreferUtils.write("tf_card_waiting_for_formatting", deviceSn, "NO");
        LogUtil.i(TAG, "TfCardStateView : " + tag + " , enableShowBuyCloudService : " + enableShowBuyCloudService);

        if ("TimeOut".equals(tag)) { //超时
            llMainLay.setVisibility(View.GONE);
            rlNetErrLay.setVisibility(View.VISIBLE);
            tvMsgTip.setText(getString(R.string.net_err_and_try));
            rlNoMemoryCardLay.setVisibility(View.GONE);
        } else if ("Reinsert".equals(tag)) {//重新插拔
            llMainLay.setVisibility(View.GONE);
            rlNetErrLay.setVisibility(View.GONE);
            tvMsgTip.setText(getString(R.string.tv_card_not_plugged_in));
            rlNoMemoryCardLay.setVisibility(View.VISIBLE);
            // The flag passed is true when the device has the 4G ability or the cloud check found
            // no reason to offer a plan.
            rlNoMemoryCardLay.showMemoryCardException(AbilityTools.isFourGEnable(device) || !enableShowBuyCloudService);
        } else if ("NULL".equals(tag)) { //   无存储卡
            llMainLay.setVisibility(View.GONE);
            rlNetErrLay.setVisibility(View.GONE);
            tvMsgTip.setText(getString(R.string.tv_not_memory_card));
            rlNoMemoryCardLay.setVisibility(View.VISIBLE);
            rlNoMemoryCardLay.showNoMemoryCard(AbilityTools.isFourGEnable(device) || !enableShowBuyCloudService);
        } else if ("Normal".equals(tag)) { //正常
            llMainLay.setVisibility(View.VISIBLE);
            rlNetErrLay.setVisibility(View.GONE);
            formatLay.setVisibility(View.VISIBLE);
            rlNoMemoryCardLay.setVisibility(View.GONE);
        } else if ("AutoFormat".equals(tag)) { //自动格式化...
            formatLay.setVisibility(View.GONE);
            llMainLay.setVisibility(View.VISIBLE);
            rlNetErrLay.setVisibility(View.GONE);
            rlNoMemoryCardLay.setVisibility(View.GONE);
        } else if ("NeedFormat".equals(tag)) { //请格式化
            SharedPreferUtils.write("tf_card_waiting_for_formatting", deviceSn, "YES");
            llMainLay.setVisibility(View.VISIBLE);
            rlNetErrLay.setVisibility(View.GONE);
            formatLay.setVisibility(View.VISIBLE);
            tvShouldFormat.setVisibility(View.VISIBLE);
            tfSizeLay.setVisibility(View.GONE);
            rlNoMemoryCardLay.setVisibility(View.GONE);
        } else if ("UnSupport".equals(tag)) { //不兼容
            llMainLay.setVisibility(View.GONE);
            rlNetErrLay.setVisibility(View.VISIBLE);
            tvMsgTip.setText(getString(R.string.tv_tf_card_not_compatible));
            // The retry button is hidden here and nothing in this screen shows it again.
            btnTryQuery.setVisibility(View.GONE);
            ivMsgView.setImageResource(R.mipmap.blank_img_card_no);
            rlNoMemoryCardLay.setVisibility(View.GONE);
        } else { //未支持的内存卡
            llMainLay.setVisibility(View.GONE);
            rlNetErrLay.setVisibility(View.GONE);
            tvMsgTip.setText(getString(R.string.tv_unsupported_memory_card));
            rlNoMemoryCardLay.setVisibility(View.VISIBLE);
            rlNoMemoryCardLay.showMemoryCardException(AbilityTools.isFourGEnable(device) || !enableShowBuyCloudService);
        }
        // Stops the 15-second query timer and closes the loading dialog once any state is shown.
        mTimerTask.stopPostDelay();
        if (loadingDialog != null)
            loadingDialog.dismiss();

    }

    //解析 msgTunnel
    public void refreshUi(int id, JSONObject dataJson, String dateString) {
        // Runs on the UI thread, since OnEtsTunnel posts every reply there. The usual chain is 190
        // (card present) to 173 (device) to 174 (info) to 175/1751 (directories) to 177/1771 (free
        // space). Any exception is only printed, so a malformed reply leaves the screen waiting
        // until the query timer fires.
        try {
            String params = null;
            if (dataJson.has("params")) {
                params = dataJson.getString("params");
            }
            // The result is the device pointer and is kept twice. It is placed unquoted into the
            // 174 request.
            if (id == 173) {
                devPoint = dataJson.getString("result");
                dev_Point = devPoint;
                btnFormat.setBackground(getResources().getDrawable(R.drawable.btn_start_shape));
                btnFormat.setEnabled(true);
                LogUtil.i(TIME_TAG, "refreshUi( " + id + " ) ED getDevice() , " + DateUtil.getCurrentStringDate(DateUtil.DEFAULT_Y_M_D_H_M_S_SSS_FORMAT));
                final String getDeviceInfoString = "{\"method\":\"devStorage.getDeviceInfo\",\"params\":{\"pointer\" : " + devPoint + "},\"id\":174}";
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i(TIME_TAG, "refreshUi( " + id + " ) SSSS getDeviceInfo() , " + DateUtil.getCurrentStringDate(DateUtil.DEFAULT_Y_M_D_H_M_S_SSS_FORMAT));
                        MNJni.RequestWithMsgTunnel(deviceSn, getDeviceInfoString);
                    }
                });
                thread.start();
            } else if (id == 174) {
                LogUtil.i(TIME_TAG, "refreshUi( " + id + " ) ED getDeviceInfo() , " + DateUtil.getCurrentStringDate(DateUtil.DEFAULT_Y_M_D_H_M_S_SSS_FORMAT));
                // The raw reply text is parsed again into a typed bean, in place of the
                // JSONObject.
                Gson gson = new Gson();
                SdFileSystemBean sdFileSystemBean = gson.fromJson(dateString, SdFileSystemBean.class);
                if (sdFileSystemBean != null && sdFileSystemBean.isResult() && sdFileSystemBean.getParams() != null && sdFileSystemBean.getParams().getDevice() != null) {
                    SdFileSystemBean.ParamsBean.DeviceBean deviceBean = sdFileSystemBean.getParams().getDevice();
                    if (deviceBean.getState() != null) {
                        formatLay.setVisibility(View.VISIBLE);
                        // "Error" means the card needs formatting: the device pointer is kept for
                        // it and the preference is set to "YES".
                        if ("Error".equals(deviceBean.getState())) {
                            tvSdSize.setText(getString(R.string.no_valid_SD_card_recognized));
                            tvSdSize2.setText(getString(R.string.no_valid_SD_card_recognized));
                            releaseDec(true);
                            checkTFInfoFinish = true;
                            tvShouldFormat.setVisibility(View.VISIBLE);
                            tfSizeLay.setVisibility(View.GONE);
                            SharedPreferUtils.write("tf_card_waiting_for_formatting", deviceSn, "YES");
                            tvMsgTip.setTag("NeedFormat");
                            setTfCardStateView();
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            return;
                        } else if ("UnSupport".equals(deviceBean.getState())) {
                            tvSdSize.setText(getString(R.string.tv_storage_card_not_compatible));
                            tvSdSize2.setText(getString(R.string.tv_storage_card_not_compatible));
                            releaseDec(true);
                            checkTFInfoFinish = true;
                            tvShouldFormat.setVisibility(View.VISIBLE);
                            tfSizeLay.setVisibility(View.GONE);
                            SharedPreferUtils.write("tf_card_waiting_for_formatting", deviceSn, "NO");
                            tvMsgTip.setTag("UnSupport");
                            setTfCardStateView();
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            return;
                        } else if (!"Running".equals(deviceBean.getState())) {
                            loadingDialog.dismiss();
                            tvMsgTip.setTag("Reinsert");
                            setTfCardStateView();
                            return;
                        } else {
                            // May be overwritten below by the file-system checks.
                            tvMsgTip.setTag("Normal");
                            SharedPreferUtils.write("tf_card_waiting_for_formatting", deviceSn, "NO");
                        }
                    }
                    // No partition list: the reply is joined with the 3010 reply, and showDefView
                    // runs only once both are in.
                    if (deviceBean.getPartitions() == null) {
                        req174Finished = true;
                        if (req3010Finished) {
                            showDefView();
                        }
                        return;
                    }
                    // An empty list is treated as a card that must be reinserted.
                    if (deviceBean.getPartitions() == null || deviceBean.getPartitions().size() == 0) {
                        loadingDialog.dismiss();
                        tvMsgTip.setTag("Reinsert");
                        setTfCardStateView();
                        return;
                    }
                    //判断是否是新文件系统
                    if (!"zlfs".equals(deviceBean.getPartitions().get(0).getFileSystem())) { //老文件系统
                        // First partition not on "zlfs": a missing state gives "UnSupported"
                        // (shown as an unsupported card) and any state gives "NeedFormat".
                        if (deviceBean.getState() == null) {
                            tvMsgTip.setTag("UnSupported");
                            SharedPreferUtils.write("tf_card_waiting_for_formatting", deviceSn, "NO");
                        } else {
                            tvMsgTip.setTag("NeedFormat");
                            SharedPreferUtils.write("tf_card_waiting_for_formatting", deviceSn, "YES");
                        }
                        loadingDialog.dismiss();
                        setTfCardStateView();
                        return;
                    } else { //新文件系统
                        // On "zlfs", a missing state gives "AutoFormat", which hides the format
                        // row, and any state gives "Normal".
                        if (deviceBean.getState() == null) {
                            tvMsgTip.setTag("AutoFormat");
                            SharedPreferUtils.write("tf_card_waiting_for_formatting", deviceSn, "NO");
                        } else {
                            tvMsgTip.setTag("Normal");
                        }
                        //是否是双分区
                        MultiplePartitions(deviceBean.getPartitions().size());
                        //分区1
                        SdFileSystemBean.ParamsBean.DeviceBean.PartitionsBean partitionsBean0 = deviceBean.getPartitions().get(0);
                        // Saved for the usage ratio computed when the 177 reply arrives.
                        mTotal_1 = partitionsBean0.getTotal();
                        final String getDirectoryString = "{\"method\":\"storage.getDirectory\",\"params\":{\"path\":\"" + partitionsBean0.getMountOn() + "\"},\"id\":175}";
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtil.i(TIME_TAG, "refreshUi( " + id + " ) SSSS getDirectory() , " + DateUtil.getCurrentStringDate(DateUtil.DEFAULT_Y_M_D_H_M_S_SSS_FORMAT));
                                MNJni.RequestWithMsgTunnel(deviceSn, getDirectoryString);
                            }
                        });
                        thread.start();
                        //分区2
                        if (deviceBean.getPartitions().size() > 1) {
                            // The second partition's directory request is posted 600 ms later on a
                            // Handler bound to this UI thread. It uses the device bean captured
                            // from this reply.
                            new Handler().postDelayed(() -> {
                                SdFileSystemBean.ParamsBean.DeviceBean.PartitionsBean partitionsBean = deviceBean.getPartitions().get(1);
                                mTotal_2 = partitionsBean.getTotal();
                                final String getDirectoryString2 = "{\"method\":\"storage.getDirectory\",\"params\":{\"path\":\"" + partitionsBean.getMountOn() + "\"},\"id\":1751}";

                                Thread thread2 = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LogUtil.i(TIME_TAG, "refreshUi( " + id + " ) SSSS getDirectory() 2 , " + DateUtil.getCurrentStringDate(DateUtil.DEFAULT_Y_M_D_H_M_S_SSS_FORMAT));
                                        MNJni.RequestWithMsgTunnel(deviceSn, getDirectoryString2);
                                    }
                                });
                                thread2.start();
                            }, 600);
                        }
                    }
                } else {
                    // Reached when the bean did not parse or lacks result, params or device.
                    tvMsgTip.setTag("Reinsert");
                    setTfCardStateView();
                    return;
                }
            } else if (id == 175) {
                // A "0" pointer is treated as failure: the directory and device are released, the
                // chain is marked finished, and the network-error view with retry is shown.
                dirPointer = dataJson.getString("result");
                if ("0".equals(dirPointer)) {
                    releaseDir1();
                    releaseDec(true);
                    checkTFInfoFinish = true;
                    tvSdSize.setText(getString(R.string.failed_tf_card_information));
                    tvMsgTip.setTag("TimeOut");
                    setTfCardStateView();
                    return;
                }
                LogUtil.i(TIME_TAG, "refreshUi( " + id + " ) ED getDirectory()  ,  " + DateUtil.getCurrentStringDate(DateUtil.DEFAULT_Y_M_D_H_M_S_SSS_FORMAT));
                tfSizeLay.setVisibility(View.VISIBLE);
                //通过获取路径获取,储存卡剩余空间
                final String getFreeSpaceString = "{\"method\":\"workDirectory.getFreeSpace\",\"params\":{\"pointer\" :" + dirPointer + "},\"id\":177}";

                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i(TIME_TAG, "refreshUi( " + id + " ) SSSS getFreeSpace()  ,  " + DateUtil.getCurrentStringDate(DateUtil.DEFAULT_Y_M_D_H_M_S_SSS_FORMAT));
                        MNJni.RequestWithMsgTunnel(deviceSn, getFreeSpaceString);
                    }
                });
                thread.start();
            } else if (id == 1751) {
                dirPointer2 = dataJson.getString("result");
                // A failure on the second partition only changes its own row text. The state view
                // still depends on the first partition.
                if ("0".equals(dirPointer2)) {
                    releaseDir2();
                    releaseDec(true);
                    checkTFInfoFinish = true;
                    tvSdSize2.setText(getString(R.string.failed_tf_card_information));
                    return;
                }
                LogUtil.i(TIME_TAG, "refreshUi( " + id + " ) ED getDirectory() 2   ,  " + DateUtil.getCurrentStringDate(DateUtil.DEFAULT_Y_M_D_H_M_S_SSS_FORMAT));
                tfSizeLay.setVisibility(View.VISIBLE);
                //通过获取路径获取,储存卡剩余空间
                final String getFreeSpaceString = "{\"method\":\"workDirectory.getFreeSpace\",\"params\":{\"pointer\" :" + dirPointer2 + "},\"id\":1771}";
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i(TIME_TAG, " refreshUi( " + id + " ) SSSS getFreeSpace() 2   ,  " + DateUtil.getCurrentStringDate(DateUtil.DEFAULT_Y_M_D_H_M_S_SSS_FORMAT));
                        MNJni.RequestWithMsgTunnel(deviceSn, getFreeSpaceString);
                    }
                });
                thread.start();
            } else if (id == 177) {
                // A missing "params" makes new JSONObject(null) throw, which skips the release
                // calls below. Example: total 32000000000 and free 8000000000 give 0.75, shown as
                // "75.00%" with progress 22500. A zero total makes the ratio non-finite.
                JSONObject paramsJson = new JSONObject(params);
                if (dataJson.getBoolean("result")) {
                    mFree_1 = paramsJson.getLong("freeSpace");
                    double usePercent = Double.valueOf((mTotal_1 - mFree_1)) / mTotal_1;

                    if (USE_CAPACITY_PERCENTAGE) { //显示百分比
                        String percentText = String.format(Locale.CHINA, "%.02f", usePercent * 100) + "%";
                        tvSdSize.setText(percentText);
                    } else { //显示已用容量/总容量
                        tvSdSize.setText(convertFileSize(mTotal_1 - mFree_1) + "/" + convertFileSize(mTotal_1));
                    }
                    hvSdSize.setProgress((int) (usePercent * 30000));
                }
                LogUtil.i(TIME_TAG, "refreshUi( " + id + " ) ED getFreeSpace()  ,  " + DateUtil.getCurrentStringDate(DateUtil.DEFAULT_Y_M_D_H_M_S_SSS_FORMAT));
                // Releases the directory and the device, keeping dev_Point so the format button
                // still works, then shows the state.
                releaseDir1();
                releaseDec(true);
                checkTFInfoFinish = true;
                setTfCardStateView();
            } else if (id == 1771) {
                JSONObject paramsJson = new JSONObject(params);
                if (dataJson.getBoolean("result")) {
                    mFree_2 = paramsJson.getLong("freeSpace");
                    double usePercent = Double.valueOf((mTotal_2 - mFree_2)) / mTotal_2;

                    if (USE_CAPACITY_PERCENTAGE) { //显示百分比
                        String percentText = String.format(Locale.CHINA, "%.02f", usePercent * 100) + "%";
                        tvSdSize2.setText(percentText);
                    } else { //显示已用容量/总容量
                        tvSdSize2.setText(convertFileSize(mTotal_2 - mFree_2) + "/" + convertFileSize(mTotal_2));
                    }
                    hvSdSize2.setProgress((int) (usePercent * 30000));
                }
                LogUtil.i(TIME_TAG, "refreshUi( " + id + " ) ED getFreeSpace() 2   ,  " + DateUtil.getCurrentStringDate(DateUtil.DEFAULT_Y_M_D_H_M_S_SSS_FORMAT));
                // Whichever partition reply arrives first releases the device; the second call
                // finds devPoint already null.
                releaseDir2();
                releaseDec(true);
                checkTFInfoFinish = true;
                setTfCardStateView();
            } else if (id == 178) {
                LogUtil.i(TAG, "178" + " workDirectory.releaseDirectory success");
            } else if (id == 179) {
                LogUtil.i(TAG, "179" + " devStorage.releaseDevice success");
            } else if (3010 == id) {
                req3010Finished = true;
                if (dataJson.has("params")) {
                    String params_str = dataJson.getString("params");
                    try {
                        JSONObject paramsJson = new JSONObject(params_str);
                        isSupportFormat = paramsJson.getBoolean("definition");
                    } catch (JSONException e) {
                        isSupportFormat = false;
                    }
                } else {
                    isSupportFormat = false;
                }

                if (req174Finished) {
                    showDefView();
                }
            } else if (id == 1620) {
                // Reply to the recording-schedule query; the leading switch word of its first row
                // becomes alarmStatus.
                parseTFJson(params);
            } else if (id == 190) { // sd卡是否存在   storage.getHaveSDCard
                // A missing params or the literal text "null" means no card. The screen shows that
                // at once without starting the query timer.
                if (params == null || "null".equals(params)) {
                    hasCard = false;
                    tvSdSize.setText(getResources().getString(R.string.st_no_card));
                    tvSdSize2.setText(getResources().getString(R.string.st_no_card));
                    SharedPreferUtils.write("tf_card_waiting_for_formatting", deviceSn, "NO");
                    tvMsgTip.setTag("NULL");
                    setTfCardStateView();
                    return;
                }
                // The 15-second timer starts only here, once a card is known to be present.
                mTimerTask.postDelayed(15000, 1);
                hasCard = true;
                // Strips two characters from each end, so ["A"] becomes A. A params shorter than
                // four characters throws and is caught below.
                storagePathName = params.substring(2, params.length() - 2);
                tvSdSize.setText(getResources().getString(R.string.being_queried));
                final String getDeviceString = "{\"method\":\"storage.getDevice\",\"params\":{\"name\":\"" + storagePathName + "\"},\"id\":173}";
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i(TIME_TAG, "refreshUi( " + id + " ) SSSS getDevice()   ,  " + DateUtil.getCurrentStringDate(DateUtil.DEFAULT_Y_M_D_H_M_S_SSS_FORMAT));
                        MNJni.RequestWithMsgTunnel(deviceSn, getDeviceString);
                    }
                });
                thread.start();
            } else if (id == 3000) {
                LogUtil.i(TIME_TAG, "== 格式化SD卡 ==");
                btnFormat.setVisibility(View.VISIBLE);
                progressFormat.setVisibility(View.GONE);
                boolean result = dataJson.getBoolean("result");
                isFormat = false;
                mTimer.stopTimer();
                if (result) {
                    releaseDec(false);
                    tvShouldFormat.setVisibility(View.VISIBLE);
                    hvSdSize.setProgress(0);
                    hvSdSize2.setProgress(0);
                    ToastUtils.MyToastCenter(getString(R.string.format_tf_suc));
                    reboot();
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.format_tf_failed));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used when the device info had no partitions. Depending on the 3010 flag, it either asks for
     * a format or asks for the card to be reinserted.
     */
    private void showDefView() {
        if (isSupportFormat) {
            formatLay.setVisibility(View.VISIBLE);
            tvSdSize.setText(getString(R.string.no_valid_SD_card_recognized));
            tvSdSize2.setText(getString(R.string.no_valid_SD_card_recognized));
            releaseDec(true);
            checkTFInfoFinish = true;
            tvShouldFormat.setVisibility(View.VISIBLE);
            tfSizeLay.setVisibility(View.GONE);
            SharedPreferUtils.write("tf_card_waiting_for_formatting", deviceSn, "YES");
            tvMsgTip.setTag("NeedFormat");
            setTfCardStateView();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } else {
            tvMsgTip.setTag("Reinsert");
            setTfCardStateView();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Walks params.table[0].TimeSection[0] and takes the leading integer of its first slot. For
     * example, ["7 00:00:00-23:59:59","0 ..."] splits to ["7 00:00:00-23:59:59, drops two
     * characters and yields 7. Only JSONException is caught here; parse and index errors reach
     * refreshUi's catch.
     */
    private void parseTFJson(String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String table_string = jsonObject.getString("table");
            JSONArray jsonArray = new JSONArray(table_string);
            String tableEntry = jsonArray.getString(0);
            JSONObject tableJson = new JSONObject(tableEntry);
            String timesection = tableJson.getString("TimeSection");
            JSONArray timesectionArray = new JSONArray(timesection);
            String oneArray = timesectionArray.getString(0);
            String[] split = oneArray.split("\",\"");
            String firstPiece = split[0];
            String trimmedPiece = firstPiece.substring(2);
            String[] pieceParts = trimmedPiece.split(" ");
            alarmStatus = Integer.parseInt(pieceParts[0]);
            setTfCardVideoState(alarmStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The ordinary-recording switch takes priority and selects continuous. Otherwise motion or
     * face switches select event, and with neither set the "not set" hint is shown.
     */
    private void setTfCardVideoState(int videoStatus) {
        boolean ordinaryVideoStatus = TFCardVideoManager.getOrdinaryVideoSwitch(videoStatus);
        if (ordinaryVideoStatus) {
            tvViright.setText(getString(R.string.full_day_recording));
            tvViright.setVisibility(View.GONE);
            ivEventAlarm.setVisibility(View.INVISIBLE);
            ivContinuous.setVisibility(View.VISIBLE);
            return;
        }
        boolean dynamicMonitoringStatus = TFCardVideoManager.getDynamicMonitoringSwitch(videoStatus);
        boolean faceAlarmRecording = TFCardVideoManager.getFaceAlarmSwitch(videoStatus);
        if (dynamicMonitoringStatus || faceAlarmRecording) {
            ivEventAlarm.setVisibility(View.VISIBLE);
            ivContinuous.setVisibility(View.INVISIBLE);
            tvViright.setText(getString(R.string.event_recording));
            tvViright.setVisibility(View.GONE);
        } else {
            tvViright.setText(getString(R.string.recording_mode_not_set));
            tvViright.setVisibility(View.VISIBLE);
            ivEventAlarm.setVisibility(View.INVISIBLE);
            ivContinuous.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Called on the tunnel's thread. It filters by serial, reads the id there, then does all UI
     * work on the UI thread.
     */
    @Override
    public void OnEtsTunnel(final String sn, final String ch, int ret) {
        if (!sn.equals(deviceSn)) {
            return;
        }
        LogUtil.i(TIME_TAG, "OnEtsTunnel : " + ch);
        try {
            final JSONObject dataJson = new JSONObject(ch);
            int id = dataJson.getInt("id");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Multicall replies are split, and each inner reply goes to refreshUi with its
                    // own id and JSON text.
                    if (id == 80000) { //multicall
                        try {
                            LogUtil.i(TIME_TAG, "ED  multicall (" + id + ")    ,  " + DateUtil.getCurrentStringDate(DateUtil.DEFAULT_Y_M_D_H_M_S_SSS_FORMAT));
                            JSONArray jsonArray = dataJson.getJSONArray("params");
                            for (int j = 0; j < jsonArray.length(); j++) {
                                String json = jsonArray.getString(j);
                                JSONObject dataJson = new JSONObject(json);
                                int id = dataJson.getInt("id");
                                refreshUi(id, dataJson, json);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (30000 == id) {
                        setting30000_finished = true;
                        try {
                            setting30000_result = dataJson.getBoolean("result");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setting30000_result = false;
                        } finally {
                            settingRecordReelut();
                        }
                    } else if (30001 == id) {
                        setting30001_finished = true;
                        try {
                            setting30001_result = dataJson.getBoolean("result");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setting30001_result = false;
                        } finally {
                            settingRecordReelut();
                        }
                    } else {
                        refreshUi(id, dataJson, ch);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Acts only when both save replies are in. Both must succeed to update the icons from
     * tfStorgeConfig's tag; otherwise only a network-error toast is shown.
     */
    public void settingRecordReelut() {
        LogUtil.i(TAG, "setting30000_result : " + setting30000_result + " , setting30001_result : " + setting30001_result);
        if (setting30000_finished && setting30001_finished) {
            if (loadingDialog != null)
                loadingDialog.dismiss();
            if (setting30000_result && setting30001_result) {
                if ("event_alarm".equals(tfStorgeConfig.getTag())) {
                    ivEventAlarm.setVisibility(View.VISIBLE);
                    ivContinuous.setVisibility(View.INVISIBLE);
                    tvViright.setText(getString(R.string.event_recording));
                } else {
                    ivEventAlarm.setVisibility(View.INVISIBLE);
                    ivContinuous.setVisibility(View.VISIBLE);
                    tvViright.setText(getString(R.string.full_day_recording));
                    // A continuous save that came from the format dialog goes on to start the
                    // format.
                    if (isOnTfDialog)
                        goResetTF();
                }
                ToastUtils.MyToastCenter(getString(R.string.tf_set_succ));
            } else
                ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }
    }

    /**
     * Fires when the 15-second query timer ends. The timeout view is shown only if the card chain
     * has not finished.
     */
    @Override
    public void OnTimerFinished() {
        if (!checkTFInfoFinish) {
            tvSdSize.setText(getString(R.string.check_timeout));
            tvSdSize2.setText(getString(R.string.check_timeout));
            tvMsgTip.setTag("TimeOut");
            setTfCardStateView();
        }
    }


    /**
     * Clears the waiting-for-format preference. When the dialog is dismissed, it tells the
     * settings, live and home screens through their static instances, then closes this screen.
     */
    private void reboot() {
        SharedPreferUtils.write("tf_card_waiting_for_formatting", deviceSn, "NO");
        new RuleAlertDialog(this).builder()
                .setCanceledOnTouchOutside(false)
                .setTitle(getString(R.string.notifyTitle))
                .setMsg(getString(R.string.format_tf_suc_and_reboot))
                .setMsgAlignStyle(Gravity.CENTER)
                .setPositiveButton(getString(R.string.buy_person_face_i_know), null)
                .setOnDismissListener(dialog -> {
                    if (Old_DevSetMainActivity.getInstance() != null)
                        Old_DevSetMainActivity.getInstance().tfFormatComplete();

                    if (RulerAcrdActivity.getInstace() != null)
                        RulerAcrdActivity.getInstace().finish();

                    if (LivePlayActivity.Instance != null)
                        LivePlayActivity.Instance.finish();

                    if (HomeActivity.getInstance() != null)
                        HomeActivity.getInstance().refresh(0);

                    finish();
                    ToastUtils.MyToastCenter(getString(R.string.waiting_device_restart));
                }).show();
    }

    /**
     * Back is refused with a toast while a format is running; the same rule applies to the
     * hardware key below.
     */
    @Override
    public void onBackClick() {
        if (isFormat) {
            ToastUtils.MyToastCenter(getString(R.string.formating_tf_suc));
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && isFormat) {
            ToastUtils.MyToastCenter(getString(R.string.formating_tf_suc));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * True from goResetTF until the 3000 reply or the 60-second timer ends.
     */
    boolean isFormat = false;


    /**
     * The two recording rows set the switch flags and the tag that settingRecordReelut reads.
     * Event mode differs from continuous only in clearing timingRecord.
     */
    @OnClick({R.id.btn_format, R.id.btn_try_query, R.id.rl_continuous_alarm_lay, R.id.rl_event_alarm_lay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_format:
                UMenEventManager.setClickSetDeviceFormat(this);
                tfFormatDlg.show();
                break;
            case R.id.btn_try_query:
                requestWithMsgTunnel();
                break;
            case R.id.rl_continuous_alarm_lay: //全日录像
                UMenEventManager.setClickSetDeviceTFAllDay(this);
                isOnTfDialog = false;
                timingRecord = true; //24小时普通录像
                alarmRecord = true; //人脸识别
                videoDetectRecord = true; //动态监测
                tfStorgeConfig.setTag("continuous_alarm");
                complete();
                break;
            case R.id.rl_event_alarm_lay: //事件录像
                UMenEventManager.setClickSetDeviceTFAlarm(this);
                isOnTfDialog = false;
                videoDetectRecord = true; //动态监测
                alarmRecord = true;  // 入侵侦测
                timingRecord = false; //24小时普通录像
                tfStorgeConfig.setTag("event_alarm");
                complete();
                break;
        }
    }

    @Override
    public void OnTimerRun() {

    }

    /**
     * 格式化定时器回调
     */
    @Override
    public void OnMTimerFinished(int id) {
        // Runs 60 s after a format starts. If no 3000 reply came, it restores the button and
        // reports a timeout; a later 3000 reply is still handled.
        runOnUiThread(() -> {
            if (isFormat) {
                isFormat = false;
                btnFormat.setVisibility(View.VISIBLE);
                progressFormat.setVisibility(View.GONE);
                ToastUtils.MyToastCenter(getString(R.string.formating_tf_timeout));
            }
        });
    }

    /**
     * The event and manual local switches are on exactly when any of the three recording switches
     * is on.
     */
    public void setLocalSwitchs() {
        if (timingRecord || alarmRecord || videoDetectRecord) {
            eventRecord = true;
            manualRecord = true;
        } else {
            eventRecord = false;
            manualRecord = false;
        }
    }

    /**
     * Builds and sends two requests: a multicall (30000) of five RecordStoragePoint switches, and
     * a TimeSection setConfig (30001). The flags are reset first so settingRecordReelut waits for
     * both new replies.
     */
    public void complete() {
        LogUtil.i("TFCardActivity", "complete");
        StringBuffer timeBuffer = new StringBuffer(); //全天录像
        if (loadingDialog != null)
            loadingDialog.show();
        setting30000_finished = false;
        setting30000_result = false;
        setting30001_finished = false;
        setting30001_result = false;
        int switchA = timingRecord ? 1 : 0; //普通录像
        int switchB = alarmRecord ? 4 : 0;
        int switchC = videoDetectRecord ? 2 : 0;
        // Timing adds 1, alarm 4 and motion 2, and the mask keeps alarmStatus's bits above the low
        // three. Example: all on with alarmStatus 0x30000 gives 0x30007, that is 196615.
        int switchAll = switchA | switchB | switchC | (alarmStatus & 0xfffffff8);
        resAlarmStatus = switchAll;
        LogUtil.i("TFCardActivity", "switchAll : " + switchAll);
        LogUtil.i("TFCardActivity", "selectTime : " + selectTime);
        // One row is the switch word plus the full-day range in the first slot, followed by the
        // fixed slots in preEnd.
        String recStr = preStart + switchAll + " " + selectTime + preEnd;
        timeBuffer.append("{\"id\":" + 30001 + ",\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"Record[0].TimeSection\",\"table\":[");
        // Seven identical rows are written, then end2 adds an eighth row and closes the table and
        // params.
        for (int i = 0; i < 7; i++) {
            timeBuffer.append(recStr);
        }
        timeBuffer.append(end2);
        String timerString = timeBuffer.toString();

        LogUtil.i("TFCardActivity", "发送TF卡设置请求的字符串==================" + timeBuffer);
        setLocalSwitchs();
        String localSwitch1String = "{\"id\":1711,\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"RecordStoragePoint[0].EventRecord.Local\",\"table\":" + eventRecord + ",\"result\":true,\"session\":905142025}}";
        LogUtil.i(TAG, "设置 EventRecord " + localSwitch1String);
        String localSwitch2String = "{\"id\":1712,\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"RecordStoragePoint[0].ManualRecord.Local\",\"table\":" + manualRecord + ",\"result\":true,\"session\":905142025}}";
        LogUtil.i(TAG, "设置 ManualRecord " + localSwitch2String);
        String localSwitch3String = "{\"id\":1714,\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"RecordStoragePoint[0].VideoDetectRecord.Local\",\"table\":" + videoDetectRecord + ",\"result\":true,\"session\":905142025}}";
        LogUtil.i(TAG, "设置 动检 VideoDetectRecord " + localSwitch3String);
        String localSwitch171String = "{\"id\":171,\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"RecordStoragePoint[0].AlarmRecord.Local\",\"table\":" + alarmRecord + ",\"result\":true,\"session\":905142025}}";
        LogUtil.i(TAG, "设置 人脸识别 AlarmRecord " + localSwitch171String);
        String localSwitch4String = "{\"id\":1713,\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"RecordStoragePoint[0].TimingRecord.Local\",\"table\":" + timingRecord + ",\"result\":true,\"session\":905142025}}";
        LogUtil.i(TAG, "设置 普通24小时录像 TimingRecord " + localSwitch4String);
        String allString = localSwitch1String + "," + localSwitch2String + "," + localSwitch3String + "," + localSwitch171String + "," + localSwitch4String;
        final String fullString = "{\"id\":" + 30000 + ",\"method\":\"system.multicall\",\"params\":[ " + allString + "]}";
        LogUtil.i(TAG, "send_multicall = 30000");
        // Both requests go out in order on one pool task. Their replies return by id through
        // OnEtsTunnel.
        BaseApplication.threadPool.execute(() -> {
            MNJni.RequestWithMsgTunnel(deviceSn, fullString);
            MNJni.RequestWithMsgTunnel(deviceSn, timerString);
        });
    }


    /**
     * Saves continuous recording with all switches on; settingRecordReelut starts the format only
     * if that save succeeds.
     */
    @Override
    public void OnClickOK() {
        isOnTfDialog = true;
        timingRecord = true; //24小时普通录像
        alarmRecord = true; //人脸识别
        videoDetectRecord = true; //动态监测
        tfStorgeConfig.setTag("continuous_alarm");
        complete();
        PointFirmHelper.setFormatPointData(deviceSn);
    }

    /**
     * Needs dev_Point from a 173 reply that was not cleared since. It starts the 60 s timer, marks
     * the format as running and swaps the button for a progress bar.
     */
    private void goResetTF() {
        if (dev_Point != null) {
            if (mTimer == null) {
                mTimer = new MTimer(this);
            }
            mTimer.startTimer(60000);
            isFormat = true;
            if (devType == 5) {
                DevStorageManager.formatPatition(deviceSn, dev_Point);
            } else {
                DevStorageManager.formatPatition(deviceSn, dev_Point);
            }
            btnFormat.setVisibility(View.GONE);
            progressFormat.setVisibility(View.VISIBLE);
        } else
            ToastUtils.MyToastCenter(getString(R.string.format_tf_failed));


    }

    /**
     * Opens the cloud plan screen with request 8081 only when a device is known. Returning from it
     * re-runs the whole query.
     */
    @Override
    public void onBuyCloudStorage() {
        String deviceId = device != null && device.getId() != null ? device.getId() : "";
        if (this.device != null) {
            Intent intent = new Intent(this, DevSetCloudActivity.class);
            intent.putExtra("deviceData", this.device);
            startActivityForResult(intent, 8081);
        }
    }


    /**
     * Code 3000 with result 200 takes the recording switch word back from the extra. Any return
     * from 8081 re-queries whatever the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3000 && resultCode == 200 && data != null) {
            alarmStatus = data.getIntExtra("alarmStatus", alarmStatus);
            setTfCardVideoState(alarmStatus);
        } else if (8081 == requestCode) {
            requestWithMsgTunnel();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Storage name cut from the 190 reply and sent in the 173 request.
     */
    private String storagePathName;
    private TFFormatDlg tfFormatDlg;

    /**
     * preStart opens a day row before the switch word. preEnd closes its first slot and adds five
     * fixed slots, ending with a comma for the next row.
     */
    private String preStart = "[\"";
    private String preEnd = "\",\"0 00:00:00-00:00:00\",\"0 00:00:00-00:00:00\",\"0 00:00:00-00:00:00\",\"0 00:00:00-00:00:00\",\"0 00:00:00-00:00:00\"],";
    private String defStr = "00:00:00-00:00:00\",\"0 00:00:00-00:00:00\",\"0 00:00:00-00:00:00\",\"0 00:00:00-00:00:00\",\"0 00:00:00-00:00:00\",\"0 00:00:00-00:00:00\"],";
    /**
     * The eighth row, followed by the closing of the table and the params object of the 30001
     * request.
     */
    private String end2 = "[\"7 00:00:00-00:00:00\",\"0 00:00:00-00:00:00\",\"0 00:00:00-00:00:00\",\"0 00:00:00-00:00:00\",\"0 00:00:00-00:00:00\",\"0 00:00:00-00:00:00\"]]," +
            "\"options\":\"\"}}";

    /**
     * The full-day range placed in each row's first slot.
     */
    private String selectTime = "00:00:00-23:59:59";
    private boolean timingRecord;//普通24小时录像
    private boolean alarmRecord;//入侵侦测  --- 人脸识别
    private boolean videoDetectRecord;//动态检测 --- 动检
    private boolean manualRecord = false;
    private boolean eventRecord = false;

    /**
     * Holds the last switch word built by complete.
     */
    private int resAlarmStatus;

    /**
     * Only code 2000 is examined; any other reply stays in the error state, which does not offer a
     * plan. Unreceived, or expired by days (no forever flag and zero days), offers a plan.
     * Example: charge type 2, forever 0 and 0 days gives Expired, so enableShowBuyCloudService
     * becomes true.
     */
    @Override
    public void onSuccCloudVality(CloudValityBean bean, int requestCode) {
        LogUtil.i(TAG, "OnSuccCloudVality : " + new Gson().toJson(bean));
        CloudRecordManager.CloudState cloudState = CloudRecordManager.CloudState.Cloud_Store_State_Err;
        if (bean != null && bean.getCode() == 2000) {
            int pkg_day = bean.getAlarm_storage_days();
            String pkg = bean.getPackage_desc();
            int storage_received = bean.getStorage_received();
            if (storage_received == 0) { // 未收货
                cloudState = CloudRecordManager.CloudState.Cloud_Store_State_NoReceived;
            } else {
                int chargeType = bean.getCharge_type();
                if (chargeType == 2) {  // 天数套餐
                    if (bean.getForever() == 1) { //永久套餐
                        cloudState = CloudRecordManager.CloudState.Cloud_Store_State_Using;
                    } else { //   普通套餐
                        if (pkg_day == 0) {
                            cloudState = CloudRecordManager.CloudState.Cloud_Store_State_Expired;
                        } else {
                            cloudState = CloudRecordManager.CloudState.Cloud_Store_State_Using;
                        }
                    }
                } else {
                    // Plans not charged by days need both remaining days and a package description
                    // to count as in use.
                    if (pkg_day == 0 || pkg == null)
                        cloudState = CloudRecordManager.CloudState.Cloud_Store_State_Expired;
                    else
                        cloudState = CloudRecordManager.CloudState.Cloud_Store_State_Using;
                }
            }
        }

        if (cloudState == CloudRecordManager.CloudState.Cloud_Store_State_Expired ||
                cloudState == CloudRecordManager.CloudState.Cloud_Store_State_NoReceived) { //套餐过期 或者 未收货
            enableShowBuyCloudService = true;
        } else {
            enableShowBuyCloudService = false; //不显示
        }
        // Marks the cloud half of the join done, so the card state shows if its tag is already
        // set.
        getCloudStateFinished = true;
        setTfCardStateView();
    }

    private boolean getCloudStateFinished = false;
    /**
     * True only when the plan is expired or not received. Passed, inverted, into the no-card
     * views.
     */
    private boolean enableShowBuyCloudService = false;
    private CloudValityHelper cloudValityHelper;

    /**
     * A failed check offers no plan but still completes the join, so the card state can still be
     * shown.
     */
    @Override
    public void onErrorCloudVality(String error, int requestCode) {
        enableShowBuyCloudService = false;
        getCloudStateFinished = true;
        setTfCardStateView();
    }

    /**
     * Holds the activity through a WeakReference, so a pending delayed message does not keep it
     * alive. Message 11 re-runs the query, and it is dropped if the activity was collected.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<Old_DevSetTFActivity> mActivity;

        public MyHandler(Old_DevSetTFActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Old_DevSetTFActivity activity = mActivity.get();
            if (activity != null) {
                if (msg.what == 11)
                    activity.requestWithMsgTunnel();
            }
        }
    }
}
