/*
 * Carries the duration cloud service summary: package name, trial type, remaining duration, and
 * whether a trial package can be claimed. The -1 defaults on trial_type and can_receive_trial_pack
 * stay in place until a value is set. They fall outside the documented 0, 1 and 2 codes, so
 * callers can tell an unset value apart from a real answer.
 */
package com.dortavio.camera.bean.durationcloud;

import com.dortavio.camera.bean.BaseBean;

public class DurationValidityBean extends BaseBean {
    //时长云服务套餐名字，null代表无正式服务和试用服务
    private String pack_name;
    //trial_type 1：云服务试用，2：前端智能云服务试用，值为-1代表没有试用服务
    private int trial_type = -1;
    //当前平台下有效时长，秒
    private long available_duration;
    //0：不可领取试用包，1：可以领取试用包
    private int can_receive_trial_pack = -1;

    public void setPack_name(String pack_name) {
        this.pack_name = pack_name;
    }

    public String getPack_name() {
        return pack_name;
    }

    public void setTrial_type(int trial_type) {
        this.trial_type = trial_type;
    }

    public int getTrial_type() {
        return trial_type;
    }

    public void setAvailable_duration(long available_duration) {
        this.available_duration = available_duration;
    }

    public long getAvailable_duration() {
        return available_duration;
    }

    public void setCan_receive_trial_pack(int can_receive_trial_pack) {
        this.can_receive_trial_pack = can_receive_trial_pack;
    }

    public int getCan_receive_trial_pack() {
        return can_receive_trial_pack;
    }
}
