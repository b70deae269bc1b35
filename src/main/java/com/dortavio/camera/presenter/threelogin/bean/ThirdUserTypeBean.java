package com.dortavio.camera.presenter.threelogin.bean;

import java.io.Serializable;

public class ThirdUserTypeBean implements Serializable {
}
