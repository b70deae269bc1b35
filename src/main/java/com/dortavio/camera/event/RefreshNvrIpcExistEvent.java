package com.dortavio.camera.event;

/**
 * 刷新nvr ipc的在线状态
 */
public class RefreshNvrIpcExistEvent {

    //刷新nvr ipc的在线状态
    private String action = "刷新NVR IPC的在线状态";
}
