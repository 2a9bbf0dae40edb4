package location

import com.google.android.gms.location.LocationSettingsResponse
import app.errormap.Failure
import maintenance.CarMaintenancePresenter
import pl.express.traficar.R
import app.belrerio.SwitchRentalPresenter
import io.reactivex.rxjava3.core.CompletableEmitter

/**
 * Type 0 needs a CompletableEmitter owner and a LocationSettingsResponse, type 1 a SwitchRentalPresenter and
 * a Throwable, any other a CarMaintenancePresenter and a Failure. A mismatch throws
 * ClassCastException.
 */
class LocationSettingsHandler(
    private val owner: Any,
    private val type: Int
) : (Any) -> Unit {
    override fun invoke(response: Any) {
        when(type) {
            0 -> {
                val error = response as LocationSettingsResponse
                with(owner as CompletableEmitter) {
                    onComplete()
                }
            }
            1 -> {
                val error = response as Throwable
                with(owner as SwitchRentalPresenter) {
                    showSwitchSuccess("")
                }
            }
            else -> {
                val error = response as Failure
                with(owner as CarMaintenancePresenter) {
                    view?.showInfoRes(R.string.car_maintenance_photo_delete_error)
                }
            }
        }
    }
}
