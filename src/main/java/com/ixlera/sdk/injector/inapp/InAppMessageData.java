package com.ixlera.sdk.injector.inapp;

import java.util.HashMap;

/**
 * What the app is told about an in-app message: its campaign and variant, its parameters, whether
 * it is a test message, and the link it opened.
 */
public class InAppMessageData {

    private final String campaignHash;
    private final String variantId;
    private final HashMap<String, Object> additionalParameters;
    private final Boolean isTestMessage;
    private String deepLink;
    private String url;

    public InAppMessageData(String campaignHash, String variantId, HashMap<String, Object> additionalParameters, Boolean isTestMessage) {
        this.campaignHash = campaignHash;
        this.variantId = variantId;
        this.additionalParameters = additionalParameters;
        this.isTestMessage = isTestMessage;
    }

    public String getCampaignHash() {
        return campaignHash;
    }

    public String getVariantId() {
        return variantId;
    }

    public HashMap<String, Object> getAdditionalParameters() {
        return additionalParameters;
    }

    public Boolean getIsTestMessage() {
        return isTestMessage;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
