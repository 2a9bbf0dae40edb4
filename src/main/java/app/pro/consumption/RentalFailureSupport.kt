package app.pro.consumption

import app.reservation2.ReservationManager
import app.resources.MapViewState
import app.errormap.Failure
import app.maintenance.DialogHost

/** The map stops animating the rented vehicle's marker when [isScooterRental] is false. */
fun MapViewState.setAnimated(isScooterRental: Boolean) = setAnimated(animated = isScooterRental)

/** A failure another part of the app reports itself: the rental state is read again. */
fun ReservationManager.handleDelegatedFailure() = refreshState()

/** Waits until the car has finished resuming the scooter ride. */
fun ReservationManager.startResumingScooterRide(
    view: DialogHost?,
    onSuccess: () -> Unit,
    onError: (Failure) -> Unit
) = awaitRentalStart(view, onSuccess, onError)
