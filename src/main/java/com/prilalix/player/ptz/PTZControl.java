/*
 * Static helpers that build a small JSON command and send it through MNJni.RequestYTControl on a
 * live-view task, returning the SDK's result unchanged. Every command carries value, the operation
 * code, and channel. Zoom and go-to-preset also carry a position object.
 */
package com.prilalix.player.ptz;

import com.alibaba.fastjson.JSONObject;

import RENVERA.MNJni;

/**
 * 云台控制：通过实时预览任务发送云台指令（MNJni.RequestYTControl）。
 * 指令码与设备在 OnSessionCtrl(MNSCT_YT) 里回传的 value 相同：
 * 上 0、下 2、左 4、右 6，左上 90、右上 91、左下 92、右下 93，归位 25，
 * 预置位 index(0~5)：设置 30+2index、调用 31+2index、删除 70+index。
 */
public class PTZControl {
    public static final int PTZ_UP = 0;
    public static final int PTZ_STOP = 1;
    public static final int PTZ_DOWN = 2;
    public static final int PTZ_LEFT = 4;
    public static final int PTZ_RIGHT = 6;
    public static final int PTZ_CENTER = 25;
    public static final int PTZ_ZOOM = 26;
    public static final int PTZ_LEFT_UP = 90;
    public static final int PTZ_RIGHT_UP = 91;
    public static final int PTZ_LEFT_DOWN = 92;
    public static final int PTZ_RIGHT_DOWN = 93;

    /**
     * value and channel are written into extra itself, overwriting those keys if the caller
     * already set them.
     */
    private static int send(long taskContext, int channel, int value, JSONObject extra) {
        JSONObject json = extra == null ? new JSONObject() : extra;
        json.put("value", value);
        json.put("channel", channel);
        // For moving up on channel 1, the text sent carries value 0 and channel 1.
        return MNJni.RequestYTControl(taskContext, json.toJSONString());
    }

    /**
     * Parses the preset number after trimming; null or non-numeric text falls back to preset 0.
     */
    private static int presetIndex(String index) {
        try {
            return Integer.parseInt(index.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int PTZUp(long taskContext, int channel) {
        // Direction calls pass no extra object, so their JSON holds only value and channel.
        return send(taskContext, channel, PTZ_UP, null);
    }

    public static int PTZdown(long taskContext, int channel) {
        return send(taskContext, channel, PTZ_DOWN, null);
    }

    public static int PTZleft(long taskContext, int channel) {
        return send(taskContext, channel, PTZ_LEFT, null);
    }

    public static int PTZright(long taskContext, int channel) {
        return send(taskContext, channel, PTZ_RIGHT, null);
    }

    public static int PTZleft_up(long taskContext, int channel) {
        return send(taskContext, channel, PTZ_LEFT_UP, null);
    }

    public static int PTZright_up(long taskContext, int channel) {
        return send(taskContext, channel, PTZ_RIGHT_UP, null);
    }

    public static int PTZleft_down(long taskContext, int channel) {
        return send(taskContext, channel, PTZ_LEFT_DOWN, null);
    }

    public static int PTZright_down(long taskContext, int channel) {
        return send(taskContext, channel, PTZ_RIGHT_DOWN, null);
    }

    public static int PTZstop(long taskContext, int channel) {
        return send(taskContext, channel, PTZ_STOP, null);
    }

    public static int PTZCenter(long taskContext, int channel) {
        return send(taskContext, channel, PTZ_CENTER, null);
    }

    /**
     * 变倍，zoom 为设备的变倍值
     */
    public static int setZoomAction(long taskContext, int zoom) {
        // Zoom always targets channel 0 with code 26, with the zoom value nested under position.
        JSONObject position = new JSONObject();
        position.put("zoom", zoom);
        JSONObject json = new JSONObject();
        json.put("position", position);
        return send(taskContext, 0, PTZ_ZOOM, json);
    }

    public static int PTZSetPrePosition(long taskContext, int channel, String index) {
        // The set code is 30 + 2·index, so index "2" sends 34 and unparsable text sends 30.
        return send(taskContext, channel, 30 + 2 * presetIndex(index), null);
    }

    public static int PTZGotoPrePosition(long taskContext, int channel, String index, float x, float y, float width) {
        JSONObject position = new JSONObject();
        // Floats are truncated toward zero, so x 12.7 is sent as 12; width travels as the zoom
        // field.
        position.put("x", (int) x);
        position.put("y", (int) y);
        position.put("zoom", (int) width);
        JSONObject json = new JSONObject();
        json.put("position", position);
        // Go-to uses the odd code right after set, so index "2" sends 35.
        return send(taskContext, channel, 31 + 2 * presetIndex(index), json);
    }

    public static int PTZDelPrePosition(long taskContext, int channel, String index) {
        // Delete codes step by one, so index "2" sends 72 and index "5" sends 75.
        return send(taskContext, channel, 70 + presetIndex(index), null);
    }
}
