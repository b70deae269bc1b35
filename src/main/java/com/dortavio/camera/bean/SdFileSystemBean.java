/*
 * Models a reply describing a storage device: an int id, a boolean result and params holding one
 * DeviceBean. The device gives its bus, capacity, logical and physical numbers, media, name and
 * state. It also holds a list of PartitionsBean entries, each with a file system label, a mount
 * path, a name, a start and a total. Nested objects and the list are null until set, so each level
 * needs a null check before use.
 */
package com.dortavio.camera.bean;

import java.util.List;

public class SdFileSystemBean {


    /**
     * id : 10015
     * params : {"device":{"BUS":"MMC","Capacity":511110,"LogicNo":0,"Media":"McFile","Name":"mmcblk0","Partitions":[{"FileSystem":"BOOT","MountOn":"/mnt/mmcblk0p1","Name":"mmcblk0p1","Start":24576,"Total":7788},{"FileSystem":"ROOT","MountOn":"/mnt/mmcblk0p2","Name":"mmcblk0p2","Start":49152,"Total":7788},{"FileSystem":"DATA0","MountOn":"/mnt/data0","Name":"data0","Start":286735,"Total":450980},{"FileSystem":"DATA1","MountOn":"/mnt/data1","Name":"data1","Start":10231808,"Total":450980}],"PhysicNo":0,"State":"Active"}}
     * result : true
     */

    private int id;
    private ParamsBean params;
    private boolean result;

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

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * Holds only device, matching the params level of the reply.
     */
    public static class ParamsBean {
        /**
         * device : {"BUS":"MMC","Capacity":511110,"LogicNo":0,"Media":"McFile","Name":"mmcblk0","Partitions":[{"FileSystem":"BOOT","MountOn":"/mnt/mmcblk0p1","Name":"mmcblk0p1","Start":24576,"Total":7788},{"FileSystem":"ROOT","MountOn":"/mnt/mmcblk0p2","Name":"mmcblk0p2","Start":49152,"Total":7788},{"FileSystem":"DATA0","MountOn":"/mnt/data0","Name":"data0","Start":286735,"Total":450980},{"FileSystem":"DATA1","MountOn":"/mnt/data1","Name":"data1","Start":10231808,"Total":450980}],"PhysicNo":0,"State":"Active"}
         */

        private DeviceBean device;

        public DeviceBean getDevice() {
            return device;
        }

        public void setDevice(DeviceBean device) {
            this.device = device;
        }

        public static class DeviceBean {
            /**
             * BUS : MMC
             * Capacity : 511110
             * LogicNo : 0
             * Media : McFile
             * Name : mmcblk0
             * Partitions : [{"FileSystem":"BOOT","MountOn":"/mnt/mmcblk0p1","Name":"mmcblk0p1","Start":24576,"Total":7788},{"FileSystem":"ROOT","MountOn":"/mnt/mmcblk0p2","Name":"mmcblk0p2","Start":49152,"Total":7788},{"FileSystem":"DATA0","MountOn":"/mnt/data0","Name":"data0","Start":286735,"Total":450980},{"FileSystem":"DATA1","MountOn":"/mnt/data1","Name":"data1","Start":10231808,"Total":450980}]
             * PhysicNo : 0
             * State : Active
             */

            private String BUS;
            /**
             * Capacity, like Start and Total, is a long, so values above 2147483647 fit; the
             * sample's largest figure, Start 10231808, would fit an int too.
             */
            private long Capacity;
            /**
             * LogicNo and PhysicNo are ints; both are 0 in the sample, and nothing here checks
             * their range.
             */
            private int LogicNo;
            private String Media;
            private String Name;
            private int PhysicNo;
            /**
             * State is free text, Active in the sample; compare it as a string, since no enum
             * limits its values.
             */
            private String State;
            /**
             * Kept in the order given, since nothing here sorts it; the sample happens to run in
             * rising Start order: 24576, 49152, 286735, 10231808.
             */
            private List<PartitionsBean> Partitions;

            /**
             * Accessors keep the fields' capitals; bean introspection keeps BUS as written but
             * turns getCapacity into capacity, which differs from the field name Capacity.
             */
            public String getBUS() {
                return BUS;
            }

            public void setBUS(String BUS) {
                this.BUS = BUS;
            }

            public long getCapacity() {
                return Capacity;
            }

            public void setCapacity(long Capacity) {
                this.Capacity = Capacity;
            }

            public int getLogicNo() {
                return LogicNo;
            }

            public void setLogicNo(int LogicNo) {
                this.LogicNo = LogicNo;
            }

            public String getMedia() {
                return Media;
            }

            public void setMedia(String Media) {
                this.Media = Media;
            }

            /**
             * The device Name, mmcblk0 in the sample, is separate from each partition's Name, such
             * as mmcblk0p1.
             */
            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getPhysicNo() {
                return PhysicNo;
            }

            public void setPhysicNo(int PhysicNo) {
                this.PhysicNo = PhysicNo;
            }

            public String getState() {
                return State;
            }

            public void setState(String State) {
                this.State = State;
            }

            public List<PartitionsBean> getPartitions() {
                return Partitions;
            }

            public void setPartitions(List<PartitionsBean> Partitions) {
                this.Partitions = Partitions;
            }

            /**
             * In the sample, the partition Totals add up to 7788 + 7788 + 450980 + 450980 =
             * 917536, which is above Capacity 511110, so code should not assume the parts sum to
             * the device's Capacity.
             */
            public static class PartitionsBean {
                /**
                 * FileSystem : BOOT
                 * MountOn : /mnt/mmcblk0p1
                 * Name : mmcblk0p1
                 * Start : 24576
                 * Total : 7788
                 */

                private String FileSystem;
                /**
                 * MountOn is a path string such as /mnt/data0 and is stored as given.
                 */
                private String MountOn;
                private String Name;
                /**
                 * Start and Total are longs and read 0 when never set, so an unset partition looks
                 * like one starting at 0 with a total of 0.
                 */
                private long Start;
                private long Total;

                public String getFileSystem() {
                    return FileSystem;
                }

                public void setFileSystem(String FileSystem) {
                    this.FileSystem = FileSystem;
                }

                public String getMountOn() {
                    return MountOn;
                }

                public void setMountOn(String MountOn) {
                    this.MountOn = MountOn;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public long getStart() {
                    return Start;
                }

                public void setStart(long Start) {
                    this.Start = Start;
                }

                public long getTotal() {
                    return Total;
                }

                public void setTotal(long Total) {
                    this.Total = Total;
                }
            }
        }
    }
}
