/*
 * Pairs a storage backend with the key provider used for ciphering its data.
 */
package app.crypto;

import persistence.StorageBackend;

public final class CipherConfig {
    public final StorageBackend storage;
    public final KeyProvider keyProvider;

    public CipherConfig(StorageBackend storage, KeyProvider keyProvider) {
        this.storage = storage;
        this.keyProvider = keyProvider;
    }
}
