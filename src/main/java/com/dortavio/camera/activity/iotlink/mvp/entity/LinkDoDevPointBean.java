/*
 * Wraps a single-device action response in three levels: action_info, then device, then
 * iot_points, one object per level. Unlike the device entries in LinkExecutionBean, it has no sn,
 * type or list-row fields, and every value has only a getter. Reaching a point means walking three
 * getters, and each of them may return null.
 */
package com.dortavio.camera.activity.iotlink.mvp.entity;

import com.dortavio.camera.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 一台设备可执行的点位 (/api/v3/scenes/device/actions)
 */
public class LinkDoDevPointBean extends BaseBean {

    private ActionInfoBean action_info;

    public ActionInfoBean getAction_info() {
        return action_info;
    }

    /**
     * A wrapper level holding only the device; a missing device leaves getDevice() null.
     */
    public static class ActionInfoBean implements Serializable {
        private DeviceBean device;

        public DeviceBean getDevice() {
            return device;
        }

        public static class DeviceBean implements Serializable {
            private String id;
            private String dev_name;
            private List<IotPointsBean> iot_points;

            public String getId() {
                return id;
            }

            public String getDev_name() {
                return dev_name;
            }

            public List<IotPointsBean> getIot_points() {
                return iot_points;
            }

            /**
             * Has the same four fields as LinkExecutionBean's point class but is a separate type,
             * so it cannot be passed where that type is expected.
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
