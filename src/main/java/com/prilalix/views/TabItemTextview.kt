/*
 * Wraps one inflated text child and stores each value it is given in a field before applying it,
 * so the text can be applied again when the view is re-attached. The constructor records a bold
 * typeface and a dark color but does not push them to the child; only the setters do.
 */
package com.prilalix.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.dortavio.camera.R
import com.dortavio.camera.databinding.TabItemLayoutBinding
import com.dortavio.camera.utils.LogUtil

class TabItemTextview : LinearLayout {

    private var TAG:String="TabItemTextview"
    private var mBinding: TabItemLayoutBinding? = null
    private var mTextSize:Float=15f
    private lateinit var mTypeface: Typeface
    private var mTextColr:Int=0
    private var textString:String?=null

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrbutSet: AttributeSet?) : this(context, attrbutSet, 0)

    constructor(context: Context, attrbutSet: AttributeSet?, defStyleAttr: Int) : super(context, attrbutSet, defStyleAttr) {
        mTypeface= Typeface.DEFAULT_BOLD
        // Stored here as a resolved color int, whereas setTextColor stores the resource id it
        // receives.
        mTextColr=ContextCompat.getColor(getContext(), R.color.style_text_color_dark)

        mBinding = TabItemLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setText(text: String?) {
        textString=text
        mBinding?.let {
            it.tabItemTextview?.let {
                it.setText(textString)
            }
        }
    }
    /**
     * Takes a color resource id, not a color int, because the id is resolved through
     * ContextCompat.getColor before it is applied.
     */
    fun setTextColor(id: Int) {
        mTextColr=id
        mBinding?.let {
            it.tabItemTextview?.let { it.setTextColor(ContextCompat.getColor(getContext(), id)) }
        }
    }
    fun setTypeface(tf: Typeface) {
        mTypeface=tf
        mBinding?.let {
            it.tabItemTextview?.let {  it.typeface=mTypeface }
        }
    }

    fun setTextSize(textSize:Float) {
        // The value is passed unchanged to the child's single-argument setTextSize.
        mTextSize=textSize
        mBinding?.let {
            it.tabItemTextview?.let {  it.setTextSize(mTextSize) }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogUtil.i(TAG,"== onAttachedToWindow =="+textString)
        // Reapplies the stored text on every attach; when the stored text is null, the child is
        // left as it is.
        textString?.let {
            mBinding?.let {
                it.tabItemTextview?.let {
                    it.setText(textString)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtil.i(TAG,"== onDetachedFromWindow =="+textString)
    }

}
