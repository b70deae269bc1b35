/*
 * Carries a work-mode setting for one channel: the mode type, sensitivity, video recording sound
 * and length, plus a weekly plan of time schedules. The bean is Serializable along with its plan
 * types. WeekPlanBean is an inner class, so each plan keeps a reference to the SetWorkModeBean
 * that created it.
 */
package com.dev.config.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SetWorkModeBean implements Serializable{

    private int channel;
    private int eno;
    private int iModelType;//工作模式
    private int Sensitive = 0; //灵敏度
    private int VidRecSpSnds = 0;//发送视频录制声音
    /**
     * This defaults to 5 unless it is set, while Sensitive and VidRecSpSnds default to 0.
     */
    private  int VidDuration = 5;//视频录制时间长度
    private ArrayList<WeekPlanBean> WeekPlan;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getEno() {
        return eno;
    }

    public void setEno(int eno) {
        this.eno = eno;
    }

    public int getiModelType() {
        return iModelType;
    }

    public void setiModelType(int iModelType) {
        this.iModelType = iModelType;
    }

    public int getSensitive() {
        return Sensitive;
    }

    public void setSensitive(int sensitive) {
        Sensitive = sensitive;
    }

    public int getVidRecSpSnds() {
        return VidRecSpSnds;
    }

    public void setVidRecSpSnds(int vidRecSpSnds) {
        VidRecSpSnds = vidRecSpSnds;
    }

    public int getVidDuration() {
        return VidDuration;
    }

    public void setVidDuration(int vidDuration) {
        VidDuration = vidDuration;
    }

    public void setWeekPlan(ArrayList<WeekPlanBean> weekPlan) {
        WeekPlan = weekPlan;
    }

    /**
     * Never returns null: a missing list is replaced by an empty one stored in the bean, so items
     * added to the returned list are kept.
     */
    public ArrayList<WeekPlanBean> getWeekPlan() {
        if (WeekPlan == null){
            WeekPlan = new ArrayList<>();
        }
        return WeekPlan;
    }


    /**
     * Because it is non-static, it must be created through an enclosing instance, for example
     * bean.new WeekPlanBean(), and its getDaysSchedule also lazily creates an empty list.
     */
    public class WeekPlanBean implements Serializable {
       private ArrayList<TimeScheduleBean> DaysSchedule;
       private int SpanCount;

        public void setSpanCount(int spanCount) {
            SpanCount = spanCount;
        }

        public int getSpanCount() {
            return SpanCount;
        }

        public void setDaysSchedule(ArrayList<TimeScheduleBean> daysSchedule) {
            DaysSchedule = daysSchedule;
        }

        public ArrayList<TimeScheduleBean> getDaysSchedule() {
            if (DaysSchedule==null)
                DaysSchedule = new ArrayList<>();
            return DaysSchedule;
        }
    }
}
