/*
 * Turns a cloud response of plan videos into two parallel lists, timeline slots and Record24Bean
 * playback records, and tells a listener which clip to play. setDurationVideos must run first. It
 * clears and rebuilds both lists in start-time order, reports the slots, then starts playback of
 * the first clip. setChangedTheTime and playNextVideo then map a time in milliseconds to a slot
 * index and store it in currentSelectIndex. They hand the listener an AlarmsBean for that slot,
 * the whole record list and the last record's end time.
 */
package com.dortavio.camera.utils

import com.vallavel.ruler.bean.TimeSlot
import com.dortavio.camera.base.DevicesBean
import com.dortavio.camera.bean.AlarmsBean
import com.dortavio.camera.bean.Record24Bean
import com.dortavio.camera.bean.durationcloud.DurationVideosBean
import java.util.Collections

/**
 * The listener may be null, in which case every callback below is skipped and only the internal
 * lists change.
 */
class DurationRecordManager(device_info: DevicesBean, mListener: DurationRecordListener?) {

    var device_info: DevicesBean = device_info
    var mListener: DurationRecordListener? = mListener

    /**
     * Filled in the same loop as pszRecords, so index i here matches index i there; lookups search
     * this list by millisecond times while end times are read from pszRecords.
     */
    private val localSlotData = arrayListOf<TimeSlot>()
    private val pszRecords = arrayListOf<Record24Bean>()//云录制结果集

    /**
     * Index into localSlotData of the slot last sent to the listener; it starts at 0 and is not
     * reset when setDurationVideos rebuilds the lists.
     */
    private var currentSelectIndex = 0

    class DurationComparator : Comparator<DurationVideosBean.DataBean.PlanVideosBean> {
        override fun compare(
            o1: DurationVideosBean.DataBean.PlanVideosBean,
            o2: DurationVideosBean.DataBean.PlanVideosBean
        ): Int {
            // Compares the raw strings, so the order is chronological only when the time format
            // sorts lexically, as zero-padded year-first formats do.
            return o1.dev_start_time.compareTo(o2.dev_start_time)
        }
    }

    private val TAG = DurationRecordManager::class.java.simpleName

    interface DurationRecordListener {
        fun onDurationRecordSuc(data: ArrayList<TimeSlot>)
        fun onDurationRecordFailed()

        fun OnDurationChangePlay(
            alarms: AlarmsBean,
            record24List: ArrayList<Record24Bean>,
            startLoaclTime: String,
            endLocalTime: String
        )

        fun OnDurationIsNullVideos()

        fun OnDurationStartPlay(
            alarms: AlarmsBean,
            record24List: ArrayList<Record24Bean>,
            endTime: String
        )
    }

    fun setDurationVideos(durationVideos: DurationVideosBean) {
        localSlotData.clear()
        pszRecords.clear()
        // Only a code of 2000 is treated as success; any other code fires onDurationRecordFailed
        // with both lists already emptied above.
        if (durationVideos.code == 2000) {
            // A successful but empty result still reports success, with an empty list, and starts
            // no playback.
            if (durationVideos.data == null || durationVideos.data.plan_videos == null || durationVideos.data.plan_videos.size == 0) {
                mListener?.onDurationRecordSuc(localSlotData)
                return
            }
            val planVideos = durationVideos.data.plan_videos
            // Collections.sort reorders the response's own list in place, so the caller's bean is
            // sorted too.
            Collections.sort(planVideos, DurationComparator())
            for (planVideosBean in planVideos) {
                LogUtil.i(
                    TAG, "setDurationVideos planVideos : " + planVideosBean.dev_start_time +
                            " -- " + planVideosBean.dev_end_time
                )

                val currentDayStartTimeMillis = DateUtil.convertString2Time(
                    planVideosBean.dev_start_time,
                    DateUtil.DEFAULT_FORMAT
                )

                // Each slot carries start and end as milliseconds parsed from the device times;
                // these are the values the time lookups compare against.
                val timeSlot = TimeSlot()
                timeSlot.setType(-1)
                timeSlot.setSn(device_info.sn)
                timeSlot.setIs24Record(true)
                timeSlot.setVideoUrl(planVideosBean.video_download_url)
                timeSlot.setStartTime(DateUtil.parseTime2Long(planVideosBean.dev_start_time, DateUtil.DEFAULT_FORMAT))
                timeSlot.setEndTime(DateUtil.parseTime2Long(planVideosBean.dev_end_time, DateUtil.DEFAULT_FORMAT))
                timeSlot.setCurrentDayStartTimeMillis(currentDayStartTimeMillis)

                localSlotData.add(timeSlot)

                // The matching record keeps the same times as strings, with the channel fixed at
                // 0.
                val record24Bean = Record24Bean()
                record24Bean.setChannelNo(0)
                record24Bean.setDeviceSn(device_info.sn)
                record24Bean.setDeviceId(device_info.id)
                record24Bean.setVideoUrl(planVideosBean.video_download_url)
                record24Bean.setStartTime(planVideosBean.dev_start_time)
                record24Bean.setEndTime(planVideosBean.dev_end_time)
                pszRecords.add(record24Bean)
            }
            // The listener receives the live list itself, which the next setDurationVideos call
            // clears and refills.
            mListener?.onDurationRecordSuc(localSlotData)
            playStartVideo()
        } else {
            mListener?.onDurationRecordFailed()
        }
    }

