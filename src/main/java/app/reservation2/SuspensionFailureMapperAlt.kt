package app.reservation2

import app.errormap.FailureException
import app.errormap.ReservationFailureCategory
import util.function.d_2
import pl.calnenex.carsharing.util.api.rental.SuspensionData
import pl.calnenex.carsharing.util.api.rental.SuspensionStatus
import ua.e_2

/**
 * Same rule as SuspensionFailureMapper: only a stored FAILED status yields the SUSPENSION failure.
 */
class SuspensionFailureMapperAlt(
    private val viewModel: ReservationManager2,
) : d_2<SuspensionData, Any> {
    override fun apply(it: SuspensionData): Any {
        return if (viewModel.suspensionStatus == SuspensionStatus.FAILED) {
            e_2(FailureException(ReservationFailureCategory.SUSPENSION.failure))
        } else {
            ua.d_2.a
        }
    }
}
