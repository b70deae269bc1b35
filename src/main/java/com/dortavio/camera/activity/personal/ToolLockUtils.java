/*
 * Holds the global switch keys for the fingerprint and gesture locks and wraps the Android
 * keystore steps for fingerprint unlocking. supportFingerprint gates the feature on device state,
 * initKey creates the AES key once, and initCipher must run after it because it loads the same
 * alias and returns null while no key exists. Both key methods reopen the keystore on every call,
 * so the alias KEY_NAME is the only link between them.
 */
package com.dortavio.camera.activity.personal;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.dortavio.camera.utils.LogUtil;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * 应用锁工具：MMKV 开关名、指纹支持判断，以及指纹认证用的 keystore 密钥和 Cipher。
 */
public class ToolLockUtils {
    private static final String TAG = "ToolLockUtils";
    /** 指纹锁开关（MMKV 全局） */
    public static final String FINGERPRINT = "phoneFingerprint";
    /** 手势锁开关（MMKV 全局） */
    public static final String GESTURELOCK = "isgesturelock_key";

    private static final String KEYSTORE = "AndroidKeyStore";
    private static final String KEY_NAME = "app_lock_fingerprint_key";

    /**
     * 设备有指纹硬件、锁屏已设密码且录入了指纹时才支持指纹锁
     */
    public static boolean supportFingerprint(Context context) {
        // FingerprintManager and KeyGenParameterSpec exist only from API 23, so older devices
        // report no support before any service lookup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        try {
            FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
                return false;
            }
            if (keyguardManager == null || !keyguardManager.isKeyguardSecure()) {
                return false;
            }
            return fingerprintManager.hasEnrolledFingerprints();
        } catch (Exception e) {
            LogUtil.e(TAG, "supportFingerprint: " + e.getMessage());
            return false;
        }
    }

    /**
     * 在 keystore 中生成指纹认证用的 AES 密钥（已存在则保留）
     */
    public static void initKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance(KEYSTORE);
            keyStore.load(null);
            // An existing key is kept, so calling this on every start never replaces the key that
            // earlier ciphers were built on.
            if (keyStore.containsAlias(KEY_NAME)) {
                return;
            }
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE);
            // Block mode and padding here must match the transformation string in initCipher, or
            // cipher.init rejects the key; requiring user authentication ties every use of the key
            // to a successful unlock.
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);
            keyGenerator.init(builder.build());
            keyGenerator.generateKey();
        } catch (Exception e) {
            // Failures are only logged, so the caller sees no error and the next initCipher
            // returns null.
            LogUtil.e(TAG, "initKey: " + e.getMessage());
        }
    }

    /**
     * 用 initKey 生成的密钥初始化加密 Cipher；密钥不存在或已失效（指纹有变）时返回 null
     */
    public static Cipher initCipher() {
        try {
            KeyStore keyStore = KeyStore.getInstance(KEYSTORE);
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);
            if (key == null) {
                return null;
            }
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // In encrypt mode the keystore picks a fresh IV; if the key can no longer be used,
            // init throws and this method returns null.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher;
        } catch (Exception e) {
            LogUtil.e(TAG, "initCipher: " + e.getMessage());
            return null;
        }
    }
}
