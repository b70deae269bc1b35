/*
 * Maps the alert-mode configuration reply. Base fields come from DevSetBaseBean, and params holds
 * the white-light and red-blue-light switches and modes, a siren switch with siren file details,
 * an alert time, a list of alert conditions and a weekly schedule. Gson fills each field from the
 * JSON key with the identical name, so matching is case-sensitive, and a field with no matching
 * key keeps false, 0 or null. The nested classes follow the same name-for-name mapping.
 */
package com.dev.config.bean;

import java.util.List;

public class AlertModeCfgBean extends DevSetBaseBean{

    /**
     * result : true
     * params : {"Enable":true,"WhiteLightMode":"checkwhitelight","AlertEnable":true,"AlertCondition":[{"Type":1,"PreAlertTime":5},{"type":2,"PreAlertTime":10}],"TimeSchedule":[[{"StartTime":"07:00","EndTime":"19:00"}],[{"StartTime":"07:00","EndTime":"19:00"}],[{"StartTime":"07:00","EndTime":"19:00"}],[{"StartTime":"07:00","EndTime":"19:00"}],[{"StartTime":"07:00","EndTime":"19:00"}],[{"StartTime":"07:00","EndTime":"19:00"}],[{"StartTime":"07:00","EndTime":"19:00"}]]}
     */

    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean {
        /**
         * Enable : true
         * WhiteLightMode : checkwhitelight
         * AlertEnable : true
         * AlertCondition : [{"Type":1,"PreAlertTime":5},{"type":2,"PreAlertTime":10}]
         * TimeSchedule : [[{"StartTime":"07:00","EndTime":"19:00"}],[{"StartTime":"07:00","EndTime":"19:00"}],[{"StartTime":"07:00","EndTime":"19:00"}],[{"StartTime":"07:00","EndTime":"19:00"}],[{"StartTime":"07:00","EndTime":"19:00"}],[{"StartTime":"07:00","EndTime":"19:00"}],[{"StartTime":"07:00","EndTime":"19:00"}]]
         */

        private boolean WhiteLightEnable;
        /**
         * Kept as the string the device sends, e.g. "checkwhitelight" in the sample; no set of
         * allowed values is enforced here.
         */
        private String WhiteLightMode;
        private boolean AlertEnable;
        /**
         * Each entry pairs a Type with a PreAlertTime, e.g. Type 1 with 5 in the sample. If the
         * key is absent the list is null, not empty.
         */
        private List<AlertConditionBean> AlertCondition;
        /**
         * The sample has one inner list per weekday, seven in all, each holding StartTime/EndTime
         * pairs. TimeScheduleBean is the top-level class of this package.
         */
        private List<List<TimeScheduleBean>> TimeSchedule;
        private boolean SirenEnable;

        private boolean RedBlueLightEnable;
        private String RedBlueLightMode;

        /**
         * Null when the reply carries no SirenInfo object, so check it before reading its fields.
         */
        private SirenInfoBean SirenInfo;
        /**
         * Stays 0 when the reply omits AlertTime.
         */
        private int AlertTime;

        public int getAlertTime() {
            return AlertTime;
        }

        public void setAlertTime(int alertTime) {
            AlertTime = alertTime;
        }

        public boolean isSirenEnable() {
            return SirenEnable;
        }

        public void setSirenEnable(boolean sirenEnable) {
            SirenEnable = sirenEnable;
        }

        public SirenInfoBean getSirenInfo() {
            return SirenInfo;
        }

        public void setSirenInfo(SirenInfoBean sirenInfo) {
            SirenInfo = sirenInfo;
        }

        public boolean isWhiteLightEnable() {
            return WhiteLightEnable;
        }

        public void setWhiteLightEnable(boolean WhiteLightEnable) {
            this.WhiteLightEnable = WhiteLightEnable;
        }

        public void setWhiteLightMode(String WhiteLightMode) {
            this.WhiteLightMode = WhiteLightMode;
        }

        public String getWhiteLightMode() {
            return WhiteLightMode;
        }

        public boolean isAlertEnable() {
            return AlertEnable;
        }

        public void setAlertEnable(boolean AlertEnable) {
            this.AlertEnable = AlertEnable;
        }

        public void setRedBlueLightEnable(boolean redBlueLightEnable) {
            RedBlueLightEnable = redBlueLightEnable;
        }

        public boolean isRedBlueLightEnable() {
            return RedBlueLightEnable;
        }

        public void setRedBlueLightMode(String RedBlueLightMode) {
            this.RedBlueLightMode = RedBlueLightMode;
        }

        public String getRedBlueLightMode() {
            return RedBlueLightMode;
        }

        public List<AlertConditionBean> getAlertCondition() {
            return AlertCondition;
        }

        public void setAlertCondition(List<AlertConditionBean> AlertCondition) {
            this.AlertCondition = AlertCondition;
        }

        public List<List<TimeScheduleBean>> getTimeSchedule() {
            return TimeSchedule;
        }

        public void setTimeSchedule(List<List<TimeScheduleBean>> TimeSchedule) {
            this.TimeSchedule = TimeSchedule;
        }

        /**
         * Gson fills Type and PreAlertTime only from keys spelled exactly that way. An entry whose
         * key is written as lowercase type leaves Type at 0.
         */
        public static class AlertConditionBean {
            /**
             * Type : 1
             * PreAlertTime : 5
             */

            private int Type;
            private int PreAlertTime;

            public int getPreAlertTime() {
                return PreAlertTime;
            }

            public void setPreAlertTime(int PreAlertTime) {
                this.PreAlertTime = PreAlertTime;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }
        }

        /**
         * Siren settings: SirenSec plus a file described by FileID, FileType and Url, all kept
         * exactly as received.
         */
        public static class SirenInfoBean {
            private int SirenSec;


            private String FileID;

            private String FileType;

            private String Url;

            public String getFileID() {
                return FileID;
            }

            public void setFileID(String fileId) {
                FileID = fileId;
            }

            public void setFileType(String fileType) {
                FileType = fileType;
            }

            public String getFileType() {
                return FileType;
            }

            public int getSirenSec() {
                return SirenSec;
            }

            public void setSirenSec(int sirenSec) {
                SirenSec = sirenSec;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String url) {
                Url = url;
            }
        }
    }
}
