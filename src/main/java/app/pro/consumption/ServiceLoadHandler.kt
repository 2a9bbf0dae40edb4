/*
 * Applies a loaded SolveToService to the rental screen. It stores whether a program is active,
 * shows price details built from the non-DEFAULT services, and then shows support, unless some
 * service to do is IN_PROGRESS, in which case it shows loading.
 */
package app.pro.consumption

import pl.calnenex.carsharing.data.common.pro.SolveToService
import pl.calnenex.carsharing.data.common.pro.SolveToServiceState
import pl.calnenex.carsharing.data.common.pro.SolveToServiceType
import pl.express.traficar.R

class ServiceLoadHandler(private val presenter: RentalPresenter): (SolveToService) -> Unit {

    override fun invoke(proCons: SolveToService) {
        // This is set first because the status and header pair below reads isCheckingServices.
        presenter.isCheckingServices = proCons.hasActiveProgram
        val servicesToDo = proCons.servicesToDo()
        val validServices = proCons.services.filterNot { it.type == SolveToServiceType.DEFAULT  }
        // The sum is null when it is exactly 0.0; for example, discounts of 5.0 and -5.0 also give
        // null. It is withheld as well while a scooter rental is pending.
        val discount = validServices.sumOf { it.discount }.takeIf { it != 0.0 }
        presenter.view?.let{view ->
            val (statusText, headerText) = if (presenter.isCheckingServices) R.string.check to R.string.pro_header_title_banner else R.string.join to R.string.pro_header_title_banner_to
            view.showPriceDetails(Pair(statusText, headerText),
                    if (presenter.isScooterRentalPending) null else discount,
                    validServices.map { it.type })
        }
        if (servicesToDo.isNullOrEmpty() || !servicesToDo.any { it.state == SolveToServiceState.IN_PROGRESS }) {
            presenter.view?.showSupport()
            return
        }
        presenter.view?.showLoading()
        return
    }
}
