/*
 * Checks how NvrIpcStateBean.converRemoteJson turns the table in a RemoteDevice reply into one
 * bean per present Cam_n channel below a channel count, and how Gson reads the channel table reply
 * into RemoteBean.
 */
package com.dortavio.camera.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;

/** NVR channel presence (G6, G7, G14): the RemoteDevice reply (id 4004) read per channel. */
public class NvrIpcStateBeanTest {

    @Test
    public void readsEachChannelUpToTheNvrChannelCount() {
        String reply = "{\"id\":4004,\"result\":true,\"params\":{\"table\":{"
                + "\"Cam_0\":{\"Enable\":true,\"NetLogin\":1},"
                + "\"Cam_1\":{\"Enable\":false,\"NetLogin\":0},"
                + "\"Cam_3\":{\"Enable\":true,\"NetLogin\":0},"
                + "\"Cam_4\":{\"Enable\":true,\"NetLogin\":1}}}}";
        // With a count of 4, only Cam_0 to Cam_3 are looked at. Cam_2 has no entry and gives no
        // bean rather than a blank one, so the result holds channels 0, 1 and 3 in channel order.
        ArrayList<NvrIpcStateBean> beans = NvrIpcStateBean.converRemoteJson(reply, 4);

        // Cam_2 is missing, Cam_4 is past the 4 channels
        assertEquals(3, beans.size());
        assertEquals(0, beans.get(0).getChannelId());
        assertTrue(beans.get(0).isEnable());
        assertEquals(1, beans.get(0).getNetLogin());
        assertEquals(1, beans.get(1).getChannelId());
        assertFalse(beans.get(1).isEnable());
        assertEquals(3, beans.get(2).getChannelId());
        assertEquals(0, beans.get(2).getNetLogin());
    }

    @Test
    public void aReplyWithoutTheTableGivesNull() {
        // Both a reply with no table and text that is not JSON give null rather than an empty
        // list, so callers must check for null.
        assertNull(NvrIpcStateBean.converRemoteJson("{\"id\":4004,\"result\":false,\"params\":{}}", 4));
        assertNull(NvrIpcStateBean.converRemoteJson("not json", 4));
    }

    @Test
    public void theChannelTableReplyKeepsItsSession() {
        RemoteBean reply = new com.google.gson.Gson().fromJson("{\"id\":10004,\"result\":true,\"session\":2751066077,"
                + "\"params\":{\"table\":{\"Cam_0\":{\"Enable\":true,\"NetLogin\":1}}}}", RemoteBean.class);
        // The session is above Integer.MAX_VALUE, so this passes only if it is read into a 64-bit
        // field rather than cut to int.
        assertEquals(2751066077L, reply.getSession());
        assertTrue(reply.getParams().getTable().getCam_0().isEnable());
    }
}
