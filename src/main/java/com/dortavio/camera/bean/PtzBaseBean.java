/*
 * Combines an int value, a boolean result and a nested PositionBean of int x, y and zoom.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;

public class PtzBaseBean implements Serializable {

    private int value;
    private boolean result;
    private PositionBean position;

    public int getValue() {
        return value;
    }

    public boolean isResult() {
        return result;
    }

    /**
     * May be null when no position was set, so guard it before reading x, y or zoom; those ints
     * otherwise default to 0.
     */
    public PositionBean getPosition() {
        return position;
    }

    public static class PositionBean implements Serializable {

        private int x;
        private int y;
        private int zoom;

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public int getZoom() {
            return zoom;
        }
    }
}
