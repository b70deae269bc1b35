/*
 * Checks that RulerCardCacheUtils turns a time picked on the ruler into a playback request, a
 * search or a finished signal, depending on the recorded sections it holds. Each test installs a
 * Seen listener and feeds sections through setFristLocalRecord. It then calls playLocalVideo and
 * compares what the listener was told. The listener hands times back as text in
 * DateUtil.DEFAULT_FORMAT, so the assertions are plain string comparisons.
 */
package com.vallavel.ruler.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dortavio.camera.utils.DateUtil;
import com.vallavel.ruler.bean.TimeSlot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The TF-card ruler (E1): a time let go on the ruler picks the section to play. */
@RunWith(RobolectricTestRunner.class)
public class RulerCardCacheUtilsTest {

    /** What the playback screen is told. */
    static class Seen implements RulerCardCacheUtils.OnRulerCacheUtilsLinstener {
        /**
         * Each onPlayTFCard call is kept as "from / to", so the order and count of plays can be
         * asserted; the index and slot arguments are not recorded.
         */
        final List<String> played = new ArrayList<>();
        final List<String> searched = new ArrayList<>();
        List<TimeSlot> ruler;
        boolean finished;

        @Override public void onPlayTFCard(String from, String to, int index, TimeSlot slot) { played.add(from + " / " + to); }
        @Override public void setRulerData(List<TimeSlot> slots) { ruler = slots; }
        @Override public void setRulerDataMoreIcon(int direction, boolean visible) { }
        @Override public void onTFCardSerach(String from, String to) { searched.add(from + " / " + to); }
        /**
         * Set when the cache reports that nothing further is left to play.
         */
        @Override public void isLastCardPlayFinished() { finished = true; }
    }

    /**
     * Parses text in DateUtil.DEFAULT_FORMAT into the time value the cache works in, so section
     * bounds and picked times agree with the strings the listener returns.
     */
    private static long t(String s) {
        return DateUtil.convertString2Time(s, DateUtil.DEFAULT_FORMAT);
    }

    /**
     * Builds a section running from one such time to another.
     */
    private static TimeSlot slot(String from, String to) {
        TimeSlot s = new TimeSlot();
        s.setStartTime(t(from));
        s.setEndTime(t(to));
        return s;
    }

    @Test
    public void pickedTimePlaysItsSectionOrTheNextOne() {
        Seen seen = new Seen();
        RulerCardCacheUtils cache = new RulerCardCacheUtils(seen);
        // Two ten-minute sections leave a 50-minute gap between 08:10 and 09:00, and the second
        // pick lands in that gap.
        cache.setFristLocalRecord(Arrays.asList(slot("2026-12-14 08:00:00", "2026-12-14 08:10:00"),
                slot("2026-12-14 09:00:00", "2026-12-14 09:10:00")));
        assertEquals(2, cache.localVideoSize());

        cache.playLocalVideo(t("2026-12-14 08:05:00"));   // inside the first section
        cache.playLocalVideo(t("2026-12-14 08:30:00"));   // in the gap: the next section from its start
        // A pick inside a section plays from the picked time (08:05) to the section's end (08:10),
        // not from the section's start. A pick in the gap (08:30) plays the whole next section,
        // 09:00 to 09:10.
        assertEquals(Arrays.asList("2026-12-14 08:05:00 / 2026-12-14 08:10:00",
                "2026-12-14 09:00:00 / 2026-12-14 09:10:00"), seen.played);

        // 10:00 is after 09:10, so no section follows it. The cache signals the end instead of
        // playing, and played stays at two entries.
        cache.playLocalVideo(t("2026-12-14 10:00:00"));   // after the day's last recording
        assertTrue(seen.finished);
        assertEquals(2, seen.played.size());
    }

    @Test
    public void withNoSectionsThePickedDayIsSearched() {
        Seen seen = new Seen();
        RulerCardCacheUtils cache = new RulerCardCacheUtils(seen);
        // No sections were ever set, so the cache has nothing to match and must ask for a search
        // instead.
        cache.playLocalVideo(t("2026-12-14 12:00:00"));
        assertEquals(1, seen.searched.size());
        // Only the start of the search is pinned: a pick at 12:00 searches from 00:00:00 of the
        // same day. The string itself is the failure message, so a wrong search shows what was
        // asked for.
        assertTrue(seen.searched.get(0), seen.searched.get(0).startsWith("2026-12-14 00:00:00"));
        assertTrue(seen.played.isEmpty());
    }
}
