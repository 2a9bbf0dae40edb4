/*
 * Builds, on each get call, a Single that either requests a zone price for the owner's reserved
 * car or short-circuits. The reservation, coordinates and map state are read when get runs, not
 * when the supplier is made. The result is typed as Any.
 */
package app.reservation2

import app.errormap.FailureException
import app.errormap.ReservationFailureCategory
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier
import pl.calnenex.carsharing.data.api.map.CityZone

class ZonePriceSupplier(
    private val owner: ReservationManager2,
    private val checkEnded: Boolean) : Supplier<Any> {
    override fun get(): Any {
        // Coordinates are read before the null check so that one snapshot of the reservation is
        // used throughout.
        val reservation = owner.reservation
        val lat = reservation?.reservedCar?.latitude
        val lng = reservation?.reservedCar?.longitude

        // With no reservation, the Single fails with an Unknown failure.
        return if (reservation != null) {
            // checkEnded false skips the price lookup entirely and succeeds with Unit.
            if (!checkEnded) {
                Single.just(Unit)
            } else {
                if (reservation.isRentalNotEnded) {
                    // Both coordinates must be known. The zone id is the map view state's type, or
                    // null when that type is the AUTOMATIC zone id. Errors in the price stream
                    // become Unit through ErrorToUnitMapper instead of failing.
                    if (lat != null && lng != null) {
                        owner.mapViewState
                            .takeIf { it.type != CityZone.AUTOMATIC.id }
                            ?.type
                            .let { id ->
                                owner.zoneRequest.getPriceForZone(id, lat, lng)
                            }
                            .flatMap(PaymentPriceMapper)
                            .onErrorReturn(ErrorToUnitMapper)
                    } else {
                        // A rental that has not ended but has no car position fails with Unknown
                        // rather than requesting a price.
                        Single.error<Unit>(FailureException(ReservationFailureCategory.Unknown))
                    }
                } else {
                    // The rental has already ended, so no price is requested.
                    Single.just(Unit)
                }
            }
        } else {
            Single.error<Unit>(FailureException(ReservationFailureCategory.Unknown))
        }
    }
}
