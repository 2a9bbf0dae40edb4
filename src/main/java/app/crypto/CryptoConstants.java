package app.crypto;

import java.nio.charset.Charset;

public final class CryptoConstants {
    public static final Charset UTF8;
    public byte[] key;

    static {
        // The UTF-16 lookup result is not kept.
        Charset.forName("UTF-16");
        // Every Java platform must support UTF-8, so this lookup does not throw.
        UTF8 = Charset.forName("UTF-8");
    }
}
