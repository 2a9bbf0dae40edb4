/*
 * Holds the form state shared by every regulations listener, along with the analytics, payments
 * and resource services they reach through it.
 */
package ui.regulations

import app.analytics.AnalyticsRegistrationManager
import app.maintenance.DialogHost
import app.maintenance.ScreenPresenter
import app.resources.ResourceProvider
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.RegulationsModel
import pl.calnenex.carsharing.util.api.payments.PaymentsRequestImp

class RegulationsVerificationPresenter @Inject constructor(
        val analyticsManager: AnalyticsRegistrationManager,
        val paymentsRequest: PaymentsRequestImp,
        val resourceProvider: ResourceProvider
) : ScreenPresenter<RegulationsVerificationView, Any>(), FragmentSubcomponent {
    /**
     * There is one model per presenter. Listeners change it in place, and submit passes this same
     * instance on.
     */
    val regulations: RegulationsModel = RegulationsModel()

    override fun bindView(view: DialogHost) {
        // Calls super.setView rather than setView, so each bind tracks the screen once, not twice.
        super.setView(view as RegulationsVerificationView)
        analyticsManager.trackRegulationsScreen()
    }

    override fun setView(view: RegulationsVerificationView) {
        super.setView(view)
        analyticsManager.trackRegulationsScreen()
    }
}
