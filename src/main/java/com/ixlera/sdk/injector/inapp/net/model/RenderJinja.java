package com.ixlera.sdk.injector.inapp.net.model;

import com.ixlera.sdk.injector.inapp.net.model.variant.Variant;

/**
 * The backend's render: the campaign and its variant with the rendered content. No data means the
 * client is not in the campaign's segment.
 */
public class RenderJinja {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String campaignHash;
        private Variant variant;

        public String getCampaignHash() {
            return campaignHash;
        }

        public Variant getVariant() {
            return variant;
        }
    }
}
