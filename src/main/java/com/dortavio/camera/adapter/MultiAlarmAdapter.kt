/*
 * Shows alarm records in a list with three row layouts: a full alarm row, a no-alarm row and a
 * load-failed row. Only the alarm row is filled with content: time, a type icon and label, the
 * source device, a thumbnail and the read, unread and selected styling. Two groups of shared state
 * drive the styling. isReadModel and readAlarmId pick the highlighted row, while isSelectModel,
 * selectAlarmMap and selectAllState drive multi-select. The public setters change that state and
 * then call notifyDataSetChanged so every row is bound again. A row click goes through
 * onItemClick, which toggles the selection or marks the alarm read and then reports to
 * OnClickAlarmItemListener.
 */
package com.dortavio.camera.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilalix.decrypt.EncryptedImageView
import com.prilalix.player.tools.AbilityTools
import com.dortavio.camera.BaseApplication
import com.dortavio.camera.R
import com.dortavio.camera.bean.AlarmsBean
import com.dortavio.camera.bean.DevListSortBean
import com.dortavio.camera.tools.UserDevicesManager
import com.dortavio.camera.utils.AlarmsComparator
import com.dortavio.camera.utils.ClickEventFrequency
import com.dortavio.camera.utils.DateUtil
import com.dortavio.camera.utils.GlideUtil
import com.dortavio.camera.utils.LogUtil
import com.dortavio.camera.utils.SharedPreferUtils
import java.io.File
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

/**
 * mContext supplies the string resources, while the colours and drawables come from
 * BaseApplication.getContext().
 */
class MultiAlarmAdapter(var mContext: Context) : BaseMultiItemQuickAdapter<AlarmsBean, BaseViewHolder>(null) {

    private val TAG = javaClass.simpleName

    private var itemListener: OnClickAlarmItemListener? = null
    /**
     * When true, the row whose alarmId equals readAlarmId gets the blue read style. setReadModel
     * does not rebind, so a change shows at the next bind; setReadAlarmId turns it on and rebinds.
     */
    private var isReadModel: Boolean = false

    /**
     * 是否选中整页数据
     */
    private var selectAllState: Int = 0
    /**
     * Set by a click in read mode and cleared by a click outside it, so at most one row carries
     * the highlighted style.
     */
    private var readAlarmId: String? = null
    /**
     * Shows the iv_del_select check icon on every row and makes clicks toggle the selection. When
     * it is false, reading selectData empties selectAlarmMap and returns null.
     */
    private var isSelectModel: Boolean = false

    /**
     * 选中的报警消息(客户端)
     */
    private val selectAlarmMap: ConcurrentMap<String, Boolean> = ConcurrentHashMap()

    private var currentAlarm: AlarmsBean? = null
    /**
     * selectData reuses this one list: it clears and refills it on every read, so a list a caller
     * kept from an earlier read changes too.
     */
    private val selectAlarmsId = ArrayList<String>()

    /**
     * The keys 0, 1 and 2 are matched against each AlarmsBean's item type to choose the row
     * layout, and convert branches on the same numbers.
     */
    init {

        addItemType(0, R.layout.item_alarm_main)
        addItemType(1, R.layout.item_cloud_no_alarm)
        addItemType(2, R.layout.item_get_alarms_failed)

    }

    /**
     * Types 1 and 2 are fixed layouts that need no data, so only the remaining type reaches
     * convertItemView and gets bound.
     */
    override fun convert(holder: BaseViewHolder, item: AlarmsBean) {
        when (holder.itemViewType) {
            1 -> {
                print("x == 1")
            }
            2 -> {
                print("x == 2")
            }
            else -> {
                LogUtil.i(TAG, "holder.layoutPosition = ${holder.layoutPosition} , position = ${holder.position}")
                convertItemView(holder, item)
            }
        }
    }

