/*
 * Shows a generated PIN sheet with the vehicle's PIN, mileage and spaced registration number, and
 * optionally a subtitle and an info block about fueling or cleaning. newInstance stores the inputs
 * in arguments. setupScreen reads them back, binds this fragment to the presenter as view and
 * router, and pushes each value through the presenter's view. The sheet is added over the activity
 * content and removed again, and its button finishes the hosting activity.
 */
package app.ui.pin

import pl.calnenex.carsharing.ui.base.BaseFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.carsharing.support.buildInfo
import app.carsharing.support.show
import app.maintenance.BottomSheetHost
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.calnenex.carsharing.databinding.FragmentPinGeneratedBinding
import pl.express.traficar.R
import app.maintenance.viewBinding

@AndroidEntryPoint
class PinFragment : BaseFragment(), PinView, BottomSheetHost {

    @Inject
    lateinit var presenter: PinPresenter

    override val layoutRes = R.layout.fragment_pin_generated
    override fun getTheme(): Int = R.style.DialogGreyTheme
    /**
     * The sheet covers the screen without the shared toolbar.
     */
    override val shouldShowToolbar = false
    val binding by viewBinding(FragmentPinGeneratedBinding::bind)

    override fun showInfo(info: String) {
        binding.infoLayout.show()
        binding.infoText.text = info
    }

    override fun showVehicleInfo(pin: String, mileage: String, regNumber: String) {
        binding.apply {
            code.text = pin
            this.mileage.text = mileage
            this.regNumber.text = regNumber
        }
    }

    override fun showSubtitle(text: String) {
        binding.subtitle.text = text
    }

    override fun onRetry() {
        presenter.release()
    }

    override fun setupScreen() {
        // Binding must come first, because every display call below goes through presenter.view.
        presenter.bindView(this)
        presenter.setRouter(this)
        val pin = arguments?.getString(PIN).orEmpty()
        // Vehicle data is shown only while a reservation exists; a missing odometer reading is
        // formatted as 0.
        presenter.rentalLogic.reservation?.let { reservation ->
            val mileage = presenter.resourceProvider.getFormattedString(
                R.string.car_rental_distance, presenter.solveToLogic.getOdometer() ?: 0
            )
            // Separates the last five characters of the registration number with a space
            val registrationNumber = reservation.registrationNumber.run {
                "${dropLast(5)} ${takeLast(5)}"
            }
            presenter.view?.showVehicleInfo(pin, mileage, registrationNumber)
        }
        val showFueling = arguments?.getBoolean(SHOW_FUELING) ?: false
        val showCleaning = arguments?.getBoolean(SHOW_CLEANING) ?: false
        // Cleaning takes precedence over fueling when both are set; with neither set, no subtitle
        // is shown.
        val subtitleResId = when {
            showCleaning -> R.string.generated_pin_subtitle_cleaning
            showFueling -> R.string.generated_pin_subtitle_fueling
            else -> null
        }
        subtitleResId?.let { presenter.view?.showSubtitle(presenter.resourceProvider.getString(it)) }
        // The info block lists whichever of fueling and cleaning are set, and stays hidden when
        // both are false.
        if (showFueling || showCleaning) {
            presenter.view?.showInfo(
                buildInfo(resourceProvider = presenter.resourceProvider, showFueling, showCleaning)
            )
        }
        // Closes the whole hosting activity, not just this sheet.
        binding.greyButton.setOnClickListener { requireActivity().finish() }
    }

    override fun onScreenStop() {
        // Cancels the presenter's pending subscriptions when the screen stops.
        presenter.disposeAll()
    }

    /**
     * Shows this sheet over the activity's content under [tag], allowing state loss as a dialog's
     * show does; [dismissIfShowing] removes it again.
     */
    fun showFragment(fragmentManager: FragmentManager, tag: String?) {
        fragmentManager.beginTransaction().add(android.R.id.content, this, tag).commitAllowingStateLoss()
    }

    /** Removes this sheet while it is added, allowing state loss as a dialog's dismiss does. */
    override fun dismissIfShowing() {
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        /**
         * Argument keys shared by newInstance and setupScreen; a missing flag reads as false.
         */
        private const val PIN = "PIN"
        private const val SHOW_FUELING = "SHOW_FUELING"
        private const val SHOW_CLEANING = "SHOW_CLEANING"

        @JvmStatic
        fun newInstance(pin: String, showFueling: Boolean, showCleaning: Boolean) = PinFragment().apply {
            arguments = bundleOf(PIN to pin, SHOW_FUELING to showFueling, SHOW_CLEANING to showCleaning)
        }
    }
}
