/*
 * Turns alarm records into sorted ruler time slots, and decides which alarm clip to play or which
 * time window to fetch as the ruler moves. Each day, counted from the time
 * LocalVariable.getDateBefore returns, is split into three 8-hour windows. mSarchMap records which
 * windows have been loaded, and a single listener receives slot lists, play requests and fetch
 * requests. Typically setCurrentTime asks the listener to fetch a window, alarms passed to
 * setAlarmDates mark that window and rebuild localDataSlot, and later setCurrentTime and next pick
 * slots from that list by index.
 */
package com.vallavel.ruler.utils;

import com.vallavel.ruler.bean.TimeSectionBean;
import com.vallavel.ruler.bean.TimeSlot;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.utils.AlarmsRulerSmallComparator;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.LocalVariable;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：警报回放控制类
 */
public class RulerAlarmCacheUtilsback {


    private String TAG = RulerAlarmCacheUtilsback.class.getSimpleName();




    /**
     * 刻度view本地的数据
     */
    List<TimeSlot> localDataSlot = new ArrayList<>();


    /***
     * 警报回放数据监听
     */
    private RulerAlarmCacheUtilsback.OnRulerCacheUtilsLinstener mLinstener;




    public RulerAlarmCacheUtilsback(RulerAlarmCacheUtilsback.OnRulerCacheUtilsLinstener mLinstener) {
        this.mLinstener = mLinstener;
    }


    /**
     * Keys are "windowStart_windowEnd" in milliseconds. Values are always true; only whether a key
     * is present is read.
     */
    private Map<String, Boolean> mSarchMap = new HashMap<>();


    /**
     * dates must be non-null. An empty list still clears the slots and reports the empty list to
     * the listener, but marks no window.
     */
    public void setAlarmDates(List<AlarmsBean> dates){
        localDataSlot.clear();
        if (dates.size()==0){
            if (mLinstener!=null){
                mLinstener.setRulerData(localDataSlot);
            }
            return;
        }
        // Only the first record marks a window as loaded, so records from other windows in the
        // same list leave theirs unmarked.
        AlarmsBean mBean =  dates.get(0);
        long startEvent = mBean.getVStartTime();

        Date startDay=LocalVariable.getDateBefore(new Date(startEvent),0);
        long startKeyTime = startDay.getTime();
        // With day key K, the windows are K to K+28,800,000, then to K+57,600,000, then to
        // K+86,400,000. A first event at K+36,000,000 (10 h) marks the middle window.
        long etSearchTime = startKeyTime + 8 * 60 * 60 * 1000;
        long afterSearchTime = startKeyTime + 16 * 60 * 60 * 1000;
        long ateEnd = startKeyTime + 24 * 60 * 60 * 1000;

        /** 筛选标记  */
        if (startEvent < etSearchTime) {
            mSarchMap.put(startKeyTime+"_"+etSearchTime, true);
        } else if (startEvent > etSearchTime && startEvent < afterSearchTime) {
            mSarchMap.put(etSearchTime+"_"+afterSearchTime, true);
        } else if (startEvent > afterSearchTime && startEvent < ateEnd) {
            mSarchMap.put(afterSearchTime+"_"+ateEnd, true);
        }
       int index=0;
        String videoTemp="";
        for (AlarmsBean item :dates){
            if (item.getVideoUrl()==null || "".equals(item.getVideoUrl())){
                continue;
            }
            // The URL is compared only with the last kept clip, so a URL that reappears after a
            // different one is kept again.
            if (videoTemp.equals(item.getVideoUrl())) {
                continue;
            }
            long mEventStart = item.getVStartTime();
            Date startDate = new Date(mEventStart);
            long Millis = item.getVEndTime();
            Date endDate = new Date(Millis);
            // Clips of 20 seconds or longer are dropped. For example, start 1000 and end 21000
            // give 20000, which is skipped, while end 20999 is kept.
            if (Millis-mEventStart>=20*1000){
                continue;
            }
            videoTemp = item.getVideoUrl();
            TimeSlot mTimeSlot = new TimeSlot();
            mTimeSlot.setType(item.getAlarmType());
            mTimeSlot.setSubType(item.getAlarmType());
            // The number counts kept clips only and is assigned before sorting, so after the sort
            // it may differ from the slot's list position.
            mTimeSlot.setNumber(index);
            mTimeSlot.setIndex(index);
            mTimeSlot.setVideoUrl(item.getVideoUrl());
            mTimeSlot.setEndTime(endDate.getTime());
            mTimeSlot.setStartTime(startDate.getTime());
            mTimeSlot.setCurrentDayStartTimeMillis(startDate.getTime());
            localDataSlot.add(mTimeSlot);
            index++;

        }
        // setCurrentTime and next index into this sorted order.
        Collections.sort(localDataSlot, new AlarmsRulerSmallComparator());

       if (mLinstener!=null){
           mLinstener.setRulerData(localDataSlot);
       }
    }