    /**
     * 设置列表显示的数据
     */
    protected fun convertItemView(viewHolder: BaseViewHolder, data: AlarmsBean) {
        // 报警时间
        viewHolder.setText(
                R.id.tv_alarm_time,
                DateUtil.getStringDateByLong(data.alarmTime, DateUtil.DEFAULT_M_D_FORMAT)
        )
        // getAlarmTypeName also sets the iv_alarm_type icon as a side effect and returns an empty
        // label when the type and subtype pair is not recognised.
        viewHolder.setText(R.id.tv_alarm_type, getAlarmTypeName(viewHolder, data))

        val deviceSn = data.deviceSn
        // Devices of type 4 also show a one-based channel number. For example, channelNo 0 is
        // formatted as 1 through tv_channel_num. getDevType returns -1 for an unknown device,
        // which takes the plain branch.
        when (getDevType(deviceSn)) {
            // 该类型设备额外显示通道号
            4 -> {
                val channel = mContext?.run {
                    String.format(Locale.CHINA, mContext.getString(R.string.tv_channel_num), data.channelNo + 1)
                }
                // The text is come_from, then the channel text, then devName, joined with no
                // separator other than what the resources contain.
                viewHolder.setText(R.id.tv_dev_name, mContext?.getString(R.string.come_from) + channel + data.devName)
            }
            else -> {
                viewHolder.setText(R.id.tv_dev_name, mContext?.getString(R.string.come_from) + data.devName)
            }
        }
        setAlarmImageView(viewHolder, data)

        val rlImage = viewHolder.getView<RelativeLayout>(R.id.rl_alarm_image_lay)
        val viewCircle = viewHolder.getView<View>(R.id.circle_point_view)

        // The highlighted read style applies only in read mode, and only to the one alarm last
        // clicked or set through setReadAlarmId.
        if (isReadModel && readAlarmId != null && readAlarmId == data.alarmId) {
            // 如果当前的报警是已点击的报警消息，设置为已读样式UI
            rlImage.setBackgroundColor(ContextCompat.getColor(BaseApplication.getContext(), R.color.style_blue_2_color))
            // All three labels, the image background and the dot share one highlight colour, so
            // the clicked alarm stands out whatever its status.
            viewHolder.setTextColor(R.id.tv_alarm_time, ContextCompat.getColor(BaseApplication.getContext(), R.color.style_blue_2_color))
            viewHolder.setTextColor(R.id.tv_alarm_type, ContextCompat.getColor(BaseApplication.getContext(), R.color.style_blue_2_color))
            viewHolder.setTextColor(R.id.tv_dev_name, ContextCompat.getColor(BaseApplication.getContext(), R.color.style_blue_2_color))
            viewCircle.background = ContextCompat.getDrawable(BaseApplication.getContext(), R.drawable.circle_blue_10)
        } else {
            // 设置为未读
            rlImage.setBackgroundColor(ContextCompat.getColor(BaseApplication.getContext(), R.color.transparent))
            // The type and device labels are always dark here; only the time colour and the dot
            // change with status.
            viewHolder.setTextColor(R.id.tv_alarm_type, ContextCompat.getColor(BaseApplication.getContext(), R.color.style_dark_text_color))
            viewHolder.setTextColor(R.id.tv_dev_name, ContextCompat.getColor(BaseApplication.getContext(), R.color.style_dark_text_color))

            // 为0则表示未读，其他表示已读
            if (data.status == 0) {
                viewHolder.setTextColor(R.id.tv_alarm_time, ContextCompat.getColor(BaseApplication.getContext(), R.color.style_yellow_1_color))
                viewCircle.background = ContextCompat.getDrawable(BaseApplication.getContext(), R.drawable.circle_point)
            } else {
                viewHolder.setTextColor(R.id.tv_alarm_time, ContextCompat.getColor(BaseApplication.getContext(), R.color.style_gray_2_text_color))
                viewCircle.background = ContextCompat.getDrawable(BaseApplication.getContext(), R.drawable.circle_point_gray)
            }
        }
        // 是否显示删除按钮
        if (isSelectModel) {
            viewHolder.setVisible(R.id.iv_del_select, true)
        } else {
            viewHolder.setVisible(R.id.iv_del_select, false)
        }

        // A row counts as selected only when its id maps to true. Entries removed by a click or
        // deselectAll fall back to the plain icon.
        if (selectAlarmMap.containsKey(data.alarmId) && selectAlarmMap[data.alarmId] == true) {
            // 报警消息被选中
            viewHolder.setImageResource(R.id.iv_del_select, R.mipmap.news_edit_choice_pre)
        } else {
            // 未被选中
            viewHolder.setImageResource(R.id.iv_del_select, R.mipmap.news_edit_choice)
        }

        // 是否显示录像
        if (TextUtils.isEmpty(data.recordUrl) && TextUtils.isEmpty(data.videoUrl)) {
            // The video mark shows when either recordUrl or videoUrl is non-empty.
            viewHolder.setVisible(R.id.iv_video_type, false)
        } else {
            viewHolder.setVisible(R.id.iv_video_type, true)
        }

        // The listener is replaced at every bind, so it always holds the current data.
        // adapterPosition is read at click time, so the reported position matches the list after
        // any inserts or removals.
        viewHolder.getView<RelativeLayout>(R.id.rl_alarm_main_lay)
            .setOnClickListener {
                // The click is passed on only when ClickEventFrequency.enableClick(100) allows it,
                // which filters out rapid repeated taps.
                if (ClickEventFrequency.enableClick(100)) {
                    this.onItemClick(data, viewHolder.adapterPosition)
                }
            }
    }

