/*
 * Assembles storage access with its cipher configuration from a key source and a storage backend.
 */
package app.crypto;

import keystore.KeySource;

import persistence.StorageBackend;

public final class StorageBundle {
    public final StorageBackend storage;
    public final CipherConfig cipher;

    public StorageBundle(KeySource keySource, StorageBackend storage) {
        KeyProvider keyProvider = new KeyProvider(keySource);

        this.storage = storage;
        // The same storage instance is held directly and inside the CipherConfig.
        this.cipher = new CipherConfig(storage, keyProvider);
    }
}
