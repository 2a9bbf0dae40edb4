/*
 * Persists in-app state through five DAOs and a SharedPreferences file. Rows are scoped by
 * Client.getUuid(), and variants, displays and capping counts also by the account's client id,
 * both read on each call. A definition is saved together with one trigger row per event trigger,
 * and both share the same expiry. That way, a trigger found by event action leads back to a
 * campaign hash that getDefinitionsByCampaignHash resolves. Capping checks count the rows that
 * saveInAppDisplayed writes. Each DAO call is subscribed on an IO scheduler and then blocked on by
 * the calling thread.
 */
package com.ixlera.sdk.injector.inapp.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlera.sdk.AccountManager;
import com.ixlera.sdk.ClientSessionImpl;
import com.ixlera.sdk.Clock;
import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.injector.inapp.net.model.InAppDefinition;
import com.ixlera.sdk.injector.inapp.net.model.controlGroups.InAppGCGInfo;
import com.ixlera.sdk.injector.inapp.net.model.eventTrigger.EventTrigger;
import com.ixlera.sdk.injector.inapp.persistence.storage.controlGroups.InAppGlobalControlGroupsDao;
import com.ixlera.sdk.injector.inapp.persistence.storage.controlGroups.InAppGlobalControlGroupsDatabase;
import com.ixlera.sdk.injector.inapp.persistence.storage.definitions.InAppDefinitionDao;
import com.ixlera.sdk.injector.inapp.persistence.storage.definitions.InAppDefinitionDatabase;
import com.ixlera.sdk.injector.inapp.persistence.storage.definitions.InAppStorageDefinition;
import com.ixlera.sdk.injector.inapp.persistence.storage.display.InAppDisplay;
import com.ixlera.sdk.injector.inapp.persistence.storage.display.InAppDisplayDao;
import com.ixlera.sdk.injector.inapp.persistence.storage.display.InAppDisplayDatabase;
import com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger;
import com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTriggerDao;
import com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTriggerDatabase;
import com.ixlera.sdk.injector.inapp.persistence.storage.variant.VariantContainer;
import com.ixlera.sdk.injector.inapp.persistence.storage.variant.VariantDao;
import com.ixlera.sdk.injector.inapp.persistence.storage.variant.VariantDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Keeps the in-app data in the SDK's Room databases, for the client's uuid and client id at the
 * time of each call. The databases are used on the IO scheduler; calls block until they answer.
 */
public class InAppStorageManager implements IInAppStorageManager {

    /**
     * Stored definitions without an end date, chosen variants and control groups expire after this.
     */
    static final long STORAGE_VALIDITY_MILLIS = 7L * 24 * 60 * 60 * 1000;
    /**
     * The display table keeps at most this many rows, the newest.
     */
    static final int DISPLAY_ROWS_LIMIT = 1000;

    /**
     * The triggers and displays DAOs are RxJava 2 ones, so they take RxJava 2's IO scheduler.
     */
    private static final io.reactivex.Scheduler RX2_IO = io.reactivex.schedulers.Schedulers.io();

    /**
     * Created lazily by getInstance and shared by all callers.
     */
    private static IInAppStorageManager instance;

    private final InAppDefinitionDao definitionDao;
    private final InAppTriggerDao triggerDao;
    private final VariantDao variantDao;
    private final InAppDisplayDao displayDao;
    private final InAppGlobalControlGroupsDao gcgDao;
    /**
     * Source of the client id. It is read again on each call, so a changed id applies to the next
     * read or write.
     */
    private final AccountManager accountManager = ClientSessionImpl.getInstance();
    /**
     * Holds the displaying attempt and start keys. apply() writes them asynchronously.
     */
    private final SharedPreferences preferences;

