/*
 * Wraps the Activity a pick starts from, so permission checks and requests have a screen to run
 * on; the reference is fixed at creation.
 */
package com.wang.takephoto.model;

import android.app.Activity;

/**
 * 发起取图的界面
 */
public class TContextWrap {
    private final Activity activity;

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }

    public Activity getActivity() {
        return activity;
    }
}
