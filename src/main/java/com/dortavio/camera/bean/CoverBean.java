/*
 * Gives a device's snapshot either as one imgUrl or as ImgUrlsBean entries that pair a channel
 * number with a url. Unlike most beans here, neither class is Serializable, so Java serialization
 * of an instance throws.
 */
package com.dortavio.camera.bean;

import java.util.List;

/**
 * 设备抓拍封面的结果。
 */
public class CoverBean {
    private String deviceSn;
    private String imgUrl;
    private List<ImgUrlsBean> imgUrls;

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<ImgUrlsBean> getImgUrls() {
        return imgUrls;
    }

    public static class ImgUrlsBean {
        private int channel;
        private String url;

        public int getChannel() {
            return channel;
        }

        public String getUrl() {
            return url;
        }
    }
}
