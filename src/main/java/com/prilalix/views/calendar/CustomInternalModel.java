/*
 * Process-wide relay that holds at most one listener and forwards month taps, all-day taps and
 * swipe distances to it; every forwarding call does nothing while no listener is registered.
 */
package com.prilalix.views.calendar;

/**
 * 首页设备日历- Model
 * <p>
 * 单例，转发日历内部的点击与滑动事件给已注册的监听
 */
public class CustomInternalModel {

    private CustomInternalListener mListener;

    public interface CustomInternalListener {
        void onCustomMonth();

        void onCustomAllDay();

        void onWeakMovePos(float move);//滑动距离
    }

    private static class Factory {
        /**
         * The holder class is only initialised on the first getInstance call, which creates the
         * single instance lazily.
         */
        private static CustomInternalModel INSTANCE = new CustomInternalModel();
    }

    public static CustomInternalModel getInstance() {
        return CustomInternalModel.Factory.INSTANCE;
    }

    private CustomInternalModel() {
    }

    public void register(CustomInternalListener listener) {
        // Replaces any earlier listener, so only the most recent registrant receives events.
        mListener = listener;
    }

    public void unregister(CustomInternalListener listener) {
        // Clears the current listener whatever argument is passed.
        mListener = null;
    }

    public void onCustomMonth() {
        if (mListener != null) {
            mListener.onCustomMonth();
        }
    }

    public void onCustomAllDay() {
        if (mListener != null) {
            mListener.onCustomAllDay();
        }
    }

    public void onWeakMovePos(float move) {
        if (mListener != null) {
            mListener.onWeakMovePos(move);
        }
    }
}
