/*
 * Shows search-history keywords as tags in a flow layout and reports taps to an ItemClickListener.
 * The constructor inflates the binding and then wires the adapter and all handlers, so they exist
 * as soon as the view is built. setData hands keywords to the adapter, which inflates one item
 * view per keyword. Tapping a tag passes its keyword to the listener, and the delete icon asks the
 * listener to clear history. A layout listener shows the arrow only while the flow layout is
 * limited and overflowing; tapping the arrow lifts the limit.
 */
package com.prilalix.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dortavio.camera.R
import com.dortavio.camera.databinding.ViewSearchHistoryBinding
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class SearchHistoryView : LinearLayout {
    var mBinding: ViewSearchHistoryBinding? = null
    var TAG:String= SearchHistoryView::class.java.simpleName
    var historuKeywordList: ArrayList<String> = ArrayList()
    var historyKeyAdapter:TagAdapter<String>?=null

    constructor(context:Context): this(context,null)

    constructor(context:Context,attrbutSet:AttributeSet?): this(context,attrbutSet,0)

    constructor(context:Context,attrbutSet:AttributeSet?,defStyleAttr:Int): super(context,attrbutSet,defStyleAttr){
        // Inflated into this view with attachToRoot true; it must run first because
        // initHistoryRecyclerView does nothing while mBinding is null.
        mBinding = ViewSearchHistoryBinding.inflate(LayoutInflater.from(context), this, true)
        initHistoryRecyclerView()
    }

    private fun initHistoryRecyclerView() {
        mBinding?.let { binding  ->
            historyKeyAdapter = object : TagAdapter<String>() {
                override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                    // Not attached here because the FlowLayout adds the returned view itself; the
                    // cast below requires the item layout's root to be a RelativeLayout, otherwise
                    // it throws ClassCastException.
                    var view: View = LayoutInflater.from(context).inflate(R.layout.adapter_search_dev_key,binding.flKeywordFlowLay,false)
                    (view as RelativeLayout).findViewById<TextView>(R.id.tv_keyword).setText(t)
                    Log.i(TAG, "getView() => "+t)
                    return view
                }
            }
            binding.flKeywordFlowLay.adapter = historyKeyAdapter
            binding.flKeywordFlowLay?.setOnTagClickListener{v: View?, p: Int, parent: FlowLayout? ->
                var keyword: String? = historyKeyAdapter?.getItem(p)
                mListener?.let { it.onItemClick(keyword) }
                false
            }

            // This listener is never removed, so arrow visibility is checked again on every layout
            // pass, including after setData.
            binding.flKeywordFlowLay.getViewTreeObserver().addOnGlobalLayoutListener {
                var overflow: Boolean = binding.flKeywordFlowLay.isOverFlow()
                if (binding.flKeywordFlowLay.isLimit() && overflow) {
                    binding.ivKeywordArrow.setVisibility(View.VISIBLE)
                } else {
                    binding.ivKeywordArrow.setVisibility(View.GONE)
                }
            }

            //点击关键字箭头显示收起
            binding.ivKeywordArrow.setOnClickListener {
                // Once unlimited, isLimit() returns false, so the next layout pass hides the arrow
                // while all tags are shown.
                binding.flKeywordFlowLay.setLimit(false)
                historyKeyAdapter?.notifyDataChanged()
            }
            //点击清空历史记录
            binding.ivDelKeyword.setOnClickListener {
                mListener?.let { it.onClearSearchHistory() }
            }
        }
    }

    var mListener : ItemClickListener? =null

    //接口回调
    interface ItemClickListener {
        fun onItemClick(item: String?)
        fun onClearSearchHistory()
    }

    //方法的set供外部调用,同样构造一个外部类对象调用即可
    fun setOnItemClickListener(listener:ItemClickListener){
        this.mListener=listener;
    }

    fun setData(keywords:List<String>){
        historyKeyAdapter?.setData(keywords)
    }

}
