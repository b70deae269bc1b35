/*
 * Lets the user draw privacy-mask polygons over a live camera preview and saves them to the
 * device. onCreate starts the preview through setBackground, shows a loading dialog and asks
 * detectRegionManager for the stored regions. Stored points use a 1920x1080 grid and are scaled to
 * screen pixels by xRatio and yRatio. The stored shapes are drawn only after both resetAreaSize
 * (first layout pass) and onGetDetectRegionBack (region reply) have run, so whichever finishes
 * second calls setOldAlarmArea. On Complete the drawn shapes are scaled back, written into
 * DevSetAlarmActivity.areaPointList and sent with setDetectRegion, and onSetDetectRegionBack
 * reports the outcome.
 */
package com.dortavio.camera.activity.devconfiguration;

import RENVERA.MNJni;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dev.config.DetectRegionManager;
import com.dev.config.DevSetInterface;
import com.dev.config.bean.DetectRegion;
import com.dev.config.bean.DevSetBaseBean;
import com.prilalix.player.LiveStatusLinstener;
import com.prilalix.player.MNControlAction;
import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.MultiGraphicsView;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.PointBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.MTimerTask;
import com.dortavio.camera.widget.RuleAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 隐私遮挡
 *
 */
public class DevSetPrivacyMaskAreaActivity extends AppCompatActivity implements DevSetInterface.DetectRegionCallBack {
    private String TAG = DevSetPrivacyMaskAreaActivity.class.getSimpleName();
    /**
     * Used only in onDestroy, to run the player teardown off the thread that calls onDestroy.
     */
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    @BindView(R.id.rl_main_lay)
    RelativeLayout rlMainLay;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_complete)
    RelativeLayout rlComplete;
    @BindView(R.id.rl_clear)
    RelativeLayout rlClear;//清除
    @BindView(R.id.rl_del_point)
    RelativeLayout rlDelPoint;//删除该点
    @BindView(R.id.graphicsView)
    MultiGraphicsView graphicsView;
    @BindView(R.id.rl_set_area_lay)
    RelativeLayout rlSetAreaLay;
    @BindView(R.id.mn_play_control)
    PrilaLixPlayControl mnPlayControl;
    /**
     * Reference grid of the device's region coordinates; both the load and the save conversions
     * divide by or multiply with ratios built from these two values.
     */
    private float height = 1080;
    private float width = 1920;
    private float screenWidth;//屏幕宽度
    private float screenHeight;//屏幕高度
    /**
     * Lets the global layout listener run resetAreaSize only on the first layout pass, because the
     * listener stays registered for later passes.
     */
    private boolean isFrist = true;
    private DevicesBean deviceBean;
    private RelativeLayout.LayoutParams frameParams;
    private MTimerTask mTimer;

    private DetectRegion mDetectRegion = null;
    private DetectRegionManager detectRegionManager;
    private boolean getDectRegionFinished = false;
    /**
     * Set once the ratios are valid; onGetDetectRegionBack checks it so stored points are never
     * scaled with the default ratios of 1.0.
     */
    private boolean resetAreaSizeFinished = false;
    private LoadingDialog loadingDialog;
    /**
     * Stops the failure dialog from opening a second time when offline or connect-failed statuses
     * arrive again.
     */
    private boolean dlgIsShow = false;
    /**
     * Screen-pixels-per-device-unit factors; they stay at 1.0 until resetAreaSize runs.
     */
    private float xRatio = 1.0f;
    private float yRatio = 1.0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_set_privacy_area);
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);

        frameParams = (RelativeLayout.LayoutParams) rlSetAreaLay.getLayoutParams(); //取控件当前的布局参数

        deviceBean = (DevicesBean) getIntent().getSerializableExtra("device_info");
        setBackground(deviceBean);

        loadingDialog = new LoadingDialog(this);
        detectRegionManager = new DetectRegionManager(this);
        loadingDialog.show();
        // The reply comes back through onGetDetectRegionBack, because this activity was passed to
        // the manager as its callback.
        detectRegionManager.getDetectRegion(deviceBean.getSn(), 1);
    }

    /**
     * Wires up the preview: a one-time layout hook for sizing, a status listener that gates
     * drawing, a timer that starts the live task, and the delete listener of the drawing view.
     */
    public void setBackground(final DevicesBean deviceBean) {
        ViewTreeObserver vto = rlMainLay.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isFrist) {
                    isFrist = false;
                    resetAreaSize();
                }
            }
        });

        // Drawing stays off until the stream reports RUNNING, and it is turned off again on
        // offline or connect failure.
        graphicsView.setEnabled(false);
        mnPlayControl.setDeviceInfo(deviceBean, 0);
        mnPlayControl.showPerPic(deviceBean);
        mnPlayControl.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_ALARM_AREA);
        mnPlayControl.setLiveStatusLinstener(new LiveStatusLinstener() {
            @Override
            public void onLiveStatus(int liveStatus) {
                if (liveStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY
                        .ordinal()) {// 就绪，可发送视频请求
                    LogUtil.i(TAG, "OnTaskStatus 准备就绪...");
                } else if (liveStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECTING
                        .ordinal()) {// 正在连接
                    LogUtil.i(TAG, "OnTaskStatus 正在获取视频...");
                } else if (liveStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING
                        .ordinal()) {// 正在传送视频
                    LogUtil.i(TAG, "OnTaskStatus 正在播放视频...");
                    graphicsView.setEnabled(true);
                } else if (liveStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED
                        .ordinal()) {// 连接停止
                    LogUtil.i(TAG, "OnTaskStatus 视频播放结束啦");
                } else if (liveStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED
                        .ordinal()) {// 已销毁
                    LogUtil.i(TAG, "OnTaskStatus 任务已销毁...");
                } else if (liveStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE
                        .ordinal()
                        || liveStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED
                        .ordinal()) {// 设备不在线
                    LogUtil.i(TAG, "OnTaskStatus 设备不在线...");
                    LogUtil.i(TAG, "OnTaskStatus 连接失败，请重试...");
                    // After the first failure, later failure statuses are ignored, so the user
                    // sees one dialog, which then closes the activity.
                    if (dlgIsShow) return;
                    dlgIsShow = true;
                    graphicsView.setEnabled(false);
                    showOpenLiveFiailedDlg();
                }  else if (liveStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED
                        .ordinal()) {//暂停
                    LogUtil.i(TAG, "OnTaskStatus 暂停....");
                }
            }
        });
        mnPlayControl.mntsStateConnecting();

        // Polls Constants.IDM_STATUS. When it reads 1, the live task starts at once and the timer
        // stops. If the timer finishes without seeing 1, the task starts anyway, so in both cases
        // the preview starts.
        mTimer = new MTimerTask(new MTimerTask.OnTimerListener() {
            int timerCount = 0;
            boolean isStopAction = false;
            @Override
            public void OnTimerRun() {
                LogUtil.i(TAG, "----- ADM OnTimerRun " + (timerCount++) + "------");
                if (Constants.IDM_STATUS == 1) {//设备本来在线
                    LogUtil.WriteLog(TAG, deviceBean.getSn(), "==== IDM 本来在线啦 ====");
                    mnPlayControl.setLinkToStartTask(deviceBean, 0, 1);
                    // Keeps OnTimerFinished from starting the task a second time after the early
                    // start.
                    isStopAction = true;
                    mTimer.stopPostDelay();
                }
            }

            @Override
            public void OnTimerFinished() {
                if (!isStopAction){
                    LogUtil.WriteLog(TAG, deviceBean.getSn(), "==== IDM 等待超时啦，都不在线 ====");
                    mnPlayControl.setLinkToStartTask(deviceBean, 0, 1);
                }
            }
        });
        mTimer.postDelayed(100, 50);

        graphicsView.setDottedLine(true);
        // Delete removes the selected shape. onMiniArea only shows the minimum-area message.
        graphicsView.setOnDelClickListener(new MultiGraphicsView.OnDelClickListener() {
            @Override
            public void onDelClicked() {
                graphicsView.delCurrentGraphics();
            }

            @Override
            public void onMiniArea(MultiGraphicsView.ORIENTATION orientation) {
                ToastUtils.MyToastCenter(getString(R.string.tv_minnum_area));
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.stopPostDelay();
        }
        // The player is released, finished and its cache destroyed, in that order, on a pool
        // thread after the activity is torn down.
        cachedThreadPool.execute(() -> {
            if (mnPlayControl != null) {
                mnPlayControl.releaseTask();
                mnPlayControl.finishControl();
                mnPlayControl.destroyCache();
            }

        });
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
    }

    /**
     * Builds the scale factors from the display size. Example: on a 2340x1080 screen, xRatio =
     * 2340/1920 = 1.21875 and yRatio = 1080/1080 = 1.0, so device point (960,540) is drawn at
     * (1170,540).
     */
    private void resetAreaSize() {
        DisplayMetrics displayMetrics = DensityUtil.getDisplayMetrics(this);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        xRatio = screenWidth / width;
        yRatio = screenHeight / height;
        resetAreaSizeFinished = true;
        // If the region reply came first, it was held back until now, when the ratios are ready.
        if (mDetectRegion != null) {
            setOldAlarmArea();
        }
    }

    /**
     * Turns each stored polygon into a GraphicsObj, scaling every point to screen pixels and
     * numbering the points in their stored order. A failed result or an empty region list draws
     * nothing and leaves the view as it is.
     */
    private void setOldAlarmArea() {
        List<MultiGraphicsView.GraphicsObj> graphicsList = new ArrayList<>();
        if (mDetectRegion == null) {
            return;
        }
        if (mDetectRegion.isResult()
                && mDetectRegion.getParams() != null
                && mDetectRegion.getParams().getRegion() != null
                && mDetectRegion.getParams().getRegion().size() != 0) {
            List<List<DetectRegion.ParamsBean.RegionBean>> regionLists = mDetectRegion.getParams().getRegion();
            for (List<DetectRegion.ParamsBean.RegionBean> regionBeans : regionLists) {
                // Each shape's id is its position in the list: 0, 1, 2 and so on.
                MultiGraphicsView.GraphicsObj graphicsObj = new MultiGraphicsView.GraphicsObj(graphicsList.size());
                ArrayList<PointBean> points = new ArrayList<>();
                for (int i = 0; i < regionBeans.size(); i++) {
                    DetectRegion.ParamsBean.RegionBean pointBean = regionBeans.get(i);
                    points.add(new PointBean(pointBean.getX() * xRatio, pointBean.getY() * yRatio, i));
                }
                graphicsObj.setAraa(points, false);
                graphicsList.add(graphicsObj);
            }
            graphicsView.setAreaBeans(graphicsList);
            graphicsView.complete();
        }
    }


    /**
     * Single exit path shared by the back icon, the hardware back key and the failure dialog.
     */
    public void finishActivity() {
        finish();
    }

    /**
     * The dialog cannot be cancelled, so the only way out is its button, which closes the
     * activity.
     */
    public void showOpenLiveFiailedDlg() {
        new RuleAlertDialog(this).builder()
                .setTitle(getString(R.string.notifyTitle))
                .setMsg(getString(R.string.tv_poor_network_cannot_save_alarm_area))
                .setNegativeButton(getString(R.string.sever_know),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finishActivity();
                            }
                        })
                .setNegativeBtnColor(ContextCompat.getColor(this, R.color.style_blue_2_color))
                .setCancelable(false)
                .show();
    }

    /**
     * 线段交叉时，提示
     */
    public void showLineCrossingDlg() {
        new RuleAlertDialog(this).builder()
                .setTitle(getString(R.string.notifyTitle))
                .setMsg(getString(R.string.tv_crossover_tip))
                .setNegativeButton(getString(R.string.sever_know),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                .setNegativeBtnColor(ContextCompat.getColor(this, R.color.style_blue_2_color))
                .setCancelable(false)
                .show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed (returns true) and closes the activity just like the back icon.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back, R.id.rl_complete, R.id.rl_clear, R.id.rl_del_point, R.id.rl_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.rl_complete:

                // This static list belongs to DevSetAlarmActivity. It is cleared first, so after
                // this loop it holds exactly the shapes being saved and nothing from earlier.
                List<List<DetectRegion.ParamsBean.RegionBean>> datas = DevSetAlarmActivity.areaPointList;
                datas.clear();

                List<MultiGraphicsView.GraphicsObj> graphicsList = graphicsView.getGraphics();
                for (MultiGraphicsView.GraphicsObj graphicsObj : graphicsList) {
                    if (graphicsObj == null) {
                        continue;
                    }
                    // Shapes with fewer than three points are not polygons and are left out of the
                    // save.
                    if (graphicsObj.getAraa().size() < 3) {
                        continue;
                    }

                    List<DetectRegion.ParamsBean.RegionBean> pointList = new ArrayList<>();
                    // Reverses the load scaling: with xRatio 1.21875, screen x 1170 becomes
                    // Math.round(1170/1.21875) = 960.
                    for (PointBean pointBean : graphicsObj.getAraa()) {
                        DetectRegion.ParamsBean.RegionBean point = new DetectRegion.ParamsBean.RegionBean();
                        //按比例换算回1920x1080下的坐标
                        point.setX(Math.round(pointBean.getX()/xRatio));
                        point.setY(Math.round(pointBean.getY()/yRatio));
                        pointList.add(point);
                    }
                    datas.add(pointList);
                }
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                // The boolean passed is false exactly when no shape survived, for example after
                // Clear, and true otherwise.
                if (DevSetAlarmActivity.areaPointList.size() == 0){
                    detectRegionManager.setDetectRegion(deviceBean.getSn(), false, 1, DevSetAlarmActivity.areaPointList);
                }else {
                    detectRegionManager.setDetectRegion(deviceBean.getSn(), true, 1, DevSetAlarmActivity.areaPointList);
                }
                break;
            case R.id.rl_clear://清除
                graphicsView.clearGraphics();
                break;
            case R.id.rl_del_point:
                graphicsView.delCurrentGraphics();
                break;
            case R.id.rl_add:
                // addNewArea returns false when it refuses a new shape, and then the area-limit
                // message is shown.
                if (!graphicsView.addNewArea()) {
                    ToastUtils.MyToastCenter(getString(R.string.tv_can_only_set_4_areas));
                }
                break;
        }
    }


    @Override
    public void onGetDetectRegionBack(DetectRegion detectRegion) {
        // The dialog opened in onCreate is dismissed whether or not the fetch succeeded.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (detectRegion == null || !detectRegion.isResult()){
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }
        // The reply is stored even when it failed; setOldAlarmArea then draws nothing because
        // isResult() is false.
        mDetectRegion = detectRegion;
        if (resetAreaSizeFinished) {
            setOldAlarmArea();
        }

    }

    @Override
    public void onSetDetectRegionBack(DevSetBaseBean resultInfo) {
        // On success the drawing view is completed. The loading dialog opened on Complete is
        // dismissed in both branches.
        if (resultInfo != null && resultInfo.isResult()) {
            graphicsView.complete();
            ToastUtils.MyToastCenter(getString(R.string.settings_suc));
            ToastUtils.MyToastCenter(getString(R.string.tv_save_suc));
        } else {
            ToastUtils.MyToastCenter(getString(R.string.settings_failed));
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
