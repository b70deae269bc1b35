/*
 * Shows a paged list of system notices with pull-to-refresh, load-more when the list reaches the
 * bottom, tap to open and mark read, and long-press delete through a popup. SystemNoticeViewModel
 * runs the page and delete requests, and the answers come back through two LiveData observers
 * registered in initData. The fields load_data_type, indexPage and noMoreLoad are set by onRefresh
 * and onLoadMore before each request; onResultSystemNotices reads them to decide whether to
 * replace or append the list. The loadTip view's visibility serves as the "request in flight" flag
 * that keeps refresh and load-more from overlapping. initViews must run before initData, because
 * the observers use the adapter and the dialog that initViews creates.
 */
package com.dortavio.camera.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.kotlin.presenter.notices.SystemNoticeViewModel
import com.prilalix.views.DeleteSysMsgWindow
import com.prilalix.views.LoadingDialog
import com.prilalix.views.ScrollViewPager
import com.prilalix.views.linear.MLinearLayoutManager
import com.dortavio.camera.HomeActivity
import com.dortavio.camera.R
import com.dortavio.camera.activity.msgs.SystemNoticeActivity
import com.dortavio.camera.adapter.SystemNoticeAdapter
import com.dortavio.camera.bean.notices.SystemNotice
import com.dortavio.camera.bean.notices.SystemNoticesBeans
import com.dortavio.camera.databinding.FragmentSystemSessageBinding
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.LogUtil
import com.dortavio.camera.utils.ToastUtils
import java.util.ArrayList

