/*
 * A full-screen screen where the user draws one alarm detection polygon over a device's live video
 * and saves it to the device. onCreate starts playback and requests the current region. The stored
 * polygon is drawn once both the first layout pass, which computes the scale ratios, and the
 * region reply have arrived, in either order. Device coordinates use a 1920 by 1080 space: they
 * are scaled to screen pixels for display, then divided back and rounded when saving. Drawing is
 * allowed only while the video is running, and the player is released when the screen is left
 * through back or a dialog.
 */
package com.dortavio.camera.activity.devconfiguration.areas;

import RENVERA.MNJni;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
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
import com.prilalix.views.GraphicsView;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfiguration.DevSetAlarmActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.PointBean;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.RuleAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DevSetAlarmAreaActivity extends AppCompatActivity implements DevSetInterface.DetectRegionCallBack {

    private String TAG = DevSetAlarmAreaActivity.class.getSimpleName();

    //创建线程池
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    private RelativeLayout.LayoutParams frameParams;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.graphicsView)
    GraphicsView graphicsView;
    @BindView(R.id.rl_clear)
    RelativeLayout rlClear;
    @BindView(R.id.rl_del_point)
    RelativeLayout rlDelPoint;
    @BindView(R.id.rl_complete)
    RelativeLayout rlComplete;
    @BindView(R.id.mn_play_control)
    PrilaLixPlayControl mnPlayControl;
    @BindView(R.id.rl_set_area_lay)
    RelativeLayout rlSetAreaLay;
    @BindView(R.id.rl_main_lay)
    RelativeLayout rlMainLay;

    /**
     * The reference size of the device's coordinate space, which the screen scale ratios are
     * computed against.
     */
    private float height = 1080;//定义的高度值
    private float width = 1920;//定义的宽度值
    private float screenHeight;//屏幕实际高度值
    private float screenWidth;//屏幕实际宽度值
    /**
     * Makes the global layout listener compute the ratios only once, on the first layout pass.
     */
    private boolean isFrist = true;//是否首次布局回调
    private DetectRegion mDetectRegion = null;
    private boolean getDectRegionFinished = false;
    /**
     * Set once the ratios are known. The region callback checks it so points are never scaled by
     * the default ratio of 1.
     */
    private boolean resetAreaSizeFinished = false;
    /**
     * Screen pixels per device unit on each axis. Both stay 1 until resetAreaSize runs.
     */
    private float xRatio = 1;
    private float yRatio = 1;

    private LoadingDialog loadingDialog;

    /*******************************************业务数据****************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_set_alarm_area);
        ButterKnife.bind(this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        frameParams = (RelativeLayout.LayoutParams) rlSetAreaLay.getLayoutParams();

        // The intent must carry a DevicesBean under the key deviceBean. Its serial number is used
        // for both the region query and the save.
        deviceBean = (DevicesBean) getIntent().getSerializableExtra("deviceBean");
        setBackground(deviceBean);
        loadingDialog = new LoadingDialog(this);
        detectRegionManager = new DetectRegionManager(this);
        // The loading dialog stays up until onGetDetectRegionBack dismisses it.
        loadingDialog.show();
        // The same 0 argument is passed to setDetectRegion when saving.
        detectRegionManager.getDetectRegion(deviceBean.getSn(), 0);
    }

    private DetectRegionManager detectRegionManager;
    private DevicesBean deviceBean;

    public void setBackground(DevicesBean devicesBean) {

        // The listener is never removed, but isFrist lets only its first call reach resetAreaSize.
        rlMainLay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isFrist) {
                    isFrist = false;
                    resetAreaSize();
                }
            }
        });

        // Drawing stays blocked until the live status reports running.
        graphicsView.setEnabled(false);

        //设置设备参数
        mnPlayControl.setDeviceInfo(devicesBean, 0);
        //初始化封面图片
        mnPlayControl.showPerPic(devicesBean);
        //设置视频 播放模式
        mnPlayControl.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_ALARM_AREA);
        //设置回调
        mnPlayControl.setLiveStatusLinstener(new LiveStatusLinstener() {
            @Override
            public void onLiveStatus(int liveStatus) {
                // Statuses are compared by the ordinal of the native status enum. Only running,
                // offline and connect-failed change any state; the others only log.
                if (liveStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY.ordinal()) {
                    LogUtil.i(TAG, "OnTaskStatus 准备就绪...");
                } else if (liveStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECTING.ordinal()) {
                    LogUtil.i(TAG, "OnTaskStatus 正在获取视频...");
                } else if (liveStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                    LogUtil.i(TAG, "OnTaskStatus 正在播放视频...");

                    graphicsView.setEnabled(true);

                } else if (liveStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal()) {
                    LogUtil.i(TAG, "OnTaskStatus 视频播放结束啦");
                } else if (liveStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED.ordinal()) {
                    LogUtil.i(TAG, "OnTaskStatus 任务已销毁...");
                } else if (liveStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE.ordinal() ||
                        liveStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED.ordinal()) {

                    LogUtil.i(TAG, "OnTaskStatus 设备不在线...");
                    LogUtil.i(TAG, "OnTaskStatus 连接失败，请重试...");

                    // When the device is offline or the connection fails, drawing is disabled and
                    // a non-cancelable dialog offers only leaving the screen.
                    graphicsView.setEnabled(false);

                    showOpenLiveFiailedDlg();
                } else if (liveStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                    LogUtil.i(TAG, "OnTaskStatus 暂停....");
                }
            }
        });
        //启动直播
        mnPlayControl.startLive(1);

        // The dotted outline marks a polygon that has not been loaded or saved yet. It turns solid
        // when a stored region is drawn or a save succeeds.
        graphicsView.setDottedLine(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void resetAreaSize() {
        DisplayMetrics dm = DensityUtil.getDisplayMetrics(this);
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        // For example, a 2400 by 1080 screen gives an xRatio of 1.25 and a yRatio of 1.0, so
        // device point (960, 540) is drawn at (1200, 540).
        xRatio = screenWidth / width;
        yRatio = screenHeight / height;

        Log.i(TAG, "resetAreaSize defHeight : " + screenHeight + " | defWidth : " + screenWidth + "||| xRatio: " + xRatio + " yRatio: " + yRatio);

        resetAreaSizeFinished = true;

        //修改画笔坐标
        if (mDetectRegion != null)
            setOldAlarmArea();
    }

    private void setOldAlarmArea() {

        ArrayList<PointBean> pointBeans = new ArrayList<>();
        // Only the first polygon of a successful, non-empty reply is drawn. A failed or empty
        // reply leaves the view as it is.
        if (mDetectRegion != null && mDetectRegion.isResult()) {
            if ((mDetectRegion.getParams() != null) && (mDetectRegion.getParams().getRegion() != null) && (mDetectRegion.getParams().getRegion().size() != 0)) {
                List<DetectRegion.ParamsBean.RegionBean> ltPList = mDetectRegion.getParams().getRegion().get(0);

                //按屏幕比例换算设备坐标
                for (int i = 0; i < ltPList.size(); i++) {
                    DetectRegion.ParamsBean.RegionBean regionBean = ltPList.get(i);
                    PointBean pointBean = new PointBean();
                    pointBean.setX(regionBean.getX() * xRatio);
                    pointBean.setY(regionBean.getY() * yRatio);
                    // Points are numbered from 1 in the device's order.
                    pointBean.setPosition(i + 1);
                    pointBeans.add(pointBean);
                }
                graphicsView.setPointBeans(pointBeans);

                graphicsView.setDottedLine(false);
            }
        }
    }

    public void finishActivity() {
        cachedThreadPool.execute(() -> {
            finish();
            mnPlayControl.releaseTask();
            mnPlayControl.finishControl();
            mnPlayControl.destroyCache();
        });
    }

    public void showOpenLiveFiailedDlg() {

        new RuleAlertDialog(this).builder()
                .setTitle(getString(R.string.notifyTitle))
                .setMsg(getString(R.string.tv_poor_network_cannot_save_alarm_area))
                .setNegativeButton(getString(R.string.sever_know), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishActivity();
                    }
                })
                .setNegativeBtnColor(ContextCompat.getColor(DevSetAlarmAreaActivity.this, R.color.style_blue_2_color))
                .setCancelable(false)
                .show();
    }

    /**
     * Informational only: the button just closes the dialog and leaves the drawing as it is so the
     * user can correct it.
     */
    public void showLineCrossingDlg() {

        new RuleAlertDialog(this).builder()
                .setTitle(getString(R.string.notifyTitle))
                .setMsg(getString(R.string.tv_crossover_tip))
                .setNegativeButton(getString(R.string.sever_know), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setNegativeBtnColor(ContextCompat.getColor(DevSetAlarmAreaActivity.this, R.color.style_blue_2_color))
                .setCancelable(false)
                .show();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so that leaving goes through finishActivity, which also releases the
        // player.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back, R.id.rl_clear, R.id.rl_del_point, R.id.rl_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.rl_clear:
                graphicsView.clearGraphics();
                break;
            case R.id.rl_del_point:
                // Switches the view's touch action to DEL_POINT, and GraphicsView decides what
                // later touches do.
                graphicsView.setTouchAction(GraphicsView.TOUCH_ACTION.DEL_POINT);
                break;
            case R.id.rl_complete://完成设置
                // The polygon needs at least three points and must not cross itself. If either
                // check fails, the method returns before anything is sent.
                if (graphicsView.getPointBeans().size() < 3) {
                    ToastUtils.MyToastCenter(getString(R.string.tv_not_set_alarm_area));
                    return;
                }
                if (graphicsView.checkIntersect()) {
                    showLineCrossingDlg();
                    return;
                }

                // The static list in DevSetAlarmActivity is cleared and then refilled, so
                // afterwards it holds only this polygon.
                DevSetAlarmActivity.areaPointList.clear();
                ArrayList<PointBean> pointBeans = graphicsView.getPointBeans();
                if (pointBeans == null || pointBeans.size() < 3) {
                    break;
                }

                List<DetectRegion.ParamsBean.RegionBean> ltPList = new ArrayList<>();
                //将坐标按照原来的DetectRegion值比例进行下设置
                for (PointBean point : pointBeans) {
                    DetectRegion.ParamsBean.RegionBean reg = new DetectRegion.ParamsBean.RegionBean();
                    // This reverses the display scaling and rounds to whole device units. With an
                    // xRatio of 1.25, a point drawn at x 1201 is saved as 961.
                    reg.setX(Math.round(point.getX() / xRatio));
                    reg.setY(Math.round(point.getY() / yRatio));
                    ltPList.add(reg);
                }
                DevSetAlarmActivity.areaPointList.add(ltPList);

                if (DevSetAlarmActivity.areaPointList.size() != 0) {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    // onSetDetectRegionBack dismisses the dialog on both success and failure.
                    detectRegionManager.setDetectRegion(deviceBean.getSn(), true, 0, DevSetAlarmActivity.areaPointList);
                }

                break;
        }
    }


    /*******************************业务接口回调*******************************/
    @Override
    public void onGetDetectRegionBack(DetectRegion devSetBaseBean) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // A failed reply only shows a toast. It is still stored, and setOldAlarmArea then skips
        // drawing it.
        if ((devSetBaseBean == null) || !devSetBaseBean.isResult()) {
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }
        //修改画笔坐标
        mDetectRegion = devSetBaseBean;
        if (resetAreaSizeFinished) {
            setOldAlarmArea();
        }
    }

    @Override
    public void onSetDetectRegionBack(DevSetBaseBean devSetBaseBean) {

        // Success turns the outline solid. In both cases the user stays on this screen.
        if (devSetBaseBean != null && devSetBaseBean.isResult()) {
            graphicsView.setDottedLine(false);
            ToastUtils.MyToastCenter(getString(R.string.settings_suc));
        } else {
            ToastUtils.MyToastCenter(getString(R.string.settings_failed));
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
