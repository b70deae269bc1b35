/*
 * Shows a device's live video and lets the user draw a polygon alarm area over it, then loads and
 * saves that area through DetectRegionManager. onCreate starts playback and requests the stored
 * region. Two things must both happen before the stored points can be drawn: the first layout pass
 * must call resetAreaSize, which computes the scale ratios, and onGetDetectRegionBack must deliver
 * the region. Whichever of the two finishes second calls setOldAlarmArea. When the user completes
 * the area, the points are scaled back to device coordinates, put into
 * DevSetAlarmActivity.areaPointList and sent with setDetectRegion, and onSetDetectRegionBack
 * reports the outcome.
 */
package com.dortavio.camera.activity.devconfiguration.areas

import RENVERA.MNJni

import android.os.Bundle
import android.util.DisplayMetrics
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
import com.prilalix.views.GraphicsCrossLineView
import com.prilalix.views.LoadingDialog
import com.dortavio.camera.R
import com.dortavio.camera.activity.devconfiguration.DevSetAlarmActivity
import com.dortavio.camera.base.DevicesBean
import com.dortavio.camera.bean.PointBean
import com.dortavio.camera.databinding.ActivityPersonCrossingLineBinding
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.DensityUtil
import com.dortavio.camera.utils.LogUtil
import com.dortavio.camera.utils.ToastUtils
import com.dortavio.camera.widget.RuleAlertDialog

