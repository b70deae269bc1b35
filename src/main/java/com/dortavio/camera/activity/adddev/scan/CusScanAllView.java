/*
 * Scan view that reuses CusScanView unchanged. setmCallBackAll only forwards to setmCallBack, so
 * both setters replace the same callback.
 */
package com.dortavio.camera.activity.adddev.scan;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 识别所有码制的扫码视图 (帮助页用), 回调与 CusScanView 相同
 */
public class CusScanAllView extends CusScanView {

    public CusScanAllView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmCallBackAll(CallBack callBack) {
        setmCallBack(callBack);
    }
}
