/*
 * Builds map data for a single reservation. It holds one cluster item at the reservation's
 * coordinates, with standard and clicked pins for its model and model type. It also sets an empty
 * car list, no nearest car and clustering off. Nothing is read from the car response pipeline;
 * only the owner's drawable store and resource provider are used.
 */
package app.carlist

import java.util.concurrent.Callable
import pl.calnenex.carsharing.data.api.reservation.VehicleReservation
import pl.calnenex.carsharing.data.common.MarkerType
import pl.calnenex.carsharing.data.common.maps.CarCluster
import pl.calnenex.carsharing.data.common.maps.CarClusterItem
import pl.calnenex.carsharing.data.common.maps.CarsWithNearest
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.express.traficar.R

class ReservationClusterCallable(private val reservation: VehicleReservation, private val owner: CarListRepository): Callable<CarsWithNearest> {


    override fun call(): CarsWithNearest {
        // Both coordinates must be present; with either missing there is no item, so the returned
        // map is empty.
        val reservationCars = if (reservation.lat != null && reservation.lon != null) {
            CarClusterItem(
                LatLng(reservation.lat!!, reservation.lon!!),
                reservation.carModelId,
                reservation.carModelTypeId.toLong(),
                MarkerType.Car(null, reservation.carModelTypeId.toLong()),
                owner.mapDrawableStore.getPinStandardCar(
                    reservation.carModelId,
                    if(reservation.prosumerSupport.discountAmountTotal == 0.0) null else owner.resourceProvider.getFormattedStringWithArg(R.string.discount_on_pin, reservation.prosumerSupport.discountAmountTotal?.toInt().toString()),
                    reservation.carModelTypeId.toLong()),
                owner.mapDrawableStore.getPinStandardCarClicked(
                    reservation.carModelId,
                    if(reservation.prosumerSupport.discountAmountTotal == 0.0) null else owner.resourceProvider.getFormattedStringWithArg(R.string.discount_on_pin, reservation.prosumerSupport.discountAmountTotal?.toInt().toString()),
                    reservation.carModelTypeId.toLong()),
                null,
                null,
                pos = 0
            )
        } else null

        // The single map entry is keyed by the reservation's marker type, and its pin is chosen by
        // the reservation's model type. Without a marker item the map is empty.
        return CarsWithNearest(
            cars = emptyList(),
            sortedCarMap = if (reservationCars == null) emptyMap() else mapOf(
                reservationCars.markerType!! to CarCluster(
                    carClusterItemList = listOf(reservationCars),
                    carClusterIcon = owner.mapDrawableStore.getClusterCarPin(reservationCars.carModelTypeId)
                )
            ),
            nearestCar = null,
            shouldClusterCars = false
        )
    }
}
