/*
 * Keeps a process-wide cache of SD card recording query results and turns them into sorted
 * TimeSlot lists for a listener. searchFullDay runs on a thread pool. It answers from the cache,
 * which is keyed by device, day and channel, or else blocks on the native query and hands the
 * result to setKeyAndTimeSlot, which stores it only when it is non-null. Either way the listener
 * gets OnFristLocalRecordBack for the requested day, and when asked, one more search for the
 * previous day is chained with its own chaining turned off. setRecordJson feeds results obtained
 * elsewhere into the same cache and callbacks, and getHadRecordYmd reads the cache back to list
 * the days that hold recordings.
 */
package com.dortavio.camera.utils;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.vallavel.ruler.bean.LocalTimeCardObj;
import com.vallavel.ruler.bean.TimeCardBean;
import com.vallavel.ruler.bean.TimeSlot;
import com.vallavel.ruler.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/***
 *       整理 SDK 卡录像，分块分类
 **/

public class LocalRecordManager {

    private String TAG = "LocalRecordManager";
    /**
     * Keys are built as deviceId_day_channel by getRecordJson and putRecordJson, and values are
     * the raw query JSON. A concurrent map is used because writes come from pool threads while
     * callers read from other threads.
     */
    private ConcurrentHashMap<String, String> mRecordJsonMap = new ConcurrentHashMap<>();
    /**
     * This is a cached pool, so several searches, including a chained previous-day search, can run
     * at once on different threads, and every callback arrives off the calling thread.
     */
    private ExecutorService singleExecutor = Executors.newCachedThreadPool();
    /**
     * It is read on pool threads without locking; once release clears it, searches still running
     * deliver nothing.
     */
    private OnLocalRecordLinstener mLinstener;
    public interface OnLocalRecordLinstener {
        /**
         * isNoData is true only when the query or setRecordJson received null JSON; an empty list
         * with false means the JSON held no usable entries.
         */
        void OnFristLocalRecordBack(ArrayList<TimeSlot> timeSlots , int channel , String yearMonthDay , boolean isNoData);
        void OnOtherLocalRecordBack(ArrayList<TimeSlot> timeSlots , int channel , String yearMonthDay);
        void OnShowSearchRecordLoading();
    }

    public void setLocalRecordLinstener(OnLocalRecordLinstener linstener) {
        mLinstener = linstener;
    }

    /**
     * The holder class creates the single instance on the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    private static class Factory {
        private static LocalRecordManager INSTANCE = new LocalRecordManager();
    }

    public static LocalRecordManager getInstance() {
        return Factory.INSTANCE ;
    }

    private LocalRecordManager() {
    }

    public void release(){
        mLinstener = null ;
    }

    /**
     * @param deviceId   设备ID
     * @param channel    通道
     * @param beginTime  开始时间
     * @param endTime    结束时间
     * @param isSearchBeforDay 是否继续搜索前一天
     */
    public void searchFullDay(String deviceId, int channel, String beginTime, String endTime , boolean isSearchBeforDay) {
        singleExecutor.execute(() -> {
            try {
                LogUtil.i(TAG, beginTime + " - " + endTime);
                // beginTime must contain a space. The part before it becomes the day in the cache
                // key, so it has to match the format searchBeforDay produces, or chained searches
                // will never hit the cache.
                String currentDate = beginTime.split(" ")[0];
                String json = getRecordJson(deviceId, currentDate, channel);
                if (json == null) {
                    // The loading callback fires only on a cache miss of a search that will chain,
                    // so chained previous-day searches never show it.
                    if(mLinstener != null && isSearchBeforDay) mLinstener.OnShowSearchRecordLoading();
                    LogUtil.i(TAG , "QueryMicroSDCardAlarms \u5f00\u59cb\u67e5\u8be2Tf\u5361\u5f55\u50cf ==> " + DateUtil.getCurrentStringDate());
                    // This call blocks the pool thread. A null result is passed on so the listener
                    // receives isNoData true.
                    String resultJson = MNJni.QueryMicroSDCardAlarms(deviceId, channel, 0, 0, beginTime, endTime);
                    LogUtil.i(TAG , "QueryMicroSDCardAlarms endTime ==> " + DateUtil.getCurrentStringDate());
                    setKeyAndTimeSlot(deviceId, currentDate,channel, resultJson , isSearchBeforDay);
                } else {
                    if (mLinstener != null) {
                        ArrayList<TimeSlot> timeSlots = covertTimeSlots(json);
                        LogUtil.i(TAG,"\u5361\u5f55\u50cf searchFullDay OnFristLocalRecordBack 0 "+ "currentSlot.size() = " + timeSlots.size());
                        mLinstener.OnFristLocalRecordBack(timeSlots, channel, currentDate,false);
                    }
                    //要搜索前一天
                    if (isSearchBeforDay) searchBeforDay(deviceId, channel, currentDate);
                }


            } catch (Exception e) {
                // Any exception, such as a beginTime without a space or an unparsable day in
                // searchBeforDay, is only printed, and that search then delivers no callback.
                e.printStackTrace();
            }

        });
    }

