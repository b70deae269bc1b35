/*
 * Groups alarm messages that share an alarm time into SameTimeMessage buckets, skipping those
 * without usable image and video addresses. getOrderMsgs walks the input once in order and returns
 * the buckets in the order each time first appears, with each bucket keeping its messages in input
 * order.
 */
package com.dortavio.camera.presenter.tools;

import com.dortavio.camera.bean.AlarmsBean;

import java.util.ArrayList;
import java.util.List;

public class EventFragmentTools {
   private static final String TAG =EventFragmentTools.class.getName();
    /**
     * The caller's list is kept as given and only read.
     */
    private List<AlarmsBean> messages;
    /**
     * Built once in the constructor; getOrderMsgs adds to this list and returns it directly.
     */
    private List<SameTimeMessage> sameTimeMessages;
    public EventFragmentTools(List<AlarmsBean> messages){
        this.messages = messages;
        sameTimeMessages = new ArrayList<SameTimeMessage>();
    }


    public List<SameTimeMessage> getOrderMsgs(){
        //将时间相同的消息设为同一个对象
        for(int i = 0;i<messages.size();i++){
            AlarmsBean msg = messages.get(i);
            // Keeps a message only when imageUrl is non-null, non-empty and not "NoSuchKey", and
            // videoUrl is not empty.
            if(msg.getImageUrl() !=null &&
                    !msg.getImageUrl().equals("") &&
                    !msg.getImageUrl().equals("NoSuchKey")  && !msg.getVideoUrl().equals("")) {
                // The alarm time becomes a String key, so grouping compares text rather than
                // numbers.
                String msgTime = msg.getAlarmTime() + "";
                // If message 0 is filtered out, later messages take the else branch, which also
                // handles an empty bucket list by creating a new bucket.
                if (i == 0) {
                    SameTimeMessage sameTimeMessage = new SameTimeMessage(msgTime, msg);
                    sameTimeMessages.add(sameTimeMessage);
                } else {
                    boolean ifAdd = true;
                    // Times are unique across buckets, so at most one matches. Example: times 100,
                    // 200, 100 give bucket "100" with two messages, then bucket "200" with one.
                    for (int j = 0; j < sameTimeMessages.size(); j++) {
                        if (msgTime.equals(sameTimeMessages.get(j).getTime())) {
                            sameTimeMessages.get(j).getMessages().add(msg);
                            ifAdd = false;
                        }
                    }
                    if (ifAdd) {
                        SameTimeMessage sameTimeMessage = new SameTimeMessage(msgTime, msg);
                        sameTimeMessages.add(sameTimeMessage);
                    }

                }
            }
        }
        return sameTimeMessages;
    }
}
