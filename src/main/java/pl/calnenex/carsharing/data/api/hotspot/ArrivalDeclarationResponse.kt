/*
 * Pairs an optional list of hexes with an optional confirmation flag, and either may be null.
 */
package pl.calnenex.carsharing.data.api.hotspot

class ArrivalDeclarationResponse(
    val hexes: List<Hex>?,
    val isConfirmed: Boolean?
)
