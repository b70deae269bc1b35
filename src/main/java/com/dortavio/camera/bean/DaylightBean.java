/*
 * Wraps the setting under params.table as DSTEnable plus DSTStart and DSTEnd, of which only the
 * year is exposed. Any level can be null, so reading the start year means checking params, table
 * and DSTStart in turn before calling getYear.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;

public class DaylightBean implements Serializable {

    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {

        private TableBean table;

        public TableBean getTable() {
            return table;
        }

        public static class TableBean implements Serializable {

            private boolean DSTEnable;
            private DSTBean DSTStart;
            private DSTBean DSTEnd;

            public boolean isDSTEnable() {
                return DSTEnable;
            }

            public DSTBean getDSTStart() {
                return DSTStart;
            }

            public DSTBean getDSTEnd() {
                return DSTEnd;
            }

            public static class DSTBean implements Serializable {

                private int year;

                public int getYear() {
                    return year;
                }
            }
        }
    }
}
