package app.ui.views

import app.maintenance.Presenter
import app.businesstrip2.BusinessTripLogic
import app.maintenance.LegacyBasePresenter
import app.resources.ResourceProvider
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.calnenex.carsharing.data.api.reservation.SwitchAccount

/**
 * Holds the form state that decides whether the business trip can be submitted.
 */
class BusinessTripPresenter @Inject constructor(
    val businessTripLogic: BusinessTripLogic,
    val resourceProvider: ResourceProvider
) : LegacyBasePresenter<PricePackageView, ProgressView>(), Presenter {

    var destination: String? = null
    var justification: String? = null
    var isDestinationSet = false
    var isJustificationSet = false
    var isPlanValid = false
    var durationType: Int? = null
    var switchAccount: SwitchAccount = SwitchAccount.USER_DATA_COMPLETED

    var packageType: PackageType? = null


    /**
     * Tab 0 needs a non-empty destination, a non-empty justification and durationType 0. Tab 1
     * needs durationType 1, a package and completed user data. A null durationType fails both.
     */
    fun updateSubmitState() {
        val canSubmitOnTab0 = destination.isNullOrEmpty().not()
                && justification.isNullOrEmpty().not()
                && durationType == 0

        val canSubmitOnTab1 = durationType == 1
                && packageType != null
                && switchAccount == SwitchAccount.USER_DATA_COMPLETED

        // The combined result goes to setLoading.
        view?.setLoading(canSubmitOnTab0 || canSubmitOnTab1)
    }
}
