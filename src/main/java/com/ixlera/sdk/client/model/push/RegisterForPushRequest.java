package com.ixlera.sdk.client.model.push;

/**
 * Body of the push registration: the device, its push token and the client's consent.
 */
public class RegisterForPushRequest {
    public String deviceId;
    public String registrationId;
    public String type;
    public String manufacturer;
    public String model;
    public String osVersion;
    public String product;
    public Integer screenWidth;
    public Integer screenHeight;
    public Boolean mobilePushAgreement;
    public String publicKey;
    public Boolean systemPushConsent;
}
