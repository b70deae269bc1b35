/*
 * Carries a list of ListBean rows, each a date kept as a raw string and a float gprs figure;
 * nothing here parses the dates or orders the rows.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;
import java.util.List;

public class FourGWeekUsedbean extends BaseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String date;
        private float gprs;

        public String getDate() {
            return date;
        }

        public float getGprs() {
            return gprs;
        }
    }
}