    /**
     * The two image views share one slot, and only one is visible at a time. Both branches follow
     * the same order: the remote imageUrl first, then a local cached path, then a placeholder.
     * Encrypting devices load through EncryptedImageView, while the others load through GlideUtil.
     */
    private fun setAlarmImageView(viewHolder: BaseViewHolder, data: AlarmsBean) {
        // 支持视频加密
        var encImageView = viewHolder.getView<EncryptedImageView>(R.id.iv_alarm_image)
        val imageView = viewHolder.getView<ImageView>(R.id.iv_alarm_image_def)

        val deviceSn = data.deviceSn
        // The same device lookup is used by getDevType. The result decides which view and loader
        // this row uses.
        val devInfo = UserDevicesManager.getInstance().getDeviceBySn(deviceSn)
        /**
         * 支持视频加密
         */
        if (AbilityTools.isSupportVideoEncryption(devInfo)) {
            encImageView.visibility = View.VISIBLE
            imageView.visibility = View.GONE
            LogUtil.i(TAG, "视频加密设备 ：${devInfo.dev_name} , type : ${devInfo.type}")

            // The overlay tip says the video is encrypted when any video or record URL exists, and
            // that the image is encrypted otherwise.
            if (TextUtils.isEmpty(data.videoUrl) && TextUtils.isEmpty(data.recordUrl)) {
                encImageView.setTipText(mContext?.getString(R.string.tv_image_encrypted))
            } else {
                encImageView.setTipText(mContext?.getString(R.string.tv_video_encrypted))
            }
            // ImageUrl
            if (TextUtils.isEmpty(data.imageUrl) || "/null" == data.imageUrl) {
                // LocalPath
                if (data.devImagePath == null) {
                    // With no local path, the literal marker "/null" in imageUrl together with no
                    // video shows the no-cloud image. For example, imageUrl "/null" with empty
                    // videoUrl and recordUrl gives pl_img_no_cloud, while an empty imageUrl gives
                    // pl_img_home.
                    if ("/null" == data.imageUrl && TextUtils.isEmpty(data.videoUrl) && TextUtils.isEmpty(data.recordUrl)) {
                        encImageView.setImageResource(R.mipmap.pl_img_no_cloud)
                    } else {
                        LogUtil.i(TAG, "默认报警图片， 来自 : " + data.devName)
                        encImageView.setImageResource(R.mipmap.pl_img_home)
                    }
                } else {
                    // A non-null devImagePath means a locally stored image. Here the marker
                    // "/null" picks the no-card placeholder, and any other value triggers a lookup
                    // of the cached file path.
                    viewHolder.setVisible(R.id.rl_alarm_image_lay, true)
                    if ("/null" == data.devImagePath) {
                        encImageView.setImageResource(R.mipmap.pl_img_event_nocard)
                    } else {
                        // The cached file path is stored in the "ddeye" preferences under the
                        // alarm id. An empty result means nothing was cached.
                        val localFile = SharedPreferUtils.read("ddeye", data.alarmId, "")
                        if (TextUtils.isEmpty(localFile)) {
                            LogUtil.i(TAG, "4G 报警没有本地缓存， 来自 : " + data.devName)
                            encImageView.setImageResource(R.mipmap.pl_img_event)
                        } else {
                            val f4GCache = File(localFile)
                            // A file that is missing or empty counts as no cache, so a partly
                            // written or truncated file is never shown.
                            if (f4GCache.exists() && f4GCache.length() > 0) {
                                LogUtil.i(TAG, "4G 报警有本地缓存， 来自 : ${data.devName} , ImageUrl : $localFile")
                                // The default resource is set before the path so the view has a
                                // fallback if decoding the file fails.
                                encImageView.setDefaultImageRes(R.mipmap.pl_img_event)
                                encImageView.setImageResource(localFile)
                            } else {
                                LogUtil.i(TAG, "4G 报警没有本地缓存， 来自 : " + data.devName)
                                encImageView.setImageResource(R.mipmap.pl_img_event)
                            }
                        }
                    }
                }
            } else {
                LogUtil.i(TAG, "来自 : ${data.devName} , ImageUrl : ${data.imageUrl}")
                // The device serial number and alarm id go along with the URL so the view can
                // fetch and decrypt the image itself, with pl_img_home as the fallback.
                encImageView.setEncryptedData(data.deviceSn, data.alarmId, data.imageUrl, R.mipmap.pl_img_home)
            }
        } else {
            // This mirrors the encrypted branch step for step but draws into the plain ImageView
            // through GlideUtil. Keep the two branches in step when changing either one.
            encImageView.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            LogUtil.i(TAG, "不支持视频加密设备 ：" + data.devName)
            // ImageUrl
            if (TextUtils.isEmpty(data.imageUrl) || "/null" == data.imageUrl) {
                // LocalPath
                if (data.devImagePath == null) {
                    if ("/null" == data.imageUrl && TextUtils.isEmpty(data.videoUrl) && TextUtils.isEmpty(data.recordUrl)) {
                        GlideUtil.getInstance().load(mContext, imageView, R.mipmap.pl_img_no_cloud)
                    } else {
                        LogUtil.i(TAG, "默认报警图片， 来自 : " + data.devName)
                        GlideUtil.getInstance().load(mContext, imageView, R.mipmap.pl_img_home)
                    }
                } else {
                    viewHolder.setVisible(R.id.rl_alarm_image_lay, true)
                    if ("/null" == data.devImagePath) {
                        GlideUtil.getInstance().load(mContext, imageView, R.mipmap.pl_img_event_nocard)
                    } else {
                        val localFile = SharedPreferUtils.read("ddeye", data.alarmId, "")
                        if (TextUtils.isEmpty(localFile)) {
                            LogUtil.i(TAG, "4G 报警没有本地缓存， 来自 : " + data.devName)
                            GlideUtil.getInstance().load(mContext, imageView, R.mipmap.pl_img_event)
                        } else {
                            val f4GCache = File(localFile)
                            if (f4GCache.exists() && f4GCache.length() > 0) {
                                LogUtil.i(TAG, "4G 报警有本地缓存， 来自 : ${data.devName} , ImageUrl : $localFile")
                                // The cached file is loaded with pl_img_event as the placeholder,
                                // the same fallback used when no cache exists.
                                GlideUtil.getInstance().load(mContext, imageView, localFile, R.mipmap.pl_img_event)
                            } else {
                                LogUtil.i(TAG, "4G 报警没有本地缓存， 来自 : " + data.devName)
                                GlideUtil.getInstance().load(mContext, imageView, R.mipmap.pl_img_event)
                            }
                        }
                    }
                }
            } else {
                LogUtil.i(TAG, "来自 : ${data.devName} , ImageUrl : ${data.imageUrl}")
                // A usable remote URL always wins over any local cache or marker, with pl_img_home
                // as the placeholder.
                GlideUtil.getInstance().load(mContext, imageView, data.imageUrl, R.mipmap.pl_img_home)
            }
        }

    }

