package app.reservation2

import util.function.e_2
import pl.calnenex.carsharing.data.api.reservation.RentalPreauthResponse
import pl.calnenex.carsharing.data.api.reservation.RentalPreauthStatus

object PreauthResultPredicate : e_2<RentalPreauthResponse> {
    /**
     * Only SUCCESS or FAILED pass; any other status returns false.
     */
    override fun test(response: RentalPreauthResponse): Boolean {
        return response.status == RentalPreauthStatus.SUCCESS ||
            response.status == RentalPreauthStatus.FAILED
    }
}
