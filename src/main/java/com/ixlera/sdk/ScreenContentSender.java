/*
 * Reports which content documents a screen view shows by walking its data tree and sending a
 * screen.content tracker event. collectDocumentIndex finds every map holding slug, uuid and schema
 * keys, and gathers their slugs, uuids and index descriptors into three parallel lists.
 * addScreenContentParams copies those lists into tracker params. sendScreenContent then adds the
 * view's audience, id, name, priority and version before sending. A failure in the walk drops only
 * the document lists, and a failure while sending falls back to a plain Tracker.send.
 */
package com.ixlera.sdk;

import com.google.gson.Gson;
import com.ixlera.sdk.content.model.screenview.ScreenView;
import com.ixlera.sdk.core.listeners.ActionListener;
import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.error.ApiError;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.CustomEvent;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings("WeakerAccess")
public class ScreenContentSender {
    protected final Gson gson;

    public ScreenContentSender() {
        gson = ClientFactory.getInstance().getGson();
    }

    /**
     * Returns slugs, uuids and documents lists for the subtree. They are empty when the element is
     * neither a list nor a map, or is an empty map. index is this element's position among its
     * siblings, and path holds the positions of the enclosing documents, so a document's index is
     * the path joined with dots plus index. Positions advance only past siblings that yielded at
     * least one document.
     */
    private static Map<String, Object> collectDocumentIndex(Object element, List<String> path, int index) {
        Map<String, Object> result = new HashMap<>();
        result.put("slugs", new ArrayList<>());
        result.put("uuids", new ArrayList<>());
        result.put("documents", new ArrayList<>());

        if (element instanceof List) {
            List<?> elements = (List<?>) element;
            // Example: for a list [A, "text", D] where A's content is [B, C], A gets 1, B gets 1.1
            // and C gets 1.2. The string yields nothing and does not advance the counter, so D
            // gets 2.
            int nextIndex = 1;

            for (Object childElement : elements) {
                Map<String, Object> childResult = collectDocumentIndex(childElement, path, nextIndex);

                if (childResult != null && !((List<Object>) childResult.get("slugs")).isEmpty()) {
                    ((List<Object>) result.get("slugs")).addAll((List<Object>) childResult.get("slugs"));
                    ((List<Object>) result.get("uuids")).addAll((List<Object>) childResult.get("uuids"));
                    ((List<Object>) result.get("documents")).addAll((List<Object>) childResult.get("documents"));

                    nextIndex++;
                }
            }
        }

        if (element instanceof Map) {
            Map<?, ?> nodeMap = (Map<?, ?>) element;

            if (nodeMap == null || nodeMap.isEmpty()) {
                return result;
            }

            // A map with all three keys counts as a document. Only its content value is searched
            // further, with this document's position appended to the path; its other keys are not
            // walked.
            if (nodeMap.containsKey("slug") && nodeMap.containsKey("uuid") && nodeMap.containsKey("schema")) {
                String documentIndex = path.isEmpty() ? String.valueOf(index) : String.join(".", path) + "." + index;

                ((List<Object>) result.get("slugs")).add(nodeMap.get("slug"));
                ((List<Object>) result.get("uuids")).add(nodeMap.get("uuid"));
                List<Object> documents = (List<Object>) result.get("documents");
                Map.Entry<?, ?>[] documentEntries = {
                        new AbstractMap.SimpleEntry<String, Object>("index", documentIndex),
                        new AbstractMap.SimpleEntry<String, Object>("slug", nodeMap.get("slug")),
                        new AbstractMap.SimpleEntry<String, Object>("uuid", nodeMap.get("uuid")),
                        new AbstractMap.SimpleEntry<String, Object>("schemaType", nodeMap.get("schema"))
                };
                // Keys and values must not be null, as in an immutable map literal.
                Map<Object, Object> document = new HashMap<>(4);
                // A null slug, uuid or schema value throws NullPointerException here. That aborts
                // the whole walk, and addScreenContentParams swallows it.
                for (Map.Entry<?, ?> entry : documentEntries) {
                    Object key = entry.getKey();
                    Objects.requireNonNull(key);
                    Object value = entry.getValue();
                    Objects.requireNonNull(value);
                    if (document.put(key, value) != null) {
                        throw new IllegalArgumentException("duplicate key: " + key);
                    }
                }
                // Each descriptor is read-only, while the lists stay mutable so that parents can
                // append child results to them.
                documents.add(Collections.unmodifiableMap(document));

                List<String> newPath = new ArrayList<>(path);
                newPath.add(String.valueOf(index));

                Map<String, Object> childResult = collectDocumentIndex(nodeMap.get("content"), newPath, 1);

                if (childResult != null && !((List<Object>) childResult.get("slugs")).isEmpty()) {
                    ((List<Object>) result.get("slugs")).addAll((List<Object>) childResult.get("slugs"));
                    ((List<Object>) result.get("uuids")).addAll((List<Object>) childResult.get("uuids"));
                    ((List<Object>) result.get("documents")).addAll((List<Object>) childResult.get("documents"));
                }
            } else {
                // A map without the three keys is a plain container: each value is walked with the
                // same path and numbered like list items. A non-string key fails the String cast
                // in this loop and aborts the walk.
                int nextIndex = 1;

                for (String key : (Set<String>) nodeMap.keySet()) {
                    Map<String, Object> childResult = collectDocumentIndex(nodeMap.get(key), path, nextIndex);

                    if (childResult != null && !((List<Object>) childResult.get("slugs")).isEmpty()) {
                        ((List<Object>) result.get("slugs")).addAll((List<Object>) childResult.get("slugs"));
                        ((List<Object>) result.get("uuids")).addAll((List<Object>) childResult.get("uuids"));
                        ((List<Object>) result.get("documents")).addAll((List<Object>) childResult.get("documents"));

                        nextIndex++;
                    }
                }
            }
        }

        return result;
    }

