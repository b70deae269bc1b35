/*
 * Response model that adds to BaseBean a data object whose single field is an integer user_type.
 * It is read-only and stays 0 when absent.
 */
package com.dortavio.camera.presenter.threelogin.bean;

import com.dortavio.camera.bean.BaseBean;
import java.io.Serializable;

public class ThirdUserIsRistedBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int user_type;

        public int getUser_type() {
            return user_type;
        }
    }
}
