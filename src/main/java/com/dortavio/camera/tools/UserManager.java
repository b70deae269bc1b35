/*
 * Keeps saved user name and password pairs. Before every read or update it reloads them from
 * serialized storage through UserDatas, and after each insert it writes the whole list back.
 */
package com.dortavio.camera.tools;

import com.dortavio.camera.modules.login.models.UserDatas;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:保存账号密码
 */
public class UserManager {
    private String TAG = getClass().getSimpleName();

    private List<UserDatas.UserData> mUserList = new ArrayList<>();
    private UserDatas userDatas;

    public static UserManager getInstance() {
        return Factory.INSTANCE;
    }

    private static class Factory {
        private static UserManager INSTANCE = new UserManager();
    }

    private UserManager() {

    }

    /**
     * Rebuilds the in-memory list from storage. When nothing usable is stored, a fresh empty
     * UserDatas is kept so that insertUser can still save into it.
     */
    private void refresh() {
        mUserList.clear();
        userDatas = UserDatas.readSerializableObject();
        if (userDatas == null || userDatas.getUserDatas() == null) {
            userDatas = new UserDatas();
        } else {
            mUserList.addAll(userDatas.getUserDatas());
        }
    }

    /** 获取所有账号信息*/
    public List<UserDatas.UserData> getUsers() {
        // The returned list is the internal one; the next getUsers or updataUser call clears and
        // refills it.
        this.refresh();
        return mUserList;
    }

    /** 账号密码有新变化，更新 return*/
    public void updataUser(String username,String pwd){
        refresh();

        if(mUserList.size() == 0){
            LogUtil.i(TAG,"第一个缓存账号 return");
            insertUser(username,pwd);
            return;
        }

        //查找账号在列表中的索引
        int index = -1;
        // Matches on user name, and the same name with the same password changes nothing. Example:
        // with [a/1, b/2] stored, updataUser("a", "3") removes a/1 and appends a/3, giving [b/2,
        // a/3]. An unknown name is appended, and a null username throws here.
        for(int i = 0;i < mUserList.size();i++){
            UserDatas.UserData data = mUserList.get(i);
            if(username.equals(data.userName)){
                if(pwd.equals(data.password)){
                    LogUtil.i(TAG,"已经缓存的账号密码， return");
                    return;
                }
                index = i;
                break;
            }
        }

        //没有找到账号重新添加进去
        if (index == -1){
            insertUser(username,pwd);
        }else {
            //修改账号信息
            LogUtil.i(TAG,"修改了密码，重新缓存该账号 return");
            mUserList.remove(index);
            insertUser(username,pwd);
        }
    }

    private void insertUser(String username,String pwd){
        try {
            UserDatas.UserData userData = new UserDatas.UserData();
            userData.userName = username;
            userData.password = pwd;
            mUserList.add(userData);
            userDatas.setUserDatas(mUserList);
            // Saves the whole list; any exception is printed and the method returns normally.
            UserDatas.writeSerializableObject(userDatas);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
