/*
 * Holds the user profile under user: avatar, nickname, email and phone strings, each read-only.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;

public class UserInfoBean extends BaseBean {

    /**
     * getUser returns null when no user object was set, so check it before reading the profile
     * fields.
     */
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean implements Serializable {

        private String avatar;
        private String nickname;
        private String email;
        private String phone;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }
    }
}
