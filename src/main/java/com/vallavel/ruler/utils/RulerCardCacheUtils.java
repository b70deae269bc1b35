/*
 * Keeps the list of recorded time slots for one device channel. It turns card recording query
 * results into those slots, sends them to a listener on the main thread, and picks which slot to
 * play for a chosen time. The slot list mCurrentDirSlot and the position currentSelectIndex are
 * shared: playLocalVideo and isLastRecord set the position while scanning, and next, playLast and
 * setAllLocalRecord read it. setSelcetKey should run before any storage lookup, because selectKey
 * names the device and channel that mTFStorage is queried with. When a day has no cached slots,
 * the listener is asked through onTFCardSerach to search that day's full range.
 */
package com.vallavel.ruler.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vallavel.ruler.bean.TFCacheBean;
import com.vallavel.ruler.bean.TimeCardBean;
import com.vallavel.ruler.bean.TimeSlot;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.LocalRecordComparator;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RulerCardCacheUtils {
    /**
     * Set to null by clear(), so every callback site checks it first.
     */
    private OnRulerCacheUtilsLinstener mListener;
    private String TAG = RulerCardCacheUtils.class.getSimpleName();
    /**
     * Shared by the ruler display and by playback; it is the same list object handed to
     * setRulerData, so later changes to it are visible to the listener.
     */
    private List<TimeSlot> mCurrentDirSlot = new ArrayList<>();
    /**
     * Holds one entry per channel number; a later put for the same channel replaces the earlier
     * one.
     */
    private Map<Integer, ResumeTimeBean> resumeTime = new HashMap<>();


    private TFCacheBean mTFStorage = new TFCacheBean();
    private Handler mainHandler;
    /**
     * Built as deviceId + "_" + channel, e.g. device "abc" on channel 1 gives "abc_1"; it stays
     * empty until setSelcetKey runs.
     */
    private String selectKey = "";
    /**
     * Index into mCurrentDirSlot of the slot last chosen or scanned, used by next() to step
     * forward.
     */
    private int currentSelectIndex = 0;

    public RulerCardCacheUtils(OnRulerCacheUtilsLinstener listener) {
        // Bound to the main looper so that setRulerDataBack delivers slots on the UI thread,
        // whatever thread calls it.
        mainHandler = new Handler(Looper.getMainLooper());
        this.mListener = listener;
    }

    /**
     * Clearing the slots here keeps slots of the previous channel from being played under the new
     * key.
     */
    public void setSelcetKey(String deviceId, int recordCHno) {
        selectKey = deviceId + "_" + recordCHno;
        mCurrentDirSlot.clear();
    }

    public void clear() {
        mCurrentDirSlot.clear();
        mListener = null;
    }


    /**
     * Takes the TimeCardBean returned by mTFStorage.addStorage for selectKey and devId; a found
     * count of 0 means no recordings. The empty list is passed to the listener directly on the
     * calling thread, while a non-empty result goes through the main handler.
     */
    public void setTfCardAlarms(String devId) {
        TimeCardBean tfCardBean = mTFStorage.addStorage(selectKey, devId);
        mCurrentDirSlot.clear();
        if (tfCardBean != null && tfCardBean.getFound() != 0) {
            mCurrentDirSlot.addAll(analysisTimeCardFiles(tfCardBean));
            setRulerDataBack();
        } else {
            LogUtil.i(TAG, "== 没有卡录像数据 ==");
            if (mListener != null) {
                mListener.setRulerData(mCurrentDirSlot);
            }
        }
    }

    /**
     * The listener is checked again inside the posted task because clear() may null it between
     * posting and running.
     */
    private void setRulerDataBack() {
        if (mListener != null) {
            mainHandler.post(() -> {
                if (mListener != null)
                    mListener.setRulerData(mCurrentDirSlot);
            });
        }
    }

    /**
     * The cache key is the formatted start of the day containing currentTime; returns null when
     * nothing is cached for that day under selectKey.
     */
    public List<TimeSlot> getDayLocalVideo(long currentTime) {
        long todayStart = DateUtils.getTodayStart(currentTime);
        String pszStartTime = DateUtils.getDateByCurrentTiem(todayStart);
        LogUtil.i(TAG, "pszStartTime : " + pszStartTime);
        TimeCardBean tfCardBean = mTFStorage.getStorage(selectKey, pszStartTime);
        if (tfCardBean == null)
            return null;
        return analysisTimeCardFiles(tfCardBean);
    }

    /**
     * Drops entries with a missing time, equal times, or an end not after the start. The string
     * comparison matches time order only for zero-padded strings in the yyyy-MM-dd HH:mm:ss
     * pattern that is parsed below.
     */
    private List<TimeSlot> analysisTimeCardFiles(TimeCardBean tfCardBean) {
        List<TimeSlot> slots = new ArrayList<>();
        List<TimeCardBean.InfoBean> infoBeans = tfCardBean.getInfo();
        for (TimeCardBean.InfoBean info : infoBeans) {
            String startT = info.getStarttime();
            String endT = info.getEndtime();
            int videoType = info.getVideotype();
            if (startT == null || endT == null) {
                continue;
            }
            if (startT.equals(endT)) {
                continue;
            }
            if (endT.compareTo(startT) <= 0) {
                continue;
            }

            // 矫正原则：
            // 1、 录像开始&结束时间，必须属于同一天
            // 2、 结束时间 取当天开始&结束时间
            long startMillis = DateUtil.convertString2Time(startT, "yyyy-MM-dd HH:mm:ss");
            long endMillis = DateUtil.convertString2Time(endT, "yyyy-MM-dd HH:mm:ss");
            // 172800000 ms is 48 hours; longer entries are dropped.
            if ((endMillis - startMillis) > 172800000L) {
                continue;
            } else {
                // Splitting on the space gives the date at [0] and the clock time at [1].
                String[] dayTime0 = startT.split(" ");
                String[] dayTime1 = endT.split(" ");
                if (!dayTime0[0].equals(dayTime1[0])) {
                    if (endMillis > startMillis) {
                        // Only an end of exactly midnight on a later day is trimmed to 23:59:59 of
                        // the start day, e.g. a recording from 22:00:00 to the next day's
                        // 00:00:00; other cross-day entries keep their original end.
                        if ("00:00:00".equals(dayTime1[1])) {
                            endT = dayTime0[0] + " 23:59:59";
                            endMillis = DateUtil.convertString2Time(endT, "yyyy-MM-dd HH:mm:ss");
                            LogUtil.i(TAG, "analysisTimeCardFiles 矫正时间 : " + "endT : " + endT + " | " + endMillis);
                        }
                    }
                }
            }

            TimeSlot tSlot = new TimeSlot();
            tSlot.setType(videoType);
            tSlot.setNumber(info.getNumber());
            tSlot.setIndex(info.getIndex());
            tSlot.setEndTime(endMillis);

            tSlot.setStartTime(startMillis);

            // The day is taken from the start time, so a slot that crosses midnight belongs to its
            // start day.
            long todayStart = DateUtils.getTodayStart(startMillis);
            tSlot.setCurrentDayStartTimeMillis(todayStart);

            slots.add(tSlot);
        }
        return slots;
    }

    /**
     * Uses the first slot's start and the last slot's end as the bounds, which holds only when the
     * list is ordered by time. Type 1 is shown when a recording starts before the click, type 3
     * when one ends after it, and type 2 is hidden when there are no slots.
     */
    public void setMoreIvVisible(long getClickTime) {
        if (mListener == null) {
            return;
        }
        if (mCurrentDirSlot != null && mCurrentDirSlot.size() > 0) {
            TimeSlot slotS = mCurrentDirSlot.get(0);
            TimeSlot slotE = mCurrentDirSlot.get(mCurrentDirSlot.size() - 1);
            long start = slotS.getStartTime();
            long end = slotE.getEndTime();
            if (start < getClickTime) {
                mListener.setRulerDataMoreIcon(1, true);
            } else {
                mListener.setRulerDataMoreIcon(1, false);
            }
            if (end > getClickTime) {
                mListener.setRulerDataMoreIcon(3, true);
            } else {
                mListener.setRulerDataMoreIcon(3, false);
            }
        } else {
            mListener.setRulerDataMoreIcon(2, false);
        }
    }

    /**
     * With no slots it asks for a search of the clicked day and returns. Otherwise it scans in
     * order: a slot containing the click plays from the click to its end, else the first slot
     * starting after the click plays whole. E.g. with slots 10:00–10:30 and 11:00–11:20, a click
     * at 10:45 plays the second slot from 11:00. currentSelectIndex is left on the chosen slot.
     */
    public void playLocalVideo(long getClickTime) {

        LogUtil.WriteLog(TAG, TAG, "============= playLocalVideo into =============" + getClickTime + " , " + DateUtil.getStringDateByLong(getClickTime, DateUtil.DEFAULT_FORMAT));

        setMoreIvVisible(getClickTime);

        if (mCurrentDirSlot == null || mCurrentDirSlot.size() == 0) {
            if (mListener != null) {
                LogUtil.WriteLog(TAG, "playLocalVideo", "== playOrRequestLocalVideo tfCardBean = null ==");
                String pszStartTime = DateUtils.getDateTime(DateUtils.getTodayStart(getClickTime));
                String pszEndTime = DateUtils.getDateTime(DateUtils.getTodayEnd(getClickTime));
                mCurrentDirSlot.clear();
                mListener.onTFCardSerach(pszStartTime, pszEndTime);
            }
            return;
        }
        for (int i = 0; i < mCurrentDirSlot.size(); i++) {
            currentSelectIndex = i;
            TimeSlot slot = mCurrentDirSlot.get(i);
            long start = slot.getStartTime();
            long end = slot.getEndTime();
            if (getClickTime >= start && getClickTime < end) {//直接播放
                String startPlay = DateUtil.getStringDateByLong(getClickTime, DateUtil.DEFAULT_FORMAT);
                String endPlay = DateUtil.getStringDateByLong(end, DateUtil.DEFAULT_FORMAT);
                LogUtil.WriteLog(TAG, TAG, " playLocalVideo 1 onPlayTFCard(" + startPlay + "  -- " + endPlay);
                if (mListener != null) {
                    mListener.onPlayTFCard(startPlay, endPlay, slot.getIndex(), slot);
                }
                break;
            } else if (start > getClickTime) {//播放开始时间处
                String startPlay = DateUtil.getStringDateByLong(start, DateUtil.DEFAULT_FORMAT);
                String endPlay = DateUtil.getStringDateByLong(end, DateUtil.DEFAULT_FORMAT);
                LogUtil.WriteLog(TAG, TAG, " playLocalVideo 2 onPlayTFCard(" + startPlay + "  -- " + endPlay);
                if (mListener != null) {
                    mListener.onPlayTFCard(startPlay, endPlay, slot.getIndex(), slot);
                }
                break;
            } else {
                // Reached only when every slot ends at or before the click.
                if (i == mCurrentDirSlot.size() - 1) {
                    if (mListener != null)
                        mListener.isLastCardPlayFinished();
                }
            }
        }


    }

    public int localVideoSize() {
        return mCurrentDirSlot.size();
    }


    /**
     * Plays the slot at index size-2, clamped to 0 for a one-slot list; e.g. with 5 slots it plays
     * index 3.
     */
    public void playLast() {

        if (mListener == null) {
            return;
        }

        if (mCurrentDirSlot.size() == 0) {
            return;
        }

        currentSelectIndex = mCurrentDirSlot.size() - 2;
        if (mCurrentDirSlot.size() > currentSelectIndex) {
            if (currentSelectIndex < 0) {
                currentSelectIndex = 0;
            }
            TimeSlot slot = mCurrentDirSlot.get(currentSelectIndex);
            if (slot == null)
                return;
            String startPlay = DateUtil.getStringDateByLong(slot.getStartTime(), DateUtil.DEFAULT_FORMAT);
            String endPlay = DateUtil.getStringDateByLong(slot.getEndTime(), DateUtil.DEFAULT_FORMAT);
            mListener.onPlayTFCard(startPlay, endPlay, slot.getIndex(), slot);
        }
    }

    /**
     * Once the index passes the end, it stays there, so each further call reports finished again.
     */
    public void next() {

        if (mListener == null) {
            return;
        }

        currentSelectIndex++;
        if (mCurrentDirSlot.size() > currentSelectIndex) {
            TimeSlot slot = mCurrentDirSlot.get(currentSelectIndex);
            if (slot == null)
                return;
            String startPlay = DateUtil.getStringDateByLong(slot.getStartTime(), DateUtil.DEFAULT_FORMAT);
            String endPlay = DateUtil.getStringDateByLong(slot.getEndTime(), DateUtil.DEFAULT_FORMAT);
            mListener.onPlayTFCard(startPlay, endPlay, slot.getIndex(), slot);
        } else {
            mListener.isLastCardPlayFinished();
        }
    }

    /**
     * Uses cached slots for the day when present; otherwise clears the list and requests a search.
     * Unlike the two methods below, it does not start playback.
     */
    public void requestLocalVideo(long currentTime) {
        LogUtil.WriteLog(TAG, TAG, " requestLocalVideo currentTime : " + currentTime + " , " + DateUtil.getStringDateByLong(currentTime, DateUtil.DEFAULT_FORMAT));

        List<TimeSlot> slots = getDayLocalVideo(currentTime);
        if (slots == null || slots.size() == 0) {
            if (mListener != null) {
                LogUtil.i(TAG, "== playOrRequestLocalVideo tfCardBean = null ==");
                String pszStartTime = DateUtils.getDateTime(DateUtils.getTodayStart(currentTime));
                String pszEndTime = DateUtils.getDateTime(DateUtils.getTodayEnd(currentTime));
                mCurrentDirSlot.clear();
                mListener.onTFCardSerach(pszStartTime, pszEndTime);
            }
        } else {
            mCurrentDirSlot.clear();
            mCurrentDirSlot.addAll(slots);
            setRulerDataBack();
        }
    }

    /**
     * Same as requestLocalVideo but then plays at currentTime. The slot is chosen at once, while
     * setRulerData arrives later through the main handler.
     */
    public void requestyesterdayVideo(long currentTime) {
        List<TimeSlot> slots = getDayLocalVideo(currentTime);
        if (slots == null || slots.size() == 0) {
            if (mListener != null) {
                LogUtil.i(TAG, "== playOrRequestLocalVideo tfCardBean = null ==");
                String pszStartTime = DateUtils.getDateTime(DateUtils.getTodayStart(currentTime));
                String pszEndTime = DateUtils.getDateTime(DateUtils.getTodayEnd(currentTime));
                mCurrentDirSlot.clear();
                mListener.onTFCardSerach(pszStartTime, pszEndTime);
            }
        } else {
            mCurrentDirSlot.clear();
            mCurrentDirSlot.addAll(slots);
            setRulerDataBack();
            playLocalVideo(currentTime);
        }
    }


    /**
     * Same steps as requestyesterdayVideo, with logging added.
     */
    public void requestAfterVideo(long currentTime) {
        LogUtil.WriteLog(TAG, TAG, " requestAfterVideo currentTime : " + currentTime + " , " + DateUtil.getStringDateByLong(currentTime, DateUtil.DEFAULT_FORMAT));

        List<TimeSlot> slots = getDayLocalVideo(currentTime);
        if (slots == null || slots.size() == 0) {
            if (mListener != null) {
                LogUtil.i(TAG, "== playOrRequestLocalVideo tfCardBean = null ==");
                String pszStartTime = DateUtils.getDateTime(DateUtils.getTodayStart(currentTime));
                String pszEndTime = DateUtils.getDateTime(DateUtils.getTodayEnd(currentTime));
                mCurrentDirSlot.clear();
                mListener.onTFCardSerach(pszStartTime, pszEndTime);
            }
        } else {
            mCurrentDirSlot.clear();
            mCurrentDirSlot.addAll(slots);
            setRulerDataBack();
            playLocalVideo(currentTime);
        }
    }

    public interface OnRulerCacheUtilsLinstener {

        /***
         * 查询播放卡录像
         */
        void onTFCardSerach(String startDateTime, String endDateTime);

        /***
         * 播放卡录像
         */
        void onPlayTFCard(String startDateTime, String endDateTime, int fileIndex, TimeSlot slot);


        /**
         * type is 1, 2 or 3 as sent by setMoreIvVisible.
         */
        void setRulerDataMoreIcon(int type, boolean visible);

        void setRulerData(List<TimeSlot> slot);

        /**
         * Called when no slot contains or follows the requested time.
         */
        void isLastCardPlayFinished();
    }


    /**
     * The key is the text before the first space, e.g. "D 12:30:00" is stored under "D", so only a
     * lookup with that same day string returns it.
     */
    public void setBeforeChangedTime(String time, int recordCHno) {
        String resumeKey = time.split(" ")[0];
        ResumeTimeBean bean = new ResumeTimeBean();
        bean.resumeKey = resumeKey;
        bean.resumeTime = time;
        resumeTime.put(recordCHno, bean);
    }

    /**
     * Returns null for an empty time, an unknown channel, a null entry, or a day that does not
     * match the stored key.
     */
    public String getBeforeChangedTime(String time, int recordCHno) {
        if (TextUtils.isEmpty(time))
            return null;
        if (resumeTime.containsKey(recordCHno)) {
            if (resumeTime.get(recordCHno) == null)
                return null;
            ResumeTimeBean bean = resumeTime.get(recordCHno);
            if (time.equals(bean.resumeKey)) {
                return bean.resumeTime;
            }
            return null;
        }
        return null;
    }

    /**
     * Pairs the day string with the full time saved for a channel.
     */
    public class ResumeTimeBean {
        String resumeKey;
        String resumeTime;
    }

    /**
     * Replaces the list with the given one (a null list leaves it empty) and publishes it without
     * sorting.
     */
    public void setFristLocalRecord(List<TimeSlot> mCurrentDayVideo) {
        mCurrentDirSlot.clear();
        if (mCurrentDayVideo != null) {
            mCurrentDirSlot.addAll(mCurrentDayVideo);
        }
        setRulerDataBack();
    }

    /**
     * When the new list is larger, the index keeps its distance from the end: with 3 slots, index
     * 1, and 5 new slots, it becomes 5-(3-1)=3. The list is then sorted with
     * LocalRecordComparator, and the internal list itself is returned.
     */
    public List<TimeSlot> setAllLocalRecord(List<TimeSlot> list) {
        int currentSlot = currentSelectIndex;
        int currentSize = mCurrentDirSlot.size();
        int allSize = list.size();
        if (currentSize > 0 && currentSize > currentSlot && allSize > currentSize) {
           currentSelectIndex =  allSize - (currentSize - currentSlot);
        }

        mCurrentDirSlot.clear();
        if (list != null && list.size() > 0) {
            mCurrentDirSlot.addAll(list);
        }
        Collections.sort(mCurrentDirSlot, new LocalRecordComparator());
        return mCurrentDirSlot;
    }

    /**
     * Same scan as playLocalVideo, but it returns false once a slot is played and true when no
     * slot contains or follows the time. That includes an empty list, where no callback is made.
     */
    public boolean isLastRecord(long time) {
        for (int i = 0; i < mCurrentDirSlot.size(); i++) {
            currentSelectIndex = i;
            TimeSlot slot = mCurrentDirSlot.get(i);
            long start = slot.getStartTime();
            long end = slot.getEndTime();
            if (time >= start && time < end) {//直接播放
                String startPlay = DateUtil.getStringDateByLong(time, DateUtil.DEFAULT_FORMAT);
                String endPlay = DateUtil.getStringDateByLong(end, DateUtil.DEFAULT_FORMAT);
                if (mListener != null)
                    mListener.onPlayTFCard(startPlay, endPlay, slot.getIndex(), slot);
                return false;
            } else if (start > time) {//播放开始时间处
                String startPlay = DateUtil.getStringDateByLong(start, DateUtil.DEFAULT_FORMAT);
                String endPlay = DateUtil.getStringDateByLong(end, DateUtil.DEFAULT_FORMAT);
                if (mListener != null)
                    mListener.onPlayTFCard(startPlay, endPlay, slot.getIndex(), slot);
                return false;
            }
        }
        return true;
    }
}
