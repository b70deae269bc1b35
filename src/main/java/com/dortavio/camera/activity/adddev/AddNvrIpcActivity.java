/*
 * Drives a screen that pairs wireless cameras into the channels of the device passed in the intent
 * under "device", and shows the channel list in a two-column grid. onCreate registers for tunnel
 * replies, sends a first status query guarded by a delayed 404 handler message, and starts the
 * timer task. Each OnTimerRun tick counts down an active pairing session and re-queries status on
 * every second tick. OnEtsTunnel routes replies by their "id" to converters that run on the UI
 * thread and update the adapter and tip views. The shared flags msg404removed and devIsFull, plus
 * the "matching" tag on tvMatchingTip, link the timer, the click handler and the reply converters.
 */
package com.dortavio.camera.activity.adddev;

import RENVERA.MNEtsTtunelProcessor;
import RENVERA.inface.IMNEtsTunnelFace;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.NoteDialog;
import com.prilalix.views.NvrChangeChannelDialog;
import com.prilalix.views.RadarView;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.adapter.NvrAddIpcAdapter;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.RemoteBean;
import com.dortavio.camera.bean.RemoteDeviceBean;
import com.dortavio.camera.bean.WirelessPairBean;
import com.dortavio.camera.tools.ConfigManager;
import com.dortavio.camera.tools.NvrChannelsInfoManager;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.StatusBarUtil;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.MTimerTask;
import com.dortavio.camera.widget.RuleAlertDialog;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 无线nvr匹配ipc界面
public class AddNvrIpcActivity extends AppCompatActivity implements IMNEtsTunnelFace, NvrAddIpcAdapter.OnItemActionListener, NvrChangeChannelDialog.OnChannelChangedSumitListener, MTimerTask.OnTimerListener {

