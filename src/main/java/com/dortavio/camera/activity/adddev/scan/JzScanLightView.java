/*
 * Adds nothing to View. CusScanView reads and flips its selected state as the light flag.
 */
package com.dortavio.camera.activity.adddev.scan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫码浮层上的闪光灯按钮, 选中表示灯开着
 */
public class JzScanLightView extends View {

    public JzScanLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
