/*
 * Builds lookup tables from a list of recording plans: per-day totals of recorded seconds, and
 * per-hour lists of the minute ranges the plans occupy. setDurationPlans clears both tables and
 * passes each plan to setDuration. setDuration splits a plan that crosses midnight into two day
 * parts, then feeds each part to addDaysTimes for the day totals and to addDayHours, which splits
 * further at hour boundaries and hands each piece to addHoursMinutes. Keys are local-time strings
 * "year-month-day" and "year-month-day-hour". One shared instance holds the tables and the last
 * plan data that getMaxSettingTime reads, so setDurationPlans must be called before it.
 */
package com.dortavio.camera.utils;

import com.google.gson.Gson;
import com.vallavel.ruler.utils.DateUtils;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.durationcloud.DurationHoursBean;
import com.dortavio.camera.bean.durationcloud.DurationPlansBean;
import com.dortavio.camera.bean.durationcloud.SettedMinuteBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <pre>
 *     desc  : 时间拆解工具类
 * </pre>
 */
public class DurationsUtils {

    private String TAG = getClass().getSimpleName();
    /**
     * Copied from the plan data on each non-null setDurationPlans call; a null response leaves the
     * earlier value in place.
     */
    private long available_duration;
    private long wait_record_num;

    /**
     * Maps a "year-month-day" key to the summed recorded seconds of every plan part falling on
     * that day.
     */
    private ConcurrentHashMap<String, Long> l_DurationsSet = new ConcurrentHashMap<>();
    /**
     * Maps a "year-month-day-hour" key to that hour's accumulated minute count and the minute
     * ranges that produced it.
     */
    private ConcurrentHashMap<String, DurationHoursBean> hours_DurationSet = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, Boolean> l_frontDurations = new ConcurrentHashMap<>();


    private DurationsUtils() {

    }

    public static DurationsUtils getInstance() {
        return Factory.INSTANCE;
    }

    /**
     * Holder class: INSTANCE is created when Factory is first initialised, on the first
     * getInstance call, and JVM class initialisation guarantees it is built only once, even across
     * threads.
     */
    private static class Factory {
        private static DurationsUtils INSTANCE = new DurationsUtils();
    }

    public long getAvailable_duration() {
        return available_duration;
    }

    public long getWait_record_num() {
        return wait_record_num;
    }

    /**
     * Last data given to setDurationPlans; null until the first call, and read by
     * getMaxSettingTime.
     */
    private DurationPlansBean.DataBean localPlanData;

    public void setDurationPlans(DurationPlansBean.DataBean response) {
        localPlanData = response;
        // Both tables are emptied before refilling so plans from an earlier call never add to the
        // new totals; this happens even for a null response.
        l_DurationsSet.clear();
        hours_DurationSet.clear();
        if (response != null) {
            available_duration = (long) response.getAvailable_duration();
            wait_record_num = (long) response.getWait_record_num();
            if (response.getPlans() != null && response.getPlans().size() > 0) {
                for (DurationPlansBean.DataBean.PlansBean plans : response.getPlans()) {
                    setDuration(plans);
                }
            }
        }
        LogUtil.obj(TAG, new Gson().toJson(l_DurationsSet), "Ymd");
        LogUtil.obj(TAG, new Gson().toJson(hours_DurationSet), "Ymd-h");
    }

