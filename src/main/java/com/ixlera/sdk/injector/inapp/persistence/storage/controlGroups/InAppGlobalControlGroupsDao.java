/*
 * Reactive access to stored control-group answers. Writes and deletes return Completables and the
 * lookup returns a Single, none of which touches the table until subscribed.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.controlGroups;

import com.ixlera.sdk.injector.inapp.net.model.controlGroups.InAppGCGInfo;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * The global_control_groups table; a row is keyed by clientUuid and controlGroupUuid.
 */
public interface InAppGlobalControlGroupsDao {

    Completable saveGCGInfos(List<InAppGCGInfo> infos);

    Single<List<InAppGCGInfo>> searchForGCG(String clientUuid, List<String> controlGroupUuids);

    Completable deleteGCGForClient(String clientUuid);

    /**
     * The argument is epoch milliseconds. Rows expiring earlier than it are deleted.
     */
    Completable clearExpiredGCG(Long expiration);
}
