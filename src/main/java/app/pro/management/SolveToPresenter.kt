/*
 * Holds the management screen's state for the PIN and three services, and turns that state into
 * view calls. The fields are written from outside, for example by the services-loaded handler.
 * Assigning them redraws nothing, so updateButtons must be called after they change. In
 * updateButtons each service state picks one look: null hides the item, while INIT, IN_PROGRESS
 * and DONE choose a label and a button style.
 */
package app.pro.management

import app.maintenance.LegacyBasePresenter
import pl.calnenex.carsharing.data.common.pro.SolveToServiceState
import pl.express.traficar.R
import app.lanravia.SolveToRepository
import app.reservation2.ReservationManager
import app.resources.ResourceProvider
import pl.calnenex.carsharing.ui.pro.SolveToEvent
import javax.inject.Inject

class SolveToPresenter @Inject constructor(val rentalLogic: ReservationManager,
                                                val resourceProvider: ResourceProvider,
                                                val solveToLogic: SolveToRepository) :
        LegacyBasePresenter<ProManagementView, Any>(), ProManagementContract {

    /**
     * Null means the service was not in the loaded list, so updateButtons hides its item.
     */
    var fuelingState: SolveToServiceState? = null
    var cleaningState: SolveToServiceState? = null
    var relocationState: SolveToServiceState? = null

    /**
     * The services-loaded handler sets this to true only when a PIN is available and the PIN it
     * received is non-blank.
     */
    var pinSet: Boolean = false

    var pinAvailable = false

    var pinRequired: Boolean? = null

    /**
     * updateButtons sets this to true when relocation is in progress and never sets it back to
     * false.
     */
    var relocationInProgress = false

    /**
     * Stays empty unless a PIN was available and a non-null PIN came in.
     */
    var transactionPin: String = ""

    /**
     * Whether the current rental is still running; the services' offers note when it is not.
     * Null until the screen has read it.
     */
    var isRentalNotEnded: Boolean? = null

    /**
     * A service in progress whose PIN is set opens as ongoing; without the PIN it is to be
     * ordered.
     */
    val hasActiveService: Boolean
        get() = pinSet

    /**
     * The management screen's action button opens the history of the member's jobs and savings
     * (ProActivity.showRatingDialog), which nothing else dispatches.
     */
    fun onActionButtonClick() {
        view?.postEvent(SolveToEvent.ShowRatingDialog)
    }

    /**
     * Redraws the PIN item and the three service items from the fields, so calling it again with
     * the same state repeats the same view calls. For example, with pinAvailable true and pinSet
     * false, the PIN item shows the secondary generate button. With pinAvailable false, the PIN
     * item is disabled whatever pinSet holds.
     */
    fun updateButtons() {
        if (pinAvailable) {
            if (pinSet){
                view?.enableOrlenItem(resourceProvider.getString(R.string.pro_management_action_show_button))
            } else if (!pinSet)  {
                view?.enableOrlenSecondary(resourceProvider.getString(R.string.pro_management_action_generate_button))
            }
        } else {
            view?.disableOrlenItem()
        }
        // The null branch makes this when exhaustive over the nullable enum, so every state,
        // including a missing one, maps to exactly one view call.
        when(fuelingState) {
            null -> {
                view?.hideRefuelingItem()
            }
            SolveToServiceState.INIT -> {
                view?.showRefuelingSecondary(resourceProvider.getString(R.string.pro_management_action_init_button))
            }
            SolveToServiceState.IN_PROGRESS -> {
                view?.showRefuelingDefault(resourceProvider.getString(R.string.pro_management_action_in_progress_button))
            }
            SolveToServiceState.DONE -> {
                view?.showRefuelingPrimary(resourceProvider.getString(R.string.pro_management_action_done_button))
            }
        }
        when(cleaningState) {
            null -> {
                view?.hideCleaningItem()
            }
            SolveToServiceState.INIT -> {
                view?.showCleaningSecondary (resourceProvider.getString(R.string.pro_management_action_init_button))
            }
            SolveToServiceState.IN_PROGRESS -> {
                view?.showCleaningDefault(resourceProvider.getString(R.string.pro_management_action_in_progress_button))
            }
            SolveToServiceState.DONE -> {
                view?.showCleaningPrimary(resourceProvider.getString(R.string.pro_management_action_done_button))
            }
        }
        when(relocationState) {
            null -> {
                view?.hideRelocationItems()
            }
            SolveToServiceState.INIT -> {
                view?.showRelocationSecondary(resourceProvider.getString(R.string.pro_management_action_init_button))
            }
            SolveToServiceState.IN_PROGRESS -> {
                // The flag is set before the view call, so it is already true while the item is
                // being shown.
                relocationInProgress = true
                view?.showRelocationItem(resourceProvider.getString(R.string.pro_management_action_in_progress_button))
            }
            // A finished relocation makes no view call, so the relocation item keeps whatever was
            // last drawn.
            SolveToServiceState.DONE -> {
                // nop
            }
        }
    }
}
