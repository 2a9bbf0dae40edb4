/*
 * Handles the resend button. Action 0 casts the fragment to the verification dialog and asks the
 * account service to resend the email; any other action posts a period picker event on the
 * reservation summary.
 */
package app.emailverification

import android.view.View
import androidx.fragment.app.Fragment
import app.businesstrip3.ReservationSummaryFragment
import io.reactivex.rxjava3.kotlin.addTo
import pl.calnenex.carsharing.ui.businessTrip.BusinessTripEvent

class EmailResendClickListener(val fragment: Fragment, val action: Int) : View.OnClickListener{


    override fun onClick(v: View?) {
        when(action){
            0 -> {
                val dialog = fragment as EmailVerificationDialog
                val presenter = dialog.mPresenter
                // A missing MAIL argument sends an empty address. On success, ShowCheckEmailAction
                // switches the dialog to its check-email content.
                val email = dialog.arguments?.getString("MAIL") ?: ""
                presenter.accountLogic.resendVerificationEmail(email, presenter.view, ShowCheckEmailAction(presenter)).also { it.addTo(presenter.disposables) }
            }
            else -> {
                fragment as ReservationSummaryFragment
                fragment.postEvent(BusinessTripEvent.PeriodPickerEvent(false, true))
            }
        }
    }
}
