/*
 * Shows a cloud storage tip as one of three states: add plan, buy package or receive package. Each
 * show method makes exactly one of the three tip texts visible. The buy button is visible only in
 * the buy and receive states. A click on that button goes to whichever listener was set last.
 */
package com.prilalix.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dortavio.camera.databinding.ViewTurationStorageTipBinding

/**
 * 云存储提示视图
 */
class TurationStorageTipView : LinearLayout {

    //日志输出标志
    private var TAG = TurationStorageTipView::class.java.simpleName
    private var mBinding: ViewTurationStorageTipBinding? = null

    private var mListener: OnBuyPackgeListener? = null

    interface OnBuyPackgeListener{
        fun OnBuyPackge()
    }

    constructor(context: Context) : this(context,null)
    constructor(context: Context, attrs: AttributeSet?) : this(context,attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        // Inflating with attachToParent set to true adds the layout's views as children of this
        // LinearLayout, so the binding's views are this view's own content.
        mBinding = ViewTurationStorageTipBinding.inflate(inflater,this,true)
        mBinding?.apply {
            butBuy.setOnClickListener {
                // The listener is read when the click happens, so one set after construction still
                // receives clicks; with none set the click does nothing.
                mListener?.OnBuyPackge()
            }
        }
    }

    fun showAddPlanUI(){
        mBinding?.tvAddPlanTip?.visibility = View.VISIBLE
        mBinding?.tvBuyPackageTip?.visibility = View.GONE
        mBinding?.tvReceivePackageTip?.visibility = View.GONE
        mBinding?.butBuy?.visibility = View.GONE
    }
    fun showBuyPackageUI(){
        mBinding?.tvAddPlanTip?.visibility = View.GONE
        mBinding?.tvBuyPackageTip?.visibility = View.VISIBLE
        mBinding?.tvReceivePackageTip?.visibility = View.GONE
        mBinding?.butBuy?.visibility = View.VISIBLE
    }
    fun showReceivePackageUI(){
        mBinding?.tvAddPlanTip?.visibility = View.GONE
        mBinding?.tvBuyPackageTip?.visibility = View.GONE
        mBinding?.tvReceivePackageTip?.visibility = View.VISIBLE
        mBinding?.butBuy?.visibility = View.VISIBLE
    }

    /**
     * Passing null clears the listener, after which buy clicks are ignored.
     */
    fun setOnBuyPackgeListener(listener: OnBuyPackgeListener?){
        this.mListener = listener
    }
}
