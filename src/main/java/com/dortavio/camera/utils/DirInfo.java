/*
 * Serializable value object for one directory entry. It holds a channel, start and end times split
 * into year-to-second fields, a file size, a start cluster, a drive number, a hint byte, a p2ptype
 * code and optional string start and end times. Three constructors funnel into CreateDirInfo, and
 * each fixes p2ptype differently: Constants.P2PType_VVNAT by default, a caller value, or
 * Constants.P2PType_MN for the form that takes string times. The fourth constructor sets only the
 * strings, the channel and the type. The remaining members are plain getters and setters with no
 * validation or derived values.
 */
package com.dortavio.camera.utils;

import java.io.Serializable;

public class DirInfo implements Serializable {


    /**
     * Fixed so that serialized instances stay readable across builds; changing it makes earlier
     * serialized data fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -120436397578352944L;
    /**
     * Numeric fields start at zero and keep that value for any field a constructor does not pass
     * on; for example, the string-time constructor leaves fileSize and startCluster at 0.
     */
    int dirInfo_channel=0;//通道
    int dirInfo_usAorV=0;
    int dirInfo_usAlarm=0;
    /**
     * Date and time parts are stored as given, with no range check or normalisation, so a month of
     * 13 is kept as 13.
     */
    int dirStartTime_year=0;//年
    int dirStartTime_month=0;//月
    int dirStartTime_day=0;//日
    int dirStartTime_hour=0;//时
    int dirStartTime_minute=0;//分
    int dirStartTime_second=0;//秒
    int dirEndTime_year=0;
    int dirEndTime_month=0;
    int dirEndTime_day=0;
    int dirEndTime_hour=0;
    int dirEndTime_minute=0;
    int dirEndTime_second=0;
    int fileSize=0;
    int startCluster=0;
    /**
     * Both bytes default to 0 and are set only by the first two constructors or by the setters.
     */
    byte driveNo=0x00;
    byte hint=0x00;
    int p2ptype=0; // 类型
    /**
     * The first two constructors set these to empty strings and the others to caller values; they
     * are never derived from the numeric date fields, so the two forms can disagree.
     */
    String startTime;
    String endTime;

    public DirInfo(int dirInfo_channel, int dirInfo_usAorV, int dirInfo_usAlarm, int dirStartTime_year, int dirStartTime_month, int dirStartTime_day, int dirStartTime_hour, int dirStartTime_minute, int dirStartTime_second, int dirEndTime_year, int dirEndTime_month, int dirEndTime_day, int dirEndTime_hour, int dirEndTime_minute, int dirEndTime_second, int fileSize, int startCluster, byte driveNo, byte hint) {
        // Passes empty strings for both string times, along with the default VVNAT type.
        CreateDirInfo(dirInfo_channel, dirInfo_usAorV, dirInfo_usAlarm, dirStartTime_year, dirStartTime_month, dirStartTime_day, dirStartTime_hour, dirStartTime_minute, dirStartTime_second, dirEndTime_year, dirEndTime_month, dirEndTime_day, dirEndTime_hour, dirEndTime_minute, dirEndTime_second, fileSize, startCluster, driveNo, hint, Constants.P2PType_VVNAT,"","");
    }

    public DirInfo(int dirInfo_channel, int dirInfo_usAorV, int dirInfo_usAlarm, int dirStartTime_year, int dirStartTime_month,
                   int dirStartTime_day, int dirStartTime_hour, int dirStartTime_minute, int dirStartTime_second, int dirEndTime_year,
                   int dirEndTime_month, int dirEndTime_day, int dirEndTime_hour, int dirEndTime_minute, int dirEndTime_second,
                   int fileSize, int startCluster, byte driveNo, byte hint, int p2ptype)
    {
        // Identical to the previous constructor except that p2ptype comes from the caller.
        CreateDirInfo(dirInfo_channel, dirInfo_usAorV, dirInfo_usAlarm, dirStartTime_year, dirStartTime_month, dirStartTime_day, dirStartTime_hour, dirStartTime_minute, dirStartTime_second, dirEndTime_year, dirEndTime_month, dirEndTime_day, dirEndTime_hour, dirEndTime_minute, dirEndTime_second, fileSize, startCluster, driveNo, hint, p2ptype, "", "");
    }

