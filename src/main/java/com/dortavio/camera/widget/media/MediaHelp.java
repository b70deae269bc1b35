/*
 * Keeps one static MediaPlayer, created on the first getInstance(). resume and pause act only when
 * it exists. release frees it and clears the field, so the next getInstance() builds a fresh
 * player.
 */
package com.dortavio.camera.widget.media;

import android.media.MediaPlayer;

public class MediaHelp {
    private static MediaPlayer mPlayer;

    public static MediaPlayer getInstance() {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        }
        return mPlayer;
    }

    public static void resume() {
        if (mPlayer != null) {
            mPlayer.start();
        }
    }

    public static void pause() {
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    public static void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
