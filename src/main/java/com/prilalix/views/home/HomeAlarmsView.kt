/*
 * Shows a horizontal strip of one device's alarms, loaded through EventAlarmWithTagHelper, which
 * reports back through onGetAlarmsSuc or onGetAlarmsFailed. A refresh call stores the device in
 * localDevice and registers with AlarmRefreshManager so onAlarmRefresh can redraw the list. It
 * then requests alarms for the device's serial number over a time range computed by LocalVariable.
 * A result is shown only if its tag equals the serial number of the device stored by the latest
 * refresh. Scrolling the strip turns the home pager's input on and off, and onRelease undoes the
 * registration and empties the list.
 */
package com.prilalix.views.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.dortavio.camera.HomeActivity
import com.dortavio.camera.R
import com.dortavio.camera.adapter.CameraFrgAlarmAdapter
import com.dortavio.camera.base.DevicesBean
import com.dortavio.camera.bean.AlarmTypeBean
import com.dortavio.camera.bean.AlarmsBean
import com.dortavio.camera.bean.DynamicTypeBean
import com.dortavio.camera.presenter.AlarmModifyStateHelper
import com.dortavio.camera.presenter.EventAlarmWithTagHelper
import com.dortavio.camera.presenter.viewinface.EventAlarmWithTagView
import com.dortavio.camera.utils.LocalVariable
import com.dortavio.camera.utils.LogUtil
import java.util.Date

