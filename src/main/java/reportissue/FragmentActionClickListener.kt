/*
 * Click handler whose behaviour is picked by an integer type: 0 closes the report-issue activity
 * from its dialog, and any other value restarts sending the device verification code.
 */
package reportissue

import android.view.View
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.kotlin.addTo
import pl.calnenex.carsharing.ui.reportIssue.ReportIssueActivity
import pl.calnenex.carsharing.ui.reportIssue.ReportIssueDialog
import verification.DeviceVerificationFragment
import verification.BookingPresenter
import verification.VerificationPresenter
import verification.VerificationSuccessCallback

class FragmentActionClickListener(
    val fragment: Fragment,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (fragment as ReportIssueDialog).run {
                    (activity as ReportIssueActivity).finish()
                }
            }

            else -> {
                (fragment as DeviceVerificationFragment).run {
                    // Clears the entered code and disables resending before the request, so the
                    // user cannot trigger a second resend while one is in flight.
                    with(presenter as BookingPresenter) {
                        view?.run {
                            clearCodeInput()
                            setResendEnabled(false)
                        }
                        // On success the verification callback runs; on failure ReportIssueLambda
                        // kind 1 enables resending again and shows the notification dialog. The
                        // subscription joins the presenter's disposables so it is disposed with
                        // them.
                        logic.resendCode(
                            view,
                            VerificationSuccessCallback(this),
                            ReportIssueLambda(this, 1)
                        )
                            .addTo(disposables)
                    }
                }

            }
        }

    }
}
