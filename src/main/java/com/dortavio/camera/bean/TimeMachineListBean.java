/*
 * Lists records, each a RecordsBean with an id, state, ctime, deviceName, coverUrl, name, sn and
 * status, plus a public isSelect flag.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;
import java.util.List;

public class TimeMachineListBean extends BaseBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean implements Serializable {

        /**
         * isSelect is a public field with no accessor, so any holder of a record can flip it
         * directly; it defaults to false.
         */
        public boolean isSelect;
        private String id;
        private int state;
        /**
         * ctime and sn have only getters, and name has only a setter, so a name set here is not
         * read back through this class.
         */
        private long ctime;
        private String deviceName;
        private String coverUrl;
        private String name;
        private String sn;
        /**
         * state and status are two separate ints with separate setters; changing one leaves the
         * other as it was.
         */
        private int status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public long getCtime() {
            return ctime;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSn() {
            return sn;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