class SystemMessageFragment : Fragment(), SystemNoticeAdapter.OnClickNoticeItemListener,
    DeleteSysMsgWindow.OnClickDeleteListener,
    SwipeRefreshLayout.OnRefreshListener {

    private val TAG = SystemMessageFragment::class.java.simpleName
    private var binding: FragmentSystemSessageBinding? = null
    var severNoticeAdapter: SystemNoticeAdapter? = null
    /**
     * A page shorter than this marks the end of the data: if 20 are asked for and 13 come back,
     * noMoreLoad becomes true.
     */
    private val PAGE_SIZE = 20
    /**
     * Zero-based page number, reset to 0 on refresh and incremented before each load-more.
     */
    private var indexPage = 0
    var sNoticeViewModel: SystemNoticeViewModel? = null
    private var load_data_type = 0  //0-刷新，1-加载更多
    private var noMoreLoad = false //下拉加载时有没有更多数据
    /**
     * Lets loadData show the dialog and refresh only on its first call.
     */
    private var isFristIntoScreen = true
    /**
     * Written by the long-press and delete callbacks, and read by the delete observer to decide
     * which row to remove.
     */
    var delItemPostion = 0 //删除item的位置
    private var delSysMsgWindow: DeleteSysMsgWindow? = null
    private var mlinearManager: MLinearLayoutManager? = null
    var loadingDialog: LoadingDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is assigned just above, so the !! here cannot fail.
        binding = FragmentSystemSessageBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        initData()
    }
    override fun onResume() {
        super.onResume()
        LogUtil.i(TAG,"== onResume ==")
    }


    protected fun initViews() {
        LogUtil.i(TAG,"== initListeners ==")
        // The adapter starts empty and is filled by the first refresh result.
        severNoticeAdapter = SystemNoticeAdapter(activity, ArrayList<SystemNotice>())
        mlinearManager = MLinearLayoutManager(activity)
        binding?.severNoticeRv?.layoutManager = mlinearManager
        binding?.severNoticeRv?.adapter = severNoticeAdapter;
        severNoticeAdapter?.setOnClickNoticeItemListener(this)
        loadingDialog = LoadingDialog(activity)

        // The loading dialog shown here is dismissed by the result observer in initData.
        binding?.llRefreshBtn?.setOnClickListener {
            loadingDialog?.show()
            onRefresh()
        }

        binding?.refreshLayout?.setColorSchemeColors(
            ContextCompat.getColor(HomeActivity.getInstance(), R.color.style_blue_2_color),
            ContextCompat.getColor(HomeActivity.getInstance(), R.color.style_blue_1_color)
        )
        binding?.refreshLayout?.setOnRefreshListener(this)

        binding?.severNoticeRv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Holds the direction of the last onScrolled call, so a list that settles at the
            // bottom after an upward scroll does not trigger load-more.
            var isSlidingToLast = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val manager = recyclerView.layoutManager as LinearLayoutManager?
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的ItemPosition
                    val lastVisibleItem = manager!!.findLastCompletelyVisibleItemPosition()
                    val totalItemCount = manager.itemCount

                    // 判断是否滚动到底部
                    if (lastVisibleItem == totalItemCount - 1 && isSlidingToLast) {
                        //加载更多功能的代码
                        if (binding?.refreshLayout?.isRefreshing == true)
                            return

                        if (noMoreLoad) {
                            ToastUtils.MyToastCenter(getString(R.string.dy_no_data))
                        } else {
                            //没有正在加载时才加载更多
                            if(binding?.loadTip?.visibility == View.GONE) {
                                binding?.loadTip?.visibility = View.VISIBLE
                                onLoadMore()
                            }
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //dy大于0表示，向下滚动
                isSlidingToLast = dy > 0
            }
        })
    }

    override fun onRefresh() {
        // loadTip is null while binding is null, so no request is made.
        if(binding?.loadTip == null){
            return
        }
        //判断是否在加载数据，如果是，则不让刷新
        if(binding?.loadTip?.visibility != View.GONE){
            binding?.refreshLayout?.isRefreshing = false

            ToastUtils.MyToastCenter(getString(R.string.tv_getting_cloud_alarm_data))
            return
        }

        load_data_type = 0
        indexPage = 0
        noMoreLoad = false //下拉刷新时数据重置
        // A refresh always asks for page 0. If the ViewModel is not yet created, the safe call
        // makes this do nothing.
        sNoticeViewModel?.getSysNoticeList(this,0,PAGE_SIZE)
    }

    override fun onStop() {
        super.onStop()
        // Re-arms the single-open guard in onItemClick, for example once SystemNoticeActivity has
        // covered this screen.
        Constants.ISCLICK = true
    }

    fun onLoadMore(){
        LogUtil.i(TAG,"-- 上拉加载 --")
        load_data_type = 1
        // Incremented before the request, so the first load-more after a refresh asks for page 1.
        indexPage++
        sNoticeViewModel?.getSysNoticeList(this,indexPage,PAGE_SIZE)
    }

    protected fun initData() {
        LogUtil.i(TAG,"== initData ==")

        // The observers are tied to viewLifecycleOwner, so they stop delivering when the view is
        // destroyed.
        sNoticeViewModel = ViewModelProvider(this).get(SystemNoticeViewModel::class.java)
        sNoticeViewModel?.delSystemNotice?.observe(
            viewLifecycleOwner,
            Observer {
                // Only code 2000 removes the row at delItemPostion; any other code shows an error
                // toast. The dialog is closed in both cases.
                if (it.code == 2000) {
                    severNoticeAdapter?.removeAt(delItemPostion)
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.net_err_and_try))
                }
                loadingDialog?.dismiss()
            })
        sNoticeViewModel?.resultSystemNotices?.observe(
            viewLifecycleOwner,
            Observer {
                // Both loading indicators and the loadTip flag are cleared before the result is
                // handled, whether it succeeded or failed.
                binding?.refreshLayout?.isRefreshing = false
                binding?.loadTip?.visibility = View.GONE
                loadingDialog?.dismiss()
                onResultSystemNotices(it)
            })
    }

    fun loadData(){
        if(isFristIntoScreen){
            loadingDialog?.show()
            onRefresh()
        }

        isFristIntoScreen = false
    }

    companion object {
        @JvmStatic
        fun newInstance() = SystemMessageFragment()
    }


    // ================== 获取系统消息结果，更新UI ===================
    fun onResultSystemNotices(systemNotices: SystemNoticesBeans?){
        try {
            if (systemNotices != null && systemNotices.code == 2000) {
                val dataBeans: List<SystemNotice> = systemNotices.data
                // noMoreLoad is recomputed on every successful page, including refreshes.
                noMoreLoad = dataBeans.size < PAGE_SIZE  //上拉加载时数据相对刷新大小,是否有更多数据
                if (dataBeans.size > 0) {//有数据
                    binding?.rlMainItemLay?.visibility = View.VISIBLE
                    binding?.nullAlarmsLay?.visibility = View.GONE
                    // 0 replaces the adapter data; 1 appends the page to it.
                    if (load_data_type == 0) //刷新
                        severNoticeAdapter?.setRefreshData(dataBeans)
                    else
                        severNoticeAdapter?.setLoadMoreData(dataBeans)
                } else { //没有数据
                    // An empty load-more page leaves the list unchanged. Only an empty refresh
                    // clears the list and shows the blank placeholder.
                    if (load_data_type == 0) {
                        severNoticeAdapter?.setRefreshData(ArrayList())
                        binding?.rlMainItemLay?.visibility = View.GONE
                        binding?.nullAlarmsLay?.visibility = View.VISIBLE
                        binding?.ivNullAlarm?.setImageResource(R.mipmap.blank_img_new)
                        binding?.tvErrMsg?.setText(R.string.sever_no_notice)
                    }
                }
            } else {
                // A failed result hides the list and shows the network placeholder, even when it
                // answers a load-more.
                ToastUtils.MyToastCenter(getString(R.string.net_err))
                binding?.rlMainItemLay?.visibility = View.GONE
                binding?.nullAlarmsLay?.visibility = View.VISIBLE
                binding?.ivNullAlarm?.setImageResource(R.mipmap.blank_img_network)
                binding?.tvErrMsg?.setText(R.string.net_err_and_try)
            }
        }catch (e:Exception){
            // An exception during the UI update is printed and dropped, leaving the views as they
            // were.
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onItemClick(data: SystemNotice?) {
        // Constants.ISCLICK lets the detail screen open only once until onStop sets it true again.
        if(data != null && Constants.ISCLICK) {
            Constants.ISCLICK = false
            val intent = Intent(activity, SystemNoticeActivity::class.java)
            intent.putExtra("system_notice", data)
            startActivity(intent)
        }

        //点击设置已读
        data?.let {
            // The mark-read request goes out on every tap with non-null data, even when the detail
            // screen is not opened.
            val noticeIdList = ArrayList<String>()
            noticeIdList.add(it.id)
            sNoticeViewModel?.setSysNoticeModify(this,noticeIdList,1) //1-设置已读
        }
    }


    override fun onDelItemClick(data: SystemNotice?,position:Int) {
        // The position is recorded before delegating to the one-argument overload, which sends the
        // delete.
        delItemPostion = position
        onDelItemClick(data)
    }

    override fun onDelItemClick(dataBean: SystemNotice?) {
        dataBean?.let {
            loadingDialog?.show()
            // The delete is keyed by alarm_type and sub_alarm_type, not by id. The delete observer
            // dismisses the dialog.
            sNoticeViewModel?.delSystemNotice(this, it.alarm_type, it.sub_alarm_type)
        }
    }

    override fun onItemLongClick(v:View?,localPy:IntArray?,data: SystemNotice?,position: Int) {
        LogUtil.i(TAG,"长按事件")
        delItemPostion = position
        if(delSysMsgWindow == null){
            // The popup is created once and reused, with this fragment as its delete listener.
            delSysMsgWindow = DeleteSysMsgWindow(activity)
            delSysMsgWindow!!.setOnClickDeleteListener(this)
        }

        // Scrolling in the list, the layout manager and the pager is disabled while the popup is
        // open, and re-enabled by the dismiss listener below.
        binding?.severNoticeRv?.setScrollEnable(false)
        mlinearManager?.setScrollEnabled(false)
        ScrollViewPager.enableScroll = false

        severNoticeAdapter?.showSetPop(data?.id)
        delSysMsgWindow?.setCurrentData(data)
        delSysMsgWindow?.setOnDismissListener {
            severNoticeAdapter?.dismissed()
            binding?.severNoticeRv?.setScrollEnable(true)
            mlinearManager?.setScrollEnabled(true)
            ScrollViewPager.enableScroll = true
        }
        // localPy gives the x and y position passed to showAtLocation. When it is null, no popup
        // is shown.
        localPy?.let {
            delSysMsgWindow?.showAtLocation(v, Gravity.NO_GRAVITY, it[0], it[1])
        }
    }

}
