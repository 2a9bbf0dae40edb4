/*
 * Drives the professional-services screens: the activity inflates one layout with a single
 * fragment container and swaps a fragment into it each time the presenter calls back through the
 * view and screen interfaces. init must run first, because it registers the activity as the
 * presenter's view and router and then turns the launching intent's extras into the first event
 * the presenter receives. Most screens are ProInfoFragment instances built from a
 * SolveToInfoConfiguration, whose button lambdas send events, job starts or service reloads back
 * to the presenter. Control therefore loops from presenter to activity to fragment and back to the
 * presenter, and the only shared state is the presenter and the container's fragment and back
 * stack.
 */
package pl.calnenex.carsharing.ui.pro

import android.app.Activity
import android.content.Intent

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentContainerView

import app.events.UiEvent
import app.maintenance.EventReceiver
import app.pro.ProgramDetailsFragment
import app.pro.management.ProManagementFragment
import app.photo.ConfirmCleaningFragment
import app.proinfo.ProInfoFragment
import app.ui.binding.MinimalLayoutBinding
import app.ui.binding.ToolbarAppBarBinding
import app.ui.pin.PinFragment
import pro.history.ProHistoryFragment
import pro.lorvadex.EndRentalWarningFragment
import pro.summary.HistorySummaryFragment
import solveto.view.SolveToBaseActivity
import solveto.view.SolveToScreen
import solveto.view.SolveToView
import refuel.pin.PinGenerateFragment
import elrivia.RelocationMapDialog

import javax.inject.Inject

import pl.calnenex.carsharing.data.api.solveto.SolveToActionType
import pl.calnenex.carsharing.data.api.solveto.SolveToProfileRatingRespose
import pl.calnenex.carsharing.data.common.pro.SolveToInfoConfiguration
import pl.calnenex.carsharing.data.common.pro.SolveToServiceType
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.express.traficar.R
import app.solveto.InitProgramFragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import io.reactivex.rxjava3.kotlin.addTo
import androidx.core.os.bundleOf
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

class ProActivity : SolveToBaseActivity(), EventReceiver<UiEvent>, SolveToScreen, SolveToView {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Injected before init runs; init immediately writes view and router onto it, so it must
     * already be set.
     */
    @Inject
    override lateinit var presenter: SolveToPresenter

