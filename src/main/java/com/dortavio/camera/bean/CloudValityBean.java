/*
 * Response whose payload fields sit directly beside the inherited code and msg, not in a nested
 * object. They cover record, trial and storage flags, storage days, end_time, package texts,
 * charge and contract state, and capacity details. Most are read-only. Only end_time,
 * storage_type, charge_type, storage_received, capacityPort and capacity_PackageName have setters,
 * so those six are the ones callers can adjust after the instance is filled.
 */
package com.dortavio.camera.bean;

public class CloudValityBean extends BaseBean {

    /**
     * Each int here defaults to 0 and each String to null when it is not filled, so a 0 cannot be
     * told apart from an absent value.
     */
    private int have_record;
    private int trial_receive_support;
    private int storage_receive_support;
    private int storage_package_type;
    private int alarm_storage_days;
    private long end_time;
    private int storage_type;
    private String package_desc;
    private String next_package;
    private int charge_type;
    private int contract_status;
    private int storage_received;
    /**
     * forever is an int, not a boolean. It is read-only and defaults to 0.
     */
    private int forever;
    private boolean capacityPort;
    private String capacity_PackageName;

    public int getHave_record() {
        return have_record;
    }

    public int getTrial_receive_support() {
        return trial_receive_support;
    }

    public int getStorage_receive_support() {
        return storage_receive_support;
    }

    public int getStorage_package_type() {
        return storage_package_type;
    }

    public int getAlarm_storage_days() {
        return alarm_storage_days;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public int getStorage_type() {
        return storage_type;
    }

    public void setStorage_type(int storage_type) {
        this.storage_type = storage_type;
    }

    public String getPackage_desc() {
        return package_desc;
    }

    public String getNext_package() {
        return next_package;
    }

    public int getCharge_type() {
        return charge_type;
    }

    public void setCharge_type(int charge_type) {
        this.charge_type = charge_type;
    }

    public int getContract_status() {
        return contract_status;
    }

    public int getStorage_received() {
        return storage_received;
    }

    public void setStorage_received(int storage_received) {
        this.storage_received = storage_received;
    }

    public int getForever() {
        return forever;
    }

    public boolean isCapacityPort() {
        return capacityPort;
    }

    public void setCapacityPort(boolean capacityPort) {
        this.capacityPort = capacityPort;
    }

    public String getCapacity_PackageName() {
        return capacity_PackageName;
    }

    public void setCapacity_PackageName(String capacity_PackageName) {
        this.capacity_PackageName = capacity_PackageName;
    }
}
