/*
 * Mutable holder for an optional save time and byte arrays keyed by string.
 */
package pl.calnenex.carsharing.data.common.carDrawableStore

data class MapDrawables(
    var lastDrawableSaveTime: Long?,
    var drawables: Map<String, ByteArray> = mutableMapOf()
)
