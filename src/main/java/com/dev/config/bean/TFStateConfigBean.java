/*
 * Per-card TF state reply. Unlike most beans here, it has setters for the list and for a card's
 * State, so code can replace the list or overwrite a state after reading it.
 */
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
        // 卡名、总容量、可用容量 (字节)
        private String Name;
        /**
         * These are long, not int, because a byte count above 2147483647 would overflow an int; a
         * 32 GB card is about 3.2e10 bytes.
         */
        private long Total;
        private long Free;

        public String getState() {
            return State;
        }

        public String getName() {
            return Name;
        }

        public long getTotal() {
            return Total;
        }

        public long getFree() {
            return Free;
        }

        public void setState(String State) {
            this.State = State;
        }
    }
}
