package com.ixlera.sdk.core;

import android.app.Application;
import android.content.Context;

import com.ixlera.sdk.SdkInitializedEvent;
import com.ixlera.sdk.ServiceLocator;
import com.ixlera.sdk.SessionController;
import com.ixlera.sdk.UiStateListener;
import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.core.types.enums.MessagingServiceType;
import com.ixlera.sdk.core.types.model.InitializationConfig;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.injector.Injector;

/**
 * The SDK's entry point: initialization, the application it runs in and its settings.
 */
public final class Ixlera {

    /**
     * System property that points the SDK at another backend, e.g. a local stand-in
     * ("http://127.0.0.1:8080/"). Unset, the SDK's own base URL applies.
     */
    public static final String BASE_URL_PROPERTY = "ixlera.api.url";

    public static final IxleraSettings settings = new IxleraSettings();

    private static Context applicationContext;
    private static String appId;
    private static InitializationConfig initializationConfig;

    private Ixlera() {
    }

    /**
     * Sets the SDK up in the application: follows its activities (stored events are sent when the
     * app's UI is hidden), creates the client, starts a session, tracks the application start and
     * announces the SDK as initialized.
     */
    public static synchronized void initialize(Application application, String appId, InitializationConfig config) {
        applicationContext = application.getApplicationContext();
        Ixlera.appId = appId;
        initializationConfig = config;
        ServiceLocator.getInAppContextFollower().attach(application);
        ServiceLocator.getInAppContextFollower().registerUiStateListener(new UiStateListener() {
            @Override
            public void onUiShown() {
            }

            @Override
            public void onUiHidden() {
                Tracker.flush();
            }
        });
        Client.getUuid();
        Injector.initialize();
        new SessionController().startSession();
        Tracker.send(new CustomEvent("client.applicationStarted", "Application was started"));
        SdkInitializedEvent.getInstance().post();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getClientApiKey() {
        return initializationConfig != null ? initializationConfig.getApiKey() : null;
    }

    public static boolean getIxleraDebugMode() {
        return initializationConfig != null && initializationConfig.isDebugMode();
    }

    public static MessagingServiceType getMessagingService() {
        return initializationConfig != null ? initializationConfig.getMessagingService() : null;
    }

    public static void setInitializationConfig(InitializationConfig config) {
        initializationConfig = config;
    }

    /**
     * The base URL set by BASE_URL_PROPERTY, or null.
     */
    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY);
    }
}
