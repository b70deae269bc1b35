/*
 * A playback header view that inflates a layout holding one tip text. Each public method replaces
 * that text with one memory-card state message, so the last call decides what is shown. Nothing
 * here hides the view or clears the text.
 */
package com.prilalix.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dortavio.camera.R
import com.dortavio.camera.databinding.ViewRulerCardPlayStateBinding
import com.dortavio.camera.utils.LogUtil

/**
 * @desc 回放视频顶部提示信息视图
 */
class RulerCardPlayStateView : LinearLayout {
    private var TAG = RulerCardPlayStateView::class.java.simpleName
    private var mBinding: ViewRulerCardPlayStateBinding? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mBinding = ViewRulerCardPlayStateBinding.inflate(LayoutInflater.from(context), this, true)
    }

    //没有插卡
    fun showNoMemoryCard() {
        LogUtil.i(TAG, "没有插卡")
        // The first two states also write a log line under the class's simple name.
        mBinding?.tvAlarmTip?.text = context.getString(R.string.tv_no_card_text)
    }

    //存储卡异常
    fun showMemoryCardException() {
        LogUtil.i(TAG, "存储卡异常")
        mBinding?.tvAlarmTip?.text = context.getString(R.string.tv_tfcard_exception)
    }

    //存储卡需要格式化
    fun showNeedsBeFormat() {
        // Uses the same text as showMemoryCardException and logs nothing, so the two states look the
        // same to the user.
        mBinding?.tvAlarmTip?.text = context.getString(R.string.tv_tfcard_exception)
    }
}
