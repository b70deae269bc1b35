/*
 * Product data parsed from a server response, used for a single product and as one item of the
 * product and binding-method lists. Most fields are filled from the response and only read through
 * getters. The product config and snTip are the only fields with setters, so callers can replace
 * the config or attach a local serial-number hint. The nested ProductConfigBean carries setup
 * guidance such as guide images, preparation text, audio type and the wifi_demand link.
 */
package com.dortavio.camera.activity.adddev.mvp;

import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.bean.devices.SupportAbilityBean;

import java.io.Serializable;
import java.util.List;

/**
 * 按序列号查询产品信息的应答 (/api/v3/device_info/product/sn), 也是产品列表 / 绑定方式列表的一项
 */
public class DataBean extends BaseBean {

    private String id;
    private String sn;
    private int type;
    private String dev_name;
    private String product_image;
    private String bind_type_name;
    private String bind_type_desc;
    private String bind_type_icon;
    private ProductConfigBean product_config;
    private SupportAbilityBean device_ability;
    // 本地记录的序列号提示, 不来自服务器
    private String snTip = "";

    public String getId() {
        return id;
    }

    public String getSn() {
        return sn;
    }

    public int getType() {
        return type;
    }

    public String getDev_name() {
        return dev_name;
    }

    public String getProduct_image() {
        return product_image;
    }

    public String getBind_type_name() {
        return bind_type_name;
    }

    public String getBind_type_desc() {
        return bind_type_desc;
    }

    public String getBind_type_icon() {
        return bind_type_icon;
    }

    public ProductConfigBean getProduct_config() {
        return product_config;
    }

    /**
     * Replaces the whole config object, dropping the old reference rather than merging fields into
     * it.
     */
    public void setProduct_config(ProductConfigBean product_config) {
        this.product_config = product_config;
    }

    public SupportAbilityBean getDevice_ability() {
        return device_ability;
    }

    /**
     * snTip starts as an empty string, so reads return "" until setSnTip is called.
     */
    public String getSnTip() {
        return snTip;
    }

    public void setSnTip(String snTip) {
        this.snTip = snTip;
    }

    /**
     * 产品配置: 类型, 配网能力, 引导图片与文字, 提示音
     */
    public static class ProductConfigBean implements Serializable {
        /**
         * Because the class implements Serializable, this config can be written on its own, for
         * example into an intent. That works only if its SupportAbilityBean field is serializable
         * too.
         */
        private int product_type;
        private SupportAbilityBean product_ability;
        /**
         * getImages returns this list as-is. It is null when the response has no images, and
         * changes made through the returned list change this bean.
         */
        private List<String> images;
        private int guide_way;
        private String dev_default_name;
        private String prepare_text;
        private int audio_type;
        private String wifi_demand;
        private String warning_tone;
        private String voice_prompt;

        public int getProduct_type() {
            return product_type;
        }

        /**
         * product_type is the only config field with a setter, so it can be changed locally after
         * parsing.
         */
        public void setProduct_type(int product_type) {
            this.product_type = product_type;
        }

        public SupportAbilityBean getProduct_ability() {
            return product_ability;
        }

        public List<String> getImages() {
            return images;
        }

        public int getGuide_way() {
            return guide_way;
        }

        public String getDev_default_name() {
            return dev_default_name;
        }

        public String getPrepare_text() {
            return prepare_text;
        }

        public int getAudio_type() {
            return audio_type;
        }

        /**
         * The link is returned as a plain string without any check and may be null.
         */
        public String getWifi_demand() {
            return wifi_demand;
        }

        public String getWarning_tone() {
            return warning_tone;
        }

        public String getVoice_prompt() {
            return voice_prompt;
        }
    }
}
