/*
 * Ignores each item and passes it only while the presenter's stored reservation has an IN_PROGRESS
 * car operation; a null reservation fails the test.
 */
package app.reservation2

import io.reactivex.rxjava3.functions.Predicate
import pl.calnenex.carsharing.data.common.CarOperationStatus

class InProgressOperationFilter(private val presenter: ReservationManager2) : Predicate<Any> {

    override fun test(it: Any): Boolean {
        return presenter.reservation?.carOperationStatus == CarOperationStatus.IN_PROGRESS
    }
}
