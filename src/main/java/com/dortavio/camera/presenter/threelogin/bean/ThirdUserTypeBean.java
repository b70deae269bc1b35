/*
 * Response model with its own code and a list of entries, each naming one third_party_type. Unlike
 * the other beans here, it does not extend BaseBean.
 */
package com.dortavio.camera.presenter.threelogin.bean;

import java.io.Serializable;
import java.util.List;

public class ThirdUserTypeBean implements Serializable {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** 已绑定的一个第三方账号，third_party_type 为 "QQ"、"WeChat"、"FaceBook" 或 "Tiktok" */
    public static class DataBean implements Serializable {
        private String third_party_type;

        public String getThird_party_type() {
            return third_party_type;
        }
    }
}
