package com.ixlera.sdk.core.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Helpers for URLs and for opening links outside the SDK.
 */
public final class SystemUtils {

    private SystemUtils() {
    }

    /**
     * The host of a URL, e.g. "api.example.com" for "https://api.example.com/v4/".
     */
    public static String cutUrl(String url) {
        String host = Uri.parse(url).getHost();
        return host != null ? host : url;
    }

    public static void openDeepLink(Context context, String uri) {
        open(context, uri);
    }

    public static void openURL(Context context, String url) {
        open(context, url);
    }

    private static void open(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // nothing on the device handles this link
        }
    }
}
