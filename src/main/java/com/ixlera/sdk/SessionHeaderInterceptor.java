/*
 * OkHttp interceptor that adds auth and API headers to each request and reacts to session-ending
 * status codes. It reads the current token from the AccountManager before every request. On a 410
 * or 401 reply it clears that session and posts a client-rejected sign-out event, so later
 * requests go out without the old token.
 */
package com.ixlera.sdk;

import androidx.annotation.NonNull;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;
import com.ixlera.sdk.core.types.model.Token;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SessionHeaderInterceptor implements Interceptor {

    /**
     * Built once, at class load, from the app package name. Ixlera must already hold an
     * application context before this class is first used.
     */
    private static final String userAgent = "Ixlera Android SDK 6.6.0 " + DeviceInfo.getAppPackageName(Ixlera.getApplicationContext());
    private final AccountManager sessionManager;
    private final String apiVersion;
    private final String applicationId;

    public SessionHeaderInterceptor(final AccountManager sessionManager, String apiVersion, String applicationId) {
        this.sessionManager = sessionManager;
        this.apiVersion = apiVersion;
        this.applicationId = applicationId;
    }

    /**
     * header() replaces existing values, so these headers overwrite any the caller set with the
     * same names. Authorization is added only when both the token and its raw JWT are present;
     * otherwise the request is sent without it.
     */
    private Request addHeaders(Request request) throws UnsupportedEncodingException {
        Request.Builder build = request.newBuilder();
        Token token = sessionManager.getToken();
        if (token != null) {
            String rawJwt = token.getRawJwt();
            if (rawJwt != null) {
                build.header("Authorization", "Bearer " + rawJwt);
            }
        }
        build.header("Api-Version", apiVersion);
        // URLEncoder applies form encoding, so an id "my app" becomes "my+app". Its
        // UnsupportedEncodingException is an IOException, which intercept already declares.
        build.header("Application-Id", URLEncoder.encode(applicationId, "UTF-8"));
        build.header("User-Agent", userAgent);
        build.header("Accept", "application/json");
        build.header("Content-Type", "application/json");
        build.header("Connection", "close");

        return build.build();
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        final Request request = addHeaders(chain.request());
        final Response response = chain.proceed(request);

        // The response is returned unchanged in both cases. Only 410 also stores a freshly
        // generated session id; 401 does not generate one.
        switch (response.code()) {
            case 410:
                sessionManager.clearSession();
                endClientSession();
                String generatedSessionId = SessionIdGenerator.generate();
                sessionManager.setSessionId(generatedSessionId);
                break;
            case 401:
                sessionManager.clearSession();
                endClientSession();
                break;
        }
        return response;
    }

    private void endClientSession() {
        ClientSignOutEvent.getInstance().post(ClientSessionEndReason.CLIENT_REJECTED);
    }
}
