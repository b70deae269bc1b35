/*
 * Plain holder for one sample row: group key, image link, name and time, with the time taken from
 * the timeToDay argument.
 */
package com.dortavio.camera.modules.attendance.adapter;

public class StickyAttendanceModel {

    public String sticky;
    public String image;
    public String name;
    public String time;

    public StickyAttendanceModel(String sticky, String image, String name, String timeToDay) {
        this.sticky = sticky;
        this.name = name;
        this.image = image;
        this.time = timeToDay;
    }
}
