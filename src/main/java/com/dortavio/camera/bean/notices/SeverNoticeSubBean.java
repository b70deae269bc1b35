/*
 * Same shape as the entries in SeverNoticeBean, minus status. The two nested SystemNewsBean
 * classes are separate types, so one cannot be passed where the other is expected.
 */
package com.dortavio.camera.bean.notices;

import com.dortavio.camera.bean.BaseBean;
import java.io.Serializable;
import java.util.List;

public class SeverNoticeSubBean extends BaseBean {

    private List<SystemNewsBean> system_news;

    public List<SystemNewsBean> getSystem_news() {
        return system_news;
    }

    public static class SystemNewsBean implements Serializable {

        private String title;
        private String content;
        /**
         * ctime is kept as a raw long and stays 0 when absent; no conversion happens here.
         */
        private long ctime;
        private int alarm_type;
        private int sub_alarm_type;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getCtime() {
            return ctime;
        }

        public int getAlarm_type() {
            return alarm_type;
        }

        public int getSub_alarm_type() {
            return sub_alarm_type;
        }
    }
}
