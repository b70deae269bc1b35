/*
 * Lets the user draw a polygon detection area over a camera's live video, then converts it to and
 * from a fixed 1920 by 1080 coordinate space for storage on the device. onCreate starts the live
 * view and asks DetectRegionManager for the current region. Two events can finish in either order:
 * the first layout pass, which computes the screen-to-device ratios, and onGetDetectRegionBack,
 * which stores the fetched region. Whichever finishes second draws the old points, because drawing
 * needs both the ratios and the region. On completion the drawn points are scaled back, placed in
 * DevSetAlarmActivity.areaPointList and sent with setDetectRegion.
 */
package com.dortavio.camera.activity.devconfiguration.areas

import RENVERA.MNJni

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.dev.config.DetectRegionManager
import com.dev.config.DevSetInterface
import com.dev.config.bean.DetectRegion
import com.dev.config.bean.DevSetBaseBean
import com.prilalix.player.MNControlAction
import com.prilalix.views.GraphicsView
import com.prilalix.views.LoadingDialog
import com.dortavio.camera.R
import com.dortavio.camera.activity.devconfiguration.DevSetAlarmActivity
import com.dortavio.camera.base.DevicesBean
import com.dortavio.camera.bean.PointBean
import com.dortavio.camera.databinding.ActivityPersonCrossingAreaBinding
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.DensityUtil
import com.dortavio.camera.utils.LogUtil
import com.dortavio.camera.utils.ToastUtils
import com.dortavio.camera.widget.RuleAlertDialog

import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 设置人形越界检测区域
 */
class PersonCrossingAreaActivity : AppCompatActivity(), DevSetInterface.DetectRegionCallBack, View.OnClickListener {
    var binding: ActivityPersonCrossingAreaBinding? = null
    private var frameParams: RelativeLayout.LayoutParams? = null  //预览框的参数
    private var detectRegionManager: DetectRegionManager? = null  //设置检测区域类
    private var loadingDialog: LoadingDialog? = null  //等待框
    private var deviceBean: DevicesBean? = null
    private var TAG = this.javaClass.simpleName
    var cachedThreadPool: ExecutorService =
        Executors.newCachedThreadPool() //可缓存线程池，如果线程池长度超过处理需要，可灵活回收空闲线程，若无可回收，则新建线程

