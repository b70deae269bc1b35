// Stand-in for the phone's "AndroidKeyStore" security provider (android.security.keystore2.AndroidKeyStoreProvider,
// hardware-backed and installed by the system at process start; Robolectric has none): a KeyStore and an AES
// KeyGenerator whose keys live in memory, one set per installed provider.
package keystand;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The keystore as the app reaches it: {@code KeyStore.getInstance("AndroidKeyStore")} and
 * {@code KeyGenerator.getInstance("AES", "AndroidKeyStore")} initialised with a {@link KeyGenParameterSpec}, whose
 * generated key is kept under the spec's alias. Keys are plain AES keys: any cipher can use them, and the
 * user-authentication requirement is left to the fingerprint sensor that hands the cipher back.
 */
public final class AndroidKeyStoreProvider extends Provider {

    public static final String NAME = "AndroidKeyStore";

    private final Map<String, SecretKey> keys = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, Date> created = Collections.synchronizedMap(new LinkedHashMap<>());

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "in-memory stand-in for the Android keystore");
        putService(new Service(this, "KeyStore", NAME, KeyStoreSpiImpl.class.getName(), null, null) {
            @Override
            public Object newInstance(Object param) {
                return new KeyStoreSpiImpl();
            }
        });
        putService(new Service(this, "KeyGenerator", "AES", AesKeyGenerator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object param) {
                return new AesKeyGenerator();
            }
        });
    }

    /** Installs an empty keystore, as the system does when the app's process starts (replacing one installed before). */
    public static void install() {
        // Removing the old provider drops its keys, so every install starts empty. On a phone,
        // keystore keys survive process restarts.
        Security.removeProvider(NAME);
        Security.addProvider(new AndroidKeyStoreProvider());
    }

    private class KeyStoreSpiImpl extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            return keys.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return created.get(alias);
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
            if (!(key instanceof SecretKey)) {
                throw new KeyStoreException("only secret keys are kept: " + key);
            }
            put(alias, (SecretKey) key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("encoded keys are not imported");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            throw new KeyStoreException("certificates are not kept");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            keys.remove(alias);
            created.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            synchronized (keys) {
                return Collections.enumeration(new java.util.ArrayList<>(keys.keySet()));
            }
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return keys.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return keys.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return keys.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("the Android keystore cannot be stored");
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
            if (stream != null) {
                throw new IllegalArgumentException("the Android keystore is loaded with null");
            }
        }
    }

    private void put(String alias, SecretKey key) {
        keys.put(alias, key);
        created.put(alias, new Date());
    }

    private class AesKeyGenerator extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;
        private SecureRandom random;

        @Override
        protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("needs a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("needs a KeyGenParameterSpec: " + params);
            }
            KeyGenParameterSpec given = (KeyGenParameterSpec) params;
            int size = given.getKeySize();
            if (size != -1 && size != 128 && size != 192 && size != 256) {
                throw new InvalidAlgorithmParameterException("AES key size " + size);
            }
            // Only the alias and key size of the spec are used. Purposes, block modes, paddings
            // and user-authentication settings are not enforced, as the platform keystore would
            // enforce them.
            spec = given;
            this.random = random != null ? random : new SecureRandom();
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("needs a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            if (spec == null) {
                throw new IllegalStateException("not initialised");
            }
            byte[] bytes = new byte[(spec.getKeySize() == -1 ? 128 : spec.getKeySize()) / 8];
            random.nextBytes(bytes);
            // The key material is plain here, so getEncoded returns the bytes. A platform keystore
            // key's material never leaves the keystore, and its getEncoded returns null.
            SecretKey key = new SecretKeySpec(bytes, "AES");
            put(spec.getKeystoreAlias(), key);
            return key;
        }
    }
}
