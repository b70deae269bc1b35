/*
 * Inflates a floor layout with an example label, a light toggle and a photo button into this
 * frame, and decodes frames handed in by its owner. decodeFrame runs each bitmap through
 * BarcodeReader and reports any text found to the current CallBack, and the photo button reports
 * resultAlarm. synchLifeStart ties the view to an activity's lifecycle. After ON_DESTROY, frames
 * are ignored and the callback is dropped.
 */
package com.dortavio.camera.activity.adddev.scan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dortavio.camera.R;

import me.devilsen.czxing.code.BarcodeReader;
import me.devilsen.czxing.code.CodeResult;

/**
 * 扫码视图: 预览帧交给 BarcodeReader 识别, 识别到的内容通过 CallBack 交给界面;
 * 底层浮层 (nbzxing_style1_floorview) 带示例文字、闪光灯和相册入口
 */
public class CusScanView extends FrameLayout {

    public interface CallBack {
        /** 识别出的二维码内容 */
        void resultBack(String result);

        /** 点了浮层上的相册入口 */
        void resultAlarm();
    }

    private CallBack mCallBack;
    /**
     * isAlive starts true, so decoding works even if synchLifeStart is never called.
     */
    private boolean isAlive = true;
    private final TextView tvExample;
    private final JzScanLightView lightView;

    public CusScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true the floor layout becomes a child of this FrameLayout, which is
        // why the findViewById calls below find its views.
        LayoutInflater.from(context).inflate(R.layout.nbzxing_style1_floorview, this, true);
        tvExample = findViewById(R.id.tv_example);
        lightView = findViewById(R.id.lightView);
        View photo = findViewById(R.id.qrcode_photo);
        photo.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.resultAlarm();
            }
        });
        lightView.setOnClickListener(v -> toggleLight());
    }

    public void setmCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * 跟随界面的生命周期: 界面销毁后不再回调
     */
    public void synchLifeStart(Activity activity) {
        // Reset to true so a view used again for a new activity works after an earlier ON_DESTROY.
        isAlive = true;
        // An activity that is not a LifecycleOwner gets no observer. isAlive then stays true and
        // the callback is never cleared automatically.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    isAlive = false;
                    mCallBack = null;
                }
            });
        }
    }

    /**
     * 识别一帧画面; 找到二维码就回调 resultBack
     */
    public void decodeFrame(Bitmap frame) {
        if (!isAlive || frame == null) {
            return;
        }
        // Decoding runs on whatever thread calls decodeFrame, and resultBack is called on that
        // same thread.
        CodeResult result = BarcodeReader.getInstance().read(frame);
        if (result != null && mCallBack != null) {
            mCallBack.resultBack(result.getText());
        }
    }

    public TextView getExampleView() {
        return tvExample;
    }

    /** 闪光灯开关, 返回切换后的状态 */
    public boolean toggleLight() {
        // Only the view's selected state is flipped and returned, so going from off to on returns
        // true.
        lightView.setSelected(!lightView.isSelected());
        return lightView.isSelected();
    }

    public boolean isLightOn() {
        return lightView.isSelected();
    }
}
