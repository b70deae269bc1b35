/*
 * Tracks device serial numbers whose command is waiting for a result, and refreshes the home
 * screen for any still pending after 300000 ms (five minutes). addMessageQueue records the sn and
 * posts a delayed message on a main-thread Handler. removeMessageQueue drops the sn when a result
 * arrives, and removeAll cancels every pending message and clears the list.
 */
package com.dortavio.camera.tools;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.LogUtil;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Description: 相关操作管理
 *      管理 发送命令延迟问题
 */
public class OperatorsManager {

    /** 命令集合, 不允许 命令重复添加 **/
    private static CopyOnWriteArrayList<String> snList = new CopyOnWriteArrayList<>();
    /** Handler 管理延迟操作 **/
    private static Handler mHandler;

    /**
     * 插入一条命令，等待执行结果
     */
    public static synchronized void addMessageQueue(DevicesBean devicesBean) {
        //如果没有初始化过，先初始化（只初始化一次）
        if (mHandler ==null){
            // Created once, on first use, on the main looper, so handleMessage and the refresh run
            // on the UI thread.
            mHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    try {
                        Bundle data = msg.getData();
                        if (data ==null ||
                                snList==null || snList.size() ==0 )return;
                        // The refresh fires only if the sn is still listed, meaning it was not
                        // removed in the meantime.
                        String sn = data.getString("sn");
                        if(snList.contains(sn)){
                            snList.remove(sn);
                            //更新数据
                            if (HomeActivity.getInstance() !=null) {
                                HomeActivity.getInstance().refresh(0);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            };
        }
        //添加消息队列
        if (devicesBean !=null && !snList.contains(devicesBean.getSn()) &&
                mHandler != null ) {
            LogUtil.d("OperatorsManager","addMessageQueue==>"+devicesBean.getDev_name());
            // An sn already waiting is skipped by the check above, so it never gets a second
            // timer.
            snList.add(devicesBean.getSn());

            Message message = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putString("sn", devicesBean.getSn());
            message.setData(bundle);
            mHandler.sendMessageDelayed(message,300000);
        }
    }

    /**
     * 移除消息队列
     */
    public static synchronized void removeMessageQueue(DevicesBean devicesBean){
        try {
            if (devicesBean == null || mHandler == null) return;
            //删除消息队列
            LogUtil.d("OperatorsManager","removeMessageQueue==>"+devicesBean.getDev_name());
            if (snList == null || !snList.contains(devicesBean.getSn())) return;
            // Only the list entry is dropped. The delayed message stays queued, and when it
            // arrives it finds the sn absent and skips the refresh, unless the sn was queued
            // again.
            if (snList !=null)snList.remove(devicesBean.getSn());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 移除消息队列
     */
    public static synchronized void removeAll(){
        //删除消息队列
        if(mHandler !=null){
            // A null token removes every pending message and callback on this handler.
            mHandler.removeCallbacksAndMessages(null);
        }
        snList.clear();
    }
}
