/*
 * Maps a reply shaped params.table.sensitivity onto three nested Serializable classes; it
 * implements Serializable itself rather than extending BaseBean.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;

public class GetMotionPushLevelBean implements Serializable {

    private ParamsBean params;

    /**
     * Each level may be null, so reading sensitivity means checking getParams and then getTable
     * first.
     */
    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {

        private TableBean table;

        public TableBean getTable() {
            return table;
        }

        public static class TableBean implements Serializable {

            private int sensitivity;

            public int getSensitivity() {
                return sensitivity;
            }
        }
    }
}
