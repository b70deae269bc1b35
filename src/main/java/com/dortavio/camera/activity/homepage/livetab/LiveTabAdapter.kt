/*
 * Binds a row of tab items, each showing a label and a top icon chosen by its numeric type, with
 * one item drawn as selected. The adapter keeps its own copy of the initial list to size the
 * items. `choosePos` is compared with each holder's position during binding to decide the selected
 * look. Item widths divide the screen evenly for up to five items, or use a fixed fraction for
 * more. Changing `choosePos` only shows after the affected items are bound again.
 */
package com.dortavio.camera.activity.homepage.livetab

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dortavio.camera.R

/**
 * Hands the list to `BaseQuickAdapter` as its data with layout `item_livetab`, and also copies it
 * into `mList`, so `data` must be non-null.
 */
class LiveTabAdapter(private val mContext: Context, data: List<LiveTabData>?) :
    BaseQuickAdapter<LiveTabData, BaseViewHolder>(R.layout.item_livetab, data as MutableList<LiveTabData>?) {

    /**
     * Snapshot taken at construction; its size alone drives the item width in `convert`, even if
     * the adapter's data changes later.
     */
    private val mList: MutableList<LiveTabData> = mutableListOf()
    /**
     * Adapter position of the item drawn as selected; it starts at 0, so the first item is
     * selected until this is changed.
     */
    var choosePos: Int = 0

    init {
        mList.addAll(data!!)
    }

    override fun convert(baseViewHolder: BaseViewHolder, data: LiveTabData) {
        // With five or fewer items, each item gets an equal share of the screen width. For
        // example, a 1080 px screen with 4 items gives 1080 / 4 = 270 px each.
        if (mList.size <= 5) {
            val width: Int = mContext.resources.displayMetrics.widthPixels / mList.size
            val params: ViewGroup.LayoutParams = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT)
            baseViewHolder.getView<View>(R.id.item_root).layoutParams = params
        } else {
            // With more than five items, each is 1/4.5 of the screen width, so 4.5 items fill the
            // screen. For example, 1080 / 4.5 = 240 px, truncated by `toInt`.
            val width = (mContext.resources.displayMetrics.widthPixels / 4.5f).toInt()
            val params: ViewGroup.LayoutParams = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT)
            baseViewHolder.getView<View>(R.id.item_root).layoutParams = params
        }
        // Recomputes the selection flag on every bind and writes it back into the item. The flag
        // therefore follows `choosePos` rather than any value set elsewhere.
        data.isSelected = choosePos == baseViewHolder.adapterPosition

        // The compound drawable is set on the view directly, while text and colour go through the
        // holder's helpers.
        val mTvTab: TextView = baseViewHolder.getView(R.id.tv_tab)
        // Types 1 to 7 each have their own label and icon pair. Selection switches to the icon
        // ending in `_pre` and the blue text colour, while the unselected state uses the plain
        // icon and grey text. A type outside 1 to 8 sets no text, icon or colour, so a recycled
        // view keeps what it showed before.
        if (data.type == 1) {
            baseViewHolder.setText(R.id.tv_tab, "直播")
            if (data.isSelected) {
                mTvTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_live_pre, 0, 0)
                baseViewHolder.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.style_blue_2_color))
            } else {
                mTvTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_live, 0, 0)
                baseViewHolder.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.style_gray_2_text_color_dark))
            }
        } else if (data.type == 2) { //云台
            baseViewHolder.setText(R.id.tv_tab, "云台")
            if (data.isSelected) {
                mTvTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_ptz_pre, 0, 0)
                baseViewHolder.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.style_blue_2_color))
            } else {
                mTvTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_ptz, 0, 0)
                baseViewHolder.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.style_gray_2_text_color_dark))
            }
        } else if (data.type == 3) {
            baseViewHolder.setText(R.id.tv_tab, "声光")
            if (data.isSelected) {
                mTvTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_light_pre, 0, 0)
                baseViewHolder.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.style_blue_2_color))
            } else {
                mTvTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_light, 0, 0)
                baseViewHolder.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.style_gray_2_text_color_dark))
            }
        } else if (data.type == 4) {
            baseViewHolder.setText(R.id.tv_tab, "云存")
            if (data.isSelected) {
                mTvTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_duration_pre, 0, 0)
                baseViewHolder.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.style_blue_2_color))
            } else {
                mTvTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_duration, 0, 0)
                baseViewHolder.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.style_gray_2_text_color_dark))
            }
        } else if (data.type == 5) {
            baseViewHolder.setText(R.id.tv_tab, "时光机")
            if (data.isSelected) {
                mTvTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_time_pre, 0, 0)
                baseViewHolder.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.style_blue_2_color))
            } else {
                mTvTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_time, 0, 0)
                baseViewHolder.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.style_gray_2_text_color_dark))
            }
        } else if (data.type == 6) {
            baseViewHolder.setText(R.id.tv_tab, "消息")
            if (data.isSelected) {
                mTvTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_news_pre, 0, 0)
                baseViewHolder.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.style_blue_2_color))
            } else {
                mTvTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_news, 0, 0)
                baseViewHolder.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.style_gray_2_text_color_dark))
            }
        } else if (data.type == 7) {
            baseViewHolder.setText(R.id.tv_tab, "回放")
            if (data.isSelected) {
                mTvTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_playback_pre, 0, 0)
                baseViewHolder.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.style_blue_2_color))
            } else {
                mTvTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_playback, 0, 0)
                baseViewHolder.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.style_gray_2_text_color_dark))
            }
        } else if (data.type == 8) {
            // Type 8 uses the same `live_tab_btn_sort` icon in both states, so only the text
            // colour shows its selection.
            baseViewHolder.setText(R.id.tv_tab, "排序")
            if (data.isSelected) {
                mTvTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_sort, 0, 0)
                baseViewHolder.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.style_blue_2_color))
            } else {
                mTvTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_sort, 0, 0)
                baseViewHolder.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.style_gray_2_text_color_dark))
            }
        }
    }

}
