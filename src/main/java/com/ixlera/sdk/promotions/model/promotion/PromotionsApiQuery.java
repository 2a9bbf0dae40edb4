/*
 * Holds the filters, paging and sorting for a promotions request. PromotionsApi reads its public
 * fields directly, and callers set them through the setters. fromJson builds a query from a JSON
 * object, copying only fields that have the expected JSON type. Unrecognised status, type and sort
 * values are dropped rather than rejected, and a failed parse falls back to a default query.
 */
package com.ixlera.sdk.promotions.model.promotion;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlera.sdk.core.types.enums.ApiQuerySortingOrder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PromotionsApiQuery {
    /**
     * Null by default; PromotionsApi treats null and an empty list alike and sends no status
     * filter.
     */
    public List<PromotionStatus> statuses;
    public List<PromotionType> types;
    /**
     * A LinkedHashMap so that the order of the sort entries carries through into the request.
     */
    public LinkedHashMap<PromotionSortingKey, ApiQuerySortingOrder> sortParameters;
    /**
     * Defaults, kept when fromJson finds no value of the right type: 100 items per page, first
     * page, no meta.
     */
    public int limit = 100;
    public int page = 1;
    public boolean includeMeta = false;

    public void setStatuses(List<PromotionStatus> statuses) {
        this.statuses = statuses;
    }
    public void setTypes(List<PromotionType> types) {
        this.types = types;
    }
    public void setSortParameters(LinkedHashMap<PromotionSortingKey, ApiQuerySortingOrder> sortParameters) {
        this.sortParameters = sortParameters;
    }
    public void setLimit(int limit) {
        this.limit = limit;
    }
    public void setPage(int page) {
        this.page = page;
    }
    public void setIncludeMeta(boolean includeMeta) {
        this.includeMeta = includeMeta;
    }

    public static PromotionsApiQuery fromJson(String query) {
        try {
            Gson gson = new Gson();

            PromotionsApiQuery promotionsApiQuery = new PromotionsApiQuery();
            // In an untyped map, Gson reads JSON numbers as Double, hence the Number checks and
            // intValue below; a limit of 10.7 becomes 10. For null input the map is null, so the
            // next containsKey throws, and the catch turns that into a default query.
            Map<String, Object> objectsMap = gson.fromJson(query, new TypeToken<Map<String, Object>>(){}.getType());

            if (objectsMap.containsKey("limit") && objectsMap.get("limit") instanceof Number) {
                promotionsApiQuery.setLimit(((Number) objectsMap.get("limit")).intValue());
            }

            if (objectsMap.containsKey("page") && objectsMap.get("page") instanceof Number) {
                promotionsApiQuery.setPage(((Number) objectsMap.get("page")).intValue());
            }

            if (objectsMap.containsKey("includeMeta") && objectsMap.get("includeMeta") instanceof Boolean) {
                promotionsApiQuery.setIncludeMeta(((Boolean) objectsMap.get("includeMeta")));
            }

            if (objectsMap.containsKey("statuses") && objectsMap.get("statuses") instanceof List) {
                // Non-string array items are skipped before lookup, so ["x", 3] yields the single
                // candidate "x".
                ArrayList<String> statusesArray = new ArrayList<>();
                for (Object item : (List)objectsMap.get("statuses")) {
                    if (item instanceof String) {
                        statusesArray.add((String)item);
                    }
                }

                // An array holding no strings leaves statuses null, whereas an array of only
                // unrecognised strings sets an empty list.
                if (!statusesArray.isEmpty()) {
                    List<PromotionStatus> statuses = new ArrayList<>();
                    for (String item : statusesArray) {
                        PromotionStatus predictedStatus = PromotionStatus.getByPromotionStatus(item);
                        // Unrecognised values map to UNKNOWN; keep it only when requested explicitly
                        if (predictedStatus != PromotionStatus.UNKNOWN || item.equals("UNKNOWN")) {
                            statuses.add(predictedStatus);
                        }
                    }

                    promotionsApiQuery.setStatuses(statuses);
                }
            }

            // Types are parsed exactly like statuses, including the rule that keeps UNKNOWN only
            // when it is spelled out.
            if (objectsMap.containsKey("types") && objectsMap.get("types") instanceof List) {
                ArrayList<String> typesArray = new ArrayList<>();
                for (Object item : (List)objectsMap.get("types")) {
                    if (item instanceof String) {
                        typesArray.add((String)item);
                    }
                }

                if (!typesArray.isEmpty()) {
                    List<PromotionType> types = new ArrayList<>();
                    for (String item : typesArray) {
                        PromotionType predictedType = PromotionType.getByPromotionType(item);
                        if (predictedType != PromotionType.UNKNOWN || item.equals("UNKNOWN")) {
                            types.add(predictedType);
                        }
                    }

                    promotionsApiQuery.setTypes(types);
                }
            }

            if (objectsMap.containsKey("sortParameters") && objectsMap.get("sortParameters") instanceof Map) {
               Map<String, String> sortParametersMap = (Map<String, String>)objectsMap.get("sortParameters");

               if (!sortParametersMap.isEmpty()) {
                   LinkedHashMap<PromotionSortingKey, ApiQuerySortingOrder> sortParameters = new LinkedHashMap<>();

                   for (Map.Entry<String, String> entry : sortParametersMap.entrySet()) {
                       PromotionSortingKey pssk = PromotionSortingKey.getByPromotionSortingKey(entry.getKey());
                       // Orders are lowercased before lookup, so "DESC" and "desc" resolve to the
                       // same value.
                       ApiQuerySortingOrder sbn = ApiQuerySortingOrder.getBySortingOrder(entry.getValue().toLowerCase());
                       // Drops pairs where either the key lookup or the order lookup gives null;
                       // if none remain, sortParameters stays null.
                       if (pssk != null && sbn != null) {
                           sortParameters.put(pssk, sbn);
                       }
                   }

                   if (!sortParameters.isEmpty()) {
                       promotionsApiQuery.setSortParameters(sortParameters);
                   }
               }
            }
            return promotionsApiQuery;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new PromotionsApiQuery();
    }
}
