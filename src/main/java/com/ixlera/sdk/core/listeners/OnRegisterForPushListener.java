package com.ixlera.sdk.core.listeners;

import com.ixlera.sdk.core.types.enums.PushRegistrationOrigin;

/**
 * Told when the client's push registration has to be sent again.
 */
public interface OnRegisterForPushListener {

    void onRegisterForPushRequired();

    void onRegisterForPushRequired(PushRegistrationOrigin origin);
}
