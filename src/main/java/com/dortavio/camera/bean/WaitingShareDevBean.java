/*
 * Lists devices waiting to be shared: each ShareDevicesBean has an sn and a device_user with phone
 * and email strings.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;
import java.util.List;

public class WaitingShareDevBean extends BaseBean {

    private List<ShareDevicesBean> share_devices;

    public List<ShareDevicesBean> getShare_devices() {
        return share_devices;
    }

    public static class ShareDevicesBean implements Serializable {

        private String sn;
        /**
         * device_user may be null, and either its phone or email may be null, so callers check
         * each step of the chain before reading contact details.
         */
        private DeviceUserBean device_user;

        public String getSn() {
            return sn;
        }

        public DeviceUserBean getDevice_user() {
            return device_user;
        }

        public static class DeviceUserBean implements Serializable {

            private String phone;
            private String email;

            public String getPhone() {
                return phone;
            }

            public String getEmail() {
                return email;
            }
        }
    }
}
