package com.dortavio.camera.bean;

import java.io.Serializable;
import java.util.List;

public class SplashGuideBean extends BaseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private List<AdvertsBean> adverts;

        public List<AdvertsBean> getAdverts() {
            return adverts;
        }

        public static class AdvertsBean implements Serializable {

            private String resource_id;
            private String resource_ver;
            private String resource_path;

            public String getResource_id() {
                return resource_id;
            }

            public String getResource_ver() {
                return resource_ver;
            }

            public String getResource_path() {
                return resource_path;
            }
        }
    }
}