    private String TAG = AddNvrIpcActivity.class.getSimpleName();
    @BindView(R.id.tv_time_out_tip)
    TextView tvTimeOutTip;
    @BindView(R.id.tv_matching_tip)
    TextView tvMatchingTip;
    @BindView(R.id.tv_channel_full_tip)
    TextView tvChannelFullTip;
    @BindView(R.id.radarView)
    RadarView radarView;
    @BindView(R.id.rl_net_err_lay)
    RelativeLayout rlNetErrLay;
    @BindView(R.id.rl_rader_lay)
    RelativeLayout rlRaderLay;
    @BindView(R.id.rl_matching_msg_lay)
    RelativeLayout rlMatchingMsgLay;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_image)
    TextView tvImage;
    @BindView(R.id.btn_try_query)
    Button btnTryQuery;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_explain)
    ImageView ivExplain;
    @BindView(R.id.activity_base_title_rl)
    RelativeLayout activityBaseTitleRl;
    @BindView(R.id.tv_matching)
    TextView tvMatching;

    /**
     * Holds the channel rows; setRemoteData returns a count that decides devIsFull, and
     * isSuccessed decides which tip is left when a pairing countdown ends.
     */
    private NvrAddIpcAdapter mAdapter;
    private NvrChangeChannelDialog changeChannelDialog;
    private DevicesBean mDevice;
    private int mChannelId = 0;
    MTimerTask mTimerTask;
    /**
     * Carries the delayed 404 message that switches to the error layout if no complete status
     * reply arrives first.
     */
    MyHandler myHandler = new MyHandler(this);
    private LoadingDialog loadingDialog;
    /**
     * Length of a pairing session in timer ticks; the countdown text shows timeOutCount -
     * runCount.
     */
    private int timeOutCount = 30;

    /**
     * Holds the activity only weakly, so a pending delayed message does not keep a finished screen
     * reachable; it acts only on what == 404.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<AddNvrIpcActivity> mActivity;

        public MyHandler(AddNvrIpcActivity activity) {
            mActivity = new WeakReference<AddNvrIpcActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            // The activity may already have been collected by the time the delayed message runs.
            if (mActivity.get() == null) {
                return;
            }

            if (msg.what == 404) {
                if (mActivity.get() != null) {
                    mActivity.get().getInfoTimeOut();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_nvr_ipc);
        ButterKnife.bind(this);
        StatusUtils.setFullScreenStatur(AddNvrIpcActivity.this);
        StatusUtils.setLightStatusBarIcon(this, true);
        StatusBarUtil.setPaddingSmart(this, this.activityBaseTitleRl);
        // Adds this screen to the application's activity stack; goBack removes it again.
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        // Registered before the first query so the tunnel reply to getRemoteAndDeviceStatus cannot
        // arrive unheard; goBack and onDestroy unregister.
        MNEtsTtunelProcessor.getInstance().register(this);

        initData();
        initView();

        // Created after initData and initView because OnTimerRun reads mDevice and the bound
        // views.
        mTimerTask = new MTimerTask(this);

        // Must exist before getRemoteStatus, which calls show() on it right away.
        loadingDialog = new LoadingDialog(this).setTimeOut(15 * 1000);
        getRemoteStatus();
        mTimerTask.postDelayed(1000, 0);
    }


    /**
     * Resets the tips, shows the loading dialog, stops any scan and pairing on the device, asks
     * for status and arms the 15-second watchdog; used by onCreate and the retry button.
     */
    public void getRemoteStatus() {
        tvTimeOutTip.setVisibility(View.GONE);
        tvChannelFullTip.setVisibility(View.GONE);
        tvMatchingTip.setVisibility(View.GONE);
        loadingDialog.show();

        radarView.stopScanning();
        ConfigManager.wirelessPairStop(mDevice.getSn());

        ConfigManager.getRemoteAndDeviceStatus(mDevice.getSn());
        // Lets the next complete status reply cancel the watchdog and restore the normal layout
        // again.
        msg404removed = false;
        myHandler.sendEmptyMessageDelayed(404, 15 * 1000); // 在超时时间前如果收到了就会干掉这条信息
    }

    private void initData() {
        // Every ConfigManager call uses mDevice.getSn(), so a missing extra makes the first
        // getRemoteStatus throw a NullPointerException.
        mDevice = (DevicesBean) getIntent().getSerializableExtra("device");
    }

    private void initView() {
        changeChannelDialog = new NvrChangeChannelDialog(this).setChannelChangedSumitListener(this);
        // Starts empty; status replies fill it through setRemoteData and setData.
        mAdapter = new NvrAddIpcAdapter(this, null);
        mAdapter.openLoadAnimation(false);
        mAdapter.setOnClickItemListener(this);
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        recycler.setAdapter(mAdapter);
        noteDialog = new NoteDialog(this);

        tvTimeOutTip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        tvTimeOutTip.getPaint().setAntiAlias(true); // 抗锯齿
    }

    /**
     * Runs only from the watchdog message and hides the radar, the message area and the grid,
     * leaving the error layout with its retry button.
     */
    public void getInfoTimeOut() {
        rlRaderLay.setVisibility(View.GONE);
        rlMatchingMsgLay.setVisibility(View.GONE);
        recycler.setVisibility(View.GONE);
        rlNetErrLay.setVisibility(View.VISIBLE);
    }

    /**
     * Parse errors are printed and dropped, and ids other than 4000, 4001, 4003 and 4006 are
     * ignored.
     */
    @Override
    public void OnEtsTunnel(String sn, String json, int type) {
        LogUtil.i(TAG, "OnEtsTunnel : " + json);
        JSONObject object = null;
        try {
            object = new JSONObject(json);
            int id = object.getInt("id");
            if (id == 4000) {
                covertRemoteAndDeviceStatus(object);
            } else if (id == 4001) {
                covertWirelessPairBean(json);
            } else if (id == 4003) {
                covertRemoteDeviceBean(json);
            } else if (id == 4006) {
                // The result may be a boolean or an integer; for example 1 counts as success, 0
                // fails, and a missing result or any other type also shows the failure toast.
                if (object.has("result")) {
                    Object result = object.get("result");
                    boolean isSucc = false;
                    if (result instanceof Boolean) {
                        isSucc = (boolean) result;
                    } else if (result instanceof Integer) {
                        isSucc = ((Integer) result).intValue() == 0 ? false : true;
                    }
                    if (isSucc) {
                        ToastUtils.MyToastCenter(getString(R.string.settings_suc));
                    } else {
                        ToastUtils.MyToastCenter(getString(R.string.settings_failed));
                    }
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.settings_failed));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * getRemoteCount counts ticks between periodic status queries; runCount counts ticks of the
     * current pairing session.
     */
    int getRemoteCount = 0;
    int runCount = 0;


    /**
     * The reply's params are JSON strings that each carry their own id: 4003 becomes the channel
     * status and 4004 the table, and a later duplicate overwrites an earlier one.
     */
    private void covertRemoteAndDeviceStatus(final JSONObject jsonOb) {
        runOnUiThread(() -> {
            try {
                JSONArray params = jsonOb.getJSONArray("params");
                RemoteDeviceBean remoteDeviceBean = null;
                RemoteBean remoteBean = null;
                for (int i = 0; i < params.length(); i++) {
                    String childReply = params.getString(i);
                    JSONObject json = new JSONObject(childReply);
                    int id = json.getInt("id");
                    LogUtil.i(TAG, "covertRemoteAndDeviceStatus childId = " + id);
                    if (id == 4003) {
                        remoteDeviceBean = new Gson().fromJson(childReply, RemoteDeviceBean.class);
                    } else if (id == 4004) { // cover
                        remoteBean = new Gson().fromJson(childReply, RemoteBean.class);
                        LogUtil.i(TAG, "remoteBean = " + new Gson().toJson(remoteBean));
                    }
                }

                // If either part is missing the adapter is left as is and the watchdog stays
                // armed, so the error layout can still appear.
                if (remoteDeviceBean != null && remoteDeviceBean.getParams() != null &&
                        remoteBean != null && remoteBean.getParams() != null
                        && remoteBean.getParams().getTable() != null) {
                    // For example, a remoteSize of 3 leaves devIsFull false so a radar tap can
                    // start pairing, while 4 makes that tap show the no-free-channel toast.
                    int remoteSize = mAdapter.setRemoteData(remoteBean.getParams().getTable());
                    setCoverPageInfo(remoteBean.getParams().getTable());
                    mAdapter.setData(remoteDeviceBean.getParams().getStatus());

                    // Only the first complete reply after each getRemoteStatus cancels the
                    // watchdog, restores the layout and sets devIsFull; later periodic replies
                    // only refresh the data.
                    if (!msg404removed) {
                        msg404removed = true;
                        myHandler.removeMessages(404); // 只接收第一次数据
                        rlNetErrLay.setVisibility(View.GONE);
                        rlRaderLay.setVisibility(View.VISIBLE);
                        rlMatchingMsgLay.setVisibility(View.VISIBLE);
                        recycler.setVisibility(View.VISIBLE);
                        if (remoteSize < 4) {
                            devIsFull = false;
                        } else {
                            devIsFull = true;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Dismissed even when parsing failed or parts were missing, so the dialog never waits
            // on a reply that cannot be used.
            if (loadingDialog != null)
                loadingDialog.dismiss();
        });

    }

    /**
     * On success the matching tip is shown; a failure with error code 401 ends the session as if
     * all channels were taken, and any other failure leaves the countdown running.
     */
    private void covertWirelessPairBean(String json) {
        runOnUiThread(() -> {
            WirelessPairBean pairBean = new Gson().fromJson(json, WirelessPairBean.class);
            if (pairBean.isResult()) {
                tvTimeOutTip.setVisibility(View.GONE);
                tvMatchingTip.setVisibility(View.VISIBLE);
                tvChannelFullTip.setVisibility(View.GONE);
            } else {
                if (pairBean.getError() != null && pairBean.getError().getCode() == 401) {
                    tvMatching.setText(getString(R.string.tv_add_match));
                    tvTimeOutTip.setVisibility(View.GONE);
                    tvMatchingTip.setVisibility(View.GONE);
                    tvChannelFullTip.setVisibility(View.VISIBLE);
                    // Clearing the tag stops the countdown in OnTimerRun and lets the next radar
                    // tap start a new session.
                    tvMatchingTip.setTag("");
                    radarView.stopScanning();
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * False after each getRemoteStatus and true once a complete reply has cancelled the watchdog.
     */
    private boolean msg404removed = false;
    /**
     * Set from the table count and from onChannelSizeAction; while true, radar taps only show a
     * toast.
     */
    private boolean devIsFull = false;

    // remote device status
    public void covertRemoteDeviceBean(String json) {
        // Refreshes the channel list from a reply with id 4003 alone; a failed result or missing
        // params shows the network error toast instead.
        runOnUiThread(() -> {
            RemoteDeviceBean remoteDeviceBean = new Gson().fromJson(json, RemoteDeviceBean.class);
            if (remoteDeviceBean.isResult() && remoteDeviceBean.getParams() != null) {
                mAdapter.setData(remoteDeviceBean.getParams().getStatus());
            } else {
                ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
            }
            if (loadingDialog != null)
                loadingDialog.dismiss();
        });
    }

    @OnClick({R.id.btn_try_query, R.id.iv_back, R.id.iv_explain, R.id.tv_time_out_tip, R.id.radarView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.iv_explain:
                startActivity(new Intent(this, NvrMatchingNoteActivity.class));
                break;
            case R.id.btn_try_query:
                getRemoteStatus();
                break;
            case R.id.tv_time_out_tip:
                if (noteDialog != null) {
                    noteDialog.show();
                    noteDialog.setTitle(getString(R.string.tv_ipc_matching_failed)).setContent(getString(R.string.tv_matching_failed_context)).useButton(getString(R.string.buy_person_face_i_know));
                }
                break;
            case R.id.radarView:
                // A radar tap shows a toast when there is no channel data or no free channel, is
                // ignored while a session is running, and otherwise starts pairing.
                if (mAdapter.getItemCount() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.tv_no_channel_info));
                } else {
                    if (devIsFull) {
                        ToastUtils.MyToastCenter(getString(R.string.tv_no_free_channel));
                    } else {
                        if ("matching".equals(tvMatchingTip.getTag())) { // 正在匹配
                            return;
                        }
                        if (loadingDialog != null)
                            loadingDialog.show();

                        // Restarts the countdown, so 30 is shown at once and the next tick shows
                        // 29.
                        runCount = 0;
                        String matching = String.format(getString(R.string.tv_matching), timeOutCount);
                        tvMatching.setText(matching);
                        tvTimeOutTip.setVisibility(View.GONE);
                        tvChannelFullTip.setVisibility(View.GONE);
                        tvMatchingTip.setVisibility(View.VISIBLE);
                        // This tag is the session flag read by OnTimerRun and by this handler.
                        tvMatchingTip.setTag("matching");

                        mAdapter.resetIpcSize(); // 重置ipc-size
                        radarView.startScanning();
                        // Replies to this request arrive with id 4001 and go to
                        // covertWirelessPairBean.
                        ConfigManager.wirelessPairStart(mDevice.getSn());
                    }
                }
                break;
        }
    }

    /**
     * Changed channel.
     */
    @Override
    public void onChangeChannelAction(RemoteDeviceBean.ParamsBean.StatusBean statusBean, int position) {

        // The dialog is built in initView, and its submit button calls onChannelChangedSumit.
        if (changeChannelDialog != null) {
            changeChannelDialog.showDialog(statusBean, position);
        }
    }

    /**
     * Delete channel action.
     */
    @Override
    public void onDelChannelAction(RemoteDeviceBean.ParamsBean.StatusBean statusBean, int position) {

        LogUtil.i(TAG, "onDelChannelAction " + new Gson().toJson(statusBean));

        String delChannel = String.format(getString(R.string.tv_sure_delete_nvr_channel), position);
        new RuleAlertDialog(AddNvrIpcActivity.this).builder().setCancelable(false).setTitle(getString(R.string.tip_tips))
                .setMsg(delChannel)
                .setPositiveButton(getString(R.string.ok_text), view -> {
                    // The removal is sent only on confirm; the grid changes only when a later
                    // status reply arrives.
                    ConfigManager.removeRemoteDeviceStatus(mDevice.getSn(), statusBean.getDevice());
                }).setNegativeButton(getString(R.string.cancel_text), null).show();
    }

    /**
     * Four channels in use ends the session with the same views as a 401 pairing failure; any
     * other size clears devIsFull.
     */
    @Override
    public void onChannelSizeAction(int size) {
        if (size == 4) {
            tvMatching.setText(getString(R.string.tv_add_match));
            tvTimeOutTip.setVisibility(View.GONE);
            tvMatchingTip.setVisibility(View.GONE);
            tvChannelFullTip.setVisibility(View.VISIBLE);
            tvMatchingTip.setTag("");
            radarView.stopScanning();
            devIsFull = true;
        } else {
            devIsFull = false;
        }
    }

    /**
     * Change device channel
     */
    @Override
    public void onChannelChangedSumit(RemoteDeviceBean.ParamsBean.StatusBean channel, int newChannel) {
        // A null channel is ignored, and newChannel is sent unchanged.
        if (channel != null) {
            ConfigManager.changeDeviceChannel(mDevice.getSn(), channel.getDevice(), newChannel);
        }
    }

    /**
     * With timeOutCount 30, ticks 1 to 30 show 29 down to 0; tick 31 makes the difference
     * negative, which ends the session and shows the timeout tip unless the adapter reports
     * success.
     */
    @Override
    public void OnTimerRun() {

        // 匹配中...
        if ("matching".equals(tvMatchingTip.getTag())) {
            ++runCount;
            if (timeOutCount - runCount >= 0) {
                String matching = String.format(getString(R.string.tv_matching), timeOutCount - runCount);
                tvMatching.setText(matching);

            } else {
                tvMatching.setText(getString(R.string.tv_add_match));
                if (mAdapter.isSuccessed()) {
                    tvMatchingTip.setVisibility(View.GONE);
                    tvChannelFullTip.setVisibility(View.GONE);
                    tvTimeOutTip.setVisibility(View.GONE);
                } else {
                    tvMatchingTip.setVisibility(View.GONE);
                    tvChannelFullTip.setVisibility(View.GONE);
                    tvTimeOutTip.setVisibility(View.VISIBLE);
                }
                tvMatchingTip.setTag("");

                // Stops pairing on the device when the countdown expires, not just the radar
                // animation.
                ConfigManager.wirelessPairStop(mDevice.getSn());
                radarView.stopScanning();
            }
        }

        if (++getRemoteCount >= 2) { // 每2秒查询一次
            getRemoteCount = 0;
            // Periodic queries arm no watchdog, and their replies only refresh the data once
            // msg404removed is true.
            ConfigManager.getRemoteAndDeviceStatus(mDevice.getSn());
        }
    }

    @Override
    public void OnTimerFinished() {

    }

    /**
     * Press the back key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Sends the back key through goBack so it cleans up the same way as the back icon; other
        // keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * finish() does not destroy the screen at once, so the timer, tunnel listener, device pairing,
     * radar and activity-stack entry are all released synchronously here.
     */
    private void goBack() {
        finish();
        mTimerTask.stopPostDelay();
        MNEtsTtunelProcessor.getInstance().unregister(this);
        ConfigManager.wirelessPairStop(mDevice.getSn());
        radarView.stopScanning();
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
    }

    /**
     * Created in initView and shown by a tap on the timeout tip.
     */
    private NoteDialog noteDialog;

    /**
     * Also cancels a pending watchdog message so it cannot touch views after the screen is
     * destroyed, even when it was closed without goBack.
     */
    @Override
    protected void onDestroy() {
        mTimerTask.stopPostDelay();
        MNEtsTtunelProcessor.getInstance().unregister(this);
        myHandler.removeMessages(404);
        super.onDestroy();
    }

    /**
     * Stores whether each camera 0 to 3 is enabled in the shared map under the serial number plus
     * the index, so cam_2 enabled for serial S stores S + "2" as true; a null camera counts as
     * false, and nothing is written if the map or data is null.
     */
    public void setCoverPageInfo(RemoteBean.ParamsBean.TableBean data) {
        if (data != null) {
            if (data.getCam_0() != null && data.getCam_0().isEnable()) {
                if (NvrChannelsInfoManager.mNvrChannelsInfo != null) {
                    NvrChannelsInfoManager.mNvrChannelsInfo.put(mDevice.getSn() + "0", true);
                }
            } else {
                if (NvrChannelsInfoManager.mNvrChannelsInfo != null) {
                    NvrChannelsInfoManager.mNvrChannelsInfo.put(mDevice.getSn() + "0", false);
                }
            }

            if (data.getCam_1() != null && data.getCam_1().isEnable()) {
                if (NvrChannelsInfoManager.mNvrChannelsInfo != null) {
                    NvrChannelsInfoManager.mNvrChannelsInfo.put(mDevice.getSn() + "1", true);
                }

            } else {
                if (NvrChannelsInfoManager.mNvrChannelsInfo != null) {
                    NvrChannelsInfoManager.mNvrChannelsInfo.put(mDevice.getSn() + "1", false);
                }

            }

            if (data.getCam_2() != null && data.getCam_2().isEnable()) {
                if (NvrChannelsInfoManager.mNvrChannelsInfo != null) {
                    NvrChannelsInfoManager.mNvrChannelsInfo.put(mDevice.getSn() + "2", true);
                }
            } else {
                if (NvrChannelsInfoManager.mNvrChannelsInfo != null) {
                    NvrChannelsInfoManager.mNvrChannelsInfo.put(mDevice.getSn() + "2", false);
                }
            }

            if (data.getCam_3() != null && data.getCam_3().isEnable()) {
                if (NvrChannelsInfoManager.mNvrChannelsInfo != null) {
                    NvrChannelsInfoManager.mNvrChannelsInfo.put(mDevice.getSn() + "3", true);
                }
            } else {
                if (NvrChannelsInfoManager.mNvrChannelsInfo != null) {
                    NvrChannelsInfoManager.mNvrChannelsInfo.put(mDevice.getSn() + "3", false);
                }
            }

        }
    }
}
