/*
 * Opens the rate-app survey dialog for one reservation.
 */
package pl.calnenex.carsharing.ui.main

import androidx.core.os.bundleOf
import hilt.fragment.view.RateAppSurveyFragment

class RateAppSurveyLambda(private val receiver: MainActivity) : (Long) -> Unit {
    override fun invoke(reservationId: Long) {
        RateAppSurveyFragment()
            .apply {
                // The fragment reads the id under the RESERVATION_ID key. It is then shown on the
                // activity's support fragment manager with the RateAppSurveyDialog tag.
                arguments = bundleOf(Pair("RESERVATION_ID", reservationId))
            }
            .showFragment(
                receiver.supportFragmentManager,
                "RateAppSurveyDialog"
            )
    }

}
