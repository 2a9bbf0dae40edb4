package com.ixlera.sdk.client;

import com.ixlera.sdk.DeviceInfo;
import com.ixlera.sdk.client.model.ClientIdentityProvider;
import com.ixlera.sdk.client.model.client.Agreements;
import com.ixlera.sdk.client.model.client.Attributes;
import com.ixlera.sdk.client.model.push.RegisterForPushRequest;
import com.ixlera.sdk.core.listeners.OnRegisterForPushListener;
import com.ixlera.sdk.core.net.IApiCall;
import com.ixlera.sdk.core.types.enums.ClientSignOutMode;
import com.ixlera.sdk.core.types.enums.PushRegistrationOrigin;

import android.graphics.Point;
import android.os.Build;

/**
 * The client of the SDK: its identity, sign-in and sign-out, and its push registration.
 */
public final class Client {

    private static ClientManager manager;

    /**
     * The push token and agreement of the latest registration, sent again whenever the SDK asks
     * for a new registration.
     */
    private static String pushToken;
    private static boolean pushAgreement;

    private static final OnRegisterForPushListener PUSH_LISTENER = new OnRegisterForPushListener() {
        @Override
        public void onRegisterForPushRequired() {
        }

        @Override
        public void onRegisterForPushRequired(PushRegistrationOrigin origin) {
            if (pushToken != null) {
                registerForPush(pushToken, pushAgreement).execute(() -> {
                }, apiError -> {
                });
            }
        }
    };

    private Client() {
    }

    static synchronized ClientManager getManager() {
        if (manager == null) {
            manager = new ClientManager(PUSH_LISTENER);
        }
        return manager;
    }

    public static String getUuid() {
        return getManager().getUuid();
    }

    /**
     * Signs the client in with a token of an identity provider (not IXLERA). authId identifies
     * the client and picks its uuid.
     */
    public static IApiCall authenticate(String token, ClientIdentityProvider provider, Agreements agreements, Attributes attributes, String authId) {
        return getManager().registerWithProvider(authId, provider, null, agreements, attributes, token);
    }

    /**
     * Links the device's push token with the client. Nothing is sent when the same registration
     * was sent before and has not expired.
     */
    public static IApiCall registerForPush(String registrationToken, boolean mobilePushAgreement) {
        pushToken = registrationToken;
        pushAgreement = mobilePushAgreement;
        RegisterForPushRequest request = new RegisterForPushRequest();
        request.deviceId = DeviceInfo.getAndroidId();
        request.registrationId = registrationToken;
        request.type = DeviceInfo.getPlatform();
        request.manufacturer = Build.MANUFACTURER;
        request.model = Build.MODEL;
        request.osVersion = Build.VERSION.RELEASE;
        request.product = Build.PRODUCT;
        Point screenSize = DeviceInfo.getScreenSize();
        request.screenWidth = screenSize.x;
        request.screenHeight = screenSize.y;
        request.mobilePushAgreement = mobilePushAgreement;
        request.systemPushConsent = "enabled".equals(DeviceInfo.getNotificationStatus());
        return getManager().registerForPush(request);
    }

    /**
     * Signs the client out at once; the client keeps its uuid.
     */
    public static IApiCall signOut() {
        return getManager().signOut(ClientSignOutMode.SIGN_OUT, false);
    }
}
