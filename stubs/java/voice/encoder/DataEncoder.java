// Stand-in for voice.encoder.DataEncoder (vendor sound-wave Wi-Fi provisioning SDK; not served).
package voice.encoder;

import java.nio.charset.StandardCharsets;

/**
 * Turns what the camera must hear into a sound-wave code: a string of tone symbols that
 * VoicePlayer plays, symbol i being the i-th frequency of its table (written as the i-th
 * character of SYMBOLS). The app's table has 23 tones; this code uses the first 20:
 * <ul>
 * <li>0-15: one hex digit (4 bits); each byte is sent as two digits, high digit first;</li>
 * <li>16: start of the code; 17: end of a field; 18: end of the code;</li>
 * <li>19: "same as the previous symbol", in place of a symbol equal to the one before it, because
 * a listener cannot tell one long tone from two equal ones.</li>
 * </ul>
 * A code is start, then each field's UTF-8 bytes followed by an end-of-field, then one check byte
 * (the sum of all field bytes, modulo 256) and the end. Wi-Fi codes have two fields (SSID,
 * password), string codes one.
 */
public class DataEncoder {

    /** The character that stands for each symbol in a code string. */
    public static final String SYMBOLS = "0123456789ABCDEFGHIJKLM";

    static final int START = 16;
    static final int FIELD_END = 17;
    static final int END = 18;
    static final int REPEAT = 19;

    public static String encodeSSIDWiFi(String ssid, String password) {
        return encode(bytes(ssid), bytes(password));
    }

    public static String encodePrilalixString(String text) {
        return encode(bytes(text));
    }

    private static byte[] bytes(String s) {
        return s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
    }

    private static String encode(byte[]... fields) {
        StringBuilder symbols = new StringBuilder();
        symbols.append(SYMBOLS.charAt(START));
        int sum = 0;
        for (byte[] field : fields) {
            for (byte b : field) {
                appendByte(symbols, b & 0xff);
                sum += b & 0xff;
            }
            symbols.append(SYMBOLS.charAt(FIELD_END));
        }
        appendByte(symbols, sum & 0xff);
        symbols.append(SYMBOLS.charAt(END));
        // 相邻相同的音无法区分，后一个换成重复符
        StringBuilder code = new StringBuilder(symbols.length());
        for (int i = 0; i < symbols.length(); i++) {
            char c = symbols.charAt(i);
            boolean same = i > 0 && c == symbols.charAt(i - 1) && code.charAt(i - 1) != SYMBOLS.charAt(REPEAT);
            code.append(same ? SYMBOLS.charAt(REPEAT) : c);
        }
        return code.toString();
    }

    private static void appendByte(StringBuilder sb, int value) {
        sb.append(SYMBOLS.charAt(value >> 4));
        sb.append(SYMBOLS.charAt(value & 0x0f));
    }
}
