/*
 * Builds per-channel state beans from a JSON reply using org.json: converRemoteJson walks the
 * table object and creates one bean per present Cam_ entry holding the channel number, Enable flag
 * and NetLogin value.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NvrIpcStateBean implements Serializable {

    private int channelId;
    private boolean enable;
    private int netLogin;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public boolean isEnable() {
        return enable;
    }

    public int getNetLogin() {
        return netLogin;
    }

    /**
     * 解析 RemoteDevice 应答 (id 4004): params.table 里 "Cam_<通道>" 的 Enable/NetLogin,
     * 只取前 channels 个通道; 应答无法解析时返回 null
     */
    public static ArrayList<NvrIpcStateBean> converRemoteJson(String reply, int channels) {
        try {
            // A missing params or table, or text that is not JSON, throws JSONException and ends
            // in the null return.
            JSONObject table = new JSONObject(reply).getJSONObject("params").getJSONObject("table");
            ArrayList<NvrIpcStateBean> list = new ArrayList<>();
            // A channels value of 0 or less skips the loop and returns an empty list, not null.
            for (int i = 0; i < channels; i++) {
                JSONObject cam = table.optJSONObject("Cam_" + i);
                // Absent channels are skipped, so list positions need not match channel ids: with
                // channels 3 and no Cam_1, the list holds ids 0 and 2.
                if (cam == null) {
                    continue;
                }
                NvrIpcStateBean bean = new NvrIpcStateBean();
                bean.channelId = i;
                // Missing keys read as false and 0 rather than failing.
                bean.enable = cam.optBoolean("Enable");
                bean.netLogin = cam.optInt("NetLogin");
                list.add(bean);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