    /**
     * 获取当前搜索时间的日期范围
     * @param currentTime
     * @return
     */
    public TimeSectionBean getSearchTime(long currentTime) {
        // Reads the day bounds from the two LocalVariable helpers, logs them and returns them
        // without touching any state.
        Date date = new Date(currentTime);
        long startKeyTime = LocalVariable.getDateBefore(date, 0).getTime();
        long afterKeyTime = LocalVariable.getDateBeforeNight(date, 0).getTime();
        String startTime = DateUtil.getStringDateByLong(startKeyTime, DateUtil.DEFAULT_FORMAT);
        String endTime = DateUtil.getStringDateByLong(afterKeyTime, DateUtil.DEFAULT_FORMAT);
        LogUtil.i(TAG, startTime + " | " + endTime);
        TimeSectionBean mBean = new TimeSectionBean();
        mBean.setStartTime(startKeyTime);
        mBean.setEndTime(afterKeyTime);
        return mBean;
    }

    /**
     *
     * @param start 以毫秒为单位的开始时间
     */
    public void mSearchTimer(long start){

        // Requests only the 8-hour window that contains start, not the whole day. For example,
        // start at K+50,000,000 asks for K+28,800,000 to K+57,600,000.
        Date date = new Date(start);
        long startKeyTime = LocalVariable.getDateBefore(date, 0).getTime();
        long etSearchTime = startKeyTime+8*60*60*1000;
        long afterSearchTime = startKeyTime+16*60*60*1000;
        long ateEnd = startKeyTime+24*60*60*1000;

        String startTime = DateUtil.getStringDateByLong(startKeyTime, DateUtil.DEFAULT_FORMAT);
        String getStartTime = DateUtil.getStringDateByLong(etSearchTime, DateUtil.DEFAULT_FORMAT);
        String afterStartTime = DateUtil.getStringDateByLong(afterSearchTime, DateUtil.DEFAULT_FORMAT);
        String afterEndTime = DateUtil.getStringDateByLong(ateEnd, DateUtil.DEFAULT_FORMAT);
        LogUtil.i(TAG,"startTime = "+startTime);
        LogUtil.i(TAG,"startTime1 = "+getStartTime);
        LogUtil.i(TAG,"startTime2 = "+afterStartTime);
        LogUtil.i(TAG,"startTime3 = "+afterEndTime);
        if (start<etSearchTime){
            mLinstener.onAlarmsSarch(startKeyTime,etSearchTime);
        }else if (start>etSearchTime && start < afterSearchTime){
            mLinstener.onAlarmsSarch(etSearchTime,afterSearchTime);
        }else if (start>afterSearchTime && start<ateEnd){
            mLinstener.onAlarmsSarch(afterSearchTime,ateEnd);
        }

    }


    /**
     * 是否加载数据
     * @param startKey
     * @return
     */
    public boolean hadAlarmData(long startKey){

        // Returns true only for a window already marked by setAlarmDates. Otherwise it fires a
        // fetch and returns false without marking the window, so repeated calls before data
        // arrives request it again.
        Date date = new Date(startKey);
        long startKeyTime = LocalVariable.getDateBefore(date, 0).getTime();
        long etSearchTime = startKeyTime+8*60*60*1000;
        long afterSearchTime = startKeyTime+16*60*60*1000;
        long ateEnd = startKeyTime+24*60*60*1000;

        /** 筛选标记  */
        if (startKey<etSearchTime){
            if (mSarchMap.containsKey(startKeyTime+"_"+etSearchTime)){
                return true;
            }
        }else if (startKey>etSearchTime && startKey < afterSearchTime){
            if (mSarchMap.containsKey(etSearchTime+"_"+afterSearchTime)){
                return true;
            }
        }else if (startKey>afterSearchTime && startKey<ateEnd){
            if (mSarchMap.containsKey(afterSearchTime+"_"+ateEnd)){
                return true;
            }
        }

        if (startKey<etSearchTime){
            mLinstener.onAlarmsSarch(startKeyTime,etSearchTime);
        }else if (startKey>etSearchTime && startKey < afterSearchTime){
            mLinstener.onAlarmsSarch(etSearchTime,afterSearchTime);
        }else if (startKey>afterSearchTime && startKey<ateEnd){
            mLinstener.onAlarmsSarch(afterSearchTime,ateEnd);
        }

        return false;
    }

