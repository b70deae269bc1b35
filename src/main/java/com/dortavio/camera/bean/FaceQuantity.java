/*
 * Wraps a single int face_quantity inside a nested DataBean reached through getData, which returns
 * null if data was never set.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;

public class FaceQuantity extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int face_quantity;

        public int getFace_quantity() {
            return face_quantity;
        }
    }
}
