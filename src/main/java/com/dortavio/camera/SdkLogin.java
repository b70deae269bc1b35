package com.dortavio.camera;

import RENVERA.MNJni;

import android.os.Handler;
import android.os.Looper;

import com.dortavio.camera.utils.Constants;

public class SdkLogin {

    public interface OnSdkLoginListener {
        void onSdkloginSuc();
        void onSdkLoginFailed();
    }

    private OnSdkLoginListener mListener;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface OnSdkLogoutListener {
        void onSdklogoutSuc();
    }

    private OnSdkLogoutListener mLogoutListener;

    /**
     * Runs on a worker thread, so the listener is called off the main thread even though a
     * main-looper handler exists.
     */
    public void SdkLogout(final OnSdkLogoutListener logoutListener) {
        mLogoutListener = logoutListener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // With no listener set, logout still runs; only the completion callback is skipped.
                // Each device link is destroyed before the session logout, then the shared device
                // list is emptied.
                for (int i = 0; i < Constants.DEVLIST.size(); i++) {
                    MNJni.DestroyLink(Constants.DEVLIST.get(i));
                }
                MNJni.Logout();
                // DEVLIST is shared, so clearing it here affects every other reader of that list.
                if (Constants.DEVLIST.size() > 0) Constants.DEVLIST.clear();
                if (mLogoutListener != null) mLogoutListener.onSdklogoutSuc();
            }
        }).start();
    }
}
