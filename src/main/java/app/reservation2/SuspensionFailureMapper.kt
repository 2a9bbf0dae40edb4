/*
 * Turns each SuspensionData into a Completable. It decides from the status already stored on the
 * view model rather than from the emitted data, such as the status SuspensionStatusConsumer kind 0
 * records.
 */
package app.reservation2

import app.errormap.FailureException
import app.errormap.ReservationFailureCategory
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.completable.CompletableError
import pl.calnenex.carsharing.util.api.rental.SuspensionData
import pl.calnenex.carsharing.util.api.rental.SuspensionStatus

class SuspensionFailureMapper(
    private val viewModel: ReservationManager2,
) : Function<SuspensionData, Any> {
    override fun apply(it: SuspensionData): Any {
        // FAILED yields a FailureException with the Suspended category; every other status, null
        // included, takes the else branch.
        return if (viewModel.suspensionStatus == SuspensionStatus.FAILED) {
            CompletableError(FailureException(ReservationFailureCategory.Suspended))
        } else {
            // A shared instance that completes at once without error.
            CompletableEmpty.INSTANCE
        }
    }
}
