/*
 * Shows a bottom sheet that asks the user to finish registration. Its text is chosen from the
 * vehicle type and verification status passed in the arguments. initView passes this fragment to
 * the presenter as both view and router, picks a display state, logs analytics, and wires up the
 * sheet and its buttons. The action button calls the presenter's router, and each open method here
 * only emits a main event. Hiding the sheet emits MainAction.Dismissed.
 */
package app.registration

import app.carsharing.support.hide
import app.carsharing.support.show
import app.format.BottomSheetSetup
import app.maintenance.ScreenPresenter
import app.maintenance.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.CarAction
import pl.calnenex.carsharing.data.api.account.ProfileAction
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.databinding.FragmentBeforeRegistrationSheetBinding
import pl.calnenex.carsharing.ui.main.MainAction
import pl.calnenex.carsharing.ui.main.MainCarEvent
import pl.express.traficar.R

/**
 * Bottom Sheet prompting user to proceed with account registration.
 * **/
class BeforeRegistrationSheetFragment : BaseRegistrationSheet(), RegistrationView,
    RegistrationNavigator {

    @Inject
    lateinit var mPresenter: RegistrationPresenter

    /**
     * This is the same presenter seen as a RegistrationContract. dismissSheet casts it back to
     * ScreenPresenter so it can be released.
     */
    private val presenterContract: RegistrationContract
        get() = mPresenter

    private val binding by viewBinding(FragmentBeforeRegistrationSheetBinding::bind)

    override val layoutId = R.layout.fragment_before_registration_sheet

    private var vehicleType = VehicleType.CAR

    /**
     * Set only in initView; reading it earlier throws because it is lateinit.
     */
    private lateinit var requiredActions : CarAction

    override fun initView() {
        mPresenter.bindView(this)
        mPresenter.setRouter(this)

        // as? gives null for a missing key or a value of another type, so the elvis falls back to
        // CAR here and to NONE below.
        vehicleType = arguments?.get("vehicleType") as? VehicleType ?: VehicleType.CAR
        // The vehicle VIN is read but not used here
        arguments?.getString("vehicleVin")
        requiredActions = arguments?.get("VERIFICATION_STATUS") as? CarAction ?: CarAction.NONE

        vehicleType.also { vehicleType ->
            requiredActions.also { verificationStatus ->

                mPresenter.view?.openSheet()

                mPresenter.analyticsManager.also {
                    // Scooters ignore the verification status. Only the scooter state and the
                    // plain car state log a shown event; the verification and verifying states log
                    // nothing.
                    when (vehicleType) {
                        VehicleType.SCOOTER -> {
                            mPresenter.view?.showScooterState()
                            it.logScooterSheetShown()
                        }
                        else -> {
                            when (verificationStatus) {
                                CarAction.VERIFY_ACCOUNT -> {
                                    mPresenter.view?.showVerificationState()
                                }
                                CarAction.WAITING_FOR_VERIFICATION -> {
                                    mPresenter.view?.showVerifyingState()
                                }
                                else -> {
                                    it.logCarSheetShown()
                                    mPresenter.view?.showCarState()
                                }
                            }
                        }
                    }
                }

            }
        }

        // setupBottomSheet returns the behaviour, which is stored in the inherited
        // bottomSheetBehavior. It is made hideable so that swiping down can reach STATE_HIDDEN and
        // trigger the dismissal event.
        BottomSheetSetup.setupBottomSheet(
            binding.notRegisteredSheet,
            onStateChanged = { newState ->
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mPresenter.view?.emitMainEvent(MainAction.Dismissed)
                }
            }
        ).also {
            bottomSheetBehavior = it
            bottomSheetBehavior.isHideable = true
            bottomSheetBehavior.isDraggable = true
        }

        setupBottomSheetView(binding.notRegisteredSheet)

        binding.apply {
            // The destination comes from the account's profile or car action at click time, not
            // from the status read in initView. Only vehicleType is taken from the arguments.
            actionButton.setOnClickListener {
                mPresenter.accountLogic.also {
                    mPresenter.analyticsManager.also { analytics ->
                        when (vehicleType) {
                            VehicleType.SCOOTER -> {
                                analytics.logScooterSheetButtonClicked()
                                // For scooters, only a missing credit card is handled separately;
                                // every other profile action opens profile setup.
                                when (it.getProfileAction()) {
                                    ProfileAction.INSERT_CREDIT_CARD -> mPresenter.router?.openPaymentSetup()
                                    else -> mPresenter.router?.openProfileSetup()
                                }
                            }
                            else -> {
                                analytics.logCarSheetButtonClicked()
                                // Any other car action, NONE included, falls back to profile
                                // setup.
                                when (it.getCarAction()) {
                                    CarAction.VERIFY_ACCOUNT -> mPresenter.router?.openVerifyAccount()
                                    CarAction.INSERT_CREDIT_CARD -> mPresenter.router?.openPaymentSetup()
                                    CarAction.FILL_DRIVING_DATA -> mPresenter.router?.openDrivingData()
                                    CarAction.UPLOAD_DRIVING_LICENSE_PHOTO -> mPresenter.router?.openLicenseUpload()
                                    else -> mPresenter.router?.openProfileSetup()
                                }
                            }
                        }
                    }
                }
            }

            backButton.setOnClickListener {
                collapse()
            }
        }
    }

    /**
     * Each navigator method emits one main event and does no navigation itself. This is the only
     * one that emits a MainCarEvent instead of a MainAction.
     */
    override fun openVerifyAccount() {
        emitMainEvent(MainCarEvent.Unlocking)
    }

    override fun openPaymentSetup() {
        emitMainEvent(MainAction.Opened)
    }

    override fun openLicenseUpload() {
        emitMainEvent(MainAction.Shown)
    }

    override fun openDrivingData() {
        emitMainEvent(MainAction.Tapped)
    }

    override fun openProfileSetup() {
        emitMainEvent(MainAction.Searching)
    }

    /**
     * This is the only state that hides the action button and shows back, which collapses the
     * sheet.
     */
    override fun showVerifyingState() {
        binding.apply {
            title.text = getString(R.string.before_registration_sheet_cars_title_with_verifying)
            subtitle.text = getString(R.string.before_registration_sheet_cars_subtitle_with_verification)
            actionButton.hide()
            backButton.show()
        }
    }

    override fun showCarState() {
        binding.apply {
            title.text = getString(R.string.before_registration_sheet_cars_title)
            subtitle.text = getString(R.string.before_registration_sheet_cars_subtitle)
            actionButton.text = getString(R.string.before_registration_sheet_cars_button)
            actionButton.show()
            backButton.hide()
        }
    }

    /**
     * Differs from showCarState only in its title.
     */
    override fun showVerificationState() {
        binding.apply {
            title.text = getString(R.string.before_registration_sheet_cars_title_with_verification)
            subtitle.text = getString(R.string.before_registration_sheet_cars_subtitle)
            actionButton.text = getString(R.string.before_registration_sheet_cars_button)
            actionButton.show()
            backButton.hide()
        }
    }

    /**
     * Uses the car button label for scooters as well.
     */
    override fun showScooterState() {
        binding.apply {
            title.text = getString(R.string.before_registration_sheet_scooters_title)
            subtitle.text = getString(R.string.before_registration_sheet_scooters_subtitle)
            actionButton.text = getString(R.string.before_registration_sheet_cars_button)
            actionButton.show()
            backButton.hide()
        }
    }

    /**
     * This releases the presenter rather than hiding the sheet. The cast succeeds because the
     * contract is the injected RegistrationPresenter, which is a ScreenPresenter.
     */
    override fun dismissSheet() {
        (presenterContract as ScreenPresenter<*, *>).release()
    }

    override fun releaseView() {}

    companion object
}
