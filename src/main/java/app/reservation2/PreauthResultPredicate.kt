/*
 * A stateless singleton that is true only for SUCCESS or FAILED preauth statuses. Any other
 * status, null included, gives false.
 */
package app.reservation2

import io.reactivex.rxjava3.functions.Predicate
import pl.calnenex.carsharing.data.api.reservation.RentalPreauthResponse
import pl.calnenex.carsharing.data.api.reservation.RentalPreauthStatus

object PreauthResultPredicate : Predicate<RentalPreauthResponse> {
    override fun test(response: RentalPreauthResponse): Boolean {
        return response.status == RentalPreauthStatus.SUCCESS ||
            response.status == RentalPreauthStatus.FAILED
    }
}
