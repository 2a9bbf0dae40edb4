/*
 * Carries one address as text, which may be null.
 */
package pl.calnenex.carsharing.data.api.hotspot

class AddressResponse(
    val address: String?
)
