// Stand-in for voice.encoder.VoicePlayerListener (vendor sound-wave Wi-Fi provisioning SDK; not served).
package voice.encoder;

/** Told when a VoicePlayer starts and ends playing a code; called on the playing thread. */
public interface VoicePlayerListener {

    void onPlayStart(VoicePlayer player);

    void onPlayEnd(VoicePlayer player);
}
