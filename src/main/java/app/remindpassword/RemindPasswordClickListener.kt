/*
 * Routes a button click by its action code to one of three screens, each time casting the stored
 * fragment to the expected type and reading its presenter. For the remind password screen it logs
 * the submit, checks the typed email against the platform email pattern and either marks the input
 * invalid or starts the generate-password request with success and error callbacks. The other two
 * branches only forward an event to their bound view and do nothing if no view is attached.
 */
package app.remindpassword

import android.view.View
import app.maintenance.BaseScreenFragment
import app.pro.consumption.CarRentalFragment
import app.pro.consumption.RentalPresenter
import app.pro.consumption.RentalView
import io.reactivex.rxjava3.kotlin.addTo as plusTo
import ui.maintenance.servicePicker.ServicePickerFragment
import ui.maintenance.servicePicker.ServicePickerPresenter
import ui.maintenance.servicePicker.ServicePickerView
import android.util.Patterns
import pl.calnenex.carsharing.data.api.remindPassword.GeneratePasswordRequestData
import pl.calnenex.carsharing.ui.main.ReservationAction
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceEvent

// Shared click listener: action 0 serves the remind password screen, 1 the car rental screen, anything else the service picker.
class RemindPasswordClickListener(
    val target: BaseScreenFragment,
    val action: Int
) : View.OnClickListener {

    /**
     * The target must match the action: a fragment of another type makes the cast in the chosen
     * branch throw ClassCastException.
     */
    override fun onClick(view: View) {
        val t = target
        when (action) {
            0 -> {
                val e: RemindPasswordFragment = t as RemindPasswordFragment
                val p = e.mPresenter
                p.analytics.logRemindPasswordSubmit()
                var valid = false
                val pattern = Patterns.EMAIL_ADDRESS
                if (pattern != null && pattern.matcher(p.email).matches()) {
                    valid = true
                } else {
                    val v = p.view as RemindPasswordView?
                    if (v != null) v.showInvalidEmailError()
                }
                if (valid) {
                    // The request returns a Disposable that is added to the presenter's
                    // disposables, so it is disposed along with them.
                    p.remindRequest.generatePassword(
                        GeneratePasswordRequestData(p.email),
                        p.view,
                        PasswordChangeSuccessCallback(p),
                        ErrorCallback(p)
                    ).plusTo(p.disposables)
                }
                return
            }
            1 -> {
                val e: CarRentalFragment = t as CarRentalFragment
                val p = e.mPresenter as RentalPresenter
                val mv = p.view as RentalView?
                if (mv != null) {
                    // The Vin action carries the presenter's vehicle VIN and reservation id as
                    // they are at click time.
                    mv.dispatch(ReservationAction.Vin(p.vehicleVin, p.reservationId))
                }
                return
            }
            else -> {
                val e: ServicePickerFragment = t as ServicePickerFragment
                val p = e.presenter as ServicePickerPresenter
                val mv = p.view as ServicePickerView?
                if (mv != null) mv.dispatch(MaintenanceEvent.Ready(0))
                return
            }
        }
    }
}
