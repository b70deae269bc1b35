/*
 * Holds the saved accounts and stores them as one JSON string under a single global MMKV key.
 * writeSerializableObject replaces whatever was saved, and readSerializableObject parses it back
 * or gives null when nothing is stored.
 */
package com.dortavio.camera.modules.login.models;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dortavio.camera.utils.MMKVUtil;

import java.io.Serializable;
import java.util.List;

public class UserDatas implements Serializable {
    public static class UserData implements Serializable{
        private static final long serialVersionUID = -1591896873715169166L;
        public String userName;
        public String password;
        public int userId;
    }
    private static final long serialVersionUID = -1781440744227126380L;
    private static final String CACHE_FILE = "UserDatas";
    private static int LockStatus = 0;
    private List<UserData> userDatas;
    public List<UserData> getUserDatas() {
        return userDatas;
    }

    public void setUserDatas(List<UserData> userDatas) {
        this.userDatas = userDatas;
    }

    public static void writeSerializableObject(UserDatas userDatas){
        // The whole object, list included, is rewritten each time; there is no per-account update.
        String save = JSON.toJSONString(userDatas);
        MMKVUtil.putGlobalString(CACHE_FILE, save);
    }

    public synchronized static UserDatas  readSerializableObject(){
        String json = MMKVUtil.getGlobalString(CACHE_FILE, "");
        // A missing or empty entry gives null, so callers must check before using the list.
        if (TextUtils.isEmpty(json) || "".equals(json))
            return null;
        else
            return JSON.toJavaObject((JSON) JSON.parse(json), UserDatas.class);
    }

}
