/*
 * Saves and restores which device sits in each of four screen slots. setSortDevList wraps each
 * non-null device in a SortlistBean numbered by slot, turns the list into JSON with Gson and
 * writes it through SharedPreferUtils under the name MultiScreenSortDevBean and Constants.USER_ID.
 * getSortDevBean reads that text back and rebuilds the bean with fastjson. Because one library
 * writes and another reads, DevicesBean must map the same way in both.
 */
package com.dortavio.camera.bean;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.SharedPreferUtils;

import java.util.ArrayList;
import java.util.List;

public class MultiScreenSortDevBean {

    private List<SortlistBean> sortlist;

    public List<SortlistBean> getSortlist() {
        return sortlist;
    }

    public void setSortlist(List<SortlistBean> sortlist) {
        this.sortlist = sortlist;
    }

    /**
     * Pairs a slot id, 1 to 4 when built by setSortDevList, with the device shown in that slot.
     */
    public static class SortlistBean {

        private int id;
        private DevicesBean deviceBean;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public DevicesBean getDeviceBean() {
            return deviceBean;
        }

        public void setDeviceBean(DevicesBean name) {
            this.deviceBean = name;
        }
    }
    /**
     * Ids follow the slot, not the list index: with only rightUp and rightDown given, the list has
     * two entries with ids 2 and 4. With all four null, an object holding an empty sortlist is
     * still written.
     */
    public static void setSortDevList(DevicesBean leftUp, DevicesBean rightUp, DevicesBean leftDown, DevicesBean rightDown) {
        SortlistBean sortlistBean;
        List<SortlistBean> list = new ArrayList<>();
        MultiScreenSortDevBean multiScreenSortDevBean ;
        if (leftUp!=null){
            sortlistBean= new SortlistBean();
            sortlistBean.setId(1);
            sortlistBean.setDeviceBean(leftUp);
            list.add(sortlistBean);
        }
        if (rightUp!=null){
            sortlistBean= new SortlistBean();
            sortlistBean.setId(2);
            sortlistBean.setDeviceBean(rightUp);
            list.add(sortlistBean);
        }
        if (leftDown != null) {
            sortlistBean= new SortlistBean();
            sortlistBean.setId(3);
            sortlistBean.setDeviceBean(leftDown);
            list.add(sortlistBean);
        }
        if (rightDown!=null){
            sortlistBean= new SortlistBean();
            sortlistBean.setId(4);
            sortlistBean.setDeviceBean(rightDown);
            list.add(sortlistBean);
        }
        multiScreenSortDevBean =  new MultiScreenSortDevBean();
        multiScreenSortDevBean.setSortlist(list);
        String jsonString = new Gson().toJson(multiScreenSortDevBean);
        SharedPreferUtils.write("MultiScreenSortDevBean", Constants.USER_ID,jsonString);
    }
    public static MultiScreenSortDevBean getSortDevBean() {
        String multiSortSon = SharedPreferUtils.read("MultiScreenSortDevBean",Constants.USER_ID,"");
        // An empty string, the default when nothing was read, makes this return null, so callers
        // must check for null.
        if (multiSortSon.equals(""))return null;
        JSON jsonObject = (JSON) JSON.parse(multiSortSon);
        return JSON.toJavaObject(jsonObject, MultiScreenSortDevBean.class);
    }
}
