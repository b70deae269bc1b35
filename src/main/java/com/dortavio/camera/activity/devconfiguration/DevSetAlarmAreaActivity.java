/*
 * Lets the user draw an alarm detection polygon over a live camera preview and save it to the
 * device. onCreate starts the live stream and asks the region manager for the saved region. Two
 * independent events follow: the first global layout computes the screen-to-device scale ratios,
 * and onGetDetectRegionBack stores the fetched region. Whichever finishes second calls
 * setOldAlarmArea, so the saved polygon is drawn only once both the ratios and the region exist.
 * On Complete, the drawn points are scaled back to device coordinates, put in
 * DevSetAlarmActivity.areaPointList and sent with setDetectRegion, whose reply arrives in
 * onSetDetectRegionBack.
 */
package com.dortavio.camera.activity.devconfiguration;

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

/**
 * 布撤防区域设置页面
 *
 */

public class DevSetAlarmAreaActivity extends AppCompatActivity implements DevSetInterface.DetectRegionCallBack {
    private String TAG = DevSetAlarmAreaActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_main_lay)
    RelativeLayout rlMainLay;
    @BindView(R.id.rl_complete)
    RelativeLayout rlComplete;
    @BindView(R.id.graphicsView)
    GraphicsView graphicsView;
    @BindView(R.id.rl_clear)
    RelativeLayout rlClear;
    @BindView(R.id.rl_del_point)
    RelativeLayout rlDelPoint;
    @BindView(R.id.rl_set_area_lay)
    RelativeLayout rlSetAreaLay;
    @BindView(R.id.mn_play_control)
    PrilaLixPlayControl mnPlayControl;

    /**
     * Built with this activity, which implements the callbacks that receive the get and set
     * results.
     */
    private DetectRegionManager detectRegionManager;//设备setobject

    private DevicesBean deviceBean;

    private RelativeLayout.LayoutParams frameParams;
    private float screenHeight;
    private float screenWidth;

    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    /**
     * The device coordinate space that region points are stored in; resetAreaSize divides the
     * screen size by these values to get the ratios.
     */
    private float height = 1080;
    private float width = 1920;

    private LoadingDialog loadingDialog;//加载动画
    /**
     * Lets the global layout listener run resetAreaSize only on the first layout; later layout
     * passes are ignored.
     */
    private boolean isFrist = true;
    private DetectRegion mDetectRegion = null;
    private boolean getDectRegionFinished = false;
    /**
     * Set by resetAreaSize; together with mDetectRegion being non-null, it decides which of the
     * two events draws the saved area.
     */
    private boolean resetAreaSizeFinished = false;//是否已设置好区域大小
    /**
     * Screen pixels per device unit; they stay 1 until the first layout pass replaces them.
     */
    private float xRatio = 1f ,yRatio = 1f;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_set_alarm_area);
        ButterKnife.bind(this);
        //隐藏手机顶部状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        frameParams = (RelativeLayout.LayoutParams) rlSetAreaLay.getLayoutParams();

        // Read from the serializable extra "deviceBean"; it is used without a null check, so
        // callers must supply it.
        deviceBean = (DevicesBean) getIntent().getSerializableExtra("deviceBean");
        setBackground(deviceBean);
        loadingDialog = new LoadingDialog(this);
        detectRegionManager = new DetectRegionManager(this);
        // Stays up until onGetDetectRegionBack dismisses it.
        loadingDialog.show();
        // The reply arrives later in onGetDetectRegionBack, not as a return value.
        detectRegionManager.getDetectRegion(deviceBean.getSn(), 0);
    }

    public void setBackground(DevicesBean devicesBean) {
        // The ratios need the real display size, so scaling waits until the layout first
        // completes.
        rlMainLay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isFrist) {
                    isFrist = false;
                    resetAreaSize();
                }
            }
        });
        //在画布没有出现前不允许设置区域,避免点到视频进入全屏
        graphicsView.setEnabled(false);
        mnPlayControl.setDeviceInfo(devicesBean, 0);
        mnPlayControl.showPerPic(devicesBean);
        mnPlayControl.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_ALARM_AREA);
        mnPlayControl.setLiveStatusLinstener(new LiveStatusLinstener() {
            @Override
            public void onLiveStatus(int liveStatus) {
                // Each status is compared against an enum ordinal, so liveStatus must be the
                // ordinal of an MNTASK_STATUS_CODE_t value.
                if (liveStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY.ordinal()) {
                    LogUtil.i(TAG, "OnTaskStatus 准备就绪...");
                } else if (liveStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECTING.ordinal()) { //摄像机当前正在获取视频
                    LogUtil.i(TAG, "OnTaskStatus 正在获取视频...");
                } else if (liveStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                    LogUtil.i(TAG, "OnTaskStatus 正在播放视频...");
                    // Drawing is enabled only once video is actually running.
                    graphicsView.setEnabled(true);
                } else if (liveStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal()) {
                    LogUtil.i(TAG, "OnTaskStatus 视频播放结束啦");
                } else if (liveStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED.ordinal()) {
                    LogUtil.i(TAG, "OnTaskStatus 任务已销毁...");
                } else if (liveStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE.ordinal()
                        || liveStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED.ordinal()) {//检查设备连接状态
                    LogUtil.i(TAG, "OnTaskStatus 设备不在线...");
                    LogUtil.i(TAG, "OnTaskStatus 连接失败，请重试...");
                    // An offline or failed connection disables drawing again and shows a dialog
                    // whose only button leaves the page.
                    graphicsView.setEnabled(false);
                    showOpenLiveFiailedDlg();
                } else if (liveStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                    LogUtil.i(TAG, "OnTaskStatus 暂停....");
                }
            }
        });
        mnPlayControl.startLive(1);
        graphicsView.setDottedLine(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * 设置区域大小
     */
    private void resetAreaSize() {
        // Example: a 2400x1080 display gives xRatio 2400/1920 = 1.25 and yRatio 1080/1080 = 1.0,
        // so the device point (960, 540) is drawn at (1200, 540).
        DisplayMetrics displayMetrics = DensityUtil.getDisplayMetrics(this);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        xRatio = screenWidth / width;
        yRatio = screenHeight / height;
        Log.i(TAG, "resetAreaSize defHeight : " + screenHeight + " | defWidth : " + screenWidth+"||| xRatio: "+xRatio+" yRatio: "+yRatio);
        // If the region reply came first, it is drawn here; otherwise onGetDetectRegionBack draws
        // it.
        resetAreaSizeFinished = true;
        if (mDetectRegion != null) {
            setOldAlarmArea();
        }
    }

    /**
     * 显示已保存的第一个区域
     */
    private void setOldAlarmArea() {
        ArrayList<PointBean> pointBeanList = new ArrayList<>();
        if (mDetectRegion!=null && mDetectRegion.isResult() && mDetectRegion.getParams() != null && mDetectRegion.getParams().getRegion() != null && mDetectRegion.getParams().getRegion().size() != 0) {
            // Only the first polygon of the region list is loaded; any further polygons are not
            // shown.
            List<DetectRegion.ParamsBean.RegionBean> detectArea = mDetectRegion.getParams().getRegion().get(0);
            for (int j = 0; j< detectArea.size(); j++) {
                DetectRegion.ParamsBean.RegionBean regionBean = detectArea.get(j);
                PointBean pointBean = new PointBean();
                pointBean.setX(regionBean.getX() * xRatio);
                pointBean.setY(regionBean.getY() * yRatio);
                // Positions are numbered from 1 in the stored vertex order.
                pointBean.setPosition(j + 1);
                pointBeanList.add(pointBean);
            }
            graphicsView.setPointBeans(pointBeanList);
            //去掉虚线
            graphicsView.setDottedLine(false);
        }
    }

    /**
     * 进行页面销毁和返回
     */
    public void finishActivity() {
        // Calls finish first, then releases the player task, finishes its control and destroys its
        // cache, all on a pooled worker thread.
        cachedThreadPool.execute(() -> {
            DevSetAlarmAreaActivity.this.finish();
            mnPlayControl.releaseTask();
            mnPlayControl.finishControl();
            mnPlayControl.destroyCache();
        });
    }

    /**
     * 提示
     */
    public void showOpenLiveFiailedDlg() {
        // Not cancelable, so the only way out is the button, which finishes the page.
        new RuleAlertDialog(this).builder()
                .setTitle(getString(R.string.notifyTitle))
                .setMsg(getString(R.string.tv_poor_network_cannot_save_alarm_area))//网络不好,区域不能保存
                .setNegativeButton(getString(R.string.sever_know), new View.OnClickListener() {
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
     * 画线交叉提示，进行用户提示,有交叉的情况不提交区域信息
     */
    public void showLineCrossingDlg() {
        // The button only closes the dialog, so the drawn points stay on the canvas for the user
        // to change.
        new RuleAlertDialog(this)
                .builder()
                .setTitle(getString(R.string.notifyTitle))
                .setMsg(getString(R.string.tv_crossover_tip))//操作交叉
                .setNegativeButton(getString(R.string.sever_know), new View.OnClickListener() {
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
        // The back key goes through finishActivity so the player is released too; returning true
        // stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back, R.id.rl_del_point, R.id.rl_clear, R.id.rl_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://退出该activity
                finishActivity();
                break;
            case R.id.rl_clear:
                // Wipes only the canvas; nothing is sent to the device until Complete is pressed.
                graphicsView.clearGraphics();
                break;
            case R.id.rl_del_point:
                // Switches the canvas touch mode to DEL_POINT; it removes no point by itself.
                graphicsView.setTouchAction(GraphicsView.TOUCH_ACTION.DEL_POINT);
                break;
            case R.id.rl_complete://提交区域信息
                // A closed area needs at least three vertices.
                if (graphicsView.getPointBeans().size() < 3) {//少于三个点连不成线
                    ToastUtils.MyToastCenter(getString(R.string.tv_not_set_alarm_area));//尚未设置布防区域
                    return;
                }
                // A polygon whose edges cross is never sent; the user only gets the warning
                // dialog.
                if (graphicsView.checkIntersect()) {//交叉校验
                    showLineCrossingDlg();
                } else {//未交叉
                    // The shared static list is cleared first, so it holds just the one polygon
                    // being sent.
                    DevSetAlarmActivity.areaPointList.clear();
                    List<PointBean> pointBeans = graphicsView.getPointBeans();
                    if (pointBeans != null && pointBeans.size() >= 3) {
                        List<DetectRegion.ParamsBean.RegionBean> regionBeans = new ArrayList<>();
                        for (PointBean pointBean : pointBeans) {
                            DetectRegion.ParamsBean.RegionBean regionBean = new DetectRegion.ParamsBean.RegionBean();
                            // This reverses the scaling in setOldAlarmArea. With xRatio 1.25, a
                            // screen x of 1200 becomes round(960.0) = 960; rounding keeps the
                            // device coordinates whole.
                            regionBean.setX(Math.round(pointBean.getX() / xRatio));
                            regionBean.setY(Math.round(pointBean.getY() / yRatio));
                            regionBeans.add(regionBean);
                        }
                        DevSetAlarmActivity.areaPointList.add(regionBeans);
                    }
                    // The list is non-empty only if the loop above added the polygon.
                    if (DevSetAlarmActivity.areaPointList.size() != 0) {
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                        // The reply arrives in onSetDetectRegionBack, which dismisses the loading
                        // dialog again.
                        detectRegionManager.setDetectRegion(deviceBean.getSn(), true, 0, DevSetAlarmActivity.areaPointList);
                    }
                }
                break;
        }
    }


    @Override
    public void onGetDetectRegionBack(DetectRegion detectRegion) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // A null or failed reply only shows a toast. It is still stored, and setOldAlarmArea then
        // draws nothing because it checks isResult.
        if (detectRegion == null || !detectRegion.isResult()) {//失败了
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }
        mDetectRegion = detectRegion;
        // If layout has already produced the ratios, the area is drawn now; otherwise
        // resetAreaSize draws it later.
        if (resetAreaSizeFinished) {
            setOldAlarmArea();
        }
    }

    @Override
    public void onSetDetectRegionBack(DevSetBaseBean baseBean) {
        // On success the outline changes from dotted to solid, the same look as a loaded saved
        // area; the page stays open after either outcome.
        if (baseBean != null && baseBean.isResult()) {
            //去掉虚线
            graphicsView.setDottedLine(false);
            ToastUtils.MyToastCenter(getString(R.string.settings_suc));//设置成功
        } else {
            ToastUtils.MyToastCenter(getString(R.string.settings_failed));//设置失败
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
