package account.delete

import app.finalgrade.RideSummaryPresenter
import businesstrip.BusinessTripPresenter
import pl.calnenex.carsharing.data.main.FinalGradeItem
import pl.express.traficar.R

/**
 * Kind 1 takes a failed business trip request: a BusinessTripPresenter target shows the
 * add-ride error, whatever the failure. Any other kind takes a loaded final grade and hands it
 * to a RideSummaryPresenter target. A target of the wrong type throws ClassCastException.
 */
class AccountDeclarationHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            1 -> (target as BusinessTripPresenter).view?.showInfo(R.string.error_add_business_ride)
            else -> (target as RideSummaryPresenter).showSummary(result as FinalGradeItem?)
        }
    }
}
