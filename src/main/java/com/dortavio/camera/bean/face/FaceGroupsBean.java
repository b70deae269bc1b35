/*
 * Caches the user's face groups as JSON in shared preferences, in a file named per user by
 * appending Constants.USER_ID to the cache name. writeSerializableObject stores the whole bean as
 * one JSON string. readSerializableObject parses it back, returning null when nothing has been
 * stored.
 */
package com.dortavio.camera.bean.face;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.SharedPreferUtils;

import java.util.List;

/**
 * 封装了人脸检测的相关的人脸信息
 */
public class FaceGroupsBean extends BaseBean {

    private static final long serialVersionUID = 1861591698164657728L;
    private static final String CACHE_FILE = "FaceGroupsBean";

    private List<GroupsBean> groups;

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupsBean> groups) {
        this.groups = groups;
    }


    public static void writeSerializableObject(FaceGroupsBean faceGroupsBean) {
        // Both the write and the read build the file name from Constants.USER_ID at call time, so
        // the user id must be set before either is called for them to meet on the same file.
        SharedPreferUtils.write(CACHE_FILE + Constants.USER_ID, CACHE_FILE, JSON.toJSONString(faceGroupsBean));
    }

    public synchronized static FaceGroupsBean readSerializableObject() {
        String FaceGroupsBeanString = SharedPreferUtils.read(CACHE_FILE + Constants.USER_ID, CACHE_FILE, "");
        // An empty string, which is also the read default, means nothing is cached and yields
        // null.
        if (FaceGroupsBeanString.equals("")) {
            return null;
        } else {
            JSON faceGroupsBeanJson = (JSON) JSON.parse(FaceGroupsBeanString);
            Log.i(CACHE_FILE, "FaceGroupsBean read  = " + FaceGroupsBeanString);
            return JSON.toJavaObject(faceGroupsBeanJson, FaceGroupsBean.class);
        }
    }
}
