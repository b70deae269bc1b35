/*
 * Models a response that carries a serviceState flag and a data block with duration totals and a
 * list of plans. Each plan also serves as a multi-type list item. A plan's numeric state picks
 * which of four view types the adapter shows. Its cover getter builds an image URL that carries
 * app_key, app_secret and access_token query parameters. All other members are plain getters and
 * setters over fields named like the JSON keys.
 */
package com.dortavio.camera.bean.durationcloud;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.utils.Constants;

import java.io.Serializable;
import java.util.List;

public class DurationPlansBean extends BaseBean implements Serializable {

    private DataBean data;
    /**
     * Public as well as reachable through its accessors, so callers may read or write it directly;
     * it is 0 until set.
     */
    public int serviceState;

    public void setData(DataBean data) {
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    public void setServiceState(int serviceState) {
        this.serviceState = serviceState;
    }

    public int getServiceState() {
        return serviceState;
    }

    public static class DataBean implements Serializable {

        private List<PlansBean> plans;
        /**
         * All three totals start at zero, so an unset value reads back as 0.0; wait_record_num is
         * initialised from the int 0 and widened to double.
         */
        private double available_duration = 0.0;
        private double wait_record_num = 0;
        private double configurable_duration = 0.0;


        public void setAvailable_duration(double available_duration) {
            this.available_duration = available_duration;
        }

        public double getAvailable_duration() {
            return available_duration;
        }

        public void setWait_record_num(double wait_record_num) {
            this.wait_record_num = wait_record_num;
        }

        public double getWait_record_num() {
            return wait_record_num;
        }

        public void setConfigurable_duration(double configurable_duration) {
            this.configurable_duration = configurable_duration;
        }

        public double getConfigurable_duration() {
            return configurable_duration;
        }

        public void setPlans(List<PlansBean> plans) {
            this.plans = plans;
        }

        public List<PlansBean> getPlans() {
            return plans;
        }

        /**
         * Implements the adapter library's MultiItemEntity so one list can mix plan rows of
         * different layouts, with getItemType choosing the layout for each row.
         */
        public static class PlansBean implements Serializable, MultiItemEntity {
            /**
             * The four view-type codes are distinct ints handed to the multi-item adapter, and
             * TITLE_VIEW_UI is also the fallback for any state value without its own case.
             */
            public final static int TITLE_VIEW_UI = 0x0a;
            public final static int WAIT_VIEW_UI = 0x0b;
            public final static int RECORDING_VIEW_UI = 0x0c;
            public final static int COMPLETED_VIEW_UI = 0x0d;

            private int itemType;
            /**
             * Defaults of 0 and -1 remain whenever these values are never set.
             */
            private int suspend_type = 0;
            private int supplement_state = -1;
            private String id;
            private String name;
            private String device_name;
            private String logo;
            private String video_cover;//视频封面
            private int state;
            private double record_duration;
            private double real_record_duration;
            private long start_time;
            private long end_time;

            public void setSuspend_type(int suspend_type) {
                this.suspend_type = suspend_type;
            }

            public int getSuspend_type() {
                return suspend_type;
            }

            public void setSupplement_state(int supplement_state) {
                this.supplement_state = supplement_state;
            }

            public int getSupplement_state() {
                return supplement_state;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getId() {
                return id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getName() {
                return name;
            }

            public void setDevice_name(String device_name) {
                this.device_name = device_name;
            }

            public String getDevice_name() {
                return device_name;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getState() {
                return state;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getLogo() {
                return logo;
            }

            public void setVideo_cover(String video_cover) {
                this.video_cover = video_cover;
            }

            public String getVideo_cover() {
                // A null or empty cover yields null, so callers must handle a missing image rather
                // than an empty URL.
                if(TextUtils.isEmpty(video_cover)){
                    return null;
                }else {
                    // The query is appended unless all three markers are present. For example, a
                    // cover of "x.jpg" becomes "x.jpg?app_key=...&access_token=" followed by the
                    // current token, while a URL that already holds all three is returned
                    // unchanged.
                    if (video_cover.contains("?app_key=") && video_cover.contains("&app_secret=") && video_cover.contains("&access_token=")) {
                        return video_cover;
                    } else {
                        // Constants.access_token is read on each call, so the returned URL always
                        // carries whatever token is current at that moment.
                        return video_cover + "?app_key=APP_KEY_PLACEHOLDER&app_secret=APP_SECRET_PLACEHOLDER&access_token=" + Constants.access_token;
                    }
                }
            }

            @Override
            public int getItemType() {
                // State 0 maps to the waiting view, 1 and 2 both map to the recording view, and 3
                // maps to the completed view. For example, state 2 returns 0x0c. Any other value,
                // negatives included, falls through to the title view.
                switch (state) {
                    case 0:
                        itemType = WAIT_VIEW_UI;
                        break;
                    case 1:
                    case 2:
                        itemType = RECORDING_VIEW_UI;
                        break;
                    case 3:
                        itemType = COMPLETED_VIEW_UI;
                        break;
                    default:
                        itemType = TITLE_VIEW_UI;
                        break;
                }
                return itemType;
            }

            /**
             * The stored value does not last: the next getItemType call overwrites itemType from
             * state.
             */
            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public void setRecord_duration(double record_duration) {
                this.record_duration = record_duration;
            }

            public double getRecord_duration() {
                return record_duration;
            }

            public void setReal_record_duration(double real_record_duration) {
                this.real_record_duration = real_record_duration;
            }

            public double getReal_record_duration() {
                return real_record_duration;
            }

            public void setStart_time(long start_time) {
                this.start_time = start_time;
            }

            public long getStart_time() {
                return start_time;
            }

            public void setEnd_time(long end_time) {
                this.end_time = end_time;
            }

            public long getEnd_time() {
                return end_time;
            }
        }
    }
}
