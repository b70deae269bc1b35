/*
 * A serializable password entry stamped with the time it was created. Entries are ordered by that
 * timestamp, so a sorted list puts the earliest-added entry first.
 */
package com.prilalix.decrypt.bean;

import java.io.Serializable;

public class Passwords implements Serializable, Comparable<Passwords> {

    private String password;
    private long time;

    /**
     * 加入列表的时间, 列表按时间先后排序 (最早的在前)
     */
    public Passwords(String password) {
        this.password = password;
        this.time = System.currentTimeMillis();
    }

    @Override
    public int compareTo(Passwords o) {
        // Long.compare avoids overflow from subtracting timestamps. Equal timestamps compare as 0.
        return Long.compare(time, o.time);
    }

    public String getPassword() {
        return password;
    }
}
