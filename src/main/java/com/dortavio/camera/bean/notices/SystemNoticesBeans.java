package com.dortavio.camera.bean.notices;

import java.io.Serializable;

public class SystemNoticesBeans implements Serializable {
}
