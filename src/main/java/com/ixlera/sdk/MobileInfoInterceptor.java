/*
 * OkHttp interceptor that adds a Mobile-Info header describing the device and Android build to
 * every outgoing request.
 */
package com.ixlera.sdk;

import androidx.annotation.NonNull;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class MobileInfoInterceptor implements Interceptor {

    /**
     * Built once per interceptor from semicolon-separated fields: platform, SDK level, incremental
     * build, release, model, manufacturer and a fixed trailing value. An example is
     * "android;34;<incremental>;14;<model>;<maker>;6.6.0".
     */
    private final String mobileInfo = removeNonBreakingSpaces("android;"
            + android.os.Build.VERSION.SDK_INT + ";"
            + android.os.Build.VERSION.INCREMENTAL + ";"
            + android.os.Build.VERSION.RELEASE + ";"
            + android.os.Build.MODEL + ";"
            + android.os.Build.MANUFACTURER + ";6.6.0");

    private Request addMobileInfoHeader(Request request){
        Request.Builder builder = request.newBuilder();
        // header() replaces any existing Mobile-Info value instead of adding a second one.
        builder.header("Mobile-Info", mobileInfo);
        return builder.build();
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        return chain.proceed(addMobileInfoHeader(chain.request()));
    }

    /**
     * Only U+00A0 is stripped, so ordinary spaces, such as those in a model name, stay.
     */
    private String removeNonBreakingSpaces(String input){
        String NON_BREAKING_SPACE = "\u00A0";
        return input.replace(NON_BREAKING_SPACE, "");
    }
}
