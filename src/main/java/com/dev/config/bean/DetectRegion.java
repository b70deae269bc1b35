/*
 * Detection-region reply: params holds an on/off flag and a list of regions, each region a list of
 * X/Y points, beside the shared result and code.
 */
package com.dev.config.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 侦测区域配置：Region 为多个区域，每个区域是一组点。
 */
public class DetectRegion extends DevSetBaseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
        private boolean Enable;
        /**
         * The outer list is the regions and each inner list is one region's points; for example,
         * two triangles give a 2-element list of 3-element lists.
         */
        private List<List<RegionBean>> Region;

        public boolean isEnable() {
            return Enable;
        }

        public List<List<RegionBean>> getRegion() {
            return Region;
        }

        /**
         * One region vertex with integer X and Y. It is the only type in this file with setters,
         * so points can be built or changed in code, not only read.
         */
        public static class RegionBean implements Serializable {
            private int X;
            private int Y;

            public int getX() {
                return X;
            }

            public void setX(int X) {
                this.X = X;
            }

            public int getY() {
                return Y;
            }

            public void setY(int Y) {
                this.Y = Y;
            }
        }
    }
}
