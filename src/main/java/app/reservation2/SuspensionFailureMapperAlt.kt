/*
 * Applies the same check as SuspensionFailureMapper, but the error wraps the failure taken from
 * the SUSPENSION category.
 */
package app.reservation2

import app.errormap.FailureException
import app.errormap.ReservationFailureCategory
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.completable.CompletableError
import pl.calnenex.carsharing.util.api.rental.SuspensionData
import pl.calnenex.carsharing.util.api.rental.SuspensionStatus

class SuspensionFailureMapperAlt(
    private val viewModel: ReservationManager2,
) : Function<SuspensionData, Any> {
    override fun apply(it: SuspensionData): Any {
        // Only FAILED yields an error, while null or any other status completes at once.
        return if (viewModel.suspensionStatus == SuspensionStatus.FAILED) {
            CompletableError(FailureException(ReservationFailureCategory.SUSPENSION.failure))
        } else {
            CompletableEmpty.INSTANCE
        }
    }
}
