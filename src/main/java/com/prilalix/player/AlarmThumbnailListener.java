/*
 * Glide request listener for one alarm's thumbnail, holding the play control (for its log tag),
 * the image file and the alarm. A failed load removes the file and overwrites the alarm's entry in
 * the "ddeye" preferences with an empty string. A successful load only logs.
 */
package com.prilalix.player;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;

import java.io.File;

class AlarmThumbnailListener implements RequestListener<Drawable> {
    final PrilaLixPlayControl playControl;
    final File file;
    final AlarmsBean alarm;

    AlarmThumbnailListener(PrilaLixPlayControl playControl, File file, AlarmsBean alarm) {
        this.playControl = playControl;
        this.file = file;
        this.alarm = alarm;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
        LogUtil.i(playControl.TAG, "load Filed.......");
        // The delete runs before the preference write, and the write happens whether or not the
        // file existed.
        file.delete();
        SharedPreferUtils.write("ddeye", alarm.getAlarmId(), "");
        // Returning false leaves Glide free to go on with its own handling of the target in both
        // callbacks.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
        LogUtil.i(playControl.TAG, "load resource ready.......");
        return false;
    }
}
