/*
 * Wraps optional hex info together with an optional flag telling whether the user has proposed a
 * hex.
 */
package pl.calnenex.carsharing.data.api.hotspot

class HexInfoResponse(
    val hexInfo: HexInfo?,
    val userHasProposedHex: Boolean?
)
