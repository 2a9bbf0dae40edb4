/*
 * Runs each scooter maintenance request from ScooterMaintenanceRequest and ties it to the UI.
 * Every method builds the same chain. The request's Completable is moved to the main thread, and
 * the optional DialogHost is told when the work starts and ends. completeWithFailure then sends
 * the result to the success or failure callback.
 */
package pl.calnenex.carsharing.util.api.maintenance.scooterMaintenance

import app.errormap.Failure
import app.errormap.completeWithFailure
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import app.maintenance.DialogHost

class ScooterMaintenanceLogicImpl(private val scooterMaintenanceRequest: ScooterMaintenanceRequest) : ScooterMaintenanceLogic {

    override fun openBatteryFlap(view: DialogHost?, vehicleVin: String, onSuccessCallback: () -> Unit, onFailure: (Failure) -> Unit): Disposable {
        // observeOn only moves the completion and error signals, and the callbacks after them, to
        // the main thread. The request still runs on the scheduler set in
        // ScooterMaintenanceRequestImpl.
        return scooterMaintenanceRequest.openBatteryFlap(vehicleVin)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // doOnSubscribe runs on the thread that subscribes, as soon as the chain is
                // subscribed and before the request finishes. When view is null, every UI call is
                // skipped.
                view?.showRetry()
            }
            .doOnTerminate {
                // doOnTerminate runs on completion or error before those signals go downstream, so
                // finishFlow comes before the callbacks. It does not run if the Disposable is
                // disposed first.
                view?.finishFlow()
            }.completeWithFailure(view, onSuccessCallback, onFailure)
    }

    override fun startScooterRelocation(vin: String, view: DialogHost?, onSuccessCallback: () -> Unit, onErrorCallback: (Failure) -> Unit): Disposable {
        // Same chain as openBatteryFlap. Only the request and the callback name differ.
        return scooterMaintenanceRequest.startScooterRelocation(vin)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.showRetry()
            }
            .doOnTerminate {
                view?.finishFlow()
            }.completeWithFailure(view, onSuccessCallback, onErrorCallback)
    }

    override fun finishScooterRelocation(vin: String, view: DialogHost?, onSuccessCallback: () -> Unit, onErrorCallback: (Failure) -> Unit): Disposable {
        // Same chain again, for ending a relocation.
        return scooterMaintenanceRequest.finishScooterRelocation(vin)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.showRetry()
            }
            .doOnTerminate {
                view?.finishFlow()
            }.completeWithFailure(view, onSuccessCallback, onErrorCallback)
    }
}