    private  void setKeyAndTimeSlot(String deviceId, String currentDate,int channel, String resultJson , boolean isSearchBeforDay) {
        // Without a listener nothing is cached and no previous-day search starts, so a later
        // search for that day queries the device again.
        if (mLinstener == null) return;
        ArrayList<TimeSlot> timeSlots = new ArrayList<>();
        if (resultJson != null) {
            LogUtil.i(TAG, "--- setKeyAndTimeSlot --- " + deviceId + "_" + currentDate + "_" + channel);

            // Only non-null results are cached; after a null result the key stays absent, so the
            // next search for that day retries the native query.
            putRecordJson(deviceId, currentDate, channel , resultJson);
            timeSlots = covertTimeSlots(resultJson);

            LogUtil.i(TAG, "\u5361\u5f55\u50cf setKeyAndTimeSlot()  size ==> " + timeSlots.size());
            mLinstener.OnFristLocalRecordBack(timeSlots, channel,currentDate, false);

        } else {
            LogUtil.i(TAG, "\u5361\u5f55\u50cf setKeyAndTimeSlot() TimeSlot is null\uff1a");
            mLinstener.OnFristLocalRecordBack(timeSlots, channel, currentDate,true);
        }

        //要搜索前一天
        if (isSearchBeforDay) searchBeforDay(deviceId, channel,currentDate);

    }

    /**
     * Feeds JSON obtained outside searchFullDay into the cache and callbacks, with isFirst
     * choosing between the first and other callbacks. Null JSON with isFirst false produces no
     * callback, and with no listener set the JSON is not cached either.
     */
    public void setRecordJson(String deviceId , String currentDate ,int channel , String resultJson , boolean isFirst){
        if(mLinstener != null){
            if (resultJson != null) {
                LogUtil.i(TAG, "--- setRecordJson --- " + deviceId + "_" + currentDate + "_" + channel);

                putRecordJson(deviceId, currentDate, channel ,resultJson);
                ArrayList<TimeSlot> timeSlots = covertTimeSlots(resultJson);

                LogUtil.i(TAG, "\u5361\u5f55\u50cf setRecordJson()  size ==> " + timeSlots.size());
                if(isFirst){
                    mLinstener.OnFristLocalRecordBack(timeSlots, channel,currentDate, false);
                }else {
                    mLinstener.OnOtherLocalRecordBack(timeSlots, channel,currentDate);
                }


            } else {
                LogUtil.i(TAG, "\u5361\u5f55\u50cf setRecordJson() TimeSlot is null\uff1a");
                if(isFirst){
                    mLinstener.OnFristLocalRecordBack(new ArrayList<>(), channel, currentDate,true);
                }

            }
        }
    }