    /**
     * Does nothing when there are no records; otherwise it passes the first record and the end
     * time of the last one.
     */
    fun playStartVideo() {
        if (pszRecords.size > 0) {
            val alarmsBean = getAlarmsBean(pszRecords.get(0))
            val endTime = pszRecords.get(pszRecords.size - 1)?.getEndTime()
            mListener?.OnDurationStartPlay(alarmsBean, pszRecords, endTime!!)
        }
    }

    /**
     * Example: slots [10:00, 10:05) and [10:10, 10:15). At 10:07 the first slot neither contains
     * nor follows the time, so the second is chosen (index 1) and the listener gets "10:07" as the
     * start. At 10:20 no slot matches and only a log line is written, with no callback.
     */
    fun setChangedTheTime(currentTime: Long) {
        if (localSlotData.size == 0) {
            mListener?.OnDurationIsNullVideos()
            return
        }
        // position counts from 1, hence position - 1 when storing the index.
        var position = 0
        var endTimeNew: String? = null
        val setStringDateByLong = DateUtil.getStringDateByLong(currentTime)
        LogUtil.i(TAG, "setChangedTheTime() stringDateByLong => $setStringDateByLong")
        for (timeSlot in localSlotData) {
            position++;
            val startTime = timeSlot.startTime
            val endTime = timeSlot.endTime
            // The end is exclusive, so a time equal to a slot's end falls through to later slots.
            if (currentTime >= startTime && currentTime < endTime) {
                currentSelectIndex = position - 1;
                val alarmsBean = getAlarmsBean(timeSlot)
                if (pszRecords.last() != null) {
                    endTimeNew = pszRecords.last().getEndTime()
                }
                LogUtil.i(TAG, "setChangedTheTime() 111111111 ");
                mListener?.OnDurationChangePlay(
                    alarmsBean,
                    pszRecords,
                    setStringDateByLong,
                    endTimeNew!!
                )
                return
            } else if (startTime > currentTime) {
                currentSelectIndex = position - 1;
                val alarmsBean = getAlarmsBean(timeSlot)
                if (pszRecords.last() != null) {
                    endTimeNew = pszRecords.last().getEndTime()
                }
                LogUtil.i(TAG, "setChangedTheTime() 22222222 ");
                mListener?.OnDurationChangePlay(
                    alarmsBean,
                    pszRecords,
                    setStringDateByLong,
                    endTimeNew!!
                )
                return
            }
        }

        LogUtil.i(TAG, "setChangedTheTime() 333333 ");
    }

