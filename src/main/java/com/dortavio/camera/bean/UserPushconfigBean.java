/*
 * Holds a pushconfig object whose single field is an int pushenable, read only through getters.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;

public class UserPushconfigBean extends BaseBean {

    private PushconfigBean pushconfig;

    public PushconfigBean getPushconfig() {
        return pushconfig;
    }

    public static class PushconfigBean implements Serializable {

        private int pushenable;

        public int getPushenable() {
            return pushenable;
        }

        /**
         * SleepTimeRangeBean declares no members, and no field in this file refers to it.
         */
        public static class SleepTimeRangeBean implements Serializable {
        }
    }
}
