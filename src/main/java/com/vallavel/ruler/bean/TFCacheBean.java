/*
 * Parses through LocalTimeCardObj and stores into a ConcurrentHashMap under key + "_" + day, so
 * addStorage and getStorage must be given the same key form. The day comes from the answer itself,
 * not from the request: it is the date part that most file start times share.
 */
package com.vallavel.ruler.bean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 描述：卡录像缓存
 * Keeps parsed TF card record answers per device channel key ("deviceId_channel") and day
 * ("yyyy-MM-dd"), so a day already asked for is not queried from the device again.
 */
public class TFCacheBean {
    private final Map<String, TimeCardBean> storage = new ConcurrentHashMap<>();

    /**
     * Parses a card record query's JSON answer and keeps it under key and the day most of its
     * files start on. Returns the parsed answer, or null when it does not parse; an answer with
     * no files is returned but not kept.
     */
    public TimeCardBean addStorage(String key, String json) {
        TimeCardBean bean = LocalTimeCardObj.stringToTimeCardBean(json);
        // A found of 0 or a null info list leaves nothing to store, yet the bean still goes back
        // to the caller.
        if (bean == null || bean.getFound() == 0 || bean.getInfo() == null) {
            return bean;
        }
        String day = getMostDay(bean.getInfo());
        if (day != null) {
            storage.put(key + "_" + day, bean);
        }
        return bean;
    }

    /** The answer kept for key and day ("yyyy-MM-dd"), or null. */
    public TimeCardBean getStorage(String key, String day) {
        if (key == null || day == null) {
            return null;
        }
        return storage.get(key + "_" + day);
    }

    /**
     * Example: start days A, B, B give B. On a tie, the day that first reached the top count
     * stays, since only a strictly larger count replaces it. Entries with blank starts are
     * skipped, and if all are blank the result is null.
     */
    private String getMostDay(List<TimeCardBean.InfoBean> infos) {
        Map<String, Integer> counts = new HashMap<>();
        String most = null;
        int mostCount = 0;
        for (TimeCardBean.InfoBean info : infos) {
            String start = info.getStarttime();
            if (start == null || start.trim().isEmpty()) {
                continue;
            }
            String day = start.trim().split(" ")[0];
            Integer count = counts.get(day);
            count = count == null ? 1 : count + 1;
            counts.put(day, count);
            if (count > mostCount) {
                mostCount = count;
                most = day;
            }
        }
        return most;
    }
}
