/*
 * Response holding a list of alarm records. Each record carries ids, the device sn, name and image
 * path, the alarm type and sub-type, the alarm time, a new-alarm count, video, record and image
 * URLs, and a top value. There are only getters, so values arrive by reflection and unset fields
 * stay null or 0.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;
import java.util.List;

public class AlarmTypeClassifyAllBean extends BaseBean {

    private List<AlarmTypeClassifyBean> alarm_type_classify;

    public List<AlarmTypeClassifyBean> getAlarm_type_classify() {
        return alarm_type_classify;
    }

    public static class AlarmTypeClassifyBean implements Serializable {

        private String id;
        private String alarm_id;
        private String device_sn;
        private String dev_name;
        private String devImage_path;
        /**
         * A plain int here, so a missing type reads as 0, not null as it can in AlarmTypeBean.
         */
        private int alarm_type;
        /**
         * One string, not the integer list used in push settings, so it must be converted before
         * it can be compared with MnKitAlarmType sub-types.
         */
        private String subAlarm_type;
        private long alarm_time;
        private int newAlarm_num;
        private String video_url;
        private String record_url;
        private String image_url;
        private int top;

        public String getId() {
            return id;
        }

        public String getAlarm_id() {
            return alarm_id;
        }

        public String getDevice_sn() {
            return device_sn;
        }

        public String getDev_name() {
            return dev_name;
        }

        public String getDevImage_path() {
            return devImage_path;
        }

        public int getAlarm_type() {
            return alarm_type;
        }

        public String getSubAlarm_type() {
            return subAlarm_type;
        }

        public long getAlarm_time() {
            return alarm_time;
        }

        public int getNewAlarm_num() {
            return newAlarm_num;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getRecord_url() {
            return record_url;
        }

        public String getImage_url() {
            return image_url;
        }

        public int getTop() {
            return top;
        }
    }
}