    /**
     * 计算最大可设置时间
     */
    public long getMaxSettingTime(long fromTime) {
        // Finds the smallest gap in milliseconds between fromTime and any plan starting at or
        // after it, then converts it to seconds. For example, fromTime 10:00:00 with plans
        // starting at 10:30 and 11:00 gives gaps of 1800000 and 3600000 ms, so the result is 1800.
        long max_time = -1;
        long total_can_set = 0;
        if (localPlanData.getPlans() != null) {
            for (DurationPlansBean.DataBean.PlansBean plans : localPlanData.getPlans()) {
                LogUtil.i(TAG, "currentTime => " + DateUtil.getStringDateByLong(fromTime) + " , start_time() => " + plans.getStart_time());
                if (fromTime <= plans.getStart_time()) {
                    if (max_time == -1) {
                        max_time = plans.getStart_time() - fromTime;
                    } else {
                        total_can_set = (plans.getStart_time() - fromTime);
                        if (total_can_set < max_time)
                            max_time = total_can_set;
                    }
                }
            }
            // A gap of exactly 0 (a plan starts at fromTime) stays 0; no later plan, including an
            // empty list, leaves -1 and falls back to the available duration.
            if (max_time > 0) {
                max_time = max_time / 1000;
            } else if (max_time == -1) {
                max_time = (long) localPlanData.getAvailable_duration();
            }
        } else {
            return 0;
        }
        return max_time;
    }

    /**
     * 录制计划设置时长
     */
    private void setDuration(DurationPlansBean.DataBean.PlansBean plans) {
        // Plans whose start and end share a day key are counted whole; otherwise they are split at
        // the first day's boundary.
        String start_time_Ymd = getSetedDayKey(plans.getStart_time());
        String end_time_Ymd = getSetedDayKey(plans.getEnd_time());
        if (start_time_Ymd.equals(end_time_Ymd)) {
            LogUtil.i(TAG, "|====================== 没有跨天 =======================");
            addDaysTimes(start_time_Ymd, (long) plans.getRecord_duration());
            addDayHours(plans.getStart_time(), plans.getEnd_time(), 0);
            LogUtil.i(TAG, "=====================================================|");
        } else {
            LogUtil.i(TAG, "|-------------------------跨天------------------------" + start_time_Ymd + " , " + end_time_Ymd);
            //跨天
            long start_time_end = DateUtils.getTodayEnd(plans.getStart_time());

            LogUtil.i(TAG, DateUtil.getStringDateByLong(start_time_end));

            // Adding 1000 ms counts the boundary instant itself: a start of 23:00:00 and a
            // boundary of 23:59:59 give (3599000 + 1000) / 1000 = 3600 seconds.
            long start_day_time = (start_time_end - plans.getStart_time() + 1000) / 1000;
            addDaysTimes(start_time_Ymd, start_day_time);

            //第一天 -- add days hours
            addDayHours(plans.getStart_time(), start_time_end, 1);

            // The second day's hour split begins at this instant rather than at the plan start.
            long end_time_start = DateUtils.getTodayStart(plans.getEnd_time());
            long end_day_time = (plans.getEnd_time() - start_time_end + 1000) / 1000;

            addDaysTimes(end_time_Ymd, end_day_time);

            //第二天 -- add days hours
            addDayHours(end_time_start, plans.getEnd_time(), -1);

            LogUtil.i(TAG, "----------------------------------------------------|");
        }
    }

    /**
     * 天总时长整点拆分
     */
    private void addDaysTimes(String ymdKey, long record_duration) {
        LogUtil.i(TAG, "addDaysTimes(" + ymdKey + ")  -> " + record_duration);
        if (l_DurationsSet.containsKey(ymdKey)) {
            long ymdKeyCount = l_DurationsSet.get(ymdKey);
            l_DurationsSet.put(ymdKey, ymdKeyCount + record_duration);
        } else {
            l_DurationsSet.put(ymdKey, record_duration);
        }
    }

