package com.dortavio.camera.bean;

import java.io.Serializable;

public class PrePositionDelBean implements Serializable {
}
