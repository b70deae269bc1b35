/*
 * Extends BaseBean with one ArrayList of DevicesBean under data, set and returned as the same list
 * object and null until set.
 */
package com.dortavio.camera.bean.devgroup;

import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.BaseBean;

import java.util.ArrayList;

public class DeviceForGroupBean extends BaseBean {


    private ArrayList<DevicesBean> data;

    public void setData(ArrayList<DevicesBean> data){
        this.data = data;
    }
    public ArrayList<DevicesBean>  getData(){
        return data;
    }
}