class HomeAlarmsView : FrameLayout,EventAlarmWithTagView,
    CameraFrgAlarmAdapter.OnAlarmClickLinstener,
    AlarmRefreshManager.RefreshObservers{

    //日志输出标志
    private val TAG: String = this.javaClass.simpleName
    /**
     * Both lateinit views are assigned in the constructor right after inflation, before initView
     * reads them.
     */
    private lateinit var alarmRecycler : HomeRecyclerView
    private lateinit var tvLoadState: TextView
    private var alarmAdapter:CameraFrgAlarmAdapter? = null
    private var eventAlarmHelper: EventAlarmWithTagHelper? = null
    private var localDevice: DevicesBean? = null
    private var modifyStateHelper: AlarmModifyStateHelper? = null
    private var mLinstener:CameraFrgAlarmAdapter.OnAlarmClickLinstener? = null

    constructor(context: Context) : this(context,null)
    constructor(context: Context, set: AttributeSet?) : this(context,set,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_home_alarms, this,true)
        alarmRecycler = findViewById(R.id.alarm_recycler)
        tvLoadState = findViewById(R.id.tv_load_state)
        initView()
    }

    private fun initView(){

        alarmAdapter = CameraFrgAlarmAdapter(context)
        alarmAdapter?.openLoadAnimation(false)
        alarmAdapter?.setOnAlarmClickLinstener(this)
        alarmRecycler.adapter = alarmAdapter

        alarmRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false)
        alarmRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The forward check runs first, and the backward check below keeps its result at
                // the end. In the middle of the list both disable the pager. At either end the
                // pager is re-enabled.
                if (recyclerView.canScrollHorizontally(1)){
                    //true 表示还可以滑动, 没有到底部
                    HomeActivity.getInstance()?.allFragment?.setViewPagerInputEnabled(false)// 禁止滚动

                }else{
                    HomeActivity.getInstance()?.allFragment?.setViewPagerInputEnabled(true)//恢复滚动
                    LogUtil.i(TAG, "onScrolled direction 1: false " +
                            " 滑动到底" )
                }
                if (recyclerView.canScrollHorizontally(-1)){
                    //true 表示还可以滑动, 没有到头部
                    HomeActivity.getInstance()?.allFragment?.setViewPagerInputEnabled(!recyclerView.canScrollHorizontally(1))// 禁止滚动
                }else{
                    HomeActivity.getInstance()?.allFragment?.setViewPagerInputEnabled(true)//恢复滚动
                    LogUtil.i(TAG, "onScrolled direction -1: false " +
                            "滑动到头" )
                }
            }
        })

        LogUtil.i(TAG,"initView()")
    }

    /**
     * Unlike innerRefresh, this clears the adapter and shows the loading text first, so the
     * previous device's alarms are never seen under the new one.
     */
    fun refreshDeviceAlarms(deviceData: DevicesBean){
        AlarmRefreshManager.getInstance().register(this)
        localDevice = deviceData
        alarmAdapter?.setDevType(deviceData.type)
        alarmAdapter?.setData(null)
        tvLoadState.visibility = View.VISIBLE
        tvLoadState.text = context.getString(R.string.task_load)
        val endDate = LocalVariable.getDateBefore(Date(), 31)
        val start = endDate.time
        val endCal = LocalVariable.getDateBeforeNight(Date(), 0)
        val end = endCal.time
        // The helper is created once and reused, and setTag is given the serial number that
        // onGetAlarmsSuc later compares the callback tag with.
        if (eventAlarmHelper == null) eventAlarmHelper =
            EventAlarmWithTagHelper(this, true)
        eventAlarmHelper?.setTag(deviceData.sn)
        eventAlarmHelper?.getNewAlarmData(
            deviceData.sn,
            start,
            end,
            getAlarmTypes(deviceData),
            null, 0, 20
        )
    }

    /**
     * Reloads without clearing the list or showing the loading text, so current items stay visible
     * until a non-empty result replaces them.
     */
    fun innerRefresh(deviceData: DevicesBean){
        AlarmRefreshManager.getInstance().register(this)
        localDevice = deviceData
        alarmAdapter?.setDevType(deviceData.type)
        val endDate = LocalVariable.getDateBefore(Date(), 31)
        val start = endDate.time
        val endCal = LocalVariable.getDateBeforeNight(Date(), 0)
        val end = endCal.time
        if (eventAlarmHelper == null) eventAlarmHelper =
            EventAlarmWithTagHelper(this, true)
        eventAlarmHelper?.setTag(deviceData.sn)
        eventAlarmHelper?.getNewAlarmData(
            deviceData.sn, start, end, getAlarmTypes(
                deviceData
            ), null, 0, 20
        )
    }

    /**
     * No tag check is made here, so a failure from any request replaces the status text; items
     * already in the adapter remain.
     */
    override fun onGetAlarmsFailed(msg: String?, tag: String?, mRefresh: Boolean) {
        LogUtil.i(TAG,"onGetAlarmsFailed()")

        tvLoadState.visibility = View.VISIBLE
        tvLoadState.text = context.getString(R.string.net_err_and_try)

    }

    override fun onGetAlarmsSuc(alarms: List<AlarmsBean>, tag: String?, mRefresh: Boolean) {
        LogUtil.i(
            TAG, "onGetAlarmsSuc($tag) :  SN => " + localDevice?.sn +

                    " \n ==> " + Gson().toJson(alarms)
        )

        // This drops results whose tag differs from the current device's serial number, such as a
        // late reply after switching devices. An empty result only shows the no-data text and does
        // not clear the adapter, so after innerRefresh the older items stay.
        if (tag != null && localDevice != null && tag == localDevice?.sn) {
            if (alarms.size == 0) {
                tvLoadState.visibility = View.VISIBLE
                tvLoadState.text = context.getString(R.string.dy_no_data)
            } else {
                tvLoadState.visibility = View.GONE
                alarmAdapter?.setData(alarms)
            }
        }
    }

    /**
     * The state change is sent before the click reaches the outer listener; the helper is created
     * on first click with null as its argument and reused afterwards.
     */
    override fun onAlarmClick(alarm: AlarmsBean) {
        if (modifyStateHelper == null) modifyStateHelper = AlarmModifyStateHelper(null)
        modifyStateHelper?.modifyState(alarm.alarmId, 1)
        mLinstener?.onAlarmClick(alarm)
    }

    /**
     * Copies alarmType and subAlarmType from the device's dynamic type list. Entries with
     * alarmType -1 are skipped, so three entries with one -1 give two types, and an empty list
     * gives an empty result.
     */
    fun getAlarmTypes(device: DevicesBean?): ArrayList<AlarmTypeBean> {
        val dynamicList = DynamicTypeBean.getDynamicListByDevice(device)
        val types = ArrayList<AlarmTypeBean>()
        for (dynamicType in dynamicList) {
            if (dynamicType.alarmType != -1) //跳过报警类型为 -1 的项
            { val type = AlarmTypeBean()
                type.alarmType = dynamicType.alarmType
                type.subAlarmType = dynamicType.subAlarmType
                types.add(type)
            }
        }
        return types
    }

    /**
     * Redraws the existing items without requesting new data.
     */
    override fun onAlarmRefresh() {
        alarmAdapter?.notifyDataSetChanged()
    }

    fun setOnAlarmClickLinstener(linstener: CameraFrgAlarmAdapter.OnAlarmClickLinstener?){
        mLinstener = linstener
    }

    /**
     * Unregistering stops onAlarmRefresh calls; the view must be refreshed again to register and
     * show alarms.
     */
    fun onRelease(){
        AlarmRefreshManager.getInstance().unregister(this)
        alarmAdapter?.setData(null)
    }
}
