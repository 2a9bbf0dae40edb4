/*
 * Dialog that shows a reservation's summary and lets the user rate it as positive or negative, or
 * close it. initViews binds the fragment to the injected presenter as both view and router. It
 * then copies the reservation id from the SUMMARY argument, logs a rate event, fills the summary
 * rows and wires the three buttons to the rating actions. The presenter and its callbacks drive it
 * back through RateAppView, to toggle buttons and show errors. Through RateAppListener they pass
 * the chosen reservation on or close via the activity's review request.
 */
package rateapp

import app.maintenance.BaseDialogFragment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.carsharing.support.hide
import app.carsharing.support.show
import app.maintenance.viewBinding
import com.google.android.material.progressindicator.LinearProgressIndicator
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import androidx.viewbinding.ViewBindings
import pl.calnenex.carsharing.data.common.ReservationSummary
import app.ui.binding.DualProgressBinding
import pl.calnenex.carsharing.databinding.FragmentRateAppBinding
import app.ui.binding.TwoLabelBinding
import pl.calnenex.carsharing.ui.base.BaseActivity
import pl.calnenex.carsharing.ui.main.RateAppSurveyLambda
import pl.calnenex.carsharing.util.views.rateAppOption.RateAppOptionView
import pl.express.traficar.R

class RateAppFragment : BaseDialogFragment(), RateAppView, RateAppListener {
    /**
     * Injected; initViews binds this fragment to it, so it must be set before then.
     */
    @Inject
    lateinit var presenter: RateAppPresenter
    /**
     * Built from the inflated view by RateAppBinder, which throws if any required child id is
     * missing.
     */
    val binding
        by viewBinding { view -> RateAppBinder(view) }

    /**
     * Receives the reservation id in onReservationChosen; while null, nobody is told and the
     * dialog still closes.
     */
    var resultListener: RateAppSurveyLambda? = null

    override fun getTheme(): Int {
        return R.style.DialogWhiteTheme
    }

    // RateAppView

    override fun showSummary(summary: ReservationSummary) {
        // Each summary row is a TwoLabelBinding with a label and a value text view.
        val dataOption = binding.date
        val carOption = binding.carModel
        val destinationOption = binding.destination
        val priceOption = binding.price

        // The pattern uses the default locale and gives abbreviated weekday, day, standalone short
        // month and 24-hour time, e.g. "Mon, 05 Jun 14:30"; a missing end date leaves the value
        // empty.
        val date = summary.reservationEndDate?.format(DateTimeFormatter.ofPattern("EE, dd LLL HH:mm")) ?: ""
        dataOption.label.apply { text = getString(R.string.rate_app_data) }
        dataOption.value.apply { text = date }
        carOption.label.apply { text = getString(R.string.rate_app_car) }
        carOption.value.apply { text = summary.carModel }
        destinationOption.label.apply { text = getString(R.string.rate_end_place) }
        destinationOption.value.apply { text = summary.endLocation }
        // A zero or negative price hides both parts of the price row; 12.5 is passed to
        // currency_with_value as "12.5", and 10.0 as "10.0", from Double.toString.
        if (summary.price > 0.0) {
            priceOption.label.apply { text = getString(R.string.rate_cost) }
            priceOption.value.apply { text = getString(R.string.currency_with_value, summary.price.toString()) }
        } else {
            priceOption.label.hide()
            priceOption.value.hide()
        }
    }

    /** A rating that could not be sent, or no reservation to rate: a warning says so. */
    override fun showLoadError() {
        showWarningRes(R.string.error_load_data)
    }

    override fun showSuggestion() {
        binding.rateAppSuggestion.show()
    }

    /**
     * Shows secondaryProgress after the base retry handling.
     */
    override fun showRetry() {
        super.showRetry()
        binding.loader.secondaryProgress.show()
    }

    /**
     * The presenter passes false before each send; PresenterCallback and RateTypeAction pass true
     * again, so close and both options are locked together meanwhile.
     */
    override fun setButtonsEnabled(enabled: Boolean) {
        binding.rateAppNegative.isEnabled = enabled
        binding.rateAppPositive.isEnabled = enabled
        binding.closeBtn.isEnabled = enabled
    }

    /**
     * Same as showRetry: secondaryProgress is shown after the base handling.
     */
    override fun finishFlow() {
        super.finishFlow()
        binding.loader.secondaryProgress.show()
    }

    // RateAppListener

    override fun onReservationChosen(reservationId: Long?) {
        // A null id skips the listener, but the dialog is dismissed either way.
        reservationId?.let { resultListener?.invoke(it) }
        dismiss()
    }