    /****
     *   搜索指定日期前一天的整天录像
     **/
    private void searchBeforDay(String deviceId, int channel , String beginTime) {
        LogUtil.i(TAG,"searchBeforDay("+ deviceId +" , "+ channel+ " "+beginTime+") ");
        // The argument is a bare day, the currentDate from searchFullDay, split on hyphens into
        // year, month and day; any other shape throws, and the exception is caught in
        // searchFullDay.
        String[] temp = beginTime.split("-");
        String year = temp[0];
        String month = temp[1];
        String day = temp[2];

        // 用日历回退一天，以便跨月、跨年
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, hence the minus one here and the plus one when
        // formatting. Stepping back from the first of a month lands on the last day of the month
        // before, and from the first of January on the last of December of the previous year.
        calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        String beforeDay = String.format(Locale.CHINA, "%04d-%02d-%02d", calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        // The range starts one second after midnight and ends at 23:59:59; these are the bounds
        // the native query gets on a cache miss.
        String beforeyDayStartTime = beforeDay + " 00:00:01";
        String beforeyDayEndTime = beforeDay + " 23:59:59";
        // false stops the chain after one day back.
        searchFullDay(deviceId,channel,beforeyDayStartTime,beforeyDayEndTime , false);
    }

    /*******
     *  解析 MN jni 返回的json 数据
     ****/
    public ArrayList<TimeSlot> covertTimeSlots(String userCopy) {

        ArrayList<TimeSlot> mOriginTimeSlots = new ArrayList<>();
        // A failed parse or a found count of zero yields an empty list, never null.
        TimeCardBean timeBean = LocalTimeCardObj.stringToTimeCardBean(userCopy);
        if (timeBean == null || timeBean.getFound() == 0) {
            LogUtil.i(TAG,"covertTimeSlots userCopy is null");
            return mOriginTimeSlots;
        }
        // Holds the last kept entry, used to trim or drop overlaps. It is reset to null after
        // every skipped entry, so each entry is checked only against the entry kept immediately
        // before it in JSON order.
        TimeCardBean.InfoBean previousInfo = null;
        for (TimeCardBean.InfoBean info : timeBean.getInfo()) {
            String start = info.getStarttime();
            String end = info.getEndtime();
            int videotype = info.getVideotype();
            // Start and end are compared as strings, so any entry whose end does not sort after
            // its start is dropped before parsing.
            if (start == null || end == null || start.equals(end) || end.compareTo(start) <= 0) {
                LogUtil.i(TAG,"covertTimeSlots  previousInfo = null 22 ");
                previousInfo = null;
                continue;
            }
            long starttime = DateUtil.convertString2Time(start, DateUtil.DEFAULT_FORMAT);
            long endtime = DateUtil.convertString2Time(end, DateUtil.DEFAULT_FORMAT);

            // Spans longer than 86400000 ms, one full day, are dropped.
            if (endtime - starttime > 86400000L) {
                LogUtil.i(TAG,"covertTimeSlots  previousInfo = null 11 ");
                previousInfo = null;
                continue;
            }

            if (previousInfo != null) {
                long pstime = DateUtil.convertString2Time(previousInfo.getStarttime(), DateUtil.DEFAULT_FORMAT);
                long petime = DateUtil.convertString2Time(previousInfo.getEndtime(), DateUtil.DEFAULT_FORMAT);
                // Example: a previous entry of 10:00-10:30 and a current one of 10:20-10:40 is not
                // contained. The previous end lies inside the current span, so the start moves to
                // 10:30, giving 10:30-10:40. A current entry of 10:40-11:00 starts after the
                // previous end and is kept unchanged.
                if (pstime > starttime || petime < endtime) {
                    if (petime >= starttime && petime < endtime) {
                        starttime = petime;
                    }

                } else {
                    // 被上一段完全包含
                    previousInfo = null;
                    continue;
                }


            }
            TimeSlot slot = new TimeSlot();
            slot.setType(videotype);
            slot.setEndTime(endtime);
            slot.setStartTime(starttime);
            // The day start comes from DateUtils.getTodayStart applied to the possibly trimmed
            // start.
            slot.setCurrentDayStartTimeMillis(DateUtils.getTodayStart(starttime));

            mOriginTimeSlots.add(slot);
            // The entry is stored as parsed, not with its trimmed times, so the next comparison
            // uses its original start.
            previousInfo = info;
        }

        if (mOriginTimeSlots.size() > 0) {
            // Sorting happens after the overlap pass, so that pass depends on JSON order; the
            // final order is whatever LocalRecordComparator defines.
            Collections.sort(mOriginTimeSlots, new LocalRecordComparator());
        }
        return mOriginTimeSlots;
    }

    public boolean recordJsonNotNull(String json){
        // A non-empty string of 20 characters or fewer still counts as no record; getHadRecordYmd
        // repeats the same test inline.
        return !TextUtils.isEmpty(json) && json.length() > 20 ;
    }

    public String getRecordJson(String deviceId, String day , int channel) {
        // The key must match the one putRecordJson builds exactly. null means that day and channel
        // were never stored.
        String key = String.format(Locale.CHINA, "%s_%s_%d", deviceId, day ,channel);
        if (mRecordJsonMap.containsKey(key)) {
            return mRecordJsonMap.get(key);
        }
        return null;
    }

    public void putRecordJson(String deviceId, String day , int channel , String json) {
        String key = String.format(Locale.CHINA, "%s_%s_%d", deviceId, day,channel);
        mRecordJsonMap.put(key, json);
    }

    /***
     *   根据设备id 获取 xxx年xx月xx日 指定通道的录像成功标记
     *
     * @param deviceId    设备id
     * @param showChannel 通道号
     **/
    public ArrayList<String> getHadRecordYmd(String deviceId , int showChannel) {
        Map<String, String> result = new HashMap<>();
        Iterator<String> iterator = mRecordJsonMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            LogUtil.i(TAG, "getHadRecordYmd key : " + key );
            // Matches any key whose text contains the deviceId anywhere, then keeps only those
            // with JSON longer than 20 characters whose third underscore-separated field equals
            // the channel.
            if (key.contains(deviceId)) {
                String json = mRecordJsonMap.get(key);
                if (!TextUtils.isEmpty(json) && json.length() > 20) {

                    String id = key.split("_")[0];
                    String ymd = key.split("_")[1];
                    String channel = key.split("_")[2];
                    if (String.valueOf(showChannel).equals(channel)) {
                        LogUtil.i(TAG , "getHadRecordYmd : " + ymd);
                        result.put(ymd,ymd);
                    }
                }
            }
        }
        // The HashMap drops duplicate days, and the list order is unspecified.
        return new ArrayList<>(result.keySet());
    }
}