    // Inflates the layout and verifies that the required child views are present.
    private val binding: MinimalLayoutBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Inflated with no parent and attachToRoot false; the root is later cast to
        // ConstraintLayout and passed to MinimalLayoutBinding.
        val view = layoutInflater.inflate(R.layout.activity_pro_consument, null, false)
        // missingId moves to the guideline only after the container is found, so the exception
        // names the first absent view: no container reports container even when the guideline is
        // also missing.
        var missingId = R.id.container
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.container) != null) {
            missingId = R.id.guideline_horizontal_10
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_horizontal_10) != null) {
                return@lazy MinimalLayoutBinding(view as ConstraintLayout)
            }
        }
        // Thrown lazily, on the first access to binding, not at construction.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * view and router are set before any dispatchEvent below, since the presenter answers those
     * events by calling back into this activity.
     */
    public override fun init() {
        presenter.view = this
        presenter.router = this

        // The toolbar binding is taken from the same root view, recoloured and given a back icon,
        // and then handed to setupToolbar.
        ToolbarAppBarBinding.bind(binding.root).apply {
            toolbarView.apply {
                setBackgroundColor(ContextCompat.getColor(context, R.color.colorSecondaryLight))
                showBackIcon()
            }
        }.run { setupToolbar(this) }

        // apply returns the non-null Bundle, so the elvis branch fires only when the intent has no
        // extras at all. If extras exist but hold none of the keys below, nothing is dispatched.
        intent.extras?.apply {
            // Any null along reservation, car, support details, jobs or VIN, or the absence of a
            // CLEANING job, skips the request with no message. When several jobs match, find takes
            // the first CLEANING job.
            if (getBoolean("OPEN_CLEANING_DETAILS", false)) {
                // The request's Disposable is added to presenter.disposables, so it is cleared
                // together with the presenter's other subscriptions; results go to PinCheckHandler
                // and errors to ErrorRetryHandler.
                presenter.rentalLogic.reservation
                        ?.let { reservation -> reservation.reservedCar }
                        ?.supportDetails
                        ?.serviceJobs
                        ?.find { job -> job.type == SolveToServiceType.CLEANING }
                        ?.vin
                        ?.let { vin ->
                            presenter.solveToLogic.getCarSupport(
                                            vin,
                                            presenter.view,
                                            PinCheckHandler(presenter),
                                            ErrorRetryHandler(presenter)).addTo(presenter.disposables)
                        }
            }

            // The flags are checked independently, so an intent carrying several of them
            // dispatches each event in this order: cleaning request, warning, details, discounts.
            if (getBoolean("OPEN_WARNING", false)) {
                presenter dispatchEvent ProEvent.OpenWarning
            }

            if (getBoolean("OPEN_DETAILS", false)) {
                presenter dispatchEvent ProEvent.OpenDetails
            }

            // One present key is enough to send the event. Each value is read with as? Double, so
            // a missing or non-Double entry becomes null; with only CLEANING_DISCOUNT = 5.0 the
            // event is DiscountEvent(null, 5.0, null).
            if (get("REFUELING_DISCOUNT") != null || get("CLEANING_DISCOUNT") != null || get("RELOCATION_DISCOUNT") != null) {
                presenter dispatchEvent ProEvent.DiscountEvent(
                        get("REFUELING_DISCOUNT") as? Double,
                        get("CLEANING_DISCOUNT") as? Double,
                        get("RELOCATION_DISCOUNT") as? Double)
            }
        } ?: presenter dispatchEvent ProEvent.GeneratePin
    }

    override fun getViewBinding(): ViewBinding = binding

    override fun onViewReady() = presenter.disposeAll()

    override fun onEvent(event: UiEvent) {
        // A SolveToEvent (the details screen's Dismiss after leaving) has its own dispatch; any
        // other UiEvent that is not a ProEvent throws ClassCastException here.
        if (event is SolveToEvent) presenter dispatchEvent event
        else presenter dispatchEvent event as ProEvent
    }

    /**
     * The discounts go into the fragment's arguments under the same three keys init reads from the
     * intent extras; a null discount is stored as a null entry.
     */
    override fun onLocationChanged(refuellingDiscount: Double?, cleaningDiscount: Double?, relocationDiscount: Double?) {
        supportFragmentManager.apply {
            // Clears the whole back stack before the management screen is shown.
            popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            replaceFragment(R.id.container, "ManagementSolveTo", false, ProManagementFragment().apply {
                arguments = bundleOf(
                        "REFUELING_DISCOUNT" to refuellingDiscount,
                        "CLEANING_DISCOUNT" to cleaningDiscount,
                        "RELOCATION_DISCOUNT" to relocationDiscount)
            })
        }
    }

    /**
     * When fullfilled is false, the configuration adds the not-active-rental note; otherwise
     * activeRentalInfo stays null and no note is set. The grey button starts a FUELING job.
     */
    override fun showRefuelingInfo(fullfilled: Boolean) {
        val title = getString(R.string.confirm_init)
        replaceFragment(R.id.container, "ProRefuelingFragment", false, ProInfoFragment.newInstance(
                SolveToInfoConfiguration(
                        titleRes = R.string.pro_refueling_info_title,
                        headerRes = R.string.pro_refueling_info_header,
                        subTitleRes = R.string.pro_refueling_init_info,
                        imageRes = R.drawable.ic_car_pro_refuel,
                        activeRentalInfo = if (!fullfilled) R.string.pro_consument_not_active_rental_info else null,
                        greyButtonLabel = title),
                onNegativeClick = {
                    (presenter as SolveToPresenter)
                            .startJobOfType(SolveToServiceType.FUELING)
                })
        )
    }


    /**
     * On completion the PIN fragment sends GeneratePin again, the same event init sends when the
     * intent has no extras.
     */
    override fun setFlags(pinGenerated: Boolean, pinConfirmed: Boolean) {
        val fragment = PinGenerateFragment.newInstance(pinGenerated, pinConfirmed, false)
        fragment.onCompleteAction = {
            (presenter as SolveToPresenter).dispatchEvent(ProEvent.GeneratePin)
        }
        replaceFragment(R.id.container, "PinGenerateFragment", true, fragment)
    }

    /**
     * Cleaning counterpart of showRefuelingInfo: enabled false adds the not-active-rental note,
     * and the grey button starts a CLEANING job. It reuses the "ProRefuelingFragment" tag shared
     * by the info screens.
     */
    override fun setEnabled(enabled: Boolean) {
        val title = getString(R.string.confirm_init)
        replaceFragment(R.id.container, "ProRefuelingFragment", false, ProInfoFragment.newInstance(
                SolveToInfoConfiguration(
                        titleRes = R.string.pro_cleaning_info_title,
                        headerRes = R.string.pro_cleaning_info_header,
                        subTitleRes = R.string.pro_refueling_init_info,
                        imageRes = R.drawable.ic_car_pro_clear,
                        activeRentalInfo = if (!enabled) R.string.pro_consument_not_active_rental_info else null,
                        greyButtonLabel = title),
                onNegativeClick = {
                    (presenter as SolveToPresenter)
                            .startJobOfType(SolveToServiceType.CLEANING)
                })
        )

    }

    /**
     * Relocation counterpart: active false adds the not-active-rental note, and the grey button
     * starts a RELOCATION job.
     */
    override fun setActive(active: Boolean) {
        val title = getString(R.string.confirm_init)
        replaceFragment(R.id.container, "ProRefuelingFragment", false, ProInfoFragment.newInstance(
                SolveToInfoConfiguration(
                        titleRes = R.string.pro_relocation_info_title,
                        headerRes = R.string.pro_relocation_info_header,
                        subTitleRes = R.string.pro_relocation_info_subtitle,
                        imageRes = R.drawable.ic_car_pro_relocation,
                        activeRentalInfo = if (!active) R.string.pro_consument_not_active_rental_info else null,
                        greyButtonLabel = title),
                onNegativeClick = {
                    (presenter as SolveToPresenter)
                            .startJobOfType(SolveToServiceType.RELOCATION)
                })
        )
    }

    /**
     * No activeRentalInfo is set here; the grey button asks the presenter to show the relocation
     * zone instead of starting a job.
     */
    override fun showRelocationDeclared() {
        val title = getString(R.string.pro_relocation_show_zone)
        replaceFragment(R.id.container, "ProRefuelingFragment", true, ProInfoFragment.newInstance(
                SolveToInfoConfiguration(
                        titleRes = R.string.pro_relocation_info_title_declared,
                        headerRes = R.string.pro_relocation_info_header_declared,
                        subTitleRes = R.string.pro_relocation_info_subtitle_declared,
                        imageRes = R.drawable.ic_car_pro_relocation,
                        greyButtonLabel = title),
                onNegativeClick = {
                    (presenter as SolveToPresenter)
                            .dispatchEvent(ProEvent.ShowRelocationZone)
                })
        )
    }

    /**
     * The single primary button pops one entry from the back stack and sends nothing to the
     * presenter.
     */
    override fun clearFields() {
        val title = getString(R.string.action_back)
        replaceFragment(R.id.container, "ProRefuelingFragment", false, ProInfoFragment.newInstance(
                SolveToInfoConfiguration(
                        titleRes = R.string.pro_refueling_done_title,
                        headerRes = R.string.pro_refueling_info_header_declared,
                        subTitleRes = R.string.pro_refueling_init_info,
                        imageRes = R.drawable.ic_car_pro_refuel,
                        primaryButtonLabel = title),
                onPrimaryClick = {
                    supportFragmentManager.popBackStack()
                })
        )
    }

    /**
     * The active flag is passed straight through as replaceFragment's third argument; the primary
     * button sends Ready and the grey button sends Cancel.
     */
    override fun setRatingVisible(active: Boolean) {
        val title = getString(R.string.show_pin)
        val button = getString(R.string.pro_refueling_confirm_button)
        replaceFragment(R.id.container, "ProRefuelingFragment", active, ProInfoFragment.newInstance(
                SolveToInfoConfiguration(
                        titleRes = R.string.pro_refueling_info_title,
                        headerRes = R.string.pro_refueling_info_header_declared,
                        subTitleRes = R.string.pro_refueling_init_info,
                        imageRes = R.drawable.ic_car_pro_refuel,
                        primaryButtonLabel = title,
                        greyButtonLabel = button),
                onPrimaryClick = {
                    (presenter as SolveToPresenter)
                            .dispatchEvent(ReadyEvent.Ready)
                },
                onNegativeClick = {
                    (presenter as SolveToPresenter)
                            .dispatchEvent(CancelEvent.Cancel)
                })
        )
    }

    override fun setButtonsEnabled(visible: Boolean, generated: Boolean) {
        val title = getString(R.string.pro_cleaning_confirm_button)
        // generated picks both the label and the action: true gives "show PIN" and Ready, false
        // gives "generate PIN" and a service reload. The lambda captures the value from when the
        // screen was built.
        val primaryButton = if (generated) R.string.show_pin else R.string.generate_pin
        replaceFragment(R.id.container, "ProRefuelingFragment", visible, ProInfoFragment.newInstance(
                SolveToInfoConfiguration(
                        titleRes = R.string.pro_cleaning_info_title_declared,
                        headerRes = R.string.pro_cleaning_info_header_declared,
                        subTitleRes = R.string.pro_refueling_init_info_declared,
                        imageRes = R.drawable.ic_car_pro_clear,
                        primaryButtonLabel = getString(primaryButton),
                        greyButtonLabel = title),
                onPrimaryClick = {
                    if (generated) (presenter as SolveToPresenter)
                            .dispatchEvent(ReadyEvent.Ready)
                    else (presenter as SolveToPresenter).loadServicesForCar()
                },
                onNegativeClick = {
                    (presenter as SolveToPresenter)
                            .dispatchEvent(ConfirmEvent.Confirm)
                })
        )
    }

    /**
     * showEmpty and showLoading share a tag; showEmpty passes true to newInstance, while
     * showLoading uses the no-argument constructor.
     */
    override fun showEmpty() {
        replaceFragment(R.id.container, "ConfirmCleaningFragment",
                true, ConfirmCleaningFragment.newInstance(true))
    }

    override fun showLoading() = replaceFragment(R.id.container, "ConfirmCleaningFragment",
            true, ConfirmCleaningFragment())

    /**
     * The root's background is recoloured before the details fragment is shown. The colour stays
     * on the root after later screens replace this one.
     */
    override fun refreshRating() {
        val colorBackground = ContextCompat.getColor(this, R.color.colorBackground)
        binding.root.setBackgroundColor(colorBackground)
        replaceFragment(R.id.container, "ProgramDetailsFragment", false, ProgramDetailsFragment())
    }

    /**
     * Refueling screen after declaration: the primary button reloads the car's services, and the
     * grey button sends Cancel.
     */
    override fun setSwipeEnabled(active: Boolean) {
        val title = getString(R.string.generate_pin)
        val button = getString(R.string.pro_refueling_confirm_button)
        replaceFragment(R.id.container, "ProRefuelingFragment", active, ProInfoFragment.newInstance(
                SolveToInfoConfiguration(
                        titleRes = R.string.pro_refueling_info_title_declared,
                        headerRes = R.string.pro_refueling_info_header_declared,
                        subTitleRes = R.string.pro_refueling_init_info_declared,
                        imageRes = R.drawable.ic_car_pro_refuel,
                        primaryButtonLabel = title,
                        greyButtonLabel = button),
                onPrimaryClick = {
                    (presenter as SolveToPresenter).loadServicesForCar()
                },
                onNegativeClick = {
                    (presenter as SolveToPresenter)
                            .dispatchEvent(CancelEvent.Cancel)
                })
        )
    }

    /**
     * Shares the "BridaVelFragment" tag with the summary screen in onActionResult.
     */
    override fun showRatingDialog() = replaceFragment(R.id.container, "BridaVelFragment", true, ProHistoryFragment())


    /**
     * NEW_TASK together with CLEAR_TASK starts MainActivity as the root of a fresh task, removing
     * this activity and everything beneath it in the old task.
     */
    override fun showSuccess() = startActivity(Intent(this, MainActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    })

    override fun hideProgress() {
        // On close the caller receives RESULT_OK with qrCodeExtras set to true, and the activity
        // then finishes.
        replaceFragment(R.id.container, "EndLorvaDexFragment", false, EndRentalWarningFragment().apply {
            onClose = {
                val intent = Intent()
                intent.putExtra("qrCodeExtras", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
    }

    /**
     * Cleaning screen with one back button that pops a single back-stack entry.
     */
    override fun navigateBack() {
        val confirmTitle = getString(R.string.action_back)
        replaceFragment(R.id.container, "ProRefuelingFragment", true, ProInfoFragment.newInstance(
                SolveToInfoConfiguration(
                        titleRes = R.string.pro_cleaning_info_title,
                        headerRes = R.string.pro_cleaning_info_header_declared,
                        subTitleRes = R.string.pro_refueling_init_info,
                        imageRes = R.drawable.ic_car_pro_clear,
                        primaryButtonLabel = confirmTitle),
                onPrimaryClick = {
                    supportFragmentManager.popBackStack()
                }))
    }

    override fun onCancelClicked() {
        presenter.release()
    }

    /**
     * Same actions as setButtonsEnabled with generated false: the "generate PIN" primary button
     * reloads services, and the grey button sends Confirm.
     */
    override fun setRefreshing(active: Boolean) {
        val title = getString(R.string.pro_cleaning_confirm_button)
        val button = getString(R.string.generate_pin)
        replaceFragment(R.id.container, "ProRefuelingFragment", active, ProInfoFragment.newInstance(
                SolveToInfoConfiguration(
                        titleRes = R.string.pro_cleaning_info_title,
                        headerRes = R.string.pro_cleaning_info_header_declared,
                        subTitleRes = R.string.pro_refueling_init_info,
                        imageRes = R.drawable.ic_car_pro_clear,
                        primaryButtonLabel = button,
                        greyButtonLabel = title),
                onPrimaryClick = {
                    (presenter as SolveToPresenter)
                            .loadServicesForCar()
                },
                onNegativeClick = {
                    (presenter as SolveToPresenter)
                            .dispatchEvent(ConfirmEvent.Confirm)
                })
        )
    }

    /**
     * Shown as a fragment under the "PinGenerateFragment" tag, which setFlags and dismiss also
     * use.
     */
    override fun showMessage(pin: String, pinGenerated: Boolean, pinConfirmned: Boolean) {
        PinFragment
                .newInstance(pin, pinGenerated, pinConfirmned)
                .showFragment(supportFragmentManager, "PinGenerateFragment")
    }

    /**
     * The relocation map dialog is shown under the same "PinGenerateFragment" tag as the PIN
     * screen.
     */
    override fun dismiss() {
        RelocationMapDialog().showFragment(supportFragmentManager, "PinGenerateFragment")
    }

    /**
     * The programme's join dialog, for a new or a still pending application.
     */
    override fun showDialog() {
        InitProgramFragment().showFragment(supportFragmentManager, "InitProgramFragment")
    }

    /**
     * Every error routed here shows the same generic message.
     */
    override fun showError() {
        showInfo(R.string.error_something_went_wrong)
    }

    override fun showRetry4() {
        showRetry()
    }

    /**
     * Loads the car's services again, as the PIN screens' buttons do.
     */
    override fun reload() {
        (presenter as SolveToPresenter).loadServicesForCar()
    }

    /**
     * The three values are the refueling, cleaning and relocation discounts; the management
     * screen shows them.
     */
    override fun showRatings(first: Double?, second: Double?, third: Double?) {
        onLocationChanged(first, second, third)
    }

    /**
     * Pops one back-stack entry, as the info screens' back buttons do.
     */
    override fun goBack() {
        supportFragmentManager.popBackStack()
    }

    /**
     * Both values may be null; they reach the summary fragment only through its arguments, under
     * the keys ACTION_TYPE and RATING_TYPE.
     */
    override fun onActionResult(type: SolveToActionType?, respose: SolveToProfileRatingRespose?) {
        replaceFragment(R.id.container, "BridaVelFragment", true, HistorySummaryFragment().apply {
            arguments = bundleOf("ACTION_TYPE" to type, "RATING_TYPE" to respose)
        })
    }

}
