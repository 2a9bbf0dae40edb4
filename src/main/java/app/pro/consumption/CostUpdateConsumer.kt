/*
 * Receives a predicted reservation cost through RxJava and pushes its figures into the rental
 * presenter's view. When every checked cost field is null, it hides the panel and shows the map.
 * Otherwise it decides whether the panel stays or the reservation moves to a
 * PreparationTimeHandler, and then formats the prices, the distance or driving time, and the
 * package payment into the view. It also writes shared state back onto the presenter: the
 * empty-field text, the private-rental flag and the first-load flag. Nothing happens while the
 * presenter has no view.
 */
package app.pro.consumption

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import pl.calnenex.carsharing.data.api.car.PackagePriceList
import pl.calnenex.carsharing.data.api.car.PricePackageVersion
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.calnenex.carsharing.data.api.reservation.PredictedReservationCost
import pl.express.traficar.R
import io.reactivex.rxjava3.functions.Consumer

/**
 * The presenter is read for its view, rentalLogic, resourceProvider and vehicleType, and written
 * for emptyFieldText, isPrivateRental and isFirstLoad.
 */
class CostUpdateConsumer<T : Any>(rentalPresenter: RentalPresenter) : Consumer<T> {
    @JvmField
    val presenter: RentalPresenter = rentalPresenter

    override fun accept(t: T) {
        // An item that is not a PredictedReservationCost fails here with a ClassCastException.
        val cost: PredictedReservationCost = t as PredictedReservationCost
        val view = presenter.view
        // With no view attached, the whole update is dropped, including hideLoading.
        if (view != null) {
            val priceList: PackagePriceList? = presenter.rentalLogic.getVehicleReservation()?.priceList
            // Uses the first package version. A null or empty list gives null here.
            val version: PricePackageVersion? = priceList?.priceListPackageVersion?.firstOrNull()
            presenter.view?.hideLoading()
            // When all twelve of these fields are null, the update counts as having no cost. The
            // driving, drivingPrice and stopDayUnitPrice fields are not part of this check.
            if (cost.km == null && cost.stopTime == null && cost.minutes == null && cost.holdTime == null && cost.kmPrice == null && cost.stopPrice == null && cost.startPrice == null && cost.holdPrice == null && cost.price == null && cost.packageNextPaymentDay == null && cost.packagePrice == null && cost.packageType == null) {
                view.hidePanel()
                view.showMap()
            } else {
                // A reservation that started more than two minutes ago hides the panel. For
                // example, with a start at 10:00 and now 10:03, 10:02 is before now, so the panel
                // is hidden. A missing reservation or start date yields null rather than true and
                // falls through to the next check.
                if (presenter.rentalLogic.getVehicleReservation()?.reservationStartDate?.plusMinutes(
                        2
                    )?.isBefore(LocalDateTime.now()) == true
                ) {
                    view.hidePanel()
                } else if (cost.minutes != null && cost.km != null) {
                    cost.minutes?.let {
                        cost.km?.let { it2 ->
                            if (it < 2 && it2 <= 2) {
                                presenter.rentalLogic.setReservationStatus(
                                    PreparationTimeHandler(
                                        presenter,
                                    ),
                                )
                            } else {
                                view.hidePanel()
                            }
                        }
                    }
                } else {
                    view.hidePanel()
                }
                // A missing stopDayUnitPrice is formatted as 0.
                presenter.emptyFieldText = (
                        presenter.resourceProvider.getFormattedString(
                            R.string.car_info_pln_per_stop_minute,
                            cost.stopDayUnitPrice ?: 0,
                        )
                        )
                val km = cost.km
                // A null or zero km makes this false.
                presenter.isPrivateRental = km != null && km > 0
                // The first package version's periodHours, when present, is passed to showError.
                version?.let {
                    it.periodHours?.let { it1 ->
                        presenter.view?.showError(
                            it1,
                        )
                    }
                }
                // A null or zero stop price skips showAddress entirely.
                cost.stopPrice
                    ?.takeIf { it != 0.0 }
                    ?.let {
                        view.showAddress(
                            presenter.resourceProvider.getFormattedString(
                                R.string.car_rental_cost,
                                it,
                            ),
                        )
                    }
                val payment: Double
                // A null packageType also differs from STANDARD, so it takes the package branch.
                payment = if (cost.packageType != PackageType.STANDARD) {
                    val packageNextPaymentDay = cost.packageNextPaymentDay
                    if (packageNextPaymentDay != null) {
                        val format = DateTimeFormatter.ofPattern("HH:mm, dd.MM.yyyy")
                        view.showPrice(packageNextPaymentDay.format(format))
                    } else {
                        // An empty string clears the next-payment label when the package has no
                        // next payment day.
                        view.showPrice("")
                    }
                    // The payment is the package price for non-standard packages and the start
                    // price for standard ones, each defaulting to 0.0.
                    cost.packagePrice ?: 0.0
                } else {
                    cost.startPrice ?: 0.0
                }
                view.showDuration(
                    presenter.resourceProvider
                        .getFormattedString(
                            R.string.car_rental_cost,
                            cost.price ?: 0.0,
                        ),
                )
                // Scooters show driving time and other vehicles show distance; both default to 0.
                view.showTitle(
                    if (presenter.vehicleType == VehicleType.SCOOTER) {
                        presenter.resourceProvider
                            .getFormattedString(
                                R.string.car_rental_time,
                                cost.driving ?: 0,
                            )
                    } else {
                        presenter.resourceProvider
                            .getFormattedString(
                                R.string.car_rental_distance,
                                cost.km ?: 0,
                            )
                    },
                )

                // The four amounts are the payment, the driving or km price, the stop price and
                // the hold price, each shown as 0.0 when null.
                view.showRentalDetails(
                    presenter.resourceProvider
                        .getFormattedString(
                            R.string.car_rental_cost,
                            payment,
                        ),
                    if (presenter.vehicleType == VehicleType.SCOOTER) {
                        presenter.resourceProvider
                            .getFormattedString(
                                R.string.car_rental_cost,
                                cost.drivingPrice ?: 0.0,
                            )
                    } else {
                        presenter.resourceProvider
                            .getFormattedString(
                                R.string.car_rental_cost,
                                cost.kmPrice ?: 0.0,
                            )
                    },
                    presenter.resourceProvider
                        .getFormattedString(
                            R.string.car_rental_cost,
                            cost.stopPrice ?: 0.0,
                        ),
                    presenter.resourceProvider
                        .getFormattedString(
                            R.string.car_rental_cost,
                            cost.holdPrice ?: 0.0,
                        ),
                )

                // The flag is cleared before showing the summary, so only the first non-empty
                // update shows it.
                if (presenter.isFirstLoad) {
                    presenter.isFirstLoad = false
                    view.showRideSummary()
                }
            }
        }
    }
}
