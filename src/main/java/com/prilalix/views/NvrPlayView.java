/*
 * Hosts four PrilaLixPlayControl panes in a 2x2 grid and switches between showing all four and
 * enlarging one. Each pane reports taps through the MNNvrControlLinstener callbacks with its area
 * number 1–4. The view keeps the selected area in mCurrentAreaId and the grid mode in is4Screen,
 * highlights the selected pane's frame, and forwards selection, mode and add-channel events to an
 * OnChannelChangedListener. The setup methods give each pane a per-channel DevicesBean built from
 * the parent device. The lifecycle methods pause, resume, restart or release the four panes, and
 * connection and release work goes to a cached thread pool.
 */
package com.prilalix.views;

import RENVERA.MNJni;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.prilalix.player.MNControlAction;
import com.prilalix.player.MNNvrControlLinstener;
import com.prilalix.player.MNPlayControlLinstener;
import com.prilalix.player.PrilaLixPlayControl;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.NvrIpcStateBean;
import com.dortavio.camera.bean.RemoteBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NvrPlayView extends FrameLayout implements MNNvrControlLinstener {
    private String TAG = NvrPlayView.class.getSimpleName();
    /**
     * Only onDoubleClick flips this flag. reStartLive reads it to choose between stream 1 on all
     * four panes and stream 0 on the selected pane alone.
     */
    private boolean is4Screen = true;//是否是4宫格 ，ｔｒｕｅ是４，ｆａｌｓｅ是１
    @BindView(R.id.mn_play_control_1)
    PrilaLixPlayControl mnPlayControl1;
    @BindView(R.id.mn_play_control_2)
    PrilaLixPlayControl mnPlayControl2;
    @BindView(R.id.mn_play_control_3)
    PrilaLixPlayControl mnPlayControl3;
    @BindView(R.id.mn_play_control_4)
    PrilaLixPlayControl mnPlayControl4;
    @BindView(R.id.iv_screen_touch)
    ImageView ivScreenTouch;
    @BindView(R.id.fl_main_lay)
    FrameLayout flMainLay;
    @BindView(R.id.parent_lay)
    RelativeLayout parentLay;
    @BindView(R.id.h_view_line)
    View hViewLine;
    @BindView(R.id.v_view_line)
    View vViewLine;
    @BindView(R.id.rl_channel_1)
    RelativeLayout rlChannel1;
    @BindView(R.id.rl_channel_2)
    RelativeLayout rlChannel2;
    @BindView(R.id.rl_channel_3)
    RelativeLayout rlChannel3;
    @BindView(R.id.rl_channel_4)
    RelativeLayout rlChannel4;
    @BindView(R.id.tv_dev_name_1)
    TextView tvDevName1;
    @BindView(R.id.tv_dev_name_2)
    TextView tvDevName2;
    @BindView(R.id.tv_dev_name_3)
    TextView tvDevName3;
    @BindView(R.id.tv_dev_name_4)
    TextView tvDevName4;
    /**
     * Values 1–4 match the area numbers given to setMNNvrControlLinstener. Because it starts at 1,
     * the first single tap on area 1 counts as no change and is ignored.
     */
    private int mCurrentAreaId = 1;//记录当前选中的区域
    /**
     * Debounce flag for onDoubleClick. It is set on entry and cleared 300 ms later on the main
     * looper, so a second double click inside that window is dropped.
     */
    private boolean isScrrenChanging = false;


    /**
     * The same listener instance is handed to all four panes. It stays null until
     * setPlayControlLinstener is called.
     */
    private MNPlayControlLinstener mnPlayControlLinstener;//播放设备的优先监听

    /**
     * Receives selection, mode and add-channel events. Every call site checks it for null, so the
     * view also runs with no listener set.
     */
    private OnChannelChangedListener mChannelChangedListener;

    public void setOnChannelChangedListener(OnChannelChangedListener listener) {
        this.mChannelChangedListener = listener;
    }

    /**
     * Both constructors go through initView, so the bound pane fields can be used right after
     * construction.
     */
    public NvrPlayView(Context context) {
        super(context);
        initView(context);
    }

    public NvrPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_nvr_play_view, this);
        // Binding has to follow the inflate, because the @BindView ids are looked up in the
        // inflated children. Until then every pane field is null and the lines below would throw.
        ButterKnife.bind(this);
        mnPlayControl1.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);//设置是NVR的直播，监听的监听就是双击全屏，单击选中，长按云台控制
        mnPlayControl2.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
        mnPlayControl3.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
        mnPlayControl4.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
        // The area numbers registered here come back as areaId in onSingleClick, onDoubleClick and
        // onLongClick. The selection and highlight logic depends on pane N being registered as N.
        mnPlayControl1.setMNNvrControlLinstener(this, 1);
        mnPlayControl2.setMNNvrControlLinstener(this, 2);
        mnPlayControl3.setMNNvrControlLinstener(this, 3);
        mnPlayControl4.setMNNvrControlLinstener(this, 4);
        mnPlayControl1.showScreenshotAnimation(false);//是否需要显示动画
        mnPlayControl2.showScreenshotAnimation(false);
        mnPlayControl3.showScreenshotAnimation(false);
        mnPlayControl4.showScreenshotAnimation(false);
    }

    /**
     * Builds RelativeLayout params, which fit a RelativeLayout parent. Width and height take pixel
     * sizes or the MATCH_PARENT and WRAP_CONTENT constants.
     */
    public void setLayout(int width, int height) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        setLayoutParams(layoutParams);
    }

    /**
     * Stores the listener and passes the same reference to every pane. The first pane gets the
     * parameter and the others get the field, and both hold the same object.
     */
    public void setPlayControlLinstener(MNPlayControlLinstener mnPlayControlLinstener) {
        this.mnPlayControlLinstener = mnPlayControlLinstener;

        mnPlayControl1.setPlayControlLinstener(mnPlayControlLinstener);
        mnPlayControl2.setPlayControlLinstener(this.mnPlayControlLinstener);
        mnPlayControl3.setPlayControlLinstener(this.mnPlayControlLinstener);
        mnPlayControl4.setPlayControlLinstener(this.mnPlayControlLinstener);
    }


    //=====================监听===============================
    @Override
    public void onSingleClick(int areaId) {
        // A tap on the area that is already selected returns before notifying or redrawing.
        // onDoubleClick and onLongClick also route through here, so they hit the same early
        // return.
        if (mCurrentAreaId == areaId) {
            return;
        }
        // The new area is stored before the listener branch, so that branch and later calls such
        // as reStartLive see the new selection.
        mCurrentAreaId = areaId;
        if (mChannelChangedListener != null) {
            // Any id other than 1, 2 or 3 falls to the last branch and reports pane 4. For
            // example, areaId 4 sends pane 4 with the value of its getChannelId.
            if (mCurrentAreaId == 1) {
                int channelId = mnPlayControl1.getChannelId();
                mChannelChangedListener.onChannelChanned(mnPlayControl1, channelId);
            } else if (mCurrentAreaId == 2) {
                int channelId = mnPlayControl2.getChannelId();
                mChannelChangedListener.onChannelChanned(mnPlayControl2, channelId);
            } else if (mCurrentAreaId == 3) {
                int channelId = mnPlayControl3.getChannelId();
                mChannelChangedListener.onChannelChanned(mnPlayControl3, channelId);
            } else {
                int channelId = mnPlayControl4.getChannelId();
                mChannelChangedListener.onChannelChanned(mnPlayControl4, channelId);
            }
        }

        // One frame gets the blue border and the other three get the dark one. For areaId 2, only
        // the second frame turns blue. An id outside 1–4 leaves all borders as they were.
        if (areaId == 1) {
            rlChannel1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_blue_normal));
            rlChannel2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_dark_normal));
            rlChannel3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_dark_normal));
            rlChannel4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_dark_normal));
        } else if (areaId == 2) {
            rlChannel1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_dark_normal));
            rlChannel2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_blue_normal));
            rlChannel3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_dark_normal));
            rlChannel4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_dark_normal));
        } else if (areaId == 3) {
            rlChannel1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_dark_normal));
            rlChannel2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_dark_normal));
            rlChannel3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_blue_normal));
            rlChannel4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_dark_normal));
        } else if (areaId == 4) {
            rlChannel1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_dark_normal));
            rlChannel2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_dark_normal));
            rlChannel3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_dark_normal));
            rlChannel4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_blue_normal));
        }
    }

    /**
     * Switches between the grid and a single enlarged pane. Going to one pane selects the area,
     * hides the other panes, frames and divider lines, moves the kept pane to the full live model
     * and asks for stream 0. Going back to the grid is refused while audio, talk or record is on.
     * Otherwise it restores the grid model, brings every pane to stream 1 and shows everything
     * again.
     */
    @Override
    public void onDoubleClick(int areaId) {
        LogUtil.i(TAG, "======================== onDoubleClick ==========================");
        LogUtil.i(TAG, "onDoubleClick : mnPlayControl1.getTaskStatus() :" + mnPlayControl1.getTaskStatus());
        LogUtil.i(TAG, "onDoubleClick : mnPlayControl2.getTaskStatus() :" + mnPlayControl2.getTaskStatus());
        LogUtil.i(TAG, "onDoubleClick : mnPlayControl3.getTaskStatus() :" + mnPlayControl3.getTaskStatus());
        LogUtil.i(TAG, "onDoubleClick : mnPlayControl4.getTaskStatus() :" + mnPlayControl4.getTaskStatus());

        // The debounce check comes after the status logging, so statuses are logged even for
        // dropped double clicks.
        if (isScrrenChanging) {
            return;
        }

        isScrrenChanging = true;
        // The flag is cleared on the main looper after 300 ms. With double clicks at 0 ms and 200
        // ms, the second one returns at the check above; a third at 350 ms goes through.
        mainHandler.postDelayed(() -> isScrrenChanging = false, 300);

        // setRender runs before the switch in both directions, including the grid direction that
        // may still return early on the audio, talk or record check.
        setRender();

        if (is4Screen) {//4宫格切一宫格
            // Selecting first makes the listener receive onChannelChanned for the pane that is
            // about to fill the view. If the area is already selected, this call does nothing.
            onSingleClick(areaId);
            if (areaId == 1) {
                rlChannel1.setVisibility(View.VISIBLE);
                // The kept frame is set back to the dark border right after onSingleClick turned
                // it blue, so no highlight shows in single-pane mode.
                rlChannel1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_dark_normal));
                rlChannel2.setVisibility(View.GONE);
                rlChannel3.setVisibility(View.GONE);
                rlChannel4.setVisibility(View.GONE);
                // Only the kept pane gets true as the second argument here. The grid branch below
                // passes true, true to all four panes.
                mnPlayControl1.setSufferViewState(false, true);//设置各区域surfaceView的状态
                mnPlayControl2.setSufferViewState(false, false);
                mnPlayControl3.setSufferViewState(false, false);
                mnPlayControl4.setSufferViewState(false, false);


                // The kept pane's visibility is not changed here, so it stays as it was in the
                // grid.
                mnPlayControl2.setVisibleV(GONE);
                mnPlayControl3.setVisibleV(GONE);
                mnPlayControl4.setVisibleV(GONE);
                hViewLine.setVisibility(GONE);
                vViewLine.setVisibility(GONE);

                mnPlayControl1.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE_FULL);//NVR直播全屏
                mnPlayControl1.showScreenshotAnimation(true);
                // Single-pane mode asks for stream 0, while the grid uses stream 1 through both
                // startLive and setStream.
                mnPlayControl1.setStream(0);

            } else if (areaId == 2) {
                rlChannel1.setVisibility(View.GONE);
                rlChannel2.setVisibility(View.VISIBLE);
                rlChannel2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_dark_normal));
                rlChannel3.setVisibility(View.GONE);
                rlChannel4.setVisibility(View.GONE);
                mnPlayControl1.setSufferViewState(false, false);
                mnPlayControl2.setSufferViewState(false, true);
                mnPlayControl3.setSufferViewState(false, false);
                mnPlayControl4.setSufferViewState(false, false);

                mnPlayControl1.setVisibleV(GONE);
                mnPlayControl3.setVisibleV(GONE);
                mnPlayControl4.setVisibleV(GONE);
                hViewLine.setVisibility(GONE);
                vViewLine.setVisibility(GONE);
                mnPlayControl2.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE_FULL);
                mnPlayControl2.showScreenshotAnimation(true);
                mnPlayControl2.setStream(0);
            } else if (areaId == 3) {
                rlChannel1.setVisibility(View.GONE);
                rlChannel2.setVisibility(View.GONE);
                rlChannel3.setVisibility(View.VISIBLE);
                rlChannel3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_dark_normal));
                rlChannel4.setVisibility(View.GONE);
                mnPlayControl1.setSufferViewState(false, false);
                mnPlayControl2.setSufferViewState(false, false);
                mnPlayControl3.setSufferViewState(false, true);
                mnPlayControl4.setSufferViewState(false, false);

                mnPlayControl1.setVisibleV(GONE);
                mnPlayControl2.setVisibleV(GONE);
                mnPlayControl4.setVisibleV(GONE);
                hViewLine.setVisibility(GONE);
                vViewLine.setVisibility(GONE);
                mnPlayControl3.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE_FULL);
                mnPlayControl3.showScreenshotAnimation(true);
                mnPlayControl3.setStream(0);
            } else if (areaId == 4) {
                rlChannel1.setVisibility(View.GONE);
                rlChannel2.setVisibility(View.GONE);
                rlChannel3.setVisibility(View.GONE);
                rlChannel4.setVisibility(View.VISIBLE);
                rlChannel4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_dark_normal));
                mnPlayControl1.setSufferViewState(false, false);
                mnPlayControl2.setSufferViewState(false, false);
                mnPlayControl3.setSufferViewState(false, false);
                mnPlayControl4.setSufferViewState(false, true);

                mnPlayControl1.setVisibleV(GONE);
                mnPlayControl2.setVisibleV(GONE);
                mnPlayControl3.setVisibleV(GONE);
                hViewLine.setVisibility(GONE);
                vViewLine.setVisibility(GONE);
                mnPlayControl4.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE_FULL);
                mnPlayControl4.showScreenshotAnimation(true);
                mnPlayControl4.setStream(0);
            }

            mCurrentAreaId = areaId;
            // is4Screen flips only after the layout has changed. onNvrScreenChanned(true) then
            // tells the listener that one pane fills the view.
            is4Screen = false;
            if (mChannelChangedListener != null) {
                mChannelChangedListener.onNvrScreenChanned(true);
            }

        } else {//一宫格切四宫格

            // An open audio, talk or record session each blocks the return to the grid with a
            // centred toast. The layout and is4Screen stay as they were, but the debounce flag and
            // setRender have already been applied.
            if (audioIsOpen) {
                ToastUtils.MyToastCenter(getContext().getString(R.string.task_audio_playing));
                return;
            }


            if (talkIsOpen) {
                ToastUtils.MyToastCenter(getContext().getString(R.string.task_tolking));
                return;
            }

            if (recordIsOpen) {
                ToastUtils.MyToastCenter(getContext().getString(R.string.task_revideoing));
                return;
            }

            // Makes the clicked area the selection, so the highlight below uses it. If it is
            // already selected, the call returns early.
            onSingleClick(areaId);
            mnPlayControl1.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
            mnPlayControl2.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
            mnPlayControl3.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
            mnPlayControl4.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);

            // All four panes get the grid model and their tool actions reset before their surfaces
            // and streams are restored.
            mnPlayControl1.setToolActions();
            mnPlayControl2.setToolActions();
            mnPlayControl3.setToolActions();
            mnPlayControl4.setToolActions();

            mnPlayControl1.showScreenshotAnimation(false);
            mnPlayControl2.showScreenshotAnimation(false);
            mnPlayControl3.showScreenshotAnimation(false);
            mnPlayControl4.showScreenshotAnimation(false);
            mnPlayControl1.setSufferViewState(true, true);
            mnPlayControl2.setSufferViewState(true, true);
            mnPlayControl3.setSufferViewState(true, true);
            mnPlayControl4.setSufferViewState(true, true);

            // Each pane is restored by its task status. A paused task is resumed and moved to
            // stream 1; a running task is only moved to stream 1. Any other status except 404
            // starts a new live task on stream 1. The statuses are compared with enum ordinals, so
            // the native side must report them in the same order as MNTASK_STATUS_CODE_t.
            if (mnPlayControl1.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                mnPlayControl1.mnts_Resume();
                mnPlayControl1.setStream(1);
            } else if (mnPlayControl1.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                mnPlayControl1.setStream(1);
            } else if (mnPlayControl1.getTaskStatus() != 404) {
                mnPlayControl1.startLive(1);
            }
            if (mnPlayControl2.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                mnPlayControl2.mnts_Resume();
                mnPlayControl2.setStream(1);
            } else if (mnPlayControl2.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                mnPlayControl2.setStream(1);
            } else if (mnPlayControl2.getTaskStatus() != 404) {
                mnPlayControl2.startLive(1);
            }
            if (mnPlayControl3.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                mnPlayControl3.mnts_Resume();
                mnPlayControl3.setStream(1);
            } else if (mnPlayControl3.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                mnPlayControl3.setStream(1);
            } else if (mnPlayControl3.getTaskStatus() != 404) {
                mnPlayControl3.startLive(1);
            }
            if (mnPlayControl4.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                mnPlayControl4.mnts_Resume();
                mnPlayControl4.setStream(1);
            } else if (mnPlayControl4.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                mnPlayControl4.setStream(1);
            } else if (mnPlayControl4.getTaskStatus() != 404) {
                mnPlayControl4.startLive(1);
            }

            // The panes are made visible only after their streams have been set up.
            mnPlayControl1.setVisibleV(VISIBLE);
            mnPlayControl2.setVisibleV(VISIBLE);
            mnPlayControl3.setVisibleV(VISIBLE);
            mnPlayControl4.setVisibleV(VISIBLE);

            // Highlights mCurrentAreaId, which onSingleClick has just set to the clicked area. For
            // areaId 3, the third frame turns blue and the rest turn dark.
            if (mCurrentAreaId == 1) {
                rlChannel1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_blue_normal));
                rlChannel2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_dark_normal));
                rlChannel3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_dark_normal));
                rlChannel4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_dark_normal));
            } else if (mCurrentAreaId == 2) {
                rlChannel1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_dark_normal));
                rlChannel2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_blue_normal));
                rlChannel3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_dark_normal));
                rlChannel4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_dark_normal));
            } else if (mCurrentAreaId == 3) {
                rlChannel1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_dark_normal));
                rlChannel2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_dark_normal));
                rlChannel3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_blue_normal));
                rlChannel4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_dark_normal));
            } else if (mCurrentAreaId == 4) {
                rlChannel1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_dark_normal));
                rlChannel2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_dark_normal));
                rlChannel3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_dark_normal));
                rlChannel4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_blue_normal));
            }

            // The divider lines and all four frames come back only here, after the early returns,
            // so a refused switch leaves the single-pane layout intact.
            hViewLine.setVisibility(VISIBLE);
            vViewLine.setVisibility(VISIBLE);

            rlChannel1.setVisibility(View.VISIBLE);
            rlChannel2.setVisibility(View.VISIBLE);
            rlChannel3.setVisibility(View.VISIBLE);
            rlChannel4.setVisibility(View.VISIBLE);
            is4Screen = true;
            if (mChannelChangedListener != null) {
                mChannelChangedListener.onNvrScreenChanned(false);
            }
        }
    }

    /**
     * A long press only changes the selection here, the same as a single tap.
     */
    @Override
    public void onLongClick(int areaId) {
        onSingleClick(areaId);
    }

    /**
     * Passes a pane's request for its channel straight to the listener. Without a listener, the
     * request is dropped and not logged.
     */
    @Override
    public void addIpcForChannel(int channelId) {
        if (mChannelChangedListener != null) {
            LogUtil.i(TAG, "==== addIpcForChannel ===" + channelId);
            mChannelChangedListener.addIpcForChannel(channelId);
        }
    }
    //=====================监听===============================


    //==========================设置数据===================================
    /**
     * 连接设备
     */
    public void linkToStartTask(String sn, boolean isShareDev) {
        // The link work runs on threadPool, so the native calls do not block the caller. Each
        // comparison calls GetDeviceLinkStatus again rather than reusing one reading.
        LogUtil.i(TAG, "linkToStartTask : " + sn + " , " + isShareDev);
        threadPool.execute(() -> {
            LogUtil.WriteLog(TAG, sn, "==== 当前连接状态 ===" + MNJni.GetDeviceLinkStatus(sn));
            // No session: link and add sn to Constants.DEVLIST. Linking or linked: do nothing.
            // Failed: destroy the link, relink and add. Any other status gets no action.
            if (MNJni.GetDeviceLinkStatus(sn) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_UNEXIST.ordinal()) {
                LogUtil.WriteLog(TAG, sn, "连接状态 == MNP2P_SESSION_STATUS_UNEXIST， isShareDev = ：" + isShareDev + ", 去连接设备...");
                MNJni.LinkToDevice(sn, isShareDev);
                // The contains check keeps sn from being added to DEVLIST twice by this method.
                if (!Constants.DEVLIST.contains(sn)) {
                    Constants.DEVLIST.add(sn);
                }
            } else if ((MNJni.GetDeviceLinkStatus(sn) != (MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKING.ordinal()))
                    && (MNJni.GetDeviceLinkStatus(sn) != MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKED.ordinal())) {

                if (MNJni.GetDeviceLinkStatus(sn) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_FAILED.ordinal()) {
                    LogUtil.WriteLog(TAG, sn, "连接状态 == MNP2P_SESSION_STATUS_FAILED， isShareDev = ：" + isShareDev + ", 去连接设备...");
                    // DestroyLink runs first, so LinkToDevice is called only after the failed
                    // session has been dropped.
                    MNJni.DestroyLink(sn);
                    MNJni.LinkToDevice(sn, isShareDev);
                    if (!Constants.DEVLIST.contains(sn)) {
                        Constants.DEVLIST.add(sn);
                    }
                }
            }
        });
    }

    /**
     * The parent device, stored by each setDeviceInfo overload and by setNvrIpcPerImage.
     * getNvrChannelImage and reStartLive dereference it, so calling them before any setter throws
     * a NullPointerException.
     */
    DevicesBean mDeviceInfo;

    /**
     * A type 4 device gets one DevicesBean for each channel 0–3, one per pane. Any other type puts
     * the device itself on pane 1 alone with the live model and hides the rest. isToplay chooses
     * between starting live now and marking the panes as waiting.
     */
    public void setDeviceInfo(DevicesBean deviceInfo, boolean isToplay) {
        //默认走监控
        this.mDeviceInfo = deviceInfo;
        // mDeviceInfo is stored above before any getNvrChannelImage call, which reads it. Only
        // type 4 takes the four-channel path.
        if (deviceInfo.getType() == 4) {//NVR设备
            DevicesBean nvrInfo1 = new DevicesBean();
            nvrInfo1.setType(4);
            nvrInfo1.setChannels(0);
            nvrInfo1.setSn(deviceInfo.getSn());
            // This concatenates strings, so a device named "Cam" gives "Cam1". Channel 0 is
            // labelled 1, and so on up to channel 3 as 4.
            nvrInfo1.setDev_name(deviceInfo.getDev_name() + 1);
            nvrInfo1.setAuthority(deviceInfo.getAuthority());
            // Looked up by channel number in mDeviceInfo. This is null when there are no images or
            // no entry for channel 0.
            nvrInfo1.setLogo(getNvrChannelImage(0));//设置服务返回的通道名称和封面
            mnPlayControl1.setDeviceInfo(nvrInfo1, 0);
            mnPlayControl1.showPerPic(nvrInfo1);//显示封面
            mnPlayControl1.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);//设置对应的默认显示界面
            // With isToplay, each channel starts live on stream 1, the same stream the grid uses
            // in onDoubleClick.
            if (isToplay) {
                mnPlayControl1.startLive(1);
            } else {
                mnPlayControl1.mntsStateConnecting();//设置状态为等待播放
            }


            DevicesBean nvrInfo2 = new DevicesBean();
            nvrInfo2.setType(4);
            nvrInfo2.setChannels(1);
            nvrInfo2.setSn(deviceInfo.getSn());
            nvrInfo2.setDev_name(deviceInfo.getDev_name() + 2);
            nvrInfo2.setAuthority(deviceInfo.getAuthority());
            nvrInfo2.setLogo(getNvrChannelImage(1));
            mnPlayControl2.setDeviceInfo(nvrInfo2, 1);
            mnPlayControl2.showPerPic(nvrInfo2);
            mnPlayControl2.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
            if (isToplay) {
                mnPlayControl2.startLive(1);
            } else {
                mnPlayControl2.mntsStateConnecting();//设置状态为等待播放
            }

            DevicesBean nvrInfo3 = new DevicesBean();
            nvrInfo3.setType(4);
            nvrInfo3.setChannels(2);
            nvrInfo3.setSn(deviceInfo.getSn());
            nvrInfo3.setDev_name(deviceInfo.getDev_name() + 3);
            nvrInfo3.setAuthority(deviceInfo.getAuthority());
            nvrInfo3.setLogo(getNvrChannelImage(2));
            mnPlayControl3.setDeviceInfo(nvrInfo3, 2);
            mnPlayControl3.showPerPic(nvrInfo3);
            mnPlayControl3.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
            if (isToplay) {
                mnPlayControl3.startLive(1);
            } else {
                mnPlayControl3.mntsStateConnecting();//设置状态为等待播放
            }

            DevicesBean nvrInfo4 = new DevicesBean();
            nvrInfo4.setType(4);
            nvrInfo4.setChannels(3);
            nvrInfo4.setSn(deviceInfo.getSn());
            nvrInfo4.setDev_name(deviceInfo.getDev_name() + 4);
            nvrInfo4.setAuthority(deviceInfo.getAuthority());
            nvrInfo4.setLogo(getNvrChannelImage(3));
            mnPlayControl4.setDeviceInfo(nvrInfo4, 3);
            mnPlayControl4.showPerPic(nvrInfo4);
            mnPlayControl4.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
            if (isToplay) {
                mnPlayControl4.startLive(1);
            } else {
                mnPlayControl4.mntsStateConnecting();//设置状态为等待播放
            }

            LogUtil.i("NvrPlayView", "0 channelId: " + nvrInfo1.getChannels() + ", 1 channelId: " + nvrInfo2.getChannels() + ", 2 channelId: " + nvrInfo3.getChannels() + ", 3 channelId: " + nvrInfo4.getChannels());
            LogUtil.i("NvrPlayView", "0 channelId: " + nvrInfo1.getChannels() + " , logo : " + nvrInfo1.getLogo());
            LogUtil.i("NvrPlayView", "1 channelId: " + nvrInfo2.getChannels() + " , logo : " + nvrInfo2.getLogo());
            LogUtil.i("NvrPlayView", "2 channelId: " + nvrInfo3.getChannels() + " , logo : " + nvrInfo3.getLogo());
            LogUtil.i("NvrPlayView", "3 channelId: " + nvrInfo4.getChannels() + " , logo : " + nvrInfo4.getLogo());

        } else {//IPC的NVR通道
            // The caller's own bean is changed to channel 0 and handed to pane 1, so the caller's
            // object is modified.
            deviceInfo.setChannels(0);
            mnPlayControl1.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE);//直播
            mnPlayControl1.setISSwitch(true);
            mnPlayControl2.setVisibleV(GONE);
            mnPlayControl3.setVisibleV(GONE);
            mnPlayControl4.setVisibleV(GONE);
            hViewLine.setVisibility(GONE);
            vViewLine.setVisibility(GONE);
            rlChannel1.setVisibility(View.VISIBLE);
            // A transparent background replaces the border drawable, so no selection frame shows
            // around the single device.
            rlChannel1.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
            rlChannel2.setVisibility(View.GONE);
            rlChannel3.setVisibility(View.GONE);
            rlChannel4.setVisibility(View.GONE);
            mnPlayControl1.setDeviceInfo(deviceInfo, 0);
            mnPlayControl1.showPerPic(deviceInfo);
            mnPlayControl1.setVisibleV(VISIBLE);
            if (isToplay) {
                // Authority 0 gives isShareDev false and any other value gives true; for example,
                // 2 gives true.
                boolean isShareDev = deviceInfo.getAuthority() == 0 ? false : true;
                // The link is requested through the pane before its live task starts on stream 0.
                mnPlayControl1.linkToStartTask(deviceInfo.getSn(), isShareDev);
                mnPlayControl1.startLive(0);
            } else {
                mnPlayControl1.mntsStateConnecting();//设置状态为等待播放
            }

        }
        // Both branches report pane 1 on channel 0 and onNvrScreenChanned(false). mCurrentAreaId
        // and is4Screen are left as they were.
        if (mChannelChangedListener != null) {
            mChannelChangedListener.onChannelChanned(mnPlayControl1, 0);
            mChannelChangedListener.onNvrScreenChanned(false);
        }
    }

    /**
     * Fills the panes in list order with per-channel beans, covers and the channel number as the
     * label, but starts no live task. Entries past the fourth are built and then discarded. A
     * shorter list leaves the remaining panes as they were. A null list throws at the loop.
     */
    public void setNvrIpcPerImage(DevicesBean deviceInfo, ArrayList<Integer> channel_no) {
        this.mDeviceInfo = deviceInfo;
        //默认走监控
        int index = 0;
        LogUtil.i(TAG, "setNvrIpcPerImage : " + new Gson().toJson(channel_no));
        for (Integer channelNo : channel_no) {
            DevicesBean nvrInfo1 = new DevicesBean();
            nvrInfo1.setType(4);//NVR设备类型
            nvrInfo1.setChannels(channelNo);//通道号
            nvrInfo1.setSn(deviceInfo.getSn());
            // The suffix and the label are channelNo + 1. For example, channel 5 gives name suffix
            // "6" and label "6".
            nvrInfo1.setDev_name(deviceInfo.getDev_name() + (channelNo + 1));
            nvrInfo1.setAuthority(deviceInfo.getAuthority());
            nvrInfo1.setLogo(getNvrChannelImage(channelNo));
            if (index == 0) {
                mnPlayControl1.setDeviceInfo(nvrInfo1, channelNo);
                mnPlayControl1.showPerPic(nvrInfo1);//显示封面
                mnPlayControl1.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);//设置对应的默认显示界面
                // Adding "" turns the sum into text for the TextView.
                tvDevName1.setText((channelNo + 1) + "");
            } else if (index == 1) {
                mnPlayControl2.setDeviceInfo(nvrInfo1, channelNo);
                mnPlayControl2.showPerPic(nvrInfo1);
                mnPlayControl2.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
                tvDevName2.setText((channelNo + 1) + "");
            } else if (index == 2) {
                mnPlayControl3.setDeviceInfo(nvrInfo1, channelNo);
                mnPlayControl3.showPerPic(nvrInfo1);
                mnPlayControl3.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
                tvDevName3.setText((channelNo + 1) + "");
            } else if (index == 3) {
                mnPlayControl4.setDeviceInfo(nvrInfo1, channelNo);
                mnPlayControl4.showPerPic(nvrInfo1);//显示封面
                mnPlayControl4.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);//设置对应的默认显示界面
                tvDevName4.setText((channelNo + 1) + "");
            }
            index++;
        }
    }

    /**
     * The same list-order mapping as setNvrIpcPerImage, but each filled pane also starts live on
     * stream 1. The device type is not checked here.
     */
    public void setDeviceInfo(DevicesBean deviceInfo, ArrayList<Integer> channel_no) {
        this.mDeviceInfo = deviceInfo;
        //默认走监控
        int index = 0;
        // index counts list entries, not channels, so a list [2, 5] puts channel 2 on pane 1 and
        // channel 5 on pane 2.
        for (Integer channelNo : channel_no) {
            DevicesBean nvrInfo1 = new DevicesBean();
            nvrInfo1.setType(4);//NVR设备类型
            nvrInfo1.setChannels(channelNo);//通道号
            nvrInfo1.setSn(deviceInfo.getSn());
            nvrInfo1.setDev_name(deviceInfo.getDev_name() + (channelNo + 1));
            nvrInfo1.setAuthority(deviceInfo.getAuthority());
            nvrInfo1.setLogo(getNvrChannelImage(channelNo));
            if (index == 0) {
                mnPlayControl1.setDeviceInfo(nvrInfo1, channelNo);
                mnPlayControl1.showPerPic(nvrInfo1);//显示封面
                mnPlayControl1.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);//设置对应的默认显示界面
                mnPlayControl1.startLive(1);
            } else if (index == 1) {
                mnPlayControl2.setDeviceInfo(nvrInfo1, channelNo);
                mnPlayControl2.showPerPic(nvrInfo1);
                mnPlayControl2.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
                mnPlayControl2.startLive(1);

            } else if (index == 2) {
                mnPlayControl3.setDeviceInfo(nvrInfo1, channelNo);
                mnPlayControl3.showPerPic(nvrInfo1);
                mnPlayControl3.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
                mnPlayControl3.startLive(1);
            } else if (index == 3) {
                mnPlayControl4.setDeviceInfo(nvrInfo1, channelNo);
                mnPlayControl4.showPerPic(nvrInfo1);//显示封面
                mnPlayControl4.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);//设置对应的默认显示界面
                mnPlayControl4.startLive(1);
            }
            index++;
        }

        if (mChannelChangedListener != null) {
            mChannelChangedListener.onChannelChanned(mnPlayControl1, 0);
        }
    }

    /**
     * Behaves like the boolean overload with isToplay true, with two differences. In the
     * single-device branch, the link is requested before the bean is set on the pane. The listener
     * receives onChannelChanned but not onNvrScreenChanned.
     */
    public void setDeviceInfo(DevicesBean deviceInfo) {
        this.mDeviceInfo = deviceInfo;
        //默认走监控
        if (deviceInfo.getType() == 4) {//NVR设备
            DevicesBean nvrInfo1 = new DevicesBean();
            nvrInfo1.setType(4);
            nvrInfo1.setChannels(0);
            nvrInfo1.setSn(deviceInfo.getSn());
            nvrInfo1.setDev_name(deviceInfo.getDev_name() + 1);
            nvrInfo1.setAuthority(deviceInfo.getAuthority());
            nvrInfo1.setLogo(getNvrChannelImage(0));//设置服务返回的通道名称和封面
            mnPlayControl1.setDeviceInfo(nvrInfo1, 0);
            mnPlayControl1.showPerPic(nvrInfo1);//显示封面
            mnPlayControl1.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);//设置对应的默认显示界面
            mnPlayControl1.startLive(1);

            DevicesBean nvrInfo2 = new DevicesBean();
            nvrInfo2.setType(4);
            nvrInfo2.setChannels(1);
            nvrInfo2.setSn(deviceInfo.getSn());
            nvrInfo2.setDev_name(deviceInfo.getDev_name() + 2);
            nvrInfo2.setAuthority(deviceInfo.getAuthority());
            nvrInfo2.setLogo(getNvrChannelImage(1));
            mnPlayControl2.setDeviceInfo(nvrInfo2, 1);
            mnPlayControl2.showPerPic(nvrInfo2);
            mnPlayControl2.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
            mnPlayControl2.startLive(1);

            DevicesBean nvrInfo3 = new DevicesBean();
            nvrInfo3.setType(4);
            nvrInfo3.setChannels(2);
            nvrInfo3.setSn(deviceInfo.getSn());
            nvrInfo3.setDev_name(deviceInfo.getDev_name() + 3);
            nvrInfo3.setAuthority(deviceInfo.getAuthority());
            nvrInfo3.setLogo(getNvrChannelImage(2));
            mnPlayControl3.setDeviceInfo(nvrInfo3, 2);
            mnPlayControl3.showPerPic(nvrInfo3);
            mnPlayControl3.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
            mnPlayControl3.startLive(1);

            DevicesBean nvrInfo4 = new DevicesBean();
            nvrInfo4.setType(4);
            nvrInfo4.setChannels(3);
            nvrInfo4.setSn(deviceInfo.getSn());
            nvrInfo4.setDev_name(deviceInfo.getDev_name() + 4);
            nvrInfo4.setAuthority(deviceInfo.getAuthority());
            nvrInfo4.setLogo(getNvrChannelImage(3));
            mnPlayControl4.setDeviceInfo(nvrInfo4, 3);
            mnPlayControl4.showPerPic(nvrInfo4);
            mnPlayControl4.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
            mnPlayControl4.startLive(1);

        } else {//IPC的NVR通道
            deviceInfo.setChannels(0);
            mnPlayControl1.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE);//直播
            mnPlayControl1.setISSwitch(true);
            mnPlayControl2.setVisibleV(GONE);
            mnPlayControl3.setVisibleV(GONE);
            mnPlayControl4.setVisibleV(GONE);
            hViewLine.setVisibility(GONE);
            vViewLine.setVisibility(GONE);
            rlChannel1.setVisibility(View.VISIBLE);
            rlChannel1.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
            rlChannel2.setVisibility(View.GONE);
            rlChannel3.setVisibility(View.GONE);
            rlChannel4.setVisibility(View.GONE);
            // Authority 0 gives false and anything else gives true, as in the boolean overload.
            boolean isShareDev = deviceInfo.getAuthority() == 0 ? false : true;
            mnPlayControl1.linkToStartTask(deviceInfo.getSn(), isShareDev);
            mnPlayControl1.setDeviceInfo(deviceInfo, 0);
            mnPlayControl1.showPerPic(deviceInfo);
            mnPlayControl1.setVisibleV(VISIBLE);
            mnPlayControl1.startLive(0);
        }
        if (mChannelChangedListener != null) {
            mChannelChangedListener.onChannelChanned(mnPlayControl1, 0);
        }
    }

    /**
     * Searches mDeviceInfo's channel images in order. It returns null when the list is missing or
     * has no match, and the caller then stores null as the logo.
     */
    public String getNvrChannelImage(int channelNo) {
        List<DevicesBean.ChannelImagesBean> channel_images = mDeviceInfo.getChannel_images();
        if (channel_images == null) {
            return null;
        }

        // Returns the first matching entry, so a later duplicate channel number is never used.
        for (DevicesBean.ChannelImagesBean channel_image : channel_images) {
            if (channel_image.getChannel_no() == channelNo) {
                return channel_image.getImage_url();
            }
        }
        return null;
    }


    /**
     * 各个通道重新直播
     */
    public void reStartLive() {
        // Requests the device link again, then restarts live. In grid mode, all four panes restart
        // on stream 1. In single-pane mode, only the selected pane restarts on stream 0, unless
        // its status is 404. Afterwards the listener is told the current pane, its channel and the
        // mode.
        LogUtil.i(TAG, "reStartLive : " + mnPlayControl1.getTaskStatus() + " , " + mnPlayControl2.getTaskStatus() + " , " + mnPlayControl3.getTaskStatus() + " , " + mnPlayControl4.getTaskStatus());
        boolean isShareDev = mDeviceInfo.getAuthority() == 0 ? false : true;
        // This returns at once because the link work is queued on threadPool. The startLive calls
        // below do not wait for it.
        linkToStartTask(mDeviceInfo.getSn(), isShareDev);
        if (is4Screen) {//四宫格
            LogUtil.i(TAG, "---reStartLive start Time :" + System.currentTimeMillis());
            mnPlayControl1.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
            mnPlayControl2.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
            mnPlayControl3.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
            mnPlayControl4.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
            // The listener registrations and screenshot settings are reset as in initView, undoing
            // what single-pane mode changed.
            mnPlayControl1.setMNNvrControlLinstener(this, 1);
            mnPlayControl2.setMNNvrControlLinstener(this, 2);
            mnPlayControl3.setMNNvrControlLinstener(this, 3);
            mnPlayControl4.setMNNvrControlLinstener(this, 4);

            mnPlayControl1.showScreenshotAnimation(false);
            mnPlayControl2.showScreenshotAnimation(false);
            mnPlayControl3.showScreenshotAnimation(false);
            mnPlayControl4.showScreenshotAnimation(false);
            LogUtil.i(TAG, "---reStartLive --- Time :" + System.currentTimeMillis());
            // In grid mode, each pane is restarted without the 404 check that the single-pane
            // branch applies.
            mnPlayControl1.startLive(1);
            mnPlayControl2.startLive(1);
            mnPlayControl3.startLive(1);
            mnPlayControl4.startLive(1);
            LogUtil.i(TAG, "---reStartLive end Time :" + System.currentTimeMillis());
        } else {//一宫格
            // An id outside 1–4 restarts no pane, while the listener branch below still falls
            // through to pane 4.
            if (mCurrentAreaId == 1) {
                if (mnPlayControl1.getTaskStatus() != 404) {
                    mnPlayControl1.startLive(0);
                }
            } else if (mCurrentAreaId == 2) {
                if (mnPlayControl2.getTaskStatus() != 404) {
                    mnPlayControl2.startLive(0);
                }
            } else if (mCurrentAreaId == 3) {
                if (mnPlayControl3.getTaskStatus() != 404) {
                    mnPlayControl3.startLive(0);
                }
            } else if (mCurrentAreaId == 4) {
                if (mnPlayControl4.getTaskStatus() != 404) {
                    mnPlayControl4.startLive(0);
                }
            }
        }
        if (mChannelChangedListener != null) {
            // As in onSingleClick, any id other than 1–3 reports pane 4 with its channel id.
            if (mCurrentAreaId == 1) {
                int channelId = mnPlayControl1.getChannelId();
                mChannelChangedListener.onChannelChanned(mnPlayControl1, channelId);
            } else if (mCurrentAreaId == 2) {
                int channelId = mnPlayControl2.getChannelId();
                mChannelChangedListener.onChannelChanned(mnPlayControl2, channelId);
            } else if (mCurrentAreaId == 3) {
                int channelId = mnPlayControl3.getChannelId();
                mChannelChangedListener.onChannelChanned(mnPlayControl3, channelId);
            } else {
                int channelId = mnPlayControl4.getChannelId();
                mChannelChangedListener.onChannelChanned(mnPlayControl4, channelId);
            }
            // Passes !is4Screen, which is true when one pane fills the view, matching what
            // onDoubleClick sends.
            mChannelChangedListener.onNvrScreenChanned(!is4Screen);
        }
    }

    //释放所有对应的任务
    public void releaseTask() {
        // Each pane is released in its own pool task, so the releases may run in parallel and this
        // method returns before they finish. The statuses are logged before the tasks are queued.
        LogUtil.i(TAG, "releaseTask : " + mnPlayControl1.getTaskStatus() + " , " + mnPlayControl2.getTaskStatus() + " , " + mnPlayControl3.getTaskStatus() + " , " + mnPlayControl4.getTaskStatus());
        threadPool.execute(() -> {
            mnPlayControl1.releaseTask();
        });
        threadPool.execute(() -> {
            mnPlayControl2.releaseTask();
        });
        threadPool.execute(() -> {
            mnPlayControl3.releaseTask();
        });
        threadPool.execute(() -> {
            mnPlayControl4.releaseTask();
        });
    }

    /**
     * 恢复界面的所有Task
     */
    public void resumeTask() {
        LogUtil.i(TAG, "pauseTask : " + mnPlayControl1.getTaskStatus() + " , " + mnPlayControl2.getTaskStatus() + " , " + mnPlayControl3.getTaskStatus() + " , " + mnPlayControl4.getTaskStatus());
        // Panes reporting 404 are skipped. Every other status gets mnts_Resume, including tasks
        // that are already running.
        if (mnPlayControl1.getTaskStatus() != 404) {
            mnPlayControl1.mnts_Resume();
        }
        if (mnPlayControl2.getTaskStatus() != 404) {
            mnPlayControl2.mnts_Resume();
        }
        if (mnPlayControl3.getTaskStatus() != 404) {
            mnPlayControl3.mnts_Resume();
        }
        if (mnPlayControl4.getTaskStatus() != 404) {
            mnPlayControl4.mnts_Resume();
        }
    }

    /**
     * 暂停界面的所有Task
     */
    public void pauseTask() {
        LogUtil.i(TAG, "pauseTask : " + mnPlayControl1.getTaskStatus() + " , " + mnPlayControl2.getTaskStatus() + " , " + mnPlayControl3.getTaskStatus() + " , " + mnPlayControl4.getTaskStatus());
        // Panes reporting 404 are skipped. Every other status gets mnts_Paused, whatever state the
        // task is in.
        if (mnPlayControl1.getTaskStatus() != 404) {
            mnPlayControl1.mnts_Paused();
        }
        if (mnPlayControl2.getTaskStatus() != 404) {
            mnPlayControl2.mnts_Paused();
        }
        if (mnPlayControl3.getTaskStatus() != 404) {
            mnPlayControl3.mnts_Paused();
        }
        if (mnPlayControl4.getTaskStatus() != 404) {
            mnPlayControl4.mnts_Paused();
        }
    }

    public void onRelease() {
        LogUtil.i(TAG, "onRelease : " + mnPlayControl1.getTaskStatus() + " , " + mnPlayControl2.getTaskStatus() + " , " + mnPlayControl3.getTaskStatus() + " , " + mnPlayControl4.getTaskStatus());
        // Within each pane's task, releaseTask runs before finishControl. The four panes are still
        // handled in parallel on the pool.
        threadPool.execute(() -> {
            mnPlayControl1.releaseTask();
            mnPlayControl1.finishControl();
        });
        threadPool.execute(() -> {
            mnPlayControl2.releaseTask();
            mnPlayControl2.finishControl();
        });
        threadPool.execute(() -> {
            mnPlayControl3.releaseTask();
            mnPlayControl3.finishControl();
        });
        threadPool.execute(() -> {
            mnPlayControl4.releaseTask();
            mnPlayControl4.finishControl();
        });
    }

    public void setPic() {
        // Only panes whose task status equals the running ordinal get setDevPic. Paused or stopped
        // panes are skipped.
        if (mnPlayControl1 != null && mnPlayControl1.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
            mnPlayControl1.setDevPic();
        }
        if (mnPlayControl2 != null && mnPlayControl2.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
            mnPlayControl2.setDevPic();
        }
        if (mnPlayControl3 != null && mnPlayControl3.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
            mnPlayControl3.setDevPic();
        }
        if (mnPlayControl4 != null && mnPlayControl4.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
            mnPlayControl4.setDevPic();
        }
    }

    /**
     * 设置各通道工具栏的显示状态
     */
    public void setToolVisibility() {
        mnPlayControl1.setToolVisibility();
        mnPlayControl2.setToolVisibility();
        mnPlayControl3.setToolVisibility();
        mnPlayControl4.setToolVisibility();
    }

    /**
     * The audio, talk and record flags are written only by their setters and read only in
     * onDoubleClick, where any one of them blocks the return to the grid.
     */
    private boolean audioIsOpen = false;

    public void audioIsChanged(boolean isChanged) {
        audioIsOpen = isChanged;
    }

    private boolean talkIsOpen = false;

    public void talkIsChanged(boolean isChanged) {
        talkIsOpen = isChanged;
    }

    private boolean recordIsOpen = false;

    public void recordIsChanged(boolean isChanged) {
        recordIsOpen = isChanged;
    }

    /**
     * Each reported state goes to the first pane, checked from 1 to 4, whose channel id matches.
     * States for channels shown on no pane are ignored. A later entry for the same channel
     * overrides an earlier one.
     */
    public void setNvrIpcInfo(ArrayList<NvrIpcStateBean> nvrIpcStateBeans) {//设备回调的通道状态
        for (NvrIpcStateBean nvrIpcStateBean : nvrIpcStateBeans) {
            if (nvrIpcStateBean.getChannelId() == mnPlayControl1.getChannelId()) {
                if (nvrIpcStateBean.isEnable()) {
                    // For example, an enabled channel with netLogin 0 shows as offline, one with
                    // netLogin 1 shows as having an IPC, and a disabled channel shows as having
                    // none.
                    if (nvrIpcStateBean.getNetLogin() == 0) {
                        mnPlayControl1.mntsStateDeviceOffline();
                    } else {
                        mnPlayControl1.nvrChannalIdHadIpc();
                    }
                } else {
                    mnPlayControl1.nvrChannalIdNullIpc();
                }
            } else if (nvrIpcStateBean.getChannelId() == mnPlayControl2.getChannelId()) {
                if (nvrIpcStateBean.isEnable()) {
                    if (nvrIpcStateBean.getNetLogin() == 0) {
                        mnPlayControl2.mntsStateDeviceOffline();
                    } else {
                        mnPlayControl2.nvrChannalIdHadIpc();
                    }
                } else {
                    mnPlayControl2.nvrChannalIdNullIpc();
                }
            } else if (nvrIpcStateBean.getChannelId() == mnPlayControl3.getChannelId()) {
                if (nvrIpcStateBean.isEnable()) {
                    if (nvrIpcStateBean.getNetLogin() == 0) {
                        mnPlayControl3.mntsStateDeviceOffline();
                    } else {
                        mnPlayControl3.nvrChannalIdHadIpc();
                    }
                } else {
                    mnPlayControl3.nvrChannalIdNullIpc();
                }
            } else if (nvrIpcStateBean.getChannelId() == mnPlayControl4.getChannelId()) {
                if (nvrIpcStateBean.isEnable()) {
                    if (nvrIpcStateBean.getNetLogin() == 0) {
                        mnPlayControl4.mntsStateDeviceOffline();
                    } else {
                        mnPlayControl4.nvrChannalIdHadIpc();
                    }
                } else {
                    mnPlayControl4.nvrChannalIdNullIpc();
                }
            }
        }
    }

    /**
     * Maps cam_0 through cam_3 of the table onto panes 1 to 4 by position, not by each pane's
     * channel id. It returns early when the bean, its params or its table is null.
     */
    public void setNvrIpcInfo(RemoteBean remoteBean) {
        if (remoteBean == null || remoteBean.getParams() == null || remoteBean.getParams().getTable() == null) {
            return;
        }
        RemoteBean.ParamsBean.TableBean table = remoteBean.getParams().getTable();
        if (table == null) {
            return;
        }

        // A missing cam entry leaves its pane unchanged. An entry reports either "has IPC" or "no
        // IPC" and never offline, unlike the list overload.
        if (table.getCam_0() != null) {
            if (table.getCam_0().isEnable()) {
                mnPlayControl1.nvrChannalIdHadIpc();
            } else {
                mnPlayControl1.nvrChannalIdNullIpc();
            }
        }
        if (table.getCam_1() != null) {
            if (table.getCam_1().isEnable()) {
                mnPlayControl2.nvrChannalIdHadIpc();
            } else {
                mnPlayControl2.nvrChannalIdNullIpc();
            }
        }
        if (table.getCam_2() != null) {
            if (table.getCam_2().isEnable()) {
                mnPlayControl3.nvrChannalIdHadIpc();
            } else {
                mnPlayControl3.nvrChannalIdNullIpc();
            }
        }
        if (table.getCam_3() != null) {
            if (table.getCam_3().isEnable()) {
                mnPlayControl4.nvrChannalIdHadIpc();
            } else {
                mnPlayControl4.nvrChannalIdNullIpc();
            }
        }
    }

    /**
     * Calls setRender on all four panes. onDoubleClick runs it before each mode switch.
     */
    public void setRender() {
        mnPlayControl1.setRender();
        mnPlayControl2.setRender();
        mnPlayControl3.setRender();
        mnPlayControl4.setRender();
    }

//========================设置数据===============================

    public interface OnChannelChangedListener {
        /**
         * Called with the selected pane and its channel id on selection changes, setup and
         * restarts.
         */
        void onChannelChanned(PrilaLixPlayControl playControl, int channelId);

        /**
         * Forwarded unchanged from a pane through this view's addIpcForChannel.
         */
        void addIpcForChannel(int channelId);

        /**
         * true when a single pane fills the view; false for the grid and after setup through the
         * boolean setDeviceInfo.
         */
        void onNvrScreenChanned(boolean isFullScreen);
    }

    /**
     * This cached pool creates threads on demand and is shared by linkToStartTask, releaseTask and
     * onRelease. It is public, so outside code can submit to it as well.
     */
    public ExecutorService threadPool = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper so the debounce flag is cleared on the UI thread that onDoubleClick
     * runs on.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
}
