/*
 * Lets the user draw a person-crossing alarm polygon over a live device preview and saves it to
 * the device. onCreate starts the live stream and asks for the stored region. The first layout
 * pass sizes the drawing frame to the 1920x1080 reference shape and works out scale ratios.
 * Whichever finishes second, the layout pass or the region callback, draws the stored points
 * scaled into view coordinates. Preset shapes are scaled the same way, and completeSetting divides
 * by the ratios to send reference coordinates back through DetectRegionManager; the outcome
 * arrives in onSetDetectRegionBack.
 */
package com.dortavio.camera.activity.devconfiguration.areas

import RENVERA.MNJni
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.dev.config.DetectRegionManager
import com.dev.config.DevSetInterface
import com.dev.config.bean.DetectRegion
import com.dev.config.bean.DevSetBaseBean
import com.prilalix.player.MNControlAction
import com.prilalix.views.GraphicsCrossAreaView
import com.prilalix.views.LoadingDialog
import com.dortavio.camera.BaseApplication
import com.dortavio.camera.R
import com.dortavio.camera.activity.devconfiguration.DevSetAlarmActivity
import com.dortavio.camera.base.BaseActivity
import com.dortavio.camera.base.DevicesBean
import com.dortavio.camera.bean.PointBean
import com.dortavio.camera.databinding.ActivityPersonCrossingAreaGraphBinding
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.DensityUtil
import com.dortavio.camera.utils.LogUtil
import com.dortavio.camera.utils.StatusUtils
import com.dortavio.camera.utils.ToastUtils
import com.dortavio.camera.widget.RuleAlertDialog
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Receives both the get and the set result callbacks from DetectRegionManager, and handles clicks
 * for every button wired in initLinstener.
 */
class PersonCrossingAreaGraphActivity : BaseActivity(), DevSetInterface.DetectRegionCallBack, View.OnClickListener {
    private var TAG = javaClass.simpleName
    var binding: ActivityPersonCrossingAreaGraphBinding? = null
    var cachedThreadPool: ExecutorService = Executors.newCachedThreadPool()

    /**
     * Set at the end of resetAreaSize, and checked by onGetDetectRegionBack so the stored region
     * is not drawn before the ratios exist.
     */
    private var resetAreaSizeFinished = false
    private var getDectRegionFinished = false

