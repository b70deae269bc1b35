// Stand-in for com.facebook.soloader.SoLoader (React Native's native library loader; cannot run on the JVM).
package com.facebook.soloader;

import android.content.Context;

/**
 * Unpacks and loads React Native's native libraries. Those are Android (bionic) libraries that no
 * JVM can load, and nothing here needs them, so init only records that it was called.
 */
public class SoLoader {

    private static boolean sInitialized;

    public static synchronized void init(Context context, boolean nativeExopackage) {
        sInitialized = true;
    }
}
