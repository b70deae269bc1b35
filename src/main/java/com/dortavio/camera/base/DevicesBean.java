/*
 * Holds one device from the cloud device list plus home-page display state, through getters and
 * setters that store and return values unchanged. It and its nested ChannelImagesBean and
 * IotPointsBean implement Serializable. Every object reachable from it must also be serializable
 * for the whole device to be written. mnServerInfo is transient and comes back null after
 * deserialization. The other local fields are not transient, so they are serialized along with the
 * cloud fields.
 */
package com.dortavio.camera.base;

import com.dortavio.camera.bean.devices.SupportAbilityBean;

import java.io.Serializable;
import java.util.List;

import RENVERA.MNJni;

/**
 * 账号下的一台设备 (云端设备列表的一项), 另带首页显示用的本地状态 (信号、4G 图标、服务器信息)
 */
public class DevicesBean implements Serializable {

    /**
     * On an object built in code, strings and lists stay null and numbers stay 0 until their
     * setters are called.
     */
    private String id;
    private String sn;
    private String dev_name;
    private int type;
    private int online;
    private int authority;
    private String logo;
    private int logo_type;
    private int channels;
    private int encryption;
    private int share_count;
    private String model;
    private String model_alias;
    /**
     * Serialized along with the device, so SupportAbilityBean must implement Serializable or
     * writing the device fails with NotSerializableException.
     */
    private SupportAbilityBean support_ability;
    /**
     * Setters store whatever list is passed, including null, and getters return that same
     * reference, so this list can be null and changes made through it change this device.
     */
    private List<ChannelImagesBean> channel_images;
    private List<IotPointsBean> iot_points;

    /** 本地封面图路径 */
    private String localLogo;
    /** 首页信号图标: 信号类型和 Wi-Fi 信号强度 */
    private int signalModel;
    private int wifiSignal;
    /**
     * Local flags start at 0 or false and keep the last value set; nothing in this class
     * recomputes them from online or type.
     */
    private boolean fourGVisible;
    /** 服务器诊断页用, 不缓存 */
    private transient MNJni.MNServerInfo mnServerInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getDev_name() {
        return dev_name;
    }

    public void setDev_name(String dev_name) {
        this.dev_name = dev_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getAuthority() {
        return authority;
    }

    public void setAuthority(int authority) {
        this.authority = authority;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getLogo_type() {
        return logo_type;
    }

    public void setLogo_type(int logo_type) {
        this.logo_type = logo_type;
    }

    public int getChannels() {
        return channels;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    public int getEncryption() {
        return encryption;
    }

    public void setEncryption(int encryption) {
        this.encryption = encryption;
    }

    public int getShare_count() {
        return share_count;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModel_alias() {
        return model_alias;
    }

    public void setModel_alias(String model_alias) {
        this.model_alias = model_alias;
    }

    public SupportAbilityBean getSupport_ability() {
        return support_ability;
    }

    public void setSupport_ability(SupportAbilityBean support_ability) {
        this.support_ability = support_ability;
    }

    public List<ChannelImagesBean> getChannel_images() {
        return channel_images;
    }

    public void setChannel_images(List<ChannelImagesBean> channel_images) {
        this.channel_images = channel_images;
    }

    public List<IotPointsBean> getIot_points() {
        return iot_points;
    }

    public void setIot_points(List<IotPointsBean> iot_points) {
        this.iot_points = iot_points;
    }

    public String getLocalLogo() {
        return localLogo;
    }

    public void setLocalLogo(String localLogo) {
        this.localLogo = localLogo;
    }

    public int getSignalModel() {
        return signalModel;
    }

    public void setSignalModel(int signalModel) {
        this.signalModel = signalModel;
    }

    public void setWifiSignal(int wifiSignal) {
        this.wifiSignal = wifiSignal;
    }

    public boolean isFourGVisible() {
        return fourGVisible;
    }

    public void setFourGVisible(boolean fourGVisible) {
        this.fourGVisible = fourGVisible;
    }

    public MNJni.MNServerInfo getMnServerInfo() {
        return mnServerInfo;
    }

    public void setMnServerInfo(MNJni.MNServerInfo mnServerInfo) {
        this.mnServerInfo = mnServerInfo;
    }

    /** NVR 各通道的封面图 */
    public static class ChannelImagesBean implements Serializable {
        /**
         * The pair is stored as given; nothing here checks that channel_no lies within channels.
         */
        private int channel_no;
        private String image_url;

        public int getChannel_no() {
            return channel_no;
        }

        public void setChannel_no(int channel_no) {
            this.channel_no = channel_no;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }

    /** 传感器设备的数据点 (type 1 为 PM2.5 等); value 为原始整数, 除以 10 的 multiple 次方为实际值 */
    public static class IotPointsBean implements Serializable {
        /**
         * Each point stores its numbers raw; this class never applies multiple or unit itself.
         */
        private String point_id;
        private int type;
        private String name;
        private String unit;
        /**
         * Kept as a string. For the real value, parse it and divide by 10 to the power of
         * multiple: "253" with multiple 1 is 25.3, and with multiple 0 it stays 253.
         */
        private String value;
        private int multiple;

        public String getPoint_id() {
            return point_id;
        }

        public void setPoint_id(String point_id) {
            this.point_id = point_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getMultiple() {
            return multiple;
        }

        public void setMultiple(int multiple) {
            this.multiple = multiple;
        }
    }
}
