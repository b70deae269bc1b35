/*
 * Plain JUnit tests for MnKitAlarmType map a bit mask of push switches to a cloud push list and
 * back. They also map a single switch bit to a device alarm type. Several bits can share one alarm
 * type, with sub-types telling them apart.
 */
package com.dortavio.camera.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dortavio.camera.bean.DevpushConfigBean.PushconfigBean.PushListBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Alarm notification settings (G6): the push switches' bits and the cloud push list / device alarm types. */
public class MnKitAlarmTypeTest {

    /**
     * With no subs given, the sub-type list is empty rather than null.
     */
    private static PushListBean push(int type, Integer... subs) {
        PushListBean bean = new PushListBean();
        bean.setAlarmType(type);
        bean.setSubAlarmType(new ArrayList<>(Arrays.asList(subs)));
        return bean;
    }

    @Test
    public void switchBitsGoToThePushListAndComeBack() {
        // The four bits give three entries, because 16 and 32 are combined into the one face
        // entry.
        int options = 2 | 16 | 32 | 4096;
        List<PushListBean> list = MnKitAlarmType.getAlarmPushconfig(options);
        // motion, face (familiar and stranger in one entry), radar
        assertEquals(3, list.size());
        assertEquals(3, list.get(1).getAlarmType());
        assertEquals(Arrays.asList(3, 4), list.get(1).getSubAlarmType());
        // Converting the list back gives the original mask.
        assertEquals(options, MnKitAlarmType.getAlarmOptionByPushList(list));
        assertEquals(0, MnKitAlarmType.getAlarmPushconfig(0).size());
    }

    @Test
    public void anEntryWithoutSubTypesTurnsOnEverySubType() {
        // PIR (14/1) and radar (14/2) share alarm type 14
        assertEquals(1024 | 4096, MnKitAlarmType.getAlarmOptionByPushList(Collections.singletonList(push(14))));
        // Sub-type 1 alone sets only 1024.
        assertEquals(1024, MnKitAlarmType.getAlarmOptionByPushList(Collections.singletonList(push(14, 1))));
        assertEquals(0, MnKitAlarmType.getAlarmOptionByPushList(null));
    }

    @Test
    public void onlyKnownBitsMapToADeviceAlarmType() {
        MnKitAlarmType.AlarmType shift = MnKitAlarmType.parseToKitAlarmType(8192);
        assertEquals(17, shift.getAlarmType());
        assertEquals(Collections.singletonList(1), shift.getAlarmSubType());
        // Bit 64 maps to no device alarm type, so null is returned.
        assertNull(MnKitAlarmType.parseToKitAlarmType(64));
    }
}
