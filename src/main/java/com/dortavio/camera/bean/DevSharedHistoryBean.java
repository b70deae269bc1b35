/*
 * Response that lists HistoryBean entries under data. user_id has no getter, so only username and
 * share_time can be read through this class.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;
import java.util.List;

public class DevSharedHistoryBean extends BaseBean {
    private List<HistoryBean> data;

    public List<HistoryBean> getData() {
        return data;
    }

    /** 最近分享过的一个账号 */
    public static class HistoryBean implements Serializable {
        private String user_id;
        private String username;
        private long share_time;

        public String getUsername() {
            return username;
        }

        public long getShare_time() {
            return share_time;
        }
    }
}
