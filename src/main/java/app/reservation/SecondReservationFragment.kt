/*
 * Hosts the second-reservation screen and implements ReservationView over two view bindings built
 * by the binder objects below. bindActions attaches the fragment to the injected
 * ReservationPresenter as its view and router, subscribes to rental status and wires the cancel
 * button. onResume restarts the countdown from the presenter's endTime and onViewDestroyed stops
 * it, so the timer runs only while the view exists. Each binder looks up its required children and
 * throws with the first missing one's resource name.
 */
package app.reservation

import pl.calnenex.carsharing.ui.base.BaseFragment
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.carsharing.support.ImageLoader
import app.carsharing.support.setThrottledClickListener
import app.carsharing.support.show
import pl.calnenex.carsharing.ui.main.MainAction
import app.errormap.SecondReservationNotFound
import app.express.traficar.R
import app.maintenance.NavigationRouter
import app.maintenance.viewBinding
import rx.RxUtils
import app.status.ReservationStatusCallback
import app.ui.binding.FragmentSecondReservationBinding
import app.ui.binding.ViewReservationBinding
import views.ViewLookup
import com.google.android.material.progressindicator.CircularProgressIndicator
import javax.inject.Inject

class SecondReservationFragment : BaseFragment(), NavigationRouter, ReservationView {
    @Inject
    lateinit var mPresenter: ReservationPresenter

    /**
     * This is the same instance as mPresenter, typed only as the contract.
     */
    val presenter: ReservationPresenterContract
        get() = mPresenter

    override val layoutRes = R.layout.fragment_second_reservation

    val binding by viewBinding(SecondReservationBinder)
    val viewReservation by viewBinding(ReservationBinder)

    override fun enableCancelButton() {
        binding.carSecondReservationCancelReservationBtn.isEnabled = true
    }

    override fun disableCancelButton() {
        binding.carSecondReservationCancelReservationBtn.isEnabled = false
    }

    override fun showRegistrationNumber(registrationNumber: String) {
        viewReservation.carReservationRegistrationNumberTv.text = registrationNumber
    }

    override fun onResume() {
        super.onResume()
        // This is skipped when endTime is null, so the zero-millis path, which cancels the rental
        // at once, is never taken from here. Each resume replaces the previous timer.
        mPresenter.endTime?.let { mPresenter.startCountdown(it) }
    }

    override fun onViewDestroyed() {
        // Cancelling here stops the ticks and the onFinish rental cancel from running after the
        // view is destroyed.
        mPresenter.stopCountdown()
    }

    override fun showCarImage(disabledImage: String?) {
        ImageLoader.load(viewReservation.carReservationCarIv, disabledImage)
    }

    override fun hideTimer() {
        binding.run {
            viewReservation.apply {
                // The timer text, its label and its unit suffix are all set to GONE, so they take
                // no layout space.
                carReservationTimerTv.visibility = View.GONE
                carReservationTimerLabelTv.visibility = View.GONE
                carReservationMinuteTv.visibility = View.GONE
                binding.carSecondReservationLoadingPb.hide()
            }
            carSecondReservationLoadingPb.hide()
        }
    }

    override fun returnToMain() {
        mPresenter.release()
    }

    override fun showTimer(time: String, suffix: String) {
        with(viewReservation) {
            carReservationTimerTv.text = time
            carReservationMinuteTv.text = suffix
        }
    }

    override fun showSideNumber(sideNumber: String) {
        viewReservation.carReservationCarSideNumberTv.text = sideNumber
    }

    override fun bindActions() {
        mPresenter.run {
            bindView(this@SecondReservationFragment)
            setRouter(this@SecondReservationFragment)
            // Status updates go to a ReservationStatusCallback built on this presenter, and the
            // subscription is kept in its disposables.
            RxUtils.addTo(rentalLogic.observeRentalStatus(view, ReservationStatusCallback(this)), disposables)
            binding.carSecondReservationCancelReservationBtn.setThrottledClickListener {
                // Taps do nothing while rentalId is null. The button is disabled before the
                // request so a second tap cannot send a second cancel, and both outcomes enable it
                // again.
                rentalId?.let { id ->
                    view?.disableCancelButton()
                    RxUtils.addTo(
                        rentalLogic.cancelRental(
                            id,
                            view,
                            {
                                view?.enableCancelButton()
                                view?.sendEvent(MainAction.Dismissed)
                            },
                            {
                                // Only SecondReservationNotFound shows the no-reservation message,
                                // and other errors just re-enable the button.
                                if (it is SecondReservationNotFound) view?.showInfoRes(R.string.error_user_has_no_reservation)
                                view?.enableCancelButton()
                            },
                        ),
                        disposables,
                    )
                }
            }
        }
    }

    private object SecondReservationBinder : (View) -> FragmentSecondReservationBinding {
        override fun invoke(view: View): FragmentSecondReservationBinding {
            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException
            // before any lookup.
            val layout = view as ConstraintLayout
            // id follows the child currently being looked up, so the exception names the first
            // missing one. If the cost text is absent, it names carSecondReservationCostTv.
            var id = R.id.carSecondReservationCancelReservationBtn
            val button = ViewLookup.findChildView(R.id.carSecondReservationCancelReservationBtn, view) as Button?
            if (button != null) {
                id = R.id.carSecondReservationCostTitle
                if ((ViewLookup.findChildView(R.id.carSecondReservationCostTitle, view) as TextView?) != null) {
                    id = R.id.carSecondReservationCostTv
                    if ((ViewLookup.findChildView(R.id.carSecondReservationCostTv, view) as TextView?) != null) {
                        id = R.id.carSecondReservationLoadingPb
                        val indicator = ViewLookup.findChildView(
                            R.id.carSecondReservationLoadingPb,
                            view,
                        ) as CircularProgressIndicator?
                        if (indicator != null) {
                            return FragmentSecondReservationBinding(layout, button, indicator)
                        }
                    }
                }
            }
            // getResourceName returns the qualified form, package:id/name.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    private object ReservationBinder : (View) -> ViewReservationBinding {
        override fun invoke(view: View): ViewReservationBinding {
            // This uses the same scheme as the binder above, requiring six children in order; the
            // root is the passed view with no cast.
            var id = R.id.carReservationCarIv
            val carIv = ViewLookup.findChildView(R.id.carReservationCarIv, view) as ImageView?
            if (carIv != null) {
                id = R.id.carReservationCarSideNumberTv
                val sideNumberTv = ViewLookup.findChildView(R.id.carReservationCarSideNumberTv, view) as TextView?
                if (sideNumberTv != null) {
                    id = R.id.carReservationMinuteTv
                    val minuteTv = ViewLookup.findChildView(R.id.carReservationMinuteTv, view) as TextView?
                    if (minuteTv != null) {
                        id = R.id.carReservationRegistrationNumberTv
                        val registrationNumberTv = ViewLookup.findChildView(
                            R.id.carReservationRegistrationNumberTv,
                            view,
                        ) as TextView?
                        if (registrationNumberTv != null) {
                            id = R.id.carReservationTimerLabelTv
                            val timerLabelTv = ViewLookup.findChildView(R.id.carReservationTimerLabelTv, view) as TextView?
                            if (timerLabelTv != null) {
                                id = R.id.carReservationTimerTv
                                val timerTv = ViewLookup.findChildView(R.id.carReservationTimerTv, view) as TextView?
                                if (timerTv != null) {
                                    return ViewReservationBinding(
                                        view,
                                        carIv,
                                        sideNumberTv,
                                        minuteTv,
                                        registrationNumberTv,
                                        timerLabelTv,
                                        timerTv,
                                    )
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    companion object
}