    public DirInfo(int dirInfo_channel, int dirStartTime_year, int dirStartTime_month, int dirStartTime_day,
                   int dirStartTime_hour, int dirStartTime_minute, int dirStartTime_second, int dirEndTime_year, int dirEndTime_month, int dirEndTime_day,
                   int dirEndTime_hour, int dirEndTime_minute, int dirEndTime_second, int time_system,String startUnixTimes,String endUnixTimes) {
        // Zeroes usAorV, usAlarm, fileSize, startCluster, driveNo and hint, fixes the type to MN,
        // and stores the unix-time strings as startTime and endTime.
        CreateDirInfo(dirInfo_channel,0,0,dirStartTime_year, dirStartTime_month, dirStartTime_day, dirStartTime_hour, dirStartTime_minute, dirStartTime_second, dirEndTime_year, dirEndTime_month, dirEndTime_day, dirEndTime_hour, dirEndTime_minute, dirEndTime_second,0,0, (byte) 0, (byte) 0, Constants.P2PType_MN,startUnixTimes,endUnixTimes);

    }


    /**
     * Skips CreateDirInfo, so the date, size and byte fields keep their zero initialisers.
     */
    public DirInfo(String startTime, String endTime, int dirInfo_channel, int p2ptype) {
        this.startTime=startTime;
        this.endTime=endTime;
        this.p2ptype=p2ptype;
        this.dirInfo_channel=dirInfo_channel;
    }

    public int getP2ptype() {
        return p2ptype;
    }