    private var loadingDialog: LoadingDialog? = null
    private var deviceBean: DevicesBean? = null
    private var detectRegionManager: DetectRegionManager? = null
    /**
     * Last region result from the device; it may be null or a failed result, and setOldAlarmArea
     * rejects both.
     */
    private var mDetectRegion: DetectRegion? = null
    private var frameParams: LinearLayout.LayoutParams? = null
    /**
     * Reference frame in which device region coordinates are stored; height and width also fix the
     * frame's aspect ratio in resetAreaSize.
     */
    private var height = 1080f
    private var width = 1920f
    private var screenHeight = 0f
    private var screenWidth = 0f
    /**
     * Guards the global layout listener so resetAreaSize runs only on the first layout pass, even
     * though the listener stays registered.
     */
    private var isFrist: Boolean = true
    /**
     * View pixels per reference unit. Until resetAreaSize runs they stay 1, so points drawn before
     * then would go unscaled.
     */
    private var xRatio: Float = 1f
    private var yRatio: Float = 1f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonCrossingAreaGraphBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        StatusUtils.setFullScreenStatur(this) //设置全屏
        StatusUtils.setLightStatusBarIcon(this, true)
        StatusUtils.setPaddingSmart(this, binding!!.rlTitleLay)
        BaseApplication.getInstance().mCropActivityStack.addActivity(this)
        // onCreate later dereferences deviceBean with !!, so the intent must carry a "deviceBean"
        // extra.
        deviceBean = intent.getSerializableExtra("deviceBean") as DevicesBean?
        setBackground(deviceBean)
        loadingDialog = LoadingDialog(this);
        // Created before the getDetectRegion call, so onGetDetectRegionBack and
        // onSetDetectRegionBack can later reach this activity. The loading dialog stays up until
        // the get result arrives.
        detectRegionManager = DetectRegionManager(this)
        loadingDialog!!.show()
        detectRegionManager!!.getDetectRegion(deviceBean!!.sn, 0)
        initLinstener()

    }

    private fun initLinstener() {
        val binding = this.binding ?: return
        binding.ivBack.setOnClickListener(this)
        binding.rlComplete.setOnClickListener(this)
        binding.rlClear.setOnClickListener(this)
        binding.rlDelPoint.setOnClickListener(this)
        binding.tvIntoView.setOnClickListener(this)
        binding.tvOutView.setOnClickListener(this)
        binding.tvBilateralView.setOnClickListener(this)
        binding.tv3Angle.setOnClickListener(this)
        binding.tv4Angle.setOnClickListener(this)
        binding.tv5Angle.setOnClickListener(this)
        binding.tv6Angle.setOnClickListener(this)
    }


    /**
     * Sets up the preview and drawing surface. The drawing view starts disabled and is enabled
     * only once the live task reports MNTS_RUNNING.
     */
    fun setBackground(deviceBean: DevicesBean?) {
        val binding = this.binding ?: return
        // Width is only known after layout, so sizing is deferred to the first global layout
        // callback.
        binding.rlMainLay.viewTreeObserver.addOnGlobalLayoutListener {
            if (isFrist) {
                isFrist = false
                resetAreaSize()
            }
        }

        binding.graphicsView.setEnabled(false)
        binding.mnPlayControl.setDeviceInfo(deviceBean, 0)
        binding.mnPlayControl.showPerPic(deviceBean)
        binding.mnPlayControl.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_ALARM_AREA)
        binding.mnPlayControl.setLiveStatusLinstener { status ->
            if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY.ordinal) {
                LogUtil.i(TAG, "OnTaskStatus 准备就绪...")
            } else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECTING.ordinal) {
                LogUtil.i(TAG, "OnTaskStatus 正在获取视频...")
            } else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal) {
                LogUtil.i(TAG, "OnTaskStatus 正在播放视频...")
                binding.graphicsView.setEnabled(true)

            } else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal) {
                LogUtil.i(TAG, "OnTaskStatus 视频播放结束啦")
            } else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED.ordinal) {
                LogUtil.i(TAG, "OnTaskStatus 任务已销毁...")
            } else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE.ordinal || status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED.ordinal) {
                LogUtil.i(TAG, "OnTaskStatus 设备不在线...")
                LogUtil.i(TAG, "OnTaskStatus 连接失败，请重试...")
                binding.graphicsView.setEnabled(false)

                showOpenLiveFiailedDlg()
            } else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal) {
                LogUtil.i(TAG, "OnTaskStatus 暂停....")
            }
        }
        // The drawing view starts with dotted lines; setOldAlarmArea, setLocalPoints and a
        // successful save switch them to solid.
        binding.mnPlayControl.startLive(1)
        binding.graphicsView.setDottedLine(true)
    }


    /**
     * Fixes the frame height from its measured width so the frame keeps the reference aspect.
     * Example: a width of 960 gives screenHeight 960*1080/1920 = 540, and xRatio = yRatio = 0.5.
     */
    private fun resetAreaSize() {
        //设置高度，适应不同机型
        DensityUtil.getDisplayMetrics(this)

        val binding = this.binding
        if (binding != null) {
            // Any failure here, such as layout params that are not LinearLayout.LayoutParams, is
            // only printed. The ratios keep their earlier values, but the finished flag is still
            // set.
            try {
                screenWidth = binding.rlSetAreaLay.getWidth().toFloat();
                screenHeight = screenWidth * height / width
                Log.i(
                    TAG,
                    "resetAreaSize height : " + height + " | width : " + width + " , screenHeight : " + screenHeight + " | screenWidth : " + screenWidth
                );
                frameParams =
                    binding.rlSetAreaLay.getLayoutParams() as LinearLayout.LayoutParams
                frameParams?.height = screenHeight.toInt()
                binding.rlSetAreaLay.setLayoutParams(frameParams)
                xRatio = screenWidth / width
                yRatio = screenHeight / height
                Log.i(TAG, "resetAreaSize defHeight : " + screenHeight + " | defWidth : " + screenWidth
                        + "||| xRatio: " + xRatio + " yRatio: " + yRatio)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        resetAreaSizeFinished = true;
        // Covers the case where the region result arrived before layout; the reverse order is
        // handled in onGetDetectRegionBack.
        if (mDetectRegion != null) {
            setOldAlarmArea()
        }
    }

    /**
     * Shows the stored region by scaling each device point by the ratios. With ratios of 0.5, a
     * point (1430, 902) is drawn at (715, 451).
     */
    private fun setOldAlarmArea() {
        val graphicsViewList = ArrayList<PointBean>();
        val binding = this.binding ?: return
        // Returns without drawing for a missing result, a failed result, or an empty region list.
        if (mDetectRegion == null || !mDetectRegion!!.isResult || mDetectRegion!!.params == null || mDetectRegion!!.params?.region == null
            || mDetectRegion!!.params?.region!!.size == 0
        ) {
            return
        }


        if (mDetectRegion?.params?.region != null && mDetectRegion?.params?.region!!.size!= 0) {
            // Only the first region in the list is drawn; any further regions are ignored.
            val listr: List<DetectRegion.ParamsBean.RegionBean> =
                mDetectRegion?.params?.region!![0] as List<DetectRegion.ParamsBean.RegionBean>

            for (i in 0..listr.size - 1) {
                val regionBean = listr[i]

                val pointBean = PointBean()
                pointBean.setX(regionBean.x * xRatio)
                pointBean.setY(regionBean.y * yRatio)
                // Point positions are numbered from 1 in list order.
                pointBean.position = i+1

                graphicsViewList.add(pointBean);
            }
            binding.graphicsView.setPointBeans(graphicsViewList)
            binding.graphicsView.setDottedLine(false)
        }
    }

    /**
     * Both the finish() call and the release of the play control run on a background pool thread
     * rather than the calling thread. Every exit path goes through here: the back arrow, the
     * hardware back key and the failed-live dialog.
     */
    fun finishActivity() {
        cachedThreadPool.execute(Runnable {
            finish()
            val binding = this.binding
            if (binding != null) {
                binding.mnPlayControl.releaseTask()
                binding.mnPlayControl.finishControl()
                binding.mnPlayControl.destroyCache()
            }
        })
    }

    fun showOpenLiveFiailedDlg() {
        RuleAlertDialog(this)
            .builder()
            .setTitle(getString(R.string.notifyTitle))
            .setMsg(getString(R.string.tv_poor_network_cannot_save_alarm_area))
            .setNegativeButton(getString(R.string.sever_know)) { view: View? -> finishActivity() }
            .setNegativeBtnColor(ContextCompat.getColor(this, R.color.style_blue_2_color))
            .setCancelable(false)
            .show()
    }

    /**
     * Shown by completeSetting when the polygon's edges intersect; dismissing it only closes the
     * dialog, so the drawing stays editable.
     */
    fun showLineCrossingDlg() {
        RuleAlertDialog(this)
            .builder()
            .setTitle(getString(R.string.notifyTitle))
            .setMsg(getString(R.string.tv_crossover_tip))
            .setNegativeButton(
                getString(R.string.sever_know)
            ) { view: View? -> }
            .setNegativeBtnColor(ContextCompat.getColor(this, R.color.style_blue_2_color))
            .setCancelable(false)
            .show()
    }

    override fun onStop() {
        super.onStop()
        // Only sets a shared flag from Constants on stop; this activity never reads it.
        Constants.ISCLICK = true
    }

    override fun onDestroy() {
        super.onDestroy()
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this)
    }

    /**
     * Hardware back is consumed so that it also releases the play control through finishActivity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onClick(view: View) {
        val binding = this.binding ?: return
        when (view.id) {
            R.id.iv_back ->{
                finishActivity()
            }
            R.id.rl_complete -> {
                completeSetting()
            }
            R.id.rl_clear -> {
                // The clear, delete-point and direction buttons only change the drawing view's
                // mode or the button styling; nothing is sent until completeSetting.
                binding.graphicsView.clearGraphics()
            }
            R.id.rl_del_point -> {
                binding.graphicsView.setTouchAction(GraphicsCrossAreaView.TOUCH_ACTION.DEL_POINT)
            }
            R.id.tv_into_view -> {
                setDirection(1)
            }
            R.id.tv_out_view -> {
                setDirection(2)
            }
            R.id.tv_bilateral_view -> {
                setDirection(3)
            }
            R.id.tv_3_angle -> {
                // Each shape button highlights its count, then replaces the drawing with a preset
                // polygon of that many corners.
                setDefaultGraph(3)
                setLocalPoints(getPointsByGraph(3))
            }
            R.id.tv_4_angle -> {
                setDefaultGraph(4)
                setLocalPoints(getPointsByGraph(4))
            }
            R.id.tv_5_angle -> {
                setDefaultGraph(5)
                setLocalPoints(getPointsByGraph(5))
            }
            R.id.tv_6_angle -> {
                setDefaultGraph(6)
                setLocalPoints(getPointsByGraph(6))
            }
        }
    }
    /**
     * 完成设置
     */
    fun completeSetting() {
        val binding = this.binding ?: return
        // A polygon needs at least three points; with fewer, a toast is shown and nothing is sent.
        if (binding.graphicsView.getPointBeans().size < 3) {
            ToastUtils.MyToastCenter(getString(R.string.tv_not_set_alarm_area))
            return
        }
        if (binding.graphicsView.checkIntersect()) {
            showLineCrossingDlg()
            return
        }
        // areaPointList is a shared static list on DevSetAlarmActivity. It is cleared first so
        // only this polygon is sent, and it keeps that polygon after this screen closes.
        DevSetAlarmActivity.areaPointList.clear();
        val list: java.util.ArrayList<PointBean>? =  binding.graphicsView.getPointBeans()

        if (list != null && list.size >= 3) {
            val regionBeanList = ArrayList<DetectRegion.ParamsBean.RegionBean>()
            for (i in 0..list.size - 1) {
                val pointBean = list[i]

                val regionBean = DetectRegion.ParamsBean.RegionBean()
                // Converts back to reference coordinates and rounds to whole numbers. With ratio
                // 0.5, view x 715.3 becomes 1430.6 and rounds to 1431, so a point can move by one
                // unit after a save and reload.
                var px = pointBean.getX() / xRatio;
                var py: Float = pointBean.getY() / yRatio
                regionBean.setX(Math.round(px))
                regionBean.setY(Math.round(py))

                regionBeanList.add(regionBean);
            }
            DevSetAlarmActivity.areaPointList.add(regionBeanList)
        }

        // The list now holds exactly one region, so this branch always runs after the checks
        // above. A missing serial skips the request but leaves the loading dialog showing.
        if (DevSetAlarmActivity.areaPointList != null && DevSetAlarmActivity.areaPointList.size != 0) {
            if (loadingDialog != null) {
                loadingDialog!!.show()
            }
            if (deviceBean != null) {
                val devSn: String? = deviceBean!!.sn
                if (devSn != null) {
                    detectRegionManager?.setDetectRegion(devSn,true, 0, DevSetAlarmActivity.areaPointList)
                }
            }
        }
    }

    /**
     * Resets all three direction buttons to the grey style, then highlights the chosen one: 1
     * into, 2 out, 3 both ways. Any other value leaves none highlighted.
     */
    fun setDirection(direction: Int) {
        val binding = this.binding ?: return
        binding.tvIntoView.background = ContextCompat.getDrawable(this,R.drawable.bg_gray_22_normal)
        binding.tvIntoView.setTextColor(ContextCompat.getColor(this,R.color.style_gray_2_text_color_dark))
        binding.tvOutView.background = ContextCompat.getDrawable(this,R.drawable.bg_gray_22_normal)
        binding.tvOutView.setTextColor(ContextCompat.getColor(this,R.color.style_gray_2_text_color_dark))
        binding.tvBilateralView.background = ContextCompat.getDrawable(this,R.drawable.bg_gray_22_normal)
        binding.tvBilateralView.setTextColor(ContextCompat.getColor(this,R.color.style_gray_2_text_color_dark))
        if (direction == 1) {
            binding.tvIntoView.background = ContextCompat.getDrawable(this,R.drawable.bd_blue_bg_lightblue_22_select)
            binding.tvIntoView.setTextColor(ContextCompat.getColor(this,R.color.style_blue_7_color))
        }
        if (direction == 2) {
            binding.tvOutView.background = ContextCompat.getDrawable(this,R.drawable.bd_blue_bg_lightblue_22_select)
            binding.tvOutView.setTextColor(ContextCompat.getColor(this,R.color.style_blue_7_color))
        }
        if (direction == 3) {
            binding.tvBilateralView.background = ContextCompat.getDrawable(this,R.drawable.bd_blue_bg_lightblue_22_select)
            binding.tvBilateralView.setTextColor(ContextCompat.getColor(this,R.color.style_blue_7_color))
        }
    }

    /**
     * Same reset-then-highlight pattern for the shape buttons 3 to 6; other counts leave all of
     * them grey.
     */
    fun setDefaultGraph(angle: Int) {
        val binding = this.binding ?: return
        binding.tv3Angle.setTextColor(ContextCompat.getColor(this,R.color.style_gray_2_text_color_dark))
        binding.tv4Angle.setTextColor(ContextCompat.getColor(this,R.color.style_gray_2_text_color_dark))
        binding.tv5Angle.setTextColor(ContextCompat.getColor(this,R.color.style_gray_2_text_color_dark))
        binding.tv6Angle.setTextColor(ContextCompat.getColor(this,R.color.style_gray_2_text_color_dark))
        when (angle) {
            3 -> binding.tv3Angle.setTextColor(ContextCompat.getColor(this,R.color.style_blue_7_color))
            4 -> binding.tv4Angle.setTextColor(ContextCompat.getColor(this,R.color.style_blue_7_color))
            5 -> binding.tv5Angle.setTextColor(ContextCompat.getColor(this,R.color.style_blue_7_color))
            6 -> binding.tv6Angle.setTextColor(ContextCompat.getColor(this,R.color.style_blue_7_color))
        }
    }

    /**
     * 获取检测区域结果返回
     * @param bean
     */
    override fun onGetDetectRegionBack(bean: DetectRegion?) {
        // The dialog opened in onCreate is dismissed whether or not the fetch succeeded.
        if (loadingDialog != null) {
            loadingDialog!!.dismiss();
        }
        if (bean == null || !bean.isResult) {
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try))
        }

        // A failed result is still stored. setOldAlarmArea then draws nothing because of its
        // isResult check, so the user starts from an empty canvas.
        mDetectRegion = bean
        // If layout has not finished yet, resetAreaSize draws the region later when it sets its
        // flag.
        if (resetAreaSizeFinished) {
            setOldAlarmArea()
        }
    }

    /**
     * 获取设置结果返回
     * @param bean
     */
    override fun onSetDetectRegionBack(bean: DevSetBaseBean?) {
        if (bean == null || !bean.isResult) {
            ToastUtils.MyToastCenter(getString(R.string.settings_failed))
        } else {
            // Solid lines after a successful save; the drawing itself is left unchanged on both
            // success and failure.
            binding?.graphicsView?.setDottedLine(false);
            ToastUtils.MyToastCenter(getString(R.string.settings_suc))
        }
        if (loadingDialog != null) {
            loadingDialog!!.dismiss();
        }
    }

    /**
     * Preset corners are given in the 1920x1080 reference frame, in drawing order, and
     * setLocalPoints scales them to the view. Any count other than 3 to 6 yields an empty list.
     */
    fun getPointsByGraph(angle: Int): java.util.ArrayList<PointBean?> {
        val list = java.util.ArrayList<PointBean?>()
        when (angle) {

            3 -> {
                list.add(PointBean(960f,126f, 1))
                list.add(PointBean(1430f,902f,2))
                list.add(PointBean(588f, 902f,3))
            }
            4 -> {
                list.add(PointBean(588f,126f, 1))
                list.add(PointBean(1430f,126f,2))
                list.add(PointBean(1430f, 902f,3))
                list.add(PointBean(588f, 902f,4))
            }
            5 -> {
                list.add(PointBean(1002f,126f, 1))
                list.add(PointBean(1430f,490f,2))
                list.add(PointBean(1220f, 902f,3))
                list.add(PointBean(797f, 902f,4))
                list.add(PointBean(588f, 490f,5))
            }
            6 -> {
                list.add(PointBean(797f,126f, 1))
                list.add(PointBean(1210f,126f, 2))
                list.add(PointBean(1430f, 511f,3))
                list.add(PointBean(1221f, 902f,4))
                list.add(PointBean(797f, 902f,5))
                list.add(PointBean(588f, 511f,6))
            }
        }
        return list
    }


    /**
     * Renumbers positions from 1 and scales by the current ratios. Entries must be non-null,
     * because of the !! dereference. An empty input clears the drawing.
     */
    fun setLocalPoints(pointBeans: java.util.ArrayList<PointBean?>) {
        val binding = this.binding ?: return
        val graphicsViewList = ArrayList<PointBean>();
        for (i in 0..pointBeans.size - 1) {
            val pointBean = pointBeans[i]

            val pointBean1 = PointBean()
            pointBean1.setX(pointBean!!.getX() * xRatio)
            pointBean1.setY(pointBean.getY() * yRatio)
            pointBean1.position = i+1

            graphicsViewList.add(pointBean1);
        }
        binding.graphicsView.setPointBeans(graphicsViewList)
        binding.graphicsView.setDottedLine(false)
    }


}