    public static void addScreenContentParams(ScreenView screenView, TrackerParams.Builder trackerParams) {
        try {
            // An exception during the walk, including one from a null screen view, leaves the
            // builder without any document lists.
            Map<String, Object> result = collectDocumentIndex(screenView.getData(), new ArrayList<>(), 1);

            if (result != null) {
                trackerParams.add("slugs", result.get("slugs"));
                trackerParams.add("uuids", result.get("uuids"));
                trackerParams.add("documents", result.get("documents"));
            }
        } catch (Exception ignored) {
        }
    }

    public void sendScreenContent(ScreenView screenView) {
        try {
            final TrackerParams.Builder trackerParamsBuilder = new TrackerParams.Builder();
            addScreenContentParams(screenView, trackerParamsBuilder);
            // Sends at once and ignores both the success and the error callback. If building or
            // sending throws, the catch sends the same event through Tracker.send without the
            // document lists, calling the same screen view getters again.
            Tracker.sendImmediately(
                    new CustomEvent(
                            "screen.content",
                            "screen.content",
                            trackerParamsBuilder
                                    .add("audienceIds", screenView.getAudience().getSegments())
                                    .add("audienceQuery", screenView.getAudience().getQuery())
                                    .add("viewId", screenView.getId())
                                    .add("name", screenView.getName())
                                    .add("priority", screenView.getPriority())
                                    .add("version", "1.0.0")
                                    .build()
                    )
            ).execute(new ActionListener() {
                @Override
                public void onAction() {

                }
            }, new DataActionListener<ApiError>() {
                @Override
                public void onDataAction(ApiError data) {

                }
            });
        } catch (Exception ignored) {
            Tracker.send(
                    new CustomEvent(
                            "screen.content",
                            "screen.content",
                            new TrackerParams.Builder()
                                    .add("audienceIds", screenView.getAudience().getSegments())
                                    .add("audienceQuery", screenView.getAudience().getQuery())
                                    .add("viewId", screenView.getId())
                                    .add("name", screenView.getName())
                                    .add("priority", screenView.getPriority())
                                    .add("version", "1.0.0")
                                    .build()
                    )
            );
        }
    }
}
