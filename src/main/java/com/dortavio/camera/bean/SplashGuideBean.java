/*
 * Nests advert entries two levels deep: list holds ListBean groups, and each group holds adverts.
 * An advert has id, version, path and href strings, content text, int resource_type, resource_time
 * and href_type, and a long end_time. Reaching an advert means walking getList, then getAdverts,
 * and either list may be null.
 */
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
            private String resource_href;
            private String content;
            /**
             * resource_type and href_type are plain ints whose meanings are not defined in this
             * class.
             */
            private int resource_type;
            private int resource_time;
            private int href_type;
            /**
             * end_time is a long with no comparison against the current time here.
             */
            private long end_time;

            public String getResource_id() {
                return resource_id;
            }

            public String getResource_ver() {
                return resource_ver;
            }

            public String getResource_path() {
                return resource_path;
            }

            public String getResource_href() {
                return resource_href;
            }

            public String getContent() {
                return content;
            }

            public int getResource_type() {
                return resource_type;
            }

            public int getResource_time() {
                return resource_time;
            }

            public int getHref_type() {
                return href_type;
            }

            public long getEnd_time() {
                return end_time;
            }
        }
    }
}
