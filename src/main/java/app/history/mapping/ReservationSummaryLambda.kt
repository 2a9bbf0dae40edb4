/*
 * Runs one of two actions chosen by scheme. Scheme 0 reads the argument as a
 * ReservationSummaryResponse and passes a ReservationSummary to a SummaryCallbackLambda receiver.
 * Any other scheme reads it as VehicleInfoData and shows it on a CarMapPresenter's view. If the
 * receiver or argument type does not match the scheme, a cast throws.
 */
package app.history.mapping

import app.callbacks.SummaryCallbackLambda
import app.carinfo.CarMapPresenter
import pl.calnenex.carsharing.data.api.car.VehicleInfoData
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.api.reservation.ReservationSummaryResponse
import pl.calnenex.carsharing.data.common.ReservationSummary
import pl.express.traficar.R
import java.time.LocalDateTime

class ReservationSummaryLambda(
    val receive: Any,
    val scheme: Int,
) : Function1<Any, Unit>{
    override fun invoke(t: Any) {
        when (scheme) {
            0 -> {
                // Missing fields get defaults: 0 for the id and numbers, the current time for both
                // dates, empty text for locations and model, and CAR for the type.
                val data = t as ReservationSummaryResponse
                (receive as SummaryCallbackLambda).invoke(
                    ReservationSummary(
                        data.reservationId ?: 0L,
                        data.reservationStartDate ?: LocalDateTime.now(),
                        data.reservationEndDate ?: LocalDateTime.now(),
                        data.startLocation ?: "",
                        data.endLocation ?: "",
                        data.price ?: 0.0,
                        data.carModel ?: "",
                        data.vehicleType ?: VehicleType.CAR,
                        data.discount ?: 0.0,
                        data.kilometers ?: 0.0,
                        data.timeInMinutes ?: 0.0,
                    )
                )
            }

            else -> {
                // After the cast, receive is smart-cast to CarMapPresenter, which gives access to
                // resourceProvider; nothing is shown while view is null.
                val data = t as VehicleInfoData
                (receive as CarMapPresenter).view?.showVehicle(
                    data.vehicleName,
                    data.regNumber,
                    data.vehiclePictureUrl,
                    receive.resourceProvider.getFormattedString(R.string.car_info_km, data.range),
                    data.carParkingLocation
                )
            }
        }
    }
}
