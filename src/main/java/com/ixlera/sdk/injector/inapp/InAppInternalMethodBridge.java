package com.ixlera.sdk.injector.inapp;

import com.google.gson.Gson;
import com.ixlera.sdk.DeviceInfo;
import com.ixlera.sdk.client.Client;

/**
 * Methods of the SDK that a message's script may call by name: getUuid and
 * getNotificationStatus. The result goes to onSuccess as JSON.
 */
public class InAppInternalMethodBridge {

    public interface MethodCallback {

        void onSuccess(String data);

        void onError(String errorMessage);
    }

    public void callMethod(String methodName, String methodArguments, MethodCallback callback) {
        Gson gson = new Gson();
        if ("getUuid".equals(methodName)) {
            callback.onSuccess(gson.toJson(Client.getUuid()));
        } else if ("getNotificationStatus".equals(methodName)) {
            callback.onSuccess(gson.toJson(DeviceInfo.getNotificationStatus()));
        } else {
            callback.onError("Unknown method: " + methodName);
        }
    }
}
