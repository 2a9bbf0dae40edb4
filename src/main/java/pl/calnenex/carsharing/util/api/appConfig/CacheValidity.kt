/*
 * Holds one LocalDateTime per cached data kind, as returned by the cache config endpoint.
 */
package pl.calnenex.carsharing.util.api.appConfig

import java.time.LocalDateTime

data class CacheValidity(
    val carModel: LocalDateTime,
    val mapItem: LocalDateTime,
    val mapItemType: LocalDateTime,
    val shape: LocalDateTime,
    val zone: LocalDateTime
)
