/*
 * Holds a list of groups, each with an id and a display name. The outer list is read-only, while
 * each entry can be rewritten through its setters. The list is null rather than empty when never
 * filled.
 */
package com.dortavio.camera.bean.devgroup;

import com.dortavio.camera.bean.BaseBean;
import java.io.Serializable;
import java.util.List;

public class DevGroupsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String groupId;
        private String groupName;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }
}
