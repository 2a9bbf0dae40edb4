package app.reservation2

import app.errormap.FailureException
import app.errormap.ReservationFailureCategory
import util.function.d_2
import pl.calnenex.carsharing.util.api.rental.SuspensionData
import pl.calnenex.carsharing.util.api.rental.SuspensionStatus
import ua.e_2

/**
 * Decides from the suspension status stored on viewModel, never from the SuspensionData passed in.
 */
class SuspensionFailureMapper(
    private val viewModel: ReservationManager2,
) : d_2<SuspensionData, Any> {
    override fun apply(it: SuspensionData): Any {
        // FAILED yields a FailureException with the SUSPENSION category; every other status, null
        // included, takes the else branch.
        return if (viewModel.suspensionStatus == SuspensionStatus.FAILED) {
            e_2(FailureException(ReservationFailureCategory.SUSPENSION.failure))
        } else {
            ua.d_2.a
        }
    }
}