    /**
     * Records the minute ranges covered between two instants on the same day. day_step is 0 for a
     * plan within one day, 1 for the first day of a midnight-crossing plan and -1 for its second
     * day. Minute ends are exclusive, and a partial end minute is rounded up.
     */
    public void addDayHours(long start_time, long end_time, int day_step) {
        String ymdh_start_Key = getSetedHourKey(start_time);
        String ymdh_end_Key = getSetedHourKey(end_time);
        int ymdh_start_hour = getSetedHour(start_time);
        int ymdh_end_hour = getSetedHour(end_time);
        int start_minute = getSetedMinute(start_time);
        int end_minute = getSetedMinute(end_time);
        int end_second = getSetedSecond(end_time);
        if (ymdh_start_Key.equals(ymdh_end_Key)) {
            SettedMinuteBean bean = new SettedMinuteBean();
            bean.setStart_minute(start_minute);
            // Calendar minutes are 0 to 59, so this rounds up whenever the end has leftover
            // seconds: 10:05:00 to 10:20:30 is stored as minutes 5 to 21.
            if (end_second > 0 && end_minute <= 59) {
                bean.setEnd_minute(end_minute + 1);
            } else {
                bean.setEnd_minute(end_minute);
            }
            addHoursMinutes(ymdh_start_Key, bean);
        } else {
            LogUtil.i(TAG, "夸小时 => " + ymdh_start_Key + " - " + ymdh_end_Key + "  ymdh_start_hour => " + ymdh_start_hour + " , ymdh_end_hour => " + ymdh_end_hour + "  start_minute => " + start_minute + " , end_minute => " + end_minute + " , end_second => " + end_second);
            // Hours from start to end inclusive; the loop below runs only when the end hour is not
            // before the start hour. Example: 10:40:00 to 12:15:10 yields 10 as 40–60, 11 as 0–60
            // and 12 as 0–16.
            int spac_hours = ymdh_end_hour - ymdh_start_hour + 1;
            /**拆分小时*/
            int index = 1;
            for (int i = ymdh_start_hour; i <= ymdh_end_hour; i++) {
                String ymdh_Key = getSetedDayKey(start_time) + "-" + i;
                LogUtil.i(TAG, "夸小时 ymdh_Key => " + ymdh_Key + " , " + index + " | " + start_minute + " - " + end_minute + " , end_second => " + end_second);
                if (index == 1) {
                    /**第一个小时*/
                    if (day_step == -1) {
                        // The second day's part starts at that day's start, so its first hour is
                        // filled from minute 0.
                        start_minute = 0;
                    }
                    SettedMinuteBean bean = new SettedMinuteBean();
                    bean.setStart_minute(start_minute);
                    bean.setEnd_minute(60);
                    addHoursMinutes(ymdh_Key, bean);
                } else if (index == spac_hours) {
                    LogUtil.i(TAG, " (index == spac_hours)  ymdh_Key => " + ymdh_Key + " ,  spac_hours ==> " + spac_hours + " , start_minute = " + start_minute + " , end_minute = " + end_minute + " , end_second = " + end_second);
                    /**最后一个小时*/
                    if (day_step == 1) {
                        // The first day's part runs to the day's end, so its last hour is filled
                        // to 60 whatever the end minute is.
                        end_minute = 60;
                    }
                    SettedMinuteBean bean = new SettedMinuteBean();
                    bean.setStart_minute(0);
                    if (end_second > 0 && end_minute <= 59) {
                        bean.setEnd_minute(end_minute + 1);
                    } else {
                        bean.setEnd_minute(end_minute);
                    }
                    addHoursMinutes(ymdh_Key, bean);
                } else {
                    SettedMinuteBean bean = new SettedMinuteBean();
                    bean.setStart_minute(0);
                    bean.setEnd_minute(60);
                    addHoursMinutes(ymdh_Key, bean);
                }
                index++;
            }
        }
    }

