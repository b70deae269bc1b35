// Stand-in for voice.encoder.VoicePlayer (vendor sound-wave Wi-Fi provisioning SDK; not served).
package voice.encoder;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Plays a DataEncoder code as tones through an AudioTrack: each symbol is a short sine tone at its
 * frequency in the table set by setFreqs. play blocks the calling thread until the code has been
 * played (or stop is called), so it must not run on the main thread.
 */
public class VoicePlayer {

    private static final int SAMPLE_RATE = 44100;
    /** Length of one symbol's tone, and of the fade in and out at its ends that avoids clicks. */
    private static final int TONE_MS = 50;
    private static final int FADE_MS = 5;
    private static final double AMPLITUDE = 0.8 * Short.MAX_VALUE;

    private int[] mFreqs = new int[0];
    private int mPlayerType;
    private VoicePlayerListener mListener;
    private volatile boolean mStopped;
    private AudioTrack mTrack;

    public void setFreqs(int[] freqs) {
        mFreqs = freqs.clone();
    }

    /** The app only uses type 1: tones from the frequency table. */
    public void setPlayerType(int type) {
        mPlayerType = type;
    }

    public void setListener(VoicePlayerListener listener) {
        mListener = listener;
    }

    /**
     * Plays the code playCount times, each followed by muteInterval ms of silence, then reports
     * the end. Symbols outside the frequency table are skipped.
     */
    public void play(String code, int playCount, int muteInterval) {
        mStopped = false;
        VoicePlayerListener listener = mListener;
        if (listener != null) {
            listener.onPlayStart(this);
        }
        int bufSize = Math.max(AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE * TONE_MS / 1000 * 2);
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufSize, AudioTrack.MODE_STREAM);
        synchronized (this) {
            mTrack = track;
        }
        try {
            track.play();
            short[] silence = new short[SAMPLE_RATE * Math.max(muteInterval, 0) / 1000];
            for (int n = 0; n < playCount && !mStopped; n++) {
                for (int i = 0; i < code.length() && !mStopped; i++) {
                    int symbol = DataEncoder.SYMBOLS.indexOf(code.charAt(i));
                    if (symbol >= 0 && symbol < mFreqs.length) {
                        short[] tone = tone(mFreqs[symbol]);
                        track.write(tone, 0, tone.length);
                    }
                }
                if (!mStopped) {
                    track.write(silence, 0, silence.length);
                }
            }
            if (!mStopped) {
                track.stop();
            }
        } catch (IllegalStateException e) {
            // stop() released the track while it was being written
        } finally {
            release(track);
        }
        if (listener != null) {
            listener.onPlayEnd(this);
        }
    }

    /** Ends the current play at once; play then returns and reports the end. */
    public void stop() {
        mStopped = true;
        AudioTrack track;
        synchronized (this) {
            track = mTrack;
        }
        if (track != null) {
            try {
                track.pause();
                track.flush();
            } catch (IllegalStateException e) {
                // already released
            }
        }
    }

    private synchronized void release(AudioTrack track) {
        track.release();
        if (mTrack == track) {
            mTrack = null;
        }
    }

    private static short[] tone(int freq) {
        int len = SAMPLE_RATE * TONE_MS / 1000;
        int fade = SAMPLE_RATE * FADE_MS / 1000;
        short[] samples = new short[len];
        for (int i = 0; i < len; i++) {
            double gain = 1.0;
            int edge = Math.min(i, len - 1 - i);
            if (edge < fade) {
                gain = 0.5 - 0.5 * Math.cos(Math.PI * edge / fade);
            }
            samples[i] = (short) (AMPLITUDE * gain * Math.sin(2 * Math.PI * freq * i / SAMPLE_RATE));
        }
        return samples;
    }
}