    private InAppStorageManager() {
        Context context = Ixlera.getApplicationContext();
        definitionDao = InAppDefinitionDatabase.getInstance(context).inAppDefinitionDao();
        triggerDao = InAppTriggerDatabase.getInstance(context).triggerDao();
        variantDao = VariantDatabase.getInstance(context).variantDao();
        displayDao = InAppDisplayDatabase.getInstance(context).displayDao();
        gcgDao = InAppGlobalControlGroupsDatabase.getInstance(context).inAppGCGDao();
        preferences = context.getSharedPreferences("ixlera_sdk", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized lazy creation, so only one manager opens the DAOs.
     */
    public static synchronized IInAppStorageManager getInstance() {
        if (instance == null) {
            instance = new InAppStorageManager();
        }
        return instance;
    }

    @Override
    public void saveInAppDefinitionAndTriggers(InAppDefinition definition) {
        // A one-element list lets single and batch saves share the same expiry and trigger logic.
        saveInAppDefinitionsAndTriggers(Collections.singletonList(definition));
    }

    @Override
    public void saveInAppDefinitionsAndTriggers(List<InAppDefinition> definitions) {
        // Read once per batch so that every row in it carries the same uuid and client id.
        String uuid = Client.getUuid();
        String clientId = accountManager.getClientId();
        List<InAppStorageDefinition> rows = new ArrayList<>();
        List<InAppTrigger> triggers = new ArrayList<>();
        for (InAppDefinition definition : definitions) {
            // A definition with an end date expires at that date. Without one, it expires
            // 604,800,000 ms (7 days) from now. Its triggers get the same value, so the expiry
            // sweep removes both together.
            Date expiration = expirationOf(definition);
            rows.add(new InAppStorageDefinition(definition.getCampaignHash(), uuid, clientId, expiration, definition));
            // One trigger row per event trigger. A definition with no event triggers stores none,
            // so searchForTrigger can never return it.
            for (EventTrigger eventTrigger : definition.getConditions().getEventTriggers()) {
                triggers.add(new InAppTrigger(definition.getCampaignHash(), uuid, clientId, eventTrigger.getEvent(), expiration));
            }
        }
        // blockingAwait rethrows a failure, so if the definition write fails the triggers are not
        // written.
        definitionDao.saveInAppDefinitions(rows).subscribeOn(Schedulers.io()).blockingAwait();
        triggerDao.saveInAppTriggers(triggers).subscribeOn(RX2_IO).blockingAwait();
    }

    @Override
    public void deleteDefinitionAndTriggers(String campaignHash) {
        String uuid = Client.getUuid();
        // Both deletes are limited to the current uuid, so another client's copy of the same
        // campaign stays.
        definitionDao.deleteDefinitionByCampaignHash(campaignHash, uuid).subscribeOn(Schedulers.io()).blockingAwait();
        triggerDao.deleteInAppTriggerByCampaignHash(campaignHash, uuid).subscribeOn(RX2_IO).blockingAwait();
    }

    @Override
    public void clearDefinitionsFromUnavailableCampaigns(List<InAppDefinition> available) {
        // Example: available {A, B} and stored {A, C}. C and its triggers are deleted, and A is
        // kept. B is not stored, and this method does not add it. An empty list deletes every
        // stored definition of the current client.
        Set<String> availableHashes = new HashSet<>();
        for (InAppDefinition definition : available) {
            availableHashes.add(definition.getCampaignHash());
        }
        // Each stale hash costs two more blocking deletes, one per table.
        for (InAppStorageDefinition stored : definitionDao.getAllDefinitionsForClient(Client.getUuid()).subscribeOn(Schedulers.io()).blockingGet()) {
            if (!availableHashes.contains(stored.getCampaignHash())) {
                deleteDefinitionAndTriggers(stored.getCampaignHash());
            }
        }
    }

    @Override
    public List<InAppDefinition> getDefinitionsByCampaignHash(List<String> campaignHashes) {
        List<InAppDefinition> definitions = new ArrayList<>();
        for (InAppStorageDefinition stored : definitionDao.searchForInAppDefinitionsByCampaignHashList(campaignHashes, Client.getUuid()).subscribeOn(Schedulers.io()).blockingGet()) {
            // Rows whose stored definition is null are skipped, so the result can be shorter than
            // the list of hashes.
            if (stored.getInAppDefinition() != null) {
                definitions.add(stored.getInAppDefinition());
            }
        }
        return definitions;
    }

    @Override
    public List<InAppTrigger> searchForTrigger(String eventAction) {
        // Returns only the first emission. blockingFirst throws NoSuchElementException if the
        // source completes without emitting.
        return triggerDao.searchForTrigger(Client.getUuid(), eventAction).subscribeOn(RX2_IO).blockingFirst();
    }

    @Override
    public void saveVariant(String campaignHash, String variantId) {
        // The chosen variant is kept for 604,800,000 ms from now and is keyed by uuid, client id
        // and campaign.
        variantDao.saveVariant(new VariantContainer(campaignHash, Client.getUuid(), accountManager.getClientId(), variantId,
                new Date(Clock.now().getTime() + STORAGE_VALIDITY_MILLIS))).subscribeOn(Schedulers.io()).blockingAwait();
    }

    @Override
    public String getChosenVariantIdForCampaign(String campaignHash) {
        List<VariantContainer> variants = variantDao.searchForVariant(Client.getUuid(), accountManager.getClientId(), campaignHash).subscribeOn(Schedulers.io()).blockingGet();
        // Null when nothing is stored. If there are several rows, the first one returned wins.
        return variants.isEmpty() ? null : variants.get(0).getVariantId();
    }

    @Override
    public List<InAppDefinition> filterCappingForLifetime(List<InAppDefinition> definitions) {
        List<InAppDefinition> allowed = new ArrayList<>();
        for (InAppDefinition definition : definitions) {
            InAppDefinition.Capping capping = definition.getConditions().getCapping();
            // A definition is kept when it has no capping, no lifetime cap, or fewer lifetime
            // displays than the cap. Example: with a lifetime of 3, a definition with 3 displays
            // is dropped and one with 2 is kept. Each definition with a lifetime cap costs one
            // blocking count query.
            if (capping == null || capping.getLifetime() == null || lifetimeDisplays(definition) < capping.getLifetime()) {
                allowed.add(definition);
            }
        }
        return allowed;
    }

    @Override
    public Boolean isCappingPassed(InAppDefinition definition) {
        InAppDefinition.Capping capping = definition.getConditions().getCapping();
        if (capping == null) {
            return true;
        }
        // The lifetime cap is checked first. A definition at its cap fails even if no display
        // falls in the current period.
        if (capping.getLifetime() != null && lifetimeDisplays(definition) >= capping.getLifetime()) {
            return false;
        }
        // Period capping applies only when both perPeriod and periodSeconds are set. With either
        // one missing, only the lifetime cap counts.
        if (capping.getPerPeriod() != null && capping.getPeriodSeconds() != null) {
            // Example: periodSeconds 3600 counts displays since now minus 3,600,000 ms. With
            // perPeriod 2 and 2 displays in that window, the result is false. Multiplying by 1000L
            // makes the product a long.
            long from = Clock.now().getTime() - capping.getPeriodSeconds() * 1000L;
            int displays = displayDao.getDisplayCountForCampaign(Client.getUuid(), accountManager.getClientId(), definition.getCampaignHash(), from).subscribeOn(RX2_IO).blockingGet();
            return displays < capping.getPerPeriod();
        }
        return true;
    }

    @Override
    public boolean isTimeConditionsPassed(InAppDefinition definition) {
        Date now = Clock.now();
        Date start = definition.getConditions().getStartDate();
        Date end = definition.getConditions().getEndDate();
        // Both bounds are inclusive: a now equal to the start or to the end passes. A null bound
        // leaves that side open.
        return (start == null || !now.before(start)) && (end == null || !now.after(end));
    }

    @Override
    public void saveInAppDisplayed(String campaignHash) {
        // The trim runs after each insert, so old rows beyond the limit are removed and later
        // lifetime counts see only the kept rows.
        displayDao.insertDisplayedInApp(new InAppDisplay(campaignHash, Client.getUuid(), accountManager.getClientId(), Clock.now())).subscribeOn(RX2_IO).blockingAwait();
        displayDao.deleteDisplayedInAppAboveLimit(DISPLAY_ROWS_LIMIT).subscribeOn(RX2_IO).blockingAwait();
    }

    @Override
    public void saveInAppDisplayingAttempt(String campaignHash) {
        // A later attempt overwrites the stored hash, so only the latest attempt is kept.
        preferences.edit().putString("inapp.displaying_attempt", campaignHash).apply();
    }

    @Override
    public void saveInAppDisplayingStartTimestamp() {
        // Stored as epoch milliseconds. Each call replaces the previous value.
        preferences.edit().putLong("inapp.displaying_start", Clock.now().getTime()).apply();
    }

    @Override
    public void saveInAppGCGGroupsInfo(List<InAppGCGInfo> infos) {
        // One expiry, 604,800,000 ms from now, covers the whole batch. Any expiration the incoming
        // infos carry is replaced, because each is copied into a new row.
        Date expiration = new Date(Clock.now().getTime() + STORAGE_VALIDITY_MILLIS);
        List<InAppGCGInfo> rows = new ArrayList<>();
        for (InAppGCGInfo info : infos) {
            rows.add(new InAppGCGInfo(info.getClientUuid(), info.getClientId(), info.getControlGroupUuid(), info.getIsInGCG(), expiration));
        }
        // Rows replace any stored row for the same client and group.
        gcgDao.saveGCGInfos(rows).subscribeOn(Schedulers.io()).blockingAwait();
    }

    @Override
    public List<InAppGCGInfo> searchForGCG(List<String> controlGroupUuids, String clientUuid) {
        // Uses the uuid the caller passes, unlike the definition and trigger lookups, which read
        // Client.getUuid().
        return gcgDao.searchForGCG(clientUuid, controlGroupUuids).subscribeOn(Schedulers.io()).blockingGet();
    }

    @Override
    public void clearGCGForUuid(String clientUuid) {
        gcgDao.deleteGCGForClient(clientUuid).subscribeOn(Schedulers.io()).blockingAwait();
    }

    @Override
    public void clearExpiredDefinitionsAndVariantsAndGCGFromCache() {
        // One timestamp is shared by all four sweeps, so they agree on what has expired. Display
        // rows are not swept here; only the row limit trims them.
        long now = Clock.now().getTime();
        definitionDao.clearExpiredDefinitions(now).subscribeOn(Schedulers.io()).blockingAwait();
        triggerDao.clearExpiredTriggers(now).subscribeOn(RX2_IO).blockingAwait();
        variantDao.clearExpiredVariants(now).subscribeOn(Schedulers.io()).blockingAwait();
        gcgDao.clearExpiredGCG(now).subscribeOn(Schedulers.io()).blockingAwait();
    }

    @Override
    public void updateClientIdInDisplayTable(String clientUuid) {
        // Updates like this one and the next two re-stamp rows of the given uuid with the current
        // client id. Lookups keyed by client id then find rows written under an earlier id.
        displayDao.updateClientIdInRowsWithUuid(clientUuid, accountManager.getClientId()).subscribeOn(RX2_IO).blockingAwait();
    }

    @Override
    public void updateClientIdInVariantsTable(String clientUuid) {
        variantDao.updateClientIdInRowsWithUuid(clientUuid, accountManager.getClientId()).subscribeOn(Schedulers.io()).blockingAwait();
    }

    @Override
    public void updateClientIdInDefinitionsTable(String clientUuid) {
        definitionDao.updateClientIdInRowsWithUuid(clientUuid, accountManager.getClientId()).subscribeOn(Schedulers.io()).blockingAwait();
    }

    private int lifetimeDisplays(InAppDefinition definition) {
        // Counts every display of the campaign for the current uuid and client id, with no time
        // bound.
        return displayDao.getDisplayLifetimeCountForCampaign(Client.getUuid(), accountManager.getClientId(), definition.getCampaignHash()).subscribeOn(RX2_IO).blockingGet();
    }

    private static Date expirationOf(InAppDefinition definition) {
        Date end = definition.getConditions().getEndDate();
        return end != null ? end : new Date(Clock.now().getTime() + STORAGE_VALIDITY_MILLIS);
    }
}
