/*
 * Maps a device's alarm-settings reply. DevSetBaseBean supplies the shared base fields, and this
 * class adds params: audio, white-light flash, police light, play count, light timing and
 * manual-alert settings, plus a timer holding daily time ranges. Gson fills the fields by their
 * exact names, so renaming a field changes which JSON key it reads. Missing keys keep Java
 * defaults, except PlayCount: Gson builds these classes through their no-argument constructors, so
 * its -1 initialiser stays in place.
 */
package com.dev.config.bean;

import java.util.List;

public class AlartBean extends DevSetBaseBean{

    /**
     * result : true
     * params : {"AudioEnable":true,"AlarmSubTypeflag":24,"LightSeconds":0,"LightType":0,"ManualAlert":true,"TimerModel":{"TimeSchedule":[{"StartTime":"07:00","EndTime":"19:00"}]}}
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
         * AudioEnable : true
         * AlarmSubTypeflag : 24
         * LightSeconds : 0
         * LightType : 0
         * ManualAlert : true
         * TimerModel : {"TimeSchedule":[{"StartTime":"07:00","EndTime":"19:00"}]}
         */

        private boolean AudioEnable;
        private boolean WhiteLightFlash;
        private boolean PoliceLight;
        /**
         * When the reply has no PlayCount key this stays -1 rather than 0.
         */
        private int PlayCount=-1;
        private int LightSeconds;
        private int LightType;
        private boolean ManualAlert;
        /**
         * Unlike the weekly nested lists in the other alarm beans, TimerModel holds one flat list
         * of ranges, e.g. [{"StartTime":"07:00","EndTime":"19:00"}].
         */
        private TimerModelBean TimerModel;

        public boolean isWhiteLightFlash() {
            return WhiteLightFlash;
        }

        public void setWhiteLightFlash(boolean whiteLightFlash) {
            WhiteLightFlash = whiteLightFlash;
        }

        public boolean isPoliceLight() {
            return PoliceLight;
        }

        public void setPoliceLight(boolean policeLight) {
            PoliceLight = policeLight;
        }

        public int getPlayCount() {
            return PlayCount;
        }

        public void setPlayCount(int playCount) {
            PlayCount = playCount;
        }

        public int getLightSeconds() {
            return LightSeconds;
        }

        public void setLightSeconds(int LightSeconds) {
            this.LightSeconds = LightSeconds;
        }

        public int getLightType() {
            return LightType;
        }

        public void setLightType(int LightType) {
            this.LightType = LightType;
        }

        public boolean isAudioEnable() {
            return AudioEnable;
        }

        public void setAudioEnable(boolean AudioEnable) {
            this.AudioEnable = AudioEnable;
        }

        public void setManualAlert(boolean ManualAlert) {
            this.ManualAlert = ManualAlert;
        }

        public boolean isManualAlert() {
            return ManualAlert;
        }

        public void setTimerModel(TimerModelBean TimerModel) {
            this.TimerModel = TimerModel;
        }

        public TimerModelBean getTimerModel() {
            return TimerModel;
        }

        public static class TimerModelBean {
            private List<TimeScheduleBean> TimeSchedule;

            public void setTimeSchedule(List<TimeScheduleBean> TimeSchedule) {
                this.TimeSchedule = TimeSchedule;
            }

            public List<TimeScheduleBean> getTimeSchedule() {
                return TimeSchedule;
            }

            /**
             * Times are kept as the strings received, e.g. "07:00"; nothing here parses or
             * validates them.
             */
            public static class TimeScheduleBean {
                /**
                 * StartTime : 07:00
                 * EndTime : 19:00
                 */

                private String StartTime;
                private String EndTime;

                public void setStartTime(String StartTime) {
                    this.StartTime = StartTime;
                }

                public String getStartTime() {
                    return StartTime;
                }

                public void setEndTime(String EndTime) {
                    this.EndTime = EndTime;
                }

                public String getEndTime() {
                    return EndTime;
                }
            }
        }
    }
}
