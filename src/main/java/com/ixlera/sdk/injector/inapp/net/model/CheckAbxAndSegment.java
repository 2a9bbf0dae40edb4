/*
 * Mirrors the backend's answer as Gson reads it: one AbxAndSegmentDetails per campaign under data,
 * with campaigns left empty when the field is missing.
 */
package com.ixlera.sdk.injector.inapp.net.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend's answer to CheckAbxAndSegmentPayload.
 */
public class CheckAbxAndSegment {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<AbxAndSegmentDetails> campaigns = new ArrayList<>();

        public List<AbxAndSegmentDetails> getCampaigns() {
            return campaigns;
        }
    }
}