    /**
     * The checks run on alarmType first and then on subAlarmType. Types 1, 8, 11 and 15 ignore the
     * subtype, while the others need a listed subtype. An unlisted pair returns "" and leaves the
     * icon unchanged. For example, alarmType 2 with subAlarmType 12 gives the low-battery label,
     * but subAlarmType 13 gives "".
     */
    fun getAlarmTypeName(viewHolder: BaseViewHolder, item: AlarmsBean): String? {
        // 根据报警类型和子类型设置图标，并返回报警名称
        if (item.alarmType == 1) {
            // 唤醒报警
            viewHolder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_shake)
            return mContext?.getString(R.string.tv_wake_event)
        } else if (item.alarmType == 2) {
            // 低电量报警
            if (item.subAlarmType == 12) {
                viewHolder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_low)
                return mContext?.getString(R.string.tv_lowbattery_alarm)
            }
        } else if (item.alarmType == 3) {
            /*
             *陌生人 检测到 id alarm
             *识别出 某人 alarm*/
            if (item.subAlarmType == 4) {
                viewHolder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_stranger)
                return mContext?.getString(R.string.alarm_finstr)
            } else if (item.subAlarmType == 3) {
                viewHolder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_fam)
                // For example, a recognised person is shown as alarm_fin, then personName, then
                // alarm_come, joined directly.
                return mContext?.getString(R.string.alarm_fin) + item.personName + mContext?.getString(R.string.alarm_come)
            } else if (item.subAlarmType == 5) {
                viewHolder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_fam)
                return mContext?.run {
                    val content = mContext.getString(R.string.tv_attendance_detected_alarm)
                    // The format arguments are personName and then devName, so the resource must
                    // take the placeholders in that order.
                    String.format(Locale.CHINA, content, item.personName, item.devName)
                }
            }
        } else if (item.alarmType == 8) {
            // 特别提醒
            viewHolder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_move)
            return mContext?.getString(R.string.special_remind)
        } else if (item.alarmType == 10) {
            //未接来电
            if (item.subAlarmType == 1) {
                viewHolder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_missed)
                return mContext?.getString(R.string.missed_call)
            } else if (item.subAlarmType == 2) {
                //来电拒接
                viewHolder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_reject)
                return mContext?.getString(R.string.incoming_call)
            } else if (item.subAlarmType == 3) {
                //呼叫拒接
                viewHolder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_connect)
                return mContext?.getString(R.string.call_rejected)
            }
        } else if (item.alarmType == 11) {
            viewHolder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_human)
            return mContext?.getString(R.string.human_body_detection_notice_switch)
        } else if (item.alarmType == 12 && item.subAlarmType == 1) {
            viewHolder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_cry)
            return mContext?.getString(R.string.sound_detection_notice_switch)
        } else if (item.alarmType == 13) {
            if (item.subAlarmType == 1) {
                viewHolder.setImageResource(R.id.iv_alarm_type, R.mipmap.new_icon_shield)
                return mContext?.getString(R.string.dev_gun_shelter)
            }
        } else if (item.alarmType == 14) {
            //红外感应
            if (item.subAlarmType == 1) {
                viewHolder.setImageResource(R.id.iv_alarm_type, R.mipmap.new_icon_ir)
                return mContext?.getString(R.string.tv_infrared_detection)
            } else if (item.subAlarmType == 2) {
                viewHolder.setImageResource(R.id.iv_alarm_type, R.mipmap.new_icon_radar)
                return mContext?.getString(R.string.tv_radar_alarm)
            }
        } else if (item.alarmType == 15) {
            viewHolder.setImageResource(R.id.iv_alarm_type, R.mipmap.new_icon_standby)
            return mContext?.getString(R.string.tv_wake_up_alarm)
        } else if (item.alarmType == 256) {
            if (item.subAlarmType == 1) {
                //盒体摇晃事件
                viewHolder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_shake)
                return mContext?.getString(R.string.box_vibration_alarm)
            } else if (item.subAlarmType == 2) {
                //非法拆除提醒
                viewHolder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_tear)
                return mContext?.getString(R.string.Illegal_out_of_the_box_alarm)
            } else if (item.subAlarmType == 3) {
                //电池仓盖打开报警
                viewHolder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_open)
                return mContext?.getString(R.string.door_back_cover_removal_alarm)
            } else if (item.subAlarmType == 4) {
                viewHolder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_low)
                return mContext?.getString(R.string.Low_battery_alarm)
            } else if (item.subAlarmType == 5) {
                viewHolder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_status)
                return mContext?.getString(R.string.authentication_error)
            }
        }
        return ""
    }

    /**
     * The caller's list is sorted in place and then replaces all adapter data. Only after
     * select-all (state 2) are the new items pre-selected, and the old map is cleared first so ids
     * that are no longer shown drop out.
     */
    fun refreshData(mAlarms: ArrayList<AlarmsBean>) {
        LogUtil.i(TAG, "refreshData() : " + mAlarms.size)
        if (selectAllState == 2) {
            selectAlarmMap.clear()
            mAlarms.forEach {
                it.isSelect = true
                selectAlarmMap[it.alarmId] = true
            }
        }

        mAlarms.sortWith(AlarmsComparator())

        setList(mAlarms)
    }

    /**
     * Appends a page after the existing rows. The new items are sorted only among themselves, and
     * the rows already shown are not re-sorted.
     */
    fun loadMoreData(mAlarms: java.util.ArrayList<AlarmsBean>) {
        LogUtil.i(TAG, "loadMoreData() : " + mAlarms.size)
        var i = 0
        // Each incoming alarm whose id already exists in the adapter is removed from mAlarms.
        // After a removal, i is decremented so the element that shifted into slot i is checked
        // next. For example, with incoming [A, B] and A already shown, A is removed, i goes to -1
        // and then 0, and B is checked. Duplicates inside the incoming page itself are not
        // compared.
        while (i < mAlarms.size) {
            val addData = mAlarms[i]

            val list = data.size
            for (j in (list - 1) downTo 0) {
                val oldData = getItem(j)
                if (addData.alarmId == oldData.alarmId) {
                    mAlarms.removeAt(i)
                    i--
                    break
                }
            }
            i++
        }
        mAlarms.forEach {
            // Under select-all (state 2), newly loaded alarms join the selection so they are
            // included in later deletes.
            if (selectAllState == 2) {
                selectAlarmMap[it.alarmId] = true
            }
        }

        mAlarms.sortWith(AlarmsComparator())

        addData(mAlarms)
    }

    fun setReadModel(read: Boolean) {
        this.isReadModel = read
    }

    /**
     * 状态同步
     */
    fun refreshState(ids: MutableList<String>?) {
        if (ids == null) {
            return
        }
        data.forEach {
            val deviceSn = it.getAlarmId()
            ids.forEach { id ->
                if (id == deviceSn) {
                    it.setStatus(1)
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Toggles the check icons and click mode but keeps selectAlarmMap, so the earlier choices
     * reappear when the mode is turned back on.
     */
    fun setSelectModel(selectModel: Boolean) {
        isSelectModel = selectModel
        notifyDataSetChanged()
    }

    /**
     * 选中全部
     */
    fun setSelectAll() {
        selectAllState = 2
        isSelectModel = true
        data.forEach {
            selectAlarmMap[it.alarmId] = true
        }
        notifyDataSetChanged()
    }

    /**
     * 选中当前页全部
     */
    fun setSelectCurrentPageAll() {
        // State 1 marks only the alarms loaded now. Later pages are not pre-selected, and single
        // toggles stay allowed.
        selectAllState = 1
        isSelectModel = true
        data.forEach {
            selectAlarmMap[it.alarmId] = true
        }
        notifyDataSetChanged()
    }

    /**
     * 取消选中全部
     */
    fun deselectAll() {
        // State 3 lifts the select-all rule and clears every choice, but select mode stays on.
        selectAllState = 3
        selectAlarmMap.clear()
        notifyDataSetChanged()
    }

    /**
     * 获取选中的报警id
     */
    val selectData: ArrayList<String>?
        get() {
            if (!isSelectModel) {
                if (selectAlarmMap.size != 0) {
                    selectAlarmMap.clear()
                }
                return null
            }
            selectAlarmsId.clear()
            data.forEach {
                val alarmId = it.alarmId
                if (selectAlarmMap.containsKey(alarmId) && selectAlarmMap[alarmId] == true) {
                    selectAlarmsId.add(alarmId)
                }
            }

            return selectAlarmsId
        }

    fun setOnClickAlarmItemListener(listener: OnClickAlarmItemListener?) {
        itemListener = listener
    }

    /**
     * 点击Item
     */
    private fun onItemClick(data: AlarmsBean, position: Int) {
        // readAlarmId is updated before the select-all check, so a refused click still moves the
        // highlight in read mode.
        if (isReadModel) {
            readAlarmId = data.alarmId
        } else {
            readAlarmId = null
        }

        if (isSelectModel) {
            // 把当前点击的数据加入到 map
            // 如果当前数据已经存在 map 则表示该条数据之前已经选中，现在需要取消选中，则删除 map 中的数据
            val alarmId = data.alarmId
            // Under select-all, single rows cannot be unticked. The listener is told and the
            // method returns without rebinding.
            if (selectAllState == 2) {
                itemListener?.OnNotAllowedClick()
                return
            }
            if (selectAlarmMap.containsKey(alarmId) && selectAlarmMap[alarmId] == true) {
                // 已存在
                // remove
                selectAlarmMap.remove(data.alarmId)
            } else {
                // 不存在
                // add
                selectAlarmMap[data.alarmId] = true
            }
            itemListener!!.OnAlarmItemSelectClick(data, position)
        } else {
            // In normal mode the alarm is marked read only when a listener is registered.
            // Otherwise the click changes nothing except readAlarmId.
            if (itemListener != null) {
                // 改变报警状态(已读)
                data.setStatus(1)
                itemListener!!.OnAlarmItemClick(data, position)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * The status is changed on the object passed in, so the row changes only if that same instance
     * is in the adapter data.
     */
    fun setRefresh(data: AlarmsBean) {

        data.setStatus(1)
        LogUtil.i("debugtag", data.getStatus())
        notifyDataSetChanged()
    }

    /**
     * Returns the device's type, or -1 when no device matches the serial number or its type is
     * null.
     */
    private fun getDevType(sn: String): Int {
        DevListSortBean.readSerializableObject()
        return UserDevicesManager.getInstance().getDeviceBySn(sn)?.let {
            return it.type ?: -1
        } ?: -1
    }

    fun setCurrentAlarm(alarm: AlarmsBean) {
        currentAlarm = alarm
    }

    /**
     * Item 点击回调
     */
    interface OnClickAlarmItemListener {
        fun OnNotAllowedClick()

        fun OnAlarmItemClick(data: AlarmsBean, position: Int)

        fun OnAlarmItemSelectClick(data: AlarmsBean, position: Int)
    }

    /**
     * Turns read mode on, highlights that alarm and marks the matching loaded alarm as status 1.
     * An empty id still turns read mode on but matches no row.
     */
    fun setReadAlarmId(alarmId: String) {
        isReadModel = true
        readAlarmId = alarmId
        if (!TextUtils.isEmpty(alarmId)) {
            data.forEach {
                val sn = it.getAlarmId()
                if (alarmId == sn) {
                    it.setStatus(1)
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Removes the first alarm with this id and returns a position for the caller to focus. The
     * removed index is kept only when it is greater than 0 and still below the new itemCount; any
     * other result, including no match, becomes itemCount - 1. For example, in 5 rows, removing
     * index 2 returns 2, removing index 4 returns 3, and with no rows left it returns -1.
     */
    fun removeBySn(alarmId: String): Int {
        var position = 0
        if (!TextUtils.isEmpty(alarmId)) {
            LogUtil.i(TAG, "removeBySn() 1 :" + itemCount)
            val len = itemCount
            // The loop stops right after the removal, so the count taken before removing is never
            // used to read past the shortened list.
            for (i in 0 until len) {
                val alarm = getItem(i)
                if (alarm.getAlarmId() == alarmId) {
                    // 移除报警
                    removeAt(i)
                    position = i
                    break
                }
            }
        }
        LogUtil.i(TAG, "removeBySn() 2 :" + itemCount)
        if (position <= 0 || position >= itemCount) {
            position = itemCount - 1
        }
        return position
    }
}
