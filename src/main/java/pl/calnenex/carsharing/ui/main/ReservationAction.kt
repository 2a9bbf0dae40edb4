/*
 * Reservation lifecycle events posted as UserEvent subtypes, from start and acceptance through
 * pause, extension, end and return, plus help, history, payment and package screens. Data-free
 * steps are singleton objects; steps that need an id, a vin, a location or a message are classes
 * carrying them. FailureRelay posts Failure right after MainAction.Reset.
 */
package pl.calnenex.carsharing.ui.main

import app.callbacks.UserEvent
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.calnenex.carsharing.data.common.maps.LatLng

sealed class ReservationAction : UserEvent() {
    object Start : ReservationAction()
    /**
     * The type is written with its full package because the nested class's own name, Failure,
     * would otherwise shadow the imported type.
     */
    class Failure(val failure: app.errormap.Failure) : ReservationAction()
    object Retry : ReservationAction()
    class Cancel(val reservationId: Long) : ReservationAction() {
        /**
         * Fixed per instance, so every Cancel event reports the same reason regardless of its
         * reservation id.
         */
        val cancelReason = "cancel"
    }
    object Accept : ReservationAction()
    class ToCarRoute(val toCarLatLng: LatLng) : ReservationAction()
    object Stop : ReservationAction()
    class Message(val message: String?) : ReservationAction()
    /**
     * Mileage may be null while the vin is always present.
     */
    class Vin(val vin: String, val mileage: Long?) : ReservationAction()
    class Package(val packageId: Long, val packageType: PackageType, val price: Long?) : ReservationAction()
    object Extend : ReservationAction()
    object Pause : ReservationAction()
    object Resume : ReservationAction()
    object End : ReservationAction()
    class Notice(val message: String?) : ReservationAction()
    object Finish : ReservationAction()
    /**
     * Empty and ChangePayment are field-less classes, so two instances are never equal and
     * matching must use is.
     */
    class Empty : ReservationAction()
    object Return : ReservationAction()
    object OpenHelp : ReservationAction()
    object ShowDetails : ReservationAction()
    object Refresh : ReservationAction()
    object RefreshAndExpand : ReservationAction()
    class ConfirmCancel(val reservationId: Long) : ReservationAction()
    class ChangePayment : ReservationAction()
    object TopUp : ReservationAction()
    object OpenHistory : ReservationAction()
    /**
     * The package id is optional, so the package list can be shown for a vehicle without one
     * preselected.
     */
    class ShowPackages(val vehicleId: Long, val packageId: Long?) : ReservationAction()
}
