/*
 * A mutable holder with no validation. RulerView reads only startTime and endTime, skipping a slot
 * outside its window and clipping the rest to it; the other fields are carried along with the
 * section.
 */
package com.vallavel.ruler.bean;

/**
 * 描述：刻度尺上的一段录像
 * One recorded section shown on the ruler: a TF card recording, a cloud alarm clip or a piece of
 * continuous (24h) cloud recording. Times are epoch milliseconds.
 */
public class TimeSlot {
    /**
     * A slot whose endTime is before startTime is not rejected, and RulerView still draws it 1 px
     * wide.
     */
    private long startTime;
    private long endTime;
    /** Midnight of the day the section is counted under. */
    private long currentDayStartTimeMillis;
    private int type;
    private int subType;
    private int number;
    private int index;
    private String videoUrl;
    private String sn;
    private String id;
    private boolean is24Record;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setCurrentDayStartTimeMillis(long currentDayStartTimeMillis) {
        this.currentDayStartTimeMillis = currentDayStartTimeMillis;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * An is-prefixed getter on a field already named is24Record makes the bean property
     * is24Record, matching the field.
     */
    public boolean isIs24Record() {
        return is24Record;
    }

    public void setIs24Record(boolean is24Record) {
        this.is24Record = is24Record;
    }
}
