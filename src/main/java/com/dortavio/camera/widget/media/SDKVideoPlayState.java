/*
 * Callbacks from a player for lifecycle stages, audio data and decoded video frames, given as Y, U
 * and V planes with a timestamp.
 */
package com.dortavio.camera.widget.media;

import java.nio.ByteBuffer;

public interface SDKVideoPlayState {

    void readyPlay();

    void readyPlayFinished();

    void playVideoFinished();

    void pausePlayVideo();

    void initAudio();

    void playAudio(byte[] data, int type, int length);

    void pauseAudio();

    void startPlayVideo(int width, int height, ByteBuffer y, ByteBuffer u, ByteBuffer v, long pts);

}
