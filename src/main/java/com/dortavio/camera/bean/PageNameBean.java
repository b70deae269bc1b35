/*
 * Holds the package_list of storage packages, extending BaseBean with a fixed serialVersionUID
 * that Java serialization checks when an instance is read back. Each PackageListBean entry carries
 * a name, a state, start and end times, and int codes for storage type, storage package type,
 * cloud days, charge type and payment type. All of these are set and read through plain accessors.
 */
package com.dortavio.camera.bean;

import java.util.List;

public class PageNameBean extends BaseBean {
    private static final long serialVersionUID = 2077696580462347356L;

    /**
     * package_list : [{"package_name":"体验套餐","state":0,"start_time":1549161299000,"end_time":1549249688000},{"package_name":"体验套餐","state":2,"start_time":1549161299000,"end_time":1549792088000},{"package_name":"云存储30天","state":2,"start_time":1549249688000,"end_time":1549792088000},{"package_name":"体验套餐","state":2,"start_time":1549502888000,"end_time":1551317288000},{"package_name":"体验套餐","state":2,"start_time":1549964708000,"end_time":1550397288000},{"package_name":"体验套餐","state":2,"start_time":1550397288000,"end_time":1550483688000},{"package_name":"体验套餐","state":2,"start_time":1550483688000,"end_time":1550569588000},{"package_name":"体验套餐","state":2,"start_time":1550569588000,"end_time":1550655988000},{"package_name":"体验套餐","state":2,"start_time":1550655988000,"end_time":1550742388000},{"package_name":"云存储30天","state":0,"start_time":1550742388000,"end_time":1553334388000},{"package_name":"云存储60天","state":1},{"package_name":"云存储90天","state":1}]
     */

    private List<PackageListBean> package_list;

    /**
     * Returns the field itself, not a copy, so edits made through the returned list change this
     * bean; the result is null if the list was never set.
     */
    public List<PackageListBean> getPackage_list() {
        return package_list;
    }

    public void setPackage_list(List<PackageListBean> package_list) {
        this.package_list = package_list;
    }

    public static class PackageListBean {
        /**
         * package_name : 体验套餐
         * state : 0
         * start_time : 1549161299000
         * end_time : 1549249688000
         */

        private String package_name;//套餐名称
        /**
         * Sample states are 0, 1 and 2; nothing here limits or checks the value.
         */
        private int state;
        /**
         * Times are long because sample values such as 1549161299000 exceed the int limit of
         * 2147483647; in the first sample entry, end_time minus start_time is 1549249688000 -
         * 1549161299000 = 88389000.
         */
        private long start_time;
        /**
         * Sample entries with only a name and a state leave start_time and end_time at 0, since
         * primitives cannot be null, so a missing time cannot be told apart from zero.
         */
        private long end_time;
        private int storage_type;
        private int storage_package_type;

        public int getCloud_days() {
            return cloud_days;
        }

        public void setCloud_days(int cloud_days) {
            this.cloud_days = cloud_days;
        }

        /**
         * Declared after its accessors; where a field sits in a class does not affect how it is
         * used.
         */
        private int cloud_days;


        public int getCharge_type() {
            return charge_type;
        }

        public void setCharge_type(int charge_type) {
            this.charge_type = charge_type;
        }

        private int charge_type;//计费类型

        public int getPayment_type() {
            return payment_type;
        }

        public void setPayment_type(int payment_type) {
            this.payment_type = payment_type;
        }

        private int payment_type;

        /**
         	0 :试用　
         	1:一年
         	2:一个月
         	3:三个月
         	4:之前一年的
         	5:半年
         	6:一年(升级)
         	7:不受条数限制
         	8:不受日期限制

         */


        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public int getStorage_type() {
            return storage_type;
        }

        public void setStorage_type(int storage_type) {
            this.storage_type = storage_type;
        }

        public String getPackage_name() {
            return package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public int getStorage_package_type() {
            return storage_package_type;
        }

        public void setStorage_package_type(int storage_package_type) {
            this.storage_package_type = storage_package_type;
        }

    }
}
