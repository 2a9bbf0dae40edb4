/*
 * Shows the message after a vehicle is closed, with an optional app rating block. onContentReady
 * wires the buttons, binds the injected RateAppPresenter as both view and router, and reads the
 * reservation id and vehicle type from the arguments that newInstance sets. The presenter and its
 * callbacks then call back into the RateAppView and RateAppListener methods here to lock buttons,
 * open the survey or store review, and dismiss.
 */
package app.soldevo

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.core.CardsView
import app.maintenance.InjectedDialogFragment
import app.maintenance.viewBinding
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.api.rateApp.RateAppType
import pl.calnenex.carsharing.databinding.DialogCarClosedBinding
import pl.calnenex.carsharing.ui.base.BaseActivity
import pl.express.traficar.R
import app.carsharing.support.hide
import app.carsharing.support.show
import hilt.fragment.view.RateAppSurveyFragment

@AndroidEntryPoint
class CarClosedDialog: InjectedDialogFragment(), RateAppView, RateAppListener {
    override val layoutId = R.layout.dialog_car_closed

    override fun injectInto(component: CardsView) = component.injectCarClosedDialog(this)

    private val binding by viewBinding(DialogCarClosedBinding::bind)

    @Inject
    lateinit var presenter: RateAppPresenter

    override fun getTheme(): Int = R.style.DialogWhiteTheme

    override fun setupObservers() {}

    override fun isFullScreen(): Boolean = false

    override fun onContentReady() {
        // The close (X) closes the dialog, as its OK does (the map's own back would leave the app).
        binding.closeBtn.setOnClickListener { dismissAllowingStateLoss() }
        binding.carClosedDialogBtn.setOnClickListener { dismissAllowingStateLoss() }
        with(binding) {
            // Each rating button hides the other one, so only the chosen answer stays on screen
            // while its request runs.
            rateAppPositive.setOnClick(RateGoodAction(this@CarClosedDialog, this))
            rateAppNegative.setOnClick {
                presenter.submitRating(RateAppType.BAD)
                rateAppPositive.hide()
            }
        }
        presenter.bindView(this)
        // setRouter runs after bindView, so the showRateDialog call inside
        // RateAppPresenter.bindView only reaches this dialog if it was already the router.
        presenter.setRouter(this)
        // The safe casts turn a missing or mistyped argument into null. For example,
        // newInstance(null, SCOOTER) gives scooter texts, a hidden rating block and a visible OK
        // button.
        val reservationId = arguments?.get("RESERVATION_ID") as? Long
        val vehicleType = arguments?.get("VEHICLE_TYPE") as? VehicleType
        presenter.reservationId = reservationId
        if (vehicleType == VehicleType.SCOOTER) presenter.view?.showScooterTexts()
        presenter.view?.setRateAppVisible(reservationId != null)
        presenter.view?.setCloseButtonVisible(reservationId == null)
    }

    override fun onContentDestroyed() {}

    override fun onRateAppDismissed() {
        dismissAllowingStateLoss()
    }

    override fun showRateAppSuggestion() {
        binding.rateAppSuggestion.show()
    }

    /**
     * The survey goes on the parent fragment manager because this dialog dismisses itself right
     * after. A null id skips the survey and only dismisses.
     */
    override fun showSurvey(reservationId: Long?) {
        reservationId?.let {
            RateAppSurveyFragment().apply {
                arguments = bundleOf("RESERVATION_ID" to it)
                show(this@CarClosedDialog.parentFragmentManager, "RateAppSurveyDialog")
            }
        }
        dismissAllowingStateLoss()
    }

    /**
     * The dialog closes only when the review callback runs. If the host activity is not a
     * BaseActivity, nothing happens.
     */
    override fun showRateDialog() {
        (activity as? BaseActivity)?.requestAppReview {
            dismissAllowingStateLoss()
        }
    }

    /**
     * closeBtn is locked with the rating buttons while a rating is pending, but carClosedDialogBtn
     * is not touched.
     */
    override fun setRateButtonsEnabled(enabled: Boolean) {
        with(binding) {
            closeBtn.isEnabled = enabled
            rateAppPositive.isEnabled = enabled
            rateAppNegative.isEnabled = enabled
        }
    }

    override fun setCloseButtonVisible(visible: Boolean) {
        binding.carClosedDialogBtn.isVisible = visible
    }

    override fun showScooterTexts() {
        binding.carClosedTitleTv.text = getString(R.string.car_closed_title_scooter)
        binding.carClosedSubtitleTv.text = getString(R.string.car_closed_description_scooter)
    }

    override fun setRateAppVisible(visible: Boolean) {
        binding.run {
            rateApp.isVisible = visible
            rateAppTitle.isVisible = visible
        }
    }

    companion object {
        /**
         * These keys must match the ones read in onContentReady.
         */
        fun newInstance(reservationId: Long?, vehicleType: VehicleType) =
            CarClosedDialog().apply {
                arguments = bundleOf(
                    "RESERVATION_ID" to reservationId,
                    "VEHICLE_TYPE" to vehicleType
                )
            }
    }
}
