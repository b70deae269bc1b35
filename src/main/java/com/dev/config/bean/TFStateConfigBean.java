package com.dev.config.bean;

import java.io.Serializable;
import java.util.List;

/**
 * TF 卡状态，每张卡一条。
 */
public class TFStateConfigBean extends DevSetBaseBean {
    private List<ParamsBean> params;

    public List<ParamsBean> getParams() {
        return params;
    }

    public void setParams(List<ParamsBean> params) {
        this.params = params;
    }

    public static class ParamsBean implements Serializable {
        private String State;

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }
    }
}
