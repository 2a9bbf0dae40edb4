package com.ixlera.sdk;

public final class DisposableUtils {

    public static void dispose(na.b_2 disposable) {
        // Null is ignored, and a() is called only when b() returns false.
        if (disposable != null && !disposable.b()) {
            disposable.a();
        }
    }
}