import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PersonCrossingLineActivity : AppCompatActivity(), DevSetInterface.DetectRegionCallBack, View.OnClickListener {
    private var detectRegionManager: DetectRegionManager? = null
    private val TAG: String = PersonCrossingLineActivity::class.java.simpleName
    /**
     * Device-side coordinate space of the region points; xRatio and yRatio map between it and
     * screen pixels.
     */
    private var width = 1920f
    private var height = 1080f
    private var deviceBean: DevicesBean? = null
    var binding: ActivityPersonCrossingLineBinding? = null
    private var frameParams: RelativeLayout.LayoutParams? = null
    /**
     * The global layout listener fires on every layout pass and is never removed, so this flag
     * limits resetAreaSize to the first pass.
     */
    private var isFrist = true
    private var loadingDialog: LoadingDialog? = null
    private var screenHeight = 0f
    private var screenWidth = 0f
    /**
     * These stay at 1.0 until resetAreaSize runs, so points converted before then would not be
     * scaled.
     */
    private var xRatio = 1.0f
    private var yRatio = 1.0f
    /**
     * Together with mDetectRegion being non-null, this lets either resetAreaSize or
     * onGetDetectRegionBack run second and still trigger drawing.
     */
    private var resetAreaSizeFinished = false
    private var getDectRegionFinished = false
    private var mDetectRegion: DetectRegion? = null
    /**
     * Used only by finishActivity, which releases the player off the calling thread.
     */
    var cachedThreadPool: ExecutorService = Executors.newCachedThreadPool()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonCrossingLineBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        frameParams = binding?.rlSetAreaLay?.layoutParams as RelativeLayout.LayoutParams?
        deviceBean = intent.getSerializableExtra("deviceBean") as DevicesBean?
        setBackground(deviceBean)
        loadingDialog = LoadingDialog(this)
        detectRegionManager = DetectRegionManager(this)
        // The dialog stays up until onGetDetectRegionBack dismisses it.
        loadingDialog!!.show()
        // The deviceBean intent extra is required, because the non-null assertion throws when it
        // is absent.
        detectRegionManager!!.getDetectRegion(deviceBean!!.sn, 0)
        initLinstener()
    }

    private fun initLinstener() {
        val binding = binding ?: return
        binding.ivBack.setOnClickListener(this)
        binding.rlComplete.setOnClickListener(this)
        binding.rlClear.setOnClickListener(this)
        binding.rlDelPoint.setOnClickListener(this)
    }

    fun setBackground(deviceBean: DevicesBean?) {
        val binding = binding ?: return
        // This runs after the layout is measured, which is the earliest point where the display
        // metrics used by resetAreaSize are meaningful for this screen.
        binding.rlMainLay.viewTreeObserver.addOnGlobalLayoutListener{
            if (isFrist) {
                isFrist = false
                resetAreaSize()
            }
        }
        // Drawing stays disabled until the stream reports the running status, so the user cannot
        // place points before the video is visible.
        binding.graphicsView.isEnabled = false
        binding.mnPlayControl.setDeviceInfo(deviceBean, 0)
        binding.mnPlayControl.showPerPic(deviceBean)
        binding.mnPlayControl.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_ALARM_AREA)
        // The status is an Int, so it is compared against the ordinal of each MNJni status enum
        // value.
        binding.mnPlayControl.setLiveStatusLinstener { status ->
            if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY.ordinal) {
                LogUtil.i(TAG, "OnTaskStatus 准备就绪...")
            } else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECTING.ordinal) {
                LogUtil.i(TAG, "OnTaskStatus 正在获取视频...")
            } else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal) {
                LogUtil.i(TAG, "OnTaskStatus 正在播放视频...")
                binding.graphicsView.isEnabled = true
            } else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal) {
                LogUtil.i(TAG, "OnTaskStatus 视频播放结束啦")
            } else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED.ordinal) {
                LogUtil.i(TAG, "OnTaskStatus 任务已销毁...")
            } else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE.ordinal ||
                status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED.ordinal
            ) {
                LogUtil.i(TAG, "OnTaskStatus 设备不在线...")
                LogUtil.i(TAG, "OnTaskStatus 连接失败，请重试...")
                // On offline or connect failure, drawing is disabled again and the dialog's only
                // button closes the screen.
                binding.graphicsView.isEnabled = false
                showOpenLiveFiailedDlg()
            } else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal) {
                LogUtil.i(TAG, "OnTaskStatus 暂停....")
            }
        }

        // 开始直播
        binding.mnPlayControl.startLive(1)

        // The line starts dotted and turns solid once a stored region is drawn or a save succeeds.
        binding.graphicsView.setDottedLine(true)
    }

    private fun resetAreaSize() {
        val metrics: DisplayMetrics = DensityUtil.getDisplayMetrics(this)
        screenHeight = metrics.heightPixels.toFloat()
        screenWidth = metrics.widthPixels.toFloat()
        // For example, with metrics of 2400 by 1080, xRatio is 2400 / 1920 = 1.25 and yRatio is
        // 1080 / 1080 = 1.0, so a device point x of 960 is drawn at 1200.
        xRatio = screenWidth / width
        yRatio = screenHeight / height
        Log.i(
            TAG, "resetAreaSize defHeight : " + screenHeight
                    + " | defWidth : " + screenWidth
                    + "||| xRatio: " + xRatio + " yRatio: " + yRatio
        )
        resetAreaSizeFinished = true
        // If the region arrived before layout, it is drawn now. Otherwise onGetDetectRegionBack
        // draws it later.
        if (mDetectRegion != null) {
            setOldAlarmArea()
        }
    }

    private fun setOldAlarmArea() {
        val listPointBeans: ArrayList<PointBean> = ArrayList()
        val binding = binding
        // A failed result, a missing params or region, or an empty region list all draw nothing.
        // When data is present, only the first region, index 0, is used.
        if (binding != null && mDetectRegion != null && mDetectRegion!!.isResult && mDetectRegion!!.params != null && mDetectRegion!!.params.region != null && mDetectRegion!!.params.region.size != 0) {
            val detectRegion = mDetectRegion!!.params.region[0]
            for (i in detectRegion.indices) {
                val region = detectRegion[i]
                val pointBean = PointBean()
                pointBean.x = region.x * xRatio
                pointBean.y = region.y * yRatio
                // Positions are numbered from 1 in the order the device returned the points.
                pointBean.position = i + 1
                listPointBeans.add(pointBean)
            }
            binding.graphicsView.setPointBeans(listPointBeans)
            binding.graphicsView.setDottedLine(false)
        }
    }

    fun finishActivity() {
        // finish is queued first, then the play control's task, control and cache are released on
        // a pool thread.
        cachedThreadPool.execute(Runnable {
            finish()
            val binding = binding
            if (binding != null) {
                binding.mnPlayControl.releaseTask()
                binding.mnPlayControl.finishControl()
                binding.mnPlayControl.destroyCache()
            }
        })
    }

    fun showOpenLiveFiailedDlg() {
        // The dialog cannot be cancelled, so the user can only leave through the button, which
        // closes the activity.
        RuleAlertDialog(this).builder()
            .setTitle(getString(R.string.notifyTitle))
            .setMsg(getString(R.string.tv_poor_network_cannot_save_alarm_area))
            .setNegativeButton(
                getString(R.string.sever_know),
                View.OnClickListener { finishActivity() })
            .setNegativeBtnColor(ContextCompat.getColor(this, R.color.style_blue_2_color))
            .setCancelable(false).show()
    }

    fun showLineCrossingDlg() {
        // The button does nothing but dismiss the dialog, so the user stays and can correct the
        // area.
        RuleAlertDialog(this).builder()
            .setTitle(getString(R.string.notifyTitle))
            .setMsg(getString(R.string.tv_crossover_tip))
            .setNegativeButton(
                getString(R.string.sever_know),
                View.OnClickListener { }).setNegativeBtnColor(
                ContextCompat.getColor(
                    this,
                    R.color.style_blue_2_color
                )
            ).setCancelable(false).show()
    }

    // 监听返回--是否退出视频播放
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed here so that leaving always goes through finishActivity and releases
        // the player.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onClick(view: View) {
        val binding = binding
        when (view.id) {
            R.id.iv_back -> finishActivity()
            R.id.rl_clear -> {
                if (binding == null) {
                    return
                }
                if (binding.graphicsView == null) {
                    return
                }
                binding.graphicsView.clearGraphics()
            }

            R.id.rl_complete -> {
                if (binding == null) {
                    return
                }
                // Fewer than three points cannot form an area, so the save is refused with a
                // toast.
                if (binding.graphicsView.pointBeans.size < 3) {
                    ToastUtils.MyToastCenter(getString(R.string.tv_not_set_alarm_area))
                    return
                }
                // A self-intersecting shape is rejected before anything is written to the shared
                // list.
                if (binding.graphicsView.checkIntersect()) {
                    showLineCrossingDlg()
                    return
                }
                // The static list is cleared, then receives exactly one region, so each save
                // replaces the previous area with the current polygon.
                DevSetAlarmActivity.areaPointList.clear()
                if (binding.graphicsView != null && binding.graphicsView.pointBeans != null && binding.graphicsView.pointBeans.size >= 3) {
                    val list: ArrayList<DetectRegion.ParamsBean.RegionBean> =
                        ArrayList()
                    for (bean: PointBean in binding.graphicsView.pointBeans) {
                        val region = DetectRegion.ParamsBean.RegionBean()
                        // This reverses the scaling done in setOldAlarmArea. For example, a screen
                        // x of 1200 with xRatio 1.25 gives round(960.0) = 960. Math.round of a
                        // Float yields an Int.
                        region.x = Math.round(bean.x / xRatio)
                        region.y = Math.round(bean.y / yRatio)
                        list.add(region)
                    }
                    DevSetAlarmActivity.areaPointList.add(list)
                }
                if (DevSetAlarmActivity.areaPointList.size != 0) {
                    loadingDialog?.show()
                    if (this.deviceBean == null) {
                        return
                    }
                    if (deviceBean!!.sn == null) {
                        return
                    }
                    if (detectRegionManager == null) {
                        return
                    }
                    // The loading dialog is dismissed in onSetDetectRegionBack, whether the save
                    // succeeds or fails.
                    detectRegionManager!!.setDetectRegion(
                        deviceBean!!.sn,
                        true,
                        0,
                        DevSetAlarmActivity.areaPointList
                    )
                }
            }

            R.id.rl_del_point -> {
                if (binding == null) {
                    return
                }
                if (binding.graphicsView == null) {
                    return
                }
                // This only switches the view's touch mode to DEL_POINT. Which point gets removed
                // is decided by the view on the next touch.
                binding.graphicsView.setTouchAction(GraphicsCrossLineView.TOUCH_ACTION.DEL_POINT)
            }
        }
    }

    override fun onGetDetectRegionBack(detectRegion: DetectRegion?) {
        loadingDialog?.dismiss()
        // The failure toast does not stop the assignment below. setOldAlarmArea checks isResult
        // again, so a failed result draws nothing.
        if (detectRegion == null || !detectRegion.isResult
        ) {
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try))
        }
        mDetectRegion = detectRegion
        if (resetAreaSizeFinished) {
            setOldAlarmArea()
        }
    }

    override fun onSetDetectRegionBack(bean: DevSetBaseBean?) {
        // A successful save turns the line solid, matching the look of a region loaded from the
        // device.
        if (bean != null && bean.isResult) {
            val graphicsView: GraphicsCrossLineView? = binding?.graphicsView
            graphicsView?.setDottedLine(false)
            ToastUtils.MyToastCenter(getString(R.string.settings_suc))
        } else {
            ToastUtils.MyToastCenter(getString(R.string.settings_failed))
        }
        loadingDialog?.dismiss()
    }

    override fun onStop() {
        super.onStop()
        // Sets the shared Constants.ISCLICK flag each time this screen stops.
        Constants.ISCLICK = true
    }
}
