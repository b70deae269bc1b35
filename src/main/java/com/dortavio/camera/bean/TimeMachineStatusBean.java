/*
 * Wraps the time_machine object of a BaseBean response, whose sample shape is given in the comment
 * below. The nested TimeMachineBean has one field per key of that sample, plus image_url, and
 * plain getters and setters. Nothing here checks values or links fields to one another: state,
 * time_left and the times are stored exactly as set.
 */
package com.dortavio.camera.bean;

public class TimeMachineStatusBean extends BaseBean {

    private static final long serialVersionUID = -5032040514608505529L;

    /**
     * time_machine : {"id":"4003242423","state":-8,"start_time":1572938795,"out_video_time":1072956795,"record_time":30,"time_left":26}
     */

    private TimeMachineBean time_machine;

    public TimeMachineBean getTime_machine() {
        return time_machine;
    }

    public void setTime_machine(TimeMachineBean time_machine) {
        this.time_machine = time_machine;
    }

    /**
     * A static nested class, so it can be created and filled on its own, without an outer
     * TimeMachineStatusBean.
     */
    public static class TimeMachineBean {
        /**
         * id : 4003242423
         * state : -8
         * start_time : 1572938795
         * out_video_time : 1072956795
         * record_time : 30
         * time_left : 26
         */

        private String id;
        /**
         * 时光机状态，1表示录制中2表示待合成 3表示合成中，0表示合成成功，负数为合成异常
         */
        private int state = -1;
        /**
         * start_time is a long while out_video_time and record_time are ints, so only start_time
         * can hold values above Integer.MAX_VALUE.
         */
        private long start_time;
        private int out_video_time;
        private int record_time;
        /**
         * 录像剩余时间
         */
        private int time_left;

        /**
         * image_url is not among the sample keys; it stays null unless setImage_url is called.
         */
        private String image_url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public int getRecord_time() {
            return record_time;
        }

        public void setRecord_time(int record_time) {
            this.record_time = record_time;
        }

        public int getOut_video_time() {
            return out_video_time;
        }

        public void setOut_video_time(int out_video_time) {
            this.out_video_time = out_video_time;
        }

        public void setTime_left(int time_left){
            this.time_left = time_left;
        }
        public int getTime_left(){
            return time_left;
        }

        public void setImage_url(String image_url){
            this.image_url = image_url;
        }
        public String getImage_url(){
            return image_url;
        }
    }
}