    /**
     * 当前时间节点
     *
     * @param startTimeMillis
     * @param isClear
     */
    public void setCurrentTime(long startTimeMillis,boolean isClear){
        Date date = new Date(startTimeMillis);
        long startKeyTime = LocalVariable.getDateBefore(date, 0).getTime();
        String startKeyHumi = DateUtil.getStringDateByLong(startKeyTime, DateUtil.DEFAULT_FORMAT);
        LogUtil.i(TAG,"startKeyTime = "+startKeyTime );
        // A full reset forgets loaded windows and slots, then fetches the window around the new
        // time.
        if (isClear){
            mSarchMap.clear();
            localDataSlot.clear();
            mSearchTimer(startTimeMillis);
            return;
        }

        /***
         * 请求警报回放
         */
        if (!hadAlarmData(startTimeMillis)){
            // The fetch for this window was already fired inside hadAlarmData.
            return;
        }

        /** 循环判断 */
        for (int i = localDataSlot.size()-1; i >=0; i--) {
            TimeSlot slot = localDataSlot.get(i);
            long start = slot.getStartTime();
            long end   = slot.getEndTime();
          if (startTimeMillis>=start && startTimeMillis<end){
              LogUtil.i(TAG,"== 刻线在视频段中间 ==");
              if (mLinstener!=null){
                  currentSelectIndex = i;
                  AlarmsBean mBean = new AlarmsBean();
                  mBean.setVideoUrl(slot.getVideoUrl());
                  mLinstener.onPlayCloudAlarm(mBean);
              }
              return;
          }else if (start>startTimeMillis){
              LogUtil.i(TAG,"==  当前刻度在视频段的前边,并且刻度线距离视频开始位置小于10分钟 ==");
              if (mLinstener!=null){
                  currentSelectIndex = i;
                  AlarmsBean mBean = new AlarmsBean();
                  mBean.setVideoUrl(slot.getVideoUrl());
                  mLinstener.onPlayCloudAlarm(mBean);
              }
              return;
          }
        }
        /** 没有找到需要去请求数据 */
        mSearchTimer(startTimeMillis);
    }


        /**
         * Position of the slot last played, set by setCurrentTime and stepped by next.
         */
        private int currentSelectIndex = 0;

        /** 切换到下一段警报视频 */
        public void next(){
            if (mLinstener==null){return;}

                // Moving to the next clip means a lower index. The decrement happens even when out
                // of range, so after index 0 repeated calls go negative and play nothing until
                // setCurrentTime sets the index again.
                currentSelectIndex-=1;
                if (localDataSlot.size()>currentSelectIndex && currentSelectIndex>=0){
                    TimeSlot slot = localDataSlot.get(currentSelectIndex);
                    if (slot!=null){
                        AlarmsBean mBean = new AlarmsBean();
                        mBean.setVideoUrl(slot.getVideoUrl());
                        mLinstener.onPlayCloudAlarm(mBean);
                    }
                }
        }


    /**
     * Implemented by the ruler's owner, which draws slots, plays a clip by URL, and loads alarms
     * for a millisecond range.
     */
    public interface OnRulerCacheUtilsLinstener {

        /** 设置本地刻度SRC 数据监听 */
        void setRulerData(List<TimeSlot> slots);

        /** 云视频播放警报回放监听 */
        void onPlayCloudAlarm(AlarmsBean slot);

        /** 资源请求监听 */
        void onAlarmsSarch(long start,long end);
    }


}
