/*
 * Pairs a key name with a value to identify one promotion for the batch activation calls; Gson
 * serialises the pair as "key" and "value". fromJson builds such pairs from a JSON array of
 * objects.
 */
package com.ixlera.sdk.promotions.model.promotion;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PromotionIdentifier {
    public PromotionIdentifier(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Skips entries that lack either field. Any parse failure, including null input, prints the
     * stack trace and returns an empty list, which drops every entry, not only the bad one.
     */
    public static List<PromotionIdentifier> fromJson(String json) {
        try {
            List<Map<String, String>> promotionIdentifiersRaw = new Gson().fromJson(json, new TypeToken<List<Map<String, String>>>(){}.getType());
            List<PromotionIdentifier> promotionIdentifiers = new ArrayList<>();
            for (Map<String, String> identifierRaw : promotionIdentifiersRaw) {
                if (identifierRaw.containsKey("key") && identifierRaw.containsKey("value")) {
                    promotionIdentifiers.add(new PromotionIdentifier(identifierRaw.get("key"), identifierRaw.get("value")));
                }
            }

            return promotionIdentifiers;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    /**
     * Stores the enum's key name, the same string PromotionsApi sends for single activation and
     * deactivation.
     */
    public PromotionIdentifier(PromotionActivationKey promotionActivationKey, String value) {
        this.key = promotionActivationKey.getKey();
        this.value = value;
    }

    @SerializedName("key")
    private final String key;

    @SerializedName("value")
    private final String value;

}
