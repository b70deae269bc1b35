/*
 * Models a plan video list: a data block with a count and a list of entries. Each entry holds a
 * device id, start and end times kept as formatted text, and a download URL. Sorting or arithmetic
 * on the times needs parsing them first. Every member is a plain getter or setter.
 */
package com.dortavio.camera.bean.durationcloud;

import com.dortavio.camera.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class DurationVideosBean extends BaseBean implements Serializable {


    /**
     * data : {"count":2,"plan_videos":[{"device_id":"0920832233f9e3b6acc284719916480f","dev_start_time":"2018-09-12 00:26:18","dev_end_time":"2018-09-12 00:26:18"}]}
     * code : 200
     * status : internal_code_ok
     * display_code :
     * message : OK
     * display_name :
     * display_msg :
     */

    private DataBean data;


    public void setData(DataBean data) {
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * count : 2
         * plan_videos : [{"device_id":"0920832233f9e3b6acc284719916480f","dev_start_time":"2018-09-12 00:26:18","dev_end_time":"2018-09-12 00:26:18"}]
         */

        private int count;
        /**
         * count is stored separately from the list, so nothing here keeps it equal to
         * plan_videos.size(), and the list is null until set.
         */
        private List<PlanVideosBean> plan_videos;

        public void setCount(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }

        public void setPlan_videos(List<PlanVideosBean> plan_videos) {
            this.plan_videos = plan_videos;
        }

        public List<PlanVideosBean> getPlan_videos() {
            return plan_videos;
        }

        public static class PlanVideosBean implements Serializable {
            /**
             * device_id : 0920832233f9e3b6acc284719916480f
             * dev_start_time : 2018-09-12 00:26:18
             * dev_end_time : 2018-09-12 00:26:18
             */

            private String device_id;
            /**
             * Start and end are strings, so comparing them as text orders them correctly only
             * while every value keeps the same fixed-width year-month-day layout.
             */
            private String dev_start_time;
            private String dev_end_time;
            /**
             * Absent from the sample payload, so it stays null unless set.
             */
            private String video_download_url;

            public void setDevice_id(String device_id) {
                this.device_id = device_id;
            }

            public String getDevice_id() {
                return device_id;
            }

            public void setDev_start_time(String dev_start_time) {
                this.dev_start_time = dev_start_time;
            }

            public String getDev_start_time() {
                return dev_start_time;
            }

            public void setDev_end_time(String dev_end_time) {
                this.dev_end_time = dev_end_time;
            }

            public String getDev_end_time() {
                return dev_end_time;
            }

            public void setVideo_download_url(String video_download_url) {
                this.video_download_url = video_download_url;
            }

            public String getVideo_download_url() {
                return video_download_url;
            }
        }
    }
}
