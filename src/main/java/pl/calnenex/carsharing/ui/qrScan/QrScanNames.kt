package pl.calnenex.carsharing.ui.qrScan

import app.maintenance.Presenter
import app.errormap.Failure
import app.maintenance.DialogHost
import app.reservation2.ReservationManager
import io.reactivex.rxjava3.disposables.Disposable
import pl.calnenex.carsharing.data.api.reservation.VehicleReservation

/** The scanner's presenter as the screen exposes it. */
typealias QrScanPresenterContract = Presenter

/** The rental in progress, if any. */
val ReservationManager.activeReservation: VehicleReservation?
    get() = getVehicleReservation()

/** Starts a rental of the vehicle with the scanned code. */
fun ReservationManager.rentByQrCode(
    qrCode: String,
    view: DialogHost?,
    onStarted: () -> Unit,
    onError: (Failure) -> Unit
): Disposable = startRentalFromCode(qrCode, view, onStarted, onError)
