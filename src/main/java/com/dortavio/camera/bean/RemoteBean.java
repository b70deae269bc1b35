/*
 * Models a reply with an int id, a boolean result, a long session and a params object whose table
 * holds one entry per camera slot, Cam_0 to Cam_7. Each slot class has the same two fields, Enable
 * and NetLogin, but is its own type, so a change to the shape must be made in all eight. The table
 * has exactly these eight named fields, and a key outside them has nowhere to land here. All
 * nested objects are null until set, so each step down from params needs a null check.
 */
package com.dortavio.camera.bean;

public class RemoteBean {


    /**
     * id : 10004
     * params : {"table":{"Cam_0":{"Enable":false,"NetLogin":0},"Cam_1":{"Enable":false,"NetLogin":0},"Cam_2":{"Enable":false,"NetLogin":0},"Cam_3":{"Enable":false,"NetLogin":0},"Cam_4":{"Enable":false,"NetLogin":0},"Cam_5":{"Enable":false,"NetLogin":0},"Cam_7":{"Enable":false,"NetLogin":0},"Cam_6":{"Enable":false,"NetLogin":0}}}
     * result : true
     * session : 2751066077
     */

    private int id;
    private ParamsBean params;
    private boolean result;
    /**
     * The sample session value 2751066077 is larger than Integer.MAX_VALUE (2147483647), so the
     * field is a long.
     */
    private long session;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * Follows the bean rule for booleans: the getter starts with is, so the property is named
     * result.
     */
    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public long getSession() {
        return session;
    }

    public void setSession(long session) {
        this.session = session;
    }

    /**
     * Exists only to hold table, matching the params level of the reply.
     */
    public static class ParamsBean {
        /**
         * table : {"Cam_0":{"Enable":false,"NetLogin":0},"Cam_1":{"Enable":false,"NetLogin":0},"Cam_2":{"Enable":false,"NetLogin":0},"Cam_3":{"Enable":false,"NetLogin":0},"Cam_4":{"Enable":false,"NetLogin":0},"Cam_5":{"Enable":false,"NetLogin":0},"Cam_7":{"Enable":false,"NetLogin":0},"Cam_6":{"Enable":false,"NetLogin":0}}
         */

        private TableBean table;

        /**
         * Returns the table as stored, or null until it is set.
         */
        public TableBean getTable() {
            return table;
        }

        public void setTable(TableBean table) {
            this.table = table;
        }

        /**
         * Fields are declared with Cam_7 before Cam_6, as in the sample; declaration order does
         * not change how a field is set or read.
         */
        public static class TableBean {
            /**
             * Enable : false
             * NetLogin : 0
             */

            private Cam0Bean Cam_0;
            private Cam1Bean Cam_1;
            private Cam2Bean Cam_2;
            private Cam3Bean Cam_3;
            private Cam4Bean Cam_4;
            private Cam5Bean Cam_5;
            private Cam7Bean Cam_7;
            private Cam6Bean Cam_6;

            /**
             * Each getter returns null when its slot was never set, since nothing here creates the
             * slot objects.
             */
            public Cam0Bean getCam_0() {
                return Cam_0;
            }

            public void setCam_0(Cam0Bean Cam_0) {
                this.Cam_0 = Cam_0;
            }

            public Cam1Bean getCam_1() {
                return Cam_1;
            }

            public void setCam_1(Cam1Bean Cam_1) {
                this.Cam_1 = Cam_1;
            }

            public Cam2Bean getCam_2() {
                return Cam_2;
            }

            public void setCam_2(Cam2Bean Cam_2) {
                this.Cam_2 = Cam_2;
            }

            public Cam3Bean getCam_3() {
                return Cam_3;
            }

            public void setCam_3(Cam3Bean Cam_3) {
                this.Cam_3 = Cam_3;
            }

            public Cam4Bean getCam_4() {
                return Cam_4;
            }

            public void setCam_4(Cam4Bean Cam_4) {
                this.Cam_4 = Cam_4;
            }

            public Cam5Bean getCam_5() {
                return Cam_5;
            }

            public void setCam_5(Cam5Bean Cam_5) {
                this.Cam_5 = Cam_5;
            }

            public Cam7Bean getCam_7() {
                return Cam_7;
            }

            public void setCam_7(Cam7Bean Cam_7) {
                this.Cam_7 = Cam_7;
            }

            public Cam6Bean getCam_6() {
                return Cam_6;
            }

