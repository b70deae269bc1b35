/*
 * Lists the accounts under data, each a ShareUserBean with user_id, username, nickname and an int
 * authority.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;
import java.util.List;

public class ShareUserListBean extends BaseBean {
    private List<ShareUserBean> data;

    public List<ShareUserBean> getData() {
        return data;
    }

    /** 设备被授权的一个账户及其权限位 */
    public static class ShareUserBean implements Serializable {
        private String user_id;
        private String username;
        private String nickname;
        /**
         * authority is held as one raw int; nothing here splits it into separate permission bits,
         * so callers test bits themselves.
         */
        private int authority;

        public String getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public int getAuthority() {
            return authority;
        }
    }
}