    /**
     * Tries the slot after currentSelectIndex before scanning. Unlike setChangedTheTime, it
     * reports OnDurationIsNullVideos when the time lies past every slot.
     */
    fun playNextVideo(currentTime: Long) {
        var endTimeNew: String? = null
        val setStringDateByLong = DateUtil.getStringDateByLong(currentTime)

        LogUtil.i(TAG, "==== playNextVideo $setStringDateByLong" + "====")
        if (localSlotData.size == 0) {
            mListener?.OnDurationIsNullVideos();
            return
        }

        // Try the slot right after the current one first
        if (currentSelectIndex + 1 < localSlotData.size) {
            val timeSlot = localSlotData.get(currentSelectIndex + 1)
            val startTime = timeSlot.startTime
            val endTime = timeSlot.endTime
            // until makes the range half-open, matching the start <= time < end test in the scan
            // below.
            if (currentTime in startTime until endTime) {
                currentSelectIndex++
                val alarmsBean = getAlarmsBean(timeSlot)
                if (pszRecords.last() != null) {
                    endTimeNew = pszRecords.last().getEndTime()
                }
                LogUtil.i(TAG, "setChangedTheTime() 111111111 ");
                mListener?.OnDurationChangePlay(
                    alarmsBean,
                    pszRecords,
                    setStringDateByLong,
                    endTimeNew!!
                )
                return
            }
        }

        // The neighbour did not contain the time, so it falls back to the same first-match scan as
        // setChangedTheTime.
        var position = 0
        for (timeSlot in localSlotData) {
            position++;
            val startTime = timeSlot.startTime
            val endTime = timeSlot.endTime
            if (currentTime >= startTime && currentTime < endTime) {
                currentSelectIndex = position - 1;
                val alarmsBean = getAlarmsBean(timeSlot)
                if (pszRecords.last() != null) {
                    endTimeNew = pszRecords.last().getEndTime()
                }
                LogUtil.i(TAG, "setChangedTheTime() 111111111 ");
                mListener?.OnDurationChangePlay(
                    alarmsBean,
                    pszRecords,
                    setStringDateByLong,
                    endTimeNew!!
                )
                return
            } else if (startTime > currentTime) {
                currentSelectIndex = position - 1;
                val alarmsBean = getAlarmsBean(timeSlot)
                if (pszRecords.last() != null) {
                    endTimeNew = pszRecords.last().getEndTime()
                }
                LogUtil.i(TAG, "setChangedTheTime() 22222222 ");
                mListener?.OnDurationChangePlay(
                    alarmsBean,
                    pszRecords,
                    setStringDateByLong,
                    endTimeNew!!
                )
                return
            }
        }

        // Reached only when the time is at or after the end of the last slot.
        if (null != mListener) {
            if (mListener == null) {
                return
            }
            mListener!!.OnDurationIsNullVideos()
        }
    }

    /**
     * Builds the alarm from a record, parsing its string times to milliseconds; the alarm time
     * equals the start time.
     */
    fun getAlarmsBean(record24: Record24Bean): AlarmsBean {
        val alarmsBean = AlarmsBean()
        alarmsBean.setAlarmId(record24.id)
        alarmsBean.setDeviceSn(device_info.sn)
        alarmsBean.setChannelNo(record24.channelNo)
        alarmsBean.setVideoUrl(record24.videoUrl)
        alarmsBean.setRecordUrl(record24.videoUrl)
        alarmsBean.setVStartTime(
            DateUtil.parseTime2Long(record24.getStartTime(), DateUtil.DEFAULT_FORMAT))
        alarmsBean.setVEndTime(
            DateUtil.parseTime2Long(record24.getEndTime(), DateUtil.DEFAULT_FORMAT))
        alarmsBean.setAlarmTime(
            DateUtil.parseTime2Long(record24.getStartTime(), DateUtil.DEFAULT_FORMAT))
        alarmsBean.setvStartLocalTime(record24.startTime)
        alarmsBean.setvEndLocalTime(record24.endTime)
        return alarmsBean
    }

    /**
     * Works the other way from the record overload: it formats the slot's millisecond times back
     * to strings, and the channel is always 0.
     */
    fun getAlarmsBean(timeslot: TimeSlot): AlarmsBean {
        val alarmsBean = AlarmsBean()
        alarmsBean.setAlarmId(timeslot.id)
        alarmsBean.setDeviceSn(device_info.sn)
        alarmsBean.setChannelNo(0)
        alarmsBean.setVideoUrl(timeslot.videoUrl)
        alarmsBean.setRecordUrl(timeslot.videoUrl)
        alarmsBean.setVStartTime(timeslot.startTime)
        alarmsBean.setVEndTime(timeslot.endTime)
        alarmsBean.setAlarmTime(timeslot.startTime)
        alarmsBean.setvStartLocalTime(
            DateUtil.getStringDateByLong(timeslot.startTime, DateUtil.DEFAULT_FORMAT))
        alarmsBean.setvEndLocalTime(
            DateUtil.getStringDateByLong(timeslot.endTime, DateUtil.DEFAULT_FORMAT))
        return alarmsBean
    }

    /**
     * Reflects the last setDurationVideos call and returns false after a failed or empty response.
     */
    fun isHadDurationVideos(): Boolean {
        return pszRecords.size > 0
    }
}