    /**
     * Adds the range's length to the hour's Remain_minutes and appends the range to its list,
     * creating the entry or list when absent. For example, an hour holding 20 minutes plus a 40–60
     * range becomes 40.
     */
    public void addHoursMinutes(String key, SettedMinuteBean bean) {
        if (hours_DurationSet.containsKey(key)) {
            DurationHoursBean hoursBean = hours_DurationSet.get(key);
            int minutes = 0;
            // A range starting at 59 with a smaller end is taken as wrapping, so only its end
            // minute is counted.
            if (bean.getEnd_minute() < bean.getStart_minute() && bean.getStart_minute() == 59)
                minutes = bean.getEnd_minute();
            else minutes = bean.getEnd_minute() - bean.getStart_minute();
            hoursBean.setRemain_minutes(hoursBean.getRemain_minutes() + minutes);
            ArrayList<SettedMinuteBean> setted_minutes = hoursBean.getSetted_minutes();
            if (setted_minutes == null) setted_minutes = new ArrayList<>();
            setted_minutes.add(bean);
            hoursBean.setSetted_minutes(setted_minutes);
            hours_DurationSet.put(key, hoursBean);
        } else {
            DurationHoursBean hoursBean = new DurationHoursBean();
            int minutes = 0;
            if (bean.getEnd_minute() < bean.getStart_minute() && bean.getStart_minute() == 59)
                minutes = bean.getEnd_minute();
            else minutes = bean.getEnd_minute() - bean.getStart_minute();
            hoursBean.setRemain_minutes(minutes);
            ArrayList<SettedMinuteBean> setted_minutes = new ArrayList<>();
            setted_minutes.add(bean);
            hoursBean.setSetted_minutes(setted_minutes);
            hours_DurationSet.put(key, hoursBean);
        }
    }

    /**
     * Returns null when no plan covers that hour.
     */
    public DurationHoursBean getMinutesByYmdhKey(String keyDaysHour) {
        DurationHoursBean bean = hours_DurationSet.get(keyDaysHour);
        LogUtil.obj(TAG, new Gson().toJson(bean), "getMinutesByYmdhKey(" + keyDaysHour + ")");
        return bean;
    }

    /**
     * Days with no plan report 0 rather than null.
     */
    public long getDurationYmdKey(String keyDay) {
        if (l_DurationsSet.containsKey(keyDay)) return l_DurationsSet.get(keyDay);
        return 0;
    }

    /**
     * Uses the device's default time zone; MONTH is zero-based, hence the +1. Numbers are not
     * zero-padded, so month 3, day 5 gives a key ending "-3-5", and callers must build keys the
     * same way.
     */
    public String getSetedDayKey(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return year + "-" + month + "-" + day;
    }

    public String getSetedHourKey(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return year + "-" + month + "-" + day + "-" + hour;
    }

    public int getSetedHour(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getSetedMinute(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.MINUTE);
    }

    public int getSetedSecond(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.SECOND);
    }

    /**
     * Formats a count of seconds as days, hours and minutes, rounding any leftover second up to a
     * whole minute and carrying. Example: 3599 gives 0 h 59 min 59 s, which rounds to 60 min and
     * becomes 1 hour 0 minutes. Zero or negative input gives "0" minutes; a null argument fails at
     * the unboxing comparison.
     */
    public static String secondToString(Long time) {

        if (time > 0) {
            int day = 0;
            int hour = 0;
            int minute = 0;

            day = (int) (time / (24 * 60 * 60));
            hour = (int) ((time - day * 24 * 60 * 60) / 3600);
            minute = (int) ((time - day * 24 * 60 * 60 - hour * 60 * 60) / 60);
            float second = (float) (time % 60);

            // The second is never shown; any remainder adds a minute, so 61 seconds reads as 2
            // minutes.
            if (second >= 1) {
                minute++;
            }
            if (minute >= 60) {
                minute = minute - 60;
                hour++;
            }
            if (hour >= 24) {
                hour = hour - 24;
                day++;
            }
            String timestr = "";
            if (day > 0) {
                timestr = day + BaseApplication.getInstance().getString(R.string.tv_time_day) + hour + BaseApplication.getInstance().getString(R.string.tv_time_hour) + minute + BaseApplication.getInstance().getString(R.string.tv_time_minute);
            } else {
                if (hour > 0) {
                    timestr = hour + BaseApplication.getInstance().getString(R.string.tv_time_hour) + minute + BaseApplication.getInstance().getString(R.string.tv_time_minute);
                } else {
                    timestr = minute + BaseApplication.getInstance().getString(R.string.tv_time_minute);
                }
            }
            return timestr;
        } else {
            return "0" + BaseApplication.getInstance().getString(R.string.tv_time_minute);
        }

    }
}
