/*
 * Response whose data object reports storage use: used_capacity and capacity as longs, plus
 * storage_type, charge_type, end_time and package_name. A caller working out the used share must
 * guard against a capacity of 0, which is also the default when the field is unfilled. For
 * example, 512 used of 2048 gives 25 percent.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;

public class DevCapacityBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int storage_received;
        private long used_capacity;
        private long capacity;
        private int storage_type;
        private int charge_type;
        private long end_time;
        private String package_name;

        public int getStorage_received() {
            return storage_received;
        }

        public long getUsed_capacity() {
            return used_capacity;
        }

        public long getCapacity() {
            return capacity;
        }

        public int getStorage_type() {
            return storage_type;
        }

        public int getCharge_type() {
            return charge_type;
        }

        public long getEnd_time() {
            return end_time;
        }

        public String getPackage_name() {
            return package_name;
        }
    }
}
