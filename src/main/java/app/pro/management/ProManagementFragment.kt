/*
 * Shows the pro services screen with refueling, cleaning and relocation items plus an orlenItem
 * entry, and acts as both view and router for a SolveToPresenter. onViewReady hands the fragment
 * to the presenter and wires clicks that read the presenter's per-service states to pick a
 * destination. onResume fills those states, either from discount arguments or by loading the
 * reserved car's services through solveToLogic. The show, hide and description methods below
 * implement ProManagementView and restyle single items. Presenter subscriptions are disposed in
 * onStopCleanup.
 */
package app.pro.management

import android.view.View
import app.maintenance.viewBinding
import databinding.FragmentManagementProConsumentBinding
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.pro.SolveToServiceState
import pl.calnenex.carsharing.ui.pro.CleaningDestination
import pl.calnenex.carsharing.ui.pro.ProAction
import pl.calnenex.carsharing.ui.pro.ProActivity
import pl.calnenex.carsharing.ui.pro.RefuelingDestination
import pl.calnenex.carsharing.ui.pro.RelocationDestination
import pl.calnenex.carsharing.util.views.ButtonWithBadgeView
import pl.express.traficar.R
import io.reactivex.rxjava3.kotlin.addTo
import app.carsharing.support.formatDiscount
import app.carsharing.support.hide
import app.carsharing.support.show

class ProManagementFragment: ContentHiltFragment(), ProManagementView {

//  Layout
    private val layoutResId: Int = R.layout.fragment_management_pro_consument