    /**
     * Lets the type change after construction; within this class only the getter reads it.
     */
    public void setP2ptype(int p2ptype) {
        this.p2ptype = p2ptype;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Setting a string time leaves the numeric date fields unchanged, and the reverse also holds.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getDirInfo_channel() {
        return dirInfo_channel;
    }

    public void setDirInfo_channel(int dirInfo_channel) {
        this.dirInfo_channel = dirInfo_channel;
    }

    public int getDirInfo_usAorV() {
        return dirInfo_usAorV;
    }

    public void setDirInfo_usAorV(int dirInfo_usAorV) {
        this.dirInfo_usAorV = dirInfo_usAorV;
    }

    public int getDirInfo_usAlarm() {
        return dirInfo_usAlarm;
    }

    public void setDirInfo_usAlarm(int dirInfo_usAlarm) {
        this.dirInfo_usAlarm = dirInfo_usAlarm;
    }

    /**
     * These date accessors copy values straight through, so a caller that changes one part must
     * keep the other parts consistent.
     */
    public int getDirStartTime_year() {
        return dirStartTime_year;
    }

    public void setDirStartTime_year(int dirStartTime_year) {
        this.dirStartTime_year = dirStartTime_year;
    }

    public int getDirStartTime_month() {
        return dirStartTime_month;
    }

    public void setDirStartTime_month(int dirStartTime_month) {
        this.dirStartTime_month = dirStartTime_month;
    }

    public int getDirStartTime_day() {
        return dirStartTime_day;
    }

    public void setDirStartTime_day(int dirStartTime_day) {
        this.dirStartTime_day = dirStartTime_day;
    }

    public int getDirStartTime_hour() {
        return dirStartTime_hour;
    }

    public void setDirStartTime_hour(int dirStartTime_hour) {
        this.dirStartTime_hour = dirStartTime_hour;
    }

    public int getDirStartTime_minute() {
        return dirStartTime_minute;
    }

    public void setDirStartTime_minute(int dirStartTime_minute) {
        this.dirStartTime_minute = dirStartTime_minute;
    }

    public int getDirStartTime_second() {
        return dirStartTime_second;
    }

    public void setDirStartTime_second(int dirStartTime_second) {
        this.dirStartTime_second = dirStartTime_second;
    }

    public int getDirEndTime_year() {
        return dirEndTime_year;
    }

    public void setDirEndTime_year(int dirEndTime_year) {
        this.dirEndTime_year = dirEndTime_year;
    }

    public int getDirEndTime_month() {
        return dirEndTime_month;
    }

    public void setDirEndTime_month(int dirEndTime_month) {
        this.dirEndTime_month = dirEndTime_month;
    }

    public int getDirEndTime_day() {
        return dirEndTime_day;
    }

    public void setDirEndTime_day(int dirEndTime_day) {
        this.dirEndTime_day = dirEndTime_day;
    }

    public int getDirEndTime_hour() {
        return dirEndTime_hour;
    }

    public void setDirEndTime_hour(int dirEndTime_hour) {
        this.dirEndTime_hour = dirEndTime_hour;
    }

    public int getDirEndTime_minute() {
        return dirEndTime_minute;
    }

    public void setDirEndTime_minute(int dirEndTime_minute) {
        this.dirEndTime_minute = dirEndTime_minute;
    }

    public int getDirEndTime_second() {
        return dirEndTime_second;
    }

    public void setDirEndTime_second(int dirEndTime_second) {
        this.dirEndTime_second = dirEndTime_second;
    }

    /**
     * fileSize and startCluster are int, so a value above Integer.MAX_VALUE cannot be stored here.
     */
    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getStartCluster() {
        return startCluster;
    }

    public void setStartCluster(int startCluster) {
        this.startCluster = startCluster;
    }

    /**
     * driveNo and hint are signed bytes, so stored values 128 to 255 read back negative unless
     * masked with 0xFF.
     */
    public byte getDriveNo() {
        return driveNo;
    }

    public void setDriveNo(byte driveNo) {
        this.driveNo = driveNo;
    }

    public byte getHint() {
        return hint;
    }

    public void setHint(byte hint) {
        this.hint = hint;
    }

    /**
     * Public and reusable: calling it on an existing instance overwrites all 22 fields at once,
     * including the string times, so a caller passing empty strings clears them.
     */
    public void CreateDirInfo(int dirInfo_channel, int dirInfo_usAorV, int dirInfo_usAlarm, int dirStartTime_year, int dirStartTime_month, int dirStartTime_day, int dirStartTime_hour, int dirStartTime_minute, int dirStartTime_second, int dirEndTime_year, int dirEndTime_month, int dirEndTime_day, int dirEndTime_hour, int dirEndTime_minute, int dirEndTime_second, int fileSize, int startCluster, byte driveNo, byte hint, int p2ptype, String startTime, String endTime)
    {
        // Field initialisers have already run by the time a constructor calls this, so each
        // assignment here replaces a default zero.
        this.dirInfo_channel = dirInfo_channel;
        this.dirInfo_usAorV = dirInfo_usAorV;
        this.dirInfo_usAlarm = dirInfo_usAlarm;
        this.dirStartTime_year = dirStartTime_year;
        this.dirStartTime_month = dirStartTime_month;
        this.dirStartTime_day = dirStartTime_day;
        this.dirStartTime_hour = dirStartTime_hour;
        this.dirStartTime_minute = dirStartTime_minute;
        this.dirStartTime_second = dirStartTime_second;
        this.dirEndTime_year = dirEndTime_year;
        this.dirEndTime_month = dirEndTime_month;
        this.dirEndTime_day = dirEndTime_day;
        this.dirEndTime_hour = dirEndTime_hour;
        this.dirEndTime_minute = dirEndTime_minute;
        this.dirEndTime_second = dirEndTime_second;
        this.fileSize = fileSize;
        this.startCluster = startCluster;
        this.driveNo = driveNo;
        this.hint = hint;
        this.p2ptype = p2ptype;
        this.startTime=startTime;
        this.endTime=endTime;
    }
}
