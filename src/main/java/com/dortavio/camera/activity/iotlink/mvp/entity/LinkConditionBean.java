/*
 * Holds the condition-list response as groups, each with a type and its devices, and lets a device
 * entry double as a row in a multi-type list. Server values are read-only here. Only the display
 * fields title, contentType, spanSize and itemType can be changed, so a screen can flatten groups
 * into header rows and grid rows built from the same class.
 */
package com.dortavio.camera.activity.iotlink.mvp.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dortavio.camera.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 联动场景可用的触发条件列表的应答 (/api/v3/scenes/conditions)
 */
public class LinkConditionBean extends BaseBean {

    /**
     * No initializer and no setter, so this stays null until filled from outside; check it before
     * iterating.
     */
    private List<ConditionInfosBean> condition_infos;

    public List<ConditionInfosBean> getCondition_infos() {
        return condition_infos;
    }

    /**
     * 一类可选项 (type 11 / 3 为设备) 和其中的设备
     */
    public static class ConditionInfosBean implements Serializable {
        /**
         * An int, so a group with no type reads as 0, which matches none of the device types noted
         * above.
         */
        private int type;
        private List<DevicesBean> devices;

        public int getType() {
            return type;
        }

        public List<DevicesBean> getDevices() {
            return devices;
        }

        /**
         * 一台设备和它的点位; 列表里也用作分组标题 (itemType 1) 或设备格子 (itemType 3)
         */
        public static class DevicesBean implements Serializable, MultiItemEntity {
            private String id;
            private String sn;
            private String dev_name;
            /**
             * The device's own type, separate from its group's type and from itemType.
             */
            private int type;
            private String title;
            /**
             * contentType and spanSize are only stored here; nothing in this class reads them.
             */
            private int contentType;
            private int spanSize;
            /**
             * Stays 0, neither of the documented row kinds 1 and 3, until setItemType is called.
             */
            private int itemType;
            private List<IotPointsBean> iot_points;

            public String getId() {
                return id;
            }

            public String getSn() {
                return sn;
            }

            public String getDev_name() {
                return dev_name;
            }

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getContentType() {
                return contentType;
            }

            public void setContentType(int contentType) {
                this.contentType = contentType;
            }

            public int getSpanSize() {
                return spanSize;
            }

            public void setSpanSize(int spanSize) {
                this.spanSize = spanSize;
            }

            /**
             * Implements MultiItemEntity; the multi-type adapter reads this value to choose the
             * row layout.
             */
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public List<IotPointsBean> getIot_points() {
                return iot_points;
            }

            /**
             * Its point_id and product_id line up with the fields of the same names in
             * ConditionsBean.
             */
            public static class IotPointsBean implements Serializable {
                private String name;
                private int point_id;
                private String product_id;
                private int type;

                public String getName() {
                    return name;
                }

                public int getPoint_id() {
                    return point_id;
                }

                public String getProduct_id() {
                    return product_id;
                }

                public int getType() {
                    return type;
                }
            }
        }
    }
}
