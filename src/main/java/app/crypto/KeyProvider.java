/*
 * Supplies the cipher key from a KeySource, loading it from shared preferences on first use or
 * creating and saving a random one.
 */
package app.crypto;

import android.content.SharedPreferences;
import android.util.Base64;

import keystore.KeySource;

import security.CryptoException;

public final class KeyProvider {
    public final KeySource store;

    public KeyProvider(KeySource store) {
        this.store = store;
    }

    /** Loads the stored key once, generating and saving a new one when none is stored yet. */
    public final byte[] getKey() throws CryptoException {
        KeySource source = store;
        byte[] keyBytes;
        // Locking the source lets only one caller load or generate the key, so concurrent first
        // calls cannot each save different random keys.
        synchronized (source) {
            if (!source.loaded) {
                int keyType = source.keyType;
                int keyLength;
                // keyType 1 selects 16 bytes and keyType 2 selects 32.
                if (keyType != 1) {
                    if (keyType != 2) {
                        throw null;
                    }
                    keyLength = 32;
                } else {
                    keyLength = 16;
                }
                SharedPreferences preferences = source.preferences;
                // The key is kept Base64-encoded under "cipher_key"; a decoded stored key is only
                // length-checked after the lock.
                String encodedKey = preferences.getString("cipher_key", null);
                byte[] loadedKey;
                if (encodedKey == null) {
                    loadedKey = new byte[keyLength];
                    source.random.nextBytes(loadedKey);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("cipher_key", Base64.encodeToString(loadedKey, Base64.DEFAULT));
                    // commit writes synchronously, so the key is saved before it is returned.
                    editor.commit();
                } else {
                    loadedKey = Base64.decode(encodedKey, Base64.DEFAULT);
                }
                source.key = loadedKey;
            }
            // Once loaded is set, later calls reuse source.key without reading preferences.
            source.loaded = true;
            keyBytes = source.key;
        }
        // Every key returned is exactly 16 bytes for keyType 1 and 32 bytes for keyType 2; any
        // other length throws IllegalStateException.
        requireLength("Key", source.keyType == 1 ? 16 : 32, keyBytes);
        return keyBytes;
    }

    /**
     * For example a 24-byte key where 16 are expected throws "Key should be 16 bytes long but is
     * 24".
     */
    public static void requireLength(String label, int expectedLength, byte[] value) {
        if (value.length != expectedLength) {
            throw new IllegalStateException(label + " should be " + expectedLength + " bytes long but is " + value.length);
        }
    }
}
