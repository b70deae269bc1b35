package com.dortavio.camera.bean;

import java.io.Serializable;

public class DynamicTypeBean implements Serializable {

    public static class DynamicType implements Serializable {

        private int id;
        private String name;
        private int alarmType;
        private String subAlarmType;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getAlarmType() {
            return alarmType;
        }

        public String getSubAlarmType() {
            return subAlarmType;
        }
    }
}
