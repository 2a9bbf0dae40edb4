package com.ixlera.sdk.injector.inapp.persistence;

import com.ixlera.sdk.injector.inapp.net.model.InAppDefinition;
import com.ixlera.sdk.injector.inapp.net.model.controlGroups.InAppGCGInfo;
import com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger;

import java.util.List;

/**
 * The current client's stored in-app data: definitions with their triggers, chosen variants,
 * displays and global control groups.
 */
public interface IInAppStorageManager {

    void saveInAppDefinitionAndTriggers(InAppDefinition definition);

    void saveInAppDefinitionsAndTriggers(List<InAppDefinition> definitions);

    void deleteDefinitionAndTriggers(String campaignHash);

    /**
     * Deletes the stored definitions that are not among the given ones.
     */
    void clearDefinitionsFromUnavailableCampaigns(List<InAppDefinition> available);

    List<InAppDefinition> getDefinitionsByCampaignHash(List<String> campaignHashes);

    List<InAppTrigger> searchForTrigger(String eventAction);

    void saveVariant(String campaignHash, String variantId);

    String getChosenVariantIdForCampaign(String campaignHash);

    /**
     * The definitions whose lifetime capping still allows them to show.
     */
    List<InAppDefinition> filterCappingForLifetime(List<InAppDefinition> definitions);

    Boolean isCappingPassed(InAppDefinition definition);

    boolean isTimeConditionsPassed(InAppDefinition definition);

    void saveInAppDisplayed(String campaignHash);

    void saveInAppDisplayingAttempt(String campaignHash);

    void saveInAppDisplayingStartTimestamp();

    void saveInAppGCGGroupsInfo(List<InAppGCGInfo> infos);

    List<InAppGCGInfo> searchForGCG(List<String> controlGroupUuids, String clientUuid);

    void clearGCGForUuid(String clientUuid);

    void clearExpiredDefinitionsAndVariantsAndGCGFromCache();

    void updateClientIdInDisplayTable(String clientUuid);

    void updateClientIdInVariantsTable(String clientUuid);

    void updateClientIdInDefinitionsTable(String clientUuid);
}
