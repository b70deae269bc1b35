/*
 * Wraps a list of groups, each exposing only a groupID string. Both the list and the IDs are
 * read-only here and stay null unless filled by reflection.
 */
package com.dortavio.camera.bean.attendance;

import com.dortavio.camera.bean.BaseBean;
import java.io.Serializable;
import java.util.List;

public class AdGroupBean extends BaseBean {

    private List<GroupBean> group;

    public List<GroupBean> getGroup() {
        return group;
    }

    public static class GroupBean implements Serializable {

        private String groupID;

        public String getGroupID() {
            return groupID;
        }
    }
}
