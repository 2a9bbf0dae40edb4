package app.resources

import java.time.LocalDateTime

/**
 * Refreshes the cached map data whose stored update time is older than the validity date the
 * backend gives for it.
 */
interface CacheUpdatable {
    fun refreshStaleData(
        zone: LocalDateTime,
        shape: LocalDateTime,
        mapItem: LocalDateTime,
        mapItemType: LocalDateTime,
        carModel: LocalDateTime,
    )
}
