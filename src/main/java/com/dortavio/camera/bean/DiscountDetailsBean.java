/*
 * Response whose data object describes one discount: a currency string, a long valid_date, an int
 * use_state, discount_money, a service_type and a list of packs that expose only a name.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;
import java.util.List;

public class DiscountDetailsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String currency;
        private long valid_date;
        private int use_state;
        /**
         * Held as a String, so arithmetic needs parsing. Its meaning depends on currency, which is
         * a separate field.
         */
        private String discount_money;
        private int service_type;
        private List<PacksBean> packs;

        public String getCurrency() {
            return currency;
        }

        public long getValid_date() {
            return valid_date;
        }

        public int getUse_state() {
            return use_state;
        }

        public String getDiscount_money() {
            return discount_money;
        }

        public int getService_type() {
            return service_type;
        }

        public List<PacksBean> getPacks() {
            return packs;
        }

        public static class PacksBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
