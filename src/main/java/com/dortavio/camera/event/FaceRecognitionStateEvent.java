package com.dortavio.camera.event;

/**
 * 账号的人脸识别支持状态 (Constants.Face_Recognition_Support_State) 变了
 */
public class FaceRecognitionStateEvent {
}
