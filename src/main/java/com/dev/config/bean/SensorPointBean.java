/*
 * Sensor point data reply: params holds a list of points, each an id plus a data string, beside
 * the result and code from DevSetBaseBean.
 */
package com.dev.config.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 传感器点位数据。
 */
public class SensorPointBean extends DevSetBaseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
        private List<PointsBean> points;

        public List<PointsBean> getPoints() {
            return points;
        }

        /**
         * One point. Both fields are strings, so data stays as text and any parsing is left to the
         * reader.
         */
        public static class PointsBean implements Serializable {
            private String pointId;
            private String data;

            public String getPointId() {
                return pointId;
            }

            public String getData() {
                return data;
            }
        }
    }
}