    val binding: FragmentManagementProConsumentBinding by viewBinding(FragmentManagementProConsumentBinding::bind)

//  Presentation
    @Inject
    lateinit var presenter: SolveToPresenter

//  Lifecycle
    override fun onViewReady() {
        // Set before the listeners, since they and onResume call navigate and the description
        // setters through presenter.view, which skips those calls while it is null.
        presenter.view = this
        presenter.router = this

        binding.apply {

            actionButton.setOnClickListener {
                presenter.onActionButtonClick()
            }

//          Opens the screen matching the refueling service state
            refuelingItem.setOnClick {
                // The state is read on each click, not when wired, so it reflects whatever was
                // last set; null, which onResume sets for a service without a discount, makes the
                // click do nothing.
                when (presenter.fuelingState) {
                    // isRentalNotEnded is nullable, and an unknown value counts as false for the
                    // offer.
                    SolveToServiceState.INIT ->
                        presenter.view?.navigate(RefuelingDestination.Offer(presenter.isRentalNotEnded ?: false))
                    // In progress splits on hasActiveService: true opens the ongoing screen and
                    // false the order screen, both with true passed.
                    SolveToServiceState.IN_PROGRESS ->
                        if (presenter.hasActiveService) {
                            presenter.view?.navigate(RefuelingDestination.Ongoing(true))
                        } else {
                            presenter.view?.navigate(RefuelingDestination.Order(true))
                        }
                    SolveToServiceState.DONE ->
                        presenter.view?.navigate(RefuelingDestination.Summary)
                    null -> Unit
                }
            }

//          Opens the screen matching the cleaning service state
            cleaningItem.setOnClick {
                // Same mapping as refueling, using cleaningState and the cleaning destinations.
                when (presenter.cleaningState) {
                    SolveToServiceState.INIT ->
                        presenter.view?.navigate(CleaningDestination.Offer(presenter.isRentalNotEnded ?: false))
                    SolveToServiceState.IN_PROGRESS ->
                        if (presenter.hasActiveService) {
                            presenter.view?.navigate(CleaningDestination.Ongoing(true))
                        } else {
                            presenter.view?.navigate(CleaningDestination.Order(true))
                        }
                    SolveToServiceState.DONE ->
                        presenter.view?.navigate(CleaningDestination.Summary)
                    null -> Unit
                }
            }

//          Opens the screen matching the relocation service state
            relocationItem.setOnClick {
                // Only INIT opens the offer; IN_PROGRESS, DONE and null all open the summary, so
                // unlike the other two items a null state still navigates.
                when (presenter.relocationState) {
                    SolveToServiceState.INIT ->
                        presenter.view?.navigate(RelocationDestination.Offer(presenter.isRentalNotEnded ?: false))
                    else ->
                        presenter.view?.navigate(RelocationDestination.Summary)
                }
            }

            orlenItem.setOnClick {
                // Builds a ProStateUpdateLambda around this fragment and invokes it at once, on
                // every click.
                ProStateUpdateLambda(this@ProManagementFragment)()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? ProActivity)?.setToolbarTitle(getString(R.string.pro_management_title))

        // as? Double gives null for a missing key or for a value of any other type, such as an
        // Int, and null counts as no discount.
        val refuelingDiscount = arguments?.get("REFUELING_DISCOUNT") as? Double
        val cleaningDiscount = arguments?.get("CLEANING_DISCOUNT") as? Double
        val relocationDiscount = arguments?.get("RELOCATION_DISCOUNT") as? Double

//      Without discounts passed in, they are loaded for the reserved car
        if (refuelingDiscount == null && cleaningDiscount == null && relocationDiscount == null) {
            val reservationRepository = presenter.rentalLogic
            val vin = reservationRepository.reservation?.reservedCar?.vin
            // With no reserved car no request is made, and the three service states keep their
            // previous values.
            if (vin != null) {
                // The subscription joins presenter.disposables, so onStopCleanup cancels a pending
                // load; the results are handed to ProServicesLoadedLambda and IgnoreResultLambda.
                presenter.solveToLogic
                    .getCarSupport(vin, presenter.view, ProServicesLoadedLambda(presenter), IgnoreResultLambda)
                    .addTo(presenter.disposables)
            }
            // Set even without a vin, and false when there is no reservation; the early return
            // skips the state assignments and the updateButtons call below.
            presenter.isRentalNotEnded = reservationRepository.reservation?.isRentalNotEnded() ?: false
            return
        }

        // With discount arguments the rental flag is always false, so every Offer destination
        // opens with false.
        presenter.isRentalNotEnded = false
        // Each service with a discount gets its description and INIT, and one without gets null.
        // Example: if only REFUELING_DISCOUNT is set, fuelingState is INIT and the other two are
        // null, so the cleaning click does nothing and the relocation click opens its summary.
        presenter.fuelingState = if (refuelingDiscount != null) {
            presenter.view?.setRefuelingDescription(formatDiscount(refuelingDiscount))
            SolveToServiceState.INIT
        } else {
            null
        }
        presenter.cleaningState = if (cleaningDiscount != null) {
            presenter.view?.setCleaningDescription(formatDiscount(cleaningDiscount))
            SolveToServiceState.INIT
        } else {
            null
        }
        presenter.relocationState = if (relocationDiscount != null) {
            presenter.view?.setRelocationDescription(formatDiscount(relocationDiscount))
            SolveToServiceState.INIT
        } else {
            null
        }
        // Runs after all three states are set, so the buttons see the final combination.
        presenter.updateButtons()
    }

    override fun releaseResources() {
        presenter.release()
    }

    override fun onStopCleanup() {
        // Disposes presenter subscriptions, including a getCarSupport load that onResume started
        // and that has not finished.
        presenter.disposeAll()
    }

    override fun getLayoutResId(): Int {
        return layoutResId
    }

    companion object {}

//  View
    override fun hideRefuelingItem() {
        binding.refuelingItem.hide()
    }

    /**
     * Enabling also sets the primary style and the badge, while disableOrlenItem only disables the
     * item and leaves style and badge as they were.
     */
    override fun enableOrlenItem(label: String) {
        binding.orlenItem.apply {

            setItemEnabled(true)
            setButtonType(ButtonWithBadgeView.ButtonType.PRIMARY)
            setBadgeLabel(label)
        }
    }

    override fun showCleaningPrimary(label: String) {
        binding.cleaningItem.apply {

            show()
            setButtonType(ButtonWithBadgeView.ButtonType.PRIMARY)
            // Inside apply, this.binding is the item's own binding, not the fragment's; the
            // primary style also hides the button icon, and the secondary and default methods do
            // not touch it.
            this.binding.button.binding.icon.visibility = View.GONE
            setBadgeLabel(label)
        }
    }

    override fun showCleaningSecondary(label: String) {
        binding.cleaningItem.apply {

            show()
            setButtonType(ButtonWithBadgeView.ButtonType.ACCENT)
            setBadgeLabel(label)
        }
    }

    override fun showRefuelingPrimary(label: String) {
        binding.refuelingItem.apply {

            show()
            setButtonType(ButtonWithBadgeView.ButtonType.PRIMARY)
            this.binding.button.binding.icon.visibility = View.GONE
            setBadgeLabel(label)
        }
    }

    override fun showRefuelingSecondary(label: String) {
        binding.refuelingItem.apply {

            show()
            setButtonType(ButtonWithBadgeView.ButtonType.ACCENT)
            setBadgeLabel(label)
        }
    }

    override fun showRefuelingDefault(label: String) {
        binding.refuelingItem.apply {

            show()
            setButtonType(ButtonWithBadgeView.ButtonType.GREY)
            setBadgeLabel(label)
        }
    }

    override fun showRelocationItem(label: String) {
        binding.relocationItem.apply {

            show()
            setButtonType(ButtonWithBadgeView.ButtonType.GREY)
            setBadgeLabel(label)
        }

        // The relocationItems container is shown along with the item, while hideRelocationItems
        // hides only that container and not relocationItem itself.
        binding.relocationItems.show()
    }

    override fun showRelocationSecondary(label: String) {
        binding.relocationItem.apply {

            show()
            setButtonType(ButtonWithBadgeView.ButtonType.ACCENT)
            setBadgeLabel(label)
        }

        binding.relocationItems.show()
    }

    override fun showCleaningDefault(label: String) {
        binding.cleaningItem.apply {

            show()
            setButtonType(ButtonWithBadgeView.ButtonType.GREY)
            setBadgeLabel(label)
        }
    }

//  Description
    override fun setRelocationDescription(discount: String) {
        // All three description setters fill the same pro_management_action_subtitle string with a
        // discount that is already formatted.
        binding.relocationItem.setDescription(
            getString(R.string.pro_management_action_subtitle, discount)
        )
    }

    override fun setRefuelingDescription(discount: String) {
        binding.refuelingItem.setDescription(
            getString(R.string.pro_management_action_subtitle, discount)
        )
    }

    override fun disableOrlenItem() {
        binding.orlenItem.setItemEnabled(false)
    }

    override fun enableOrlenSecondary(label: String) {
        binding.orlenItem.apply {

            setItemEnabled(true)
            setButtonType(ButtonWithBadgeView.ButtonType.ACCENT)
            setBadgeLabel(label)
        }
    }

    override fun setCleaningDescription(discount: String) {
        binding.cleaningItem.setDescription(getString(
            R.string.pro_management_action_subtitle, discount
        ))
    }

    override fun hideCleaningItem() {
        binding.cleaningItem.hide()
    }

    override fun hideRelocationItems() {
        binding.relocationItems.hide()
    }

    /**
     * Relocating opens the relocation summary; Idle opens the offer, as the relocation item does.
     */
    override fun handleAction(action: ProAction) {
        when (action) {
            ProAction.Relocating -> navigate(RelocationDestination.Summary)
            ProAction.Idle -> navigate(RelocationDestination.Offer(presenter.isRentalNotEnded ?: false))
        }
    }
}