    /**
     * Fixed device-side coordinate space; stored region points are in this 1920 by 1080 frame, not
     * in screen pixels.
     */
    private val height = 1080f
    private val width = 1920f
    private var screenHeight = 0f
    private var screenWidth = 0f
    /**
     * Screen pixels per device unit, set by resetAreaSize; they stay 1 until the first layout pass
     * runs.
     */
    private var xRatio = 1f
    private var yRatio = 1f
    /**
     * The global layout listener fires on every layout pass, so this flag limits resetAreaSize to
     * the first one.
     */
    private var isFrist = true
    private var getDectRegionFinished = false
    /**
     * Set once the ratios are known; onGetDetectRegionBack checks it to decide whether it may draw
     * the old region itself.
     */
    private var resetAreaSizeFinished = false
    /**
     * Holds the last fetch result even when it failed or was null; setOldAlarmArea checks isResult
     * before using it.
     */
    private var mDetectRegion: DetectRegion? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonCrossingAreaBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        frameParams = binding!!.rlSetAreaLay?.layoutParams as RelativeLayout.LayoutParams?
        deviceBean = intent.getSerializableExtra("deviceBean") as DevicesBean?
        setBackground(deviceBean)
        loadingDialog = LoadingDialog(this)
        detectRegionManager = DetectRegionManager(this)
        loadingDialog!!.show()
        // The intent must carry a "deviceBean" extra, because the !! here and the serial number
        // are needed for the fetch; the reply arrives in onGetDetectRegionBack, which dismisses
        // the dialog shown just before.
        detectRegionManager!!.getDetectRegion(deviceBean!!.sn, 0)
        initLinstener()
    }

    private fun initLinstener() {
        binding?.let {
            it.ivBack.setOnClickListener(this)
            it.rlComplete.setOnClickListener(this)
            it.rlClear.setOnClickListener(this)
            it.rlDelPoint.setOnClickListener(this)
        }
    }

    /**
     * Sets up the preview and the drawing surface. Drawing stays disabled until the live task
     * reports that it is running.
     */
    fun setBackground(deviceBean: DevicesBean?) {
        binding?.let {
            //界面布局完成后，首次计算画布的缩放比例
            it.rlMainLay.viewTreeObserver.addOnGlobalLayoutListener {
                if (isFrist) {
                    isFrist = false
                    resetAreaSize()
                }
            }
            // Touches are blocked until MNTS_RUNNING arrives, so no points can be placed over a
            // preview that is not playing.
            it.graphicsView.setEnabled(false)
            it.mnPlayControl.setDeviceInfo(deviceBean, 0)
            it.mnPlayControl.showPerPic(deviceBean)
            it.mnPlayControl.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_ALARM_AREA)
            // Each status is compared against the enum ordinal, because the callback passes a
            // plain int.
            it.mnPlayControl.setLiveStatusLinstener { status ->
                if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY.ordinal) {
                    LogUtil.i(TAG, "OnTaskStatus 准备就绪...")
                } else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECTING.ordinal) {
                    LogUtil.i(TAG, "OnTaskStatus 正在获取视频...")
                } else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal) {
                    LogUtil.i(TAG, "OnTaskStatus 正在播放视频...")
                    it.graphicsView.setEnabled(true)
                } else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal) {
                    LogUtil.i(TAG, "OnTaskStatus 视频播放结束啦")
                } else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED.ordinal) {
                    LogUtil.i(TAG, "OnTaskStatus 任务已销毁...")
                } else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE.ordinal
                    || status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED.ordinal
                ) {
                    LogUtil.i(TAG, "OnTaskStatus 设备不在线...")
                    LogUtil.i(TAG, "OnTaskStatus 连接失败，请重试...")
                    // When the device is offline or the connection fails, drawing is locked again
                    // and the user can only leave through the dialog.
                    it.graphicsView.setEnabled(false)
                    showOpenLiveFiailedDlg()
                } else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal) {
                    LogUtil.i(TAG, "OnTaskStatus 暂停....")
                }
            }
            // The dashed outline stays in effect until an existing region is loaded or a save
            // succeeds; both of those switch it off.
            it.mnPlayControl.startLive(1)
            // 画虚线
            it.graphicsView.setDottedLine(true)
        }
    }

    /**
     * 重新设置画布大小
     */
    private fun resetAreaSize() {
        val displayMetrics =
            DensityUtil.getDisplayMetrics(this)
        screenHeight =
            displayMetrics.heightPixels.toFloat()
        screenWidth =
            displayMetrics.widthPixels.toFloat()
        // For example, a 2400 by 1080 screen gives xRatio 2400/1920 = 1.25 and yRatio 1080/1080 =
        // 1.0. The full display size is used, not the view's own size.
        xRatio = screenWidth / width
        yRatio = screenHeight / height
        Log.i(
            TAG,
            "resetAreaSize defHeight : " + screenHeight +
                    " | defWidth : " + screenWidth +
                    "||| xRatio: " + xRatio +
                    " yRatio: " + yRatio
        )
        // If the region reply came first, it was only stored, so it is drawn here instead.
        resetAreaSizeFinished = true
        if (mDetectRegion != null)
            setOldAlarmArea()
    }

    /**
     * 设置原有的检测区域
     */
    private fun setOldAlarmArea() {
        // Does nothing unless the fetch succeeded and returned at least one region list.
        binding?.let {
            val pointBeans = ArrayList<PointBean>()
            mDetectRegion?.let { mDetectRegion ->
                if (mDetectRegion.isResult) {
                    if (mDetectRegion.params != null) {
                        if (mDetectRegion.params.region != null) {
                            if (mDetectRegion.params.region.size != 0) {
                                // Only the first region list is shown and edited; any further
                                // lists in the reply are ignored.
                                val regionList: List<DetectRegion.ParamsBean.RegionBean> =
                                    mDetectRegion.params.region[0]
                                for (i in regionList.indices) {
                                    val regionBean: DetectRegion.ParamsBean.RegionBean =
                                        regionList[i]
                                    val pointBean = PointBean()
                                    // Device units are scaled to screen pixels. With xRatio 1.25,
                                    // a stored x of 800 is drawn at x 1000.
                                    pointBean.x = regionBean.x * xRatio
                                    pointBean.y = regionBean.y * yRatio
                                    // Point positions are numbered from 1 in stored order.
                                    pointBean.setPosition(i + 1)
                                    pointBeans.add(pointBean)
                                }
                                //为绘图画面设定点位数据
                                it.graphicsView.setPointBeans(pointBeans)
                                it.graphicsView.setDottedLine(false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs finish() and releases the player on a pooled thread rather than the calling thread.
     * Back key, back icon and the failure dialog all end the screen through this method.
     */
    fun finishActivity() {
        cachedThreadPool.execute(Runnable {
            finish()
            binding?.let {
                it.mnPlayControl.releaseTask()
                it.mnPlayControl.finishControl()
                it.mnPlayControl.destroyCache()
            }
        })
    }

    /**
     * The dialog cannot be cancelled, and its only button closes the screen.
     */
    fun showOpenLiveFiailedDlg() {
        RuleAlertDialog(this).builder()
            .setTitle(this.getString(R.string.notifyTitle))
            .setMsg(this.getString(R.string.tv_poor_network_cannot_save_alarm_area))
            .setNegativeButton(this.getString(R.string.sever_know)) {
                finishActivity()
            }
            .setNegativeBtnColor(ContextCompat.getColor(this, R.color.style_blue_2_color))
            .setCancelable(false)
            .show()
    }

    /**
     * Shown when the drawn polygon's edges cross each other; it closes without changing the
     * points.
     */
    fun showLineCrossingDlg() {
        RuleAlertDialog(this).builder()
            .setTitle(this.getString(R.string.notifyTitle))
            .setMsg(getString(R.string.tv_crossover_tip))
            .setNegativeButton(this.getString(R.string.sever_know)) {
            }
            .setNegativeBtnColor(ContextCompat.getColor(this, R.color.style_blue_2_color))
            .setCancelable(false)
            .show()
    }

    /**
     * The back key is consumed here so that the player is released through finishActivity instead
     * of the default finish.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finishActivity()
            R.id.rl_clear -> {
                binding?.let {
                    it.graphicsView?.clearGraphics()
                }
            }
            R.id.rl_complete -> {
                binding?.let {
                    // A polygon needs at least three points; with fewer, a toast is shown and
                    // nothing is sent.
                    if (it.graphicsView.pointBeans.size < 3) {
                        ToastUtils.MyToastCenter(getString(R.string.tv_not_set_alarm_area))
                        return
                    }
                    // A self-crossing outline is refused before anything is written to the shared
                    // list.
                    if (it.graphicsView.checkIntersect()) {
                        showLineCrossingDlg()
                        return
                    }
                    //设置之前清空，避免残留脏数据
                    DevSetAlarmActivity.areaPointList.clear()
                    val pointBeans: ArrayList<PointBean>? = it.graphicsView.pointBeans
                    // Repeats the three-point rule from above, so this branch always runs when it
                    // is reached.
                    if (pointBeans != null && pointBeans.size >= 3) {
                        val points =
                            ArrayList<DetectRegion.ParamsBean.RegionBean>()
                        for (pointBean: PointBean in pointBeans) {
                            val regionBean: DetectRegion.ParamsBean.RegionBean =
                                DetectRegion.ParamsBean.RegionBean()
                            // Screen pixels are converted back to device units and rounded. For
                            // example, x 1000 with xRatio 1.25 gives 800, which matches the value
                            // loaded earlier.
                            regionBean.x = Math.round(pointBean.x / xRatio)
                            regionBean.y = Math.round(pointBean.y / yRatio)
                            points.add(regionBean)
                        }
                        // The list is a static field on DevSetAlarmActivity, so the area stays
                        // readable there after this screen closes. Here it ends up holding exactly
                        // one region.
                        DevSetAlarmActivity.areaPointList.add(points)
                    }
                    if (DevSetAlarmActivity.areaPointList.size == 0) {
                        return
                    }

                    // The dialog stays up until onSetDetectRegionBack dismisses it. If the serial
                    // number is null, no request is sent and the dialog is not dismissed.
                    if (loadingDialog != null) loadingDialog!!.show()
                    deviceBean?.sn?.let { sn ->
                        detectRegionManager?.setDetectRegion(
                            sn,
                            true,
                            0,
                            DevSetAlarmActivity.areaPointList
                        )
                    }
                }
            }
            R.id.rl_del_point -> {
                binding?.let {
                    // Puts the drawing view into point-deletion mode; the deletion itself happens
                    // in the view on the next touch.
                    it.graphicsView?.touchAction = GraphicsView.TOUCH_ACTION.DEL_POINT
                }
            }
        }

    }

    /**
     * Reply to the fetch made in onCreate. On failure a toast is shown, but the result is still
     * stored, and setOldAlarmArea then draws nothing.
     */
    override fun onGetDetectRegionBack(bean: DetectRegion?) {
        if (loadingDialog != null) loadingDialog!!.dismiss()
        if (bean == null || !bean.isResult) {
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try))
        }
        // If the layout pass has not finished yet, the points are drawn later by resetAreaSize.
        mDetectRegion = bean
        if (resetAreaSizeFinished)
            setOldAlarmArea()
    }

    /**
     * Reply to the save made in onClick; it shows the outcome and dismisses the loading dialog in
     * both cases.
     */
    override fun onSetDetectRegionBack(bean: DevSetBaseBean?) {
        if (bean != null && bean.isResult) {
            binding?.let {
                it.graphicsView.setDottedLine(false)
            }
            ToastUtils.MyToastCenter(getString(R.string.settings_suc))
        } else {
            ToastUtils.MyToastCenter(getString(R.string.settings_failed))
        }
        if (loadingDialog != null) loadingDialog!!.dismiss()
    }

    /**
     * Sets the shared Constants.ISCLICK flag to true each time this screen stops.
     */
    override fun onStop() {
        super.onStop()
        Constants.ISCLICK = true
    }
}
