package com.dortavio.camera.bean;

import java.io.Serializable;

public class CloudDeviceBean implements Serializable {
}
