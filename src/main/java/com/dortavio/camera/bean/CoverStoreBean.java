/*
 * Response that lists service state for several devices. Each DataBean is identified by sn and
 * carries renewal contract ids, an awaitStartUpTime, state codes for trial and normal service,
 * remaining traffic percent and days, auto-deduction flags, the current storage package id, cloud
 * store days and storage counters. Every field is read-only, so an instance reflects only what
 * filled it.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;
import java.util.List;

public class CoverStoreBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String sn;
        /**
         * Both renewal contract ids are Strings and stay null when they are not filled.
         */
        private String fourGRenewContractId;
        private String storageRenewContractId;
        private long awaitStartUpTime;
        private int stateForTrail;
        private int stateForNormal;
        /**
         * remainTrafficPercent and cloudStoreDays are doubles and can hold fractions, while
         * remainDays is an int. Unfilled numbers default to 0 and cannot be told apart from a real
         * zero.
         */
        private double remainTrafficPercent;
        private int fourGAutoDeduction;
        private int remainDays;
        private int storageAutoDeduction;
        private String current_storage_package_id;
        private double cloudStoreDays;
        private int storageServiceState;
        private int time_storage_received;
        /**
         * time_storage_remain_time is a long kept next to the int counter time_storage_received.
         * Both are read-only.
         */
        private long time_storage_remain_time;
        private int storage_received;

        public String getSn() {
            return sn;
        }

        public String getFourGRenewContractId() {
            return fourGRenewContractId;
        }

        public String getStorageRenewContractId() {
            return storageRenewContractId;
        }

        public long getAwaitStartUpTime() {
            return awaitStartUpTime;
        }

        public int getStateForTrail() {
            return stateForTrail;
        }

        public int getStateForNormal() {
            return stateForNormal;
        }

        public double getRemainTrafficPercent() {
            return remainTrafficPercent;
        }

        public int getFourGAutoDeduction() {
            return fourGAutoDeduction;
        }

        public int getRemainDays() {
            return remainDays;
        }

        public int getStorageAutoDeduction() {
            return storageAutoDeduction;
        }

        public String getCurrent_storage_package_id() {
            return current_storage_package_id;
        }

        public double getCloudStoreDays() {
            return cloudStoreDays;
        }

        public int getStorageServiceState() {
            return storageServiceState;
        }

        public int getTime_storage_received() {
            return time_storage_received;
        }

        public long getTime_storage_remain_time() {
            return time_storage_remain_time;
        }

        public int getStorage_received() {
            return storage_received;
        }
    }
}
