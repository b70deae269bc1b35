/*
 * Holds sensor history as points, each with a point_id and a list of ValuesBean samples. A sample
 * is a long time plus int value, max and min.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;
import java.util.List;

public class SensorHistoryBean extends BaseBean {

    private List<PointsBean> points;

    public List<PointsBean> getPoints() {
        return points;
    }

    public static class PointsBean implements Serializable {

        private String point_id;
        private List<ValuesBean> values;

        public String getPoint_id() {
            return point_id;
        }

        public List<ValuesBean> getValues() {
            return values;
        }

        public static class ValuesBean implements Serializable {

            private long time;
            /**
             * value, max and min are stored as given; nothing checks that min does not exceed
             * value or that value does not exceed max.
             */
            private int value;
            private int max;
            private int min;

            public long getTime() {
                return time;
            }

            public int getValue() {
                return value;
            }

            public int getMax() {
                return max;
            }

            public int getMin() {
                return min;
            }
        }
    }
}
