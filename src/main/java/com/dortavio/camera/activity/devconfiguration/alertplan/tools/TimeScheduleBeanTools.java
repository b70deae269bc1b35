/*
 * Holds a weekly time schedule for the whole process through a lazily created singleton, with one
 * inner list per weekday index. init loads the schedule into both a working list and a result
 * list. The per-day methods edit the working list, and synchronousData refills the result list
 * from it. Methods that take a weekday do nothing, or return false or null, when the index is at
 * or beyond the working list's size.
 */
package com.dortavio.camera.activity.devconfiguration.alertplan.tools;

import com.dev.config.bean.TimeScheduleBean;

import java.util.ArrayList;
import java.util.List;

public class TimeScheduleBeanTools {

    /**
     * After init or synchronousData, both outer lists hold the same per-day list objects, because
     * ArrayList.addAll copies only references. An edit to a day through the working list is
     * therefore also seen through this one.
     */
    private List<List<TimeScheduleBean>> resultList;
    private List<List<TimeScheduleBean>> timeScheduleList;

    //单例模式
    private TimeScheduleBeanTools() {
        timeScheduleList = new ArrayList<>();
        resultList = new ArrayList<>();
    }

    public static TimeScheduleBeanTools getInstance() {
        return Factory.INSTANCE;
    }

    //静态内部类
    private static class Factory {
        /**
         * The instance is built when Factory is first loaded, which is on the first getInstance
         * call. Class initialization ensures only one instance exists.
         */
        private static TimeScheduleBeanTools INSTANCE = new TimeScheduleBeanTools();
    }

    /************************* public func *************************/

    public void init(List<List<TimeScheduleBean>> list) {
        timeScheduleList.clear();
        resultList.clear();
        if (null != list) {
            timeScheduleList.addAll(list);
            resultList.addAll(list);
        }
    }


    public void setTimeScheduleByWeekday(int weekday, List<TimeScheduleBean> list) {
        if (timeScheduleList.size() > weekday) {
            timeScheduleList.get(weekday).clear();
            timeScheduleList.get(weekday).addAll(list);
        }
    }

    public boolean addTimeScheduleByWeekday(int weekday, TimeScheduleBean config) {
        // A day holds at most six entries. With six already present the add is refused and false
        // is returned.
        if (timeScheduleList.size() > weekday && timeScheduleList.get(weekday).size() < 6) {

            timeScheduleList.get(weekday).add(config);
            return true;
        }
        return false;
    }

    public boolean modifyTimeScheduleByWeekday(int weekday, int position, TimeScheduleBean config) {
        if (timeScheduleList.size() > weekday && timeScheduleList.get(weekday).size() > position) {
            // Removing and then inserting at the same index replaces the entry while the others
            // keep their order.
            timeScheduleList.get(weekday).remove(position);
            timeScheduleList.get(weekday).add(position, config);
            return true;
        }
        return false;
    }

    public void delTimeByDay(int weekday, int position) {
        if (timeScheduleList.size() > weekday && timeScheduleList.get(weekday).size() > position)
            timeScheduleList.get(weekday).remove(position);
    }

    public void reset(int weekday, int position) {

        if (timeScheduleList.size() > weekday) {

            // Replaces every entry of the day with one enabled range that covers the whole day,
            // 00:00:00 to 23:59:59.
            TimeScheduleBean bean = new TimeScheduleBean();
            bean.setEnable(true);
            bean.setStartTime("00:00:00");
            bean.setEndTime("23:59:59");
            timeScheduleList.get(weekday).clear();
            timeScheduleList.get(weekday).add(bean);
        }
    }

    public void clearConfig(int weekday) {
        if (timeScheduleList.size() > weekday)
            timeScheduleList.get(weekday).clear();
    }

    public List<TimeScheduleBean> getTimeScheduleByDay(int weekday) {
        if (timeScheduleList.size() > weekday) {
            return timeScheduleList.get(weekday);
        }

        // Null means the weekday is out of range, so callers must check before using the result.
        return null;
    }

    public List<List<TimeScheduleBean>> getTimeScheduleList() {
        return timeScheduleList;
    }

    public List<List<TimeScheduleBean>> getResultTimeScheduleList() {
        return resultList;
    }

    public void synchronousData() {
        resultList.clear();
        if (null != timeScheduleList)
            resultList.addAll(timeScheduleList);
    }
}
