/*
 * Filled by fastjson in LocalTimeCardObj, which matches JSON keys to these bean properties, so a
 * renamed getter or setter stops that field from being read. The nested InfoBean holds one file
 * entry in the same way.
 */
package com.vallavel.ruler.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：卡录像查询结果
 * The TF card record query's answer: found is how many files the device found, info lists them.
 * Times are "yyyy-MM-dd HH:mm:ss" strings as the device sends them.
 */
public class TimeCardBean {
    private int found;
    /**
     * Starts empty, but setInfo can replace it with null, so readers such as TFCacheBean check for
     * null.
     */
    private List<InfoBean> info = new ArrayList<>();

    public int getFound() {
        return found;
    }

    public void setFound(int found) {
        this.found = found;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * Static nested, so an entry can be created on its own without a TimeCardBean.
     */
    public static class InfoBean {
        private String starttime;
        private String endtime;
        private int videotype;
        private int number;
        private int index;

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public int getVideotype() {
            return videotype;
        }

        public void setVideotype(int videotype) {
            this.videotype = videotype;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}