            public void setCam_6(Cam6Bean Cam_6) {
                this.Cam_6 = Cam_6;
            }

            /**
             * Slot 0 holds a boolean Enable, false by default, and an int NetLogin, 0 by default,
             * so an unset value reads the same as the sample's false and 0.
             */
            public static class Cam0Bean {
                private boolean Enable;
                private int NetLogin;

                /**
                 * Bean introspection names this property enable in lower case, while the field and
                 * the sample key are Enable; a mapper that works by accessor names and one that
                 * works by field names see different spellings.
                 */
                public boolean isEnable() {
                    return Enable;
                }

                public void setEnable(boolean Enable) {
                    this.Enable = Enable;
                }

                /**
                 * Nothing limits NetLogin; any int is stored as given, and the sample shows only
                 * 0.
                 */
                public int getNetLogin() {
                    return NetLogin;
                }

                public void setNetLogin(int NetLogin) {
                    this.NetLogin = NetLogin;
                }
            }

            /**
             * Same shape as Cam0Bean, for slot 1; a value of one slot type cannot be assigned to
             * another slot's field.
             */
            public static class Cam1Bean {
                private boolean Enable;
                private int NetLogin;

                public boolean isEnable() {
                    return Enable;
                }

                public void setEnable(boolean Enable) {
                    this.Enable = Enable;
                }

                public int getNetLogin() {
                    return NetLogin;
                }

                public void setNetLogin(int NetLogin) {
                    this.NetLogin = NetLogin;
                }
            }

            /**
             * Slot 2 copy of the Cam0Bean shape; edit it together with the other seven.
             */
            public static class Cam2Bean {
                private boolean Enable;
                private int NetLogin;

                public boolean isEnable() {
                    return Enable;
                }

                public void setEnable(boolean Enable) {
                    this.Enable = Enable;
                }

                public int getNetLogin() {
                    return NetLogin;
                }

                public void setNetLogin(int NetLogin) {
                    this.NetLogin = NetLogin;
                }
            }

            /**
             * Slot 3 copy of the same Enable and NetLogin pair, defaulting to false and 0.
             */
            public static class Cam3Bean {
                private boolean Enable;
                private int NetLogin;

                public boolean isEnable() {
                    return Enable;
                }

                public void setEnable(boolean Enable) {
                    this.Enable = Enable;
                }

                public int getNetLogin() {
                    return NetLogin;
                }

                public void setNetLogin(int NetLogin) {
                    this.NetLogin = NetLogin;
                }
            }

            /**
             * Slot 4 copy of the Enable and NetLogin pair; its setters store values unchecked.
             */
            public static class Cam4Bean {
                private boolean Enable;
                private int NetLogin;

                public boolean isEnable() {
                    return Enable;
                }

                public void setEnable(boolean Enable) {
                    this.Enable = Enable;
                }

                public int getNetLogin() {
                    return NetLogin;
                }

                public void setNetLogin(int NetLogin) {
                    this.NetLogin = NetLogin;
                }
            }

            /**
             * Slot 5 copy of the pair; isEnable and getNetLogin read the fields directly.
             */
            public static class Cam5Bean {
                private boolean Enable;
                private int NetLogin;

                public boolean isEnable() {
                    return Enable;
                }

                public void setEnable(boolean Enable) {
                    this.Enable = Enable;
                }

                public int getNetLogin() {
                    return NetLogin;
                }

                public void setNetLogin(int NetLogin) {
                    this.NetLogin = NetLogin;
                }
            }

            /**
             * Slot 7, declared before slot 6 to follow the table's field order; it has the same
             * Enable and NetLogin pair.
             */
            public static class Cam7Bean {
                private boolean Enable;
                private int NetLogin;

                public boolean isEnable() {
                    return Enable;
                }

                public void setEnable(boolean Enable) {
                    this.Enable = Enable;
                }

                public int getNetLogin() {
                    return NetLogin;
                }

                public void setNetLogin(int NetLogin) {
                    this.NetLogin = NetLogin;
                }
            }

            /**
             * Slot 6, the last class in the file, with the same shape as every other slot.
             */
            public static class Cam6Bean {
                private boolean Enable;
                private int NetLogin;

                public boolean isEnable() {
                    return Enable;
                }

                public void setEnable(boolean Enable) {
                    this.Enable = Enable;
                }

                public int getNetLogin() {
                    return NetLogin;
                }

                public void setNetLogin(int NetLogin) {
                    this.NetLogin = NetLogin;
                }
            }
        }
    }
}
