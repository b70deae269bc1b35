/*
 * Captures 8 kHz 16-bit mono PCM on its own thread and pushes each chunk into an MNJni task with
 * SendData, reporting a decibel level for every chunk. Start stops any earlier capture, opens and
 * starts an AudioRecord, then spawns the thread. Stop clears the flag and the thread reference so
 * the loop exits, then stops and releases the recorder.
 */
package com.prilalix.player.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import RENVERA.MNJni;

/**
 * 对讲录音：采集 8K/16bit/单声道 PCM，通过 MNJni.SendData 发给对讲任务，并回调音量（分贝）
 * mode 1 为按住说话，mode 2 为双向通话（使用通话音源，便于回声消除）
 */
public class AudioRecorder implements Runnable {
    private static final int SAMPLE_RATE = 8000;

    private AudioRecord _recorder;
    private OnVolumeListener onVolumeListener;
    private volatile boolean recording = false;
    private volatile Thread thread;
    private long taskContext;

    public void setOnVolumeListener(OnVolumeListener listener) {
        this.onVolumeListener = listener;
    }

    public AudioRecord get_recorder() {
        return _recorder;
    }

    /**
     * 录音会话 id，播放端用它与录音共用同一会话
     */
    public int getD() {
        return _recorder == null ? 0 : _recorder.getAudioSessionId();
    }

    public synchronized void Start(long taskContext, int mode) {
        Stop();
        this.taskContext = taskContext;
        int bufSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // getMinBufferSize returns a negative error code for an unsupported format; 640 bytes is
        // then used as the minimum.
        if (bufSize <= 0) bufSize = 640;
        int source = mode == 2 ? MediaRecorder.AudioSource.VOICE_COMMUNICATION : MediaRecorder.AudioSource.MIC;
        try {
            _recorder = new AudioRecord(source, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufSize * 2);
            // A recorder that failed to initialize is released at once and no thread is started,
            // leaving _recorder null.
            if (_recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                _recorder.release();
                _recorder = null;
                return;
            }
            _recorder.startRecording();
        } catch (Exception e) {
            // 没有录音权限或设备被占用
            e.printStackTrace();
            _recorder = null;
            return;
        }
        recording = true;
        thread = new Thread(this, "AudioRecorder");
        thread.start();
    }

    public synchronized void Stop() {
        recording = false;
        thread = null;
        if (_recorder != null) {
            try {
                _recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            _recorder.release();
            _recorder = null;
        }
    }

    @Override
    public void run() {
        AudioRecord recorder = _recorder;
        long context = taskContext;
        // 640 bytes is 320 samples, which is 40 ms of audio at 8000 samples per second and 2 bytes
        // per sample.
        byte[] buffer = new byte[640];
        // The loop ends when Stop clears recording or when a later Start swaps the thread. The
        // recorder and the context were copied into locals when the loop began.
        while (recording && Thread.currentThread() == thread && recorder != null) {
            int len;
            try {
                len = recorder.read(buffer, 0, buffer.length);
            } catch (Exception e) {
                break;
            }
            // A zero or negative read, such as an error code, waits 20 ms and retries instead of
            // sending anything.
            if (len <= 0) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    break;
                }
                continue;
            }
            MNJni.SendData(context, buffer, len, 0);
            if (onVolumeListener != null) onVolumeListener.onVolumeBack(volume(buffer, len));
        }
    }

    /**
     * 16bit PCM 的平均能量换算成分贝
     */
    static int volume(byte[] pcm, int len) {
        long sum = 0;
        int samples = len / 2;
        for (int i = 0; i + 1 < len; i += 2) {
            // Little-endian: the low byte is masked and the high byte keeps its sign, so the bytes
            // 0x18, 0xFC give -1000.
            int s = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            sum += (long) s * s;
        }
        if (samples == 0 || sum == 0) return 0;
        // Mean square converted to dB: samples all at ±1000 give a mean of 1,000,000, and 10·log10
        // of that is 60. Silence returns 0 instead of negative infinity.
        return (int) (10 * Math.log10((double) sum / samples));
    }
}
