/*
 * Plain holder for one recording's index, start and end times, type and size.
 */
package com.dortavio.camera.opengl;

import java.util.Calendar;

public class RecordTimeBean {

    public int mIndex; //index
    public Calendar startTime;

    public Calendar endTime; //endtime
    public int type;
    public int filesize;//size
}