    override fun onDismissRequested() {
        // Outside a BaseActivity the dialog closes at once; inside one, dismissIfShowing is passed
        // as the review request's callback.
        val activity = activity as? BaseActivity
        if (activity != null) {
            activity.requestAppReview { dismissIfShowing() }
        } else {
            dismissIfShowing()
        }
    }

    /**
     * Only releases the presenter; this method does not dismiss anything itself.
     */
    override fun onDismissClicked() {
        presenter.release()
    }

    /**
     * Calls the presenter's disposeAll, where the subscriptions added in submitRating are
     * collected.
     */
    override fun onDestroyViewCleanup() {
        presenter.disposeAll()
    }

    override val layoutId: Int get() = R.layout.fragment_rate_app

    /**
     * Returns false; closing goes through closeBtn, which submits an EMPTY rating.
     */
    override fun allowsTouchDismiss() = false

    override fun initViews() {
        // The order matters: view and router must be bound before showSummary is called through
        // presenter.view, or that safe call does nothing.
        presenter.bindView(this)
        presenter.setRouter(this)

        (arguments?.get("SUMMARY") as? ReservationSummary)?.let {
            // Every later submitRating sends this id; without a SUMMARY argument of type
            // ReservationSummary, no event or summary follows and every rating only shows a load
            // error.
            presenter.reservationId = it.reservationId
            // The price is sent twice, as a float and as Double.toString text; e.g. 12.5 gives
            // 12.5f and "12.5".
            presenter.analyticsManager.logRateEvent(
                it.vehicleType.toString(),
                it.carModel,
                it.price.toFloat(),
                it.price.toString(),
                it.discount.toString(),
                it.kilometers.toString(),
                it.timeInMinutes.toString()
            )
            presenter.view?.showSummary(it)
        }
        // Close submits EMPTY; the positive and negative options submit GOOD and BAD and hide the
        // other option.
        binding.closeBtn.setOnClickListener(EmptyRatingClickListener(this))
        binding.rateAppPositive.setOnClick(OptionSelectAction(this, binding))
        binding.rateAppNegative.setOnClick(BadRatingAction(this, binding))
    }

    companion object {
        /**
         * Looks up each required child by id and throws NullPointerException naming the missing
         * resource.
         */
        private object RateAppBinder : Function1<View, FragmentRateAppBinding> {
            override fun invoke(p1: View): FragmentRateAppBinding = let {
                val root = p1
                // Row containers are wrapped with TwoLabelBinding.bind, while buttons and text
                // views are kept as the views themselves.
                val carModel = ViewBindings.findChildViewById<View>(root, R.id.carModel)
                val carModelBinding = if (carModel != null) {
                    TwoLabelBinding.bind(carModel)
                } else {
                    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.carModel))
                }
                val closeBtn = ViewBindings.findChildViewById<ImageView>(root, R.id.closeBtn)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.closeBtn))
                val date = ViewBindings.findChildViewById<View>(root, R.id.date)
                val dateBinding = if (date != null) {
                    TwoLabelBinding.bind(date)
                } else {
                    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.date))
                }
                val destination = ViewBindings.findChildViewById<View>(root, R.id.destination)
                val destinationBinding = if (destination != null) {
                    TwoLabelBinding.bind(destination)
                } else {
                    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.destination))
                }
                val loader = ViewBindings.findChildViewById<LinearProgressIndicator>(root, R.id.loader)
                val loaderBinding = if (loader != null) {
                    // Both constructor arguments are the same indicator, so whichever field each
                    // fills refers to this one loader.
                    DualProgressBinding(loader, loader)
                } else {
                    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.loader))
                }
                val price = ViewBindings.findChildViewById<View>(root, R.id.price)
                val priceBinding = if (price != null) {
                    TwoLabelBinding.bind(price)
                } else {
                    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.price))
                }
                val rateAppNegative = ViewBindings.findChildViewById<RateAppOptionView>(root, R.id.rateAppNegative)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.rateAppNegative))
                val rateAppPositive = ViewBindings.findChildViewById<RateAppOptionView>(root, R.id.rateAppPositive)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.rateAppPositive))
                val rateAppSuggestion = ViewBindings.findChildViewById<TextView>(root, R.id.rateAppSuggestion)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.rateAppSuggestion))
                // The title is only required to exist; the binding keeps no reference to it.
                ViewBindings.findChildViewById<TextView>(root, R.id.title)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.title))
                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                FragmentRateAppBinding(
                    root as ConstraintLayout,
                    carModelBinding,
                    closeBtn,
                    dateBinding,
                    destinationBinding,
                    loaderBinding,
                    priceBinding,
                    rateAppNegative,
                    rateAppPositive,
                    rateAppSuggestion
                )
            }
        }
    }
}
