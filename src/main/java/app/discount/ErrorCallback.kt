/*
 * Handles a rejected discount code: it re-enables submit, shows either a field error or an error
 * dialog, and records the rejection together with the code.
 */
package app.discount

import app.errormap.Failure
import app.errormap.LocationIntentState
import app.errormap.PromotionState
import app.errormap.SessionFailureCategory
import app.maintenance.DialogHost.BaseViewDialogs
import pl.express.traficar.R

class ErrorCallback(
    private val presenter: DiscountPresenter,
    private val entered: String
) : (Failure) -> Unit {
    override fun invoke(p1: Failure) {
        presenter.view?.enableSubmit()
        var isInvalid: Boolean
        // Five listed failures plus ForbiddenFailure count as an invalid code; for example,
        // DiscountNotFound gives true through the else branch, ForbiddenFailure gives true through
        // the comparison, and RmsBonusUsed gives false.
        if (p1 != PromotionState.RmsBonusInvalid
            && p1 != PromotionState.DiscountNotFound
            && p1 != PromotionState.PriceListNotFound
            && p1 != LocationIntentState.LocationPermissionMissing
            && p1 != SessionFailureCategory.Other
        ) {
            isInvalid = p1 == Failure.ForbiddenFailure
        } else {
            isInvalid = true
        }

        val resourceProvider = presenter.resourceProvider
        val view = presenter.view
        when {
            isInvalid -> view?.showCodeError(resourceProvider.getString(R.string.promotion_bonus_invalid))
            p1 == PromotionState.RmsBonusUsed -> view?.showCodeError(resourceProvider.getString((R.string.promotion_bonus_used)))
            else -> {
                // Any failure that is neither invalid nor RmsBonusUsed gets a generic error dialog
                // instead of a field error.
                view?.apply {
                    BaseViewDialogs.showErrorDialog(this, R.string.promotion_error_header, R.string.error_internal_server_description)
                }
            }
        }
        presenter.analyticsManager.trackDiscountCodeRejected(entered)
    }

}
