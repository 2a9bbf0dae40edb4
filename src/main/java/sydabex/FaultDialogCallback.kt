/*
 * The kind value decides how both the argument and the owner are cast. Kind 0 expects a Pair and a
 * FaultDialogFragment. Any other kind expects a Failure and a CarMaintenancePresenter. A mismatch
 * in either cast throws ClassCastException.
 */
package sydabex

import android.app.Activity
import android.content.Intent
import app.seltevel.CarMaintenancePresenter
import app.errormap.Failure
import pl.express.traficar.R

class FaultDialogCallback(private val owner: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Scanned QR code handed back to the fault dialog
                val result = p1 as Pair<*, *>
                val qrCode = result.second as String
                val fragment = owner as FaultDialogFragment
                fragment.mPresenter.router?.openFaultWithQrCode(qrCode)
                // Marks the hosting activity's result as OK once the fault screen has been
                // requested.
                fragment.requireActivity().setResult(Activity.RESULT_OK, Intent())
            }
            else -> {
                // Failure reported to the car maintenance view
                val failure = p1 as Failure
                (owner as CarMaintenancePresenter).view?.showWarningRes(R.string.driver_fetch_no_cars_available_error)
            }
        }
    }
}
