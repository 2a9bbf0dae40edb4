package app.ui.views

import app.maintenance.Presenter
import app.businesstrip2.BusinessTripLogic
import app.maintenance.DialogHost
import app.maintenance.BasePresenter
import io.reactivex.rxjava3.kotlin.addTo
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripRequest
import pl.calnenex.carsharing.ui.businessTrip.BusinessTripEvent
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
) : BasePresenter<PricePackageView, ProgressView>(), Presenter {

    var destination: String? = null
    var justification: String? = null
    var isDestinationSet = false
    var isJustificationSet = false
    var isPlanValid = false
    var durationType: Int? = null
    var switchAccount: SwitchAccount = SwitchAccount.USER_DATA_COMPLETED

    var packageType: PackageType? = null

    /** Set by the screen from its arguments: opened inside the business flow, and editing a trip. */
    var isInternalFlow = true
    var isEditingFlow = false
    var canRentPrivately = false

    /** The connection row of a private trip: the user connects a private account in settings. */
    fun onConnectAccountClicked() {
        view?.openAccountSwitching()
    }

    /**
     * Stores the typed destination and justification in the trip draft, then goes on like the
     * business trip's submit: to the order summary in the internal flow, a new trip outside it,
     * else (editing) an update of the trip being edited.
     */
    fun onConfirmClicked(destination: String, justification: String) {
        businessTripLogic.setDestinationName(destination)
        businessTripLogic.setNote(justification)
        when {
            isInternalFlow -> view?.sendEvent(
                BusinessTripEvent.OrderSummaryEvent(durationType != 0, false, false)
            )
            !isEditingFlow -> {
                (view as DialogHost?)?.showLoader(null, null)
                businessTripLogic.submitBusinessTrip(
                    view, durationType == 1, ShowReservationEditedDialogAction(this)
                ) { (view as DialogHost?)?.dismissLoader() }.addTo(disposables)
            }
            else -> {
                val startDate = businessTripLogic.getStartDate() ?: return
                val endDate = businessTripLogic.getEndDate() ?: return
                val trip = businessTripLogic.getCurrentTrip() ?: return
                (view as DialogHost?)?.showLoader(null, null)
                businessTripLogic.updateBusinessTrip(
                    BusinessTripRequest(startDate, endDate, justification, destination),
                    trip.id,
                    view,
                    ShowReservationEditedDialogAction(this)
                ) { (view as DialogHost?)?.dismissLoader() }.addTo(disposables)
            }
        }
    }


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
