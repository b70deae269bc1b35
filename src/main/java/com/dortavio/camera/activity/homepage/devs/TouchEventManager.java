/*
 * Keeps one process-wide list of touch listeners and passes each MotionEvent given to
 * setTouchEvent to every registered listener in registration order. register and unregister lock
 * the instance and ignore duplicates and unknown listeners. If any listener throws, the exception
 * is printed and the remaining listeners are skipped for that event.
 */
package com.dortavio.camera.activity.homepage.devs;

import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * 说明：TouchEvent管理器(触屏监听类)
 */
public class TouchEventManager {

    private   TouchEventManager() {
    }

    /**
     * The holder class is initialized on the first getInstance call, so the single instance is
     * created lazily and only once.
     */
    private static class Factory {
        private static TouchEventManager INSTANCE = new TouchEventManager();
    }

    public static TouchEventManager getInstance() {
        return Factory.INSTANCE;
    }

    private ArrayList<TouchEventListener> mListeners = new ArrayList<TouchEventListener>();


    public synchronized void register(TouchEventListener listener) {
        if (!mListeners.contains(listener)){
            mListeners.add(listener);
        }
    }

    public synchronized void unregister(TouchEventListener listener) {
        if (mListeners.contains(listener)){
            mListeners.remove(listener);
        }
    }

    public void setTouchEvent(MotionEvent motionEvent) {
        try {
            for (TouchEventListener mListener : mListeners) {
                mListener.OnTouchEventBack(motionEvent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    public interface TouchEventListener {
        void OnTouchEventBack(MotionEvent motionEvent);
    }

}
